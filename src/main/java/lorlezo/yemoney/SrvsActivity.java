/*
 * Shows a grid of service tiles and routes taps to other screens. The grid reads two parallel
 * arrays, one of labels and one of drawable icons, through an inner adapter. A tap looks up the
 * label at the tapped position and, for most labels, starts ServiceActivity with a display name
 * and a comma-separated id list as extras. The other public methods that take a View start
 * BankArgamActivity, SadadActivity or MtnFotraActivity, or close the screen. onCreate sets up
 * fonts, then the layout, the status bar colour, the adapter, the click listener and an entry
 * animation, in that order.
 */
package lorlezo.yemoney;

import android.annotation.SuppressLint;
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

public class SrvsActivity extends AppCompatActivity {
    GridView gridView;

    /**
     * Labels shown on the tiles, kept index for index with serviceIcons; both arrays hold 19
     * entries. The click listener compares against these exact strings, so changing a label here
     * without changing its matching branch in onCreate leaves that tile doing nothing.
     */
    String[] serviceNames = {"بطائق فيزا","اعلانات ممولة","أيتونز", "تيك توك", "لايكي", "ارقام اجنبية", "بلايستيشن", "بطائق جوجل", "نتفليكس", "بيكو لايف", "عملة بيتكوين", "إكس بوكس", "ريزر جولد", "أمازون", "إيباي","سكايبي","بطاقات ستيم","ليغ اوف ليجيندز","ماين كرفت"};

    /**
     * Icon for each tile, in the same order as serviceNames. The adapter takes its count from this
     * array's length but reads labels from serviceNames by the same index, so the two arrays must
     * stay equal in length or getView will index past the end of one of them.
     */
    int[] serviceIcons = {R.drawable.fvisa,R.drawable.fface,R.drawable.fituns, R.drawable.ftik,R.drawable.flike,R.drawable.fnumb,
            R.drawable.fplayst,R.drawable.fplay, R.drawable.fnetfil, R.drawable.fbico,
            R.drawable.fbit, R.drawable.fxbox, R.drawable.frizer, R.drawable.famazon, R.drawable.febay,R.drawable.fskype
            ,R.drawable.fsteam,R.drawable.fleague,R.drawable.fmaincrft};


    private Typeface typeface;

    /**
     * Wraps the incoming context before the activity uses it, so that views this activity inflates
     * pass through the ViewPump interceptors and pick up the default font.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Finishes the screen; it has the single-View signature of a click handler, so a layout can
     * bind it directly.
     */
    public void close(View view) {
        finish();
    }


