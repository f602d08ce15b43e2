/*
 * Shows a customer's saved addresses as a selectable list and lets the user pick, edit or delete
 * one. The selected row's index lives in the application object as activeAddressPosition: the
 * constructor resets it, binding updates it from each item's checked flag, and addressChange and
 * remove keep it in step with the list. Picking a row checks it, puts the index and the whole list
 * into a result intent and finishes the hosting activity, so the context must be an Activity.
 * Deleting asks for confirmation, runs DeleteCustemoerAddresses in the background and, on success,
 * calls remove on the main thread.
 */
package com.brareza.aec297.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.PropertyForm;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.CustomerAddressesItem;

import java.util.ArrayList;

import org.json.JSONObject;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

	/**
	 * Held by reference, not copied, so checked flags and removals made here change the caller's
	 * list. The same list is sent back in the result and edit intents.
	 */
	private ArrayList<CustomerAddressesItem> addressList;
	Context context;

	/**
	 * Base URL for removal, read from resources in the constructor; each request appends the
	 * address id as a query parameter.
	 */
	String addressUrl = "";

	/**
	 * Clicking anywhere on the row selects the address at the holder's current adapter position,
	 * so a row shifted by a deletion still selects the right item.
	 */
	public class MyViewHolder extends RecyclerView.ViewHolder implements OnClickListener {

		private TypefacedTextView stateView;
		private TypefacedTextView cityView;
		private TypefacedTextView addressText;
		private TypefacedTextView postalcodeView;
		private TypefacedTextView mobileView;
		private RadioButton receiverNameView;
		private TypefacedTextView receiverNameText;
		private ImageButton deleteAddress;
		private ImageButton editAddress;
		private int position;
		private String id = "", title = "";

		public MyViewHolder(View view) {
			super(view);

			view.setOnClickListener(this);

			receiverNameView = (RadioButton) view.findViewById(R.id.receiver_name);
			receiverNameText = (TypefacedTextView) view.findViewById(R.id.receiver_name_text);
			stateView = (TypefacedTextView) view.findViewById(R.id.state_text);
			cityView = (TypefacedTextView) view.findViewById(R.id.city_text);
			addressText = (TypefacedTextView) view.findViewById(R.id.address_text);
			postalcodeView = (TypefacedTextView) view.findViewById(R.id.postalcode_text);
			mobileView = (TypefacedTextView) view.findViewById(R.id.mobile_text);
			deleteAddress = (ImageButton) view.findViewById(R.id.delete_address);
			editAddress = (ImageButton) view.findViewById(R.id.edit_address);
		}


		@Override
		public void onClick(View v) {
			addressChange(getAdapterPosition());
		}

		public void setId(String id) { this.id = id; }

		public void setTitle(String title) { this.title = title; }

		public void setPostion(int position) { this.position = position; }
	}

	public AddressAdapter(ArrayList<CustomerAddressesItem> addressList, Context context) {
		this.context = context;
		this.addressList = addressList;
		this.addressUrl = context.getString(R.string.customer_remove_address_url);

		((AppStarter) this.context.getApplicationContext()).activeAddressPosition = 0;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.address_list_item, parent, false);

		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		final CustomerAddressesItem addressItem = addressList.get(position);

		holder.setId(addressItem.getAddress_id());
		holder.setPostion(position);

		// The radio button's own label is cleared and the name is shown in a separate text view.
		// Both views are wired below to select the row.
		holder.receiverNameView.setText("");
		holder.receiverNameText.setText(addressItem.getName() + " " + addressItem.getFamily());
		holder.receiverNameView.setChecked(addressItem.getChecked());

		// Binding a checked row records it as the active one, so the stored index follows
		// whichever row is checked when it is drawn.
		if (addressItem.getChecked()) {
			((AppStarter) context.getApplicationContext()).activeAddressPosition = position;
		}

		holder.stateView.setText(addressItem.getState());
		holder.cityView.setText(addressItem.getCity());
		holder.addressText.setText(addressItem.getAddress());
		holder.postalcodeView.setText(GC.toPersianNumber(addressItem.getPostalcode()));
		holder.mobileView.setText(GC.toPersianNumber(addressItem.getMobile()));

		// Click on radio button address
		holder.receiverNameView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				addressChange(holder.getAdapterPosition());
			}
		});

		// Click on text item address
		holder.receiverNameText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				addressChange(holder.getAdapterPosition());
			}
		});

		// Delete button click operation
		holder.deleteAddress.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								// Yes button clicked

								new DeleteCustemoerAddresses(addressUrl, holder.getAdapterPosition(), addressItem.getAddress_id()).execute();

								break;
							case DialogInterface.BUTTON_NEGATIVE:
								//No button clicked
								break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
				builder.setMessage(context.getString(R.string.are_you_sure_delete))
						.setPositiveButton(context.getString(R.string.yes), dialogClickListener)
						.setNegativeButton(context.getString(R.string.no), dialogClickListener).show();
			}
		});

		// Edit button click operation
		holder.editAddress.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the edit form with the item and the full list as serializable extras.
				// Request code 1 lets the hosting activity recognise the result, and the cast
				// requires the adapter to have been created with an Activity.
				Intent intent = new Intent((Activity) context, PropertyForm.class);

				intent.putExtra("whichOperation", "editAddress");

				Bundle addressItemBundle = new Bundle();
				addressItemBundle.putSerializable("addressItem", addressItem);

				intent.putExtras(addressItemBundle);

				Bundle addressItemsBundle = new Bundle();
				addressItemsBundle.putSerializable("addressList", addressList);

				intent.putExtras(addressItemsBundle);

				((Activity) context).startActivityForResult(intent, 1);
			}
		});
	}

	@Override
	public int getItemCount() {
		return addressList.size();
	}

	/**
	 * When the checked address is deleted and the list is not empty, the first remaining address
	 * becomes checked. Position 0 is refreshed so its radio button redraws. Other rows read their
	 * current adapter position when clicked.
	 */
	public void remove(int position) {
		CustomerAddressesItem removedItem = addressList.remove(position);
		AppStarter app = (AppStarter) context.getApplicationContext();

		if (removedItem.getChecked()) {
			if (addressList.size() > 0) {
				addressList.get(0).setChecked(true);
			}
			app.activeAddressPosition = 0;
		} else if (position < app.activeAddressPosition) {
			app.activeAddressPosition--;
		}

		notifyItemRemoved(position);
		notifyItemChanged(0);
	}

	/**
	 * Removes one address by id in the background. The position is fixed when the task is created
	 * and used in onPostExecute to drop that row.
	 */
	class DeleteCustemoerAddresses extends AsyncTask<String, String, Boolean> {

	    int Position;
	    String AddressUrl;
		private int errorCode = -1;
		private String errorString = "";

		DeleteCustemoerAddresses(String url, int position, String address_id) {
			this.AddressUrl = url + "?address_id=" + address_id;
			this.Position = position;
		}

	    @Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    }

	    @Override
	    protected Boolean doInBackground(String... arg0) {

			// GC.makeFullAddress builds the final URL from the base path and context, and the
			// request is sent as a GET.
			String url = GC.makeFullAddress(AddressUrl, "", context);
			GC.monitorLog(url);

	        JSONObject jsonObject = new WebRequest1().makeWebServiceCall(context.getApplicationContext(), url, "GET");

	        // A null response counts as failure with errorCode still -1, which onPostExecute
	        // reports as an internet failure.
	        if (jsonObject == null) return false;

			// Success is decided by absence. A response carrying both error_code and error is a
			// failure; one missing either field makes getInt or getString throw, and that is
			// treated as a successful delete.
			try {
				errorCode = jsonObject.getInt("error_code");
				errorString = jsonObject.getString("error");
				return false;
			} catch (Exception e) {
				return true;
			}
		}

	    @Override
	    protected void onPostExecute(Boolean result) {
	        if (result) {
        		remove(Position);
	        } else {
				// A server-reported error shows the server's message; otherwise no usable response
				// arrived.
				if (errorCode != -1) {
					GC.makeToast(context, errorString);
				} else {
					GC.makeToast(context, context.getString(R.string.internet_fail));
				}
	        }
		}
	}

	/**
	 * Moves the checked flag from the row at the stored index to the clicked row, then returns
	 * RESULT_OK with the new index under "activeAddress" and the updated list, and finishes.
	 * Example: with row 0 active, tapping row 2 unchecks item 0, checks item 2 and returns 2.
	 */
	private void addressChange(int position) {
		addressList.get(((AppStarter) context.getApplicationContext()).activeAddressPosition).setChecked(false);
		((AppStarter) context.getApplicationContext()).activeAddressPosition = position;
		addressList.get(((AppStarter) context.getApplicationContext()).activeAddressPosition).setChecked(true);

		Intent returnIntent = new Intent();
		returnIntent.putExtra("activeAddress", ((AppStarter) context.getApplicationContext()).activeAddressPosition);

		Bundle addressItemsBundle = new Bundle();
		addressItemsBundle.putSerializable("addressList", addressList);

		returnIntent.putExtras(addressItemsBundle);

		((Activity) context).setResult(Activity.RESULT_OK, returnIntent);
		((Activity) context).finish();
	}
}
