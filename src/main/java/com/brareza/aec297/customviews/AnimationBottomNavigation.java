/*
 * Draws a four-tab bottom bar where the chosen tab widens, shows its label and has its icon
 * tinted, while a background view slides under it. A click goes through onClick, which records the
 * previous and new tab, starts the icon color animation, restores the old tab, resizes all tabs
 * and then moves the background with a ConstraintLayout transition. The listener learns of the
 * choice only when that transition ends. A counter of pending transitions makes rapid clicks
 * report only the last tab. The bar is built only when the app config enables the navigation bar.
 */
package com.brareza.aec297.customviews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;

public class AnimationBottomNavigation extends RelativeLayout implements View.OnClickListener
{

    Context context;
    public LinearLayout tab1, tab2, tab3, tab4;
    View selectBgView;
    ConstraintLayout navigation;

    /**
     * Widths are in pixels and are set once in initComponents; duration is in milliseconds and
     * drives both the icon color animator and the background transition.
     */
    int defaultWidth, selectedWidth, numTabs = 4, duration = 200, textSize = 13;
    TextView tab1Text, tab2Text, tab3Text, tab4Text;
    ImageView tab1Image, tab2Image, tab3Image, tab4Image;
    /**
     * True until the first selection, which happens during setup; that pass skips the animated
     * move and never reaches the listener.
     */
    boolean firstAnimate = true;
    /**
     * Holds only the most recent icon color animator, so onClick can cancel it before starting
     * another.
     */
    ObjectAnimator animator = null;
    /**
     * Number of background transitions begun and not yet ended; onTransitionEnd reads it to decide
     * whether to notify the listener.
     */
    int transitionNumber = 0;
    /**
     * True from a begun background transition until it starts; TransitionManager ignores another
     * begin on the same root in that window.
     */
    boolean transitionPending = false;

    /**
     * Both start null; lastSelectedTab is the tab whose icon and label get restored on a change.
     */
    Tabs lastSelectedTab = null, selectedTab = null;

    public enum Tabs
    {
        Tab1,
        Tab2,
        Tab3,
        Tab4,
        Tab5
    }

    public AnimationBottomNavigation(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // For any config value other than 1 (case ignored), init is skipped: nothing is inflated
        // and every view field stays null, so the bar stays empty.
        if (GC.getAppStringConfig(context,
                "config",
                "enable_navigation_bar")
                .equalsIgnoreCase("1"))
        {
            init(context, attrs);
        }
    }

    public interface OnTabClick
    {
        void onTabClick(Tabs tabs);
    }

    /**
     * May stay null; the transition end handler checks for that before calling it.
     */
    public OnTabClick onTabClick;

    public void setOnNavigationTabSelectedListener(OnTabClick onTabClick)
    {
        this.onTabClick = onTabClick;
    }

    private void init(Context context, AttributeSet attrs)
    {
        // The layout must be inflated into this view before initComponents looks up the child
        // views by id.
        inflate(context, R.layout.animation_bn_layout, this);
        this.context = context;
        initComponents();
    }

    private void initComponents()
    {
        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        tab3 = findViewById(R.id.tab3);
        tab4 = findViewById(R.id.tab4);
        selectBgView = findViewById(R.id.select_bg_view);
        navigation = findViewById(R.id.navigation);

        tab1Text = findViewById(R.id.tab1_text);
        tab2Text = findViewById(R.id.tab2_text);
        tab3Text = findViewById(R.id.tab3_text);
        tab4Text = findViewById(R.id.tab4_text);

        tab1Image = findViewById(R.id.tab1_image);
        tab2Image = findViewById(R.id.tab2_image);
        tab3Image = findViewById(R.id.tab3_image);
        tab4Image = findViewById(R.id.tab4_image);

        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);

        // Splits the screen width, less the left padding counted for both sides, evenly among the
        // tabs, and makes the selected tab 1.5 times as wide. Example: a 1080 px screen with 20 px
        // padding gives (1080 - 40) / 4 = 260 for defaultWidth and 390 for selectedWidth.
        float ratio = 1.5f;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        defaultWidth = (displayMetrics.widthPixels - navigation.getPaddingLeft() * 2) / numTabs;
        selectedWidth = Math.round(defaultWidth * ratio);

