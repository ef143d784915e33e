/*
 * Static store with the same bitmap and flag fields and accessors as Const, minus the text
 * settings. The two classes keep separate values, so writing Constant.mBitmap does not change
 * Const.mBitmap.
 */
package com.tj.backgroundremover;

import android.graphics.Bitmap;

public class Constant {
    public static Bitmap mBitmap = null;
    public static Bitmap mBitmap2;
    public static Bitmap mbmp1;
    public static String mBmp2;
    public static boolean mBmppress = false;
    public static boolean mBoolrise = false;
    public static int r = 0;
    public static boolean stop = true;
    public static boolean viewstop = true;
    public static Bitmap mBmperaseview;
    public static Bitmap erase_bmp_view;


    public static void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static Bitmap getBitmap() {
        return mBitmap;
    }

    public static void insertBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

}
