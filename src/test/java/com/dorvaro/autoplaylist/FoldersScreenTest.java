/*
 * Drives the folders screen under Robolectric. Helpers lay out the list and read its rows, answer
 * the folder picker, and ask WorkManager whether an update pass was queued. Tests grant tree
 * permissions through the content resolver before launch. They then check the rows, picker
 * intents, kept or released permissions, error dialogs with their analytics entries, and the back
 * animation.
 */
package com.dorvaro.autoplaylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.dorvaro.autoplaylist.impl.FoldersItemFolderBindingImpl;
import com.dorvaro.autoplaylist.impl.ExternalStoragePathExtractor;
import com.dorvaro.autoplaylist.ui.folders.FoldersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoldersScreenTest {
    private Application app;

    @Before
    public void setUp() {
        app = TestHost.setUp();
    }

    /**
     * Persists read access to the uri, which the screen then lists as a chosen folder.
     */
    private void grant(Uri uri) {
        app.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private static List<View> rowViews(FoldersActivity activity) {
        // Drains posted work first, so the list holds the current data before it is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding.folderList;
        // Without a measure and layout pass the RecyclerView has no child views; 480 by 1600
        // leaves room for every row these tests make.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Pushes bound values into the views now rather than on the next frame, so the texts
            // read below are current.
            DataBindingUtil.getBinding(list.getChildAt(i)).executePendingBindings();
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> rows(FoldersActivity activity) {
        List<String> texts = new ArrayList<>();
        for (View row : rowViews(activity)) {
            // Folder rows read as "name | path"; any other row must be a TextView and gives its
            // text, or the cast throws.
            FoldersItemFolderBindingImpl folder = DataBindingUtil.getBinding(row) instanceof FoldersItemFolderBindingImpl ? DataBindingUtil.getBinding(row) : null;
            texts.add(folder != null ? folder.folderName.getText() + " | " + folder.folderPath.getText() : ((TextView) row).getText().toString());
        }
        return texts;
    }

    private boolean refreshRequested() throws Exception {
        // True once any work exists under the unique name "update", which
        // WorkManagerScheduler.enqueueUpdate uses.
        return !WorkManager.getInstance(app).getWorkInfosForUniqueWork("update").get().isEmpty();
    }

    /**
     * Picks the uri in the system folder picker that the screen opened.
     */
    private static void pick(FoldersActivity activity, int result, Uri uri) {
        // Takes the latest picker request, which removes it from the shadow's queue, and answers
        // it with the result code and the uri as data.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, result, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyListShowsTheSetupEntries() {
        FoldersActivity empty = Robolectric.buildActivity(FoldersActivity.class).setup().get();
        // An empty list shows the default-folders and select-folders entries, in that order.
        assertEquals(Arrays.asList(app.getString(R.string.default_folders), app.getString(R.string.select_folders)), rows(empty));
        assertTrue(TestHost.logs("Analytics").contains("screen Folders"));
    }

    @Test
    public void listShowsTheFoldersByNameThenAdd() {
        grant(TestHost.tree("primary:Music/Rock"));
        grant(TestHost.tree("primary:Music/Jazz"));
        FoldersActivity activity = Robolectric.buildActivity(FoldersActivity.class).setup().get();
        // Rows are ordered by folder name, so Jazz comes before Rock though Rock was granted
        // first, and the add entry comes last.
        assertEquals(Arrays.asList("Jazz | " + TestHost.PRIMARY + "/Music/Jazz", "Rock | " + TestHost.PRIMARY + "/Music/Rock", app.getString(R.string.add_folder)), rows(activity));
    }

    @Test
    public void eachEntryOpensTheFolderPickerAndAPickedFolderIsKeptShownAndRefreshed() throws Exception {
        FoldersActivity activity = Robolectric.buildActivity(FoldersActivity.class).setup().get();
        // Each of the two setup entries must open the tree picker with request code 456 and the
        // read plus persistable grant flags.
        for (int row = 0; row < 2; row++) {
            rowViews(activity).get(row).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
            assertEquals(456, picker.requestCode);
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION, picker.intent.getFlags());
        }

        // The loop above used up its picker requests, so this click starts the one that pick
        // answers.
        rowViews(activity).get(0).performClick();
        pick(activity, Activity.RESULT_OK, TestHost.tree("primary:Music"));

        assertEquals(TestHost.tree("primary:Music"), app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        // With one folder kept, the setup entries give way to the folder row and the add entry.
        assertEquals(Arrays.asList("Music | " + TestHost.PRIMARY + "/Music", app.getString(R.string.add_folder)), rows(activity));
        assertTrue(refreshRequested());
        // The add entry, now at index 1, opens the picker too.
        rowViews(activity).get(1).performClick();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aPickThatFailsShowsItsDialogAndKeepsNothing() throws Exception {
        // A mounted volume marked unusable, so a tree on it hits the internal-only case.
        TestHost.addVolume("1234-ABCD", "/storage/1234-ABCD", false);
        FoldersActivity activity = Robolectric.buildActivity(FoldersActivity.class).setup().get();
        // Three failures: a tree from a provider other than external storage, a tree on the
        // unusable volume, and a plain document uri rather than a tree. The last gets the generic
        // title and a message checked only by its prefix.
        Object[][] cases = {
                {DocumentsContract.buildTreeDocumentUri("com.example.cloud", "root"), R.string.error_dialog_title_bad_folder, app.getString(R.string.error_dialog_message_bad_folder)},
                {TestHost.tree("1234-ABCD:Music"), R.string.error_dialog_title_internal_only, app.getString(R.string.error_dialog_message_internal_only)},
                {DocumentsContract.buildDocumentUri(ExternalStoragePathExtractor.AUTHORITY, "primary:Music"), R.string.error_dialog_title, null}};
        for (Object[] failure : cases) {
            rowViews(activity).get(0).performClick();
            pick(activity, Activity.RESULT_OK, (Uri) failure[0]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString((Integer) failure[1]), shadowOf(dialog).getTitle().toString());
            String message = shadowOf(dialog).getMessage().toString();
            if (failure[2] != null) {
                assertEquals(failure[2], message);
            } else {
                assertTrue(message, message.startsWith("Something went wrong: Invalid URI"));
            }
            // The message each dialog shows must also be logged to analytics in this form.
            assertTrue(TestHost.logs("Analytics").contains("Error [(message, " + message + ")]"));
        }
        // No failed pick keeps a permission or queues a pass.
        assertTrue(app.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertTrue(!refreshRequested());
    }

    @Test
    public void aCancelledPickDoesNothing() throws Exception {
        FoldersActivity activity = Robolectric.buildActivity(FoldersActivity.class).setup().get();
        rowViews(activity).get(0).performClick();
        // Even with a uri attached, a cancelled result keeps nothing, shows no dialog and queues
        // no pass.
        pick(activity, Activity.RESULT_CANCELED, TestHost.tree("primary:Music"));
        assertTrue(app.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(!refreshRequested());
    }

    @Test
    public void removingAFolderReleasesItAndRefreshesAndAFailureShowsTheGenericDialog() throws Exception {
        grant(TestHost.tree("primary:Music/Rock"));
        grant(TestHost.tree("primary:Music/Jazz"));
        FoldersActivity activity = Robolectric.buildActivity(FoldersActivity.class).setup().get();
        // Row 0 is Jazz by name order; removing it releases its permission and leaves Rock.
        rowViews(activity).get(0).findViewById(R.id.delete_button).performClick();

        assertEquals(1, app.getContentResolver().getPersistedUriPermissions().size());
        assertEquals(Arrays.asList("Rock | " + TestHost.PRIMARY + "/Music/Rock", app.getString(R.string.add_folder)), rows(activity));
        assertTrue(refreshRequested());

        // A persisted document uri, not a tree, is granted before the next removal, which must end
        // in the generic error dialog.
        grant(DocumentsContract.buildDocumentUri(ExternalStoragePathExtractor.AUTHORITY, "primary:Other"));
        rowViews(activity).get(0).findViewById(R.id.delete_button).performClick();
        // Drained so any posted work has run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error_dialog_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void backLeavesToTheLeft() {
        ActivityController<FoldersActivity> controller = Robolectric.buildActivity(FoldersActivity.class).setup();
        controller.get().binding.backButton.performClick();
        assertTrue(controller.get().isFinishing());
        // The pending exit animation is read after pause; Folders leaves to the left, where Info
        // leaves to the right.
        controller.pause();
        assertEquals(R.anim.exit_to_left, shadowOf(controller.get()).getPendingTransitionExitAnimationResourceId());
    }
}
