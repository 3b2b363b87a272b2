/*
 * Fills the app's dependency module. Each block pairs a stateless factory INSTANCE with the class
 * it produces, wraps them in a BeanDefinition and adds that to the module's definition collection.
 * The factories look up their collaborators from the scope inside create, so each entry's
 * dependencies are visible only in its factory class. Two definitions answer extra classes through
 * bind or binds. The scheduler registration depends on the device's SDK level, and Context,
 * ContentResolver and StorageManager, which several factories request, get no definition in this
 * method.
 */
package com.dorvaro.autoplaylist.impl;

import android.os.Build;

import com.dorvaro.autoplaylist.domainimpl.autoupdates.UpdaterWorker;
import com.dorvaro.autoplaylist.domainimpl.autoupdates.mediascan.MediaScanReceiver;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.Unit;

/**
 * Kotlin function of one argument, the Module to fill; AppModuleKt passes INSTANCE to the module
 * builder, and the object keeps no state between calls.
 */
public final class AppModuleConfig extends Lambda implements Function1 {

    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    public AppModuleConfig() {
        super(1);
    }

    /**
     * The cast is unchecked, so anything other than a Module throws ClassCastException before
     * registration starts; Unit is returned because Function1 must return an object.
     */
    @Override
    public Object invoke(Object obj) {
        registerDefinitions((Module) obj);
        return Unit.INSTANCE;
    }

