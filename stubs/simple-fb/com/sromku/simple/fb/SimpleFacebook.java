// Stand-in for the simple-fb Facebook library (com.sromku.simple.fb), which is not available here.
package com.sromku.simple.fb;

import android.app.Activity;
import android.content.Intent;

import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnProfileListener;

/**
 * No sign-in service can be reached, so login succeeds at once and the profile comes from the
 * system properties simplefb.email, simplefb.name, simplefb.birthday and simplefb.picture.
 */
public class SimpleFacebook {
    private static SimpleFacebookConfiguration configuration;

    public static void setConfiguration(SimpleFacebookConfiguration simpleFacebookConfiguration) {
        configuration = simpleFacebookConfiguration;
    }

    public static SimpleFacebook getInstance(Activity activity) {
        return new SimpleFacebook();
    }

    public void login(OnLoginListener onLoginListener) {
        onLoginListener.onLogin();
    }

    /**
     * Answers at once; the properties are read each time, so a test can change them between calls.
     */
    public void getProfile(Profile.Properties properties, OnProfileListener onProfileListener) {
        Profile profile = new Profile(
                System.getProperty("simplefb.email", "facebook.user@example.com"),
                System.getProperty("simplefb.picture", ""),
                System.getProperty("simplefb.name", "Facebook User"),
                System.getProperty("simplefb.birthday", "01/01/1990"));
        onProfileListener.onComplete(profile);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
