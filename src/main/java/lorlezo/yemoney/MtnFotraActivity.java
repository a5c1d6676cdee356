package lorlezo.yemoney;

import androidx.appcompat.app.AppCompatActivity;

/** The screen gotomtnfotra opens (its content is not in this code). */
public class MtnFotraActivity extends AppCompatActivity {
}
