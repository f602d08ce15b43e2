/*
 * Sign-in form shown inside LoginActivity, which it casts its host to. It wires the user name and
 * password fields. Each field has a clear icon that is shown only while the field has text, and
 * the password also has a button that switches between plain and masked input. The forgot-password
 * link checks only that the user name is filled, then hands it to the host. attemptLogin checks
 * that both fields are filled and then passes them to the host's runUserLogin. It does nothing
 * while the host's mloginByPassAsync is non-null.
 */
package com.brareza.aec297;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brareza.aec297.customviews.TypefacedTextView;

public class SignInFragment extends Fragment {
    private EditText mPasswordView;
    /**
     * True while the password is shown as plain text. It is switched only by the visibility
     * button.
     */
    public boolean visibilityPasssStatus = false;
    public AutoCompleteTextView mUserView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.signin_fragment, container, false);

        TypefacedTextView forget_password_txt = rootView.findViewById(R.id.forget_password_text);
        // The listener reads mUserView, which is assigned a few lines below; it runs only on a
        // click, after onCreateView has returned.
        forget_password_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserView.setError(null);
                // Only an empty field is rejected, so a name of only spaces is sent on.
                if(TextUtils.isEmpty(mUserView.getText().toString())){
                    mUserView.setError(getString(R.string.please_enter_your_email));
                    mUserView.requestFocus();
                }
                else
                    ((LoginActivity)getActivity()).runForgetPassword(mUserView.getText().toString());
            }
        });
        mUserView = rootView.findViewById(R.id.userName);
        mUserView.requestFocus();
        // Both fields use the normal font that the application object provides.
        Typeface font = ((AppStarter) getActivity().getApplicationContext()).getFontNormal();
        mUserView.setTypeface(font);
        final ImageView clearUser = rootView.findViewById(R.id.delete_userName);
        mUserView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // INVISIBLE rather than GONE keeps the icon's space, so the field does not shift
                // as text appears.
                if (s.toString().length() > 0)
                    clearUser.setVisibility(View.VISIBLE);
                else
                    clearUser.setVisibility(View.INVISIBLE);
            }
        });
        clearUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserView.setText("");
                clearUser.setVisibility(View.INVISIBLE);
            }
        });

        mPasswordView = rootView.findViewById(R.id.password);
        mPasswordView.setTypeface(font);
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The action from R.id.no_login, or IME_NULL (sent for a hardware Enter key),
                // submits the form. Returning true marks the event as handled.
                if (id == R.id.no_login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
        final ImageView clearPass = rootView.findViewById(R.id.delete_pass);
        final ImageView visibilityPass = rootView.findViewById(R.id.visibility);
        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear and visibility icons are shown and hidden together, following whether
                // the password has any text.
                if (s.toString().length() > 0) {
                    clearPass.setVisibility(View.VISIBLE);
                    visibilityPass.setVisibility(View.VISIBLE);
                } else {
                    clearPass.setVisibility(View.INVISIBLE);
                    visibilityPass.setVisibility(View.INVISIBLE);
                }
            }
        });
        clearPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPasswordView.setText("");
                clearPass.setVisibility(View.INVISIBLE);
                visibilityPass.setVisibility(View.INVISIBLE);
            }
        });
        visibilityPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state. From masked it shows plain text with the visible icon,
                // and from plain it restores password masking with the hidden icon.
                if (!visibilityPasssStatus) {
                    visibilityPasssStatus = true;
                    visibilityPass.setImageResource(R.drawable.ic_visibility_black_24dp);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    visibilityPasssStatus = false;
                    visibilityPass.setImageResource(R.drawable.ic_visibility_off_black_24dp);
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                mPasswordView.setSelection(mPasswordView.getText().length());
            }
        });
        Button mSignInButton = rootView.findViewById(R.id.sign_in_button);
        mSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
        return rootView;
    }

    private void attemptLogin() {
        // Calls while the host's mloginByPassAsync is non-null return at once, so repeated taps do
        // not start another login.
        if ((((LoginActivity)getActivity()).mloginByPassAsync != null)) {
            return;
        }

        // Reset errors.
        mUserView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        String user = mUserView.getText().toString();
        String password = mPasswordView.getText().toString();

        // cancel records that some field failed, and focusView records which field gets focus
        // afterwards.
        boolean cancel = false;
        View focusView = null;

        // Require a password.
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.error_field_required));
            focusView = mPasswordView;
            cancel = true;
        }

        // Require a user name.
        if (TextUtils.isEmpty(user)) {
            mUserView.setError(getString(R.string.error_field_required));
            focusView = mUserView;
            cancel = true;
        }

        // focusView is non-null whenever cancel is true, because both checks set the two together.
        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            ((LoginActivity)getActivity()).runUserLogin(user, password);
        }
    }
}
