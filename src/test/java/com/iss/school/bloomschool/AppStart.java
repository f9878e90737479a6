package com.iss.school.bloomschool;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start with Robolectric as its host (not one of the tests): points the server setting at
 * -Dserver, starts Firebase as the phone would, opens the manifest's launcher activity and each
 * screen it starts, and prints every screen with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Splash.serverurl = System.getProperty("server", Splash.serverurl);
        AppTestBase.startFirebase();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<?> screen = Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            // Settles when the screen starts another or stays quiet for the tests' wait.
            intent = AppTestBase.started(activity);
            System.out.println("Screen: " + screen.getSimpleName() + " " + AppTestBase.texts(activity.getWindow().getDecorView()));
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
            if (intent != null && intent.getComponent() == null) {
                System.out.println("  Started: " + intent);
                intent = null;
            }
        }
    }
}
