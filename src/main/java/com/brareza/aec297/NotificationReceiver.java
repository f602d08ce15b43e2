package com.brareza.aec297;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

/**
 * Receives the Cancel action of PurchaseFilesList's download notification (id 100) and removes
 * that notification.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        if (action != null && action.equals("cancel")) {
            NotificationManagerCompat.from(context).cancel(100);
        }
    }
}
