package com.jaltenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: the host's part under Robolectric. Launches MainActivity as the launcher would
 * (against the stand-in server in stubs/, or api.url and payment.url), starts the screens that the
 * app asks for, runs the steps given as -Dsteps (id=text types into a field, id clicks a view,
 * back presses Back), prints the foreground screen after each and draws the last to
 * target/screen.png. Its name keeps it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        screens.push(Robolectric.buildActivity(MainActivity.class, launcher).setup());
        settle();
        for (String step : System.getProperty("steps", "").split(",")) {
            Activity activity = screens.peek().get();
            String[] parts = step.trim().split("=", 2);
            if (parts[0].isEmpty()) {
                continue;
            } else if (parts[0].equals("back")) {
                activity.onBackPressed();
            } else {
                View view = activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()));
                if (parts.length == 2) {
                    ((EditText) view).setText(parts[1]);
                    continue;
                }
                view.performClick();
            }
            System.out.println("> " + step);
            settle();
        }
        View decor = screens.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lets the calls settle, starts what the app asked for as the system would, prints the screen. */
    private void settle() throws Exception {
        Backend.settle();
        Intent next;
        while ((next = shadowOf(screens.peek().get()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("opens " + next.getData());
                continue;
            }
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screens.peek().pause().stop();
            screens.push(Robolectric.buildActivity(screen, next).setup());
            Backend.settle();
        }
        while (screens.peek().get().isFinishing() && screens.size() > 1) {
            screens.pop().destroy();
            screens.peek().restart().resume();
            Backend.settle();
        }
        System.out.println("== " + screens.peek().get().getClass().getSimpleName());
        print(screens.peek().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!shown.equals("(null)")) {
                System.out.println("  " + shown.replace('\n', ' '));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
