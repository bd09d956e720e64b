// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
// (firebase-config), which is not served here. The stand-in never throttles, so nothing throws it.
package com.google.firebase.remoteconfig;

/**
 * Has no getThrottleEndTimeMillis, unlike the SDK's.
 */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    public FirebaseRemoteConfigFetchThrottledException(String message) {
        super(message);
    }
}