    // Each definition is built with the default-argument constructor; 128 leaves the eighth argument at its default.
    public final void registerDefinitions(Module $receiver) {
        // A null module throws here, before the first definition is added.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");

        // UpdatePass, AnalyticsTracker, Updater, ContextDefaults and TreeUriStore
        // are registered as Single; every other type is registered as Factory. All definitions use
        // the root scope, no qualifier and no secondary types.
        SimpleServiceFactory simpleServiceFactory = SimpleServiceFactory.INSTANCE;
        // Single entries get their options from makeOptions directly and Factory entries from
        // makeOptions$default; every call passes false, false.
        Options simpleServiceOptions = $receiver.makeOptions(false, false);
        Definitions definitions = Definitions.INSTANCE;
        Qualifier simpleServiceScope = $receiver.getRootScope();
        // Each secondary-type list starts empty; extra types are added only afterwards, through
        // bind or binds.
        List simpleServiceSecondaryTypes = CollectionsKt.emptyList();
        // UpdatePassImpl takes no constructor arguments, so this entry depends on no other
        // definition.
        KClass simpleServiceType = Reflection.getOrCreateKotlinClass(UpdatePass.class);
        // This local and factory, declared in the WorkScheduler block, are reused by every later
        // entry.
        Kind single = Kind.Single;
        BeanDefinition simpleServiceDefinition = new BeanDefinition<>(simpleServiceScope, simpleServiceType, null, simpleServiceFactory, single, simpleServiceSecondaryTypes, simpleServiceOptions, null, 128, null);
        // Every block ends by adding to the collection returned by getDefinitions, so all entries
        // land in this one module.
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), simpleServiceDefinition);

        ContextHelperFactory contextHelperFactory = ContextHelperFactory.INSTANCE;
        Options contextHelperOptions = Module.makeOptions$default($receiver, false, false, 2, null);
        Qualifier contextHelperScope = $receiver.getRootScope();
        List contextHelperSecondaryTypes = CollectionsKt.emptyList();
        // WorkScheduler needs only Context, and ServiceCommands and both UpdateScheduler factories
        // resolve it.
        KClass contextHelperType = Reflection.getOrCreateKotlinClass(WorkScheduler.class);
        Kind factory = Kind.Factory;
        BeanDefinition contextHelperDefinition = new BeanDefinition<>(contextHelperScope, contextHelperType, null, contextHelperFactory, factory, contextHelperSecondaryTypes, contextHelperOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), contextHelperDefinition);

        ContextProviderFactory contextProviderFactory = ContextProviderFactory.INSTANCE;
        Options contextProviderOptions = $receiver.makeOptions(false, false);
        Qualifier contextProviderScope = $receiver.getRootScope();
        List contextProviderSecondaryTypes = CollectionsKt.emptyList();
        // AnalyticsTracker is requested by PlaylistRepository and ServiceCommands.
        KClass contextProviderType = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
        BeanDefinition contextProviderDefinition = new BeanDefinition<>(contextProviderScope, contextProviderType, null, contextProviderFactory, single, contextProviderSecondaryTypes, contextProviderOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), contextProviderDefinition);

        ManagerCompositeFactory managerCompositeFactory = ManagerCompositeFactory.INSTANCE;
        Options managerCompositeOptions = $receiver.makeOptions(false, false);
        Qualifier managerCompositeScope = $receiver.getRootScope();
        List managerCompositeSecondaryTypes = CollectionsKt.emptyList();
        // The Updater needs PlaylistRepository, MediaScanner, ContextDefaults, FolderSource
        // and UpdatePass. FolderSource is registered only through the bind on
        // CompositeService's definition below.
        KClass managerCompositeType = Reflection.getOrCreateKotlinClass(Updater.class);
        // Updater is a Single whose dependencies mix Single entries (UpdatePass, ContextDefaults)
        // with Factory entries.
        BeanDefinition managerCompositeDefinition = new BeanDefinition<>(managerCompositeScope, managerCompositeType, null, managerCompositeFactory, single, managerCompositeSecondaryTypes, managerCompositeOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), managerCompositeDefinition);

        ContextStorageFactory contextStorageFactory = ContextStorageFactory.INSTANCE;
        Options contextStorageOptions = Module.makeOptions$default($receiver, false, false, 2, null);
        Qualifier contextStorageScope = $receiver.getRootScope();
        List contextStorageSecondaryTypes = CollectionsKt.emptyList();
        // Among these entries, only ServiceCommands requests ContextStorage.
        KClass contextStorageType = Reflection.getOrCreateKotlinClass(ContextStorage.class);
        BeanDefinition contextStorageDefinition = new BeanDefinition<>(contextStorageScope, contextStorageType, null, contextStorageFactory, factory, contextStorageSecondaryTypes, contextStorageOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), contextStorageDefinition);

        ContextDefaultFactory contextDefaultFactory = ContextDefaultFactory.INSTANCE;
        Options contextDefaultOptions = $receiver.makeOptions(false, false);
        Qualifier contextDefaultScope = $receiver.getRootScope();
        List contextDefaultSecondaryTypes = CollectionsKt.emptyList();
        // ContextDefaults is requested by Updater, ServiceCommands, JobSchedulerFactory and
        // LegacySchedulerFactory, the widest use of any entry here.
        KClass contextDefaultType = Reflection.getOrCreateKotlinClass(ContextDefaults.class);
        BeanDefinition contextDefaultDefinition = new BeanDefinition<>(contextDefaultScope, contextDefaultType, null, contextDefaultFactory, single, contextDefaultSecondaryTypes, contextDefaultOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), contextDefaultDefinition);

        ResolverWithContextFactory resolverWithContextFactory = ResolverWithContextFactory.INSTANCE;
        Options resolverWithContextOptions = Module.makeOptions$default($receiver, false, false, 2, null);
        Qualifier resolverWithContextScope = $receiver.getRootScope();
        List resolverWithContextSecondaryTypes = CollectionsKt.emptyList();
        // PlaylistRepository combines ContentResolver with the AnalyticsTracker entry above; only
        // Updater requests it.
        KClass resolverWithContextType = Reflection.getOrCreateKotlinClass(PlaylistRepository.class);
        BeanDefinition resolverWithContextDefinition = new BeanDefinition<>(resolverWithContextScope, resolverWithContextType, null, resolverWithContextFactory, factory, resolverWithContextSecondaryTypes, resolverWithContextOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), resolverWithContextDefinition);

        ContextBindingFactory contextBindingFactory = ContextBindingFactory.INSTANCE;
        Options contextBindingOptions = Module.makeOptions$default($receiver, false, false, 2, null);
        Qualifier contextBindingScope = $receiver.getRootScope();
        List contextBindingSecondaryTypes = CollectionsKt.emptyList();
        // No factory registered in this method requests AppInfo.
        KClass contextBindingType = Reflection.getOrCreateKotlinClass(AppInfo.class);
        BeanDefinition contextBindingDefinition = new BeanDefinition<>(contextBindingScope, contextBindingType, null, contextBindingFactory, factory, contextBindingSecondaryTypes, contextBindingOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), contextBindingDefinition);

        AggregateFactory aggregateFactory = AggregateFactory.INSTANCE;
        Options aggregateOptions = Module.makeOptions$default($receiver, false, false, 2, null);
        Qualifier aggregateScope = $receiver.getRootScope();
        List aggregateSecondaryTypes = CollectionsKt.emptyList();
        // ServiceCommands depends on UpdateScheduler, whose definition is added only at the end of
        // this method, inside the SDK branch.
        KClass aggregateType = Reflection.getOrCreateKotlinClass(ServiceCommands.class);
        BeanDefinition aggregateDefinition = new BeanDefinition<>(aggregateScope, aggregateType, null, aggregateFactory, factory, aggregateSecondaryTypes, aggregateOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), aggregateDefinition);

        ResolverContextFactory resolverContextFactory = ResolverContextFactory.INSTANCE;
        Options resolverContextOptions = $receiver.makeOptions(false, false);
        Qualifier resolverContextScope = $receiver.getRootScope();
        List resolverContextSecondaryTypes = CollectionsKt.emptyList();
        // TreeUriStore is requested only by FolderRepository's factory.
        KClass resolverContextType = Reflection.getOrCreateKotlinClass(TreeUriStore.class);
        BeanDefinition resolverContextDefinition = new BeanDefinition<>(resolverContextScope, resolverContextType, null, resolverContextFactory, single, resolverContextSecondaryTypes, resolverContextOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), resolverContextDefinition);

        ProviderWrapperFactory providerWrapperFactory = ProviderWrapperFactory.INSTANCE;
        Options providerWrapperOptions = Module.makeOptions$default($receiver, false, false, 2, null);
        Qualifier providerWrapperScope = $receiver.getRootScope();
        List providerWrapperSecondaryTypes = CollectionsKt.emptyList();
        // FilePathExtractor itself needs VolumeManager, and FolderRepository needs both.
        KClass providerWrapperType = Reflection.getOrCreateKotlinClass(FilePathExtractor.class);
        BeanDefinition providerWrapperDefinition = new BeanDefinition<>(providerWrapperScope, providerWrapperType, null, providerWrapperFactory, factory, providerWrapperSecondaryTypes, providerWrapperOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), providerWrapperDefinition);

        StorageManagerFactory storageManagerFactory = StorageManagerFactory.INSTANCE;
        Options storageOptions = Module.makeOptions$default($receiver, false, false, 2, null);
        Qualifier storageScope = $receiver.getRootScope();
        List storageSecondaryTypes = CollectionsKt.emptyList();
        // VolumeManager wraps StorageManager, which this method does not define.
        KClass storageType = Reflection.getOrCreateKotlinClass(VolumeManager.class);
        BeanDefinition storageDefinition = new BeanDefinition<>(storageScope, storageType, null, storageManagerFactory, factory, storageSecondaryTypes, storageOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), storageDefinition);

        CompositeServiceFactory compositeServiceFactory = CompositeServiceFactory.INSTANCE;
        Options compositeServiceOptions = Module.makeOptions$default($receiver, false, false, 2, null);
        Qualifier compositeServiceScope = $receiver.getRootScope();
        List compositeServiceSecondaryTypes = CollectionsKt.emptyList();
        KClass compositeServiceType = Reflection.getOrCreateKotlinClass(FolderRepository.class);
        // FolderRepository is a Factory entry even though its TreeUriStore dependency is a Single.
        BeanDefinition compositeServiceDefinition = new BeanDefinition<>(compositeServiceScope, compositeServiceType, null, compositeServiceFactory, factory, compositeServiceSecondaryTypes, compositeServiceOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), compositeServiceDefinition);
        // After this bind, FolderSource lookups are also served by CompositeServiceFactory, so
        // they yield a FolderManager.
        DefinitionBinding.bind(compositeServiceDefinition, Reflection.getOrCreateKotlinClass(FolderSource.class));

        ResolverServiceFactory resolverServiceFactory = ResolverServiceFactory.INSTANCE;
        Options resolverServiceOptions = Module.makeOptions$default($receiver, false, false, 2, null);
        Qualifier resolverServiceScope = $receiver.getRootScope();
        List resolverServiceSecondaryTypes = CollectionsKt.emptyList();
        // MediaScanner needs only ContentResolver; Updater is its sole consumer.
        KClass resolverServiceType = Reflection.getOrCreateKotlinClass(MediaScanner.class);
        BeanDefinition resolverServiceDefinition = new BeanDefinition<>(resolverServiceScope, resolverServiceType, null, resolverServiceFactory, factory, resolverServiceSecondaryTypes, resolverServiceOptions, null, 128, null);
        ModuleDefinitions.addDefinition($receiver.getDefinitions(), resolverServiceDefinition);

        // The SDK level is read when this method runs, and exactly one UpdateScheduler entry is
        // added: JobSchedulerFactory from API 24 up, LegacySchedulerFactory below it.
        if (Build.VERSION.SDK_INT >= 24) {
            JobSchedulerFactory jobSchedulerFactory = JobSchedulerFactory.INSTANCE;
            Options schedulerOptions = Module.makeOptions$default($receiver, false, false, 2, null);
            Qualifier schedulerScope = $receiver.getRootScope();
            List schedulerSecondaryTypes = CollectionsKt.emptyList();
            KClass schedulerType = Reflection.getOrCreateKotlinClass(UpdateScheduler.class);
            // JobUpdateScheduler needs WorkScheduler and ContextDefaults, both defined above
            // regardless of SDK level.
            BeanDefinition schedulerDefinition = new BeanDefinition<>(schedulerScope, schedulerType, null, jobSchedulerFactory, factory, schedulerSecondaryTypes, schedulerOptions, null, 128, null);
            ModuleDefinitions.addDefinition($receiver.getDefinitions(), schedulerDefinition);
            // On this path MediaScanReceiver.Scheduler gets no binding; only
            // UpdaterWorker.Scheduler is added alongside UpdateScheduler.
            DefinitionBinding.bind(schedulerDefinition, Reflection.getOrCreateKotlinClass(UpdaterWorker.Scheduler.class));
        } else {
            LegacySchedulerFactory legacySchedulerFactory = LegacySchedulerFactory.INSTANCE;
            Options schedulerOptions = Module.makeOptions$default($receiver, false, false, 2, null);
            Qualifier schedulerScope = $receiver.getRootScope();
            List schedulerSecondaryTypes = CollectionsKt.emptyList();
            KClass schedulerType = Reflection.getOrCreateKotlinClass(UpdateScheduler.class);
            BeanDefinition schedulerDefinition = new BeanDefinition<>(schedulerScope, schedulerType, null, legacySchedulerFactory, factory, schedulerSecondaryTypes, schedulerOptions, null, 128, null);
            ModuleDefinitions.addDefinition($receiver.getDefinitions(), schedulerDefinition);
            // Below API 24 one LegacyUpdateScheduler entry answers UpdateScheduler,
            // UpdaterWorker.Scheduler and MediaScanReceiver.Scheduler.
            DefinitionBinding.binds(schedulerDefinition, new KClass[]{Reflection.getOrCreateKotlinClass(UpdaterWorker.Scheduler.class), Reflection.getOrCreateKotlinClass(MediaScanReceiver.Scheduler.class)});

            // ReceiverSwitch exists only in this branch because LegacySchedulerFactory is its only
            // consumer; moving one without the other leaves that lookup without a definition.
            ContextServiceFactory contextServiceFactory = ContextServiceFactory.INSTANCE;
            Options contextServiceOptions = Module.makeOptions$default($receiver, false, false, 2, null);
            Qualifier contextServiceScope = $receiver.getRootScope();
            List contextServiceSecondaryTypes = CollectionsKt.emptyList();
            // ReceiverSwitch is registered as a Factory and built from Context alone.
            KClass contextServiceType = Reflection.getOrCreateKotlinClass(ReceiverSwitch.class);
            BeanDefinition contextServiceDefinition = new BeanDefinition<>(contextServiceScope, contextServiceType, null, contextServiceFactory, factory, contextServiceSecondaryTypes, contextServiceOptions, null, 128, null);
            ModuleDefinitions.addDefinition($receiver.getDefinitions(), contextServiceDefinition);
        }
    }
}
