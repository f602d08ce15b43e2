/*
 * Binds the comment_row_layout layout, a RelativeLayout row, to thirteen typed views plus its
 * root. inflate builds the tree and hands the root to bind. bind looks up twelve children by id in
 * a fixed order and throws a NullPointerException naming the first one missing. commentParent is
 * not looked up; it is the root itself. Only a fully resolved set of views reaches the private
 * constructor, so every field is non-null afterwards.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class CommentRowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, as is the view field below, so the lookup accepts any widget under this
   * id without a narrower type.
   */
  @NonNull
  public final View borderTop;

  @NonNull
  public final Button btnDisLike;

  @NonNull
  public final Button btnLike;

  /**
   * This row's child container, found by the childs_layout id and required like every other
   * lookup.
   */
  @NonNull
  public final RelativeLayout childsLayout;

  @NonNull
  public final TypefacedTextView commentAuthor;

  @NonNull
  public final RelativeLayout commentBox;

  @NonNull
  public final TypefacedTextView commentDate;

  @NonNull
  public final RelativeLayout commentHeader;

  @NonNull
  public final ImageView commentLogo;

  @NonNull
  public final TypefacedTextView commentMessage;

  /**
   * Same object as rootView, because bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout commentParent;

  @NonNull
  public final TypefacedTextView countChilds;

  @NonNull
  public final View view;

  private CommentRowLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View borderTop,
      @NonNull Button btnDisLike, @NonNull Button btnLike, @NonNull RelativeLayout childsLayout,
      @NonNull TypefacedTextView commentAuthor, @NonNull RelativeLayout commentBox,
      @NonNull TypefacedTextView commentDate, @NonNull RelativeLayout commentHeader,
      @NonNull ImageView commentLogo, @NonNull TypefacedTextView commentMessage,
      @NonNull RelativeLayout commentParent, @NonNull TypefacedTextView countChilds,
      @NonNull View view) {
    this.rootView = rootView;
    this.borderTop = borderTop;
    this.btnDisLike = btnDisLike;
    this.btnLike = btnLike;
    this.childsLayout = childsLayout;
    this.commentAuthor = commentAuthor;
    this.commentBox = commentBox;
    this.commentDate = commentDate;
    this.commentHeader = commentHeader;
    this.commentLogo = commentLogo;
    this.commentMessage = commentMessage;
    this.commentParent = commentParent;
    this.countChilds = countChilds;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and never attaches; add getRoot() to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so parent only lends layout params. When attachToParent
    // is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentRowLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Order matters only for the error. With commentDate and count_childs both absent, commentDate
    // is reached first and reported, and count_childs is never searched.
    missingId: {
      id = R.id.border_top;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.btnDisLike;
      Button btnDisLike = ViewBindings.findChildViewById(rootView, id);
      if (btnDisLike == null) {
        break missingId;
      }

      id = R.id.btnLike;
      Button btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.childs_layout;
      RelativeLayout childsLayout = ViewBindings.findChildViewById(rootView, id);
      if (childsLayout == null) {
        break missingId;
      }

      id = R.id.commentAuthor;
      TypefacedTextView commentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthor == null) {
        break missingId;
      }

      id = R.id.comment_box;
      RelativeLayout commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.commentDate;
      TypefacedTextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.commentHeader;
      RelativeLayout commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.commentLogo;
      ImageView commentLogo = ViewBindings.findChildViewById(rootView, id);
      if (commentLogo == null) {
        break missingId;
      }

      id = R.id.commentMessage;
      TypefacedTextView commentMessage = ViewBindings.findChildViewById(rootView, id);
      if (commentMessage == null) {
        break missingId;
      }

      // The root doubles as commentParent, so there is no lookup or null check here. A root that
      // is not a RelativeLayout fails this cast with ClassCastException before any binding is
      // built.
      RelativeLayout commentParent = (RelativeLayout) rootView;

      id = R.id.count_childs;
      TypefacedTextView countChilds = ViewBindings.findChildViewById(rootView, id);
      if (countChilds == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This point is reached only after all twelve lookups returned non-null views, so every
      // constructor argument is filled.
      return new CommentRowLayoutBinding((RelativeLayout) rootView, borderTop, btnDisLike, btnLike,
          childsLayout, commentAuthor, commentBox, commentDate, commentHeader, commentLogo,
          commentMessage, commentParent, countChilds, view);
    }
    // Reached only through a break; id still holds the id of the failed lookup, which
    // getResourceName turns into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
