/*
 * Checks the launcher's side menu: the drawer starts closed, toggleMenu opens it, and the back key
 * closes it. Each change is driven to its end by animate before the assertion.
 */
package net.valnotec.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.valnotec.R;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void launcherStartsAndItsMenuOpensAndCloses() {
        BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawerLayout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        activity.toggleMenu();
        animate(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // With the drawer open, back is expected to close it.
        activity.onBackPressed();
        animate(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Draws frames, as the screen would, so that the drawer's slide runs to its end. */
    private static void animate(View pView) {
        // The view must already have a positive width and height, because createBitmap rejects
        // zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(pView.getWidth(), pView.getHeight(), Bitmap.Config.ARGB_8888));
        // 100 frames of 16 ms advance the clock by 1.6 seconds, and each draw lets the drawer take
        // its next step.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            pView.getRootView().draw(canvas);
        }
    }
}
