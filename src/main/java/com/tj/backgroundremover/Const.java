/*
 * Holds static bitmaps, text style values and flags that any class can read and overwrite.
 * setBitmap, getBitmap and insertBitmap all read or write mBitmap.
 */
package com.tj.backgroundremover;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

public class Const {
    public static String ALLSUIT_FACE = "allsuit face";
    protected static Bitmap frame;
    public static Bitmap cropimg = null;
    public static Bitmap f_bitmap = null;
    public static Bitmap mBitmap = null;


    public static void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public static Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * insertBitmap just delegates to setBitmap; both replace mBitmap.
     */
    public static void insertBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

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
    /**
     * Text color starts as black, size as 24 and typeface as null until a caller changes them.
     */
    public static int tcolor = Color.BLACK;
    public static int HEIGHT;
    public static Typeface tface = null;
    public static float tsize = 24;

}
