/*
 * Runs one form-encoded HTTP request off the main thread. The constructor fixes the parameters,
 * the action tag and two message ids; execute supplies the url and method; doInBackground builds
 * the body and reads the whole answer; onPostExecute hands the text, tag and ids to callback. Any
 * exception becomes an empty string, so callers see a failure only as "".
 */
package lorlezo.yemoney.util;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends params form-encoded to the url and method given to execute (see AppUtils.buildRequest) and
 * hands the answer's body, or "" when the request fails, to callback on the main thread.
 */
public class PlacesTask extends AsyncTask<String, Void, String> {

    /**
     * Set by the caller after construction; it must be assigned before the task finishes, since
     * onPostExecute calls it without a check.
     */
    public PlacesCallback callback;
    private final HashMap<String, String> params;
    private final String action;
    private final String[] msgid;

    public PlacesTask(Context context, HashMap<String, String> params, String msgid, String msgid2, String action) {
        this.params = params;
        this.action = action;
        // Kept as an array so onPostExecute can pass both ids as the callback's varargs.
        this.msgid = new String[]{msgid, msgid2};
    }

    @Override
    protected String doInBackground(String... request) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A separator goes before every pair except the first, and URLEncoder turns a
                // space into +, so {key=a b} becomes key=a+b; pair order follows the HashMap.
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(request[0]).openConnection();
            // request[0] is the url and request[1] the method, the order AppUtils.buildRequest
            // returns.
            connection.setRequestMethod(request[1]);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Enables writing a body, which is then sent even when the form is empty.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws on an error status such as 404 or 500, and the catch turns
            // that into "".
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, so the loop copies chunks of up to
                // 4096 bytes until then.
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onPostExecute(String response) {
        callback.handleResponse(response, action, msgid);
    }
}
