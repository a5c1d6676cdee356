/*
 * Robolectric tests of the main screen: a first launch shows the saved customer and queues the
 * start screen; the start screen hides its action bar and finishes between three and four seconds
 * of main-looper time; the products button leads to a WebView that has JavaScript on and keeps its
 * links inside itself.
 */
package lorlezo.yemoney;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import lorlezo.yemoney.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsSectionsAndSavedCustomerAndOpensSplash() {
        // Saved before the activity is built so that onResume, which setup runs, finds the
        // summary.
        AppUtils.saveCustomer(RuntimeEnvironment.getApplication(), "7", "Ali Sanaa A 777", "Ali", "777", "Sanaa", "", "A", "", "", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Ali Sanaa A 777", ((TextView) main.findViewById(R.id.txtcustomer)).getText().toString());
        assertEquals("اختيار العميل", ((TextView) main.findViewById(R.id.btnplace)).getText().toString());
        // Queued by onCreate because a fresh build has no saved state.
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashHidesActionBarAnimatesAndFinishesAfterFourSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built from the intent main really started, so the splash gets the same extras.
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class, shadowOf(main).getNextStartedActivity());
        StartActivity start = splash.create().get();
        ImageView img = start.findViewById(R.id.img);
        assertNotNull(img.getAnimation());
        // Robolectric runs a drawn animation to its end by moving the clock; the timer is timed alone.
        img.clearAnimation();
        splash.start().resume().visible();

        assertFalse(start.getSupportActionBar().isShowing());
        assertNotNull(img.getDrawable());
        // Three seconds leave it open and one more finishes it, which pins the delay to more than
        // 3 and at most 4 seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(start.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(start.isFinishing());
        // The splash finishing must not close the main screen under it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void productsLoadTheShopInsideTheWebViewWithJavaScript() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the start screen intent queued by onCreate so the next call returns the products
        // screen.
        shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.btnproducts).performClick();
        ProductsActivity products = Robolectric.buildActivity(ProductsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView webView = products.findViewById(R.id.webView);

        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Returning false means the WebView loads the link itself rather than passing it to
        // another app.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://shop.example/other"));
        assertEquals("https://shop.example/products", shadowOf(webView).getLastLoadedUrl());
    }
}
