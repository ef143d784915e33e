/*
 * Drives Activity_create_frame under Robolectric, with a solid-coloured 40×40 photo in model.bm
 * and frame f3 passed in the starting intent. Each test presses a button through click(), which
 * flushes the main looper and returns the activity that was launched. Answers from the frame grid
 * and the gallery are then fed back with receiveResult. The last test also runs the real
 * Activity_crop and brings the editor back with the crop's intent, checking that the crop shows
 * while the frame stays f3.
 */
package com.tj.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CreateFrameTest {
    /**
     * An opaque colour that can be told apart from the frame's pixels. The centre check below
     * expects f3 to let it show through there.
     */
    private static final int PHOTO = Color.rgb(20, 160, 90);

    private ActivityController<Activity_create_frame> controller;
    private Activity_create_frame editor;

    @Before
    public void openTheEditorOnF3() {
        // Set before setup() so that the onResume run during setup already shows this photo.
        model.bm = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        model.bm.eraseColor(PHOTO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_create_frame.class)
                .putExtra("id", R.mipmap.f3);
        // setup() runs create, start and resume, so the views and listeners exist before any test.
        controller = Robolectric.buildActivity(Activity_create_frame.class, intent).setup();
        editor = controller.get();
    }

    private Intent click(int id) {
        editor.findViewById(id).performClick();
        // Idling the main looper lets any work posted by the click finish before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next launch off Robolectric's queue, so a later call does not see it again.
        return shadowOf(editor).getNextStartedActivity();
    }

    private int frameShown() {
        // Robolectric's drawable shadow records the resource id the ImageView's drawable was made
        // from.
        return shadowOf(((ImageView) editor.findViewById(R.id.img_frame)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void saveComposesThePhotoInTheFrame() {
        Intent next = click(R.id.rl_save);
        assertEquals(Activity_share.class.getName(), next.getComponent().getClassName());
        // The saved file is found only through the URI string the editor passed to Activity_share.
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(next.getStringExtra(Activity_share.IMAGE_URI)).getPath());
        Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), R.mipmap.f3);
        // The centre pixel must be the photo's colour: the photo is scaled beneath the frame, and
        // f3 is expected to be transparent at the centre.
        assertEquals(PHOTO, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // The corner pixel matches f3's own pixel, which shows the frame is drawn on top at its
        // native size.
        assertEquals(frame.getPixel(0, 0), saved.getPixel(0, 0));
    }

    @Test
    public void frameResultChangesTheFrameUnlessCancelled() {
        Intent pick = click(R.id.rl_frame);
        assertEquals(Activity_frame.class.getName(), pick.getComponent().getClassName());
        assertFalse(pick.getBooleanExtra("is_click_idrect", true));

        // A cancelled result with null data must leave f3 showing.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(R.mipmap.f3, frameShown());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("id", R.mipmap.f7));
        assertEquals(R.mipmap.f7, frameShown());
    }

    @Test
    public void pickedPhotoIsCroppedAndShown() throws Exception {
        Intent pick = click(R.id.rl_gallery);
        // The gallery intent filters only on the image MIME type.
        assertEquals("image/*", pick.getType());
        File file = new File(editor.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A width of 300 tells this picked image apart from the 40×40 photo set up before.
            Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // receiveResult calls onActivityResult directly, so model.bm already holds the decoded
        // file.
        assertEquals(300, model.bm.getWidth());
        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals(Activity_crop.class.getName(), crop.getComponent().getClassName());

        // The crop screen is built from the editor's own launch intent.
        Activity_crop cropper = Robolectric.buildActivity(Activity_crop.class, crop).setup().get();
        cropper.findViewById(R.id.rl_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(cropper).getNextStartedActivity();
        // singleTask: the crop brings back this editor, which keeps its frame and shows the crop
        ActivityInfo info = editor.getPackageManager().getActivityInfo(back.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        // Pausing, delivering the new intent and resuming follows how a singleTask activity
        // receives a new launch. onResume then shows the cropped model.bm.
        controller.pause().newIntent(back).resume();
        assertSame(model.bm, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.img_user)).getDrawable()).getBitmap());
        assertEquals(R.mipmap.f3, frameShown());
    }
}
