/*
 * Shows a thread of comments in a RecyclerView as one flat list, with each reply placed right
 * after its parent and indented by its level. Each bind copies the item's text, its vote counts
 * (passed through GC.toPersianNumber) and its ids into a CommentHolder, which handles voting
 * itself. When a comment has replies that are not loaded yet, a tappable reply count is shown. A
 * tap clears the item's showButtonExpand flag and starts LoadComments. LoadComments fetches the
 * replies in the background and parses them at the parent's level plus one. It then inserts them
 * after the parent, or sets the flag back if the fetch fails.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.items.CommentItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentAdapter extends RecyclerView.Adapter<CommentHolder> {
    /**
     * Replaced by the caller's list in the constructor; insert, remove and LoadComments change
     * that same list in place.
     */
    List<CommentItem> list = Collections.emptyList();
    /**
     * Highest position setAnimation has animated so far; starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;
    Context context;
    ArrayList<CommentItem> answerComments;

    public CommentAdapter(List<CommentItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_row_layout, parent, false);
        CommentHolder holder = new CommentHolder(v, context);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        holder.commentAuthor.setText(list.get(position).commentAuthor);
        holder.commentDate.setText(list.get(position).commentDate);
        holder.commentMessage.setText(list.get(position).commentMessage);
        holder.btnLike.setText(GC.toPersianNumber(list.get(position).like));
        holder.btnDisLike.setText(GC.toPersianNumber(list.get(position).disLike));

        // The holder keeps both ids because its vote task sends uniqueId when a button is tapped.
        holder.uniqueId = list.get(position).uniqueId;
        holder.entryId = list.get(position).entryId;

        // This list is shared by the whole adapter and every bind replaces it; LoadComments
        // keeps its parsed replies in a list of its own.
        answerComments = new ArrayList<>();
        //Run Time Layout Managing
        holder.countChilds.setVisibility(View.VISIBLE);
        // Integer.parseInt throws NumberFormatException if the level is not numeric. For example,
        // level 0 gets no indent, level 1 gets the leveleven background and a 25dp right margin,
        // and level 2 gets levelodd with the same margin.
        int lev = Integer.parseInt(list.get(position).level);
        // New layout params on each bind, so a recycled row does not keep the indent of the item
        // it showed before.
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rp.rightMargin = 0;
        rp.bottomMargin = GC.dpToPx(5);
        holder.commentParent.setLayoutParams(rp);
        if (lev > 0) {
            holder.commentBox.setBackgroundResource(R.drawable.comment_levelodd);
            if (lev % 2 == 0) {
                holder.commentBox.setBackgroundResource(R.drawable.comment_levelodd);
            } else {
                holder.commentBox.setBackgroundResource(R.drawable.comment_leveleven);
            }
            rp.rightMargin = GC.dpToPx(25);
            holder.commentParent.setLayoutParams(rp);
        } else {
            holder.commentBox.setBackgroundResource(R.drawable.comment_levelodd);
            holder.commentParent.setLayoutParams(rp);
        }
        // The reply count is shown only when childs is positive and the replies are not loaded
        // yet; a tap loads them below the comment. Otherwise the whole childs layout is GONE.
        if (Integer.parseInt(list.get(position).childs) > 0 && list.get(position).showButtonExpand) {
            holder.childsLayout.setVisibility(View.VISIBLE);
            holder.countChilds.setText(GC.toPersianNumber(list.get(position).childs) + " " + context.getString(R.string.answer));
            holder.childsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item by the holder's current adapter position, not the bound one,
                    // because inserted replies shift rows. Clearing the flag before the task
                    // starts makes a second tap return early.
                    CommentItem item = list.get(holder.getAdapterPosition());
                    if (!item.showButtonExpand) return;
                    item.showButtonExpand = false;
                    // The three params are the reply URL (entry and parent id), the row position
                    // as a string, and the parent's level string.
                    new LoadComments(holder).execute(context.getString(R.string.comment_url) + "?entry_id=" + item.entryId + "&parent=" + item.uniqueId,
                            String.valueOf(holder.getAdapterPosition()), item.level);
                }
            });
        } else {
            holder.childsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Rows from the insertion point on are marked changed, so they rebind with their new
     * positions.
     */
    public void insert(int position, CommentItem data) {
        list.add(position, data);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, getItemCount());
    }


    /**
     * The item must be in the list. If it is not, indexOf gives -1 and list.remove(-1) throws
     * IndexOutOfBoundsException.
     */
    public void remove(CommentItem data) {
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());

    }

    private void hideButton(int duration, final CommentHolder holder) {
        final AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(duration);
        animation1.setFillAfter(true);
    }

    /**
     * Fetches and parses the replies of one comment off the main thread, then inserts them into
     * the adapter's list in onPostExecute.
     */
    class LoadComments extends AsyncTask<String, String, Boolean> {

        private int errorCode = -1;
        private String errorString = "";
        int position = 0;
        int level = 1;
        CommentHolder holder;
        CommentItem parent;
        /**
         * Holds only this task's parsed replies, separate from the adapter field of the same name.
         */
        ArrayList<CommentItem> answerComments = new ArrayList<>();

        public LoadComments(final CommentHolder holder) {
            this.holder = holder;
            // Keeps the parent item itself, so onPostExecute can find its row again with indexOf
            // even if rows moved meanwhile.
            parent = list.get(holder.getAdapterPosition());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            position = Integer.parseInt(params[1]);
            // Replies are stored at level + 1. For example, a parent at level "1" gives children
            // at level "2".
            level = Integer.parseInt(params[2]);
            String fulleAddress = params[0];
            boolean resutl = false;
            fulleAddress = GC.makeFullAddress(fulleAddress,"", context);
            GC.monitorLog(fulleAddress);
            JSONObject jObj = new WebRequest1().makeWebServiceCall(context.getApplicationContext(), fulleAddress, "GET");
            JSONArray items;
            // With no response the task returns false, and onPostExecute makes the reply count
            // tappable again.
            if (jObj == null) {
                return false;
            } else {
                try {
                    // A reply with both error_code and error counts as an error and leaves resutl
                    // false. If either read throws, the response is parsed as a list of items
                    // instead.
                    try {
                        // Check if it is an error message
                        errorCode = jObj.getInt("error_code");
                        errorString = jObj.getString("error");


                    } catch (Exception e) {
                        // A missing "items" array, or a missing field in any item, throws
                        // JSONException. The outer catch handles it and the task returns false.
                        items = jObj.getJSONArray("items");
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject c = items.getJSONObject(i);
                            CommentItem ci = new CommentItem(
                                    c.getString("id"),
                                    c.getString("parent"),
                                    c.getString("entry_id"),
                                    c.getString("author"),
                                    GC.numberToDate(c.getString("date"),context,0),
                                    c.getString("message"),
                                    c.getString("like"),
                                    c.getString("deslike"),
                                    c.getString("childs"),
                                    String.valueOf(level+1),
                                    true);
                            answerComments.add(ci);

                        }

                        resutl = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return resutl;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // Replies go at parent + 1, parent + 2, and so on, in server order. For example, a
                // parent at row 3 with two replies puts them at rows 4 and 5.
                position = list.indexOf(parent);
                for (int i = 0; i < answerComments.size(); i++) {
                    insert(position + i + 1, answerComments.get(i));
                }
                CommentItem ci = list.get(position);
                ci.showButtonExpand = false;
                notifyDataSetChanged();
            } else {
                // On failure the flag is set again, so the reply count shows on the next bind and
                // can be tapped to retry.
                parent.showButtonExpand = true;
                notifyDataSetChanged();
            }
        }

    }
}
