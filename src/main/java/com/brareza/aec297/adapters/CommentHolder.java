/*
 * Holds the views of one comment row and handles its like and dislike buttons. A tap calls
 * likeDisLike with 0 for like or 1 for dislike. If the application's signIn flag is set,
 * likeDisLike starts getLikeDislike with the comment URL and the row's uniqueId. Otherwise it
 * opens a sign-in screen picked by the "signin_method" config value. The task sends the vote as a
 * GET request, reads the new count from "vote", and writes it into the button that matches its
 * mode. A server error is shown as a toast.
 */
package com.brareza.aec297.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.LoginActivity;
import com.brareza.aec297.R;
import com.brareza.aec297.RecieveMobileCode;
import com.brareza.aec297.customclasses.GC;
import com.brareza.aec297.customclasses.WebRequest1;
import com.brareza.aec297.customviews.TypefacedTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentHolder extends RecyclerView.ViewHolder {
    ImageView commentLogo;
    TextView commentAuthor;
    TextView commentDate;
    TextView commentMessage;
    RelativeLayout childsLayout;
    TypefacedTextView countChilds;
    RelativeLayout commentParent;
    RelativeLayout commentBox;
    Context context;

    Button btnLike,btnDisLike;
    /**
     * 0 means like and 1 means dislike. Each task copies the value when it is created, to pick
     * the vote type and the button to update.
     */
    byte whichClick=0;
    /**
     * Static, so all holders share it; every constructor sets it to the same comment_url resource
     * string.
     */
    private static String LikeDislikeUrl = "";
    /**
     * Set by a vote task that got no response, read in onPostExecute, then reset to false there.
     */
    Boolean likeDislikeJsonError = false;

    /**
     * Filled by the adapter's onBindViewHolder; a vote uses whichever uniqueId the holder has when
     * the button is tapped.
     */
    String uniqueId,entryId;
    CommentHolder(View itemView, Context context) {
        super(itemView);
        commentAuthor = (TextView) itemView.findViewById(R.id.commentAuthor);
        commentDate = (TextView) itemView.findViewById(R.id.commentDate);
        commentMessage = (TextView) itemView.findViewById(R.id.commentMessage);
        commentLogo = (ImageView) itemView.findViewById(R.id.commentLogo);
        childsLayout = (RelativeLayout) itemView.findViewById(R.id.childs_layout);
        countChilds = (TypefacedTextView) itemView.findViewById(R.id.count_childs);
        commentParent = (RelativeLayout) itemView.findViewById(R.id.comment_parent);
        commentBox = (RelativeLayout) itemView.findViewById(R.id.comment_box);
        this.context = context;
        btnLike = (Button) itemView.findViewById(R.id.btnLike);
        btnDisLike = (Button) itemView.findViewById(R.id.btnDisLike);

        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeDisLike((byte)0);
            }
        });
        btnDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeDisLike((byte)1);
            }
        });

        LikeDislikeUrl = context.getString(R.string.comment_url);


    }


    /**
     * Stores the mode before starting the task, because the task copies whichClick into its own
     * final field when it is created.
     */
    private void likeDisLike(byte mode){
        whichClick=mode;
        //If user is signed in
        if (((AppStarter) context.getApplicationContext()).signIn) {
            GC.monitorLog("You Are SignIn.");

            new getLikeDislike().execute(LikeDislikeUrl,uniqueId);

        } else {
            GC.monitorLog("You Dont Have Permision For Like or DisLike, Please SignIn. "+uniqueId);
            // Config value "1" opens LoginActivity; any other value opens RecieveMobileCode.
            if (GC.getAppStringConfig(context, "config", "signin_method").equalsIgnoreCase("1")) {
                Intent it = new Intent(context, LoginActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given context is not an
                // Activity.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            } else {
                Intent it = new Intent(context, RecieveMobileCode.class);
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(it);
            }
        }
    }

    class getLikeDislike extends AsyncTask<String, String, Integer> {

        private int errorCode = -1;
        private String errorString = "";
        /**
         * Copied on creation, so a later tap on the other button cannot change this task's vote
         * type.
         */
        private final byte mode = whichClick;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {


            int result=0;
            String fulleAddress = params[0];
            String commentCode = params[1];
            String vType="like";
            if (mode==0) {
                vType="like";
            }else{
                vType="dislike";
            }
            // For a dislike on comment 42 this adds "?vote_comment=42&vote_type=dislike" to the
            // comment URL.
            fulleAddress += "?vote_comment=" + commentCode+"&vote_type="+vType;

            fulleAddress = GC.makeFullAddress(fulleAddress,"", context);
            GC.monitorLog(fulleAddress);


            JSONObject jObj = new WebRequest1().makeWebServiceCall(context.getApplicationContext(), fulleAddress, "GET");
            try {
                if (jObj == null) {
                    likeDislikeJsonError = true;
                } else {
                    try {
                        // Check if it is an error message
                        errorCode = jObj.getInt("error_code");
                        errorString = jObj.getString("error");


                    } catch (Exception e) {
                        if (errorCode == -1) {
                            // A missing "vote" throws JSONException, which the outer catch
                            // handles, and result stays 0.
                            result = jObj.getInt("vote");
                            GC.monitorLog("Vote is "+result);
                        } else {
                            GC.monitorLog("" + errorCode);
                            // Code 2000 is only logged; it still reaches the toast in
                            // onPostExecute when an error text came with it.
                            if(errorCode==2000) {
                                GC.monitorLog("Duplicate");

                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Integer result) {
            // Only a positive count updates a button. For example, vote 5 with mode 1 sets the
            // dislike button to 5 in Persian digits.
            if (!likeDislikeJsonError && result>0) {

                if(mode==0) {
                    btnLike.setText(GC.toPersianNumber(String.valueOf(result)));
                }else {
                    btnDisLike.setText(GC.toPersianNumber(String.valueOf(result)));
                }

            } else {
                // The toast shows only when the server sent an error_code; a missing response or a
                // zero count shows nothing.
                if(errorCode!=-1){
                    GC.makeToast(context, errorString);
                }
            }
            likeDislikeJsonError = false;
        }
    }


}
