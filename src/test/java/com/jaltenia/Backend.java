package com.jaltenia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The tests' backend and payment gateway: a MockWebServer that answers by path, with a plain
 * {"status":false} where no answer is set (the home screen reads every reply's body) and a
 * placeholder image for any .png.
 */
public class Backend extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();

    @Override
    protected void before() throws IOException {
        byte[] png = Files.readAllBytes(Paths.get("stubs/img/slide1.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(png));
                }
                return new MockResponse().setBody(replies.getOrDefault(path.substring(path.lastIndexOf('/') + 1),
                        "{\"status\":false}"));
            }
        });
        server.start();
        System.setProperty("api.url", server.url("/").toString());
        System.setProperty("payment.url", server.url("/pay/").toString());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** Answers requests to the path (its last segment) with this JSON. */
    public Backend reply(String path, String json) {
        replies.put(path, json);
        return this;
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
}
