package infoc.callback;

/**
 * Reports an upload result. On failure it hands back the bytes that were not sent.
 */
public interface ResultCallback {
    void onSuccess();

    void onFailure(byte[] unsent);
}
