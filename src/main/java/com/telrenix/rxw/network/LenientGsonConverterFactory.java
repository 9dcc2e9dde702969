/*
 * Supplies Retrofit with response-body converters that decode JSON through Gson in lenient mode.
 * create wraps the caller's Gson, and responseBodyConverter looks up the TypeAdapter for the
 * target type once; each body converted later is read through that adapter.
 */
package com.telrenix.rxw.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换器，以宽松模式解析返回的JSON（避免“Malformed JSON”）
 */
public class LenientGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) value -> {
            try {
                JsonReader reader = gson.newJsonReader(value.charStream());
                // Lenient mode lets the reader accept input that strict JSON forbids, such as
                // unquoted names or single-quoted strings.
                reader.setLenient(true);
                return adapter.read(reader);
            } finally {
                // Closing in finally releases the body even when the adapter throws on bad input.
                value.close();
            }
        };
    }
}
