/*
 * Shows a grid of six titled images with a custom font and a coloured status bar. Tapping the
 * first tile opens ServiceActivity with a fixed id list and a name. The public View-taking methods
 * open other activities or close this one. The grid reads the titles and images arrays by the same
 * position, so the two arrays must stay the same length and in the same order.
 */
package lorlezo.yemoney;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PobgeeActivity extends AppCompatActivity {
    GridView gridView;
    /**
     * Matches images by index: position i shows titles[i] with images[i]. getCount uses
     * images.length, so an image without a title would throw in getView.
     */
    String[] titles = {"ببجي العالمية", "عروض شدات ببجي", "ببجي الكورية", "ببجي الصينية", "ببجي لايت", "تفعيل الرويال باس RP"};
    int[] images = {R.drawable.fpubgee, R.drawable.fpubgeeshad, R.drawable.fpubgeekori, R.drawable.fpubgeechani
            , R.drawable.fpubgeelite, R.drawable.fpubgeetafeel};
    private Typeface fontTypeface;


    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so that views inflated here pass through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    public  void close(View view)
    {
        finish();
    }
    public void gotokabina(View v)
    {
        Intent intent = new Intent();
        // The clicked view must carry a tag; a null tag makes toString throw a
        // NullPointerException. The tag is forwarded to SadadActivity as the "tag" extra.
        String tag = v.getTag().toString();
        intent.putExtra("tag",tag);
        intent.setClass(PobgeeActivity.this,SadadActivity.class);
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configures the global ViewPump with a Calligraphy interceptor. The default font path
        // comes from a string resource, and views can override it through the fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getResources().getString(R.string.bariol)) //set default path
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        setContentView(R.layout.activity_pobgee);
        getSupportActionBar().hide();

        fontTypeface = Typeface.createFromAsset(getAssets(), "Almarai-Bold.ttf");

        applyStatusBarStyle();

        gridView = findViewById(R.id.gridview);
        GridAdapter adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> gridView, View view, int i, long l) {

                // Branches compare title text, not position, so reordering the arrays keeps each
                // action with its title. Only the first title starts an activity.
                if (titles[i].equalsIgnoreCase("ببجي العالمية")) {

                    Intent intent = new Intent(PobgeeActivity.this, ServiceActivity.class);
                    // The ids are passed as one comma-separated string.
                    intent.putExtra("ids","298,300,302,303,304,305,306,307,308,309,310,311,312,313");
                    intent.putExtra("name","ببجي العالمية");
                    startActivity(intent);

                
                 } else if (titles[i].equalsIgnoreCase("عروض شدات ببجي")) {
                } else if (titles[i].equalsIgnoreCase("ببجي الكورية")) {
                } else if (titles[i].equalsIgnoreCase("ببجي الصينية")) {
                } else if (titles[i].equalsIgnoreCase("ببجي لايت")) {
                } else if (titles[i].equalsIgnoreCase("تفعيل الرويال باس RP")) {
                }
            }
        });


        Animation anim = AnimationUtils.loadAnimation(this, R.anim.line);
        // Delays the grid animation by 300 ms.
        anim.setStartOffset(300);
        gridView.setAnimation(anim);
        anim.start();

    }


    /**
     * getView inflates a fresh item view on every call and does not reuse the recycled view it is
     * given.
     */
    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        /**
         * Returns null and 0 because the click listener indexes titles by position directly.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            view = getLayoutInflater().inflate(R.layout.item_grad,null);
            TextView txtView = view.findViewById(R.id.fruits);
            ImageView image = view.findViewById(R.id.images);
            txtView.setText(titles[position]);
            image.setImageResource(images[position]);

            return view;
        }
    }
    public void gotomtnfotra(View v)
    {
        Intent intent = new Intent();
        intent.setClass(PobgeeActivity.this,MtnFotraActivity.class);
        startActivity(intent);
    }

    public void gotobankargam(View v)
    {
        Intent intent = new Intent();
        intent.setClass(PobgeeActivity.this,BankArgamActivity.class);
        startActivity(intent);
    }


    public void applyStatusBarStyle() {
        // Runs only on API 21 and above. Clearing the translucent flag and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.colorstatus));
        }
    }

}
