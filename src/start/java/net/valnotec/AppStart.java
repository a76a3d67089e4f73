/*
 * Runs the launcher activity headless. main hands the class to JUnit, whose Robolectric runner
 * executes start; start builds the activity, runs the main looper's queued work, then prints the
 * app name and every visible text in the window. Failure traces go to stderr, and any failure
 * makes the exit status 1.
 */
package net.valnotec;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.valnotec.activities.BaseActivity;

/**
 * The app's start here: launches the launcher activity under Robolectric, its host on this
 * machine, prints the texts that its first screen shows, and exits.
 * Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
        // Runs work that the activity posted while starting, so texts set by that work appear in
        // the output.
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + activity.getString(R.string.app_name) + " ==");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View pView) {
        // Stops at views that are hidden or off screen, skipping their whole subtree.
        if (!pView.isShown() || !pView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // EditText is a TextView, so typed values print too. Empty texts are skipped, and output
        // follows depth-first child order.
        if (pView instanceof TextView && ((TextView) pView).getText().length() > 0) {
            System.out.println(((TextView) pView).getText());
        }
        if (pView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) pView;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
