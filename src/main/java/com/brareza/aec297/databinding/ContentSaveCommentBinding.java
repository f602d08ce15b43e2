/*
 * Binds a form laid out in a ScrollView: TypefacedTextView fields comment, commentTitle, email,
 * name and headerText, TypefacedEditText fields with a Value suffix, and the btnSaveComment
 * button. Both inflate overloads end in bind, which finds the ten children by id in a fixed order.
 * It builds the binding only when all ten are present; otherwise it throws, naming the first id
 * not found.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedEditText;
import com.brareza.aec297.customviews.TypefacedTextView;

/**
 * A view binding class for the layout file `content_save_comment.xml`.
 * */
public final class ContentSaveCommentBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ScrollView; a layout with another top element
   * fails that cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypefacedButton btnSaveComment;

  @NonNull
  public final TypefacedTextView comment;

  @NonNull
  public final TypefacedTextView commentTitle;

  @NonNull
  public final TypefacedEditText commentTitleValue;

  @NonNull
  public final TypefacedEditText commentValue;

  /**
   * Here email is a TypefacedTextView, not an edit field; the editable counterpart is emailValue.
   * The same split holds for name and nameValue, comment and commentValue, and commentTitle and
   * commentTitleValue.
   */
  @NonNull
  public final TypefacedTextView email;

  @NonNull
  public final TypefacedEditText emailValue;

  @NonNull
  public final TypefacedTextView headerText;

  @NonNull
  public final TypefacedTextView name;

  @NonNull
  public final TypefacedEditText nameValue;

  private ContentSaveCommentBinding(@NonNull ScrollView rootView,
      @NonNull TypefacedButton btnSaveComment, @NonNull TypefacedTextView comment,
      @NonNull TypefacedTextView commentTitle, @NonNull TypefacedEditText commentTitleValue,
      @NonNull TypefacedEditText commentValue, @NonNull TypefacedTextView email,
      @NonNull TypefacedEditText emailValue, @NonNull TypefacedTextView headerText,
      @NonNull TypefacedTextView name, @NonNull TypefacedEditText nameValue) {
    this.rootView = rootView;
    this.btnSaveComment = btnSaveComment;
    this.comment = comment;
    this.commentTitle = commentTitle;
    this.commentTitleValue = commentTitleValue;
    this.commentValue = commentValue;
    this.email = email;
    this.emailValue = emailValue;
    this.headerText = headerText;
    this.name = name;
    this.nameValue = nameValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSaveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSaveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params, and attachToParent true with a
    // null parent throws NullPointerException at addView. If bind then throws, the root stays in
    // parent.
    View root = inflater.inflate(R.layout.content_save_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSaveCommentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so it holds the failing id when the labeled block is left
    // early.
    int id;
    missingId: {
      id = R.id.btnSaveComment;
      // findChildViewById returns null when no view below rootView has this id, which triggers the
      // break; a view with the id but another class fails the cast with ClassCastException
      // instead.
      TypefacedButton btnSaveComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveComment == null) {
        break missingId;
      }

      id = R.id.comment;
      TypefacedTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TypefacedTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.comment_title_value;
      TypefacedEditText commentTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleValue == null) {
        break missingId;
      }

      id = R.id.comment_value;
      TypefacedEditText commentValue = ViewBindings.findChildViewById(rootView, id);
      if (commentValue == null) {
        break missingId;
      }

      id = R.id.email;
      TypefacedTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_value;
      TypefacedEditText emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.header_text;
      TypefacedTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.name;
      TypefacedTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_value;
      TypefacedEditText nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the ScrollView cast runs last, so a wrong
      // root type shows up only after the children were found.
      return new ContentSaveCommentBinding((ScrollView) rootView, btnSaveComment, comment,
          commentTitle, commentTitleValue, commentValue, email, emailValue, headerText, name,
          nameValue);
    }
    // Example: with btnSaveComment and comment present but comment_title absent, id holds
    // R.id.comment_title and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
