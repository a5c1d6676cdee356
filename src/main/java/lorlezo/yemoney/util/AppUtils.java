/*
 * Static helpers shared by the screens: request building against the changeable serverUrl, a
 * connectivity check, an error dialog with only an OK button, and storage of the chosen customer
 * in the private "customer" preferences.
 */
package lorlezo.yemoney.util;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils {

    /**
     * Same text as PlacesServer.KEY, the only key that server answers with data.
     */
    public static final String apiKey = "yemoney-android";

    /** The app's server; by default the stand-in in stubs/ on this machine. */
    public static String serverUrl = "http://127.0.0.1:8080/";

    /** Returns {url, method} as PlacesTask takes them. */
    public static String[] buildRequest(String path, String method) {
        // Plain concatenation, so path must not start with a slash because serverUrl ends with
        // one; "android/getPlaces" gives the base followed directly by android/getPlaces.
        return new String[]{serverUrl + path, method};
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network counts as offline, which is how PlaceActivityTest simulates having
        // no connection.
        return network != null && network.isConnected();
    }

    public static void showError(Context context, String title, String message) {
        // The OK button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Stores the chosen customer; MainActivity shows its summary. */
    public static void saveCustomer(Context context, String id, String summary, String name, String tel, String address,
                                    String note, String ename, String info, String terms, String bank) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // following getString, as in MainActivity.onResume, already sees them.
        context.getSharedPreferences("customer", Context.MODE_PRIVATE).edit()
                .putString("id", id).putString("summary", summary).putString("name", name)
                .putString("tel", tel).putString("address", address).putString("note", note)
                .putString("ename", ename).putString("info", info).putString("terms", terms)
                .putString("bank", bank).apply();
    }
}
