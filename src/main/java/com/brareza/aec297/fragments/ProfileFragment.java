/*
 * Profile tab that installs its own toolbar as the activity's app bar and shows either the
 * signed-in user's name or a sign-in prompt. It also builds a config-driven menu into a
 * LinearLayout. All view setup runs in onCreateView, and only when there is no saved state.
 * onResume then calls afterLogin to refresh the name and menu after a sign-in, while afterLogOut
 * resets the prompt. When the navigation bar is enabled in config, scrolling hides or shows the
 * activity's bottom navigation, and an options menu opens settings except after a restore from
 * saved state.
 */
package com.brareza.aec297.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.MainActivity;
import com.brareza.aec297.R;
import com.brareza.aec297.Setting;
import com.brareza.aec297.customclasses.DBHelper;
import com.brareza.aec297.customclasses.GC;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    TextView loginText;
    /**
     * Hosting activity captured in onCreateView and used as the context for the menu builder and
     * for sign-out.
     */
    Context baseActivity;
    /**
     * Scroll offset from the previous scroll event, compared with the current offset to decide the
     * direction.
     */
    int scrollPosition = 0;
    /**
     * Controls whether onCreateOptionsMenu inflates the profile menu: true for a fresh fragment,
     * false after a restore from saved state.
     */
    boolean makeProfileMenu = true;

    View fragmentView;
    /**
     * App-wide database taken from the AppStarter application object. It is set only in the
     * no-saved-state branch of onCreateView.
     */
    private DBHelper localDB = null;

    public ProfileFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        baseActivity = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        fragmentView = rootView;
        // Setup runs only on a fresh creation; a restored view is returned without any of these
        // fields or listeners set.
        if (savedInstanceState == null) {

            localDB = ((AppStarter) getActivity().getApplicationContext()).appDB;
            loginText = rootView.findViewById(R.id.login_text);
            Toolbar toolbar = rootView.findViewById(R.id.toolbar_profile);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);

            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            View v;
            // A config value of "1" selects the title layout built for the bottom-navigation
            // variant.
            if (GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1"))
                v = layoutInflater.inflate(R.layout.bn_homepage_appbar_title, null);
            else
                v = layoutInflater.inflate(R.layout.homepage_appbar_title, null);

            // getIdentifier returns 0 when the package has no toolbar_logo drawable. The logo is
            // therefore used only if logo_mode is "2" and the drawable exists; otherwise the
            // activity title is shown as text.
            int logoID = getResources().getIdentifier("toolbar_logo", "drawable", ((AppCompatActivity) getActivity()).getPackageName());
            if (GC.getAppStringConfig(getContext(), "config", "logo_mode").equalsIgnoreCase("2") && logoID != 0) {
                ImageView logo = v.findViewById(R.id.app_logo);
                logo.setVisibility(View.VISIBLE);
                logo.setImageResource(logoID);
            } else {
                TextView title = v.findViewById(R.id.title);
                title.setVisibility(View.VISIBLE);
                title.setText(((AppCompatActivity) getActivity()).getTitle());
            }
            actionBar.setCustomView(v);

            if (((AppStarter) getActivity().getApplicationContext()).signIn) {

                // The name comes from database info entry 12 when that entry is non-empty.
                // Otherwise it comes from the signInUser preference, which defaults to an empty
                // string.
                if (localDB.getInfoData(12).isEmpty()) {
                    SharedPreferences myPrefs = ((AppStarter) getActivity().getApplicationContext()).getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
                    String fullName = myPrefs.getString("signInUser", "");
                    loginText.setText(fullName);
                } else {
                    loginText.setText(localDB.getInfoData(12));
                }

            } else
                loginText.setText(getString(R.string.login_signup));
            ViewGroup loginStatus = rootView.findViewById(R.id.login_status);
            // Tapping the login area starts login through MainActivity only when signed out; a tap
            // while signed in does nothing.
            loginStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!((AppStarter) getActivity().getApplicationContext()).signIn) {
                        ((MainActivity) getActivity()).runLogin(null);
                    }
                }
            });

            GC.makeDynamicNavigationMenu1("1", (LinearLayout) fragmentView.findViewById(R.id.menu), baseActivity);

            final NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);

            // Bottom navigation reacts to scrolling only when the navigation bar is enabled in
            // config.
            if (GC.getAppStringConfig(getContext(), "config", "enable_navigation_bar").equalsIgnoreCase("1"))
                scrollView.getViewTreeObserver().addOnScrollChangedListener(
                        new ViewTreeObserver.OnScrollChangedListener() {
                            @Override
                            public void onScrollChanged() {
                                int y = scrollView.getScrollY();
                                // More than 5 px down since the last event hides the bar, and more
                                // than 5 px up shows it. For example, moving from 100 to 108 gives
                                // a delta of 8, so the bar hides. The bnStatus flag on
                                // MainActivity stops repeated events in one direction from calling
                                // again.
                                if (y - scrollPosition > 5) {

                                    if (((MainActivity) getActivity()).bnStatus) {
                                        ((MainActivity) getActivity()).bnStatus = false;
                                        ((MainActivity) getActivity()).hideBottomNavigation();
                                    }
                                } else if (y - scrollPosition < -5) {
                                    if (!((MainActivity) getActivity()).bnStatus) {
                                        ((MainActivity) getActivity()).bnStatus = true;
                                        ((MainActivity) getActivity()).showBottomNavigation();
                                    }
                                }
                                // Updated on every event, so the 5 px threshold applies to each
                                // event's change rather than to the total distance scrolled.
                                scrollPosition = y;
                            }
                        });

        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the sign-in state each time the fragment resumes, such as on return from login.
        afterLogin();
    }

    /**
     * Acts only when signed in: it sets the displayed name the same way onCreateView does and
     * rebuilds the menu. When signed out, the shown text is left unchanged.
     */
    public void afterLogin() {
        if (((AppStarter) getActivity().getApplicationContext()).signIn) {

            if (localDB.getInfoData(12).isEmpty()) {
                SharedPreferences myPrefs = ((AppStarter) getActivity().getApplicationContext()).getSharedPreferences(getString(R.string.preference_key), Context.MODE_PRIVATE);
                String fullName = myPrefs.getString("signInUser", "");
                loginText.setText(fullName);
            } else {
                loginText.setText(localDB.getInfoData(12));
            }

            GC.makeDynamicNavigationMenu1("1", (LinearLayout) fragmentView.findViewById(R.id.menu), baseActivity);
        }

    }

    /**
     * Signs out through GC and resets the text to the sign-in prompt; the menu is not rebuilt
     * here.
     */
    public void afterLogOut() {
        GC.signOut(baseActivity.getApplicationContext());
        loginText.setText(getString(R.string.login_signup));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Builds a full-width divider 1 dp tall, converted to pixels by GC.dpToPx, with the divider
     * color as its background.
     */
    private View makeDivider() {
        View divider = new View(getContext());
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GC.dpToPx(1)));
        divider.setBackgroundResource(R.color.dividerColor);
        return divider;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the flag written by onSaveInstanceState, which is always false, so a recreated
        // fragment skips the profile menu.
        if (savedInstanceState != null)
            makeProfileMenu = savedInstanceState.getBoolean("makeProfileMenu", false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always stores false, whatever the current value.
        outState.putBoolean("makeProfileMenu", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for the framework to call onCreateOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        if (!makeProfileMenu)
            return;

        inflater.inflate(R.menu.profile_menu, menu);
        final MenuItem settingItem = menu.findItem(R.id.settingAction);
        // The menuAction item shows a custom action view, and clicks on its button do not reach
        // onOptionsItemSelected by themselves. Its listener therefore forwards the settingAction
        // item there.
        ImageButton settingBtn = menu.findItem(R.id.menuAction).getActionView().
                findViewById(R.id.settingBtnAction);
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(settingItem);
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only settingAction has an effect; the method still returns the superclass result.
        if (id == R.id.settingAction) {
            startActivity(new Intent(getActivity(), Setting.class));
        }
        return super.onOptionsItemSelected(item);
    }

}
