package com.adobe.creativesdk.foundation;

import android.content.Context;

/** Stand-in for the Adobe Creative SDK's set-up: there is no sign-in service here. */
public class AdobeCSDKFoundation {
    /** Signs nobody in. */
    public static void initializeCSDKFoundation(Context context) {
    }
}
