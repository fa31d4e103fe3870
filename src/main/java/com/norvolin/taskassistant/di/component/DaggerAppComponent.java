/*
 * Assembles the application's dependency graph with Dagger and hands out shared objects to the
 * application, activities, fragments and a broadcast receiver. The constructor runs initialize
 * once, which wires providers so that each singleton is built lazily on first request and then
 * reused. The graph flows from the application instance to the context, the database and its DAOs,
 * then to repositories that combine the web service, a DAO and the executor, and finally to
 * ViewModels served through one factory. Each Android class gets its fields set by a small
 * subcomponent created on demand through a per-class builder provider. Those subcomponents read
 * the outer providers, so every screen shares the same singletons.
 */
package com.norvolin.taskassistant.di.component;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.norvolin.taskassistant.HaccpApplication;
import com.norvolin.taskassistant.HaccpApplication_MembersInjector;
import com.norvolin.taskassistant.data.FactoryViewModel;
import com.norvolin.taskassistant.data.FactoryViewModel_Factory;
import com.norvolin.taskassistant.data.MeasurementRepository;
import com.norvolin.taskassistant.data.TaskRepository;
import com.norvolin.taskassistant.data.WaitingTargetRepository;
import com.norvolin.taskassistant.data.db.AppDatabase;
import com.norvolin.taskassistant.data.db.MeasurementDao;
import com.norvolin.taskassistant.data.db.TaskDao;
import com.norvolin.taskassistant.data.db.UserDao;
import com.norvolin.taskassistant.data.db.WaitingTargetDao;
import com.norvolin.taskassistant.data.network.HaccpWebService;
import com.norvolin.taskassistant.di.module.AppModule_ProvideContextFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideExecutorFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideMeasurementDaoFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideMeasurementRepositoryFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideNotificationUtilsFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideObservableFilterTextFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideSyncWorkerFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideTaskDaoFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideTaskRepositoryFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideUserDaoFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideUserListRepositoryFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideWaitingTargetDaoFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideWaitingTargetRepositoryFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvideWebServiceFactory;
import com.norvolin.taskassistant.di.module.AppModule_ProvidesDatabaseFactory;
import com.norvolin.taskassistant.di.module.BuildersModule_BindDoneMeasurementsFragment;
import com.norvolin.taskassistant.di.module.BuildersModule_BindLoginActivity;
import com.norvolin.taskassistant.di.module.BuildersModule_BindMeasurementActivity;
import com.norvolin.taskassistant.di.module.BuildersModule_BindRebootReceiver;
import com.norvolin.taskassistant.di.module.BuildersModule_BindTaskSelectionFragment;
import com.norvolin.taskassistant.di.module.BuildersModule_BindTaskSelectionSubFragment;
import com.norvolin.taskassistant.di.module.BuildersModule_BindWaitingTargetsFragment;
import com.norvolin.taskassistant.login.LoginActivity;
import com.norvolin.taskassistant.login.LoginActivity_MembersInjector;
import com.norvolin.taskassistant.login.UserListRepository;
import com.norvolin.taskassistant.login.UserListViewModel;
import com.norvolin.taskassistant.login.UserListViewModel_Factory;
import com.norvolin.taskassistant.main.DoneMeasurementViewModel;
import com.norvolin.taskassistant.main.DoneMeasurementViewModel_Factory;
import com.norvolin.taskassistant.main.MeasurementActivity;
import com.norvolin.taskassistant.main.MeasurementActivity_MembersInjector;
import com.norvolin.taskassistant.main.MeasurementViewModel;
import com.norvolin.taskassistant.main.MeasurementViewModel_Factory;
import com.norvolin.taskassistant.main.TaskViewModel;
import com.norvolin.taskassistant.main.TaskViewModel_Factory;
import com.norvolin.taskassistant.main.WaitingTargetViewModel;
import com.norvolin.taskassistant.main.WaitingTargetViewModel_Factory;
import com.norvolin.taskassistant.main.ui.donemeasurements.DoneMeasurements;
import com.norvolin.taskassistant.main.ui.donemeasurements.DoneMeasurements_MembersInjector;
import com.norvolin.taskassistant.main.ui.taskselection.TaskSelection;
import com.norvolin.taskassistant.main.ui.taskselection.TaskSelectionSub;
import com.norvolin.taskassistant.main.ui.taskselection.TaskSelectionSub_MembersInjector;
import com.norvolin.taskassistant.main.ui.taskselection.TaskSelection_MembersInjector;
import com.norvolin.taskassistant.main.ui.waitingtarget.WaitingTargets;
import com.norvolin.taskassistant.main.ui.waitingtarget.WaitingTargets_MembersInjector;
import com.norvolin.taskassistant.services.SyncWorker;
import com.norvolin.taskassistant.services.receivers.RebootReceiver;
import com.norvolin.taskassistant.services.receivers.RebootReceiver_MembersInjector;
import com.norvolin.taskassistant.utils.AppLifecycleObserver;
import com.norvolin.taskassistant.utils.LoginPreferences;
import com.norvolin.taskassistant.utils.LoginPreferences_Factory;
import com.norvolin.taskassistant.utils.NotificationUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes suppressions cover the raw Provider casts used to store typed
 * providers in the injector and ViewModel maps.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Wrapped in DoubleCheck, so one Context is derived from the application and reused by
  // LoginPreferences and the lifecycle observer.
  private Provider<Context> provideContextProvider;

  // Hands back the exact HaccpApplication given to the builder, never a new one.
  private Provider<HaccpApplication> applicationProvider;

  // A single LoginPreferences shared by the lifecycle observer, both activities and the
  // notification helper.
  private Provider<LoginPreferences> loginPreferencesProvider;

  private Provider<HaccpWebService> provideWebServiceProvider;

  // One database instance. The measurement, waiting-target, task and user DAO providers all derive
  // from it, so they share its connection.
  private Provider<AppDatabase> providesDatabaseProvider;

  private Provider<MeasurementDao> provideMeasurementDaoProvider;

  // One executor shared by every repository, the notification helper and the sync worker.
  private Provider<Executor> provideExecutorProvider;

  private Provider<MeasurementRepository> provideMeasurementRepositoryProvider;

  private Provider<WaitingTargetDao> provideWaitingTargetDaoProvider;

  private Provider<WaitingTargetRepository> provideWaitingTargetRepositoryProvider;

  // ViewModel factories are not wrapped in DoubleCheck, so each get() builds a new ViewModel
  // around the shared repositories.
  private MeasurementViewModel_Factory measurementViewModelProvider;

  private Provider<TaskDao> provideTaskDaoProvider;

  private Provider<TaskRepository> provideTaskRepositoryProvider;

  private TaskViewModel_Factory taskViewModelProvider;

  private WaitingTargetViewModel_Factory waitingTargetViewModelProvider;

  private DoneMeasurementViewModel_Factory doneMeasurementViewModelProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<UserListRepository> provideUserListRepositoryProvider;

  private UserListViewModel_Factory userListViewModelProvider;

  // Maps five ViewModel classes to their providers. The values are providers, not instances, so a
  // ViewModel is built only when its class is requested.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // A single FactoryViewModel built over the ViewModel map and injected into every activity and
  // fragment that asks for a ViewModel factory.
  private Provider<FactoryViewModel> factoryViewModelProvider;

  private Provider<NotificationUtils> provideNotificationUtilsProvider;

  private Provider<SyncWorker> provideSyncWorkerProvider;

  // A singleton ObservableField. TaskSelection and TaskSelectionSub both receive this same
  // instance, so a value set through one is visible through the other.
  private Provider<ObservableField<String>> provideObservableFilterTextProvider;

  // The application kept as a plain reference, for injectInstance in injectHaccpApplication.
  private HaccpApplication application;

  // These seven providers each return a fresh subcomponent builder on every get(), so each
  // injected activity, fragment or receiver gets its own builder.
  private Provider<BuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindMeasurementActivity.MeasurementActivitySubcomponent.Builder> measurementActivitySubcomponentBuilderProvider;

  private Provider<BuildersModule_BindTaskSelectionSubFragment.TaskSelectionSubSubcomponent.Builder> taskSelectionSubSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindTaskSelectionFragment.TaskSelectionSubcomponent.Builder> taskSelectionSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindWaitingTargetsFragment.WaitingTargetsSubcomponent.Builder> waitingTargetsSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindDoneMeasurementsFragment.DoneMeasurementsSubcomponent.Builder> doneMeasurementsSubcomponentBuilderProvider;

  private Provider<BuildersModule_BindRebootReceiver.RebootReceiverSubcomponent.Builder> rebootReceiverSubcomponentBuilderProvider;

  // Reachable only through Builder.build, which guarantees that builder.application is non-null
  // before initialize reads it.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Callers must set the application on the returned builder before build, or build throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new map and injector on every call. It is called once per inject(HaccpApplication),
  // so the application holds one injector per injection.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  // Same pattern as the activity injector, keyed by the four fragment classes.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  // Same pattern with a one-entry map holding only RebootReceiver.
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf3());
  }

  // Not scoped, so each call builds a new observer. Its context and preferences are the shared
  // singletons.
  private AppLifecycleObserver getAppLifecycleObserver() {
    return new AppLifecycleObserver(provideContextProvider.get(), loginPreferencesProvider.get());
  }

  // Sized for exactly two entries. The raw cast stores a provider of a specific subcomponent
  // builder under the generic factory type the dispatching injector expects.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(2).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(MeasurementActivity.class, (Provider) measurementActivitySubcomponentBuilderProvider).build();
  }

  // Four fragment entries. A fragment class missing from this map has no factory for the injector
  // to look up.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4).put(TaskSelectionSub.class, (Provider) taskSelectionSubSubcomponentBuilderProvider).put(TaskSelection.class, (Provider) taskSelectionSubcomponentBuilderProvider).put(WaitingTargets.class, (Provider) waitingTargetsSubcomponentBuilderProvider).put(DoneMeasurements.class, (Provider) doneMeasurementsSubcomponentBuilderProvider).build();
  }

  // A one-entry map from Collections.singletonMap, which is immutable.
  private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> getMapOfClassOfAndProviderOfFactoryOf3() {
    return Collections.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>singletonMap(RebootReceiver.class, (Provider) rebootReceiverSubcomponentBuilderProvider);
  }

  // Order matters. Each factory captures the provider fields it is given at creation time, so a
  // provider must be assigned before any later line passes it on. For example,
  // provideContextProvider is set before loginPreferencesProvider is created. Moving a line above
  // its inputs would hand a null provider to a factory, and the failure would surface only on the
  // first get().
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous providers touch no fields when created, so placing them first is safe. They
    // reach the outer component only when get() runs.
    this.loginActivitySubcomponentBuilderProvider = new Provider<BuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public BuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.measurementActivitySubcomponentBuilderProvider = new Provider<BuildersModule_BindMeasurementActivity.MeasurementActivitySubcomponent.Builder>() {
      @Override
      public BuildersModule_BindMeasurementActivity.MeasurementActivitySubcomponent.Builder get() {
        return new MeasurementActivitySubcomponentBuilder();
      }
    };
    this.taskSelectionSubSubcomponentBuilderProvider = new Provider<BuildersModule_BindTaskSelectionSubFragment.TaskSelectionSubSubcomponent.Builder>() {
      @Override
      public BuildersModule_BindTaskSelectionSubFragment.TaskSelectionSubSubcomponent.Builder get() {
        return new TaskSelectionSubSubcomponentBuilder();
      }
    };
    this.taskSelectionSubcomponentBuilderProvider = new Provider<BuildersModule_BindTaskSelectionFragment.TaskSelectionSubcomponent.Builder>() {
      @Override
      public BuildersModule_BindTaskSelectionFragment.TaskSelectionSubcomponent.Builder get() {
        return new TaskSelectionSubcomponentBuilder();
      }
    };
    this.waitingTargetsSubcomponentBuilderProvider = new Provider<BuildersModule_BindWaitingTargetsFragment.WaitingTargetsSubcomponent.Builder>() {
      @Override
      public BuildersModule_BindWaitingTargetsFragment.WaitingTargetsSubcomponent.Builder get() {
        return new WaitingTargetsSubcomponentBuilder();
      }
    };
    this.doneMeasurementsSubcomponentBuilderProvider = new Provider<BuildersModule_BindDoneMeasurementsFragment.DoneMeasurementsSubcomponent.Builder>() {
      @Override
      public BuildersModule_BindDoneMeasurementsFragment.DoneMeasurementsSubcomponent.Builder get() {
        return new DoneMeasurementsSubcomponentBuilder();
      }
    };
    this.rebootReceiverSubcomponentBuilderProvider = new Provider<BuildersModule_BindRebootReceiver.RebootReceiverSubcomponent.Builder>() {
      @Override
      public BuildersModule_BindRebootReceiver.RebootReceiverSubcomponent.Builder get() {
        return new RebootReceiverSubcomponentBuilder();
      }
    };
    // Fails at build time if the application were null, which Builder.application and
    // Builder.build already rule out.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck memoizes: the first get() runs the wrapped factory, and every later get(), from
    // any thread, returns that same object.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(applicationProvider));
    this.loginPreferencesProvider = DoubleCheck.provider(LoginPreferences_Factory.create(provideContextProvider));
    this.application = builder.application;
    // The web service has no inputs, so it can be created before the database.
    this.provideWebServiceProvider = DoubleCheck.provider(AppModule_ProvideWebServiceFactory.create());
    // The database is derived from the application instance. Nothing opens it until a DAO provider
    // is first asked for an instance.
    this.providesDatabaseProvider = DoubleCheck.provider(AppModule_ProvidesDatabaseFactory.create(applicationProvider));
    this.provideMeasurementDaoProvider = DoubleCheck.provider(AppModule_ProvideMeasurementDaoFactory.create(providesDatabaseProvider));
    this.provideExecutorProvider = DoubleCheck.provider(AppModule_ProvideExecutorFactory.create());
    // Each repository takes the shared web service, its own DAO and the shared executor. The
    // waiting-target, task and user-list repositories follow the same three-input pattern below.
    this.provideMeasurementRepositoryProvider = DoubleCheck.provider(AppModule_ProvideMeasurementRepositoryFactory.create(provideWebServiceProvider, provideMeasurementDaoProvider, provideExecutorProvider));
    this.provideWaitingTargetDaoProvider = DoubleCheck.provider(AppModule_ProvideWaitingTargetDaoFactory.create(providesDatabaseProvider));
    this.provideWaitingTargetRepositoryProvider = DoubleCheck.provider(AppModule_ProvideWaitingTargetRepositoryFactory.create(provideWebServiceProvider, provideWaitingTargetDaoProvider, provideExecutorProvider));
    // MeasurementViewModel needs both the measurement and waiting-target repositories, so both
    // providers must already be set here.
    this.measurementViewModelProvider = MeasurementViewModel_Factory.create(provideMeasurementRepositoryProvider, provideWaitingTargetRepositoryProvider);
    this.provideTaskDaoProvider = DoubleCheck.provider(AppModule_ProvideTaskDaoFactory.create(providesDatabaseProvider));
    this.provideTaskRepositoryProvider = DoubleCheck.provider(AppModule_ProvideTaskRepositoryFactory.create(provideWebServiceProvider, provideTaskDaoProvider, provideExecutorProvider));
    // The task, waiting-target and done-measurement ViewModels each combine two repositories. That
    // is why the task repository is built before all three.
    this.taskViewModelProvider = TaskViewModel_Factory.create(provideTaskRepositoryProvider, provideMeasurementRepositoryProvider);
    this.waitingTargetViewModelProvider = WaitingTargetViewModel_Factory.create(provideWaitingTargetRepositoryProvider, provideTaskRepositoryProvider);
    this.doneMeasurementViewModelProvider = DoneMeasurementViewModel_Factory.create(provideTaskRepositoryProvider, provideMeasurementRepositoryProvider);
    this.provideUserDaoProvider = DoubleCheck.provider(AppModule_ProvideUserDaoFactory.create(providesDatabaseProvider));
    this.provideUserListRepositoryProvider = DoubleCheck.provider(AppModule_ProvideUserListRepositoryFactory.create(provideWebServiceProvider, provideUserDaoProvider, provideExecutorProvider));
    this.userListViewModelProvider = UserListViewModel_Factory.create(provideUserListRepositoryProvider);
    // Five entries, each keyed by the ViewModel class a screen will request, with the raw cast
    // adapting each typed factory to Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(MeasurementViewModel.class, (Provider) measurementViewModelProvider).put(TaskViewModel.class, (Provider) taskViewModelProvider).put(WaitingTargetViewModel.class, (Provider) waitingTargetViewModelProvider).put(DoneMeasurementViewModel.class, (Provider) doneMeasurementViewModelProvider).put(UserListViewModel.class, (Provider) userListViewModelProvider).build();
    // Built after all five ViewModel factories, since the map passed in captures their current
    // provider references.
    this.factoryViewModelProvider = DoubleCheck.provider(FactoryViewModel_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Takes the application, database, preferences and executor, so all four must be initialized
    // before this line.
    this.provideNotificationUtilsProvider = DoubleCheck.provider(AppModule_ProvideNotificationUtilsFactory.create(applicationProvider, providesDatabaseProvider, loginPreferencesProvider, provideExecutorProvider));
    // A single sync worker over the task, waiting-target and measurement repositories plus the
    // shared executor. MeasurementActivity receives this instance.
    this.provideSyncWorkerProvider = DoubleCheck.provider(AppModule_ProvideSyncWorkerFactory.create(provideTaskRepositoryProvider, provideWaitingTargetRepositoryProvider, provideMeasurementRepositoryProvider, provideExecutorProvider));
    // Has no inputs. DoubleCheck makes it the single filter text shared by both task-selection
    // fragments.
    this.provideObservableFilterTextProvider = DoubleCheck.provider(AppModule_ProvideObservableFilterTextFactory.create());
  }

  // Sets the three dispatching injectors first, then the lifecycle observer, then the application
  // reference. Each injector builds its map at this moment from the builder providers already set
  // in initialize.
  private HaccpApplication injectHaccpApplication(HaccpApplication instance) {
    HaccpApplication_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    HaccpApplication_MembersInjector.injectDispatchingAndroidInjectorFragment(instance, getDispatchingAndroidInjectorOfFragment());
    HaccpApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    HaccpApplication_MembersInjector.injectAppLifecycleObserver(instance, getAppLifecycleObserver());
    // Passes the application given to the builder, not the instance argument.
    HaccpApplication_MembersInjector.injectInstance(instance, application);
    return instance;
  }

  @Override
  public void inject(HaccpApplication application) {
    injectHaccpApplication(application);
  }

  // Collects the single required input. Calling build twice gives two separate components with
  // separate singletons.
  private static final class Builder implements AppComponent.Builder {
    private HaccpApplication application;

    @Override
    public AppComponent build() {
      // Catches a build call made before application(...), naming the missing type in the message.
      if (application == null) {
        throw new IllegalStateException(HaccpApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(HaccpApplication application) {
      // A null argument fails here with a NullPointerException rather than later inside
      // initialize.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  // Each subcomponent builder follows the same contract: seedInstance must be called with a
  // non-null instance, then build returns a fresh subcomponent.
  private final class LoginActivitySubcomponentBuilder extends BuildersModule_BindLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public BuildersModule_BindLoginActivity.LoginActivitySubcomponent build() {
      // Thrown when build is reached without seedInstance having been called.
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // An inner class with no state of its own. It reads the outer component's providers, so the
  // objects it injects are the component-wide singletons.
  private final class LoginActivitySubcomponentImpl implements BuildersModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
    }

    /**
     * Gives LoginActivity the shared ViewModel factory and preferences.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModelFactory(instance, factoryViewModelProvider.get());
      LoginActivity_MembersInjector.injectLoginPreferences(instance, loginPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }
  }

  // Same seed-then-build contract as the login builder.
  private final class MeasurementActivitySubcomponentBuilder extends BuildersModule_BindMeasurementActivity.MeasurementActivitySubcomponent.Builder {
    private MeasurementActivity seedInstance;

    @Override
    public BuildersModule_BindMeasurementActivity.MeasurementActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MeasurementActivity.class.getCanonicalName() + " must be set");
      }
      return new MeasurementActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MeasurementActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MeasurementActivitySubcomponentImpl implements BuildersModule_BindMeasurementActivity.MeasurementActivitySubcomponent {
    private MeasurementActivitySubcomponentImpl(MeasurementActivitySubcomponentBuilder builder) {
    }

    /**
     * MeasurementActivity receives four shared objects: the ViewModel factory, notification
     * helper, sync worker and preferences. Each get() after the first returns the memoized
     * instance.
     */
    private MeasurementActivity injectMeasurementActivity(MeasurementActivity instance) {
      MeasurementActivity_MembersInjector.injectViewModelFactory(instance, factoryViewModelProvider.get());
      MeasurementActivity_MembersInjector.injectNotificationUtils(instance, provideNotificationUtilsProvider.get());
      MeasurementActivity_MembersInjector.injectSyncWorker(instance, provideSyncWorkerProvider.get());
      MeasurementActivity_MembersInjector.injectLoginPreferences(instance, loginPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(MeasurementActivity instance) {
      injectMeasurementActivity(instance);
    }
  }

  // Same seed-then-build contract, for the TaskSelectionSub fragment.
  private final class TaskSelectionSubSubcomponentBuilder extends BuildersModule_BindTaskSelectionSubFragment.TaskSelectionSubSubcomponent.Builder {
    private TaskSelectionSub seedInstance;

    @Override
    public BuildersModule_BindTaskSelectionSubFragment.TaskSelectionSubSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TaskSelectionSub.class.getCanonicalName() + " must be set");
      }
      return new TaskSelectionSubSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TaskSelectionSub instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TaskSelectionSubSubcomponentImpl implements BuildersModule_BindTaskSelectionSubFragment.TaskSelectionSubSubcomponent {
    private TaskSelectionSubSubcomponentImpl(TaskSelectionSubSubcomponentBuilder builder) {
    }

    /**
     * Injects only the shared filter text. This fragment gets no ViewModel factory.
     */
    private TaskSelectionSub injectTaskSelectionSub(TaskSelectionSub instance) {
      TaskSelectionSub_MembersInjector.injectFilterText(instance, provideObservableFilterTextProvider.get());
      return instance;
    }

    @Override
    public void inject(TaskSelectionSub instance) {
      injectTaskSelectionSub(instance);
    }
  }

  // Same seed-then-build contract, for the TaskSelection fragment.
  private final class TaskSelectionSubcomponentBuilder extends BuildersModule_BindTaskSelectionFragment.TaskSelectionSubcomponent.Builder {
    private TaskSelection seedInstance;

    @Override
    public BuildersModule_BindTaskSelectionFragment.TaskSelectionSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TaskSelection.class.getCanonicalName() + " must be set");
      }
      return new TaskSelectionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TaskSelection instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class TaskSelectionSubcomponentImpl implements BuildersModule_BindTaskSelectionFragment.TaskSelectionSubcomponent {
    private TaskSelectionSubcomponentImpl(TaskSelectionSubcomponentBuilder builder) {
    }

    /**
     * Injects the same filter text instance as TaskSelectionSub, plus the shared ViewModel
     * factory.
     */
    private TaskSelection injectTaskSelection(TaskSelection instance) {
      TaskSelection_MembersInjector.injectFilterText(instance, provideObservableFilterTextProvider.get());
      TaskSelection_MembersInjector.injectViewModelFactory(instance, factoryViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(TaskSelection instance) {
      injectTaskSelection(instance);
    }
  }

  // Same seed-then-build contract, for the WaitingTargets fragment.
  private final class WaitingTargetsSubcomponentBuilder extends BuildersModule_BindWaitingTargetsFragment.WaitingTargetsSubcomponent.Builder {
    private WaitingTargets seedInstance;

    @Override
    public BuildersModule_BindWaitingTargetsFragment.WaitingTargetsSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WaitingTargets.class.getCanonicalName() + " must be set");
      }
      return new WaitingTargetsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WaitingTargets instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class WaitingTargetsSubcomponentImpl implements BuildersModule_BindWaitingTargetsFragment.WaitingTargetsSubcomponent {
    private WaitingTargetsSubcomponentImpl(WaitingTargetsSubcomponentBuilder builder) {
    }

    /**
     * Injects only the shared ViewModel factory.
     */
    private WaitingTargets injectWaitingTargets(WaitingTargets instance) {
      WaitingTargets_MembersInjector.injectViewModelFactory(instance, factoryViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(WaitingTargets instance) {
      injectWaitingTargets(instance);
    }
  }

  // Same seed-then-build contract, for the DoneMeasurements fragment.
  private final class DoneMeasurementsSubcomponentBuilder extends BuildersModule_BindDoneMeasurementsFragment.DoneMeasurementsSubcomponent.Builder {
    private DoneMeasurements seedInstance;

    @Override
    public BuildersModule_BindDoneMeasurementsFragment.DoneMeasurementsSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(DoneMeasurements.class.getCanonicalName() + " must be set");
      }
      return new DoneMeasurementsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DoneMeasurements instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class DoneMeasurementsSubcomponentImpl implements BuildersModule_BindDoneMeasurementsFragment.DoneMeasurementsSubcomponent {
    private DoneMeasurementsSubcomponentImpl(DoneMeasurementsSubcomponentBuilder builder) {
    }

    /**
     * Injects only the shared ViewModel factory. Through it, DoneMeasurementViewModel draws on the
     * task and measurement repositories.
     */
    private DoneMeasurements injectDoneMeasurements(DoneMeasurements instance) {
      DoneMeasurements_MembersInjector.injectViewModelFactory(instance, factoryViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(DoneMeasurements instance) {
      injectDoneMeasurements(instance);
    }
  }

  // Same seed-then-build contract, for the broadcast receiver.
  private final class RebootReceiverSubcomponentBuilder extends BuildersModule_BindRebootReceiver.RebootReceiverSubcomponent.Builder {
    private RebootReceiver seedInstance;

    @Override
    public BuildersModule_BindRebootReceiver.RebootReceiverSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RebootReceiver.class.getCanonicalName() + " must be set");
      }
      return new RebootReceiverSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RebootReceiver instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class RebootReceiverSubcomponentImpl implements BuildersModule_BindRebootReceiver.RebootReceiverSubcomponent {
    private RebootReceiverSubcomponentImpl(RebootReceiverSubcomponentBuilder builder) {
    }

    /**
     * The receiver gets the same notification helper instance as MeasurementActivity, since both
     * read the DoubleCheck provider.
     */
    private RebootReceiver injectRebootReceiver(RebootReceiver instance) {
      RebootReceiver_MembersInjector.injectNotificationUtils(instance, provideNotificationUtilsProvider.get());
      return instance;
    }

    @Override
    public void inject(RebootReceiver instance) {
      injectRebootReceiver(instance);
    }
  }
}
