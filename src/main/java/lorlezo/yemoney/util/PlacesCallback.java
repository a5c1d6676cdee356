package lorlezo.yemoney.util;

/**
 * Receives the body of a finished PlacesTask request on the main thread, together with the
 * action tag and the message ids the task was created with.
 */
public interface PlacesCallback {
    /**
     * msgid always holds exactly the two ids given to PlacesTask's constructor, in that order.
     * Either may be null.
     */
    void handleResponse(String response, String action, String... msgid);
}
