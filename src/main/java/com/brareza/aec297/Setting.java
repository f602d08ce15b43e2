/*
 * Shows two switches, one for notifications and one for the internal browser. They are bound to
 * the getNotification and internalBrowserStatus booleans in the app's shared preferences named by
 * preference_key. Each switch starts from the stored value, or true when none is stored, and each
 * toggle is written back at once.
 */
package com.brareza.aec297;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Setting extends AppCompatActivity {

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);

        LayoutInflater mInflater = LayoutInflater.from(this);
        View mCustomView = mInflater.inflate(R.layout.appbar_title, null);

        TextView mTitleTextView=((TextView) mCustomView.findViewById(R.id.title));
        mTitleTextView.setText(getString(R.string.activity_setting));
        mActionBar.setCustomView(mCustomView);



        // Mode 0 is Context.MODE_PRIVATE; one editor is kept and reused by both listeners.
        pref = getApplicationContext().getSharedPreferences(getString(R.string.preference_key),0);
        editor = pref.edit();
        boolean getNotification = pref.getBoolean("getNotification",true);
        Switch getNotificationSwitch = (Switch)findViewById(R.id.get_notification);
        getNotificationSwitch.setTypeface(((AppStarter)getApplication()).getFontNormal());
        getNotificationSwitch.setChecked(getNotification);
        boolean internalBrowserStatus = pref.getBoolean("internalBrowserStatus",true);
        Switch internalBrowserSwitch = (Switch)findViewById(R.id.internal_browser);
        internalBrowserSwitch.setTypeface(((AppStarter)getApplication()).getFontNormal());
        internalBrowserSwitch.setChecked(internalBrowserStatus);

        // Listeners are attached after setChecked, so setting the initial state does not write it
        // back.
        getNotificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editor.putBoolean("getNotification",isChecked);
                // commit writes synchronously, so the value is saved before the listener returns.
                editor.commit();
            }
        });
        internalBrowserSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                editor.putBoolean("internalBrowserStatus",isChecked);
                editor.commit();
            }
        });

    }

    /**
     * Only the back button is handled; other views routed here do nothing.
     */
    public void manageClicks(View v)
    {
        switch (v.getId())
        {
            case R.id.back_button:
                finish();
                break;
        }
    }
}
