/*
 * Binds the menu_dropdown_items layout: a LinearLayout root containing icon and items
 * LinearLayouts, a RelativeLayout title area and a title text view. inflate leads to bind, which
 * looks up four children in a fixed order and throws on the first one missing. menuDropdownItems
 * is not looked up; it is the root, so it and getRoot return the same view. The fields are final
 * and set only once, in the private constructor.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class MenuDropdownItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  /**
   * Refers to the root LinearLayout, not a child of it.
   */
  @NonNull
  public final LinearLayout menuDropdownItems;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TypefacedTextView titleText;

  private MenuDropdownItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconLayout, @NonNull LinearLayout itemsLayout,
      @NonNull LinearLayout menuDropdownItems, @NonNull RelativeLayout titleLayout,
      @NonNull TypefacedTextView titleText) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.itemsLayout = itemsLayout;
    this.menuDropdownItems = menuDropdownItems;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDropdownItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDropdownItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and only on request; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.menu_dropdown_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDropdownItemsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The order is icon_layout, items_layout, title_layout, title_text; if items_layout and
    // title_text are both missing, the message names items_layout.
    missingId: {
      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.items_layout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      // Skips the lookup and keeps id unchanged; a root of another type throws ClassCastException
      // here, before title_layout is checked.
      LinearLayout menuDropdownItems = (LinearLayout) rootView;

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MenuDropdownItemsBinding((LinearLayout) rootView, iconLayout, itemsLayout,
          menuDropdownItems, titleLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
