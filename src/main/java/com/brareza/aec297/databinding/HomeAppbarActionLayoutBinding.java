/*
 * Binds home_appbar_action_layout, a LinearLayout root with a basket ImageView, a cart badge
 * FrameLayout and its text, and four ImageButtons for the instagram, phone, search and whatsapp
 * actions. Both inflate overloads end in bind, which looks up all seven children in declaration
 * order and builds the binding only after every lookup succeeds. A missing child stops the search
 * at once and its resource name is thrown in a NullPointerException. The instance then gives typed
 * access to each view through its final fields, with getRoot returning the outer LinearLayout.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class HomeAppbarActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, not an ImageButton like the other action fields, so the layout's view under
   * basketBtnAction must be of that class.
   */
  @NonNull
  public final ImageView basketBtnAction;

  @NonNull
  public final FrameLayout cartBadge;

  /**
   * Found by its own id anywhere below the root, not searched inside cartBadge.
   */
  @NonNull
  public final TypefacedTextView cartBadgeText;

  @NonNull
  public final ImageButton instagramBtnAction;

  @NonNull
  public final ImageButton phoneBtnAction;

  @NonNull
  public final ImageButton searchBtnAction;

  @NonNull
  public final ImageButton whatsappBtnAction;

  private HomeAppbarActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView basketBtnAction, @NonNull FrameLayout cartBadge,
      @NonNull TypefacedTextView cartBadgeText, @NonNull ImageButton instagramBtnAction,
      @NonNull ImageButton phoneBtnAction, @NonNull ImageButton searchBtnAction,
      @NonNull ImageButton whatsappBtnAction) {
    this.rootView = rootView;
    this.basketBtnAction = basketBtnAction;
    this.cartBadge = cartBadge;
    this.cartBadgeText = cartBadgeText;
    this.instagramBtnAction = instagramBtnAction;
    this.phoneBtnAction = phoneBtnAction;
    this.searchBtnAction = searchBtnAction;
    this.whatsappBtnAction = whatsappBtnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAppbarActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAppbarActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater so it returns the layout's root; the later
    // addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_appbar_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAppbarActionLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Seven lookups in a row; id is overwritten before each, so at a break it names exactly the
    // failed view, e.g. phoneBtnAction if the first four were found and that one was not.
    missingId: {
      id = R.id.basketBtnAction;
      ImageView basketBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (basketBtnAction == null) {
        break missingId;
      }

      id = R.id.cart_badge;
      FrameLayout cartBadge = ViewBindings.findChildViewById(rootView, id);
      if (cartBadge == null) {
        break missingId;
      }

      id = R.id.cart_badge_text;
      TypefacedTextView cartBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (cartBadgeText == null) {
        break missingId;
      }

      id = R.id.instagramBtnAction;
      ImageButton instagramBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (instagramBtnAction == null) {
        break missingId;
      }

      id = R.id.phoneBtnAction;
      ImageButton phoneBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtnAction == null) {
        break missingId;
      }

      id = R.id.searchBtnAction;
      ImageButton searchBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnAction == null) {
        break missingId;
      }

      id = R.id.whatsappBtnAction;
      ImageButton whatsappBtnAction = ViewBindings.findChildViewById(rootView, id);
      if (whatsappBtnAction == null) {
        break missingId;
      }

      // Every field is non-null here; the root cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new HomeAppbarActionLayoutBinding((LinearLayout) rootView, basketBtnAction, cartBadge,
          cartBadgeText, instagramBtnAction, phoneBtnAction, searchBtnAction, whatsappBtnAction);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
