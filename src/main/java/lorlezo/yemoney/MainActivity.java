/*
 * Entry screen: on a first creation it opens StartActivity above itself, each resume refreshes the
 * customer line from the saved preferences, and its buttons each open one section screen.
 */
package lorlezo.yemoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main screen: the sections as buttons and the chosen customer. Started with isclose = okis (the
 * back of PlaceActivity) it finishes at once, which closes the app.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so a closing launch builds no views, and the return keeps
        // the rest of onCreate from running after finish.
        if ("okis".equals(getIntent().getStringExtra("isclose"))) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        // A recreation brings a non-null saved state, so the start screen opens only once and not
        // again after, for example, a rotation.
        if (savedInstanceState == null) {
            startActivity(new Intent(MainActivity.this, StartActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate so a customer saved while another screen was on
        // top shows on return; the line is empty when nothing is saved.
        TextView customer = findViewById(R.id.txtcustomer);
        customer.setText(getSharedPreferences("customer", MODE_PRIVATE).getString("summary", ""));
    }

    public void gotoplace(View v) {
        startActivity(new Intent(MainActivity.this, PlaceActivity.class));
    }

    public void gotoproducts(View v) {
        startActivity(new Intent(MainActivity.this, ProductsActivity.class));
    }

    public void gotopobgee(View v) {
        startActivity(new Intent(MainActivity.this, PobgeeActivity.class));
    }

    public void gotosrvs(View v) {
        startActivity(new Intent(MainActivity.this, SrvsActivity.class));
    }
}
