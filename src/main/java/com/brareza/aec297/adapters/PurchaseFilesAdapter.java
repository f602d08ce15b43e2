/*
 * Lists purchased downloadable files in a RecyclerView, one row per PurchaseFilesItem, showing the
 * product title, a size label and the purchase date converted to the Jalali calendar. Tapping a
 * row opens ProductPage for that product. The download button instead passes a link with the app's
 * private key appended, plus the file and product titles, to the clickDownloadLink callback given
 * to the constructor. addItems appends more items to the same list and redraws every row.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.ProductPage;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.PurchaseFilesItem;
import com.brareza.aec297.tools.JalaliCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PurchaseFilesAdapter extends RecyclerView.Adapter<PurchaseFilesAdapter.PurchaseViewHolder> {

    /**
     * The constructor replaces this list with the caller's, so addItems appends to the caller's
     * list object.
     */
    private List<PurchaseFilesItem> dataList = new ArrayList<>();
    Context context;
    public clickDownloadLink onClickDownloadLink;

    public PurchaseFilesAdapter(List<PurchaseFilesItem> dataList, Context context,clickDownloadLink onClickDownloadLink) {

        this.dataList = dataList;
        this.context = context;
        this.onClickDownloadLink = onClickDownloadLink;
    }
    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_file_item_layout, parent, false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PurchaseViewHolder holder, int position) {
        PurchaseFilesItem data = dataList.get(position);
        // The values the click handlers need are copied into the holder on each bind, because the
        // listeners are attached only once per holder.
        holder.setId(data.getProduct_id());
        holder.setTitle(data.getProduct_title());
        holder.setDownloadLink(data.getFile_link());
        holder.setFileName(data.getFile_title());
        holder.setProductTitle(data.getProduct_title());

        // The date string holds Unix seconds, and a non-numeric value makes parseLong throw
        // NumberFormatException.
        long invoiceLongDate = Long.parseLong(data.getDate());
        // The app's timeZone, given in hours, is converted to seconds and subtracted; for example,
        // 3.5 removes 12600 seconds before formatting.
        invoiceLongDate = invoiceLongDate - (int)(((AppStarter) context.getApplicationContext()).timeZone * 3600.0);
        Date dateInvoiced = new Date(invoiceLongDate * 1000L); // * 1000 is to convert seconds to milliseconds
        // Calendar splits the instant into fields using the device's default time zone.
        Calendar cal = Calendar.getInstance(); // creates calendar
        cal.setTime(dateInvoiced); // sets calendar time/date

        // The Jalali date is built from the Calendar's year, month and day fields, then the hour
        // of day and the minute are appended after a comma.
        String date = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))).toString()+", " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);

        holder.dateTxt.setText(GC.toPersianNumber(date));
        holder.titleView.setText(data.getProduct_title());
        holder.sizeTitleTxt.setText(data.getSize_title());
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the newly added ones.
     */
    public void addItems(List<PurchaseFilesItem> postItems) {
        dataList.addAll(postItems);
        notifyDataSetChanged();
    }
    class PurchaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private String id;
        private String title;
        private String downloadLink;
        private String fileName;
        private String productTitle;

        private TypefacedTextView titleView;
        private TypefacedTextView dateTxt;
        private TypefacedTextView sizeTitleTxt;
        private TypefacedTextView downloadBtn;

        PurchaseViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = (TypefacedTextView)itemView.findViewById(R.id.title);
            sizeTitleTxt = (TypefacedTextView)itemView.findViewById(R.id.size_title_txt);
            downloadBtn = (TypefacedTextView)itemView.findViewById(R.id.download_btn);
            dateTxt = (TypefacedTextView)itemView.findViewById(R.id.date);
            downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is joined with '&', so it extends a query string already present in
                    // downloadLink.
                    onClickDownloadLink.onDownloadClick(downloadLink + "&private_key=" + ((AppStarter) context.getApplicationContext()).privateKey, fileName,productTitle);
                }
            });
        }
        public void setId(String id){
            this.id = id;
        }
        public void setTitle(String title){
            this.title = title;
        }
        public void setDownloadLink(String downloadLink) {
            this.downloadLink = downloadLink;
        }
        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        @Override
        public void onClick(View v) {
            // Opens the product page with the id and title stored at bind time, under the extras
            // uniqueId and productTitle.
            Intent intent = new Intent(context, ProductPage.class);
            intent.putExtra("uniqueId", id);
            intent.putExtra("productTitle", title);
            context.startActivity(intent);
        }
    }
    public interface clickDownloadLink
    {
        /**
         * Receives the full download link, the file name and the product title when a download
         * button is tapped.
         */
        void onDownloadClick(String link,String filename,String producttitle);
    }

}
