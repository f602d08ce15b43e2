/*
 * Makes a blocking HTTP request with OkHttp and parses the response body as a JSON object. The
 * shorter overloads pass nulls into the five-argument method. A POST sends parameters as multipart
 * form fields if any are given, otherwise a JSON body; other types send no body. Authorization and
 * App-Version headers come from the AppStarter context. Because execute blocks, calls must run off
 * the Android main thread.
 */
package com.brareza.aec297.customclasses;

import android.content.Context;

import com.brareza.aec297.AppStarter;
import com.brareza.aec297.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class WebRequest1 {

    // constants
    public static final String POSTRequest = "POST";
    public static final String GETRequest = "GET";

    /**
     * Cleared at the start of each call and assigned only after a successful parse; when an
     * exception occurs, the method returns null.
     */
    private JSONObject jsonResponse = null;

    public WebRequest1() {
    }

    public JSONObject makeWebServiceCall(Context context, String url, String type_co){
        return makeWebServiceCall(context, url, type_co, null, null);
    }

    public JSONObject makeWebServiceCall(Context context, String url, String type_co, HashMap<String, String> parameters){
        return makeWebServiceCall(context, url, type_co, parameters, null);
    }

    public JSONObject makeWebServiceCall(Context context, String url, String type_co, HashMap<String, String> parameters, String body){
        jsonResponse = null;
        try {
            // Adds an "rnd" parameter between 0 and 99999 through a GC helper; together with
            // no-cache and no-store, this keeps responses from coming from a cache.
            url = GC.addParameterToAddress(url, "rnd", String.valueOf(new Random().nextInt(100000)), context);
            OkHttpClient client = new OkHttpClient();

            Request.Builder request = new Request.Builder();
            request.url(url);
            CacheControl cacheControl = new CacheControl.Builder()
                    .noCache()
                    .noStore()
                    .build();
            request.cacheControl(cacheControl);

            MultipartBody.Builder requestBody = new MultipartBody.Builder();
            requestBody.setType(MultipartBody.FORM);

            // Form parameters take precedence, so if both parameters and body are given, the body
            // is ignored.
            if (type_co.equalsIgnoreCase(WebRequest1.POSTRequest) && parameters != null && parameters.size() > 0) {
                for (Map.Entry<String, String> entry : parameters.entrySet()) {
                    try {
                        // The URL-encoded pair is only logged; the form part gets the raw values.
                        // An encoding failure returns null at once.
                        GC.monitorLog(URLEncoder.encode(entry.getKey(), "UTF-8") + ": " + URLEncoder.encode(entry.getValue(), "UTF-8"));
                        requestBody.addFormDataPart(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        return null;
                    }
                }
                request.post(requestBody.build());
            }

            else if (type_co.equalsIgnoreCase(WebRequest1.POSTRequest) && body != null) {
                // The JSON branch sets the content type and the POST method explicitly.
                MediaType JSON = MediaType.parse("application/json");
                RequestBody rBody = RequestBody.create(JSON, body);

                request.addHeader("Content-Type","application/json");
                request.method("POST", rBody);
            }

            // Casts the context to AppStarter, so a different context type throws
            // ClassCastException, which is caught and logged below. A resource boolean chooses
            // between a Bearer Authorization header and a Private-Key header.
            if (!((AppStarter) context).privateKey.isEmpty()) {
                if (context.getResources().getBoolean(R.bool.private_key_is_bearer))
                    request.addHeader("Authorization","Bearer "+((AppStarter) context).privateKey);
                else
                    request.addHeader("Private-Key", ((AppStarter) context).privateKey);
            }

            request.addHeader("App-Version", ((AppStarter) context).appVersion);

            // Reads the whole body as a string; a body that is not a JSON object throws
            // JSONException, which is caught below.
            Response response = client.newCall(request.build()).execute();
            jsonResponse = new JSONObject(response.body().string());

        } catch (Exception e) {
            e.printStackTrace();

            GC.monitorLog(e.toString());
        }
        return jsonResponse;
    }
}
