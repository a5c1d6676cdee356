/*
 * Shows a splash screen: it inflates the start layout, hides the action bar, plays the zoom_out
 * animation on the splash image and closes itself when a countdown ends.
 */
package lorlezo.yemoney;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {

    private ImageView splashImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        splashImage = findViewById(R.id.img);
        getSupportActionBar().hide();
        // Finishes the activity 4000 ms after start; onTick is left empty because only the end of
        // the countdown matters.
        new CountDownTimer(4000, 10000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                finish();
            }

        }.start();


        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        splashImage.startAnimation(animation);

    }
}
