/*
 * Parcelable.Creator that rebuilds ReportData.Item objects from a Parcel and allocates arrays of
 * them.
 */
package app.report;

import android.os.Parcel;
import android.os.Parcelable;

import com.cmcm.cmgame.report.ReportData;

public final class ReportCreator
        implements Parcelable.Creator {

    public final Object createFromParcel(Parcel in) {
        return new ReportData.Item(in);
    }

    /**
     * The array's runtime type is ReportData.Item[], and its elements are null until filled.
     */
    public final Object[] newArray(int size) {
        return new ReportData.Item[size];
    }
}
