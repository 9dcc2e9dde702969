/*
 * Converts between JSON and Java objects through one static Gson instance shared by every call.
 * The Class overloads suit plain types, the Type overload suits generic types such as lists, and
 * getGson hands out the same instance for direct use. Malformed JSON surfaces as
 * JsonSyntaxException.
 */
package com.telrenix.rxw.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 *  @describe JSON工具类
 *
 * 序列化 ： 对象 -> JSON 字符串
 * 反序列化：JSON 字符串 / JsonObject -> 对象
 */

public class JsonUtils {

    private static Gson mGson = new Gson();

    /**
     * Mapping function：json->class
     */
    public static <T> T deserialize(JsonObject json,Class<T> classOfT) throws JsonSyntaxException{
        return mGson.fromJson(json,classOfT);
    }

    public static <T> T deserialize(String json,Class<T> classOfT) throws JsonSyntaxException{
        return mGson.fromJson(json,classOfT);
    }

    public static <T> T deserialize(String json,Type type)throws JsonSyntaxException{
        return mGson.fromJson(json,type);
    }

    public static Gson getGson() {
        return mGson;
    }
    /**
     * 对象解析到JSON字符串
     */
    public static <T> String serialize(T t) {
        return mGson.toJson(t);
    }

}
