/*
 * Wraps the content_wallet_transactions layout with a ConstraintLayout root, a RecyclerView and
 * two CircularProgressView children. inflate creates the tree and passes it to bind, which finds
 * progress_view, scroll_progress and transaction_recycler_view in that order below the root. If
 * any of them is absent, bind throws NullPointerException naming the first one missing, so every
 * field of a returned binding is set.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.R;

public final class ContentWalletTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * progressView and scrollProgress have the same type but come from the distinct IDs
   * progress_view and scroll_progress, so each one is looked up separately and either one missing
   * makes bind fail.
   */
  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final CircularProgressView scrollProgress;

  /**
   * This binding sets neither an adapter nor a layout manager on the RecyclerView; it only exposes
   * the view.
   */
  @NonNull
  public final RecyclerView transactionRecyclerView;

  private ContentWalletTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView progressView, @NonNull CircularProgressView scrollProgress,
      @NonNull RecyclerView transactionRecyclerView) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.scrollProgress = scrollProgress;
    this.transactionRecyclerView = transactionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added afterwards only if requested, so the view handed
    // to bind is always the layout root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.content_wallet_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWalletTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.transaction_recycler_view;
      RecyclerView transactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ContentWalletTransactionsBinding((ConstraintLayout) rootView, progressView,
          scrollProgress, transactionRecyclerView);
    }
    // Example: if progress_view is found but scroll_progress is not, id holds
    // R.id.scroll_progress, and the message ends with a name of the form
    // package:id/scroll_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
