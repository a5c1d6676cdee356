package lorlezo.yemoney;

import androidx.appcompat.app.AppCompatActivity;

/** The screen gotobankargam opens (its content is not in this code). */
public class BankArgamActivity extends AppCompatActivity {
}
