/*
 * Holds the views of the R.layout.animation_bn_layout layout: a ConstraintLayout root, a view
 * named selectBgView and four tabs, each made of a LinearLayout, an ImageView and a TextView.
 * inflate creates the hierarchy and hands its root to bind, which resolves all fourteen child ids
 * in a fixed order. bind either builds the binding or throws a NullPointerException naming the
 * first id it could not find. The fields are final and set once in the private constructor, so a
 * binding always points at the views it was bound to.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class AnimationBnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView; bind assigns the root to both rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout navigation;

  @NonNull
  public final View selectBgView;

  /**
   * Each tab is three separate fields found by separate ids, so bind does not check that tab1Image
   * or tab1Text actually sit inside tab1.
   */
  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final ImageView tab1Image;

  @NonNull
  public final TextView tab1Text;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final ImageView tab2Image;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final ImageView tab3Image;

  @NonNull
  public final TextView tab3Text;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final ImageView tab4Image;

  @NonNull
  public final TextView tab4Text;

  /**
   * Private; reached only from bind once all fourteen lookups have returned non-null views.
   */
  private AnimationBnLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout navigation, @NonNull View selectBgView,
      @NonNull LinearLayout tab1, @NonNull ImageView tab1Image, @NonNull TextView tab1Text,
      @NonNull LinearLayout tab2, @NonNull ImageView tab2Image, @NonNull TextView tab2Text,
      @NonNull LinearLayout tab3, @NonNull ImageView tab3Image, @NonNull TextView tab3Text,
      @NonNull LinearLayout tab4, @NonNull ImageView tab4Image, @NonNull TextView tab4Text) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.selectBgView = selectBgView;
    this.tab1 = tab1;
    this.tab1Image = tab1Image;
    this.tab1Text = tab1Text;
    this.tab2 = tab2;
    this.tab2Image = tab2Image;
    this.tab2Text = tab2Text;
    this.tab3 = tab3;
    this.tab3Image = tab3Image;
    this.tab3Text = tab3Text;
    this.tab4 = tab4;
    this.tab4Image = tab4Image;
    this.tab4Text = tab4Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationBnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationBnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent; the parent is
    // passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.animation_bn_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationBnLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout navigation = (ConstraintLayout) rootView;

      // Lookups go from select_bg_view to tab4_text; with several ids absent, the exception names
      // the earliest one in this sequence, e.g. tab2 before tab3_image.
      id = R.id.select_bg_view;
      View selectBgView = ViewBindings.findChildViewById(rootView, id);
      if (selectBgView == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab1_image;
      ImageView tab1Image = ViewBindings.findChildViewById(rootView, id);
      if (tab1Image == null) {
        break missingId;
      }

      id = R.id.tab1_text;
      TextView tab1Text = ViewBindings.findChildViewById(rootView, id);
      if (tab1Text == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab2_image;
      ImageView tab2Image = ViewBindings.findChildViewById(rootView, id);
      if (tab2Image == null) {
        break missingId;
      }

      id = R.id.tab2_text;
      TextView tab2Text = ViewBindings.findChildViewById(rootView, id);
      if (tab2Text == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab3_image;
      ImageView tab3Image = ViewBindings.findChildViewById(rootView, id);
      if (tab3Image == null) {
        break missingId;
      }

      id = R.id.tab3_text;
      TextView tab3Text = ViewBindings.findChildViewById(rootView, id);
      if (tab3Text == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab4_image;
      ImageView tab4Image = ViewBindings.findChildViewById(rootView, id);
      if (tab4Image == null) {
        break missingId;
      }

      id = R.id.tab4_text;
      TextView tab4Text = ViewBindings.findChildViewById(rootView, id);
      if (tab4Text == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, as rootView and
      // as navigation.
      return new AnimationBnLayoutBinding((ConstraintLayout) rootView, navigation, selectBgView,
          tab1, tab1Image, tab1Text, tab2, tab2Image, tab2Text, tab3, tab3Image, tab3Text, tab4,
          tab4Image, tab4Text);
    }
    // id holds the last id tried, the one that was not found, and is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