        // Selects the first tab at startup; selectedTab is still null, so the early return in
        // onClick is not taken.
        onClick(tab1);
    }

    @Override
    public void onClick(View v)
    {
        // Null for a view that is not one of the four tabs; the switch below then matches no case.
        Tabs tab = getWhichTab(v);
        // Clicking the tab that is already selected does nothing.
        if (selectedTab == tab)
            return;
        // Stops an icon color animation still running from an earlier click before a new one
        // starts.
        if (animator != null)
            animator.cancel();

        switch (v.getId())
        {
            case R.id.tab1:
            {
                // Each case keeps the same order: update the selection state, tint the new icon,
                // restore the previous tab, widen the new tab, shrink the others and move the
                // background, then show the label.
                lastSelectedTab = selectedTab;
                selectedTab = Tabs.Tab1;
                setSelectedIconColor();
                resetColorIconTabs(lastSelectedTab);
                tab1.getLayoutParams().width = selectedWidth;
                tab1.requestLayout();
                changeTabs(Tabs.Tab1);
                tab1Text.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.tab2:
            {
                lastSelectedTab = selectedTab;
                selectedTab = Tabs.Tab2;
                setSelectedIconColor();
                resetColorIconTabs(lastSelectedTab);
                tab2.getLayoutParams().width = selectedWidth;
                tab2.requestLayout();
                changeTabs(Tabs.Tab2);
                tab2Text.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.tab3:
            {
                lastSelectedTab = selectedTab;
                selectedTab = Tabs.Tab3;
                setSelectedIconColor();
                resetColorIconTabs(lastSelectedTab);
                tab3.getLayoutParams().width = selectedWidth;
                tab3.requestLayout();
                changeTabs(Tabs.Tab3);
                tab3Text.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.tab4:
            {
                lastSelectedTab = selectedTab;
                selectedTab = Tabs.Tab4;
                setSelectedIconColor();
                resetColorIconTabs(lastSelectedTab);
                tab4.getLayoutParams().width = selectedWidth;
                tab4.requestLayout();
                changeTabs(Tabs.Tab4);
                tab4Text.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    private void changeTabs(Tabs selected)
    {
        // The extra width of the selected tab is taken evenly from the other three. With 260 and
        // 390, extraWidth is 130 and the integer division gives 43, so each other tab becomes 217;
        // Math.round gets an int here, so the remainder is dropped rather than rounded.
        int extraWidth = selectedWidth - defaultWidth;
        int onTabWidth = Math.round(extraWidth / (numTabs - 1));
        if (selected != Tabs.Tab1)
        {
            tab1.getLayoutParams().width = defaultWidth - onTabWidth;
            tab1.requestLayout();
        }
        if (selected != Tabs.Tab2)
        {
            tab2.getLayoutParams().width = defaultWidth - onTabWidth;
            tab2.requestLayout();
        }
        if (selected != Tabs.Tab3)
        {
            tab3.getLayoutParams().width = defaultWidth - onTabWidth;
            tab3.requestLayout();
        }
        if (selected != Tabs.Tab4)
        {
            tab4.getLayoutParams().width = defaultWidth - onTabWidth;
            tab4.requestLayout();
        }

        setSelectedTabBg(selected);
    }

    private void setSelectedTabBg(Tabs selected)
    {
        // Starts from a copy of the current constraints, so only the background view's anchors
        // change.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(navigation);

        Transition transition = new AutoTransition();

        // On the setup pass the first icon is set white and no transition is begun or applied. The
        // background keeps its position from the layout file and transitionNumber stays 0.
        if (firstAnimate)
        {
            tab1Image.setColorFilter(Color.WHITE);
            firstAnimate = false;
            transition.setDuration(0);
        }
        else
        {
            transition.setDuration(duration);
            // Pins both edges of the background to the chosen tab, so it takes that tab's position
            // and width.
            if (selected == Tabs.Tab1)
            {
                constraintSet.connect(R.id.select_bg_view,
                        ConstraintSet.START,
                        R.id.tab1,
                        ConstraintSet.START,
                        0);
                constraintSet.connect(R.id.select_bg_view,
                        ConstraintSet.END,
                        R.id.tab1,
                        ConstraintSet.END,
                        0);
            }
            else if (selected == Tabs.Tab2)
            {
                constraintSet.connect(R.id.select_bg_view,
                        ConstraintSet.START,
                        R.id.tab2,
                        ConstraintSet.START,
                        0);
                constraintSet.connect(R.id.select_bg_view,
                        ConstraintSet.END,
                        R.id.tab2,
                        ConstraintSet.END,
                        0);
            }
            else if (selected == Tabs.Tab3)
            {
                constraintSet.connect(R.id.select_bg_view,
                        ConstraintSet.START,
                        R.id.tab3,
                        ConstraintSet.START,
                        0);
                constraintSet.connect(R.id.select_bg_view,
                        ConstraintSet.END,
                        R.id.tab3,
                        ConstraintSet.END,
                        0);
            }
            else if (selected == Tabs.Tab4)
            {
                constraintSet.connect(R.id.select_bg_view,
                        ConstraintSet.START,
                        R.id.tab4,
                        ConstraintSet.START,
                        0);
                constraintSet.connect(R.id.select_bg_view,
                        ConstraintSet.END,
                        R.id.tab4,
                        ConstraintSet.END,
                        0);
            }

            transition.addListener(new Transition.TransitionListener()
            {
                @Override
                public void onTransitionStart(Transition transition)
                {
                    transitionPending = false;
                }


                @Override
                public void onTransitionEnd(Transition transition)
                {
                    // Notifies only when the count is 1, meaning no newer transition is
                    // outstanding. Example: clicks on Tab2 then Tab3 raise the count to 2; the
                    // first end sees 2 and only decrements, and the second sees 1 and reports
                    // Tab3.
                    if (onTabClick != null && transitionNumber == 1)
                        onTabClick.onTabClick(selectedTab);
                    transitionNumber -= 1;
                }


                @Override
                public void onTransitionCancel(Transition transition)
                {

                }


                @Override
                public void onTransitionPause(Transition transition)
                {

                }


                @Override
                public void onTransitionResume(Transition transition)
                {

                }
            });
            // Called before applyTo so the next layout of navigation, with the new constraints and
            // the tab widths requested above, is animated instead of jumping.
            boolean begun = !transitionPending && navigation.isLaidOut();
            TransitionManager.beginDelayedTransition(navigation, transition);
            constraintSet.applyTo(navigation);
            // Counted only when the transition is really begun, matching the single decrement in
            // onTransitionEnd.
            if (begun)
            {
                transitionNumber += 1;
                transitionPending = true;
            }
        }
    }

    /**
     * Restores the default icon color and hides the label of the previously selected tab; null, as
     * on the very first selection, changes nothing.
     */
    private void resetColorIconTabs(Tabs last)
    {
        if (last == Tabs.Tab1)
        {
            tab1Image.setColorFilter(GC.getColorWrapper(context,
                    R.color.bn_icon_color));
            tab1Text.setVisibility(View.GONE);
        }
        else if (last == Tabs.Tab2)
        {
            tab2Image.setColorFilter(GC.getColorWrapper(context,
                    R.color.bn_icon_color));
            tab2Text.setVisibility(View.GONE);
        }
        else if (last == Tabs.Tab3)
        {
            tab3Image.setColorFilter(GC.getColorWrapper(context,
                    R.color.bn_icon_color));
            tab3Text.setVisibility(View.GONE);
        }
        else if (last == Tabs.Tab4)
        {
            tab4Image.setColorFilter(GC.getColorWrapper(context,
                    R.color.bn_icon_color));
            tab4Text.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on selectedTab, so onClick must update that field before calling this.
     */
    private void setSelectedIconColor()
    {
        if (selectedTab == Tabs.Tab1)
            animateTabIconColorChange(tab1Image);
        else if (selectedTab == Tabs.Tab2)
            animateTabIconColorChange(tab2Image);
        else if (selectedTab == Tabs.Tab3)
            animateTabIconColorChange(tab3Image);
        else if (selectedTab == Tabs.Tab4)
            animateTabIconColorChange(tab4Image);
    }

    private void animateTabIconColorChange(ImageView targetImage)
    {
        // Animates the icon's ColorFilter property toward the secondaryText color over duration
        // milliseconds and keeps the animator in the field so a later click can cancel it.
        animator = ObjectAnimator.ofArgb(targetImage, "ColorFilter",
                GC.getColorWrapper(context, R.color.secondaryText));
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Maps a clicked view's id to its Tabs value.
     */
    private Tabs getWhichTab(View v)
    {
        Tabs tab = null;
        int tabId = v.getId();
        switch (tabId)
        {
            case R.id.tab1:
            {
                tab = Tabs.Tab1;
            }
            break;
            case R.id.tab2:
            {
                tab = Tabs.Tab2;
            }
            break;
            case R.id.tab3:
            {
                tab = Tabs.Tab3;
            }
            break;
            case R.id.tab4:
            {
                tab = Tabs.Tab4;
            }
            break;
        }
        return tab;
    }
}
