/*
 * Binds the grid_template1 layout: a LinearLayout root with two content containers, title and
 * subtitle texts and a TypefacedButton named fullList. inflate builds the view tree, and bind
 * resolves the five inner children in a fixed order, then reuses the root as widgetBox. The first
 * missing child stops the search and its resource name goes into a NullPointerException, so a
 * binding is never returned partly filled. Callers keep the instance and read its public final
 * fields.
 */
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
import com.brareza.aec297.customviews.TypefacedButton;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class GridTemplate1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentBox;

  @NonNull
  public final TypefacedButton fullList;

  @NonNull
  public final TypefacedTextView subtitleText;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final LinearLayout widgetBox;

  private GridTemplate1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout contentBox, @NonNull TypefacedButton fullList,
      @NonNull TypefacedTextView subtitleText, @NonNull TypefacedTextView titleText,
      @NonNull LinearLayout widgetBox) {
    this.rootView = rootView;
    this.content = content;
    this.contentBox = contentBox;
    this.fullList = fullList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.widgetBox = widgetBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTemplate1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTemplate1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root; with attachToParent true
    // it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_template1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTemplate1Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in declaration order and the first null wins; if both content and title_text
    // were absent, the message would name content only.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_box;
      LinearLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.full_list;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under full_list throws ClassCastException rather than breaking out.
      TypefacedButton fullList = ViewBindings.findChildViewById(rootView, id);
      if (fullList == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TypefacedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // widgetBox needs no lookup because it is the root; the cast still throws if the root is not
      // a LinearLayout.
      LinearLayout widgetBox = (LinearLayout) rootView;

      return new GridTemplate1Binding((LinearLayout) rootView, content, contentBox, fullList,
          subtitleText, titleText, widgetBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
