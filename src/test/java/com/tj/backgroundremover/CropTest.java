/*
 * Checks that Activity_crop, given a 400×200 photo in model.bm, crops it to a square on Done,
 * leaves model.bm1 pointing at the same bitmap, and then launches Activity_create_frame.
 */
package com.tj.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    @Test
    public void doneCropsASquareAndReturnsToTheEditor() {
        model.bm = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        // Built with no intent, because the crop screen takes its photo only from model.bm.
        Activity_crop crop = Robolectric.buildActivity(Activity_crop.class).setup().get();
        crop.findViewById(R.id.rl_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(model.bm.getWidth(), model.bm.getHeight());
        assertSame(model.bm, model.bm1);
        assertEquals(Activity_create_frame.class.getName(),
                shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
    }
}
