/*
 * Links an ExposableViewHolder to the ExposureTracker, which casts each listener back to reach the
 * holder.
 */
package app.gamelist.adapter;

import app.gamelist2.ExposureTracker;

public class ExposureListenerAdapter implements ExposureTracker.ExposureListener {
    public final ExposableViewHolder holder;

    public ExposureListenerAdapter(ExposableViewHolder holder) {
        this.holder = holder;
    }
}
