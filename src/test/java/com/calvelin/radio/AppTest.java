/*
 * Exercises the three screens under Robolectric: each is started with an Intent carrying the extra
 * "url", then the WebViewClient it installed is taken from the web view's shadow and fed taps and
 * page callbacks directly. The assert helpers read the next started Intent from the activity's
 * shadow, which removes it from the queue, so each helper checks one launch. Tests cover link
 * routing per screen, what an offline tap does, the progress bar, and the static history flag.
 */
package com.calvelin.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.calvelin.radio.Configuration.URLS;
import com.calvelin.radio.UI.FavouriteActivity;
import com.calvelin.radio.UI.MainActivity;
import com.calvelin.radio.UI.NewActivity;
import com.calvelin.radio.UI.WordsActivity;
import com.calvelin.radio.WebView.VideoEnabled.VideoEnabledWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each screen as the app starts it and hands its client links as the web view would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Its .pdf suffix matches an entry of URLS.fileURLS, so the clients treat it as a file link.
     */
    static final String FILE = "https://www.oui9.com/docs/song.pdf";
    /**
     * The tests expect this stream address to be offered to a video player through a chooser.
     */
    static final String STREAM = "rtmp://live.example.org/radio";
    /**
     * Looped over by the tests of behavior that all three clients share.
     */
    static final Class[] SCREENS = {MainActivity.class, NewActivity.class, WordsActivity.class};

    /**
     * setup() drives the activity from creation to resumed; MainActivity ignores the extra, so its
     * tests pass null.
     */
    Activity start(Class<? extends Activity> screen, String url) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen);
        in.putExtra("url", url);
        return Robolectric.buildActivity(screen, in).setup().get();
    }

    VideoEnabledWebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    ProgressBar progress(Activity activity) {
        return activity.findViewById(R.id.progress);
    }

    WebViewClient client(Activity activity) {
        return shadowOf(webView(activity)).getWebViewClient();
    }

    /**
     * Calls the String overload as the web view would on a tap; true means the client handled the
     * link, false that the web view loads it itself.
     */
    boolean tap(Activity activity, String url) {
        return client(activity).shouldOverrideUrlLoading(webView(activity), url);
    }

    /**
     * Only checks the started Intent, so callers assert the tap's return value first.
     */
    void assertOpens(Activity activity, Class<?> screen, String url) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
    }

    /**
     * Expects the link handed to another app as an ACTION_VIEW Intent with the link as its data.
     */
    void assertViews(Activity activity, String url) {
        assertTrue(tap(activity, url));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(url, next.getDataString());
    }

    void assertChooser(Activity activity, String url) {
        assertTrue(tap(activity, url));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        assertEquals("Complete action using", next.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent player = next.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", player.getType());
        assertEquals(url, player.getDataString());
    }

    /**
     * A false return with nothing started means the link stays in this screen.
     */
    void assertInPlace(Activity activity, String url) {
        assertFalse(tap(activity, url));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launcherShowsHomePageInConfiguredWebView() throws Exception {
        // launch() follows the manifest's launcher entry, so this also checks that the manifest
        // names MainActivity.
        Activity activity = Start.launch();

        assertEquals(MainActivity.class, activity.getClass());
        assertEquals(URLS.mainURL, shadowOf(webView(activity)).getLastLoadedUrl());
        assertTrue(webView(activity).getSettings().getJavaScriptEnabled());
        // No onPageFinished call has reached the client yet, so the bar is still shown.
        assertEquals(View.VISIBLE, progress(activity).getVisibility());
    }

    @Test
    public void mainPageRoutesLinks() {
        Activity main = start(MainActivity.class, null);
        assertTrue(tap(main, FILE));
        assertOpens(main, WordsActivity.class, FILE);
        // A page on the home host stays in place, but a share link on that same host is still sent
        // out.
        assertInPlace(main, "https://www.oui9.com/news");
        assertViews(main, "https://www.oui9.com/share?to=facebook");
        assertViews(main, "https://www.calvelin.com/");
        // A .m3u8 address is offered to a video player; an address on another host opens in
        // NewActivity.
        assertChooser(main, "https://cdn.example.org/live.m3u8");
        assertTrue(tap(main, "https://example.org/page"));
        assertOpens(main, NewActivity.class, "https://example.org/page");
    }

    @Test
    public void newScreenOpensItsUrlAndKeepsOtherLinksInPlace() {
        Activity screen = start(NewActivity.class, "https://example.org/page");
        assertEquals("https://example.org/page", shadowOf(webView(screen)).getLastLoadedUrl());
        assertTrue(tap(screen, FILE));
        assertOpens(screen, WordsActivity.class, FILE);
        assertViews(screen, "https://www.calvelin.com/");
        assertChooser(screen, STREAM);
        assertInPlace(screen, "https://example.org/other");
    }

    @Test
    public void wordsScreenOpensFilesInPlaceAndPushesLinksOut() {
        Activity screen = start(WordsActivity.class, FILE);
        assertEquals(FILE, shadowOf(webView(screen)).getLastLoadedUrl());
        // Here a second file link stays in place, while a non-file link moves on to NewActivity.
        assertInPlace(screen, "https://www.oui9.com/docs/other.txt");
        assertViews(screen, "https://twitter.com/radio");
        assertChooser(screen, STREAM);
        assertTrue(tap(screen, "https://www.calvelin.com/"));
        assertOpens(screen, NewActivity.class, "https://www.calvelin.com/");
    }

    @Test
    public void offlineTapsShowToastAndStartNothing() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = start(type, FILE);
            ConnectivityManager manager = (ConnectivityManager)
                    screen.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network makes DetectConnection.checkInternetConnection return false; the
            // tap is still reported as handled, shows a centered toast, hides the bar and starts
            // nothing.
            shadowOf(manager).setActiveNetworkInfo(null);
            assertTrue(tap(screen, "https://example.org/page"));
            assertEquals("No Internet!", ShadowToast.getTextOfLatestToast());
            assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
            assertEquals(View.GONE, progress(screen).getVisibility());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void spinnerShowsWhileAPageLoads() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = start(type, FILE);
            // Finish first, then start, so both changes of the bar are seen whatever its state
            // after launch.
            client(screen).onPageFinished(webView(screen), FILE);
            assertEquals(View.GONE, progress(screen).getVisibility());
            client(screen).onPageStarted(webView(screen), FILE, null);
            assertEquals(View.VISIBLE, progress(screen).getVisibility());
        }
    }

    @Test
    public void clearHistoryFlagClearsOnce() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = start(type, FILE);
            client(screen).onPageFinished(webView(screen), FILE);
            assertFalse(shadowOf(webView(screen)).wasClearHistoryCalled());
            // The flag is static and shared by all clients; the client clears it after use, so the
            // next loop pass begins with it false.
            FavouriteActivity.clearHistory = true;
            client(screen).onPageFinished(webView(screen), FILE);
            assertTrue(shadowOf(webView(screen)).wasClearHistoryCalled());
            assertFalse(FavouriteActivity.clearHistory);
        }
    }
}
