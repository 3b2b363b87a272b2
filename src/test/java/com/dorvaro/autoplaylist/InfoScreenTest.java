/*
 * Drives the info screen under Robolectric. The screen must show the app's label and version and
 * log its view, and share through a chooser. Rate tries the store app, then the web page, then
 * logs a failure. Back closes the screen with a rightward exit animation.
 */
package com.dorvaro.autoplaylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dorvaro.autoplaylist.ui.info.InfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {
    /**
     * The store web page for the app's package; both the rate fallback and the share text use it.
     */
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.dorvaro.autoplaylist";
    private Application app;

    @Before
    public void setUp() {
        app = TestHost.setUp();
    }

    private static InfoActivity launch() {
        return Robolectric.buildActivity(InfoActivity.class).setup().get();
    }

    @Test
    public void showsTheAppAndTracksTheView() {
        InfoActivity activity = launch();
        assertEquals("AutoPlayList", activity.binding.appLabel.getText().toString());
        assertEquals("0.1", activity.binding.appVersion.getText().toString());
        assertTrue(TestHost.logs("Analytics").contains("screen Info"));
    }

    @Test
    public void shareOffersTheLabelAndStoreLinkAsPlainText() {
        InfoActivity activity = launch();
        activity.binding.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.share_chooser_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser wraps the real SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the format string filled with the label and the web link, and the
        // subject is the label alone.
        assertEquals(app.getString(R.string.share_message_appname_url, "AutoPlayList", WEB), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("AutoPlayList", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPageElseOnlyLogs() {
        InfoActivity activity = launch();
        activity.binding.rateButton.performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.dorvaro.autoplaylist"), market.getData());
        // The store intent opens with no history entry and in a separate document task.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK, market.getFlags());

        // From here startActivity throws for intents that no activity resolves, and nothing
        // resolves either the market uri or the web uri yet.
        shadowOf(app).checkActivities(true);
        activity.binding.rateButton.performClick();
        // Both attempts failed, so nothing started and an error was logged; 6 is the value of
        // Log.ERROR.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(TestHost.logs("Crashlytics").contains("AutoPlayList (6) rate failed"));

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for the web page lets the second attempt succeed while the market
        // uri still fails.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.binding.rateButton.performClick();
        assertEquals(Uri.parse(WEB), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backClosesToTheRight() {
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
        controller.get().binding.backButton.performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause();
        // Read after pause; Info exits to the right, where Folders exits to the left.
        assertEquals(R.anim.exit_to_right, shadowOf(controller.get()).getPendingTransitionExitAnimationResourceId());
    }
}
