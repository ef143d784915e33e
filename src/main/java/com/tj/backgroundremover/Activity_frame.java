/*
 * Lists 15 frame drawables in a grid whose column count comes from Utility.calculateNoOfColumns,
 * pairing each with a sample photo. Tapping a cell shows the progress overlay and loads a
 * full-screen interstitial. Once the ad closes or fails to load, the chosen frame's resource id is
 * passed under extra "id". The is_click_idrect intent extra, read in onCreate, chooses whether
 * that id opens Activity_create_frame directly or is returned to the caller. The inner adapter
 * uses the activity's rl_progressbar, mInterstitialAd, adRequest and is_click_direct fields, so
 * all taps share one ad slot.
 */
package com.tj.backgroundremover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Activity_frame extends AppCompatActivity  {
    MyRecyclerViewAdapter adapter;
    RelativeLayout rl_progressbar;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    private AdView mAdView;
    /**
     * Order matters: a cell's position indexes this array, and the value at that index is the id
     * sent under "id".
     */
    int[] frame={R.mipmap.f1,R.mipmap.f2,R.mipmap.f3,R.mipmap.f4,R.mipmap.f5,R.mipmap.f6,R.mipmap.f7,R.mipmap.f8,R.mipmap.f9,R.mipmap.f10,R.mipmap.f11,R.mipmap.f12,R.mipmap.f13,R.mipmap.f14,R.mipmap.f15};
/**
 * Defaults to true and is overwritten from the intent extra in onCreate; true means launch the
 * editor, false means return a result.
 */
boolean  is_click_direct=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        mAdView = findViewById(R.id.adView);

        // Create an ad request.
        adRequest = new AdRequest.Builder().build();
        rl_progressbar = findViewById(R.id.rl_progressbar);

        mAdView.loadAd(adRequest);
        // The key read here is spelled is_click_idrect, so a caller must use exactly that
        // spelling; when it is absent, true is used.
        is_click_direct =getIntent().getBooleanExtra("is_click_idrect",true);
        RecyclerView recyclerView = findViewById(R.id.rvNumbers);
        // The column count is computed by Utility.calculateNoOfColumns and fixed for the grid when
        // it is created.
        int mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        recyclerView.setLayoutManager(new GridLayoutManager(this,mNoOfColumns));
        // The adapter keeps this same array reference, so cell positions map one-to-one to frame
        // entries.
        adapter = new MyRecyclerViewAdapter(this, frame);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the ad only if it has loaded; it is called from onAdLoaded in the cell listener.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * A non-static inner class, so its listeners can reach the enclosing activity's fields and
     * call setResult and finish on it.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {

        private int[] mData;
        private LayoutInflater mInflater;

        // data is passed into the constructor
        MyRecyclerViewAdapter(Context context, int[] data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_frame, parent, false);
            return new ViewHolder(view);
        }

        // binds the frame and sample images in each row
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.img_frame.setImageResource(mData[position]);
            // Sample photos repeat every ten cells: position 0 gets p1 and 9 gets p10, then 10
            // wraps back to p1 and 14 gets p5. Position is never negative, so exactly one branch
            // matches.
            if(position%10==0)
            {
                holder.img_user.setImageResource(R.mipmap.p1);

            }else if(position%10==1)
            {
                holder.img_user.setImageResource(R.mipmap.p2);

            }else if(position%10==2)
            {
                holder.img_user.setImageResource(R.mipmap.p3);

            }else if(position%10==3)
            {
                holder.img_user.setImageResource(R.mipmap.p4);

            }else if(position%10==4)
            {
                holder.img_user.setImageResource(R.mipmap.p5);

            }else if(position%10==5)
            {
                holder.img_user.setImageResource(R.mipmap.p6);

            }else if(position%10==6)
            {
                holder.img_user.setImageResource(R.mipmap.p7);

            }else if(position%10==7)
            {
                holder.img_user.setImageResource(R.mipmap.p8);

            }else if(position%10==8)
            {
                holder.img_user.setImageResource(R.mipmap.p9);

            }else if(position%10==9)
            {
                holder.img_user.setImageResource(R.mipmap.p10);

            }
            // A fresh listener is set on each bind, replacing the one from the view's earlier
            // position, and it captures this position for the id.
            holder.rl_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_progressbar.setVisibility(View.VISIBLE);
                    // Each tap stores a new ad object in the shared field, so a later tap
                    // overwrites the reference from an earlier one.
                    mInterstitialAd = new InterstitialAd(Activity_frame.this);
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
                            // When true, this launches the editor and the grid stays on the back
                            // stack; when false, it returns the frame id as RESULT_OK under
                            // extra "id" and closes.
                            if(is_click_direct==true)
                            {
                                Intent i = new Intent(getApplicationContext(), Activity_create_frame.class);
                                i.putExtra("id", mData[position]);
                                startActivity(i);
                            }else
                            {
                                Intent i = new Intent();
                                i.putExtra("id", mData[position]);
                                setResult(RESULT_OK, i);
                                finish();
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Mirrors onAdClosed so the choice still goes through when no ad is
                            // available.
                            rl_progressbar.setVisibility(View.GONE);
                            if(is_click_direct==true)
                            {
                                Intent i = new Intent(getApplicationContext(), Activity_create_frame.class);
                                i.putExtra("id", mData[position]);
                                startActivity(i);
                            }else
                            {
                                Intent i = new Intent();
                                i.putExtra("id", mData[position]);
                                setResult(RESULT_OK, i);
                                finish();
                            }

                        }

                    });
                }
            });

        }

        // total number of rows
        @Override
        public int getItemCount() {
            // Equals the frame array length, so the grid always has 15 cells.
            return mData.length;
        }


        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder   {
            RelativeLayout rl_click;
            ImageView img_user,img_frame;
            TextView myTextView;
            /**
             * Looks up the three views once so that binding does not repeat findViewById as cells
             * scroll.
             */
            ViewHolder(View itemView) {
                super(itemView);
                img_user = itemView.findViewById(R.id.img_user);
                img_frame = itemView.findViewById(R.id.img_frame);
                rl_click = itemView.findViewById(R.id.rl_click);
            }


        }

    }
}
