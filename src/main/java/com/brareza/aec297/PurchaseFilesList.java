/*
 * Lists the user's purchased files and downloads the chosen one. onCreate starts GetPurchaseFiles,
 * and its GetFiles callback fills the adapter's list or redirects to NoInternet. A download tap in
 * the adapter stores the link, file name and title in activity fields. It then starts
 * DownloadFileFromURL directly or, on API 23 and later, after WRITE_EXTERNAL_STORAGE is granted,
 * with onRequestPermissionsResult resuming the flow. DownloadFileFromURL hands the file to the
 * system DownloadManager. The two inner classes are alternative downloaders that stream into
 * app-specific storage themselves, with their own progress notifications.
 */
package com.brareza.aec297;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.brareza.aec297.adapters.PurchaseFilesAdapter;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.GetPurchaseFiles;
import com.brareza.aec297.customviews.TypefacedTextView;
import com.brareza.aec297.items.PurchaseFilesItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class PurchaseFilesList extends AppCompatActivity implements GetPurchaseFiles.GetFilesInterface {

    RecyclerView purchaseListRV;
    ArrayList<PurchaseFilesItem> purchaseListItems;
    PurchaseFilesAdapter purchaseFilesAdapter;
    CircularProgressView progressView;
    /**
     * State shared between the adapter click and the download. The permission dialog returns
     * later, so these must be set before the permission request is made.
     */
    String downloadLink, fileName, productTitle;
    // variable for Download Manager.
    DownloadManager downloadManager;
    /**
     * Request code used to match the answer in onRequestPermissionsResult.
     */
    private final int WRITE_EXTERNAL_STORAGE_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_files_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        @SuppressLint("InflateParams") View abView = LayoutInflater.from(this).inflate(R.layout.appbar_title, null);
        TextView titleView =  abView.findViewById(R.id.title);
        titleView.setText(getString(R.string.purchase_list));
        actionBar.setCustomView(abView);

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        progressView = findViewById(R.id.progress_view);
        // The spinner runs until GetFiles stops and hides it.
        progressView.startAnimation();

        purchaseListItems = new ArrayList<>();
        purchaseListRV = findViewById(R.id.purchase_files_list_rv);
        purchaseListRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        purchaseFilesAdapter = new PurchaseFilesAdapter(purchaseListItems, this, new PurchaseFilesAdapter.clickDownloadLink() {
            @Override
            public void onDownloadClick(String link, String FName, String productTitle) {
                downloadLink = link;
                fileName = FName;
                PurchaseFilesList.this.productTitle = productTitle;
                // Runtime permission requests exist only from API 23; older versions grant at
                // install time, so the download starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // When the api level ≥ 23
                    getAccountPermisssions();
                } else {
                    DownloadFileFromURL();
                }
            }
        });
        purchaseListRV.setAdapter(purchaseFilesAdapter);

        new GetPurchaseFiles(this).execute(getString(R.string.purchase_files_url));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void GetFiles(boolean success, int whichError, String productTitle, ArrayList<PurchaseFilesItem> purchaseFilesItems) {
        progressView.stopAnimation();
        progressView.setVisibility(View.GONE);
        if (success) {
            for (PurchaseFilesItem purchaseFilesItem : purchaseFilesItems) {
                purchaseListItems.add(purchaseFilesItem);
            }
            // An empty result shows nothing_text instead of the list.
            if (purchaseListItems.size()>0) {
                purchaseFilesAdapter.notifyDataSetChanged();
            } else {
                TypefacedTextView noText = findViewById(R.id.nothing_text);
                noText.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure, opens NoInternet with the source screen name and error code, then
            // finishes this screen.
            Intent noNet = new Intent(this, NoInternet.class);
            noNet.putExtra("whichActivity","PurchaseFilesList");
            noNet.putExtra("errorCode",whichError);
            startActivity(noNet);
            finish();
        }
    }


    public void manageClicks(View v) {
        int bid = v.getId();
        if(bid == R.id.back_button) {
            finish();
        }
    }


    /**
     * If the permission is already granted the download starts now; otherwise a dialog opens and
     * the answer arrives in onRequestPermissionsResult.
     */
    private void getAccountPermisssions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_CODE);
        } else{
            DownloadFileFromURL();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial, or an empty result from a cancelled dialog, does nothing, so the user must tap
        // download again.
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission has granted
                    DownloadFileFromURL();
                }
                break;
        }
    }


    /**
     * Streams a file into a Download folder under app-specific external storage and shows progress
     * in notification 100 on channel "download". Execute arguments are [0] the URL and [1] the
     * file name.
     */
    class DownloadFileFromURLAsync extends AsyncTask<String, String, Boolean> {

        NotificationManagerCompat notificationManager;
        NotificationCompat.Builder builder;
        int PROGRESS_MAX = 100;
        int PROGRESS_CURRENT = 0;
        String CHANNEL_ID = "download";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Intent cancelIntent = new Intent(PurchaseFilesList.this, NotificationReceiver.class);
            cancelIntent.putExtra("action", "cancel");
            // The Cancel action broadcasts to NotificationReceiver with action "cancel". Request
            // code 0 with FLAG_UPDATE_CURRENT means every download shares and refreshes the same
            // PendingIntent.
            PendingIntent cancelIntentPending = PendingIntent.getBroadcast(PurchaseFilesList.this, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationManager = NotificationManagerCompat.from(PurchaseFilesList.this);
            builder = new NotificationCompat.Builder(PurchaseFilesList.this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_user2)
                    .setContentTitle("Downloading " + fileName)
                    .setContentText("Please Wait")
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .addAction(R.drawable.ic_delete, "Cancel", cancelIntentPending);
            builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false);
            // Id 100 is reused by the progress and completion updates, so each one replaces this
            // notification.
            notificationManager.notify(100, builder.build());
        }

        @Override
        protected Boolean doInBackground(String... f_url) {
            int count;
            // Overwrites the activity's fileName so the toast in onPostExecute names the file
            // actually written.
            fileName = f_url[1];
            try {
                // mkdir creates only the last folder, which is enough because
                // getExternalFilesDir("") returns an existing app directory.
                File folderFile = new File(getExternalFilesDir("") + "/Download");
                if (!folderFile.exists()) {
                    folderFile.mkdir();
                }
                URL url = new URL(f_url[0]);
                // The connection is opened first only to read the content length; the data comes
                // from a second stream through openStream.
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // getting file length
                int lenghtOfFile = conexion.getContentLength();
                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream to write file
                OutputStream output = new FileOutputStream(folderFile + "/" + fileName);
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
            } catch (Exception e) {
                GC.monitorLog(e.getMessage());
                return false;
            }
            return true;
        }

        /**
         * Updating progress bar
         * */
        protected void onProgressUpdate(String... values) {
            // Only multiples of 10 refresh the notification. Several 1024-byte chunks can map to
            // the same percent, which then refreshes more than once, and a chunk that jumps past a
            // multiple skips that update.
            int progre = Integer.parseInt(values[0]);
            if (progre % 10 == 0) {
                PROGRESS_CURRENT = Integer.parseInt(values[0]);
                builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false);
                notificationManager.notify(100, builder.build());
            }
        }

        /**
         * Reports the result and completes the download notification
         * **/
        @Override
        protected void onPostExecute(Boolean done) {
            // setProgress(0, 0, false) removes the bar on success. Failure only shows a toast and
            // leaves the notification at its last progress.
            if (done) {
                GC.makeToast(PurchaseFilesList.this, fileName + getString(R.string.downloaded));
                builder.setContentText("Download complete").setProgress(0, 0, false);
                notificationManager.notify(100, builder.build());
            } else {
                GC.makeToast(PurchaseFilesList.this, getString(R.string.error_occurred));
            }
        }
    }


    /**
     * Same streaming download on a plain thread, using notification id 0. The constructor runs on
     * the calling thread and writes the activity's downloadLink and fileName before run reads
     * them.
     */
    class DownloadFileFromURLThread extends Thread {

        NotificationManager mNotifyManager;
        NotificationCompat.Builder mBuilder;

        DownloadFileFromURLThread(String link, String fileName) {
            downloadLink = link;
            PurchaseFilesList.this.fileName = fileName;

            mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mBuilder = new NotificationCompat.Builder(PurchaseFilesList.this);
            // getIdentifier returns 0 when no drawable named notification_logo exists, and the
            // launcher icon is used instead.
            int drawableId = getResources().getIdentifier("notification_logo", "drawable", getPackageName());
            if (drawableId != 0) {
                mBuilder.setContentTitle("Picture Download")
                        .setContentText("Download in progress")
                        .setSmallIcon(drawableId);
            } else {
                mBuilder.setContentTitle("Picture Download")
                        .setContentText("Download in progress")
                        .setSmallIcon(R.mipmap.ic_launcher);
            }
            mBuilder.addAction(R.drawable.ic_user2, "stop", null);
            mBuilder.setProgress(100, 0, false);
            // issues the notification
            mNotifyManager.notify(0, mBuilder.build());
        }

        @Override
        public void run() {
            try {
                int count;

                File folderFile = new File(getExternalFilesDir("")+"/Download");
                if (!folderFile.exists())
                    folderFile.mkdir();
                int progress = 0;
                URL url = new URL(downloadLink);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream to write file
                OutputStream output = new FileOutputStream(folderFile + "/" + fileName);

                byte data[] = new byte[1024];

                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    progress = (int) (total * 100 / lenghtOfFile);
                    if (progress % 10 == 0) {
                        mBuilder.setProgress(100, progress, false);
                        mNotifyManager.notify(0, mBuilder.build());
                    }
                    // writing data to file
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

            } catch (Exception e) {
                GC.monitorLog(e.getMessage());
            }
            GC.makeToast(PurchaseFilesList.this, fileName+getString(R.string.downloaded));
        }
    }

    /**
     * Hands the download to the system DownloadManager and returns the enqueue id, which is only
     * logged here.
     */
    private long DownloadFileFromURL() {
        GC.makeToast(this, getString(R.string.download_started));
        Uri Download_Uri = Uri.parse(downloadLink);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        //Restrict the types of networks over which this download may proceed.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //Set whether this download may proceed over a roaming connection.
        request.setAllowedOverRoaming(false);
        //Show a notification while the download is running.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //Keep the notification visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(fileName);
        request.setDescription("Downloading "+fileName);
        //Set whether this download should be displayed in the system's Downloads UI. True by default.
        request.setVisibleInDownloadsUi(true);
        // Saves under the fileName from the adapter click in the public Downloads directory, which
        // is why the storage permission is requested first.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + fileName);
        //Enqueue a new download and save the referenceId
        long refid = downloadManager.enqueue(request);
        GC.monitorLog("refid is: "+refid);
        return refid;
    }

}
