package com.tj.backgroundremover;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utility {
    /** The width of one item_frame cell, in dp. */
    private static final int CELL_WIDTH_DP = 120;

    /** How many frame cells fit across the screen's width; at least one. */
    public static int calculateNoOfColumns(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // For example, 1080 px at density 3 is 360 dp, which gives 3 columns; the fraction is
        // dropped.
        return Math.max(1, (int) (dpWidth / CELL_WIDTH_DP));
    }
}
