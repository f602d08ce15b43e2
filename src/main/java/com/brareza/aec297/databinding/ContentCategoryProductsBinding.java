/*
 * Binds the content_category_products layout: two RecyclerViews, two CardViews, two LinearLayouts,
 * two progress indicators, an ImageButton, an ImageView, two text views and a Switch under a
 * RelativeLayout root. Callers obtain a binding from bind, either directly or through the inflate
 * overloads, which inflate without attaching and then add the root to parent if asked. bind
 * requires all thirteen children. It stops at the first missing id and throws, naming it. The root
 * is reachable only through getRoot().
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentCategoryProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * The layout's ImageButton, typed as ImageButton rather than as the custom button class used
   * elsewhere in these bindings.
   */
  @NonNull
  public final ImageButton categoryViewButton;

  @NonNull
  public final LinearLayout commandButtons;

  @NonNull
  public final CardView commandButtonsCv;

  @NonNull
  public final TypefacedTextView nothingText;

  /**
   * progressView and scrollProgress are two distinct indicators under separate ids, and each is
   * looked up on its own.
   */
  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final CircularProgressView scrollProgress;

  /**
   * Typed as LinearLayout, so the layout's sort_button is a container rather than a Button
   * subclass.
   */
  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TypefacedTextView sortText;

  @NonNull
  public final CardView subPagesCv;

  @NonNull
  public final RecyclerView subPagesRv;

  /**
   * Typed as the platform Switch, so the view at switch_exist must be that class or a subclass of
   * it.
   */
  @NonNull
  public final Switch switchExist;

  /**
   * Private, so only bind constructs it, after checking all thirteen views for null.
   */
  private ContentCategoryProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull ImageButton categoryViewButton,
      @NonNull LinearLayout commandButtons, @NonNull CardView commandButtonsCv,
      @NonNull TypefacedTextView nothingText, @NonNull CircularProgressView progressView,
      @NonNull CircularProgressView scrollProgress, @NonNull LinearLayout sortButton,
      @NonNull ImageView sortIcon, @NonNull TypefacedTextView sortText,
      @NonNull CardView subPagesCv, @NonNull RecyclerView subPagesRv, @NonNull Switch switchExist) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryViewButton = categoryViewButton;
    this.commandButtons = commandButtons;
    this.commandButtonsCv = commandButtonsCv;
    this.nothingText = nothingText;
    this.progressView = progressView;
    this.scrollProgress = scrollProgress;
    this.sortButton = sortButton;
    this.sortIcon = sortIcon;
    this.sortText = sortText;
    this.subPagesCv = subPagesCv;
    this.subPagesRv = subPagesRv;
    this.switchExist = switchExist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCategoryProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCategoryProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root. Passing true would return
    // parent instead, and bind would then look for children in the wrong view.
    View root = inflater.inflate(R.layout.content_category_products, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCategoryProductsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each of the thirteen steps sets id, looks up the view and breaks on null, so id always names
    // the failing child. If sort_icon is absent, the eight steps before it pass and the message
    // names sort_icon; the four after it never run.
    missingId: {
      id = R.id.category_recycler_view;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.category_view_button;
      ImageButton categoryViewButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewButton == null) {
        break missingId;
      }

      id = R.id.command_buttons;
      LinearLayout commandButtons = ViewBindings.findChildViewById(rootView, id);
      if (commandButtons == null) {
        break missingId;
      }

      // The ids command_buttons and command_buttons_cv are separate entries, one bound to a
      // LinearLayout and one to a CardView.
      id = R.id.command_buttons_cv;
      CardView commandButtonsCv = ViewBindings.findChildViewById(rootView, id);
      if (commandButtonsCv == null) {
        break missingId;
      }

      id = R.id.nothing_text;
      TypefacedTextView nothingText = ViewBindings.findChildViewById(rootView, id);
      if (nothingText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scroll_progress;
      CircularProgressView scrollProgress = ViewBindings.findChildViewById(rootView, id);
      if (scrollProgress == null) {
        break missingId;
      }

      id = R.id.sort_button;
      LinearLayout sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TypefacedTextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The ids sub_pages_cv and sub_pages_rv are separate entries, one a CardView and one a
      // RecyclerView.
      id = R.id.sub_pages_cv;
      CardView subPagesCv = ViewBindings.findChildViewById(rootView, id);
      if (subPagesCv == null) {
        break missingId;
      }

      id = R.id.sub_pages_rv;
      RecyclerView subPagesRv = ViewBindings.findChildViewById(rootView, id);
      if (subPagesRv == null) {
        break missingId;
      }

      id = R.id.switch_exist;
      Switch switchExist = ViewBindings.findChildViewById(rootView, id);
      if (switchExist == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after every lookup has passed, not the missing-view exception.
      return new ContentCategoryProductsBinding((RelativeLayout) rootView, categoryRecyclerView,
          categoryViewButton, commandButtons, commandButtonsCv, nothingText, progressView,
          scrollProgress, sortButton, sortIcon, sortText, subPagesCv, subPagesRv, switchExist);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
