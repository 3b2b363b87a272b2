/*
 * Runs the app's main screen and turns each navigation target from its view model into an action:
 * an internal-only alert, launching a music player, or opening the folders or info screens with
 * custom transitions. The tracker and view model are resolved lazily on first getter call.
 * onCreate binds the view model into the layout, sets the lifecycle owner, then subscribes to
 * targets. Each resume records the Main screen with the tracker.
 */
package com.dorvaro.autoplaylist.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dorvaro.autoplaylist.R;
import com.dorvaro.autoplaylist.impl.ActivityViewModelProvider;
import com.dorvaro.autoplaylist.impl.Analytics;
import android.app.AlertDialog;
import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Lambda;
import com.dorvaro.autoplaylist.impl.Logger;
import com.dorvaro.autoplaylist.impl.MainBinding;
import com.dorvaro.autoplaylist.impl.MainTarget;
import com.dorvaro.autoplaylist.impl.MainViewModel;
import kotlin.NoWhenBranchMatchedException;
import com.dorvaro.autoplaylist.impl.ObserverUtils;
import com.dorvaro.autoplaylist.impl.ScopedActivity;
import kotlin.Unit;
import com.dorvaro.autoplaylist.impl.UnitHelperKt;
import kotlin.jvm.functions.Function1;
import com.dorvaro.autoplaylist.ui.folders.FoldersActivity;
import com.dorvaro.autoplaylist.ui.info.InfoActivity;

public final class MainActivity extends ScopedActivity {
    public final Lazy tracker;
    public MainBinding binding;
    public final Lazy viewModel;

    public MainActivity() {
        // The tracker lazy is locked so concurrent first reads share one instance; the view model
        // lazy is unlocked and suits single-thread reads.
        this.tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MainTrackerProvider(this, null, null));
        // Passed to MainViewModelProvider as its store producer.
        Function0<ActivityViewModelProvider> owner = new MainOwnerProvider(this);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MainViewModelProvider(this, null, null, owner, null));
    }

    public final AnalyticsTracker getTracker() {
        return (AnalyticsTracker)this.tracker.getValue();
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel)this.viewModel.getValue();
    }

    /**
     * Plays enter_from_left for the folders screen and no_animation for this activity as it is
     * covered.
     */
    public final void openFolders() {
        this.startActivity(new Intent(this, FoldersActivity.class));
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.no_animation);
    }

    /**
     * Plays enter_from_right for the info screen; InfoActivity plays exit_to_right when it
     * finishes, so the two transitions pair up.
     */
    public final void openInfo() {
        this.startActivity(new Intent(this, InfoActivity.class));
        this.overridePendingTransition(R.anim.enter_from_right, R.anim.no_animation);
    }

    /**
     * Logs the alert, then shows it with a single OK button; only that button reports dismissal to
     * the view model, as no cancel listener is set.
     */
    public final void showInternalOnlyAlert() {
        Analytics.logEvent(this.getTracker(), "InternalOnlyAlert");
        (new AlertDialog.Builder(this))
                .setTitle(R.string.error_dialog_title_internal_only)
                .setMessage(R.string.error_dialog_message_internal_only)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        // The click is logged before the view model is told, both reached through
                        // the static bridges.
                        Analytics.logClick(MainActivity.trackerFromActivity(MainActivity.this), "OK");
                        MainActivity.viewModelFromActivity(MainActivity.this).onInternalOnlyAlertDismissed();
                    }
                })
                .create()
                .show();
    }

    /**
     * Opens an app in the music category through a main selector intent; any launch failure,
     * including no matching app, is logged and swallowed.
     */
    public final void openMusicPlayer() {
        try {
            Intent musicPlayerIntent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_MUSIC");
            // The player starts in its own task instead of on this activity's stack.
            musicPlayerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(musicPlayerIntent);
        } catch (Exception e) {
            Logger.logError(e, "Failed to start music player");
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates main_activity as content; the cast relies on that layout generating
        // MainBinding.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte…, R.layout.main_activity)");
        this.binding = (MainBinding)contentBinding;
        MainBinding mainBinding = this.binding;
        // Set from a value checked non-null just above, so this passes; the guard is the lateinit
        // read check.
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        mainBinding.setViewModel(this.getViewModel());
        mainBinding = this.binding;
        if (mainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Needed for LiveData bound in the layout to update with this activity's lifecycle.
        mainBinding.setLifecycleOwner(this);
        // Routes the navigation targets emitted by the view model.
        final class MainTargetObserver extends Lambda implements Function1 {
            /**
             * Matches the target against the four singleton targets; anything else throws
             * NoWhenBranchMatchedException.
             */
            public final void handleTarget(MainTarget target) {
                Unit result;
                Intrinsics.checkNotNullParameter(target, "target");
                if (Intrinsics.areEqual(target, MainTarget.InternalOnly.INSTANCE)) {
                    MainActivity.showInternalOnlyAlertFromActivity(MainActivity.this);
                    result = Unit.INSTANCE;
                } else if (Intrinsics.areEqual(target, MainTarget.MusicPlayer.INSTANCE)) {
                    MainActivity.openMusicPlayerFromActivity(MainActivity.this);
                    result = Unit.INSTANCE;
                } else if (Intrinsics.areEqual(target, MainTarget.Folders.INSTANCE)) {
                    MainActivity.openFoldersFromActivity(MainActivity.this);
                    result = Unit.INSTANCE;
                } else {
                    if (!Intrinsics.areEqual(target, MainTarget.Info.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    MainActivity.openInfoFromActivity(MainActivity.this);
                    result = Unit.INSTANCE;
                }

                UnitHelperKt.consume(result);
            }

            @Override
            public Object invoke(Object o) {
                // A value that is not a MainTarget fails this cast with ClassCastException.
                handleTarget((MainTarget) o);
                return Unit.INSTANCE;
            }

            public MainTargetObserver() {
                super(1);
            }
        }
        // Subscribed after the binding is fully set up, with this activity passed as owner.
        ObserverUtils.observe(this.getViewModel().getTargets(), this, new MainTargetObserver());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from folders, info or the music player records Main
        // again.
        this.getTracker().trackScreen(this, "Main");
    }

    /**
     * Static bridges used by the dialog listener and the target observer to reach this activity's
     * members.
     */
    public static final AnalyticsTracker trackerFromActivity(MainActivity activity) {
        return activity.getTracker();
    }

    public static final MainViewModel viewModelFromActivity(MainActivity activity) {
        return activity.getViewModel();
    }

    public static final void openFoldersFromActivity(MainActivity activity) {
        activity.openFolders();
    }

    public static final void openInfoFromActivity(MainActivity activity) {
        activity.openInfo();
    }

    public static final void showInternalOnlyAlertFromActivity(MainActivity activity) {
        activity.showInternalOnlyAlert();
    }

    public static final void openMusicPlayerFromActivity(MainActivity activity) {
        activity.openMusicPlayer();
    }

}
