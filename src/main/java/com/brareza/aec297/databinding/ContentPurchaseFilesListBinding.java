/*
 * Binds a layout holding a TypefacedTextView named nothingText, a CircularProgressView and a
 * RecyclerView under a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * looks the three children up by id and throws, naming the first missing one, if any lookup
 * returns null.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class ContentPurchaseFilesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentPurchaseProductList;

  @NonNull
  public final TypefacedTextView nothingText;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView purchaseFilesListRv;

  private ContentPurchaseFilesListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentPurchaseProductList, @NonNull TypefacedTextView nothingText,
      @NonNull CircularProgressView progressView, @NonNull RecyclerView purchaseFilesListRv) {
    this.rootView = rootView;
    this.contentPurchaseProductList = contentPurchaseProductList;
    this.nothingText = nothingText;
    this.progressView = progressView;
    this.purchaseFilesListRv = purchaseFilesListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPurchaseFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPurchaseFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only supplies layout params, and attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_purchase_files_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPurchaseFilesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for this one: the root view is reused, so it can never be the missing
      // view, and a root that is not a RelativeLayout throws ClassCastException here before any
      // child is checked.
      RelativeLayout contentPurchaseProductList = (RelativeLayout) rootView;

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

      id = R.id.purchase_files_list_rv;
      RecyclerView purchaseFilesListRv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseFilesListRv == null) {
        break missingId;
      }

      return new ContentPurchaseFilesListBinding((RelativeLayout) rootView,
          contentPurchaseProductList, nothingText, progressView, purchaseFilesListRv);
    }
    // Example: if nothing_text is found but progress_view is not, id still holds
    // R.id.progress_view and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
