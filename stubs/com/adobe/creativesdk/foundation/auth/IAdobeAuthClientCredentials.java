package com.adobe.creativesdk.foundation.auth;

/** Stand-in for the Adobe Creative SDK's credentials, which the Application supplies. */
public interface IAdobeAuthClientCredentials {
    String getClientID();

    String getClientSecret();

    String[] getAdditionalScopesList();

    String getRedirectURI();
}
