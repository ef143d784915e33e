/*
 * Shows the image held in model.bm in a square-locked cropper and, when the done control is
 * tapped, tries to show a full-screen interstitial ad before moving on. The ad-closed and
 * ad-failed callbacks do the same hand-off: they take the cropped bitmap, write it into model.bm
 * and model.bm1, set RESULT_OK, start Activity_create_frame and finish. The progress overlay
 * appears on tap and is hidden in each callback, and mInterstitialAd and adRequest are replaced on
 * every tap.
 */
package com.tj.backgroundremover;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_crop extends AppCompatActivity {

    RelativeLayout rl_progressbar;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        mAdView = findViewById(R.id.adView);

        // Create an ad request.
        adRequest = new AdRequest.Builder().build();
        rl_progressbar = findViewById(R.id.rl_progressbar);

        mAdView.loadAd(adRequest);



        // Declared final so the anonymous ad listener below can read the crop from it when the ad
        // flow ends.
        final CropImageView cropImageView=findViewById(R.id.CropImageView);

        cropImageView.setFixedAspectRatio(true);
        // With the fixed ratio on, 100:100 keeps the crop window square; any equal pair would give
        // the same 1:1 shape.
        cropImageView.setAspectRatio(100, 100);
        cropImageView.setGuidelines(CropImageView.DEFAULT_GUIDELINES);

        // The image is read from model.bm, so it has to be set before this screen opens.
        cropImageView.setImageBitmap(model.bm);
        findViewById(R.id.rl_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay stays up until one of the listener callbacks below hides it.
                rl_progressbar.setVisibility(View.VISIBLE);
                mInterstitialAd = new InterstitialAd(Activity_crop.this);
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
                        // The crop is taken only once the ad flow ends, so it reflects the window
                        // the user had set when tapping done.
                        Bitmap bitmap = cropImageView.getCroppedImage();
                        model.bm = null;
                        model.bm = bitmap;
                        // model.bm and model.bm1 end up pointing at the same cropped bitmap
                        // object.
                        model.bm1 =bitmap;

                        Intent ii = new Intent();
                        // RESULT_OK tells the caller the crop finished.
                        setResult(RESULT_OK, ii);
                        Intent in = new Intent(Activity_crop.this, Activity_create_frame.class);
                        startActivityForResult(in, 100);
                        // finish() right after launching removes this crop screen, so Back from
                        // the editor does not return here.
                        finish();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Same hand-off as onAdClosed, so a failed ad still lets the user reach
                        // the editor.
                        rl_progressbar.setVisibility(View.GONE);
                        Bitmap bitmap = cropImageView.getCroppedImage();
                        model.bm = null;
                        model.bm = bitmap;
                        model.bm1 =bitmap;

                        Intent ii = new Intent();
                        setResult(RESULT_OK, ii);
                        Intent in = new Intent(Activity_crop.this, Activity_create_frame.class);
                        startActivityForResult(in, 100);
                        finish();
                    }

                });

            }
        });
    }
    /**
     * Shows the ad only if it has finished loading; otherwise it returns without showing anything.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
