/*
 * Binds article items into cards for a RecyclerView, choosing the card layout from the adapter
 * type and widget theme. Each row shows a title, a date, an optional hit count and, for vertical
 * lists, a subtitle. The thumbnail is loaded with Glide behind a placeholder, and its height is
 * fixed after layout from the measured width and an aspect factor kept in the application object.
 * Tapping a card opens the Article screen with the id and title stored in the holder during
 * binding, and addItems appends to the same list and redraws every row.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brareza.aec297.AppStarter;
import com.brareza.aec297.Article;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.ArticleItem;

import java.util.ArrayList;
import java.util.List;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ArticlesViewHolder> {

	private List<ArticleItem> dataList = new ArrayList<>();
	/**
	 * Last computed thumbnail height, shared by all rows. A row whose image has not been measured
	 * yet (width 0) reuses it, and before any row is measured it is 0.
	 */
	int articlesThumbImageHeight = 0;
	Context context;
	String adapterType, widgetTheme;

	public ArticlesAdapter(List<ArticleItem> data, Context c, String adapterType, String widgetTheme) {
		this.dataList = data;
		this.context = c;
		this.adapterType = adapterType;
		this.widgetTheme = widgetTheme;
	}

	@Override
	public ArticlesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// "vertical" uses the list layout. Any other type uses article_item2 for theme "1", and
		// article_item1 for every other theme, including "2".
		if(adapterType.equalsIgnoreCase("vertical")) {
			return new ArticlesViewHolder(LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.articles_items, parent, false));
		}else {
			if (widgetTheme.equalsIgnoreCase("1")) {
				return new ArticlesViewHolder(LayoutInflater
						.from(parent.getContext())
						.inflate(R.layout.article_item2, parent, false));
			} else if (widgetTheme.equalsIgnoreCase("2")) {
				return new ArticlesViewHolder(LayoutInflater
						.from(parent.getContext())
						.inflate(R.layout.article_item1, parent, false));
			} else {
				return new ArticlesViewHolder(LayoutInflater
						.from(parent.getContext())
						.inflate(R.layout.article_item1, parent, false));
			}
		}
	}

	@Override
	public void onBindViewHolder(ArticlesViewHolder holder, int position) {
		final ArticlesViewHolder holder1 = holder;

		final ArticleItem item = dataList.get(position);

		holder.setId(item.getId());
		holder.setTitleText(item.getTitle());
		holder.setPosition(position);

		holder.title.setText(item.getTitle());
		if(adapterType.equalsIgnoreCase("vertical")) {
			// With no subtitle, vertical cards fall back to the page text with HTML removed.
			if(item.getSubTitle().isEmpty())
				holder.subtitle.setText(GC.removeHtml(item.getPageText()));
			else
				holder.subtitle.setText(item.getSubTitle());
		}
		holder.date.setText(GC.numberToDate(item.getDate(), context, 1));

		// Clearing the image and showing the placeholder stops a recycled holder from briefly
		// showing the previous article's thumbnail.
		holder.thumbImage.setImageBitmap(null);
		holder.placeHolder.setVisibility(View.VISIBLE);

		// hit is null when the inflated layout has no article_hit view, so the count appears only
		// in layouts that include it.
		if (holder.hit != null) {
			holder.hit.setText(GC.toPersianNumber(item.getHit()));
		}

		// With an empty thumb URL no load starts and the placeholder stays visible.
		if (!item.getThumb().isEmpty()) {
			Glide.with(context)
					.load(item.getThumb())
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

							// Returning false in both callbacks leaves the target to Glide; on
							// failure the placeholder simply remains.
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							holder1.placeHolder.setVisibility(View.GONE);

							return false;
						}
					})
					.into(holder.thumbImage);
		}

		// Posted so it runs after the row is laid out and the image has a width. Example: a width
		// of 300 px and a factor of 0.75 at index 2 give a height of 225 px.
		holder.itemView.post(new Runnable(){
			public void run() {
				int width = holder1.thumbImage.getWidth();
				RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder1.thumbImage.getLayoutParams();
				if (width > 0)
					articlesThumbImageHeight = Math.round(width * ((AppStarter) context.getApplicationContext()).thumbArticlesImage[2]);

				linearParams.height = articlesThumbImageHeight;
				holder1.thumbImage.setLayoutParams(linearParams);

			}
		});
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	class ArticlesViewHolder extends RecyclerView.ViewHolder {
		private ImageView thumbImage, placeHolder;
		private TypefacedTextView date, title, subtitle, hit;
		private String id;
		private int position;
		private String titleText;

		ArticlesViewHolder(View itemView) {
			super(itemView);

			// Reads the holder's id and titleText fields at click time, so it uses the values from
			// the latest bind.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GC.monitorLog("Articles Item Clicks: " + id);

					Intent articleIntent = new Intent(context, Article.class);
					articleIntent.putExtra("uniqueId", id);
					articleIntent.putExtra("title", titleText);
					context.startActivity(articleIntent);
				}
			});

			thumbImage = itemView.findViewById(R.id.thumb_image);
			title = itemView.findViewById(R.id.title);
			subtitle = itemView.findViewById(R.id.subtitle);
			placeHolder = itemView.findViewById(R.id.place_holder);
			date = itemView.findViewById(R.id.date);
			hit = itemView.findViewById(R.id.article_hit);
		}

		public void setId(String id) { this.id = id; }

		public void setTitleText(String titleText) { this.titleText = titleText; }

		public void setPosition(int position) { this.position = position; }
	}

	public void addItems(List<ArticleItem> itemList) {
		dataList.addAll(itemList);
		notifyDataSetChanged();
	}
}
