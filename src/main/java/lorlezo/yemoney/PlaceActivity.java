/*
 * Fetches a list of places from the server, shows each as a tappable row, and saves the tapped one
 * as the current customer before going back to MainActivity. onCreate looks up the three views and
 * then calls loadPlaces. loadPlaces clears the screen and starts a PlacesTask with this activity
 * as its callback. The task's answer comes back through handleResponse, which builds the rows or
 * shows an error. Tapping the error label runs loadPlaces again, so a failed load can be retried.
 */
package lorlezo.yemoney;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import lorlezo.yemoney.util.AppUtils;
import lorlezo.yemoney.util.PlacesCallback;
import lorlezo.yemoney.util.PlacesTask;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaceActivity extends AppCompatActivity implements PlacesCallback  {

    /**
     * Holds one row per place; loadPlaces empties it before every request, so a retry does not
     * duplicate rows.
     */
    public LinearLayout placesLayout;
    public TextView errorText, loadingText;

    @Override
    public void onBackPressed() {
        // Back does not just close this screen: it also starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP and the "isclose" extra.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setClass(PlaceActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isclose", "okis");
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place);
        setTitle(getString(R.string.app_name));
        // Covers the view lookups and the first load; any exception is shown in a technical-error
        // dialog together with the exception text.
        try {
            placesLayout = findViewById(R.id.linplaces);
            errorText = findViewById(R.id.txterrorplace);
            loadingText = findViewById(R.id.lblloadplaces);

            errorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPlaces();
                }
            });

            // Runs only after the retry listener is set, so a failure on the very first load can
            // already be retried by a tap.
            loadPlaces();
        } catch (Exception e) {
            AppUtils.showError(PlaceActivity.this, "خطأ تقني!", "الرجاء عرض الرسالة التالية للمدير الفني والتقني. الخطأ:" + e);
        }
    }

    /**
     * Hides the error label, removes the rows of an earlier load and shows the loading label;
     * the result arrives later through handleResponse, which hides the loading label again.
     */
    public void loadPlaces()
    {

        errorText.setVisibility(View.GONE);
        placesLayout.removeAllViews();
        loadingText.setVisibility(View.VISIBLE);

        HashMap<String, String> param = new HashMap<String, String>();

        // The API key is the only request parameter.
        param.put("key", AppUtils.apiKey);

        // The resulting string array is handed to the task as its execute arguments.
        String[] paramsAttr = AppUtils.buildRequest("android/getPlaces", "POST");


        // The action string "getplaces" comes back as the action argument of handleResponse, which
        // builds rows only for that action.
        PlacesTask task = new PlacesTask(PlaceActivity.this, param, null, null, "getplaces");

        task.callback = PlaceActivity.this;
        // Runs on the shared thread pool instead of AsyncTask's default serial executor, so this
        // request does not wait behind other tasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                paramsAttr);

    }

    @Override
    public void handleResponse(String response, String action, String... msgid) {
        // An empty string means success. It is filled from the server's error field, from a parse
        // failure, or from a missing connection.
        String errormsg = "";

        // Connectivity is checked when the answer arrives. If the device is offline by then, the
        // response is ignored and the offline message is shown.
        boolean conected = AppUtils.isOnline(PlaceActivity.this);

        if (conected) {


            try {
                JSONObject jsonObject1 = new JSONObject(response);
                // getString throws if a key is missing, which ends in the generic read-error
                // message. For example, {"success":"1","error":"","data":[...]} builds rows, while
                // {"success":"1","error":"x"} shows "x".
                String status = jsonObject1.getString("success");
                errormsg = jsonObject1.getString("error");

                // If "success" is empty and "error" is also empty, no rows are added and no
                // message is shown; only the loading label disappears.
                if (!status.equals("") && errormsg.equals("")) {
                    if (action.equals("getplaces")) {

                        JSONArray jsonlast = jsonObject1.getJSONArray("data");
                        // One clickable row per entry, added to the layout that loadPlaces
                        // emptied; an empty array adds nothing and shows no error.
                        for (int i=0;i < jsonlast.length();i++) {
                            JSONObject jsonobj = jsonlast.getJSONObject(i);

                            // All nine keys are required for each entry. A missing key throws, so
                            // rows added for earlier entries stay and the read-error message
                            // appears below them.
                            final String clientid = jsonobj.getString("customer_id");
                            final String clientname = jsonobj.getString("customer_name");
                            final String clientsmall_name = jsonobj.getString("customer_ename");
                            final String clientaddress = jsonobj.getString("customer_address");
                            final String clienttel = jsonobj.getString("customer_tel");
                            final String clientnote = jsonobj.getString("customer_note");
                            final String clientinfo = jsonobj.getString("customer_info");
                            final String clientterms = jsonobj.getString("customer_terms");
                            final String clientbank = jsonobj.getString("customer_bank");

                                TextView txt1 = new TextView(PlaceActivity.this);
                            txt1.setText(clientname + " / " + clientaddress);
                            txt1.setPadding(6, 16, 6, 16);
                            txt1.setTextColor(Color.parseColor("#FF3594DC"));
                            txt1.setBackgroundResource(R.drawable.bordershape);
                            txt1.setTextSize(18);
                            // The customer id travels on the view's tag and is read back in the
                            // click handler.
                            txt1.setTag(clientid);

                            // Fields are joined with single spaces. For example, name "A", address
                            // "B", short name "C" and tel "D" give "A B C D", which is both saved
                            // and shown in the toast.
                            final  String summuri= clientname + " " + clientaddress + " " + clientsmall_name + " " + clienttel;

                            txt1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View viewtxt) {
                                    //setcustomer
                                    finish();
                                    // Reads the id from the tapped row, stores it with the other
                                    // captured fields through saveCustomer, confirms with a toast,
                                    // and then opens MainActivity.
                                    String num = viewtxt.getTag().toString();
                                    AppUtils.saveCustomer(PlaceActivity.this, num, summuri, clientname, clienttel, clientaddress, clientnote, clientsmall_name, clientinfo, clientterms, clientbank);
                                    Toast.makeText(PlaceActivity.this, "تم تحديث الاتصال:" + summuri, Toast.LENGTH_SHORT).show();


                                    Intent intent = new Intent();
                                    intent.setClass(PlaceActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            });

                            placesLayout.addView(txt1);

                        }

                    }

                }
            } catch (Exception e) {
                errormsg = "خطأ اثناء قراءة البيانات";

            }

        } else {
            errormsg = "خطأ: يجب الاتصال بالانترنت";

        }

        if (!errormsg.equals("")) {



            errorText.setText(errormsg);
            errorText.setVisibility(View.VISIBLE);
        }

        // Hidden on every path, whether rows were built, an error was shown, or neither.
        loadingText.setVisibility(View.GONE);

    }



}
