/*
 * Shows the folder list screen. It inflates folders_activity through data binding, gives the
 * layout the FolderListViewModel and picks a row layout for each FolderListItem. Actions the view
 * model emits through getState reach ActionHandler, which goes back, opens the system folder-tree
 * picker or shows an error dialog. A folder chosen in the picker comes back through
 * onActivityResult under request code 456 and goes to onDirectoryPicked. The tracker and view
 * model are both created on first use; the tracker records the screen on each resume and each
 * error shown.
 */
package com.dorvaro.autoplaylist.ui.folders;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dorvaro.autoplaylist.BR;
import com.dorvaro.autoplaylist.R;
import android.app.AlertDialog;
import com.dorvaro.autoplaylist.impl.Analytics;
import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import androidx.databinding.DataBindingUtil;
import com.dorvaro.autoplaylist.impl.EventObserverKt;
import com.dorvaro.autoplaylist.impl.FolderListAction;
import com.dorvaro.autoplaylist.impl.FolderListItem;
import com.dorvaro.autoplaylist.impl.FolderListViewModel;
import com.dorvaro.autoplaylist.impl.FoldersActivityBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import kotlin.Pair;
import com.dorvaro.autoplaylist.impl.ScopedActivity;
import kotlin.TuplesKt;
import kotlin.Unit;
import com.dorvaro.autoplaylist.impl.UnitHelperKt;

public final class FoldersActivity extends ScopedActivity {
    public FoldersActivityBinding binding;
    /**
     * SYNCHRONIZED, so the tracker is resolved at most once even if first read from several
     * threads.
     */
    public final Lazy tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AnalyticsInitializer(this, null, null));
    /**
     * NONE skips locking, so first access must stay on one thread; the ScopeInitializer is passed
     * in the extrasProducer slot, with qualifier, factoryProducer and storeProducer left null.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, null, new ScopeInitializer(this), null));

    public final AnalyticsTracker getTracker() {
        return (AnalyticsTracker) tracker.getValue();
    }

    public final FolderListViewModel getViewModel() {
        return (FolderListViewModel) viewModel.getValue();
    }

    public final void launchFolderPicker() {
        final Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        // read access that can be persisted across restarts
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // 456 must match the check in onActivityResult, or the picked folder is dropped.
        startActivityForResult(intent, 456);
    }

    public final void showError(final FolderListAction.Error action) {
        // NotFound gets the bad-folder strings, AccessDenied the internal-only strings, and any
        // other Error the generic title with action.getDetails() formatted into the message.
        final Pair<String, String> details = action instanceof FolderListAction.Error.NotFound ? new Pair<>(getString(R.string.error_dialog_title_bad_folder), getString(R.string.error_dialog_message_bad_folder)) : action instanceof FolderListAction.Error.AccessDenied ? new Pair<>(getString(R.string.error_dialog_title_internal_only), getString(R.string.error_dialog_message_internal_only)) : new Pair<>(getString(R.string.error_dialog_title), getString(R.string.error_dialog_message, action.getDetails()));
        final String title = details.component1();
        final String message = details.component2();
        // Logs the same message text the dialog shows.
        Analytics.logEvent(getTracker(), "Error", TuplesKt.to("message", message));
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialogInterface, final int n) {
                Analytics.logClick(getTracker(), "");
            }
        }).create().show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Ignores other request codes, a cancelled picker, and a result without a URI; only a real
        // folder choice reaches the view model.
        if (requestCode != 456) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (intent == null) {
            return;
        }
        final Uri data = intent.getData();
        if (data == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(data, "data?.data ?: return");
        getViewModel().onDirectoryPicked(data);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.folders_activity);
        Intrinsics.checkNotNullExpressionValue(contentView, "DataBindingUtil.setConte\u2026.layout.folders_activity)");
        final FoldersActivityBinding binding = (FoldersActivityBinding)contentView;
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Called per row. SelectFolders, DefaultFolders and AddFolder are matched by identity,
        // while any FolderListItem.Folder instance gets folders_item_folder, and an unmatched item
        // throws NoWhenBranchMatchedException. Each row also receives the view model as an extra,
        // so row layouts can call into it.
        binding.setItemBinding(new OnItemBind<FolderListItem>() {
            @Override
            public final void onItemBind(final ItemBinding itemBinding, final int n, final FolderListItem folderListItem) {
                Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
                final int n2;
                if (Intrinsics.areEqual(folderListItem, FolderListItem.SelectFolders.INSTANCE)) {
                    n2 = R.layout.folders_item_select;
                }
                else if (Intrinsics.areEqual(folderListItem, FolderListItem.DefaultFolders.INSTANCE)) {
                    n2 = R.layout.folders_item_default;
                }
                else if (folderListItem instanceof FolderListItem.Folder) {
                    n2 = R.layout.folders_item_folder;
                }
                else {
                    if (!Intrinsics.areEqual(folderListItem, FolderListItem.AddFolder.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    n2 = R.layout.folders_item_add;
                }
                itemBinding.set(BR.item, n2);
                itemBinding.bindExtra(BR.viewModel, getViewModel());
            }
        });
        final FoldersActivityBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.setViewModel(getViewModel());
        final ViewDataBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Without a lifecycle owner, LiveData values bound in the layout would not update the
        // views.
        binding3.setLifecycleOwner(this);
        final class ActionHandler extends Lambda implements Function1 {
            public ActionHandler() {
                super(1);
            }

            /**
             * Maps each emitted action to a screen effect; a new FolderListAction type that isn't
             * Back, ShowPicker or an Error throws NoWhenBranchMatchedException here.
             */
            public final void onAction(final FolderListAction folderListAction) {
                Intrinsics.checkNotNullParameter(folderListAction, "target");
                final Unit result;
                if (Intrinsics.areEqual(folderListAction, FolderListAction.Back.INSTANCE)) {
                    FoldersActivity.this.onBackPressed();
                    result = Unit.INSTANCE;
                }
                else if (Intrinsics.areEqual(folderListAction, FolderListAction.ShowPicker.INSTANCE)) {
                    launchFolderPicker();
                    result = Unit.INSTANCE;
                }
                else {
                    if (!(folderListAction instanceof FolderListAction.Error)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    showError((FolderListAction.Error)folderListAction);
                    result = Unit.INSTANCE;
                }
                UnitHelperKt.consume(result);
            }

            @Override
            public Object invoke(final Object o) {
                onAction((FolderListAction) o);
                return Unit.INSTANCE;
            }
        }
        // Observation is tied to this activity's lifecycle, and each action reaches onAction
        // through invoke.
        EventObserverKt.observe(getViewModel().getState(), this, new ActionHandler());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Plays the exit animation only when the activity is really closing, not when another
        // screen covers it.
        if (isFinishing()) {
            overridePendingTransition(R.anim.no_animation, R.anim.exit_to_left);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the picker or a dialog records the screen again.
        getTracker().trackScreen(this, "Folders");
    }
}
