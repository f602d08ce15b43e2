/*
 * Shows an about screen. It installs the layout's toolbar as the action bar, swaps the default
 * title for an inflated custom title view, and writes the app name, a version label and the
 * application's version string into a text line. manageClicks closes the screen when the back
 * button is the clicked view.
 */
package com.brareza.aec297;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View appBarView = inflater.inflate(R.layout.appbar_title, null);
        TextView titleTextView = appBarView.findViewById(R.id.title);
        titleTextView.setText(getString(R.string.about));
        actionBar.setCustomView(appBarView);

        TextView version = findViewById(R.id.version_text);
        // The cast only works if the manifest's application class is AppStarter. appVersion stays
        // "1.0" unless AppStarter.onCreate read the package version name.
        version.setText(getString(R.string.app_farsi_name) + " - " + getString(R.string.version) + " " + ((AppStarter) getApplication()).appVersion);
    }

    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
        }
    }
}
