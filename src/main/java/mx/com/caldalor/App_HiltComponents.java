/*
 * Declares the abstract component classes of the app's Hilt tree, each with the builder used to
 * create it, and links parents to children through builder methods. SingletonC hands out the
 * retained and service builders, ActivityRetainedC the activity builder, ActivityC the fragment,
 * view and view-model builders, and FragmentC the view-with-fragment builder. Each component class
 * also implements the injector interfaces of the types injected at its level, which is what lets a
 * base class such as Hilt_App cast its component to an injector. The trailing BuilderModule
 * interfaces tie each nested Builder to its generic builder interface.
 */
package mx.com.caldalor;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import mx.com.caldalor.account.controller.ChangeEmailActivity_GeneratedInjector;
import mx.com.caldalor.account.delete.WebViewBottomSheet_GeneratedInjector;
import mx.com.caldalor.account.settings.AccountSettingsActivity_GeneratedInjector;
import mx.com.caldalor.account.termsconditions.TermsAndConditionsActivity_GeneratedInjector;
import mx.com.caldalor.chat.view.ChatFragment_GeneratedInjector;
import mx.com.caldalor.cveverywhere.CVEverywhereActivity_GeneratedInjector;
import mx.com.caldalor.cveverywhere.CVEverywhereFragment_GeneratedInjector;
import mx.com.caldalor.favoritesjobs.controller.FavoritesJobsActivity_GeneratedInjector;
import mx.com.caldalor.fraudulent.FraudulentJobActivity_GeneratedInjector;
import mx.com.caldalor.helper.BaseActivity_GeneratedInjector;
import mx.com.caldalor.jobad.JobAdDetailActivity_GeneratedInjector;
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity_GeneratedInjector;
import mx.com.caldalor.jobapplying.controller.SkillsRequirementsActivity_GeneratedInjector;
import mx.com.caldalor.kratos.KratosActivity_GeneratedInjector;
import mx.com.caldalor.kratos.success.SuccessActivity_GeneratedInjector;
import mx.com.caldalor.kratos.verification.VerificationActivity_GeneratedInjector;
import mx.com.caldalor.manpower.ExtendedInfoActivity_GeneratedInjector;
import mx.com.caldalor.myapplies.ApplyRecordsActivity_GeneratedInjector;
import mx.com.caldalor.myapplies.MyAppliesActivity_GeneratedInjector;
import mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentActivity_GeneratedInjector;
import mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlActivity_GeneratedInjector;
import mx.com.caldalor.notifications.detailmatch.MessageDetailMatchActivity_GeneratedInjector;
import mx.com.caldalor.notifications.detailpostapply.MessageDetailPostApplyActivity_GeneratedInjector;
import mx.com.caldalor.notifications.notificationlist.NotificationsFragment_GeneratedInjector;
import mx.com.caldalor.optionsmenu.OptionsFragment_GeneratedInjector;
import mx.com.caldalor.resume.experience.ExperienceDetailActivity_GeneratedInjector;
import mx.com.caldalor.resume.information.PersonalInformationActivity_GeneratedInjector;
import mx.com.caldalor.resume.salary.SalaryDetailActivity_GeneratedInjector;
import mx.com.caldalor.resume20.education.view.StudyDetailActivity_GeneratedInjector;
import mx.com.caldalor.resume20.expertiseareas.ExpertiseAreasActivity_GeneratedInjector;
import mx.com.caldalor.resume20.languages.LanguageDetailActivity_GeneratedInjector;
import mx.com.caldalor.resume20.personaldata.SocialMediaActivity_GeneratedInjector;
import mx.com.caldalor.resume20.professional_objective.view.ProfessionalObjectiveActivity_GeneratedInjector;
import mx.com.caldalor.resume20.resumeui.ResumeFragment_GeneratedInjector;
import mx.com.caldalor.resume20.shareoptions.QRCodeDisplayActivity_GeneratedInjector;
import mx.com.caldalor.resume20.shareoptions.ResumeShareActivity_GeneratedInjector;
import mx.com.caldalor.resume20.skills.view.SkillAddActivity_GeneratedInjector;
import mx.com.caldalor.resume20.webaddresses.WebAddressesActivity_GeneratedInjector;
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity_GeneratedInjector;
import mx.com.caldalor.savedsearches.controller.SavedSearchDetailActivity_GeneratedInjector;
import mx.com.caldalor.savedsearches.controller.SavedSearchesAct_GeneratedInjector;
import mx.com.caldalor.search.JobAdsResultActivity_GeneratedInjector;
import mx.com.caldalor.search.controller.JobSearchFragment_GeneratedInjector;
import mx.com.caldalor.search.controller.SurveyFragment_GeneratedInjector;
import mx.com.caldalor.search.facets.FacetListFragment_GeneratedInjector;
import mx.com.caldalor.similars.ExpiredJobAdSimilarsFragment_GeneratedInjector;
import mx.com.caldalor.splash.Splash_GeneratedInjector;
import mx.com.caldalor.start.StartActivity_GeneratedInjector;
import mx.com.caldalor.suggestions.SuggestionsActivity_GeneratedInjector;
import mx.com.caldalor.survey.SMFeedbackActivity_GeneratedInjector;
import mx.com.caldalor.survey.SMFeedbackFragment_GeneratedInjector;
import mx.com.caldalor.ui.component.search.SearchComponent_GeneratedInjector;
import mx.com.caldalor.ui.component.selector.SelectorComponent_GeneratedInjector;
import mx.com.caldalor.wizard.WizardActivity_GeneratedInjector;
import mx.com.caldalor.wizard.WizardsActivity_GeneratedInjector;
import mx.com.caldalor.wizard.experienceinfo.ExperienceGoalsActivity_GeneratedInjector;
import mx.com.caldalor.wizard.fragment.CandidateInfoFragment_GeneratedInjector;
import mx.com.caldalor.wizard.fragment.ContactInfoFragment_GeneratedInjector;
import mx.com.caldalor.wizard.fragment.EducationInfoFragment_GeneratedInjector;
import mx.com.caldalor.wizard.fragment.ExperienceInfoFragment_GeneratedInjector;
import mx.com.caldalor.wizard.fragment.ProfessionInfoFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

