/*
 * Robolectric tests of the customer list against a local PlacesServer on a free port. Before each
 * test the server starts and AppUtils.serverUrl points at it; each test opens the list from main
 * and waits for the request. They cover a load whose tap saves a customer and reopens main, a
 * wrong key shown as the server's own error with a retry on tap, no server, no network, and back
 * closing the app through main.
 */
package lorlezo.yemoney;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lorlezo.yemoney.util.AppUtils;
import server.PlacesServer;

/** The customer list, against the stand-in server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class PlaceActivityTest {

    private HttpServer server;
    private MainActivity main;

    static String address(HttpServer server) {
        // The port comes from the live server because start(0, ...) picks a free one; the trailing
        // slash lets buildRequest append paths.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until the request's answer has been handled. */
    static void awaitAnswer(PlaceActivity place) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds, while the loading label shows; each round
        // sleeps to let the background request progress, then idles the looper so onPostExecute
        // runs.
        for (int i = 0; i < 200 && place.loadingText.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test when no answer was handled within that time.
        assertEquals(View.GONE, place.loadingText.getVisibility());
    }

    @Before
    public void startServer() throws Exception {
        server = PlacesServer.start(0, PlacesServer.KEY);
        // serverUrl is static and shared, so it is set again before every test.
        AppUtils.serverUrl = address(server);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private PlaceActivity openPlaces() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the start screen intent so the next call returns the list screen.
        shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.btnplace).performClick();
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        awaitAnswer(place);
        return place;
    }

    @Test
    public void tappingAPlaceSavesItAndTheMainScreenShowsIt() throws Exception {
        PlaceActivity place = openPlaces();
        // Three rows, one for each place the server returns from places.json.
        assertEquals(3, place.placesLayout.getChildCount());
        assertEquals(View.GONE, place.errorText.getVisibility());
        TextView first = (TextView) place.placesLayout.getChildAt(0);
        assertEquals("علي / صنعاء", first.getText().toString());

        first.performClick();
        assertTrue(place.isFinishing());
        assertEquals("تم تحديث الاتصال:علي صنعاء Ali 777000001", ShadowToast.getTextOfLatestToast());
        // Finishing the list started main again, and its onResume shows the summary just saved.
        MainActivity shown = Robolectric.buildActivity(MainActivity.class, shadowOf(place).getNextStartedActivity()).setup().get();
        assertEquals("علي صنعاء Ali 777000001", ((TextView) shown.findViewById(R.id.txtcustomer)).getText().toString());
    }

    @Test
    public void serverErrorIsShownAsSentAndTappingTheLabelLoadsAgain() throws Exception {
        // Kept for the retry; stopped at the end because @After stops only the server in the
        // field.
        HttpServer good = server;
        // A key the app does not send, so every request gets the error answer.
        server = PlacesServer.start(0, "another-key");
        AppUtils.serverUrl = address(server);
        PlaceActivity place = openPlaces();
        assertEquals(View.VISIBLE, place.errorText.getVisibility());
        assertEquals("المفتاح غير صحيح", place.errorText.getText().toString());
        assertEquals(0, place.placesLayout.getChildCount());

        AppUtils.serverUrl = address(good);
        place.errorText.performClick();
        // The tap hides the error at once and starts a new request against the right server.
        assertEquals(View.GONE, place.errorText.getVisibility());
        awaitAnswer(place);
        assertEquals(3, place.placesLayout.getChildCount());
        good.stop(0);
    }

    @Test
    public void noServerShowsTheReadError() throws Exception {
        // Stopped before opening, so the connection fails and PlacesTask yields "".
        server.stop(0);
        PlaceActivity place = openPlaces();
        assertEquals("خطأ اثناء قراءة البيانات", place.errorText.getText().toString());
        assertEquals(View.VISIBLE, place.errorText.getVisibility());
    }

    @Test
    public void offlineShowsTheConnectionError() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, AppUtils.isOnline returns false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PlaceActivity place = openPlaces();
        assertEquals("خطأ: يجب الاتصال بالانترنت", place.errorText.getText().toString());
        // No rows, because a failed check adds none.
        assertEquals(0, place.placesLayout.getChildCount());
    }

    @Test
    public void backOpensTheMainScreenToCloseTheApp() throws Exception {
        PlaceActivity place = openPlaces();
        place.onBackPressed();
        Intent back = shadowOf(place).getNextStartedActivity();
        assertEquals("okis", back.getStringExtra("isclose"));
        // CLEAR_TOP brings back the main screen already in the stack rather than putting a new one
        // on top.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Android starts and resumes no activity that finishes in onCreate.
        assertTrue(Robolectric.buildActivity(MainActivity.class, back).create().get().isFinishing());
    }
}
