package lorlezo.yemoney;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The screen a menu tile opens: titled with the name it is handed (its content is not in this code). */
public class ServiceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a name extra getStringExtra gives null, and that null becomes the title.
        setTitle(getIntent().getStringExtra("name"));
    }
}
