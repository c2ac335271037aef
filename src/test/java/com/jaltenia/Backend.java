package com.jaltenia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The tests' backend and payment gateway: a MockWebServer that answers by path, and a plain
 * {"status":false} where no answer is set (the home screen reads every reply's body).
 */
public class Backend extends Dispatcher {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();

    public Backend() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty("api.url", server.url("/").toString());
        System.setProperty("payment.url", server.url("/pay/").toString());
    }

    /** Answers requests to the path (its last segment) with this JSON. */
    public Backend reply(String path, String json) {
        replies.put(path, json);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().pathSegments().get(request.getRequestUrl().pathSize() - 1);
        return new MockResponse().setBody(replies.getOrDefault(path, "{\"status\":false}"));
    }

    /** The next request sent to the path, skipping others; null when none comes. */
    public RecordedRequest take(String path) throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(1, TimeUnit.SECONDS)) != null) {
            if (request.getPath().endsWith("/" + path)) {
                return request;
            }
        }
        return null;
    }

    /** Runs the main looper until the calls have been answered and nothing more is posted. */
    public static void settle() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }

    public void stop() throws IOException {
        server.shutdown();
    }
}
