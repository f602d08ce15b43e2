/*
 * Lists payment gateways as rows with a single selection tracked by lastSelected. Each bind fills
 * the title, an optional description, a tag built from the item id and a logo chosen by id, then
 * paints the row highlighted or bordered depending on whether it is the selected position. A click
 * reports the item to the OnItemClickListener given at construction, highlights the clicked row
 * and asks the adapter to redraw the previously selected one. Before any click, the first bind of
 * position 0 marks it selected without notifying the listener.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.BankListItem;

import java.util.ArrayList;
import java.util.List;

public class BanksListAdapter extends RecyclerView.Adapter<BanksListAdapter.ModelViewHolder> {

	/**
	 * Held by reference, so addItems appends to the caller's list.
	 */
	private List<BankListItem> dataList = new ArrayList<>();
	Context context;
	private final OnItemClickListener itemClickListener;

	public BanksListAdapter(List<BankListItem> data, Context c, OnItemClickListener listener) {
		this.dataList = data;
		this.context = c;
		this.itemClickListener = listener;
	}

	@Override
	public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_list_holder, parent, false);
		return new ModelViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ModelViewHolder holder, int position) {
		if (dataList != null && position >= 0 && position < dataList.size())
			holder.bind(dataList.get(position), itemClickListener);
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	/**
	 * Adapter position of the highlighted row, or -1 before any row is selected; every holder
	 * shares it.
	 */
	private int lastSelected = -1;

	class ModelViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout bankLayout;
		private TypefacedTextView banNameTxt, bankDescriptionTxt;
		private ImageView bankLogoImg;

		ModelViewHolder(View itemView) {
			super(itemView);

			// Ignores clicks on the row that is already selected. bind sets a new listener on the
			// same itemView, which replaces this one once the holder is bound.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (lastSelected != getAdapterPosition()) {
						itemClickListener.onItemClick(dataList.get(getAdapterPosition()));

						view.setBackgroundResource(R.drawable.payment_item_selected);
						notifyItemChanged(lastSelected);
						lastSelected = getAdapterPosition();
					}
				}
			});

			bankLayout = itemView.findViewById(R.id.bank_layout);
			banNameTxt = itemView.findViewById(R.id.bank_name_text);
			bankDescriptionTxt = itemView.findViewById(R.id.bank_name_description);
			bankLogoImg = itemView.findViewById(R.id.bank_logo_img);
		}

		public void bind(final BankListItem data, final OnItemClickListener listener) {
			banNameTxt.setText(data.getTitle());

			// Hidden first so that a recycled row that showed a description does not keep it when
			// the new item's description is empty.
			bankDescriptionTxt.setVisibility(View.GONE);
			if (!data.getDescription().isEmpty()) {
				bankDescriptionTxt.setVisibility(View.VISIBLE);
				bankDescriptionTxt.setText(data.getDescription());
			}

			// Tags the layout with "online_" plus the item id, for example "online_8" for id "8".
			bankLayout.setTag("online_" + data.getId());
			// Cleared first so a recycled row whose new id has no case below, such as "27", shows
			// no logo rather than the previous row's.
			bankLogoImg.setBackgroundResource(0);

			// Ids are matched as strings, and "12" and "31" map to the same drawable.
			switch (data.getId()) {
				case "3" :
					bankLogoImg.setBackgroundResource(R.drawable._pasargad);
					break;
				case "4" :
					bankLogoImg.setBackgroundResource(R.drawable._parsian);
					break;
				case "5" :
					bankLogoImg.setBackgroundResource(R.drawable._arianpal);
					break;
				case "6" :
					bankLogoImg.setBackgroundResource(R.drawable._zarinpal);
					break;
				case "7" :
					bankLogoImg.setBackgroundResource(R.drawable._parspal);
					break;
				case "8" :
					bankLogoImg.setBackgroundResource(R.drawable._mellat);
					break;
				case "9" :
					bankLogoImg.setBackgroundResource(R.drawable._saman);
					break;
				case "10" :
					bankLogoImg.setBackgroundResource(R.drawable._keshavarzi);
					break;
				case "11" :
					bankLogoImg.setBackgroundResource(R.drawable._ghavamin);
					break;
				case "12" :
					bankLogoImg.setBackgroundResource(R.drawable._irankish);
					break;
				case "13" :
					bankLogoImg.setBackgroundResource(R.drawable._saderat);
					break;
				case "14" :
					bankLogoImg.setBackgroundResource(R.drawable._postbank);
					break;
				case "15" :
					bankLogoImg.setBackgroundResource(R.drawable._payir);
					break;
				case "16" :
					bankLogoImg.setBackgroundResource(R.drawable._melli);
					break;
				case "17" :
					bankLogoImg.setBackgroundResource(R.drawable._idpay);
					break;
				case "18" :
					bankLogoImg.setBackgroundResource(R.drawable._payping);
					break;
				case "19" :
					bankLogoImg.setBackgroundResource(R.drawable._aqayepardakht);
					break;
				case "20" :
					bankLogoImg.setBackgroundResource(R.drawable._tejarat);
					break;
				case "21" :
					bankLogoImg.setBackgroundResource(R.drawable._zibal);
					break;
				case "22" :
					bankLogoImg.setBackgroundResource(R.drawable._jibit);
					break;
				case "23" :
					bankLogoImg.setBackgroundResource(R.drawable._sizpay);
					break;
				case "24" :
					bankLogoImg.setBackgroundResource(R.drawable._ap);
					break;
				case "25" :
					bankLogoImg.setBackgroundResource(R.drawable._vandar);
					break;
				case "26" :
					bankLogoImg.setBackgroundResource(R.drawable._atipay);
					break;
				case "28" :
					bankLogoImg.setBackgroundResource(R.drawable._samankish);
					break;
				case "30" :
					bankLogoImg.setBackgroundResource(R.drawable._apsan);
					break;
				case "31" :
					bankLogoImg.setBackgroundResource(R.drawable._irankish);
					break;
				case "35" :
					bankLogoImg.setBackgroundResource(R.drawable._tara);
					break;
				case "44" :
					bankLogoImg.setBackgroundResource(R.drawable._snapppay);
					break;
			}

			// Example: with lastSelected at -1, binding position 0 highlights it and sets
			// lastSelected to 0, so a later bind of position 3 draws it bordered.
			if (lastSelected == -1 && getAdapterPosition() == 0) {
				bankLayout.setBackgroundResource(R.drawable.payment_item_selected);
				lastSelected = getAdapterPosition();
			} else if (lastSelected == getAdapterPosition())
				bankLayout.setBackgroundResource(R.drawable.payment_item_selected);
			else
				bankLayout.setBackgroundResource(R.drawable.radius_border_around);

			// Replaces the constructor's listener. Unlike that one, it also runs when the selected
			// row is clicked again, calling the listener and redrawing the same row.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(data);

					v.setBackgroundResource(R.drawable.payment_item_selected);
					// notifyItemChanged only schedules the rebind. By the time the old row is
					// bound, lastSelected already points at the new row, so the old one gets the
					// plain border.
					notifyItemChanged(lastSelected);
					lastSelected = getAdapterPosition();
				}
			});
		}
	}

	/**
	 * Called with the chosen gateway item on each handled click.
	 */
	public interface OnItemClickListener {
		void onItemClick(BankListItem item);
	}

	/**
	 * Appends and redraws every row. lastSelected is kept, so the highlight stays on the same
	 * index.
	 */
	public void addItems(List<BankListItem> itemList) {
		dataList.addAll(itemList);
		notifyDataSetChanged();
	}
}
