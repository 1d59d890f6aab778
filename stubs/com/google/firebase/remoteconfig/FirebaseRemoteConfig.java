// Stand-in for Firebase, an analytics service that is not rebuilt: nothing leaves the device.
// Firebase Remote Config: only a declared field's type.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
}
