/*
 * Opens Activity_share on a 60×60 PNG written to app storage and passed as a file URI string under
 * IMAGE_URI, the same form save() in the editor produces. The tests press share, download and
 * edit, reading each launched intent through click(). The edit test runs EditorActivity, which
 * sets an OK result in onCreate and finishes. It then feeds that result back to the share screen
 * and checks that the next share sends the editor's output URI.
 */
package com.tj.backgroundremover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.adobe.creativesdk.aviary.EditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Uri image;
    private Activity_share share;

    @Before
    public void openTheShareScreen() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "framed.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any valid PNG will do; its pixels are never checked.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Kept so that shareSendsTheImage can compare it with the URI that is actually shared.
        image = Uri.fromFile(file);
        Bundle bundle = new Bundle();
        bundle.putString(Activity_share.IMAGE_URI, image.toString());
        share = Robolectric.buildActivity(Activity_share.class,
                Activity_share.getIntent(RuntimeEnvironment.getApplication(), bundle)).setup().get();
    }

    private Intent click(int id) {
        share.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(share).getNextStartedActivity();
    }

    private Uri sharedStream() {
        Intent chooser = click(R.id.rl_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and the image URI is that inner
        // intent's EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void shareSendsTheImage() {
        assertEquals(image, sharedStream());
    }

    @Test
    public void downloadWritesAJpeg() {
        click(R.id.rl_download);
        // Exactly one file in this folder shows that a single image was written, and decoding it
        // shows that it is a readable bitmap.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pass DP Maker 2017/download").listFiles();
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
    }

    @Test
    public void editorAnswerIsWhatShareSends() {
        Intent edit = click(R.id.rl_edit);
        // The edit button's launch intent is given to EditorActivity, whose result is ready as
        // soon as setup returns.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, edit).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent answer = shadowOf(editor).getResultIntent();
        shadowOf(share).receiveResult(edit, Activity.RESULT_OK, answer);
        // After the editor's answer, sharing sends its extra-output-uri instead of the original
        // image.
        assertEquals(answer.getParcelableExtra("extra-output-uri"), sharedStream());
    }
}
