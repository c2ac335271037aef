/*
 * Builds Retrofit instances for APIInterface against either the main API or the payment service.
 * Every call shares one OkHttpClient, and every callback is delivered on the main thread. Callers
 * create a new Retrofit and service for each request; only the HTTP client is reused.
 */
package com.jaltenia.apiclient;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** APIInterface's Retrofit; the base URLs are the settings api.url and payment.url (stubs/ by default). */
public class APIClient {

    /** One client for every call, so all share its connection pool and threads. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit getClient() {
        // The base URL is read from a system property on every call; Retrofit requires a base URL
        // that ends in a slash, as both fallbacks do.
        return build(System.getProperty("api.url", "http://127.0.0.1:8080/"));
    }

    public static Retrofit getClientPayment() {
        return build(System.getProperty("payment.url", "http://127.0.0.1:8080/pay/"));
    }

    private static Retrofit build(String baseUrl) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(new Converter.Factory() {
                    // A JSONObject body goes out as its JSON text; Gson would write the object's insides.
                    @Override
                    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
                        // Returning null hands any body that is not a JSONObject to the next
                        // factory, so this factory has to be added before Gson, which accepts
                        // every type.
                        return type != JSONObject.class ? null : (Converter<JSONObject, RequestBody>) value ->
                                RequestBody.create(value.toString(), MediaType.get("application/json; charset=UTF-8"));
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
