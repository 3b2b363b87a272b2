/*
 * Checks app start under Robolectric, after TestHost.setUp runs before each test. It covers the
 * planted log tree, the global Rx error handler, and that the container resolves every definition
 * of the app module. It also checks that MainActivity binds its view model, that each layout
 * inflates to its generated binding, and how the binding mapper treats unknown layouts, missing or
 * wrong tags and property ids.
 */
package com.dorvaro.autoplaylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorvaro.autoplaylist.domainimpl.autoupdates.UpdaterWorker;
import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import com.dorvaro.autoplaylist.impl.AppModuleKt;
import com.dorvaro.autoplaylist.impl.BeanDefinition;
import com.dorvaro.autoplaylist.impl.CrashlyticsLogTree;
import com.dorvaro.autoplaylist.impl.FolderListViewModel;
import com.dorvaro.autoplaylist.impl.FoldersActivityBindingImpl;
import com.dorvaro.autoplaylist.impl.FoldersItemAddBindingImpl;
import com.dorvaro.autoplaylist.impl.FoldersItemDefaultBindingImpl;
import com.dorvaro.autoplaylist.impl.FoldersItemFolderBindingImpl;
import com.dorvaro.autoplaylist.impl.FoldersItemSelectBindingImpl;
import com.dorvaro.autoplaylist.impl.InfoActivityBindingImpl;
import com.dorvaro.autoplaylist.impl.InfoViewModel;
import com.dorvaro.autoplaylist.impl.InitActivityBindingImpl;
import com.dorvaro.autoplaylist.impl.Logger;
import com.dorvaro.autoplaylist.impl.MainActivityBindingImpl;
import com.dorvaro.autoplaylist.impl.MainViewModel;
import com.dorvaro.autoplaylist.impl.UpdateEngine;
import com.dorvaro.autoplaylist.impl.Updater;
import com.dorvaro.autoplaylist.ui.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;

    @Before
    public void setUp() {
        app = TestHost.setUp();
    }

    @Test
    public void startWiresLoggingContainerAndMainScreen() {
        // The first planted tree must be the crash-reporting one; a tree added ahead of it would
        // fail this.
        assertTrue(Logger.trees.get(0) instanceof CrashlyticsLogTree);
        // The same instance, so errors that no subscriber takes go to ExceptionLogger.
        assertSame(ExceptionLogger.INSTANCE, RxJavaPlugins.getErrorHandler());
        // Each definition must resolve by its primary type and by every type it was also bound to.
        for (BeanDefinition<?> definition : AppModuleKt.getAppModule().getDefinitions()) {
            assertNotNull(TestHost.get(JvmClassMappingKt.getJavaClass(definition.primaryType)));
            for (KClass<?> type : definition.secondaryTypes) {
                assertNotNull(TestHost.get(JvmClassMappingKt.getJavaClass(type)));
            }
        }
        // These interface and view model types are checked by name as well, whatever types the
        // module lists.
        for (Class<?> type : new Class<?>[]{Updater.class, UpdateEngine.class, UpdaterWorker.Canceller.class, AnalyticsTracker.class, InfoViewModel.class, FolderListViewModel.class}) {
            assertNotNull(TestHost.get(type));
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.binding instanceof MainActivityBindingImpl);
        // The binding must hold the very view model the activity exposes, not a second copy.
        assertSame(activity.getViewModel(), activity.binding.viewModel);
        assertTrue(activity.getViewModel() instanceof MainViewModel);
    }

    @Test
    public void infoAndAboveReachCrashReportingAndUnhandledRxErrorsAreRecorded() {
        Logger.info("kept");
        Logger.debug("dropped");
        // Routed through the handler installed at start; the loop below looks for the message in
        // the throwable of any Crashlytics-tagged item.
        RxJavaPlugins.onError(new IllegalStateException("boom"));

        // The 4 is the value of Log.INFO; the debug line, below that level, must not reach this
        // tag.
        assertTrue(TestHost.logs("Crashlytics").contains("AutoPlayList (4) kept"));
        assertFalse(TestHost.logs("Crashlytics").toString().contains("dropped"));
        boolean recorded = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
            // String.valueOf turns a null throwable into "null" instead of throwing, and |= keeps
            // one match across all items.
            recorded |= String.valueOf(item.throwable).contains("boom");
        }
        assertTrue(recorded);
    }

    @Test
    public void everyLayoutInflatesToItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(app);
        Object[][] layouts = {
                {R.layout.folders_activity, FoldersActivityBindingImpl.class},
                {R.layout.folders_item_add, FoldersItemAddBindingImpl.class},
                {R.layout.folders_item_default, FoldersItemDefaultBindingImpl.class},
                {R.layout.folders_item_folder, FoldersItemFolderBindingImpl.class},
                {R.layout.folders_item_select, FoldersItemSelectBindingImpl.class},
                {R.layout.info_activity, InfoActivityBindingImpl.class},
                {R.layout.init_activity, InitActivityBindingImpl.class},
                {R.layout.main_activity, MainActivityBindingImpl.class}};
        for (Object[] layout : layouts) {
            // Exact class equality, so a subclass of the expected binding would fail too.
            assertEquals(layout[1], DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false).getClass());
        }
    }

    @Test
    public void mapperRefusesUntaggedAndMistaggedRootsAndNamesPropertyIds() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(app);
        // A layout the mapper does not know yields null, not an error.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
        try {
            mapper.getDataBinder(null, view, R.layout.main_activity);
            // AssertionError is not a RuntimeException, so it escapes the catch below when no
            // exception was thrown.
            throw new AssertionError("no tag accepted");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // The tag now names another layout, which the mapper rejects with IllegalArgumentException
        // instead of the missing-tag error.
        view.setTag("layout/info_activity_0");
        try {
            mapper.getDataBinder(null, view, R.layout.main_activity);
            throw new AssertionError("wrong tag accepted");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("The tag for main_activity is invalid"));
        }
        // Ids and names are matched by position in these two arrays.
        int[] ids = {BR._all, BR.appInfo, BR.item, BR.itemBinding, BR.viewModel};
        String[] names = {"_all", "appInfo", "item", "itemBinding", "viewModel"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(names[i], mapper.convertBrIdToString(ids[i]));
        }
        // An id with no name gives null.
        assertNull(mapper.convertBrIdToString(5));
    }
}
