/*
 * Binds the content_cart2 layout: a RecyclerView, two text views, two progress indicators, a
 * button with a RelativeLayout box, and a plain View, all under a RelativeLayout root. Either
 * inflate overload inflates the layout, optionally attaches it, and passes the root to bind. bind
 * is the only path to the private constructor. It looks up eight children by id in a fixed order
 * and throws, naming the first one absent. The root is exposed only through getRoot().
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentCart2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView basketRecyclerView;

  @NonNull
  public final TypefacedTextView emptyText;

  @NonNull
  public final TypefacedTextView priceText;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final TypefacedButton registerOrder;

  @NonNull
  public final RelativeLayout registerOrderBox;

  /**
   * A second progress indicator with its own id, looked up separately from progressView.
   */
  @NonNull
  public final CircularProgressView shippingProgressView;

  /**
   * Typed as plain View, so any view class placed at top_shadow satisfies the lookup.
   */
  @NonNull
  public final View topShadow;

  /**
   * Private; every argument reaching it has passed a null check in bind.
   */
  private ContentCart2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView basketRecyclerView, @NonNull TypefacedTextView emptyText,
      @NonNull TypefacedTextView priceText, @NonNull CircularProgressView progressView,
      @NonNull TypefacedButton registerOrder, @NonNull RelativeLayout registerOrderBox,
      @NonNull CircularProgressView shippingProgressView, @NonNull View topShadow) {
    this.rootView = rootView;
    this.basketRecyclerView = basketRecyclerView;
    this.emptyText = emptyText;
    this.priceText = priceText;
    this.progressView = progressView;
    this.registerOrder = registerOrder;
    this.registerOrderBox = registerOrderBox;
    this.shippingProgressView = shippingProgressView;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCart2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the result is a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root itself. Attaching is then done by
    // hand, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.content_cart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCart2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Because id is reassigned just before each lookup, a break leaves it on the child that
    // failed. For example, with price_text and top_shadow both absent, the message names
    // price_text, the earlier of the two.
    missingId: {
      id = R.id.basket_recycler_view;
      RecyclerView basketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (basketRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TypefacedTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TypefacedTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.register_order;
      TypefacedButton registerOrder = ViewBindings.findChildViewById(rootView, id);
      if (registerOrder == null) {
        break missingId;
      }

      id = R.id.register_order_box;
      RelativeLayout registerOrderBox = ViewBindings.findChildViewById(rootView, id);
      if (registerOrderBox == null) {
        break missingId;
      }

      id = R.id.shipping_progress_view;
      CircularProgressView shippingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (shippingProgressView == null) {
        break missingId;
      }

      id = R.id.top_shadow;
      // Checked last, so a missing top_shadow is reported only when all seven children before it
      // exist.
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // No earlier step casts the root, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all eight lookups succeed.
      return new ContentCart2Binding((RelativeLayout) rootView, basketRecyclerView, emptyText,
          priceText, progressView, registerOrder, registerOrderBox, shippingProgressView,
          topShadow);
    }
    // The failed int id becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
