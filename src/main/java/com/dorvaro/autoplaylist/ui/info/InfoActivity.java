/*
 * Shows the app's info screen and carries out the targets its view model emits: going back, rating
 * the app in a store app or on the web, and sharing a store link. The tracker, AppInfo and view
 * model are resolved lazily on the first getter call. onCreate binds the view model and AppInfo
 * into the layout, sets the lifecycle owner, then subscribes to targets, whose observer calls
 * onBackPressed, rateApp or shareApp. Each resume records the screen, and a finishing pause plays
 * the exit animation.
 */
package com.dorvaro.autoplaylist.ui.info;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.dorvaro.autoplaylist.R;
import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import com.dorvaro.autoplaylist.impl.AppInfo;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function1;
import com.dorvaro.autoplaylist.impl.InfoBinding;
import com.dorvaro.autoplaylist.impl.InfoTarget;
import com.dorvaro.autoplaylist.impl.InfoViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Lambda;
import com.dorvaro.autoplaylist.impl.Logger;
import kotlin.NoWhenBranchMatchedException;
import com.dorvaro.autoplaylist.impl.ObserverUtils;
import com.dorvaro.autoplaylist.impl.ScopedActivity;
import kotlin.Unit;
import com.dorvaro.autoplaylist.impl.UnitHelperKt;

public final class InfoActivity extends ScopedActivity {
    public InfoBinding binding;
    public final Lazy tracker;
    public final Lazy appInfo;
    public final Lazy viewModel;

    public InfoActivity() {
        // Tracker and AppInfo use a locked lazy, so concurrent first reads share one instance; the
        // view model's lazy is unlocked and suits single-thread reads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.tracker = LazyKt.lazy(mode, new InfoTrackerProvider(this, null, null));
        this.appInfo = LazyKt.lazy(mode, new AppInfoProvider(this, null, null));
        ActivityOwnerProvider owner = new ActivityOwnerProvider(this);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InfoViewModelProvider(this, null, null, owner, null));
    }

    public final AnalyticsTracker getTracker() {
        return (AnalyticsTracker)this.tracker.getValue();
    }

    public final AppInfo getAppInfo() {
        return (AppInfo)this.appInfo.getValue();
    }

    public final InfoViewModel getViewModel() {
        return (InfoViewModel)this.viewModel.getValue();
    }

    /**
     * Web store address for this package, used as the link in shareApp and as the fallback in
     * rateApp.
     */
    public final String getPlayStoreUrl() {
        return "http://play.google.com/store/apps/details?id=" + this.getPackageName();
    }

    /**
     * Opens the store app's page for this package, falling back to the web page when no app
     * handles the market scheme.
     */
    public final void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // No history keeps the store page out of the back stack once left, and new document plus
        // multiple task opens it as a separate task entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException leads here; any error from the web intent is logged
            // and dropped, so the fallback path never throws.
            try {
                Uri webUri = Uri.parse(this.getPlayStoreUrl());
                Intent webIntent = new Intent("android.intent.action.VIEW", webUri);
                this.startActivity(webIntent);
            } catch (Exception e2) {
                Logger.logError(e2, "rate failed");
            }
        }

    }

    /**
     * Sends the app label and store link through a chooser; the label is both the subject and the
     * first argument of the share message.
     */
    public final void shareApp() {
        String appLabel = this.getAppInfo().getLabel();
        String shareText = this.getString(R.string.share_message_appname_url, appLabel, this.getPlayStoreUrl());
        Intrinsics.checkNotNullExpressionValue(shareText, "getString(R.string.share…pname_url, appLabel, uri)");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        intent.putExtra("android.intent.extra.SUBJECT", appLabel);
        // The chooser is shown every time, even when a default share target is set.
        this.startActivity(Intent.createChooser(intent, this.getText(R.string.share_chooser_title)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.info_activity);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "DataBindingUtil.setConte…, R.layout.info_activity)");
        this.binding = (InfoBinding)contentBinding;
        InfoBinding infoBinding = this.binding;
        // The field was just set from a value checked non-null, so these guards pass here; each
        // read is still checked as a lateinit access.
        if (infoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        infoBinding.setViewModel(this.getViewModel());
        infoBinding = this.binding;
        if (infoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        infoBinding.setAppInfo(this.getAppInfo());
        ViewDataBinding lifecycleBinding = this.binding;
        if (lifecycleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Needed for LiveData bound in the layout to update along with this activity's lifecycle.
        lifecycleBinding.setLifecycleOwner(this);
        // Routes the navigation targets emitted by the view model.
        final class InfoTargetObserver extends Lambda implements Function1 {
            /**
             * Compares the target with the three singleton targets; any other value throws
             * NoWhenBranchMatchedException instead of being ignored.
             */
            public final void handleTarget(InfoTarget target) {
                Unit result;
                Intrinsics.checkNotNullParameter(target, "target");
                if (Intrinsics.areEqual(target, InfoTarget.Back.INSTANCE)) {
                    InfoActivity.this.onBackPressed();
                    result = Unit.INSTANCE;
                } else if (Intrinsics.areEqual(target, InfoTarget.Rate.INSTANCE)) {
                    InfoActivity.rateFromActivity(InfoActivity.this);
                    result = Unit.INSTANCE;
                } else {
                    if (!Intrinsics.areEqual(target, InfoTarget.Share.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }

                    InfoActivity.shareFromActivity(InfoActivity.this);
                    result = Unit.INSTANCE;
                }

                UnitHelperKt.consume(result);
            }

            @Override
            public Object invoke(Object o) {
                handleTarget((InfoTarget) o);
                return Unit.INSTANCE;
            }

            public InfoTargetObserver() {
                super(1);
            }
        }
        // Subscribed after the binding is fully set up, with this activity passed as owner.
        ObserverUtils.observe(this.getViewModel().getTargets(), this, new InfoTargetObserver());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only when leaving rather than merely pausing; exit_to_right pairs with the
        // enter_from_right that MainActivity plays when opening this screen.
        if (this.isFinishing()) {
            this.overridePendingTransition(R.anim.no_animation, R.anim.exit_to_right);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the store or the share chooser records the Info
        // screen again.
        this.getTracker().trackScreen(this, "Info");
    }

    /**
     * Static bridges through which the target observer reaches shareApp and rateApp.
     */
    public static final void shareFromActivity(InfoActivity activity) {
        activity.shareApp();
    }

    public static final void rateFromActivity(InfoActivity activity) {
        activity.rateApp();
    }

}
