/*
 * Builds the Retrofit services behind ApiService and the token header sent with each request.
 * getService creates a new OkHttpClient whose interceptor calls getToken for every request, so
 * each request carries a freshly generated token. getToken chains the epoch seconds, getMD5,
 * generateString and getBase64. getServices lazily builds a second Retrofit for the update-info
 * host and captures whatever OkHttpClient sits in the shared client field at that moment.
 */
package com.telrenix.rxw.network;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Net {
    //生成token随机字符时使用的字符集
    public final static String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Starts as a plain client with no interceptor and is replaced on each getService call.
     * getServices uses whichever client is here the first time it runs.
     */
    private static OkHttpClient client = new OkHttpClient();
    //创建gson，设置setLenient（）解决解析错误“Malformed”或“Use JsonReader.setLenient(true)”
    public static Gson gson = new GsonBuilder().setLenient().create();
    public static Retrofit retrofit;
    /**
     * Built once and then reused, unlike retrofit, which is rebuilt on every getService call.
     */
    public static Retrofit retrofits;//apkInfo

    //生成随机数的方法
    public static String generateString(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 in ALLCHAR, so a length of 0 returns
            // an empty string.
            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length())));
        }
        return sb.toString();
    }

    //字符串转Base64，低于Android O时返回空字符串
    public static String getBase64(String str) {
        String result = "";
        // java.util.Base64 needs API 26, so on older devices the result stays empty and the token
        // header is sent blank.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            byte[] bytes = null;
            bytes = str.getBytes();
            result = Base64.getEncoder().encodeToString(bytes);
        }
        return result;
    }

    //MD5加密并转换为小写
    public static String getMD5(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes("UTF-8"));
            byte[] secretBytes = md5.digest();
            StringBuffer buf = new StringBuffer();
            for (int offset = 0; offset < secretBytes.length; offset++) {
                // Bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values under 16 get a
                // leading zero, so 10 gives "0a", and 16 bytes always give 32 hex characters.
                int i = secretBytes[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // On failure the hash part of the token becomes empty.
            return "";
        }
    }

    //生成最终请求时需要的token
    public static String getToken() {
        // 1  时间戳取第8位
        String millis = System.currentTimeMillis() / 1000 + "";
        // Index 7 of the seconds string: for "1234567890" this is '8', so the hash changes every
        // ten seconds or so.
        char eighth = millis.charAt(7);
        // 2  标识符和第8位字符串拼接，取MD5得到字符串a
        String prefix = "YOUR_TOKEN_PREFIX";
        String a = prefix + eighth;
        String hash = getMD5(a);
        // 3  1位随机字符+a的MD5+5位随机字符
        //随机生成1位字符串
        String head = generateString(1);
        //随机生成5位字符串
        String tail = generateString(5);
        // 1 + 32 + 5 = 38 characters, which Base64 encodes into 52 characters.
        String joined = head + hash + tail;
        // 4  将拼接后的新字符串转换为Base64
        return getBase64(joined);
    }

    //使用okhttp拦截器添加headers
    public static ApiService getService() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // Runs for every request, so no two requests need to share a token.
                        builder.addHeader("token", getToken());
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        // Converters are consulted in the order they are added, so the factory built from the
        // lenient gson is asked before the scalars one.
        retrofit = new Retrofit.Builder()
                .baseUrl(Const.BASE_URL)
                .client(client)
                .addConverterFactory(LenientGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }


    public static ApiService getServices() {
        // Only the first call builds it, so a later getService that replaces client does not
        // affect this instance.
        if (retrofits == null) {
            retrofits = new Retrofit.Builder()
                    .baseUrl(System.getProperty("rxw.apk_url", "http://api.bq04.com/apps/latest/"))
                    .client(client)
                    .addConverterFactory(LenientGsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return retrofits.create(ApiService.class);
    }
}
