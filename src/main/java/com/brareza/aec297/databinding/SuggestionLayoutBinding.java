/*
 * Wraps the view tree of the suggestion_layout resource in one object. inflate creates that tree
 * without a parent, adds it to the given parent if asked, then hands it to bind. bind looks up
 * each required child by id and stores it in a final field. If any child is missing, bind throws a
 * NullPointerException naming that id, so a finished binding never holds a null view. The root
 * RelativeLayout is not looked up but cast, and it fills two fields.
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
import com.brareza.aec297.customviews.TypefacedButton;

/**
 * Inflates and binds suggestion box.
 */
public final class SuggestionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefacedButton dontWantButton;

  @NonNull
  public final LinearLayout firstStage;

  @NonNull
  public final TypefacedButton noBadButton;

  @NonNull
  public final LinearLayout noStage;

  @NonNull
  public final TypefacedButton noStageNotnowButton;

  @NonNull
  public final TypefacedButton noStageYesButton;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout suggestionLayout;

  @NonNull
  public final View topShadow;

  @NonNull
  public final TypefacedButton yesButton;

  @NonNull
  public final TypefacedButton yesGoodButton;

  @NonNull
  public final LinearLayout yesStage;

  /**
   * Private, so the only way to get an instance is through bind, and only after every lookup in
   * bind has succeeded.
   */
  private SuggestionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefacedButton dontWantButton, @NonNull LinearLayout firstStage,
      @NonNull TypefacedButton noBadButton, @NonNull LinearLayout noStage,
      @NonNull TypefacedButton noStageNotnowButton, @NonNull TypefacedButton noStageYesButton,
      @NonNull RelativeLayout suggestionLayout, @NonNull View topShadow,
      @NonNull TypefacedButton yesButton, @NonNull TypefacedButton yesGoodButton,
      @NonNull LinearLayout yesStage) {
    this.rootView = rootView;
    this.dontWantButton = dontWantButton;
    this.firstStage = firstStage;
    this.noBadButton = noBadButton;
    this.noStage = noStage;
    this.noStageNotnowButton = noStageNotnowButton;
    this.noStageYesButton = noStageYesButton;
    this.suggestionLayout = suggestionLayout;
    this.topShadow = topShadow;
    this.yesButton = yesButton;
    this.yesGoodButton = yesGoodButton;
    this.yesStage = yesStage;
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
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to some parent.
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
  public static SuggestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always passes false so that inflate returns the inflated root rather than the parent, while
    // root still supplies LayoutParams; the view is attached by hand below instead.
    View rootView = inflater.inflate(R.layout.suggestion_layout, root, false);
    if (attachToRoot) {
      // Needs a non-null root whenever attachToRoot is true, or this call throws a
      // NullPointerException.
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
  public static SuggestionLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup most recently tried, so after a break it names exactly the view
    // that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only the path where
    // all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.dont_want_button;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails here with a ClassCastException.
      TypefacedButton dontWantButton = ViewBindings.findChildViewById(rootView, id);
      if (dontWantButton == null) {
        break missingId;
      }

      id = R.id.first_stage;
      LinearLayout firstStage = ViewBindings.findChildViewById(rootView, id);
      if (firstStage == null) {
        break missingId;
      }

      id = R.id.no_bad_button;
      TypefacedButton noBadButton = ViewBindings.findChildViewById(rootView, id);
      if (noBadButton == null) {
        break missingId;
      }

      id = R.id.no_stage;
      LinearLayout noStage = ViewBindings.findChildViewById(rootView, id);
      if (noStage == null) {
        break missingId;
      }

      id = R.id.no_stage_notnow_button;
      TypefacedButton noStageNotnowButton = ViewBindings.findChildViewById(rootView, id);
      if (noStageNotnowButton == null) {
        break missingId;
      }

      id = R.id.no_stage_yes_button;
      TypefacedButton noStageYesButton = ViewBindings.findChildViewById(rootView, id);
      if (noStageYesButton == null) {
        break missingId;
      }

      // Cast directly without a lookup, so a root that is not a RelativeLayout fails with a
      // ClassCastException instead of the missing-view error.
      RelativeLayout suggestionLayout = (RelativeLayout) rootView;

      id = R.id.top_shadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = R.id.yes_button;
      TypefacedButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.yes_good_button;
      TypefacedButton yesGoodButton = ViewBindings.findChildViewById(rootView, id);
      if (yesGoodButton == null) {
        break missingId;
      }

      id = R.id.yes_stage;
      LinearLayout yesStage = ViewBindings.findChildViewById(rootView, id);
      if (yesStage == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as
      // suggestionLayout.
      return new SuggestionLayoutBinding((RelativeLayout) rootView, dontWantButton, firstStage,
          noBadButton, noStage, noStageNotnowButton, noStageYesButton, suggestionLayout, topShadow,
          yesButton, yesGoodButton, yesStage);
    }
    // getResourceName gives the full package:type/entry form, so a missing top_shadow produces a
    // message ending in id/top_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
