/*
 * Binds the address_list_item layout, a CardView root holding eleven required children: six text
 * views, two image buttons, one radio button, a RelativeLayout and a LinearLayout. inflate builds
 * the tree and calls bind, which resolves the children by id in a fixed order and constructs the
 * binding only when every one exists. The first absent id ends with a NullPointerException naming
 * it. The root card is exposed twice, through getRoot and as addressCardview.
 */
package com.brareza.aec297.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;

public final class AddressListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView instance as rootView; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final CardView addressCardview;

  @NonNull
  public final RelativeLayout addressManage;

  @NonNull
  public final TypefacedTextView addressText;

  @NonNull
  public final TypefacedTextView cityText;

  @NonNull
  public final ImageButton deleteAddress;

  @NonNull
  public final ImageButton editAddress;

  /**
   * The field name matches the id R.id.llAdressesPanel exactly, spelling included, and that id is
   * what bind looks up.
   */
  @NonNull
  public final LinearLayout llAdressesPanel;

  @NonNull
  public final TypefacedTextView mobileText;

  @NonNull
  public final TypefacedTextView postalcodeText;

  /**
   * receiverName is a RadioButton, while the text view with a similar name is receiverNameText.
   * The two are separate views with separate ids.
   */
  @NonNull
  public final RadioButton receiverName;

  @NonNull
  public final TypefacedTextView receiverNameText;

  @NonNull
  public final TypefacedTextView stateText;

  private AddressListItemBinding(@NonNull CardView rootView, @NonNull CardView addressCardview,
      @NonNull RelativeLayout addressManage, @NonNull TypefacedTextView addressText,
      @NonNull TypefacedTextView cityText, @NonNull ImageButton deleteAddress,
      @NonNull ImageButton editAddress, @NonNull LinearLayout llAdressesPanel,
      @NonNull TypefacedTextView mobileText, @NonNull TypefacedTextView postalcodeText,
      @NonNull RadioButton receiverName, @NonNull TypefacedTextView receiverNameText,
      @NonNull TypefacedTextView stateText) {
    this.rootView = rootView;
    this.addressCardview = addressCardview;
    this.addressManage = addressManage;
    this.addressText = addressText;
    this.cityText = cityText;
    this.deleteAddress = deleteAddress;
    this.editAddress = editAddress;
    this.llAdressesPanel = llAdressesPanel;
    this.mobileText = mobileText;
    this.postalcodeText = postalcodeText;
    this.receiverName = receiverName;
    this.receiverNameText = receiverNameText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the given parent so its layout params apply, but not attached. addView is
    // called only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException even if
      // every child is present.
      CardView addressCardview = (CardView) rootView;

      id = R.id.address_manage;
      RelativeLayout addressManage = ViewBindings.findChildViewById(rootView, id);
      if (addressManage == null) {
        break missingId;
      }

      id = R.id.address_text;
      TypefacedTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.city_text;
      TypefacedTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.delete_address;
      // Both image buttons are required; removing either from the layout makes bind throw rather
      // than leave the field null.
      ImageButton deleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddress == null) {
        break missingId;
      }

      id = R.id.edit_address;
      ImageButton editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.llAdressesPanel;
      LinearLayout llAdressesPanel = ViewBindings.findChildViewById(rootView, id);
      if (llAdressesPanel == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TypefacedTextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.postalcode_text;
      TypefacedTextView postalcodeText = ViewBindings.findChildViewById(rootView, id);
      if (postalcodeText == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      RadioButton receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiver_name_text;
      TypefacedTextView receiverNameText = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameText == null) {
        break missingId;
      }

      id = R.id.state_text;
      TypefacedTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, which is why every field can be declared
      // @NonNull.
      return new AddressListItemBinding((CardView) rootView, addressCardview, addressManage,
          addressText, cityText, deleteAddress, editAddress, llAdressesPanel, mobileText,
          postalcodeText, receiverName, receiverNameText, stateText);
    }
    // Example: if every id up to mobile_text resolves but postalcode_text does not, id holds
    // R.id.postalcode_text when the block is left, and the message ends with its full resource
    // name. receiver_name, receiver_name_text and state_text are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
