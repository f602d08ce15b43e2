/*
 * Shows why a screen failed to load and offers to open it again. onCreate chooses the error text
 * from the intent: a server message first, then an error code, and otherwise the layout's own
 * text. tryAgain builds an intent for the named screen from its class name, copies a fixed set of
 * extras across, starts it and closes this screen.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * Shown in place of a screen whose first load failed. "Try again" reopens that screen, named by
 * whichActivity, with the extras it handed over, and closes this one.
 */
public class NoInternet extends AppCompatActivity {

    /**
     * A simple class name in the app's package, or "HtmlPage". It is null when the extra is
     * missing.
     */
    String whichActivity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        View appBarView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        ((TextView) appBarView.findViewById(R.id.title)).setText(getString(R.string.app_farsi_name));
        actionBar.setCustomView(appBarView);

        Intent intent = getIntent();
        whichActivity = intent.getStringExtra("whichActivity");
        int errorCode = intent.getIntExtra("errorCode", -1);
        String errorMessage = intent.getStringExtra("errorMessage");

        // The layout's text (no connection) stays unless the caller passed a server message or
        // code.
        TypefacedTextView errorText = (TypefacedTextView) findViewById(R.id.error_text);
        if (errorMessage != null && !errorMessage.isEmpty()) {
            errorText.setText(errorMessage);
        } else if (errorCode == 401) {
            errorText.setText(getString(R.string.account_deleted));
        } else if (errorCode > 0) {
            errorText.setText(getString(R.string.error_occurred) + " (" + errorCode + ")");
        }
    }

    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.btnAgainTry:
                tryAgain();
                break;
        }
    }

    private void tryAgain() {
        Intent gotIntent = getIntent();
        Intent intent;
        // HtmlPagesShow sends its whichHtmlPage ("HtmlPage") instead of its class name.
        if (whichActivity != null && whichActivity.equalsIgnoreCase("HtmlPage")) {
            intent = new Intent(this, HtmlPagesShow.class);
            intent.putExtra("whichHtmlPage", whichActivity);
        } else {
            try {
                // The class is looked up as getPackageName() + "." + whichActivity; for example
                // "ProductPage" becomes <package>.ProductPage. The lookup works only while that
                // screen's class sits directly in the package that getPackageName() returns. A
                // lookup that fails shows the update toast and stays on this screen.
                intent = new Intent(this, Class.forName(getPackageName() + "." + whichActivity));
            } catch (Exception e) {
                GC.monitorLog(e.toString());
                GC.makeToast(this, getString(R.string.use_this_item_need_update));
                return;
            }
        }
        if (gotIntent.hasExtra("itemSetting"))
            intent.putExtra("itemSetting", gotIntent.getSerializableExtra("itemSetting"));
        // Only itemSetting and these string extras are carried over, and a retried screen receives
        // nothing else from its first launch. This is why ProductPage, for one, is reopened
        // through pageId and pageTitle.
        String[] stringExtras = {"pageTitle", "switchExistStatus", "pageUrl", "pageId", "notificationUrl"};
        for (String key : stringExtras) {
            if (gotIntent.hasExtra(key))
                intent.putExtra(key, gotIntent.getStringExtra(key));
        }
        startActivity(intent);
        // This screen closes so that the reopened screen takes its place rather than sitting on
        // top of it.
        finish();
    }
}
