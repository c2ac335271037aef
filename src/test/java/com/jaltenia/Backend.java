/*
 * Runs a MockWebServer as a JUnit rule and points the app at it through the api.url and
 * payment.url system properties. Tests script answers with reply, read what was sent with take and
 * part, and drain the main looper with settle. The dispatcher matches only the last path segment,
 * so the API base and the /pay/ base share one table of replies. prefs and show prepare the app
 * state that a screen reads when it is built.
 */
package com.jaltenia;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The tests' backend and gateway: answers by path, {"status":false} where unset, 500 for "", an image for .png. */
public class Backend extends ExternalResource {

    public final MockWebServer server = new MockWebServer();
    /**
     * Keyed by last path segment, such as checkLogin-prince.php; a later reply under the same key
     * replaces the earlier one, which lets a test change an answer before a refresh.
     */
    private final Map<String, String> replies = new HashMap<>();

    @Override
    protected void before() throws IOException {
        // Read relative to the working directory, so before throws IOException unless the tests
        // run where stubs/img exists.
        byte[] png = Files.readAllBytes(Paths.get("stubs/img/slide1.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(png));
                }
                // lastIndexOf('/') + 1 keeps only the final segment, so /pay/check-order-status
                // looks up check-order-status.
                String body = replies.getOrDefault(path.substring(path.lastIndexOf('/') + 1), "{\"status\":false}");
                return new MockResponse().setResponseCode(body.isEmpty() ? 500 : 200).setBody(body);
            }
        });
        server.start();
        // Set only after start, because the URL carries the port chosen then; both values end in a
        // slash, and the payment base sits under /pay/.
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

    /**
     * Returns this so that replies can chain in the tests' setup.
     */
    public Backend reply(String path, String json) {
        replies.put(path, json);
        return this;
    }

    /** The next request to the path, skipping others; null when none comes. */
    public RecordedRequest take(String path) throws InterruptedException {
        RecordedRequest request;
        // Each wait lasts up to one second, so null comes one second after the last request.
        // Requests passed over are consumed and cannot be taken later.
        while ((request = server.takeRequest(1, TimeUnit.SECONDS)) != null) {
            if (request.getPath().endsWith("/" + path)) {
                return request;
            }
        }
        return null;
    }

    /** Runs the main looper until the calls are answered and nothing more is posted. */
    public static void settle() throws InterruptedException {
        // Ends only after 300 ms in a row with an idle looper, which gives OkHttp's background
        // calls time to post their callbacks; any work that runs restarts the quiet window.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(10);
        }
    }

    /**
     * Writes pairs into the myprefs file and commits synchronously. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and a call with no arguments just returns
     * the preferences for reading.
     */
    public static SharedPreferences prefs(String... keysAndValues) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
        return prefs;
    }

    /**
     * Hosts the fragment in a plain FragmentActivity's content view; commitNow builds its view at
     * once so requireView works right after, and settle lets its first calls be answered.
     */
    public static <T extends Fragment> T show(T fragment) throws InterruptedException {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    public static String part(String body, String name) {
        // Takes one field from a multipart body: after the part's name header comes a blank CRLF
        // line, then the value runs to the next CRLF. DOTALL lets .*? cross the header line
        // breaks; the result is null when no part has that name.
        Matcher m = Pattern.compile("name=\"" + name + "\".*?\r\n\r\n(.*?)\r\n", Pattern.DOTALL).matcher(body);
        return m.find() ? m.group(1) : null;
    }
}
