/*
 * Declares the Dagger component tree for MainApp: SingletonC is the root, and small builder
 * modules attach each child subcomponent to its parent. Creation flows downward through builders:
 * SingletonC yields ActivityRetainedC and ServiceC, ActivityRetainedC yields ActivityC and
 * ViewModelC, ActivityC yields FragmentC and ViewC, and FragmentC yields ViewWithFragmentC. A
 * child sees all bindings of its ancestors but none of its siblings'. The entry-point interfaces
 * each component implements are how outside code gets builders, factories and injectors from a
 * component instance.
 */
package com.telvedex.fidle.di;

import com.telvedex.fidle.MainActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MainApp_HiltComponents {
   /**
    * Private so the class is never instantiated; it only groups the nested types.
    */
   private MainApp_HiltComponents() {
   }

   /**
    * Leaf created from FragmentC; it installs no modules, so it uses only bindings from FragmentC
    * and its ancestors.
    */
   @Subcomponent
   public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
           GeneratedComponent {
      /**
       * Extending the base builder type lets ViewWithFragmentCBuilderModule bind this builder
       * under that type.
       */
      @Subcomponent.Builder
      interface Builder extends ViewWithFragmentComponentBuilder {
      }
   }

   /**
    * Child of ActivityC through FragmentCBuilderModule; it attaches ViewWithFragmentC, and its
    * entry points let fragment code fetch view model factories and the ViewWithFragmentC builder.
    */
   @Subcomponent(
           modules = MainApp_HiltComponents.ViewWithFragmentCBuilderModule.class
   )
   public abstract static class FragmentC implements FragmentComponent,
           DefaultViewModelFactories.FragmentEntryPoint,
           ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
           GeneratedComponent {
      @Subcomponent.Builder
      interface Builder extends FragmentComponentBuilder {
      }
   }

   /**
    * Leaf child of ActivityC with no modules; unlike ViewWithFragmentC it cannot see
    * fragment-level bindings.
    */
   @Subcomponent
   public abstract static class ViewC implements ViewComponent, GeneratedComponent {
      @Subcomponent.Builder
      interface Builder extends ViewComponentBuilder {
      }
   }

   /**
    * Child of ActivityRetainedC rather than ActivityC, so view model bindings may use retained and
    * singleton bindings but never activity ones; its entry point exposes the factories gathered by
    * its view model module.
    */
   @Subcomponent(
           modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
   )
   public abstract static class ViewModelC implements ViewModelComponent,
           HiltViewModelFactory.ViewModelFactoriesEntryPoint,
           GeneratedComponent {
      @Subcomponent.Builder
      interface Builder extends ViewModelComponentBuilder {
      }
   }

   /**
    * Child of ActivityRetainedC that also injects MainActivity; its modules attach FragmentC and
    * ViewC, and its entry points hand activity code the default view model factories and the
    * FragmentC and ViewC builders.
    */
   @Subcomponent(
           modules = {
                   HiltWrapper_ActivityModule.class,
                   HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                   MainApp_HiltComponents.FragmentCBuilderModule.class,
                   MainApp_HiltComponents.ViewCBuilderModule.class
           }
   )
   public abstract static class ActivityC implements MainActivity_GeneratedInjector,
           ActivityComponent,
           DefaultViewModelFactories.ActivityEntryPoint,
           HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
           FragmentComponentManager.FragmentComponentBuilderEntryPoint,
           ViewComponentManager.ViewComponentBuilderEntryPoint,
           GeneratedComponent {
      @Subcomponent.Builder
      interface Builder extends ActivityComponentBuilder {
      }
   }

   /**
    * Child of SingletonC between the application and each activity; it attaches ActivityC and
    * ViewModelC as siblings, and its lifecycle module and entry point expose the retained
    * lifecycle to callers.
    */
   @Subcomponent(
           modules = {
                   HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                   MainApp_HiltComponents.ActivityCBuilderModule.class,
                   MainApp_HiltComponents.ViewModelCBuilderModule.class
           }
   )
   public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
           ActivityComponentManager.ActivityComponentBuilderEntryPoint,
           HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
           GeneratedComponent {
      @Subcomponent.Builder
      interface Builder extends ActivityRetainedComponentBuilder {
      }
   }

   /**
    * Leaf child of SingletonC with no modules, so service injection sees only singleton-level
    * bindings.
    */
   @Subcomponent
   public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
      @Subcomponent.Builder
      interface Builder extends ServiceComponentBuilder {
      }
   }

   @Component(
           modules = {
                   ApplicationContextModule.class,
                   MainApp_HiltComponents.ActivityRetainedCBuilderModule.class,
                   MainApp_HiltComponents.ServiceCBuilderModule.class
           }
   )
   @Singleton
   public abstract static class SingletonC implements MainApp_GeneratedInjector,
           HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
           ServiceComponentManager.ServiceComponentBuilderEntryPoint,
           SingletonComponent,
           GeneratedComponent {
   }

   /**
    * Listing a builder module in a parent's modules is what makes the named subcomponent that
    * parent's child; dropping it detaches the child and breaks every entry point asking for its
    * builder.
    */
   @dagger.Module(
           subcomponents = MainApp_HiltComponents.ViewWithFragmentC.class
   )
   interface ViewWithFragmentCBuilderModule {
      /**
       * Dagger returns ViewWithFragmentC.Builder whenever ViewWithFragmentComponentBuilder is
       * requested; the modules below repeat this pattern.
       */
      @Binds
      ViewWithFragmentComponentBuilder bind(MainApp_HiltComponents.ViewWithFragmentC.Builder builder);
   }

   /**
    * Installed in ActivityC, making FragmentC its child.
    */
   @dagger.Module(
           subcomponents = MainApp_HiltComponents.FragmentC.class
   )
   interface FragmentCBuilderModule {
      @Binds
      FragmentComponentBuilder bind(MainApp_HiltComponents.FragmentC.Builder builder);
   }

   /**
    * Installed in ActivityC beside FragmentCBuilderModule, so ViewC and FragmentC are siblings.
    */
   @dagger.Module(
           subcomponents = MainApp_HiltComponents.ViewC.class
   )
   interface ViewCBuilderModule {
      @Binds
      ViewComponentBuilder bind(MainApp_HiltComponents.ViewC.Builder builder);
   }

   /**
    * Installed in ActivityRetainedC, which is why ViewModelC never sees ActivityC bindings.
    */
   @dagger.Module(
           subcomponents = MainApp_HiltComponents.ViewModelC.class
   )
   interface ViewModelCBuilderModule {
      @Binds
      ViewModelComponentBuilder bind(MainApp_HiltComponents.ViewModelC.Builder builder);
   }

   /**
    * Installed in ActivityRetainedC; ActivityComponentManager's entry point reaches ActivityC's
    * builder through it.
    */
   @dagger.Module(
           subcomponents = MainApp_HiltComponents.ActivityC.class
   )
   interface ActivityCBuilderModule {
      @Binds
      ActivityComponentBuilder bind(MainApp_HiltComponents.ActivityC.Builder builder);
   }

   /**
    * Installed in SingletonC, so each ActivityRetainedC is created from the root.
    */
   @dagger.Module(
           subcomponents = MainApp_HiltComponents.ActivityRetainedC.class
   )
   interface ActivityRetainedCBuilderModule {
      @Binds
      ActivityRetainedComponentBuilder bind(MainApp_HiltComponents.ActivityRetainedC.Builder builder);
   }

   /**
    * Installed in SingletonC beside ActivityRetainedCBuilderModule.
    */
   @dagger.Module(
           subcomponents = MainApp_HiltComponents.ServiceC.class
   )
   interface ServiceCBuilderModule {
      @Binds
      ServiceComponentBuilder bind(MainApp_HiltComponents.ServiceC.Builder builder);
   }
}
