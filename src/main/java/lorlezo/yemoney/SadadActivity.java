package lorlezo.yemoney;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The screen gotokabina opens: titled with the tag it is handed (its content is not in this code). */
public class SadadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a tag extra getStringExtra gives null, and that null becomes the title.
        setTitle(getIntent().getStringExtra("tag"));
    }
}
