/*
 * Shows a two-tab pager with a sign-up page and a sign-in page, opens on sign-in, and hands
 * results back to the calling activity through setResult followed by finish. Sign-in runs
 * LoginByPassTask against the login URL from resources. Its callback getUserInfo dismisses the
 * progress dialog, records the sign-in through GC and returns privateKey, userNickName and the
 * incoming "extra". Password recovery runs ForgetPasswordTask and reports by toast. Each task
 * field acts as a busy flag: a task starts only while its field is null, and its callback clears
 * the field.
 */
package com.brareza.aec297;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.ForgetPasswordTask;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.LoginByPassTask;
import com.brareza.aec297.customclasses.SignUpInterface;
import com.brareza.aec297.items.SiteUserItem;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity implements LoginByPassTask.GetInfo, ForgetPasswordTask.GetForgetPassI {

    private ViewPager viewPager;
    private DBHelper localDB = null;
    private TabLayout tabLayout;
    int numTabs = 2;
    /**
     * Holds the position of the selected tab. It stays at 1 until the user switches tabs, because
     * the initial selection in onCreate happens before the tab listener is registered.
     */
    public int whichTabShowed = 1;
    /**
     * A static reference to the running activity. onDestroy clears it only if it still points to
     * the instance being destroyed, so a newer instance's value survives.
     */
    static Context context;
    String extraIntent;
    /**
     * Filled from resources in onCreate and passed as the first argument to every login task.
     */
    private static String loginUrl = "";
    /**
     * Non-null while a request is running, which blocks a second submission. The matching callback
     * resets it to null.
     */
    LoginByPassTask mloginByPassAsync = null;
    ForgetPasswordTask mForgetPasswordTask = null;
    private SignUpInterface signUpInterface;
    private ProgressDialog userDialog;
    public void setListener(SignUpInterface signUpInterface) {
        this.signUpInterface = signUpInterface;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.appbar_title, null);
        ((TextView) v.findViewById(R.id.title)).setText(getTitle());
        actionBar.setCustomView(v);
        localDB = ((AppStarter) getApplication()).appDB;
        // Carried through unchanged and returned under the same "extra" key in the success
        // results.
        extraIntent = getIntent().getStringExtra("extra");
        context = this;
        viewPager=findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout=findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        for (int i=0;i<tabLayout.getTabCount();i++){
            TextView tabTextView= (TextView)LayoutInflater.from(this).inflate(R.layout.custom_tab_title,null);
            tabLayout.getTabAt(i).setCustomView(tabTextView);

        }
        // open on the last tab (sign in)
        tabLayout.getTabAt(numTabs-1).select();
        loginUrl = getString(R.string.loginUrl);
        // Registered after the initial select, so that selection does not reach this listener or
        // call signUpCall.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                whichTabShowed=tab.getPosition();
                if(tab.getPosition()==0){
                    // Moving to the sign-up tab notifies whichever page instance the adapter last
                    // bound as listener.
                    signUpInterface.signUpCall();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        SignUpFragment signUpFragment =new SignUpFragment();
        adapter.addFragment(signUpFragment, getString(R.string.register_site));
        // The cast requires SignUpFragment to implement SignUpInterface. This first binding may
        // later be replaced in instantiateItem.
        setListener((SignUpInterface) signUpFragment);
        SignInFragment signInFragment =new SignInFragment();
        adapter.addFragment(signInFragment, getString(R.string.sign_in_user));
        viewPager.setAdapter(adapter);

    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After the activity is recreated, FragmentPagerAdapter can return a fragment restored
            // by the FragmentManager rather than the one from getItem. Re-binding here keeps
            // signUpCall pointed at the page actually on screen.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                setListener((SignUpInterface) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with RESULT_OK. The key and nickname come from the
        // application object rather than from data, and unlike the other result paths this one
        // adds no "extra".
        if (requestCode==1&&resultCode==RESULT_OK ) {
            Intent returnToMain = new Intent();
            returnToMain.putExtra("privateKey", ((AppStarter) getApplication()).privateKey);
            returnToMain.putExtra("userNickName", ((AppStarter) getApplication()).userNickName);
            setResult(RESULT_OK, returnToMain);
            finish();
        }
    }


    public void runUserLogin(String siteCode, String passCode) {
        // Guards against a double submission while a login is pending. The dialog cannot be
        // cancelled, so the user waits until getUserInfo dismisses it.
        if (mloginByPassAsync == null) {
            userDialog = new ProgressDialog(this);
            userDialog.setMessage(getString(R.string.check_user_pass));
            userDialog.setIndeterminate(true);
            userDialog.setCancelable(false);
            userDialog.show();
            mloginByPassAsync = new LoginByPassTask(this);
            // The task receives its arguments in the order URL, site code, pass code.
            mloginByPassAsync.execute(loginUrl, siteCode, passCode);
        }
    }

    public void afterSignUp(){
        Intent returnToMain = new Intent();
        returnToMain.putExtra("extra",extraIntent);
        setResult(RESULT_OK, returnToMain);
        finish();
    }

    public void returnToMainIntent(String privateKey, String userNickName) {
        Intent returnToMain = new Intent();
        returnToMain.putExtra("privateKey", privateKey);
        returnToMain.putExtra("userNickName", userNickName);
        returnToMain.putExtra("extra",extraIntent);
        setResult(RESULT_OK, returnToMain);
        finish();
    }

    public void runForgetPassword(String siteCode){
        if (mForgetPasswordTask == null) {
            // Passes the static context rather than this. getForgetPassResult clears the field
            // once the task reports back.
            mForgetPasswordTask = new ForgetPasswordTask(context);
            mForgetPasswordTask.execute(getString(R.string.lost_password_url),siteCode);
        }
    }

    @Override
    public void getUserInfo(boolean success, int errorCode, String errorMessage, String privateKey, SiteUserItem siteUserItem) {
        if(userDialog!=null){
            userDialog.dismiss();
        }
        // On success the sign-in is recorded first, then the key, username and "extra" are
        // returned to the caller.
        if (success) {
            GC.signInDone(this,privateKey,siteUserItem);
            Intent returnToMain = new Intent();
            returnToMain.putExtra("privateKey", privateKey);
            if (siteUserItem.getUsername()!=null) {
                siteUserItem.getUsername().isEmpty();
            }
            returnToMain.putExtra("userNickName", siteUserItem.getUsername());
            returnToMain.putExtra("extra",extraIntent);
            setResult(RESULT_OK, returnToMain);
            finish();
        }else if(errorMessage.isEmpty()){
            GC.makeToast(getApplicationContext(),getResources().getString(R.string.internet_fail));
        }else {
            GC.makeToast(getApplicationContext(),getResources().getString(R.string.error_invalid_userpass));
        }

        // Cleared on every outcome so the next runUserLogin call can start a new task.
        mloginByPassAsync = null;


    }

    @Override
    public void getForgetPassResult(boolean success, String errorMessage, int errorCode) {
        if(success){
            GC.makeToast(getApplicationContext(),getString(R.string.recovery_email_send));
        }else if(!errorMessage.isEmpty()){
            GC.makeToast(getApplicationContext(),errorMessage);
        }else {
            GC.makeToast(getApplicationContext(),getString(R.string.internet_fail));
        }
        mForgetPasswordTask = null;
    }
    public void manageClicks(View view){
        // Only the back button is handled. It finishes without calling setResult, so the caller
        // receives RESULT_CANCELED.
        if(view.getId()==R.id.back_button){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (context == this) {
            context = null;
        }
    }

}
