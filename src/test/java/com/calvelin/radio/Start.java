/*
 * Launches the app as a device would: asks the package manager for this package's launch Intent,
 * loads the activity class it names and runs it to visible under Robolectric. AppTest reuses
 * launch(); the start test prints the app name, the screen, the loaded URL and two web view
 * settings.
 */
package com.calvelin.radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start here, where Robolectric is its host: opens the launcher activity that the
 * manifest names and prints what it shows. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // Null if the manifest marks no launcher activity, which makes the next line throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, launch).setup().visible().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        WebView webView = activity.findViewById(R.id.webView);
        System.out.println(activity.getString(R.string.app_name) + ": "
                + activity.getClass().getSimpleName() + " started");
        System.out.println(webView.getClass().getSimpleName() + " loaded "
                + shadowOf(webView).getLastLoadedUrl() + " (JavaScript "
                + webView.getSettings().getJavaScriptEnabled() + ", DOM storage "
                + webView.getSettings().getDomStorageEnabled() + ")");
    }
}
