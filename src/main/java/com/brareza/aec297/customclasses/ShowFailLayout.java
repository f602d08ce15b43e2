/*
 * Shows a "try again" panel in a container after a failure. When failLayoutStatus is false,
 * mainCode inflates fail_layout, adds it to the container and fades it in. Its button fades the
 * panel out and passes the panel to the delegate. When failLayoutStatus is true, it only makes the
 * given inFailLayoutR visible and fades it in. The delegate is the Context cast to
 * ClickedTryAgainI.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;

public class ShowFailLayout {

    Context context;
    LinearLayout failLayout;
    RelativeLayout infailLayoutR;
    /**
     * True means a panel already exists, and only inFailLayoutR is shown again.
     */
    boolean failLayoutStatus;
    public ClickedTryAgainI delegate = null;

    public interface ClickedTryAgainI {
        void ClickedTryAgain(RelativeLayout failLayoutR);
    }

    public ShowFailLayout(Context context, LinearLayout failLayout, boolean failLayoutStatus,
                          RelativeLayout inFailLayoutR) {
        // Throws ClassCastException if the context does not implement ClickedTryAgainI.
        this.delegate = (ClickedTryAgainI) context;
        this.context = context;
        this.failLayoutStatus = failLayoutStatus;
        this.failLayout = failLayout;
        this.infailLayoutR = inFailLayoutR;
    }

    public void mainCode() {
        final Animation fade_in = AnimationUtils.loadAnimation(context, R.anim.notification_in);
        final Animation fade_out = AnimationUtils.loadAnimation(context, R.anim.notification_out);

        if (!failLayoutStatus) {
            View failLayoutView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.fail_layout, null);

            final RelativeLayout failLayoutR = (RelativeLayout) failLayoutView.findViewById(R.id.again_try_layout);
            TypefacedButton againTry = (TypefacedButton) failLayoutView.findViewById(R.id.again_try);

            // Each call with failLayoutStatus false adds another panel to the container.
            failLayout.addView(failLayoutView);
            failLayoutView.setVisibility(View.VISIBLE);
            failLayoutView.startAnimation(fade_in);

            againTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    failLayoutR.startAnimation(fade_out);
                    fade_out.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // GONE is set only once the fade-out ends, so the panel stays in the
                            // layout while it fades.
                            failLayoutR.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    // The delegate is called at once, before the fade-out has finished.
                    delegate.ClickedTryAgain(failLayoutR);
                }
            });
        } else {
            // A null panel makes this branch do nothing.
            if (infailLayoutR != null) {
                infailLayoutR.setVisibility(View.VISIBLE);
                infailLayoutR.startAnimation(fade_in);
            }
        }
    }
}
