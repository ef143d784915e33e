/*
 * Displays an image passed by URI under the IMAGE_URI extra and offers three actions: share, save
 * to external storage, and edit in the Adobe image editor. Share and edit first try a full-screen
 * interstitial, then run their action from both the ad-closed and ad-failed callbacks; save runs
 * at once. editedImageUri is the shared state: it starts as the passed URI, is replaced in
 * onActivityResult when the editor returns, and is read by every action. The static bitmap field
 * is refilled from the ImageView on save and after a changed edit. getIntent builds a launch
 * intent that copies a caller's bundle into its extras.
 */
package com.tj.backgroundremover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Activity_share extends AppCompatActivity {
    /**
     * Log tag, the fully qualified class name.
     */
    private static final String TAG = Activity_share.class.getName();

    /**
     * Request code for the editor; onActivityResult handles only this value.
     */
    private static final int IMAGE_EDITOR_RESULT = 1;

    /**
     * Extra key under which callers put the image URI as a string; onCreate parses it with
     * Uri.parse.
     */
    public static final String IMAGE_URI = "IMAGE_URI_KEY";
    /**
     * Static, so the last saved or edited bitmap outlives this activity instance and can be read
     * by other classes.
     */
    public static Bitmap bitmap;
    ImageView img_share;
    Uri editedImageUri;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    RelativeLayout rl_progressbar;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        img_share=findViewById(R.id.img_share);
        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        rl_progressbar = findViewById(R.id.rl_progressbar);

        mAdView.loadAd(adRequest);
        // getExtras() and the string must both be present; launching without an IMAGE_URI extra
        // makes this line throw.
        final Uri imageUri = Uri.parse(getIntent().getExtras().getString(IMAGE_URI));

        // editedImageUri begins as the original URI and is replaced only by a successful editor
        // result, so share, save and edit use the latest edit.
        editedImageUri = imageUri;
        img_share.setImageURI(imageUri);
        findViewById(R.id.rl_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_progressbar.setVisibility(View.VISIBLE);
                mInterstitialAd = new InterstitialAd(Activity_share.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
                adRequest = new AdRequest.Builder().build();

                mInterstitialAd.loadAd(adRequest);


                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        rl_progressbar.setVisibility(View.GONE);
                        showInterstitial();
                    }

                    @Override
                    public void onAdClosed() {
                        rl_progressbar.setVisibility(View.GONE);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // Intent.setType clears any data set before it, so the image reaches the
                        // receiver through EXTRA_STREAM.
                        shareIntent.setData(  editedImageUri);

                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, editedImageUri);
                        // Wrapping in a chooser makes the system list every app that accepts
                        // image/png sends.
                        startActivity(Intent.createChooser(shareIntent, "Use this for sharing"));
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        rl_progressbar.setVisibility(View.GONE);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setData(editedImageUri);

                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, editedImageUri);
                        startActivity(Intent.createChooser(shareIntent, "Use this for sharing"));
                    }
                });
            }
        });


        findViewById(R.id.rl_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File sdCard = Environment.getExternalStorageDirectory();
                // Saves to a fixed folder under the external storage root; mkdirs creates missing
                // parents and does nothing when the folder already exists.
                File dir = new File(sdCard.getAbsolutePath() + "/" + "Pass DP Maker 2017" + "/download");

                dir.mkdirs();
                // Names the file by the current time in milliseconds, giving a name like
                // 123456789.jpeg.
                String fileName = String.format("%d.jpeg", System.currentTimeMillis());
                File f = new File(dir, fileName);
                try {
                    f.createNewFile();
                    // Reloading the view from editedImageUri first makes the saved bitmap the
                    // latest edit rather than whatever the view showed before.
                    img_share.setImageURI(editedImageUri);
                    // The cast relies on setImageURI leaving a BitmapDrawable in the view.
                    bitmap = ((BitmapDrawable) img_share.getDrawable()).getBitmap();


                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // JPEG at quality 90, matching the .jpeg name; JPEG keeps no alpha, so
                    // transparent areas are not kept in the saved file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                    byte[] bitmapdata = bos.toByteArray();
                    // try-with-resources closes the stream even if the write fails; an IOException
                    // from here or from createNewFile goes to the catch and shows the failure
                    // toast.
                    try (FileOutputStream fos = new FileOutputStream(f)) {
                        fos.write(bitmapdata);
                        fos.flush();
                    }
                    Toast.makeText(Activity_share.this, "Download Competed", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity_share.this, "Download Failed", Toast.LENGTH_SHORT).show();
                }

            }
        });

        findViewById(R.id.rl_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same ad-then-act pattern as share: the overlay shows until a callback hides it.
                rl_progressbar.setVisibility(View.VISIBLE);
                mInterstitialAd = new InterstitialAd(Activity_share.this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
                adRequest = new AdRequest.Builder().build();

                mInterstitialAd.loadAd(adRequest);


                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        rl_progressbar.setVisibility(View.GONE);
                        showInterstitial();
                    }

                    @Override
                    public void onAdClosed() {
                        rl_progressbar.setVisibility(View.GONE);
                        // The editor is handed editedImageUri, so a second edit goes on from the
                        // first one.
                        final Intent imageEditorIntent = new AdobeImageIntent.Builder(Activity_share.this)
                                .setData(editedImageUri)
                                .build();
                        // The result comes back in onActivityResult under IMAGE_EDITOR_RESULT.
                        startActivityForResult(imageEditorIntent, IMAGE_EDITOR_RESULT);

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        rl_progressbar.setVisibility(View.GONE);

                        final Intent imageEditorIntent = new AdobeImageIntent.Builder(Activity_share.this)
                                .setData(editedImageUri)
                                .build();
                        // Same launch as onAdClosed, so editing still opens when no ad is shown.
                        startActivityForResult(imageEditorIntent, IMAGE_EDITOR_RESULT);

                    }
                });


            }
        });
    }



    /**
     * Only a RESULT_OK from the editor request updates state; cancelled or other results leave
     * editedImageUri unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_EDITOR_RESULT:
                    // editedImageUri is taken from extra-output-uri before the bitmap-changed flag
                    // is checked, so it is updated even when the editor reports no change.
                    editedImageUri = data.getParcelableExtra("extra-output-uri");
                    Log.d(TAG, "editedImageUri: " + editedImageUri.toString());
                    final Bundle extra = data.getExtras();
                    if (extra != null) {
                        final boolean changed = extra.getBoolean("bitmap-changed");
                        Log.d(TAG, "Image edited: " + changed);
                        // The view and the static bitmap refresh only when the editor reports
                        // bitmap-changed as true; a missing key reads as false.
                        if (changed) {
                            img_share.setImageURI(editedImageUri);
                            bitmap = ((BitmapDrawable) img_share.getDrawable()).getBitmap();
                            }
                    }
                    break;
            }
        }
    }

    /**
     * Callers must put IMAGE_URI in the bundle for onCreate to succeed; a null bundle gives an
     * intent with no extras.
     */
    public static Intent getIntent(Context context, Bundle bundle) {
        final Intent intent = new Intent(context, Activity_share.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Defers to the default back handling, which finishes this screen.
     */
    @Override
    public void onBackPressed() {

            super.onBackPressed();


    }
}
