/*
 * Builds one request from each WebCall factory and checks the settings they share: the HTTP
 * method, a timeout equal to VOLLEY_TIMEOUT and caching turned off. It then checks the encoded
 * body and headers of the query, auth and custom-header variants. Last, it sends one request
 * through a real Volley queue to confirm the body reaches the server unchanged.
 */
package com.jaltenia.apiclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jaltenia.Backend;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebCallTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void eachBuilderReturnsItsRequestWithTheSharedPolicy() throws Exception {
        String url = backend.server.url("/q").toString();
        Map<String, String> params = Collections.singletonMap("a", "1");
        // The listeners are null because only request index 2 is ever sent, so none is called.
        Request<?>[] requests = {
                WebCall.jsonPostRequest(url, new JSONObject(), null, null),
                WebCall.jsonGetRequest(url, null, null, null),
                WebCall.jsonQueryRequest(url, params, null, null),
                WebCall.jsonQuerySyncRequest(url, params, null, null),
                WebCall.jsonPostAuthRequest(url, "K", new JSONObject(), null, null),
                WebCall.jsonQueryRequestWithHeader(url, params, Collections.singletonMap("X", "y"), null, null)};
        // The methods are listed in the same order as the requests; every query variant posts
        // despite its name, and only jsonGetRequest uses GET.
        int[] methods = {Request.Method.POST, Request.Method.GET, Request.Method.POST, Request.Method.POST,
                Request.Method.POST, Request.Method.POST};
        for (int i = 0; i < requests.length; i++) {
            assertEquals(methods[i], requests[i].getMethod());
            // getCurrentTimeout reports the initial timeout, since no retry has happened yet.
            assertEquals(WebCall.VOLLEY_TIMEOUT, requests[i].getRetryPolicy().getCurrentTimeout());
            assertFalse(requests[i].shouldCache());
        }
        // The single pair a=1 encodes as "a=1&", because each pair is followed by an ampersand,
        // including the last.
        assertEquals("a=1&", new String(requests[3].getBody()));
        // The auth variant sends the given key with a "key=" prefix in the Authorization header.
        assertEquals("key=K", requests[4].getHeaders().get("Authorization"));
        assertEquals("y", requests[5].getHeaders().get("X"));

        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        queue.add(requests[2]);
        // The body on the wire must match what getBody produced for the same parameters.
        assertEquals("a=1&", backend.take("q").getBody().readUtf8());
        // Stopping the queue ends its dispatcher threads so they do not outlive the test.
        queue.stop();
    }
}
