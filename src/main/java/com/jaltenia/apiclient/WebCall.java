/*
 * Builds Volley requests for JSON posts and gets, form-encoded string posts and posts with extra
 * headers, without sending them: the caller must add each returned Request to a RequestQueue.
 * Every builder applies the same retry policy, a 40000 ms initial timeout with Volley's default
 * retry count and backoff multiplier, and turns off response caching. The form-posting builders
 * keep references to the caller's maps and copy them only when Volley asks for parameters or
 * headers.
 */
package com.jaltenia.apiclient;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebCall {

    /**
     * Initial timeout in milliseconds. With Volley's default of one retry and a backoff multiplier
     * of 1, the timeout doubles on the retry, so a request can wait 40000 ms and then 80000 ms
     * before the error listener runs.
     */
    public static final int VOLLEY_TIMEOUT = 40000;


    public static Request<JSONObject> jsonPostRequest(String url,
                                                      JSONObject jsonToSend, Response.Listener<JSONObject> sucessListener,
                                                      Response.ErrorListener errorListener) {

        JsonObjectRequest jsonObjectrequest = new JsonObjectRequest(
                Request.Method.POST, url, jsonToSend, sucessListener,
                errorListener);
        // A new policy object is made per request because DefaultRetryPolicy keeps per-request
        // state, the current timeout and retry count, which a shared instance would mix between
        // requests.
        jsonObjectrequest.setRetryPolicy(new DefaultRetryPolicy(
                VOLLEY_TIMEOUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // With caching off, responses are neither stored in nor served from Volley's cache, so
        // each dispatch goes to the network.
        jsonObjectrequest.setShouldCache(false);
        return jsonObjectrequest;

    }

    /**
     * Same build as jsonPostRequest but with GET; jsonToSend is passed unchanged to
     * JsonObjectRequest.
     */
    public static Request<JSONObject> jsonGetRequest(String url,
                                      JSONObject jsonToSend, Response.Listener<JSONObject> sucessListener,
                                      Response.ErrorListener errorListener) {

        JsonObjectRequest jsonObjectrequest = new JsonObjectRequest(
                Request.Method.GET, url, jsonToSend, sucessListener,
                errorListener);
        jsonObjectrequest.setRetryPolicy(new DefaultRetryPolicy(
                VOLLEY_TIMEOUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        jsonObjectrequest.setShouldCache(false);
        return jsonObjectrequest;


    }


    /**
     * Posts paramsToSend as a form-encoded body and hands the raw response string to the listener.
     * paramsToSend must not be null: it is read in getParams, which Volley calls while building
     * the body, so a null map fails at send time rather than here.
     */
    public static Request<String> jsonQueryRequest(String url,
                                        final Map<String, String> paramsToSend, Response.Listener<String> sucessListener,
                                        Response.ErrorListener errorListener) {

        StringRequest request = new StringRequest(Request.Method.POST, url, sucessListener,
                errorListener) {

            @Override
            protected Map<String, String> getParams() {
                // A fresh copy is returned on each call, so entries the caller adds to its map
                // after building but before dispatch are still sent.
                Map<String, String> params = new HashMap<String, String>();
                params.putAll(paramsToSend);
                return params;
            }

        };


        request.setRetryPolicy(new DefaultRetryPolicy(
                VOLLEY_TIMEOUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        request.setShouldCache(false);
        return request;

    }


    /**
     * Builds exactly the request jsonQueryRequest builds; nothing here blocks, so any waiting for
     * the result is up to the caller.
     */
    public static Request<String> jsonQuerySyncRequest(String url,
                                            final Map<String, String> paramsToSend, Response.Listener<String> sucessListener,
                                            Response.ErrorListener errorListener) {


        StringRequest request = new StringRequest(Request.Method.POST, url, sucessListener,
                errorListener) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.putAll(paramsToSend);
                return params;
            }

        };


        request.setRetryPolicy(new DefaultRetryPolicy(
                VOLLEY_TIMEOUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        request.setShouldCache(false);
        return request;

    }

    /**
     * Adds one Authorization header whose value is key= followed by authKey; for authKey abc the
     * request sends Authorization: key=abc. The JSON content type comes from the request's body
     * content type, not from this header map.
     */
    public static Request<JSONObject> jsonPostAuthRequest(String url, final String authKey,
                                           JSONObject jsonToSend, Response.Listener<JSONObject> sucessListener,
                                           Response.ErrorListener errorListener) {

        JsonObjectRequest jsonObjectrequest = new JsonObjectRequest(
                Request.Method.POST, url, jsonToSend, sucessListener,
                errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "key=" + authKey);
                return params;
            }
        };
        jsonObjectrequest.setRetryPolicy(new DefaultRetryPolicy(
                VOLLEY_TIMEOUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        jsonObjectrequest.setShouldCache(false);
        return jsonObjectrequest;


    }


    /**
     * Like jsonQueryRequest, but every entry of paramsHeader is also sent as a request header;
     * both maps must be non-null and are read only when Volley builds the request.
     */
    public static Request<String> jsonQueryRequestWithHeader(String url,
                                                  final Map<String, String> paramsToSend, final Map<String, String> paramsHeader, Response.Listener<String> sucessListener,
                                                  Response.ErrorListener errorListener) {

        StringRequest request = new StringRequest(Request.Method.POST, url, sucessListener,
                errorListener) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.putAll(paramsToSend);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The returned map holds only the caller's entries, copied fresh on each call, so
                // header changes made before dispatch are picked up as well.
                Map<String, String> params = new HashMap<String, String>();
                params.putAll(paramsHeader);
                return params;

            }


        };


        request.setRetryPolicy(new DefaultRetryPolicy(
                VOLLEY_TIMEOUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        request.setShouldCache(false);
        return request;

    }


}
