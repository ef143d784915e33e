/*
 * Application class that, on startup, enables MultiDex, initializes the Adobe Creative SDK
 * foundation, and supplies that SDK's client credentials through IAdobeAuthClientCredentials. The
 * four getters return fixed constants defined in the class.
 */
package com.tj.backgroundremover;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.adobe.creativesdk.foundation.AdobeCSDKFoundation;
import com.adobe.creativesdk.foundation.auth.IAdobeAuthClientCredentials;

public class Animalapplication extends Application implements IAdobeAuthClientCredentials {
    private final static String CREATIVE_SDK_CLIENT_ID = "YOUR_CLIENT_ID";
    private final static String CREATIVE_SDK_CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    private final static String CREATIVE_SDK_REDIRECT_URI = "YOUR_REDIRECT_URI";

    /**
     * Auth scopes passed to the SDK; the same array instance is returned on every call.
     */
    private final static String[] CREATIVE_SDK_SCOPES = {"email", "profile", "address"};
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, before onCreate, so classes in secondary dex
        // files can be loaded by the time SDK initialization runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialized with the application context so the SDK is ready before any activity
        // launches the image editor.
        AdobeCSDKFoundation.initializeCSDKFoundation(getApplicationContext());
        MultiDex.install(this);
    }

    @Override
    public String getClientID() {
        return CREATIVE_SDK_CLIENT_ID;
    }

    @Override
    public String getClientSecret() {
        return CREATIVE_SDK_CLIENT_SECRET;
    }

    @Override
    public String[] getAdditionalScopesList() {
        return CREATIVE_SDK_SCOPES;
    }

    @Override
    public String getRedirectURI() {
        return CREATIVE_SDK_REDIRECT_URI;
    }

}
