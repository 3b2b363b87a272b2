package com.dorvaro.autoplaylist.ui.folders;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dorvaro.autoplaylist.R;
import com.dorvaro.autoplaylist.impl.AlertBuilder;
import com.dorvaro.autoplaylist.impl.Analytics;
import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import com.dorvaro.autoplaylist.impl.DataBinding;
import com.dorvaro.autoplaylist.impl.EventObserverKt;
import com.dorvaro.autoplaylist.impl.FolderListAction;
import com.dorvaro.autoplaylist.impl.FolderListItem;
import com.dorvaro.autoplaylist.impl.FolderListViewModel;
import com.dorvaro.autoplaylist.impl.FoldersActivityBinding;
import com.dorvaro.autoplaylist.impl.Function1;
import com.dorvaro.autoplaylist.impl.Intrinsics;
import com.dorvaro.autoplaylist.impl.ItemBinding;
import com.dorvaro.autoplaylist.impl.LambdaBase;
import com.dorvaro.autoplaylist.impl.Lazy;
import com.dorvaro.autoplaylist.impl.LazyFactory;
import com.dorvaro.autoplaylist.impl.LazyMode;
import com.dorvaro.autoplaylist.impl.NoWhenBranchException;
import com.dorvaro.autoplaylist.impl.OnItemBind;
import com.dorvaro.autoplaylist.impl.Pair;
import com.dorvaro.autoplaylist.impl.ScopedActivity;
import com.dorvaro.autoplaylist.impl.TuplesKt;
import com.dorvaro.autoplaylist.impl.Unit;
import com.dorvaro.autoplaylist.impl.UnitHelperKt;

public final class FoldersActivity extends ScopedActivity {
    public FoldersActivityBinding binding;
    public final Lazy tracker = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new AnalyticsInitializer(this, null, null));
    public final Lazy viewModel = LazyFactory.lazy(LazyMode.NONE, new ViewModelInitializer(this, null, null, new ScopeInitializer(this), null));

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
        startActivityForResult(intent, 456);
    }

    public final void showError(final FolderListAction.Error action) {
        final Pair<String, String> details = (Pair<String, String>)((action instanceof FolderListAction.Error.BadFolder) ? new Pair(getString(R.string.error_dialog_title_bad_folder), getString(R.string.error_dialog_message_bad_folder)) : ((action instanceof FolderListAction.Error.InternalOnly) ? new Pair(getString(R.string.error_dialog_title_internal_only), getString(R.string.error_dialog_message_internal_only)) : new Pair(getString(R.string.error_dialog_title), getString(R.string.error_dialog_message, new Object[] { action.getDetails() }))));
        final String component1 = (String)details.a();
        final String component2 = (String)details.b();
        Analytics.logEvent(getTracker(), "Error", TuplesKt.to("message", component2));
        new AlertBuilder(this).l(component1).t(component2).v(17039370, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface dialogInterface, final int n) {
                Analytics.logClick(getTracker(), "");
            }
        }).a().show();
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        if (n != 456) {
            return;
        }
        if (n2 != -1) {
            return;
        }
        if (intent == null) {
            return;
        }
        final Uri data = intent.getData();
        if (data == null) {
            return;
        }
        Intrinsics.d(data, "data?.data ?: return");
        getViewModel().onDirectoryPicked(data);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final ViewDataBinding contentView = DataBinding.setContentView(this, R.layout.folders_activity);
        Intrinsics.d(contentView, "DataBindingUtil.setConte\u2026.layout.folders_activity)");
        final FoldersActivityBinding binding = (FoldersActivityBinding)contentView;
        this.binding = binding;
        if (binding == null) {
            Intrinsics.n("binding");
            throw null;
        }
        binding.setItemBinding(new OnItemBind<FolderListItem>() {
            @Override
            public final void onItemBind(final ItemBinding<Object> itemBinding, final int n, final FolderListItem folderListItem) {
                Intrinsics.e(itemBinding, "itemBinding");
                final int n2;
                if (Intrinsics.areEqual(folderListItem, FolderListItem.Select.INSTANCE)) {
                    n2 = R.layout.folders_item_select;
                }
                else if (Intrinsics.areEqual(folderListItem, FolderListItem.Default.INSTANCE)) {
                    n2 = R.layout.folders_item_default;
                }
                else if (folderListItem instanceof FolderListItem.Folder) {
                    n2 = R.layout.folders_item_folder;
                }
                else {
                    if (!Intrinsics.areEqual(folderListItem, FolderListItem.Add.INSTANCE)) {
                        throw new NoWhenBranchException();
                    }
                    n2 = R.layout.folders_item_add;
                }
                itemBinding.set(2, n2);
                itemBinding.bindExtra(4, getViewModel());
            }
        });
        final FoldersActivityBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.n("binding");
            throw null;
        }
        binding2.setViewModel(getViewModel());
        final ViewDataBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.n("binding");
            throw null;
        }
        binding3.setLifecycleOwner(this);
        final class ActionHandler extends LambdaBase implements Function1 {
            public ActionHandler() {
                super(1);
            }

            public final void onAction(final FolderListAction folderListAction) {
                Intrinsics.e(folderListAction, "target");
                final Unit result;
                if (Intrinsics.areEqual(folderListAction, FolderListAction.Back.INSTANCE)) {
                    FoldersActivity.this.onBackPressed();
                    result = Unit.INSTANCE;
                }
                else if (Intrinsics.areEqual(folderListAction, FolderListAction.PickFolder.INSTANCE)) {
                    launchFolderPicker();
                    result = Unit.INSTANCE;
                }
                else {
                    if (!(folderListAction instanceof FolderListAction.Error)) {
                        throw new NoWhenBranchException();
                    }
                    showError((FolderListAction.Error)folderListAction);
                    result = Unit.INSTANCE;
                }
                UnitHelperKt.exhaustive(result);
            }

            @Override
            public Object invoke(final Object o) {
                onAction((FolderListAction) o);
                return Unit.INSTANCE;
            }
        }
        EventObserverKt.observe(getViewModel().getState(), this, new ActionHandler());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            overridePendingTransition(R.anim.no_animation, R.anim.exit_to_left);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getTracker().trackScreen(this, "Folders");
    }
}
