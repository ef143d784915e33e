/*
 * Shows one frame resource over the user's photo, which lives in the shared static model.bm rather
 * than in this activity. The photo button opens the system content picker, and the chosen image is
 * decoded into model.bm and handed to Activity_crop; the crop's output reappears here through
 * onResume. The frame button asks Activity_frame for a result carrying a new resource id. Saving
 * reads model.bm and frame_id, composes them at the frame's pixel size, writes a PNG to
 * app-private storage and hands its file URI to Activity_share.
 */
package com.tj.backgroundremover;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The editor: puts the photo held in model.bm in a frame, lets the user pick another photo
 * (through Activity_crop) or frame (through Activity_frame), and saves the two as one picture that
 * Activity_share shows.
 */
public class Activity_create_frame extends AppCompatActivity {
    /**
     * Request codes that let onActivityResult tell the frame picker's answer from the gallery's;
     * they only need to differ.
     */
    private static final int PICK_PHOTO = 1;
    private static final int PICK_FRAME = 2;

    ImageView img_user, img_frame;
    /**
     * Drawable resource id of the current frame. save() decodes the frame again from this id, so
     * whatever id is held here is what gets written.
     */
    int frame_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_frame);
        img_user = findViewById(R.id.img_user);
        img_frame = findViewById(R.id.img_frame);
        // With no "id" extra the editor starts on f1.
        frame_id = getIntent().getIntExtra("id", R.mipmap.f1);
        img_frame.setImageResource(frame_id);

        findViewById(R.id.rl_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                startActivityForResult(i, PICK_PHOTO);
            }
        });

        findViewById(R.id.rl_frame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_create_frame.this, Activity_frame.class);
                // false makes Activity_frame return the tapped frame as a result and finish,
                // instead of opening a new editor.
                i.putExtra("is_click_idrect", false);
                startActivityForResult(i, PICK_FRAME);
            }
        });

        findViewById(R.id.rl_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Activity_crop brings this editor back to the front with the cropped photo in model.bm.
        if (model.bm != null) {
            img_user.setImageBitmap(model.bm);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing: the frame and model.bm keep their values, and data is
        // never read.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICK_FRAME) {
            // The current frame is the fallback when the result carries no id.
            frame_id = data.getIntExtra("id", frame_id);
            img_frame.setImageResource(frame_id);
        } else if (requestCode == PICK_PHOTO) {
            // The stream is closed by try-with-resources. On an I/O failure the previous model.bm
            // stays and no crop is started.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                model.bm = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The crop screen reads the photo from model.bm, so the intent carries only the
            // target.
            startActivity(new Intent(this, Activity_crop.class));
        }
    }

    /** Draws the photo scaled to the frame's size and the frame over it, as a PNG for Activity_share. */
    private void save() {
        Bitmap frame = BitmapFactory.decodeResource(getResources(), frame_id);
        // ARGB_8888 keeps an alpha channel, so the frame's transparent areas let the photo beneath
        // show through in the PNG.
        Bitmap result = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        if (model.bm != null) {
            // The photo is stretched to the frame's exact size and loses its aspect ratio. For
            // example, a 40×40 photo under a 300×200 frame becomes 300×200. Without a photo, only
            // the frame is drawn, over transparent pixels.
            canvas.drawBitmap(Bitmap.createScaledBitmap(model.bm, frame.getWidth(), frame.getHeight(), true), 0, 0, null);
        }
        // Drawn second so that the frame covers the photo.
        canvas.drawBitmap(frame, 0, 0, null);

        // A millisecond timestamp gives each save its own file name.
        File file = new File(getFilesDir(), String.format("%d.png", System.currentTimeMillis()));
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect for this format.
            result.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Bundle bundle = new Bundle();
        // Only the URI string is passed on; Activity_share reads the picture from that file.
        bundle.putString(Activity_share.IMAGE_URI, Uri.fromFile(file).toString());
        startActivity(Activity_share.getIntent(this, bundle));
    }
}
