/*
 * Collects a mobile number, or an email address when the method2_login_email_enable flag is set,
 * and starts sign-in. An email that GC.isValidEmail accepts opens SignInWithPass. Any other
 * non-empty entry is sent with signInMobileUrl to a GetMobileCode task. That task's result comes
 * back through getMobileCode and, on success, opens SendMobileCode. Both child screens use
 * REQ_CODE_LOGIN, and onActivityResult passes their key and nickname, plus the extra received at
 * launch, on to this screen's caller.
 */
package com.brareza.aec297;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetMobileCode;

public class RecieveMobileCode extends AppCompatActivity implements GetMobileCode.GetCodeI {

    String signInMobileUrl;
    CircularProgressView progressView;
    EditText mobileNumberTxt;
    /**
     * Non-null while a code request is in flight; manageClicks starts a request only when it is
     * null and getMobileCode clears it, so repeated taps during a request send just one.
     */
    GetMobileCode mGetCodeAsynTask = null;
    String userMobile;
    private static final int REQ_CODE_LOGIN = 1;
    /**
     * Value taken from the launching intent's "extra", passed on to SendMobileCode and returned
     * unchanged in this screen's result.
     */
    String extraIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recieve_mobile_code);
        mobileNumberTxt = (EditText) findViewById(R.id.mobile_number);
        // In email mode the keyboard switches to email-address input; otherwise the layout's own
        // input type stays.
        if (getResources().getBoolean(R.bool.method2_login_email_enable)) {
            mobileNumberTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        signInMobileUrl = getString(R.string.signin_mobile_number_url);
        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        progressView.setColor(GC.getColorWrapper(this,R.color.secondary));
        Intent dataIntent = getIntent();
        extraIntent = dataIntent.getStringExtra("extra");
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The same request code serves SignInWithPass and SendMobileCode, so a successful
            // result from either is forwarded the same way; a RESULT_OK reply is expected to carry
            // an intent with the key and nickname.
            case REQ_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    final Intent intent = new Intent();
                    intent.putExtra("privateKey", data.getStringExtra("privateKey"));
                    intent.putExtra("userNickName", data.getStringExtra("userNickName"));
                    intent.putExtra("extra", extraIntent);
                    setResult(RESULT_OK, intent);
                    // Finishing here removes this screen as well, so the caller receives the
                    // sign-in result directly.
                    finish();

                }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void manageClicks(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.mobile_reg_btn:
                if (getResources().getBoolean(R.bool.method2_login_email_enable)) {
                    userMobile = mobileNumberTxt.getText().toString();
                    if (userMobile.length() > 0) {
                        if (mGetCodeAsynTask == null) {
                            // Only input that passes the email check goes to password sign-in;
                            // anything else, such as a phone number, still takes the code request
                            // path below.
                            if (GC.isValidEmail(userMobile)) {
                                intent = new Intent(RecieveMobileCode.this, SignInWithPass.class);
                                intent.putExtra("userMobile", userMobile);
                                startActivityForResult(intent, REQ_CODE_LOGIN);
                            } else
                            {
                                progressView.setVisibility(View.VISIBLE);
                                progressView.startAnimation();
                                mGetCodeAsynTask = new GetMobileCode(this);
                                mGetCodeAsynTask.execute(signInMobileUrl, userMobile);
                            }
                        }
                    }
                    else
                        GC.makeToast(getApplicationContext(), getString(R.string.please_enter_mobile_number));
                }
                else
                {
                    userMobile = mobileNumberTxt.getText().toString();
                    if (userMobile.length() > 0) {
                        if (mGetCodeAsynTask == null) {
                            progressView.setVisibility(View.VISIBLE);
                            progressView.startAnimation();
                            mGetCodeAsynTask = new GetMobileCode(this);
                            mGetCodeAsynTask.execute(signInMobileUrl, userMobile);
                        }
                    } else
                        GC.makeToast(getApplicationContext(), getString(R.string.please_enter_mobile_number));
                }
                break;

            case R.id.privacy_link:
                String privacy_link = GC.getAppStringConfig(RecieveMobileCode.this, "config", "privacy_link");
                // Nothing opens when the config has no privacy_link or it is empty.
                if (privacy_link!=null && !privacy_link.isEmpty())
                {
                    intent = new Intent(RecieveMobileCode.this, HtmlPagesShow.class);
                    intent.putExtra("whichHtmlPage", "HtmlPage");
                    intent.putExtra("pageTitle", getString(R.string.user_privacy));
                    // A numeric value, e.g. "42", is passed as a page id; any other text, such as
                    // a URL, is passed as pageUrl.
                    if (GC.isNum(privacy_link))
                    intent.putExtra("pageId", privacy_link);
                    else
                        intent.putExtra("pageUrl", privacy_link);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Called through GetCodeI when the GetMobileCode task ends; the spinner is hidden first
     * whatever the outcome.
     */
    @Override
    public void getMobileCode(Boolean success, String messageError)
    {
        progressView.setVisibility(View.GONE);
        progressView.stopAnimation();
        // On failure the server's message is shown when it is non-empty, otherwise a generic
        // connection message.
        if (success)
        {
            Intent intent = new Intent(this, SendMobileCode.class);
            intent.putExtra("user_mobile", userMobile);
            intent.putExtra("extra", extraIntent);
            startActivityForResult(intent, REQ_CODE_LOGIN);
        }
        else if (!messageError.isEmpty())
            GC.makeToast(getApplicationContext(),messageError);
        else
            GC.makeToast(getApplicationContext(),getString(R.string.connect_to_server_not_possible));
        // Clearing the task lets the next tap start a new request.
        mGetCodeAsynTask = null;
    }
}