// Component classes of the app's Hilt component tree and the modules binding their builders.
public final class App_HiltComponents {
  /**
   * The private constructor keeps the outer class from being created; it only groups the nested
   * types.
   */
  private App_HiltComponents() {}

  /**
   * Component for a view that lives inside a fragment; FragmentC hands out its builder, and it
   * exposes no child builders of its own.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * The view given to view(...) is the instance the component is built around, so set it before
     * calling build().
     */
    interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Fragment-level component. Implementing each listed injector interface lets this one component
   * be cast to that injector and inject the matching type. It also serves as
   * ViewComponentManager's builder entry point for views inside fragments.
   */
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent, WebViewBottomSheet_GeneratedInjector, ChatFragment_GeneratedInjector,
      CVEverywhereFragment_GeneratedInjector, ApplyFlowActivity_GeneratedInjector,
      NotificationsFragment_GeneratedInjector, OptionsFragment_GeneratedInjector,
      ResumeFragment_GeneratedInjector, JobSearchFragment_GeneratedInjector, SurveyFragment_GeneratedInjector,
      FacetListFragment_GeneratedInjector, ExpiredJobAdSimilarsFragment_GeneratedInjector,
      SMFeedbackFragment_GeneratedInjector, CandidateInfoFragment_GeneratedInjector,
      ContactInfoFragment_GeneratedInjector, EducationInfoFragment_GeneratedInjector,
      ExperienceInfoFragment_GeneratedInjector, ProfessionInfoFragment_GeneratedInjector {
    /**
     * Abstract here and required by DefaultViewModelFactories.FragmentEntryPoint. A concrete subclass
     * supplies it.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Returns the builder for ViewWithFragmentC, the child level for views inside this fragment.
     */
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * Seeded with the Fragment the component serves; fragment(...) returns the builder so that
     * build() can follow.
     */
    interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponent build();

      @Override
      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * Component for a view attached directly to an activity. It is reached through
   * ActivityC.viewComponentBuilder, unlike ViewWithFragmentC, which hangs below FragmentC.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * One component per view model, built from a SavedStateHandle and a ViewModelLifecycle. It
   * exposes the view model maps to HiltViewModelFactory.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Keyed by view model class like getHiltViewModelMap, but with values typed only as Object.
     */
    @Override
    public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();

    /**
     * Providers keyed by view model class; each get() yields a ViewModel.
     */
    @Override
    public abstract Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();

    /**
     * savedStateHandle(...) and viewModelLifecycle(...) both supply seed instances, so set both
     * before build(); each returns the builder for chaining.
     */
    interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  /**
   * Activity-level component. MainActivity_GeneratedInjector and
   * QrCodeReaderActivity_GeneratedInjector are in this package and need no import;
   * Hilt_MainActivity and Hilt_QrCodeReaderActivity cast their component to them. There are two
   * SalaryDetailActivity_GeneratedInjector types: the resume.salary one is imported and the
   * resume20.salary one is written fully qualified, because one simple name can be imported only
   * once.
   */
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector, QrCodeReaderActivity_GeneratedInjector,
      ChangeEmailActivity_GeneratedInjector, AccountSettingsActivity_GeneratedInjector,
      TermsAndConditionsActivity_GeneratedInjector, CVEverywhereActivity_GeneratedInjector,
      FavoritesJobsActivity_GeneratedInjector, FraudulentJobActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector, JobAdDetailActivity_GeneratedInjector,
      SkillsRequirementsActivity_GeneratedInjector, KratosActivity_GeneratedInjector,
      SuccessActivity_GeneratedInjector, VerificationActivity_GeneratedInjector,
      ExtendedInfoActivity_GeneratedInjector, ApplyRecordsActivity_GeneratedInjector, MyAppliesActivity_GeneratedInjector,
      MessageDetailAppointmentActivity_GeneratedInjector, MessageDetailHtmlActivity_GeneratedInjector,
      MessageDetailMatchActivity_GeneratedInjector, MessageDetailPostApplyActivity_GeneratedInjector,
      ExperienceDetailActivity_GeneratedInjector, PersonalInformationActivity_GeneratedInjector,
      SalaryDetailActivity_GeneratedInjector, mx.com.caldalor.resume20.salary.SalaryDetailActivity_GeneratedInjector,
      StudyDetailActivity_GeneratedInjector,
      ExpertiseAreasActivity_GeneratedInjector, LanguageDetailActivity_GeneratedInjector,
      SocialMediaActivity_GeneratedInjector, ProfessionalObjectiveActivity_GeneratedInjector,
      QRCodeDisplayActivity_GeneratedInjector, ResumeShareActivity_GeneratedInjector,
      SkillAddActivity_GeneratedInjector, WebAddressesActivity_GeneratedInjector,
      ResumeVisitsActivity_GeneratedInjector, SavedSearchDetailActivity_GeneratedInjector,
      SavedSearchesAct_GeneratedInjector, JobAdsResultActivity_GeneratedInjector, Splash_GeneratedInjector,
      StartActivity_GeneratedInjector, SuggestionsActivity_GeneratedInjector,
      SMFeedbackActivity_GeneratedInjector, SearchComponent_GeneratedInjector,
      SelectorComponent_GeneratedInjector, WizardActivity_GeneratedInjector, WizardsActivity_GeneratedInjector,
      ExperienceGoalsActivity_GeneratedInjector {
    // Returns the builder for FragmentC, the child component for fragments of this activity.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // The same factory-factory hook as in FragmentC, here backing the activity's default
    // view-model factory that Hilt_QrCodeReaderActivity routes through DefaultViewModelFactories.
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // Returns the builder for ViewModelC, so each view model gets a component below the activity.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // View-model classes mapped to Boolean. This method and getViewModelComponentBuilder satisfy
    // the HiltViewModelFactory activity-creator entry point this class implements.
    @Override
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    // Satisfies ViewComponentManager.ViewComponentBuilderEntryPoint by returning the builder for
    // ViewC.
    public abstract ViewComponentBuilder viewComponentBuilder();

    // Seeded with the Activity: call activity(...) and then build() to get the ActivityComponent.
    interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Retained component that sits between SingletonC and ActivityC. It hands out the activity
   * builder and the retained lifecycle through the entry points it implements.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the ActivityRetainedLifecycle through the retained-lifecycle entry point.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      /**
       * Seeded with a SavedStateHandleHolder, the same type that Hilt_QrCodeReaderActivity takes
       * from its ActivityComponentManager.
       */
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * Service-level component, created from SingletonC.serviceComponentBuilder and seeded with the
   * Service.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Root component. It implements App_GeneratedInjector, the type Hilt_App.hiltInternalInject
   * casts to, and hands out builders for the retained and service levels.
   */
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
      App_GeneratedInjector {
    /**
     * The set read through FragmentGetContextFix's entry point to decide whether the fragment
     * getContext fix is disabled.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();

    /**
     * Returns the ActivityRetainedC builder through the retained-component builder entry point.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Satisfies ServiceComponentManager.ServiceComponentBuilderEntryPoint by returning the builder
     * for ServiceC.
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Ties ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, the type that
   * FragmentC.viewWithFragmentComponentBuilder returns; the interfaces below follow the same
   * pattern for their levels.
   */
  interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Ties FragmentC.Builder to FragmentComponentBuilder, which ActivityC.fragmentComponentBuilder
   * returns.
   */
  interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Ties ViewC.Builder to ViewComponentBuilder, which ActivityC.viewComponentBuilder returns.
   */
  interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Ties ViewModelC.Builder to ViewModelComponentBuilder, which
   * ActivityC.getViewModelComponentBuilder returns.
   */
  interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Ties ActivityC.Builder to ActivityComponentBuilder, which
   * ActivityRetainedC.activityComponentBuilder returns.
   */
  interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Ties ActivityRetainedC.Builder to ActivityRetainedComponentBuilder, which
   * SingletonC.retainedComponentBuilder returns.
   */
  interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Ties ServiceC.Builder to ServiceComponentBuilder, which SingletonC.serviceComponentBuilder
   * returns.
   */
  interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
