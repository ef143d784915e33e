/*
 * Checks the manifest wiring. The application object must be an Animalapplication, and the
 * launcher intent must resolve to Activity_frame. Building that activity from the launch intent
 * must fill its RecyclerView with 15 frames and lay out at least one cell.
 */
package com.tj.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app the way Android does: its Application, then the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startOpensTheFrameGrid() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Animalapplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Activity_frame.class.getName(), launch.getComponent().getClassName());

        Activity_frame grid = Robolectric.buildActivity(Activity_frame.class, launch).setup().get();
        RecyclerView cells = grid.findViewById(R.id.rvNumbers);
        // The adapter holds all 15 frames, but only on-screen cells become child views, which is
        // why the next check only asks for more than zero.
        assertEquals(15, cells.getAdapter().getItemCount());
        assertTrue(cells.getChildCount() > 0);
    }
}
