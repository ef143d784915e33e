/*
 * Holds two static bitmaps shared process-wide, each null until assigned.
 */
package com.tj.backgroundremover;

import android.graphics.Bitmap;

public class model
{
    public static  Bitmap bm = null;
    public static  Bitmap bm1 = null;
}
