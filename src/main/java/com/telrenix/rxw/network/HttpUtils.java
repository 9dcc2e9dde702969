/*
 * Builds OkHttp request bodies, serialising maps to JSON for the ApiService POST calls.
 */
package com.telrenix.rxw.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpUtils {
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public static RequestBody getBody(Object obj) {
        RequestBody requestBody = null;
        if (obj instanceof String) {
            requestBody = RequestBody.create(MediaType.parse("text/plain"), (String) obj);
        } else if (obj instanceof File) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), (File) obj);
        }
        return requestBody;
    }

    public static RequestBody getJson(Map<String, ?> hashMap) {
        String json = gson.toJson(hashMap);
        // Logs the complete request JSON at error level before it is wrapped as text/plain.
        Log.e("TAG",json);
        return getBody(json);
    }
}
