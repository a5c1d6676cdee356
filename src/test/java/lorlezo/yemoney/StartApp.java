/*
 * Drives the app once and prints what it shows rather than testing it. It starts a local
 * PlacesServer, opens main and prints its visible text, names the screen main put on top, then
 * opens the customer list, waits for its answer and prints that too. The printers walk the view
 * tree depth-first.
 */
package lorlezo.yemoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lorlezo.yemoney.util.AppUtils;
import server.PlacesServer;

/**
 * Starts the app under Robolectric, its host here, against the stand-in server: prints the main
 * screen, then the customer list its first button opens. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void print(String screen, View view) {
        // A hidden view skips its whole subtree, so text inside a hidden group is not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(screen + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(screen, ((ViewGroup) view).getChildAt(i));
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        // android.R.id.content holds only the layout the screen set, so the title is printed
        // separately on the heading line.
        print(activity.getClass().getSimpleName(), activity.findViewById(android.R.id.content));
    }

    @Test
    public void start() throws Exception {
        HttpServer server = PlacesServer.start(0, PlacesServer.KEY);
        AppUtils.serverUrl = PlaceActivityTest.address(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(main);
        // getShortClassName gives the class name relative to the package, for example
        // .StartActivity.
        System.out.println("(started " + shadowOf(main).getNextStartedActivity().getComponent().getShortClassName() + " on top)");

        main.findViewById(R.id.btnplace).performClick();
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        PlaceActivityTest.awaitAnswer(place);
        print(place);
        // Stopped so the run ends with no server still listening.
        server.stop(0);
    }
}
