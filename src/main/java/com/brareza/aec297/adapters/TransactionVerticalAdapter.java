/*
 * Lists wallet transactions, one row per item, with no click handling or changes to the data. Each
 * row shows the transaction time, shifted by the application's time zone, as a Jalali date plus
 * hour:minute in Persian digits. It also shows the amount with a deposit or withdraw label, then
 * the type and description.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.TransactionItem;
import com.brareza.aec297.tools.JalaliCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TransactionVerticalAdapter extends RecyclerView.Adapter<TransactionVerticalAdapter.MyViewHolder> {
    /**
     * Held by reference; the adapter never adds or removes items itself.
     */
    private ArrayList<TransactionItem> transactionItems;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TypefacedTextView dateView;
        private TypefacedTextView transactView;
        private TypefacedTextView typeView;
        private TypefacedTextView descriptionView;
        private TypefacedTextView depositWithdraw;

        public MyViewHolder(View itemView) {
            super(itemView);

            dateView = itemView.findViewById(R.id.transaction_date);
            transactView = itemView.findViewById(R.id.transaction_transact);
            typeView = itemView.findViewById(R.id.transaction_type);
            descriptionView = itemView.findViewById(R.id.transaction_description);
            depositWithdraw = itemView.findViewById(R.id.deposit_withdraw);
        }

    }


    public TransactionVerticalAdapter(ArrayList<TransactionItem> transactions, Context baseContext) {
        this.context = baseContext;
        this.transactionItems = transactions;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_transaction_item, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TransactionItem transactItem = transactionItems.get(position);

        //Show date and time.
        long transactDate = transactItem.getDate();
        // getDate is in seconds. timeZone hours times 3600 is subtracted, for example 3.5 hours
        // takes off 12600 seconds, and the result is multiplied by 1000 because Date expects
        // milliseconds.
        Date date = new Date((transactDate - (int) (((AppStarter)context.getApplicationContext()).timeZone * 3600)) * 1000L);
        // Calendar.getInstance uses the device's default time zone when splitting the date into
        // fields.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // Calendar.MONTH is passed as is, which in Java counts from 0. Hour and minute are not
        // padded, so five past nine appears as 9:5.
        String stringDifferent = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))).toString() + ", " + cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);

        holder.dateView.setText(GC.toPersianNumber(stringDifferent));
        // Deposit and withdraw are checked separately: if both are non-zero, the withdraw text
        // written last wins. If both are zero, the amount and label keep the recycled row's
        // earlier text.
        if (transactItem.getDeposit() != 0) {
            holder.transactView.setText(GC.toPersianMoney(transactItem.getDeposit() + " " + context.getString(R.string.toman)));
            holder.depositWithdraw.setText(context.getString(R.string.transaction_deposit));
        }
        if (transactItem.getWithdraw() != 0) {
            holder.transactView.setText(GC.toPersianMoney(transactItem.getWithdraw() + " " + context.getString(R.string.toman)));
            holder.depositWithdraw.setText(context.getString(R.string.transaction_withdraw));
        }
        holder.typeView.setText(String.valueOf(transactItem.getType()));
        holder.descriptionView.setText(String.valueOf(transactItem.getDescription()));
    }


    @Override
    public int getItemCount() {
        return transactionItems.size();
    }

}
