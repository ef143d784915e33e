package com.adobe.creativesdk.aviary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Adobe image editor, which is not rebuilt: it edits nothing and hands the image
 * back unchanged, as "extra-output-uri" with "bitmap-changed" false.
 */
public class EditorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("extra-output-uri", getIntent().getData());
        result.putExtra("bitmap-changed", false);
        setResult(RESULT_OK, result);
        finish();
    }
}