    public void gotobankargam(View view) {
        Intent intent=new Intent();
        intent.setClass(SrvsActivity.this, BankArgamActivity.class);
        startActivity(intent);
    }
    /**
     * Sends the clicked view's tag text to SadadActivity as the extra "tag", so several views can
     * share this handler and be told apart by tag; the clicked view must have a tag set, because
     * getTag().toString() is called on it.
     */
    public void gotokabina(View view) {

                    Intent intent=new Intent();
                    intent.putExtra("tag",view.getTag().toString());
                    intent.setClass(SrvsActivity.this, SadadActivity.class);
                    startActivity(intent);


    }
    public void gotomtnfotra(View view) {

        Intent intent=new Intent();
        intent.setClass(SrvsActivity.this, MtnFotraActivity.class);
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
        // ViewPump is set up before setContentView so the default font configured here applies
        // to this layout too; attachBaseContext wraps the context, which only has effect once
        // init has run.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(getResources().getString(R.string.bariol))
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        setContentView(R.layout.activity_srvs);
        getSupportActionBar().hide();

        typeface = Typeface.createFromAsset(getAssets(), "Almarai-Bold.ttf");




        setupStatusBar();



        gridView= findViewById (R.id.gridview);
       // The adapter reads the activity's arrays directly; they are already filled here because
       // field initialisers run before onCreate.
       ServiceGridAdapter myServiceGridAdapter= new ServiceGridAdapter();
        gridView.setAdapter(myServiceGridAdapter);

        // Branches on the label text at the tapped position rather than on the index, so
        // reordering both arrays together keeps each tile's target. Each matched branch sends
        // ServiceActivity a display name and a comma-separated id string. For example, tapping
        // position 2 reads the third label, matches the third branch and passes ids 329 through
        // 344. Each label appears once in the chain, so at most one branch runs for a tap.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                Intent intent;

                   if (serviceNames[position].equalsIgnoreCase("بطائق فيزا")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       // The name extra is longer than the tile label here, so ServiceActivity
                       // shows a fuller title than the grid does.
                       intent.putExtra("name","بطائق فيزا وماستر");
                       intent.putExtra("ids","314,315,318,319,320,321,322");
                        startActivity(intent);

                    }
                  else if (serviceNames[position].equalsIgnoreCase("اعلانات ممولة")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       intent.putExtra("name","اعلانات ممولة");
                       intent.putExtra("ids","323,324,325,326,327,328");
                        startActivity(intent);
                    }
                 else   if (serviceNames[position].equalsIgnoreCase("أيتونز")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       intent.putExtra("name","أيتونز");
                       intent.putExtra("ids","329,330,331,332,333,334,335,336,337,338,339,340,341,342,343,344");
                        startActivity(intent);
                    }
                 else   if (serviceNames[position].equalsIgnoreCase("تيك توك")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       intent.putExtra("name","تيك توك");
                       intent.putExtra("ids","345,346,347,348,349,350,351");
                        startActivity(intent);
                    }
                 else   if (serviceNames[position].equalsIgnoreCase("لايكي")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       intent.putExtra("name","لايكي");
                       intent.putExtra("ids","352,353,354,355,356,357,358");
                        startActivity(intent);
                    }
                 else   if (serviceNames[position].equalsIgnoreCase("ارقام اجنبية")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       intent.putExtra("name","ارقام اجنبية");
                       intent.putExtra("ids","359,360,361,362,363,364,365");
                        startActivity(intent);
                    }
                 else   if (serviceNames[position].equalsIgnoreCase("بلايستيشن")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       intent.putExtra("name","بلايستيشن");
                       intent.putExtra("ids","366,367,368,369,370,371,372,373,374");
                        startActivity(intent);
                    }
                 else   if (serviceNames[position].equalsIgnoreCase("بطائق جوجل")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       intent.putExtra("name","بطائق جوجل بلاي");
                       intent.putExtra("ids","375,376,377,378,379,380,381,382,383,384");
                        startActivity(intent);
                    }
                 else   if (serviceNames[position].equalsIgnoreCase("نتفليكس")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       intent.putExtra("name","نتفليكس");
                       intent.putExtra("ids","385,386,387,388");
                        startActivity(intent);
                    }
                 else   if (serviceNames[position].equalsIgnoreCase("بيكو لايف")) {
                       intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                       intent.putExtra("name","بيكو لايف");
                       intent.putExtra("ids","389,390,391,392");
                        startActivity(intent);
                    }
                   else  if (serviceNames[position].equalsIgnoreCase("عملة بيتكوين")) {
                        intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                        intent.putExtra("name","عملة بيتكوين");
                        intent.putExtra("ids","393,394");
                        startActivity(intent);
                    }
               else if (serviceNames[position].equalsIgnoreCase("إكس بوكس")) {
                        intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                        intent.putExtra("name","إكس بوكس");
                        intent.putExtra("ids","395,396,397,398,399,400");
                        startActivity(intent);
                    }
               else if (serviceNames[position].equalsIgnoreCase("ريزر جولد")) {
                        intent=new Intent(SrvsActivity.this, ServiceActivity.class);
                        intent.putExtra("name","ريزر جولد");
                        intent.putExtra("ids","401,402,403,404,405");
                        startActivity(intent);
                    }
                    // the remaining entries open nothing
                    else if (serviceNames[position].equalsIgnoreCase("أمازون")) {



                    }
                    else if (serviceNames[position].equalsIgnoreCase("إيباي")) {



                    }
                    else if (serviceNames[position].equalsIgnoreCase("سكايبي")) {



                    }
                    else if (serviceNames[position].equalsIgnoreCase("بطاقات ستيم")) {



                    }
                    else if (serviceNames[position].equalsIgnoreCase("ليغ اوف ليجيندز")) {



                    }
                    else if (serviceNames[position].equalsIgnoreCase("ماين كرفت")) {



                    }




            }

        });


        // Loads the line animation, delays its start by 300 ms, then attaches it to the grid and
        // starts it, so the tiles animate in shortly after the screen appears.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.line);
        animation.setStartOffset(300);
        gridView.setAnimation(animation);
        animation.start();

    }

    /**
     * On API 21 and later, translucent status has to be cleared and system bar background drawing
     * enabled before setStatusBarColor takes effect; older versions keep their default status bar.
     */
    public void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorstatus));
        }
    }

    /**
     * Adapter over the two parallel arrays. Its getItem and getItemId results are not used by the
     * click listener, which works only from the position.
     */
    private class ServiceGridAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return serviceIcons.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates an item_grad view on each call, then sets its text to the label and its image
         * to the icon at the same position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            @SuppressLint("ViewHolder") View view=getLayoutInflater().inflate(R.layout.item_grad,null);
            TextView Title = view.findViewById(R.id.fruits);
            ImageView image = view.findViewById(R.id.images);


                    Title.setText(serviceNames[position]);

                    image.setImageResource(serviceIcons[position]);


            return view;
        }
    }
}
