package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * Inflates and binds sub-pages inside page holder.
 */
public final class SubPagesHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefacedTextView itemText;

  @NonNull
  public final LinearLayout subItemsLayout;

  private SubPagesHolderBinding(@NonNull LinearLayout rootView, @NonNull TypefacedTextView itemText,
      @NonNull LinearLayout subItemsLayout) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.subItemsLayout = subItemsLayout;
  }

  /**
   * Gets root view instance.
   *
   * @return View instance of XML root tag.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates corresponding layout and returns related binding class.
   *
   * @param inflater LayoutInflater service to inflate XMLs.
   * @return Binding class.
   */
  @NonNull
  public static SubPagesHolderBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static SubPagesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null for addView.
    View rootView = inflater.inflate(R.layout.sub_pages_holder, root, false);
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
  public static SubPagesHolderBinding bind(@NonNull View rootView) {
    int id;
    // Only item_text is looked up; the sub-items container is the root itself.
    missingId: {
      id = R.id.item_text;
      TypefacedTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // subItemsLayout and rootView are one object, so adding children to subItemsLayout adds them
      // directly under the root.
      LinearLayout subItemsLayout = (LinearLayout) rootView;

      return new SubPagesHolderBinding((LinearLayout) rootView, itemText, subItemsLayout);
    }
    // The only id that can be reported here is item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
