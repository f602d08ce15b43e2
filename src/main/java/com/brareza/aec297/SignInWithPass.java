/*
 * Signs a user in with the mobile number from the "userMobile" intent extra and a typed password,
 * and can request password recovery for the same number. manageClicks dispatches by view id and
 * starts LoginByPassTask or ForgetPasswordTask with this activity as the callback target. The
 * results arrive through getUserInfo and getForgetPassResult. Each task field is non-null while
 * its request runs, which blocks a second start, and is cleared in its callback. A successful
 * login finishes the activity with RESULT_OK and an intent carrying the private key and username.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.ForgetPasswordTask;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.LoginByPassTask;
import com.brareza.aec297.items.SiteUserItem;

public class SignInWithPass extends AppCompatActivity implements LoginByPassTask.GetInfo, ForgetPasswordTask.GetForgetPassI {
    private static String loginUrl;
    private DBHelper localDB = null;
    String userMobile;
    CircularProgressView progressView;
    LoginByPassTask mloginByPassAsync = null;
    ForgetPasswordTask mForgetPasswordTask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_with_pass);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(this, R.color.secondary));

        localDB = ((AppStarter)getApplication()).appDB;
        loginUrl = getString(R.string.loginUrl);

        Intent intent = getIntent();
        // May be null if the caller did not supply the extra; it is passed unchanged to both
        // tasks.
        userMobile = intent.getStringExtra("userMobile");
    }

    public void manageClicks(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.signin:
                // Ignored while a login task is pending, so repeated taps start only one request.
                if (mloginByPassAsync == null) {
                    EditText passwordEdt = (EditText) findViewById(R.id.password_edt);

                    String password = passwordEdt.getText().toString();

                    // Only an empty password is rejected locally; the progress view shown here is
                    // hidden again in getUserInfo.
                    if (!password.isEmpty()) {
                        progressView.setVisibility(View.VISIBLE);
                        progressView.startAnimation();
                        mloginByPassAsync = new LoginByPassTask(this);
                        mloginByPassAsync.execute(loginUrl, userMobile, password);
                    } else {
                        GC.makeToast(this,
                                getString(R.string.please_enter_password));
                    }
                }
                break;

            case R.id.forget_password_text:
                // Recovery shows no progress view; only the pending-task guard prevents duplicate
                // requests.
                if (mForgetPasswordTask == null) {
                    mForgetPasswordTask = new ForgetPasswordTask(this);
                    mForgetPasswordTask.execute(getString(R.string.lost_password_url),userMobile);
                }
                break;
        }
    }

    @Override
    public void getUserInfo(boolean result, int errorCode, String errorDesc, String privateKey, SiteUserItem user) {
        if (result) {
            GC.signInDone(this, privateKey, user);

            Intent signInIntent=new Intent();
            signInIntent.putExtra("privateKey",privateKey);
            // The extra named userNickName carries the username, not the nickname field.
            signInIntent.putExtra("userNickName", user.getUsername());
            setResult(RESULT_OK,signInIntent);

            finish();

        } else {
            // An empty errorDesc falls back to the generic connection message.
            if (!errorDesc.isEmpty()) {
                GC.makeToast(getApplicationContext(), errorDesc);
            }else{
                GC.makeToast(getApplicationContext(), getString(R.string.connect_to_server_not_possible));
            }
        }
        // Reset on both outcomes so the sign-in button works again after a failure.
        mloginByPassAsync = null;
        progressView.setVisibility(View.GONE);
        progressView.stopAnimation();
    }

    @Override
    public void getForgetPassResult(boolean result, String errorDesc, int errorCode) {
        if (result) {
            GC.makeToast(getApplicationContext(), getString(R.string.recovery_email_send));
        } else {
            if (!errorDesc.isEmpty()) {
                GC.makeToast(getApplicationContext(), errorDesc);
            } else {
                GC.makeToast(getApplicationContext(), getString(R.string.internet_fail));
            }
        }
        // Cleared after either result so the recovery link can be used again.
        mForgetPasswordTask = null;
    }

}
