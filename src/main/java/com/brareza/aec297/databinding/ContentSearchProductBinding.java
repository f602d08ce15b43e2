/*
 * Wraps an inflated search-screen layout in an object whose final fields hold its eleven child
 * views, so callers can reach them without repeated lookups. Both inflate overloads build the view
 * tree from one layout resource and hand it to bind, which is the only place views are looked up.
 * A constructed binding therefore always has every field set. bind checks the views in a fixed
 * order, stops at the first absent one and reports that id by name. The root must be a
 * RelativeLayout, because bind casts it and getRoot returns it with that type.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;

public final class ContentSearchProductBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final EditText searchInSite;

  @NonNull
  public final LinearLayout searchPanel;

  @NonNull
  public final View shadow;

  @NonNull
  public final ImageView voiceButton;

  private ContentSearchProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView historySearchRv,
      @NonNull RecyclerView liveBrandsRv, @NonNull RecyclerView livePagesRv,
      @NonNull ListView liveProductsList, @NonNull LinearLayout liveResultLayout,
      @NonNull ImageView searchBarcode, @NonNull EditText searchInSite,
      @NonNull LinearLayout searchPanel, @NonNull View shadow, @NonNull ImageView voiceButton) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the parent supply layout params for the root.
    // The attach step is done separately below, so that bind receives the layout root and not the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.content_search_product, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSearchProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so after a break id still names the view that was
      // not found. For example, if back_button is found but history_search_rv is not, the message
      // names history_search_rv.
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

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ContentSearchProductBinding((RelativeLayout) rootView, backButton, historySearchRv,
          liveBrandsRv, livePagesRv, liveProductsList, liveResultLayout, searchBarcode, searchInSite,
          searchPanel, shadow, voiceButton);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
