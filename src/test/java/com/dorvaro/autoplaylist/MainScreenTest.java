/*
 * Drives the main screen under Robolectric and checks what each button starts and with which
 * transition animations. It also covers the one-time alert for a storage volume the app cannot
 * use, screen tracking on every resume, and how the auto-update switch enqueues or cancels the
 * unique "auto_update" work. Each test begins with TestHost.setUp(), which resets shared state and
 * installs the providers, volumes and synchronous WorkManager the screen reads. Results are read
 * back through Robolectric shadows, the log tags collected by TestHost.logs and WorkManager's
 * unique-work info.
 */
package com.dorvaro.autoplaylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dorvaro.autoplaylist.impl.ContextDefaults;
import com.dorvaro.autoplaylist.ui.folders.FoldersActivity;
import com.dorvaro.autoplaylist.ui.info.InfoActivity;
import com.dorvaro.autoplaylist.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Application returned by TestHost.setUp, used for strings, shadows and WorkManager lookups.
     */
    private Application app;

    @Before
    public void setUp() {
        app = TestHost.setUp();
    }

    /**
     * Runs a fresh MainActivity through Robolectric's setup(), which takes it through create,
     * start and resume, so the views in binding exist and accept clicks.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void foldersSlideInFromTheLeft() {
        MainActivity activity = launch();
        activity.binding.foldersButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity takes the intent off the shadow's queue, and the
        // pending-transition getters read what the activity asked for as its transition.
        assertEquals(FoldersActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.enter_from_left, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.no_animation, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void infoSlidesInFromTheRight() {
        MainActivity activity = launch();
        activity.binding.infoButton.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(InfoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.enter_from_right, shadow.getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void aRecreatedScreenStartsNothingAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().binding.infoButton.performClick();
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.recreate();
        // Reading the intent consumed it, and the recreated activity has its own empty queue, so
        // null here shows the restored screen does not replay the earlier start.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Buttons still start their screens on the recreated instance.
        controller.get().binding.foldersButton.performClick();
        assertEquals(FoldersActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicPlayerStartsInItsOwnTaskAndAFailedStartIsOnlyLogged() {
        MainActivity activity = launch();
        activity.binding.musicPlayerButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        // The music app is reached through a selector carrying CATEGORY_APP_MUSIC, while the outer
        // intent stays ACTION_MAIN.
        assertTrue(started.getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity resolves the intent. The second click therefore takes the failure path, which
        // must be logged under the Crashlytics tag and leave the screen open.
        shadowOf(app).checkActivities(true);
        activity.binding.musicPlayerButton.performClick();
        assertTrue(TestHost.logs("Crashlytics").contains("AutoPlayList (6) Failed to start music player"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void internalOnlyAlertShowsOnceForAVolumeTheAppCannotUse() {
        // A mounted volume that is neither primary nor non-removable is what makes the alert
        // appear on launch.
        TestHost.addVolume("1234-ABCD", "/storage/1234-ABCD", false);
        launch();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.error_dialog_title_internal_only), shadowOf(alert).getTitle().toString());
        assertEquals(app.getString(R.string.error_dialog_message_internal_only), shadowOf(alert).getMessage().toString());
        assertTrue(TestHost.logs("Analytics").contains("InternalOnlyAlert []"));

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the analytics entry and the
        // seen flag are in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestHost.logs("Analytics").contains("click [(button, OK)]"));
        assertTrue(TestHost.get(ContextDefaults.class).isInternalOnlySeen());
        // Once the flag is set a new launch shows no dialog, so the latest dialog is still the
        // first one.
        launch();
        assertSame(alert, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void mainViewIsTrackedOnEveryResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() already resumed once and pause().resume() adds the second resume, so exactly two
        // "screen Main" entries are expected.
        controller.pause().resume();
        assertEquals(2, Collections.frequency(TestHost.logs("Analytics"), "screen Main"));
    }

    @Test
    public void autoUpdateSwitchStopsAndRestartsThePeriodicPasses() throws Exception {
        MainActivity activity = launch();
        // Launching alone leaves the periodic work enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, periodicState());

        // Each click flips the switch: the first turns the setting off and cancels the work, and
        // the second turns it back on and enqueues it again.
        activity.binding.autoUpdateSwitch.performClick();
        assertFalse(TestHost.get(ContextDefaults.class).isAutoUpdate());
        assertEquals(WorkInfo.State.CANCELLED, periodicState());

        activity.binding.autoUpdateSwitch.performClick();
        assertTrue(activity.binding.autoUpdateSwitch.isChecked());
        assertEquals(WorkInfo.State.ENQUEUED, periodicState());
    }

    private WorkInfo.State periodicState() throws Exception {
        // Reads the first WorkInfo under the unique name, which throws if nothing was ever
        // enqueued there; get() returns at once because the executor is synchronous.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto_update").get().get(0).getState();
    }
}
