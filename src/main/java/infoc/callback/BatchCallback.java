package infoc.callback;

/**
 * Notified when a batch upload succeeds.
 */
public interface BatchCallback {
    void onSuccess();
}
