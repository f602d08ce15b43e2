/*
 * Binds fragment_search, a FrameLayout screen with a search panel holding back, voice and barcode
 * image views and an editable search field, plus a shadow view. It also holds a history
 * RecyclerView and a live result area with brand and page RecyclerViews and a product ListView.
 * inflate builds the tree detached, attaches it on request and calls bind. bind checks eleven ids
 * in alphabetical order and either returns a binding with every view filled or throws an NPE
 * naming the first id it could not find.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView historySearchRv;

  @NonNull
  public final RecyclerView liveBrandsRv;

  @NonNull
  public final RecyclerView livePagesRv;

  @NonNull
  public final ListView liveProductsList;

  @NonNull
  public final LinearLayout liveResultLayout;

  @NonNull
  public final ImageView searchBarcode;

  /**
   * Here search_in_site is an EditText, while FragmentHome2Binding binds the same id as a
   * TypefacedTextView. The id alone does not fix the view class, so each binding's field type must
   * match the view in its own layout.
   */
  @NonNull
  public final EditText searchInSite;

  @NonNull
  public final LinearLayout searchPanel;

  /**
   * shadow is kept as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView voiceButton;

  private FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView historySearchRv, @NonNull RecyclerView liveBrandsRv,
      @NonNull RecyclerView livePagesRv, @NonNull ListView liveProductsList,
      @NonNull LinearLayout liveResultLayout, @NonNull ImageView searchBarcode,
      @NonNull EditText searchInSite, @NonNull LinearLayout searchPanel, @NonNull View shadow,
      @NonNull ImageView voiceButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.historySearchRv = historySearchRv;
    this.liveBrandsRv = liveBrandsRv;
    this.livePagesRv = livePagesRv;
    this.liveProductsList = liveProductsList;
    this.liveResultLayout = liveResultLayout;
    this.searchBarcode = searchBarcode;
    this.searchInSite = searchInSite;
    this.searchPanel = searchPanel;
    this.shadow = shadow;
    this.voiceButton = voiceButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout parameters for
    // that parent without adding it. addView then attaches the root only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both back_button and
      // voice_button were absent, only back_button would be reported.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.history_search_rv;
      RecyclerView historySearchRv = ViewBindings.findChildViewById(rootView, id);
      if (historySearchRv == null) {
        break missingId;
      }

      id = R.id.live_brands_rv;
      RecyclerView liveBrandsRv = ViewBindings.findChildViewById(rootView, id);
      if (liveBrandsRv == null) {
        break missingId;
      }

      id = R.id.live_pages_rv;
      RecyclerView livePagesRv = ViewBindings.findChildViewById(rootView, id);
      if (livePagesRv == null) {
        break missingId;
      }

      id = R.id.live_products_list;
      ListView liveProductsList = ViewBindings.findChildViewById(rootView, id);
      if (liveProductsList == null) {
        break missingId;
      }

      id = R.id.live_result_layout;
      LinearLayout liveResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveResultLayout == null) {
        break missingId;
      }

      id = R.id.search_barcode;
      ImageView searchBarcode = ViewBindings.findChildViewById(rootView, id);
      if (searchBarcode == null) {
        break missingId;
      }

      id = R.id.search_in_site;
      EditText searchInSite = ViewBindings.findChildViewById(rootView, id);
      if (searchInSite == null) {
        break missingId;
      }

      id = R.id.search_panel;
      LinearLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.voice_button;
      ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups return non-null. The root must be a
      // FrameLayout, or the cast throws.
      return new FragmentSearchBinding((FrameLayout) rootView, backButton, historySearchRv,
          liveBrandsRv, livePagesRv, liveProductsList, liveResultLayout, searchBarcode,
          searchInSite, searchPanel, shadow, voiceButton);
    }
    // id still holds the failing lookup's resource id here, and concat appends its full resource
    // name to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
