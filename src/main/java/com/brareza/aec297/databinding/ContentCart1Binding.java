/*
 * Binds the content_cart1 layout: a RecyclerView, two text views, two progress indicators, a
 * button with a RelativeLayout box, and a plain View, all under a RelativeLayout root. Instances
 * come only from bind, reached directly or through either inflate overload. bind succeeds only if
 * all eight children are found by id, and otherwise throws, naming the first id it could not find.
 * The root has no named field of its own and is reached only through getRoot().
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

public final class ContentCart1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView basketRecyclerView;

  /**
   * Typed as plain View, so any view class placed at border_top satisfies the lookup.
   */
  @NonNull
  public final View borderTop;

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
   * A second progress indicator with its own id, separate from progressView; the two are looked up
   * independently.
   */
  @NonNull
  public final CircularProgressView shippingProgressView;

  /**
   * Private; bind is the only caller, and it passes nothing it has not checked for null.
   */
  private ContentCart1Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView basketRecyclerView, @NonNull View borderTop,
      @NonNull TypefacedTextView emptyText, @NonNull TypefacedTextView priceText,
      @NonNull CircularProgressView progressView, @NonNull TypefacedButton registerOrder,
      @NonNull RelativeLayout registerOrderBox,
      @NonNull CircularProgressView shippingProgressView) {
    this.rootView = rootView;
    this.basketRecyclerView = basketRecyclerView;
    this.borderTop = borderTop;
    this.emptyText = emptyText;
    this.priceText = priceText;
    this.progressView = progressView;
    this.registerOrder = registerOrder;
    this.registerOrderBox = registerOrderBox;
    this.shippingProgressView = shippingProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCart1Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root rather than parent. The
    // manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_cart1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCart1Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in the order written, and id is reassigned before each one. If register_order is
    // absent, the checks before it pass, id is left at register_order and the message names it;
    // later children are never looked up.
    missingId: {
      id = R.id.basket_recycler_view;
      RecyclerView basketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (basketRecyclerView == null) {
        break missingId;
      }

      id = R.id.border_top;
      // Any View type is accepted here, so the only way this step fails is a missing border_top
      // id.
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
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

      // The root is cast here with no earlier check, so a root that is not a RelativeLayout throws
      // ClassCastException only after all eight lookups have succeeded.
      return new ContentCart1Binding((RelativeLayout) rootView, basketRecyclerView, borderTop,
          emptyText, priceText, progressView, registerOrder, registerOrderBox,
          shippingProgressView);
    }
    // getResourceName maps the failed id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
