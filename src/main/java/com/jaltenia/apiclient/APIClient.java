package com.jaltenia.apiclient;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances for APIInterface. Each base URL is a setting read on every call:
 * the system properties api.url (the backend) and payment.url (the payment gateway), which
 * default to the stand-in server in stubs/ on this machine.
 */
public class APIClient {

    public static Retrofit getClient() {
        return build(System.getProperty("api.url", "http://127.0.0.1:8080/"));
    }

    public static Retrofit getClientPayment() {
        return build(System.getProperty("payment.url", "http://127.0.0.1:8080/pay/"));
    }

    private static Retrofit build(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(new JsonObjectConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** Writes a JSONObject body as its JSON text; Gson would write the object's insides. */
    static class JsonObjectConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != JSONObject.class) {
                return null;
            }
            return (Converter<JSONObject, RequestBody>) value ->
                    RequestBody.create(value.toString(), MediaType.get("application/json; charset=UTF-8"));
        }
    }
}
