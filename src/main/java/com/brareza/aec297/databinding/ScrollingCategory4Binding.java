/*
 * Binds the scrolling_category4 tree: a RelativeLayout root, which is also categoryThumb, with a
 * LinearLayout content box, an SVGImageView and a title text view below it. The inflate overloads
 * create the tree and pass its root to bind, and bind can also wrap a tree made elsewhere. It
 * returns the binding only after all three children are found by id, and otherwise throws with the
 * first missing resource name.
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

import com.caverock.androidsvg.SVGImageView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ScrollingCategory4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned the cast root in bind, so it is the same RelativeLayout that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout categoryThumb;

  @NonNull
  public final LinearLayout categoryThumbContent;

  @NonNull
  public final SVGImageView thumbImage;

  @NonNull
  public final TypefacedTextView title;

  private ScrollingCategory4Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout categoryThumb, @NonNull LinearLayout categoryThumbContent,
      @NonNull SVGImageView thumbImage, @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.categoryThumb = categoryThumb;
    this.categoryThumbContent = categoryThumbContent;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollingCategory4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollingCategory4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; when attachToParent is true the root is added by
    // addView below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.scrolling_category4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollingCategory4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout categoryThumb = (RelativeLayout) rootView;

      // id is reassigned before each search, and the break jumps past the return to the throw.
      // There getResourceName turns the last assigned id, such as R.id.thumb_image when that
      // lookup fails, into the message.
      id = R.id.category_thumb_content;
      LinearLayout categoryThumbContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbContent == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      SVGImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScrollingCategory4Binding((RelativeLayout) rootView, categoryThumb,
          categoryThumbContent, thumbImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
