/*
 * Drives the app from its launcher screen through a comma-separated list read from the steps
 * system property, printing every visible text after each step and saving the final screen as
 * target/screen.png. A step is id=text to type into a field, a view id to click, or back. Screens
 * are kept on a stack of ActivityControllers: settle pushes activities the top screen started and
 * pops finished ones, so the top is always the screen the next step acts on. Each move waits on
 * Backend.settle so network replies land first.
 */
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

/** The start (README): MainActivity under Robolectric; its name keeps it out of the tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    /**
     * The top of the stack is the screen in front; the launcher screen stays at the bottom because
     * settle never pops the last entry.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        screens.push(Robolectric.buildActivity(MainActivity.class, launcher).setup());
        settle();
        // Steps run in order, each against whichever screen is on top at that moment.
        for (String step : System.getProperty("steps", "").split(",")) {
            Activity activity = screens.peek().get();
            String[] parts = step.trim().split("=", 2);
            // The step name is resolved as a resource id in the app package; getIdentifier returns
            // 0 for an unknown name.
            View view = activity.findViewById(activity.getResources().getIdentifier(parts[0], "id", "com.jaltenia"));
            // Typing needs no settle and no log line, so the loop moves straight on; the cast
            // fails if the id does not belong to an EditText.
            if (parts.length == 2) {
                ((EditText) view).setText(parts[1]);
                continue;
            } else if (view != null) {
                view.performClick();
            } else if (step.equals("back")) {
                activity.onBackPressed();
            }
            System.out.println("> " + step);
            settle();
        }
        View decor = screens.peek().get().getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; native graphics mode and the fixed
        // 360x720dp qualifiers make the drawing real and keep its size stable.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Lets replies land, then follows each activity the top screen started: it stops the old
     * screen before building the new one. Next it unwinds finished screens and restarts the one
     * revealed. Intents with no component, such as dial or view intents, are only logged with
     * their data.
     */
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
        // The size check keeps the launcher screen even when it is finishing, so peek never runs
        // on an empty stack.
        while (screens.peek().get().isFinishing() && screens.size() > 1) {
            screens.pop().destroy();
            screens.peek().restart().resume();
            Backend.settle();
        }
        System.out.println("== " + screens.peek().get().getClass().getSimpleName());
        print(screens.peek().get().getWindow().getDecorView());
    }

    /**
     * Walks the visible tree depth-first and prints each TextView's text, or its hint in
     * parentheses when the text is empty. A hidden view skips its whole subtree, and a TextView
     * with neither text nor hint prints nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.length() > 0 || text.getHint() != null) {
                System.out.println("  " + (text.length() > 0 ? text.getText() : "(" + text.getHint() + ")"));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
