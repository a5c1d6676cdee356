/*
 * Shows a fixed products web page in a WebView with JavaScript enabled.
 */
package lorlezo.yemoney;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class ProductsActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);

        webView =   findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // Setting a WebViewClient makes links load inside this WebView instead of in an external
        // browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // load errors are ignored
            }

        });
        webView.loadUrl("https://shop.example/products");

    }
}
