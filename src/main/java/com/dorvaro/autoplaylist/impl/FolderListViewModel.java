/*
 * Backs the folder list screen. The repository's folder stream is mapped into display items and
 * exposed as LiveData, while user actions are sent to analytics and turned into one-off actions on
 * a separate state LiveData. Adding or removing a folder goes through the repository and then asks
 * the service to refresh; an exception from those steps is logged and mapped to an error action
 * instead of propagating. An empty folder list shows the default and select entries, and a
 * non-empty one shows the sorted folders followed by an add entry.
 */
package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.Flowable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FolderListViewModel extends ViewModel {
    public final FolderRepository folderRepo;
    public final ServiceCommands serviceCommands;
    public final AnalyticsTracker analytics;
    public final LiveData<List<FolderListItem>> items;
    public final MutableLiveData<UiState<FolderListAction>> mutableState;
    public final LiveData<UiState<FolderListAction>> state;

    public FolderListViewModel(FolderRepository folderRepo, ServiceCommands serviceCommands, AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(folderRepo, "folderRepo");
        Intrinsics.checkNotNullParameter(serviceCommands, "serviceCommands");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.folderRepo = folderRepo;
        this.serviceCommands = serviceCommands;
        this.analytics = analytics;

        Flowable<List<FolderEntry>> folders = folderRepo.observeFolders();
        // Each emitted folder list is rebuilt into screen items by toFolderItems, reached through
        // the static mapFolderItems bridge.
        Flowable<List<FolderListItem>> map = folders.map(new ToFolderItemsMapper(
                items -> { return mapFolderItems(this, items); })); // ::toFolderItems
        Intrinsics.checkNotNullExpressionValue(map, "folderRepo.getFoldersFlo…le().map(::toFolderItems)");

        // LiveDataReactiveStreams
        LiveData<List<FolderListItem>> fromPublisher = LiveDataReactiveStreams.fromPublisher(map);
        Intrinsics.checkExpressionValueIsNotNull(fromPublisher, "LiveDataReactiveStreams.fromPublisher(this)");

        // Nothing in this class writes items; it changes only when the repository flowable emits.
        this.items = fromPublisher;
        this.mutableState = new MutableLiveData<>();

        ViewModelUtils.initState(mutableState);
        // state is the same object as mutableState, typed as read-only LiveData so observers
        // cannot post to it.
        this.state = mutableState;
    }

    public final LiveData<List<FolderListItem>> getItems() {
        return items;
    }

    public final LiveData<UiState<FolderListAction>> getState() {
        return state;
    }

    public final void postError(Throwable e) {
        Logger.error(e);
        // Picks the most specific error action: FolderNotFoundException gives NotFound,
        // FolderAccessException gives AccessDenied, and anything else, such as an
        // IllegalStateException, gives Generic.
        FolderListAction action = e instanceof FolderNotFoundException
                ? new FolderListAction.Error.NotFound((FolderNotFoundException) e)
                : e instanceof FolderAccessException
                    ? new FolderListAction.Error.AccessDenied((FolderAccessException) e)
                    : new FolderListAction.Error.Generic(e);
        FlowCollector.setValue(this.mutableState, action);
    }

    public final void onBack() {
        Analytics.track(analytics, "Back");
        FlowCollector.setValue(this.mutableState, FolderListAction.Back.INSTANCE);
    }

    public final void onDelete(FolderListItem.Folder item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Tracking, removal and refresh run in order, so if removeFolder throws, the service is
        // not refreshed and the error is posted instead.
        try {
            Analytics.track(analytics, "Delete");
            FolderEntry folder = item.getFolder();
            folderRepo.removeFolder(folder);
            serviceCommands.refresh();
        } catch (Exception e) {
            postError(e);
        }
    }

    public final void onDirectoryPicked(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            analytics.track("directory_pick");
            // If addFolder throws, refresh is skipped and postError maps the exception to an error
            // action.
            folderRepo.addFolder(uri);
            serviceCommands.refresh();
        } catch (Exception e) {
            postError(e);
        }
    }

    /**
     * Add, default and select entries all post the same ShowPicker action; only the analytics
     * event name differs.
     */
    public final void onAddFolder(FolderListItem.AddFolder item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Analytics.track(analytics, "AddFolder");
        FlowCollector.setValue(this.mutableState, FolderListAction.ShowPicker.INSTANCE);
    }

    public final void onDefaultFolders(FolderListItem.DefaultFolders item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Analytics.track(analytics, "DefaultFolders");
        FlowCollector.setValue(this.mutableState, FolderListAction.ShowPicker.INSTANCE);
    }

    /**
     * Clicking a folder is only tracked; no action is posted, so the screen state stays unchanged.
     */
    public final void onFolderItemClick(FolderListItem.Folder item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Analytics.track(analytics, "FolderItem");
    }

    public final void onSelectFolders(FolderListItem.SelectFolders item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Analytics.track(analytics, "SelectFolders");
        FlowCollector.setValue(this.mutableState, FolderListAction.ShowPicker.INSTANCE);
    }

    public final List<FolderListItem> toFolderItems(List<FolderEntry> items) {
        // With no folders the screen shows exactly two entries, DefaultFolders then SelectFolders,
        // and no AddFolder.
        if (items.isEmpty()) {
            return CollectionsKt.listOf(
                    FolderListItem.DefaultFolders.INSTANCE,
                    FolderListItem.SelectFolders.INSTANCE);
        }

        // Because items is a List, collectionSizeOrDefault returns its size; the 10 applies only
        // to non-collection iterables.
        List<FolderListItem.Folder> folders = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(items, 10));
        for (FolderEntry item : items) {
            folders.add(new FolderListItem.Folder(item));
        }

        Comparator folderComparator = new FolderItemComparator();
        // Folders are sorted by name and AddFolder is appended last; folders named Rock and Jazz
        // give Folder(Jazz), Folder(Rock), AddFolder.
        return CollectionsKt.plus(
                CollectionsKt.sortedWith(folders, folderComparator),
                FolderListItem.AddFolder.INSTANCE);
    }

    /**
     * Static bridge for the mapper lambda in the constructor; it only delegates to toFolderItems.
     */
    public static List mapFolderItems(FolderListViewModel view, List items) {
        return view.toFolderItems(items);
    }
}
