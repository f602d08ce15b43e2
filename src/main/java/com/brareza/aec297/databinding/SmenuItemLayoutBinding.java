package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * Inflates and binds Sidemenu items.
 */
public final class SmenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TypefacedTextView basketCounter;

  @NonNull
  public final RelativeLayout counterLayout;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final SVGImageView itemIcon;

  @NonNull
  public final TypefacedTextView itemTitle;

  @NonNull
  public final ImageView vectorIcon;

  private SmenuItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TypefacedTextView basketCounter, @NonNull RelativeLayout counterLayout,
      @NonNull RelativeLayout item, @NonNull SVGImageView itemIcon,
      @NonNull TypefacedTextView itemTitle, @NonNull ImageView vectorIcon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.basketCounter = basketCounter;
    this.counterLayout = counterLayout;
    this.item = item;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.vectorIcon = vectorIcon;
  }

  /**
   * Gets root view instance.
   *
   * @return View instance of XML root tag.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @return Binding class.
   */
  @NonNull
  public static SmenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @param root Root view or one of its parents to associate views with.
   * @param attachToRoot True to attach inflated view to provided root.
   * @return Binding class.
   */
  @NonNull
  public static SmenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null, or addView throws a NullPointerException.
    View rootView = inflater.inflate(R.layout.smenu_item_layout, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds existing views to corresponding binding class.
   *
   * @param rootView Root view used to find child view by ID.
   * @return Binding class.
   */
  @NonNull
  public static SmenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six children are checked in order; the first one that is absent ends the block, and id then
    // names it.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.basketCounter;
      TypefacedTextView basketCounter = ViewBindings.findChildViewById(rootView, id);
      if (basketCounter == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      RelativeLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      // item is the root itself, so the later cast at the return produces the same object and item
      // equals getRoot().
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.itemIcon;
      SVGImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TypefacedTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.vectorIcon;
      ImageView vectorIcon = ViewBindings.findChildViewById(rootView, id);
      if (vectorIcon == null) {
        break missingId;
      }

      // Construction happens only after all six lookups have succeeded, so no field of the binding
      // is ever null.
      return new SmenuItemLayoutBinding((RelativeLayout) rootView, arrowIcon, basketCounter,
          counterLayout, item, itemIcon, itemTitle, vectorIcon);
    }
    // The resource name of the first missing id goes into the message; the NullPointerException
    // type is kept so callers see a null-view failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
