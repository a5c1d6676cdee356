/*
 * Robolectric tests of the two tile menus reached from the main screen. openFromMain builds main,
 * drops its start-screen intent, clicks a button and builds the menu from the intent that follows.
 * tapTile checks a tile's label and image before clicking it, and open checks that an intent names
 * and resolves to the expected screen before building it. checkLayoutButtons covers the fixed
 * buttons both menus share.
 */
package lorlezo.yemoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two menus and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Consuming the first intent matters because getNextStartedActivity returns intents in start
     * order; without it the start screen would be built in place of the menu.
     */
    private <T extends AppCompatActivity> T openFromMain(int button, Class<T> menu) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity();
        main.findViewById(button).performClick();
        return Robolectric.buildActivity(menu, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps a tile and returns the screen it opened, or null. */
    private Intent tapTile(Activity menu, int position, String title) {
        GridView grid = menu.findViewById(R.id.gridview);
        // A null convertView makes the adapter inflate a fresh tile view.
        View tile = grid.getAdapter().getView(position, null, grid);
        assertEquals(title, ((TextView) tile.findViewById(R.id.fruits)).getText().toString());
        assertNotNull(((ImageView) tile.findViewById(R.id.images)).getDrawable());
        grid.performItemClick(tile, position, 0);
        // Null when the tile started nothing, which the tests expect for tiles past the ones wired
        // to a screen.
        return shadowOf(menu).getNextStartedActivity();
    }

    private <T extends Activity> T open(Activity from, Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Fails when the target screen is not declared in the manifest.
        assertNotNull(from.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private void checkLayoutButtons(Activity menu) {
        View kabina = menu.findViewById(R.id.btnkabina);
        kabina.performClick();
        SadadActivity sadad = open(menu, shadowOf(menu).getNextStartedActivity(), SadadActivity.class);
        // The button's tag is handed over and becomes the Sadad screen's title.
        assertEquals(kabina.getTag().toString(), sadad.getTitle().toString());

        menu.findViewById(R.id.btnmtnfotra).performClick();
        open(menu, shadowOf(menu).getNextStartedActivity(), MtnFotraActivity.class);
        menu.findViewById(R.id.btnbankargam).performClick();
        open(menu, shadowOf(menu).getNextStartedActivity(), BankArgamActivity.class);

        // Checked first so the assertion after the click shows it is close that finishes the menu.
        assertFalse(menu.isFinishing());
        menu.findViewById(R.id.btnclose).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void pubgMenuOpensItsFirstTileAndLayoutScreens() {
        PobgeeActivity menu = openFromMain(R.id.btnpobgee, PobgeeActivity.class);
        assertFalse(menu.getSupportActionBar().isShowing());
        // Six tiles are listed, but only the first opens a screen.
        assertEquals(6, ((GridView) menu.findViewById(R.id.gridview)).getAdapter().getCount());

        Intent first = tapTile(menu, 0, "ببجي العالمية");
        assertEquals("298,300,302,303,304,305,306,307,308,309,310,311,312,313", first.getStringExtra("ids"));
        assertEquals("ببجي العالمية", open(menu, first, ServiceActivity.class).getTitle().toString());
        // The second tile opens nothing, so tapTile returns null.
        assertNull(tapTile(menu, 1, "عروض شدات ببجي"));

        checkLayoutButtons(menu);
    }

    @Test
    public void servicesMenuOpensItsFirstThirteenTilesAndLayoutScreens() {
        SrvsActivity menu = openFromMain(R.id.btnsrvs, SrvsActivity.class);
        assertFalse(menu.getSupportActionBar().isShowing());
        // Nineteen tiles: positions 0 to 12 open a screen, position 13 does not.
        assertEquals(19, ((GridView) menu.findViewById(R.id.gridview)).getAdapter().getCount());

        Intent first = tapTile(menu, 0, "بطائق فيزا");
        assertEquals("314,315,318,319,320,321,322", first.getStringExtra("ids"));
        // The screen title comes from the name extra, which here is longer than the tile's label.
        assertEquals("بطائق فيزا وماستر", open(menu, first, ServiceActivity.class).getTitle().toString());
        Intent thirteenth = tapTile(menu, 12, "ريزر جولد");
        assertEquals("401,402,403,404,405", thirteenth.getStringExtra("ids"));
        assertEquals("ريزر جولد", thirteenth.getStringExtra("name"));
        assertNull(tapTile(menu, 13, "أمازون"));

        checkLayoutButtons(menu);
    }
}
