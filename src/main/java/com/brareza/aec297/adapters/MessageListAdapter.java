/*
 * Shows a list of messages as RecyclerView rows, each with a title, message text and an optional
 * thumbnail loaded through Glide. At bind time each view holder keeps the item's notification url,
 * id and title, and a row click passes them to the onClickMessage callback given to the
 * constructor. addItems appends to the list the adapter was built with and redraws all rows.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brareza.aec297.R;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.MessageItem;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageViewHolder> {

    Context context;
    public onClickMessage onClickMessage;
    /**
     * The empty initial list is replaced by the constructor argument, so the adapter holds the
     * caller's list and addItems changes that same list.
     */
    private List<MessageItem> dataList = new ArrayList<>();

    public MessageListAdapter(List<MessageItem> data, Context context, onClickMessage onClickMessage) {
        this.dataList = data;
        this.context = context;
        this.onClickMessage = onClickMessage;
    }

    class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TypefacedTextView titleView;
        private TypefacedTextView messageView;
        private ImageView imageView;

        /**
         * These three values are copied from the item in onBindViewHolder and read in onClick, so
         * a click reports whatever item the holder was last bound to.
         */
        private String notificationUrl;
        private String title;
        private String messageId;

        private LinearLayout mesageThumb;

        MessageViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            titleView = itemView.findViewById(R.id.title);
            messageView = itemView.findViewById(R.id.message);
            imageView = itemView.findViewById(R.id.thumb_image);
            mesageThumb = itemView.findViewById(R.id.message_thumb);

        }

        public void setNotificationUrl(String notificationUrl) {
            this.notificationUrl = notificationUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        // handles the row being clicked
        @Override
        public void onClick(View view) {
            // The values come from the fields set in onBindViewHolder, not from the views, so a
            // row's click always matches the item currently bound to it.
            onClickMessage.onClickMessage(notificationUrl, messageId, title);
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(LayoutInflater.
                from(parent.getContext())
                .inflate(R.layout.messagelist_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, int position) {
        MessageItem title = dataList.get(position);
        holder.setNotificationUrl(title.getNotificationUrl());
        holder.setTitle(title.getTitle());
        holder.setMessageId(title.getMessageId());
        holder.titleView.setText(title.getTitle());

        holder.messageView.setText(title.getMessage());
        // A recycled holder may still show or be loading the previous item's picture, so the view
        // is hidden and its Glide request cleared before anything new is loaded.
        holder.imageView.setVisibility(View.GONE);
        Glide.with(context).clear(holder.imageView);
        // getImage() must not be null, since isEmpty is called on it; an empty string means the
        // row has no thumbnail and the image stays GONE.
        if (!title.getImage().isEmpty()) {
            Glide.with(context)
                    .load(title.getImage())
                    .placeholder(R.drawable.placeholder_square)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure normally; the image
                            // view stays GONE because only onResourceReady makes it visible.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The thumbnail is shown only once a drawable has actually arrived, so
                            // the placeholder is never visible on its own.
                            holder.imageView.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * New items go on the end of the shared list and every row is rebound, not just the added
     * range.
     */
    public void addItems(List<MessageItem> item) {
        dataList.addAll(item);
        notifyDataSetChanged();
    }

    public interface onClickMessage {
        void onClickMessage(String notificationUrl, String messageId, String title);
    }
}
