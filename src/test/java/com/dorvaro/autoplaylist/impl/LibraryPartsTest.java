/*
 * Unit tests for small library pieces, each standing alone. They cover a bounded object pool,
 * argument checks, list scrolling, the host activity's lifecycle and key handling, feature gates,
 * registered config flags, content URI naming, switch bindings, track path filters and folder
 * ordering. Tests that touch Android resources or the providers call TestHost.setUp first, and the
 * others build their objects directly. The one piece of static state a test changes, the premium
 * gate's instance, is put back in a finally block.
 */
package com.dorvaro.autoplaylist.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import com.bitvale.switcher.SwitcherX;
import com.dorvaro.autoplaylist.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void objectPoolIsABoundedLastInFirstOutPool() {
        try {
            // A capacity of 0 is refused.
            new ObjectPool<String>(0);
            fail("empty pool made");
        } catch (IllegalArgumentException expected) {
        }
        ObjectPool<String> pool = new ObjectPool<>(2);
        // An empty pool hands out null.
        assertNull(pool.acquire());
        String a = "a";
        // b equals a but is a separate object; the pool tells the two apart by identity and takes
        // both.
        String b = new String("a");
        assertTrue(pool.release(a) && pool.release(b));
        // The pool is full at two, so a third release returns false.
        assertFalse(pool.release("c"));
        try {
            // Releasing an object that is already in the pool throws.
            pool.release(b);
            fail("pooled twice");
        } catch (IllegalStateException expected) {
        }
        // acquire returns the most recently released object first and clears its slot, so the pool
        // keeps no reference to objects it has handed out.
        assertSame(b, pool.acquire());
        assertNull(pool.items[1]);
        assertSame(a, pool.acquire());
    }

    @Test
    public void preconditionsThrowWithTheirMessages() {
        // checkNonNegative returns its argument unchanged when the check passes.
        assertEquals(3, Preconditions.checkNonNegative(3));
        try {
            Preconditions.checkNonNegative(-1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            Preconditions.checkNotNull(null, null);
            fail();
        } catch (NullPointerException expected) {
            // A null message becomes the text "null".
            assertEquals("null", expected.getMessage());
        }
        try {
            Preconditions.checkNotNull(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            Preconditions.checkArgument(false, 42);
            fail();
        } catch (IllegalArgumentException expected) {
            // A message that is not a string is turned into text, so 42 becomes "42".
            assertEquals("42", expected.getMessage());
        }
    }

    @Test
    public void listViewScrollsByDelta() {
        Application app = TestHost.setUp();
        ListView list = new ListView(app);
        list.setAdapter(new ArrayAdapter<>(app, android.R.layout.simple_list_item_1, Collections.nCopies(100, "row")));
        // Measuring and laying out at 200 by 400 pixels creates the visible rows, so a first child
        // exists before scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 400);
        int top = list.getChildAt(0).getTop();
        ListViewScroller.scrollListBy(list, 30);
        // Scrolling by 30 moves the first row's top up by exactly 30 pixels.
        assertEquals(top - 30, list.getChildAt(0).getTop());
    }

    @Test
    public void hostActivityOwnsItsLifecycleAndDispatchesKeysToThePlatform() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        controller.saveInstanceState(new Bundle());
        // Saving instance state alone drops the activity's lifecycle to CREATED.
        assertEquals(Lifecycle.State.CREATED, activity.getLifecycle().getCurrentState());

        // Both halves of a back press are consumed, and together they finish the activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
        // A shortcut with no handler, here Q, is reported as not consumed.
        assertFalse(activity.dispatchKeyShortcutEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Q)));
    }

    @Test
    public void featureGatesStayUnpaidUnlessATestReplacesTheSource() {
        // Unless a source is replaced, both gates report neither enabled nor active.
        assertFalse(AdsFeatureGate.isEnabled() || AdsFeatureGate.isActive());
        assertFalse(PremiumFeatureGate.isEnabled() || PremiumFeatureGate.isActive());
        PremiumFeatureGate unpaid = PremiumFeatureGate.instance;
        // Swaps the static instance for one whose source is enabled but not active, and the gate's
        // static methods follow the swap.
        PremiumFeatureGate.instance = new PremiumFeatureGate(() -> new PremiumFeatureSource() {
            public boolean isEnabled() {
                return true;
            }

            public boolean isActive() {
                return false;
            }
        });
        try {
            assertTrue(PremiumFeatureGate.isEnabled());
            assertFalse(PremiumFeatureGate.isActive());
        } finally {
            // Putting the unpaid instance back keeps the swap from reaching later tests.
            PremiumFeatureGate.instance = unpaid;
        }
    }

    @Test
    public void dynamiteFlagsRegisterUnderTheMeasurementConfigUri() {
        assertTrue(new DynamiteFlags().isRemoteDynamiteAllowed());
        Uri measurement = ConfigUris.forPackage("com.google.android.gms.measurement");
        List<String> names = new ArrayList<>();
        // Keeps only the flags registered under the measurement config URI, in registration order,
        // which the expected list checks.
        for (ConfigFlag<?> flag : ConfigFlagFactory.registered) {
            if (flag.configUri.equals(measurement)) {
                names.add(flag.name);
            }
        }
        assertEquals(Arrays.asList("measurement.sdk.dynamite.allow_remote_dynamite3", "measurement.collection.init_params_control_enabled", "measurement.sdk.dynamite.use_dynamite3", "measurement.id.sdk.dynamite.use_dynamite"), names);
    }

    @Test
    public void contentUriItemsAreNamedByTheirProvider() {
        Application app = TestHost.setUp();
        assertEquals("Rock", MediaItem.fromUri(app, TestHost.tree("primary:Music/Rock")).getDisplayName());
        // For the volume root "primary:", the entry is named "primary".
        assertEquals("primary", FolderFactory.create(MediaItem.fromUri(app, TestHost.tree("primary:"))).getEntry().getDisplayName());
    }

    @Test
    public void switcherBindingsSetSilentlyAndForwardChanges() {
        SwitcherX switcher = new SwitcherX(TestHost.setUp(), null);
        List<Boolean> changes = new ArrayList<>();
        SwitcherBindingsKt.bindCheckedListener(switcher, changes::add);
        // A silent set does not reach the listener, and null leaves the current state, so the
        // switch is still on.
        SwitcherBindingsKt.setCheckedSilently(switcher, true);
        SwitcherBindingsKt.setCheckedSilently(switcher, null);
        assertTrue(switcher.isChecked());
        switcher.performClick();
        // The click turns the switch off, and that is the only change forwarded.
        assertEquals(Collections.singletonList(false), changes);
    }

    @Test
    public void trackFiltersAndFolderOrder() {
        TrackInfo track = new TrackInfo(1, "/Music/Rock/a.mp3");
        assertTrue(new PathFilterPredicate(Collections.singletonList("/Music")).matches(track));
        // "/Music/Ro" is a string prefix of the track path but not one of its directories, and
        // "/old/Music" is no prefix at all, so neither matches.
        assertFalse(new PathFilterPredicate(Arrays.asList("/Music/Ro", "/old/Music")).matches(track));
        // An empty directory list matches no track.
        assertFalse(new PathFilterPredicate(Collections.emptyList()).matches(track));
        assertTrue(AcceptAllTracks.INSTANCE.accept(track));

        List<FolderListItem.Folder> folders = new ArrayList<>();
        for (String name : new String[]{"Rock", "Jazz"}) {
            // Anonymous MediaItems that supply only a display name are enough for sorting.
            MediaItem item = new MediaItem(null) {
                public String getDisplayName() {
                    return name;
                }
            };
            folders.add(new FolderListItem.Folder(new FolderEntry(new TreeUri(Uri.EMPTY, new DocumentFolder(item)), null)));
        }
        folders.sort(new FolderItemComparator<>());
        // Folders sort by display name, so Jazz comes before Rock.
        assertEquals("Jazz", folders.get(0).getFolder().getDirectory().getEntry().getDisplayName());
    }
}
