/*
 * Covers the two ways Activity_frame answers a tap on a grid cell. With no extras, it opens
 * Activity_create_frame on that frame. With is_click_idrect set to false, it returns the frame id
 * as an OK result and finishes. Both tests tap the third cell, at position 2, which the assertions
 * expect to be f3.
 */
package com.tj.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    private Activity_frame tapThirdCell(Intent intent) {
        Activity_frame grid = Robolectric.buildActivity(Activity_frame.class, intent).setup().get();
        RecyclerView cells = grid.findViewById(R.id.rvNumbers);
        // setup() has already laid out the RecyclerView, so the view holder at position 2 exists.
        cells.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    @Test
    public void tapOpensTheEditorWithThatFrame() {
        // A null intent carries no is_click_idrect extra.
        Activity_frame grid = tapThirdCell(null);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(Activity_create_frame.class.getName(), next.getComponent().getClassName());
        assertEquals(R.mipmap.f3, next.getIntExtra("id", 0));
    }

    @Test
    public void tapReturnsTheFrameToTheEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_frame.class)
                .putExtra("is_click_idrect", false);
        Activity_frame grid = tapThirdCell(intent);
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals(R.mipmap.f3, shadowOf(grid).getResultIntent().getIntExtra("id", 0));
        assertTrue(grid.isFinishing());
    }
}
