/*
 * Wraps the score_layout tree, a CardView root holding a RelativeLayout found by the payment_score
 * id. Both inflate overloads inflate the layout and pass the root to bind. bind can also take an
 * existing tree and throws if that child is absent.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class ScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout paymentScore;

  private ScoreLayoutBinding(@NonNull CardView rootView, @NonNull RelativeLayout paymentScore) {
    this.rootView = rootView;
    this.paymentScore = paymentScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.score_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is only one lookup, so a break always leaves id equal to R.id.payment_score and the
    // message names that resource.
    missingId: {
      id = R.id.payment_score;
      RelativeLayout paymentScore = ViewBindings.findChildViewById(rootView, id);
      if (paymentScore == null) {
        break missingId;
      }

      // The CardView cast is done only after the child is found, so a root of another type fails
      // here with ClassCastException.
      return new ScoreLayoutBinding((CardView) rootView, paymentScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
