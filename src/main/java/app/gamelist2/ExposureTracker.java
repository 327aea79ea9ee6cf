/*
 * Keeps a process-wide list of exposure listeners and, on notifyExposure, asks each registered
 * list item to report its exposure. Every method that touches the list is synchronized on the
 * tracker. The singleton in InstanceHolder is built with no host, and the constructor ignores its
 * argument.
 */
package app.gamelist2;

import app.gamelist.adapter.ExposureListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 曝光事件管理器类，通知已注册的监听者进行曝光上报
 */
public class ExposureTracker {
    public List<ExposureListener> listeners = new ArrayList<>();

    public ExposureTracker(QuitRecommendHost host) {
    }

    public static final class InstanceHolder {
        public static final ExposureTracker INSTANCE = new ExposureTracker(null);
    }

    public synchronized void addListener(ExposureListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void notifyExposure() {
        for (ExposureListener listener : listeners) {
            if (listener != null) {
                ((ExposureListenerAdapter) listener).holder.reportExposure();
            }
        }
    }

    public synchronized void clearListeners() {
        listeners.clear();
    }

    public interface ExposureListener {
    }
}
