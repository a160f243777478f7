/*
 * Builds the app's Hilt component tree and supplies every injected object from it. A caller gets a
 * Builder from builder(), sets an ApplicationContextModule and calls build() to obtain
 * SingletonCImpl. SingletonCImpl creates and caches long-lived objects such as LocalData, the
 * network client, the preferences DataStore, two databases and their DAOs, using SwitchingProvider
 * ids wrapped in DoubleCheck or SingleCheck, while its repository methods build a new repository
 * on each call. From the singleton, builders chain downward: retained activity, then activity,
 * then fragment and view, then view with fragment, plus service and view model components, each
 * holding references to its parents. The view model component maps 70 fully qualified class names
 * to SwitchingProviders whose integer id selects the constructor to run, and the inject methods on
 * these components have empty bodies, so dependencies arrive only through the constructors those
 * providers call.
 */
package mx.com.caldalor;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import android.webkit.CookieManager;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import mx.com.caldalor.account.controller.ChangeEmailActivity;
import mx.com.caldalor.account.controller.NewAccountViewModel;
import mx.com.caldalor.account.controller.NewAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.account.delete.DeleteDI_ProvideCookieManagerFactory;
import mx.com.caldalor.account.delete.DeleteViewModel;
import mx.com.caldalor.account.delete.DeleteViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.account.delete.WebViewBottomSheet;
import mx.com.caldalor.account.email.ChangeEmailViewModel;
import mx.com.caldalor.account.email.ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.account.password.PasswordViewModel;
import mx.com.caldalor.account.password.PasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.account.settings.AccountSettingsActivity;
import mx.com.caldalor.account.settings.AccountSettingsViewModel;
import mx.com.caldalor.account.settings.AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.account.termsconditions.TermsAndConditionsActivity;
import mx.com.caldalor.account.termsconditions.TermsViewModel;
import mx.com.caldalor.account.termsconditions.TermsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.chat.ChatViewModel;
import mx.com.caldalor.chat.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.chat.view.ChatFragment;
import mx.com.caldalor.companyjobs.viewmodel.CompanyJobsViewModel;
import mx.com.caldalor.companyjobs.viewmodel.CompanyJobsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.core.data.account.AccountActionRepository;
import mx.com.caldalor.core.data.account.SessionRepositoryImp;
import mx.com.caldalor.core.data.account.terms.TermsRepositoryImpl;
import mx.com.caldalor.core.data.apply.ApplyRepositoryImp;
import mx.com.caldalor.core.data.catalogs.CatalogAcademicLevelRepository;
import mx.com.caldalor.core.data.chats.ChatsRepositoryImpl;
import mx.com.caldalor.core.data.categories.CategoriesRepositoryImpl;
import mx.com.caldalor.core.data.companyjobs.CompanyJobAdsRepositoryImp;
import mx.com.caldalor.core.data.favorite.FavoriteJobsRepository;
import mx.com.caldalor.core.data.files.MyFileRepository;
import mx.com.caldalor.core.data.fraudulent.JobAdFraudulentRepository;
import mx.com.caldalor.core.data.gpt.GPTRoleRepositoryImp;
import mx.com.caldalor.core.data.jobad.JobAdDetailRepositoryImp;
import mx.com.caldalor.core.data.kratos.KratosSessionRepository;
import mx.com.caldalor.core.data.manpower.ExtendedInfoRepositoryImpl;
import mx.com.caldalor.core.data.myapplies.JobAppliesRepository;
import mx.com.caldalor.core.data.notifications.NotificationsRepositoryImpl;
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepositoryImpl;
import mx.com.caldalor.core.data.resume.ApolloResumeDataRepository;
import mx.com.caldalor.core.data.resume.ResumeUpdaterRepository;
import mx.com.caldalor.core.data.resumevisits.ResumeVisitsRepositoryImpl;
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepositoryImpl;
import mx.com.caldalor.core.data.search.JobSearchRepository;
import mx.com.caldalor.core.data.search.affinity.AffinityRepositoryImpl;
import mx.com.caldalor.core.data.search.facets.FacetsRepositoryImpl;
import mx.com.caldalor.core.data.suggest.SuggestionEducationRepository;
import mx.com.caldalor.core.data.suggest.SuggestionExpertiseRepository;
import mx.com.caldalor.core.data.suggest.SuggestionKeywordRepository;
import mx.com.caldalor.core.data.suggest.SuggestionLocationRepository;
import mx.com.caldalor.core.data.suggest.SuggestionRolesRepository;
import mx.com.caldalor.core.data.suggest.SuggestionSkillsRepository;
import mx.com.caldalor.core.data.suggestions.SuggestionsRepositoryImpl;
import mx.com.caldalor.core.data.survey.SurveyRepositoryIml;
import mx.com.caldalor.core.data.validation.MailValidationRepository;
import mx.com.caldalor.core.data.wizard.contactinfo.ContactInfoRepositoryImpl;
import mx.com.caldalor.core.database.OccDatabase;
import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.candidate.LocalDataModule_ProvideLocalDataFactory;
import mx.com.caldalor.core.database.categories.CategoriesDIModule_ProvideCategoriesDaoFactory;
import mx.com.caldalor.core.database.categories.CategoriesDIModule_ProvideCategoriesDatabaseFactory;
import mx.com.caldalor.core.database.categories.CategoriesDIModule_ProvideSubCategoriesDaoFactory;
import mx.com.caldalor.core.database.categories.CategoriesDatabase;
import mx.com.caldalor.core.database.dao.CategoriesDao;
import mx.com.caldalor.core.database.dao.EntityDIModule_ProvideFacetsDaoFactory;
import mx.com.caldalor.core.database.dao.EntityDIModule_ProvideOccDatabaseFactory;
import mx.com.caldalor.core.database.dao.EntityDIModule_ProvideRecentSearchDaoFactory;
import mx.com.caldalor.core.database.dao.FacetsDao;
import mx.com.caldalor.core.database.dao.RecentSearchDao;
import mx.com.caldalor.core.database.dao.SubCategoriesDao;
import mx.com.caldalor.core.database.preferences.AppliesPreferences;
import mx.com.caldalor.core.database.preferences.AppliesPreferencesRepository;
import mx.com.caldalor.core.database.preferences.CatalogPreferences;
import mx.com.caldalor.core.database.preferences.CatalogPreferencesRepository;
import mx.com.caldalor.core.database.preferences.FavoritesPreferences;
import mx.com.caldalor.core.database.preferences.FavoritesPreferencesRepository;
import mx.com.caldalor.core.database.preferences.PreferencesModule_Companion_ProvideDataStoreFactory;
import mx.com.caldalor.core.database.preferences.TokenPreferences;
import mx.com.caldalor.core.database.preferences.TokenPreferencesRepository;
import mx.com.caldalor.core.network.di.DispatchersModule_ProvidesIODispatcherFactory;
import mx.com.caldalor.core.network.di.DispatchersModule_ProvidesUnconfinedDispatcherFactory;
import mx.com.caldalor.core.network.di.OkHttpModule;
import mx.com.caldalor.core.network.di.OkHttpModule_ProvideGsonFactory;
import mx.com.caldalor.core.network.di.OkHttpModule_ProvideKratosClientFactory;
import mx.com.caldalor.core.network.di.OkHttpModule_ProvideKratosServiceFactory;
import mx.com.caldalor.core.network.di.OkHttpModule_ProvideNetworkClientFactory;
import mx.com.caldalor.core.network.kratos.KratosClient;
import mx.com.caldalor.core.network.kratos.KratosService;
import mx.com.caldalor.core.network.okhttp.NetworkClient;
import mx.com.caldalor.cveverywhere.CVEveryWhereViewModel;
import mx.com.caldalor.cveverywhere.CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.cveverywhere.CVEverywhereActivity;
import mx.com.caldalor.cveverywhere.CVEverywhereFragment;
import mx.com.caldalor.favoritesjobs.controller.FavoriteJobsViewModel;
import mx.com.caldalor.favoritesjobs.controller.FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.favoritesjobs.controller.FavoritesJobsActivity;
import mx.com.caldalor.fraudulent.FraudulentJobActivity;
import mx.com.caldalor.fraudulent.FraudulentJobViewModel;
import mx.com.caldalor.fraudulent.FraudulentJobViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.helper.BaseActivity;
import mx.com.caldalor.jobad.JobAdDetailActivity;
import mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdViewModel;
import mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.jobad.viewmodel.JobAdDetailViewModel;
import mx.com.caldalor.jobad.viewmodel.JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity;
import mx.com.caldalor.jobapplying.controller.SkillRequirementsViewModel;
import mx.com.caldalor.jobapplying.controller.SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.jobapplying.controller.SkillsRequirementsActivity;
import mx.com.caldalor.jobapplying.viewmodel.ApplyFlowViewModel;
import mx.com.caldalor.jobapplying.viewmodel.ApplyFlowViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.kratos.KratosActivity;
import mx.com.caldalor.kratos.login.KratosLoginViewModel;
import mx.com.caldalor.kratos.login.KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.kratos.registration.RegistrationViewModel;
import mx.com.caldalor.kratos.registration.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.kratos.success.SuccessActivity;
import mx.com.caldalor.kratos.success.SuccessViewModel;
import mx.com.caldalor.kratos.success.SuccessViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.kratos.verification.VerificationActivity;
import mx.com.caldalor.kratos.verification.VerificationViewModel;
import mx.com.caldalor.kratos.verification.VerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.login.LoginViewModel;
import mx.com.caldalor.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.main.MainViewModel;
import mx.com.caldalor.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.manpower.ExtendedInfoActivity;
import mx.com.caldalor.manpower.ExtendedInfoViewModel;
import mx.com.caldalor.manpower.ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.myapplies.ApplyRecordsActivity;
import mx.com.caldalor.myapplies.MyAppliesActivity;
import mx.com.caldalor.myapplies.viewmodel.MyAppliesViewModel;
import mx.com.caldalor.myapplies.viewmodel.MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentActivity;
import mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentViewModel;
import mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlActivity;
import mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlViewModel;
import mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.notifications.detailmatch.DetailMatchViewModel;
import mx.com.caldalor.notifications.detailmatch.DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.notifications.detailmatch.MessageDetailMatchActivity;
import mx.com.caldalor.notifications.detailpostapply.MessageDetailPostApplyActivity;
import mx.com.caldalor.notifications.detailpostapply.PostApplyViewModel;
import mx.com.caldalor.notifications.detailpostapply.PostApplyViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.notifications.notificationlist.NotificationsFragment;
import mx.com.caldalor.notifications.notificationlist.NotificationsViewModel;
import mx.com.caldalor.notifications.notificationlist.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.optionsmenu.OptionsFragment;
import mx.com.caldalor.recentsearch.RecentSearchViewModel;
import mx.com.caldalor.recentsearch.RecentSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.ExpertiseAreasViewModel;
import mx.com.caldalor.resume.ExpertiseAreasViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.ResumeViewModel;
import mx.com.caldalor.resume.ResumeViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.education.EducationViewModel;
import mx.com.caldalor.resume.education.EducationViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.experience.ExperienceDetailActivity;
import mx.com.caldalor.resume.experience.ExperienceDetailViewModel;
import mx.com.caldalor.resume.experience.ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.information.PersonalInformationActivity;
import mx.com.caldalor.resume.information.PersonalInformationViewModel;
import mx.com.caldalor.resume.information.PersonalInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.language.LanguageViewModel;
import mx.com.caldalor.resume.language.LanguageViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.objective.ProfessionalObjectiveViewModel;
import mx.com.caldalor.resume.objective.ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.salary.SalaryDetailActivity;
import mx.com.caldalor.resume.salary.SalaryViewModel;
import mx.com.caldalor.resume.salary.SalaryViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.socialmedia.SocialMediaViewModel;
import mx.com.caldalor.resume.socialmedia.SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume.socialmedia.WebViewModel;
import mx.com.caldalor.resume.socialmedia.WebViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume20.education.view.StudyDetailActivity;
import mx.com.caldalor.resume20.expertiseareas.ExpertiseAreasActivity;
import mx.com.caldalor.resume20.languages.LanguageDetailActivity;
import mx.com.caldalor.resume20.personaldata.SocialMediaActivity;
import mx.com.caldalor.resume20.professional_objective.view.ProfessionalObjectiveActivity;
import mx.com.caldalor.resume20.resumeui.ResumeFragment;
import mx.com.caldalor.resume20.shareoptions.QRCodeDisplayActivity;
import mx.com.caldalor.resume20.shareoptions.QRCodeDisplayViewModel;
import mx.com.caldalor.resume20.shareoptions.QRCodeDisplayViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume20.shareoptions.ResumeShareActivity;
import mx.com.caldalor.resume20.shareoptions.ResumeShareViewModel;
import mx.com.caldalor.resume20.shareoptions.ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume20.skills.view.SkillAddActivity;
import mx.com.caldalor.resume20.skills.viewmodel.SkillAddViewModel;
import mx.com.caldalor.resume20.skills.viewmodel.SkillAddViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resume20.webaddresses.WebAddressesActivity;
import mx.com.caldalor.resumevisits.ResumeVisitViewModel;
import mx.com.caldalor.resumevisits.ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity;
import mx.com.caldalor.savedsearch.SavedSearchDetailViewModel;
import mx.com.caldalor.savedsearch.SavedSearchDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.savedsearch.SavedSearchViewModel;
import mx.com.caldalor.savedsearch.SavedSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.savedsearches.controller.SavedSearchDetailActivity;
import mx.com.caldalor.savedsearches.controller.SavedSearchesAct;
import mx.com.caldalor.search.JobAdsResultActivity;
import mx.com.caldalor.search.JobSearchViewModel;
import mx.com.caldalor.search.JobSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.search.SearchResultViewModel;
import mx.com.caldalor.search.SearchResultViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.search.controller.JobSearchFragment;
import mx.com.caldalor.search.controller.SurveyFragment;
import mx.com.caldalor.search.facets.FacetListFragment;
import mx.com.caldalor.search.facets.FacetListViewModel;
import mx.com.caldalor.search.facets.FacetListViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.similars.ExpiredJobAdSimilarsFragment;
import mx.com.caldalor.similars.ExpiredJobAdSimilarsViewModel;
import mx.com.caldalor.similars.ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.similars.viewmodel.SimilarJobAdsViewModel;
import mx.com.caldalor.similars.viewmodel.SimilarJobAdsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.splash.Splash;
import mx.com.caldalor.splash.SplashViewModel;
import mx.com.caldalor.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.start.StartActivity;
import mx.com.caldalor.start.StartViewModel;
import mx.com.caldalor.start.StartViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.suggestions.SuggestionsActivity;
import mx.com.caldalor.suggestions.SuggestionsViewModel;
import mx.com.caldalor.suggestions.SuggestionsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.survey.SMFeedbackActivity;
import mx.com.caldalor.survey.SMFeedbackFragment;
import mx.com.caldalor.survey.SMFeedbackViewModel;
import mx.com.caldalor.survey.SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.survey.SurveyViewModel;
import mx.com.caldalor.survey.SurveyViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.ui.component.search.SearchComponent;
import mx.com.caldalor.ui.component.search.SearchComponentViewModel;
import mx.com.caldalor.ui.component.search.SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.ui.component.selector.SelectorComponent;
import mx.com.caldalor.ui.component.selector.SelectorComponentViewModel;
import mx.com.caldalor.ui.component.selector.SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.ProfessionInfoViewModel;
import mx.com.caldalor.wizard.ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.WizardActivity;
import mx.com.caldalor.wizard.WizardViewModel;
import mx.com.caldalor.wizard.WizardViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.WizardsActivity;
import mx.com.caldalor.wizard.candidateinfo.CandidateInfoViewModel;
import mx.com.caldalor.wizard.candidateinfo.CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.contactinfo.ContactInfoViewModel;
import mx.com.caldalor.wizard.contactinfo.ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.draft.DraftViewModel;
import mx.com.caldalor.wizard.draft.DraftViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.experienceinfo.ExperienceGoalsActivity;
import mx.com.caldalor.wizard.experienceinfo.ExperienceGoalsViewModel;
import mx.com.caldalor.wizard.experienceinfo.ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel;
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.fragment.CandidateInfoFragment;
import mx.com.caldalor.wizard.fragment.ContactInfoFragment;
import mx.com.caldalor.wizard.fragment.EducationInfoFragment;
import mx.com.caldalor.wizard.fragment.EducationInfoViewModel;
import mx.com.caldalor.wizard.fragment.EducationInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.fragment.ExperienceInfoFragment;
import mx.com.caldalor.wizard.fragment.ProfessionInfoFragment;
import mx.com.caldalor.wizard.personalinformation.PersonalViewModel;
import mx.com.caldalor.wizard.personalinformation.PersonalViewModel_HiltModules_KeyModule_ProvideFactory;
import mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel;
import mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel_HiltModules_KeyModule_ProvideFactory;


/**
 * Entry class of the graph: it holds no state of its own, and the only way in is builder(), which
 * leads to SingletonCImpl and from there to every other component type declared below.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Private so the class is never instantiated; all access goes through the static builder()
   * method.
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call. Two builders that each reach build() give two
   * SingletonCImpl objects with separate provider fields, so each has its own cached LocalData,
   * NetworkClient, DataStore and databases, and nothing is shared between the two graphs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * applicationContextModule is the only input. The field stays null until
   * applicationContextModule(...) is called, and build() hands it with its class to
   * Preconditions.checkBuilderRequirement before
   * the singleton is constructed.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    /**
     * Private so a Builder can only come from builder(), which keeps the single entry point.
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws right here on a null module, so a null never gets stored
     * and build() only finds null when this setter was never called. Calling it twice keeps the
     * second module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The builder is not reset after build(), so calling build() twice creates two independent
     * SingletonCImpl graphs from the same module object, each with its own cached singletons.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * The singleton and retained components are fixed when ActivityRetainedCImpl creates this
   * builder. Only the activity is set afterwards, and build() hands it to
   * Preconditions.checkBuilderRequirement with its class.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    /**
     * Parent component passed on unchanged to ActivityCImpl and through it to fragment, view and
     * view model builders.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Retained component that created this builder; ActivityCImpl forwards it to the view model
     * builder so view models hang off the retained scope, not the activity.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; build() refuses to proceed while it is still null.
     */
    private Activity activity;

    /**
     * Private constructor: instances come only from
     * ActivityRetainedCImpl.activityComponentBuilder(), which supplies both parents, so neither
     * parent field is ever null for a builder made there.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails immediately in checkNotNull, so the later checkBuilderRequirement in
      // build() only catches the case where this setter was skipped.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Each call constructs a new ActivityCImpl; the activity goes only to the constructor, which
     * does not keep it, so the component carries just its two parent links.
     */
    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It keeps no activity-scoped bindings; its job is to hand out
   * fragment and view builders that carry its parents, and to supply the view model key map and
   * the view model factory used for activities.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    /**
     * Root of the graph, passed on to every child builder created here.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Passed to both child builders and to every ViewModelCBuilder this component creates, so view
     * models built for an activity share this retained component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference given to FragmentCBuilder and ViewCBuilder so the child components point back
     * to this exact activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity parameter is accepted to match the builder's call but is not assigned to any
     * field, so nothing later in this component can reach the activity.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Every inject method of this component has an empty body, so the activity passed in receives
     * no field injection from here; adding an injected field to one of these classes would need a
     * matching assignment in its method.
     */
    @Override
    public void injectStartActivity(StartActivity startActivity) {
    }

    @Override
    public void injectSuggestionsActivity(SuggestionsActivity suggestionsActivity) {
    }

    /**
     * MainActivity, like QrCodeReaderActivity and App further down, is used without an import
     * because it lives in this file's own package, mx.com.caldalor.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectSplash(Splash splash) {
    }

    @Override
    public void injectAccountSettingsActivity(AccountSettingsActivity accountSettingsActivity) {
    }

    @Override
    public void injectJobAdsResultActivity(JobAdsResultActivity jobAdsResultActivity) {
    }

    @Override
    public void injectSMFeedbackActivity(SMFeedbackActivity smFeedbackActivity) {
    }

    @Override
    public void injectSearchComponent(SearchComponent searchComponent) {
    }

    @Override
    public void injectSelectorComponent(SelectorComponent selectorComponent) {
    }

    @Override
    public void injectJobAdDetailActivity(JobAdDetailActivity jobAdDetailActivity) {
    }

    /**
     * Empty like the rest; a subclass that reaches this method gets nothing injected through the
     * BaseActivity type either.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
    }

    @Override
    public void injectApplyRecordsActivity(ApplyRecordsActivity applyRecordsActivity) {
    }

    @Override
    public void injectMyAppliesActivity(MyAppliesActivity myAppliesActivity) {
    }

    @Override
    public void injectChangeEmailActivity(ChangeEmailActivity changeEmailActivity) {
    }

    @Override
    public void injectCVEverywhereActivity(CVEverywhereActivity cvEverywhereActivity) {
    }

    /**
     * QrCodeReaderActivity sits in the root package, as does QrCodeReaderViewModel, whose key
     * string has no subpackage segment.
     */
    @Override
    public void injectQrCodeReaderActivity(QrCodeReaderActivity qrCodeReaderActivity) {
    }

    @Override
    public void injectResumeVisitsActivity(ResumeVisitsActivity resumeVisitsActivity) {
    }

    @Override
    public void injectFavoritesJobsActivity(FavoritesJobsActivity favoritesJobsActivity) {
    }

    @Override
    public void injectStudyDetailActivity(StudyDetailActivity studyDetailActivity) {
    }

    @Override
    public void injectExpertiseAreasActivity(ExpertiseAreasActivity expertiseAreasActivity) {
    }

    @Override
    public void injectSocialMediaActivity(SocialMediaActivity socialMediaActivity) {
    }

    @Override
    public void injectProfessionalObjectiveActivity(
        ProfessionalObjectiveActivity professionalObjectiveActivity) {
    }

    @Override
    public void injectLanguageDetailActivity(LanguageDetailActivity languageDetailActivity) {
    }

    @Override
    public void injectSkillsRequirementsActivity(
        SkillsRequirementsActivity skillsRequirementsActivity) {
    }

    @Override
    public void injectQRCodeDisplayActivity(QRCodeDisplayActivity qrCodeDisplayActivity) {
    }

    @Override
    public void injectWizardsActivity(WizardsActivity wizardsActivity) {
    }

    @Override
    public void injectMessageDetailHtmlActivity(MessageDetailHtmlActivity messageDetailHtmlActivity) {
    }

    @Override
    public void injectMessageDetailPostApplyActivity(
        MessageDetailPostApplyActivity messageDetailPostApplyActivity) {
    }

    @Override
    public void injectWizardActivity(WizardActivity wizardActivity) {
    }

    @Override
    public void injectExtendedInfoActivity(ExtendedInfoActivity extendedInfoActivity) {
    }

    @Override
    public void injectTermsAndConditionsActivity(
        TermsAndConditionsActivity termsAndConditionsActivity) {
    }

    @Override
    public void injectResumeShareActivity(ResumeShareActivity resumeShareActivity) {
    }

    @Override
    public void injectWebAddressesActivity(WebAddressesActivity webAddressesActivity) {
    }

    @Override
    public void injectFraudulentJobActivity(FraudulentJobActivity fraudulentJobActivity) {
    }

    @Override
    public void injectSavedSearchDetailActivity(SavedSearchDetailActivity savedSearchDetailActivity) {
    }

    @Override
    public void injectSavedSearchesAct(SavedSearchesAct savedSearchesAct) {
    }

    @Override
    public void injectKratosActivity(KratosActivity kratosActivity) {
    }

    @Override
    public void injectPersonalInformationActivity(
        PersonalInformationActivity personalInformationActivity) {
    }

    @Override
    public void injectVerificationActivity(VerificationActivity verificationActivity) {
    }

    @Override
    public void injectMessageDetailAppointmentActivity(
        MessageDetailAppointmentActivity messageDetailAppointmentActivity) {
    }

    @Override
    public void injectMessageDetailMatchActivity(
        MessageDetailMatchActivity messageDetailMatchActivity) {
    }

    @Override
    public void injectExperienceDetailActivity(ExperienceDetailActivity experienceDetailActivity) {
    }

    /**
     * Takes the imported mx.com.caldalor.resume.salary.SalaryDetailActivity; the overload below
     * takes the resume20.salary class with the same simple name.
     */
    @Override
    public void injectSalaryDetailActivity(SalaryDetailActivity salaryDetailActivity) {
    }

    /**
     * Java chooses between the two SalaryDetailActivity overloads by the static type of the
     * argument, so each of the two classes lands in its own method; the fully qualified parameter
     * is needed because only one of them can be imported.
     */
    @Override
    public void injectSalaryDetailActivity(
        mx.com.caldalor.resume20.salary.SalaryDetailActivity salaryDetailActivity) {
    }

    @Override
    public void injectExperienceGoalsActivity(ExperienceGoalsActivity experienceGoalsActivity) {
    }

    @Override
    public void injectSuccessActivity(SuccessActivity successActivity) {
    }

    @Override
    public void injectSkillAddActivity(SkillAddActivity skillAddActivity) {
    }

    /**
     * A new builder on every call, pre-filled with all three ancestor components; only the
     * fragment still has to be set before build().
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * A new builder on every call with this component and its parents already set; the caller
     * supplies only the View.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The map is rebuilt on every call, including the call made inside
     * getHiltInternalFactoryFactory(), and each Boolean value comes from that view model's
     * KeyModule provide() method.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the same 70 view models, in the same ASCII order of simple name, as
      // getHiltViewModelMap() in ViewModelCImpl. An entry added to one list and not the other
      // leaves this key map and that map out of step. The second EducationViewModel and
      // WizardViewModel key factories are written fully qualified because Java cannot import two
      // classes with the same simple name.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(70).put(LazyClassKeyProvider.mx_com_caldalor_account_settings_AccountSettingsViewModel, AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_jobapplying_viewmodel_ApplyFlowViewModel, ApplyFlowViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_cveverywhere_CVEveryWhereViewModel, CVEveryWhereViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_candidateinfo_CandidateInfoViewModel, CandidateInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_account_email_ChangeEmailViewModel, ChangeEmailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_chat_ChatViewModel, ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_companyjobs_viewmodel_CompanyJobsViewModel, CompanyJobsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_contactinfo_ContactInfoViewModel, ContactInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_account_delete_DeleteViewModel, DeleteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_notifications_detailmatch_DetailMatchViewModel, DetailMatchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_draft_DraftViewModel, DraftViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_fragment_EducationInfoViewModel, EducationInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_education_EducationViewModel, EducationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_education_EducationViewModel, mx.com.caldalor.wizard.education.EducationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_experience_ExperienceDetailViewModel, ExperienceDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_experienceinfo_ExperienceGoalsViewModel, ExperienceGoalsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_experienceinfo_ExperienceInfoViewModel, ExperienceInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_ExpertiseAreasViewModel, ExpertiseAreasViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_similars_ExpiredJobAdSimilarsViewModel, ExpiredJobAdSimilarsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_manpower_ExtendedInfoViewModel, ExtendedInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_search_facets_FacetListViewModel, FacetListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_favoritesjobs_controller_FavoriteJobsViewModel, FavoriteJobsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_fraudulent_FraudulentJobViewModel, FraudulentJobViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_jobad_viewmodel_JobAdDetailViewModel, JobAdDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_jobad_bottomsheet_viewmodel_JobAdViewModel, JobAdViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_search_JobSearchViewModel, JobSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_kratos_login_KratosLoginViewModel, KratosLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_language_LanguageViewModel, LanguageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_login_LoginViewModel, LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_main_MainViewModel, MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_notifications_detailappointment_MessageDetailAppointmentViewModel, MessageDetailAppointmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_notifications_detailhtml_MessageDetailHtmlViewModel, MessageDetailHtmlViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_myapplies_viewmodel_MyAppliesViewModel, MyAppliesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_account_controller_NewAccountViewModel, NewAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_notifications_notificationlist_NotificationsViewModel, NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_account_password_PasswordViewModel, PasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_information_PersonalInformationViewModel, PersonalInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_personalinformation_PersonalViewModel, PersonalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_notifications_detailpostapply_PostApplyViewModel, PostApplyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_ProfessionInfoViewModel, ProfessionInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_objective_ProfessionalObjectiveViewModel, ProfessionalObjectiveViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_professionalinterests_ProfessionalViewModel, ProfessionalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume20_shareoptions_QRCodeDisplayViewModel, QRCodeDisplayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_QrCodeReaderViewModel, QrCodeReaderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_recentsearch_RecentSearchViewModel, RecentSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_kratos_registration_RegistrationViewModel, RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume20_shareoptions_ResumeShareViewModel, ResumeShareViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_ResumeViewModel, ResumeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resumevisits_ResumeVisitViewModel, ResumeVisitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_survey_SMFeedbackViewModel, SMFeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_salary_SalaryViewModel, SalaryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_savedsearch_SavedSearchDetailViewModel, SavedSearchDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_savedsearch_SavedSearchViewModel, SavedSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_ui_component_search_SearchComponentViewModel, SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_search_SearchResultViewModel, SearchResultViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_ui_component_selector_SelectorComponentViewModel, SelectorComponentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_similars_viewmodel_SimilarJobAdsViewModel, SimilarJobAdsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume20_skills_viewmodel_SkillAddViewModel, SkillAddViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_jobapplying_controller_SkillRequirementsViewModel, SkillRequirementsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_socialmedia_SocialMediaViewModel, SocialMediaViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_splash_SplashViewModel, SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_start_StartViewModel, StartViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_kratos_success_SuccessViewModel, SuccessViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_suggestions_SuggestionsViewModel, SuggestionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_survey_SurveyViewModel, SurveyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_account_termsconditions_TermsViewModel, TermsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_kratos_verification_VerificationViewModel, VerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_resume_socialmedia_WebViewModel, WebViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_WizardViewModel, WizardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.mx_com_caldalor_wizard_viewmodel_WizardViewModel, mx.com.caldalor.wizard.viewmodel.WizardViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build());
    }

    /**
     * The builder receives the singleton and retained components but not this activity component,
     * so a view model component built here can reach only singleton and retained bindings.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Pairs a freshly built key map with a new ViewModelCBuilder. The library factory uses the key
     * map to recognise the 70 view model classes and the builder to create one ViewModelCImpl for
     * each view model it has to make.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      /**
       * Each value must equal the class's fully qualified name exactly; a wrong string gives a key
       * that matches no class, and that view model drops out of the key map.
       */
      static String mx_com_caldalor_account_settings_AccountSettingsViewModel = "mx.com.caldalor.account.settings.AccountSettingsViewModel";

      static String mx_com_caldalor_jobapplying_viewmodel_ApplyFlowViewModel = "mx.com.caldalor.jobapplying.viewmodel.ApplyFlowViewModel";

      static String mx_com_caldalor_cveverywhere_CVEveryWhereViewModel = "mx.com.caldalor.cveverywhere.CVEveryWhereViewModel";

      static String mx_com_caldalor_wizard_candidateinfo_CandidateInfoViewModel = "mx.com.caldalor.wizard.candidateinfo.CandidateInfoViewModel";

      static String mx_com_caldalor_account_email_ChangeEmailViewModel = "mx.com.caldalor.account.email.ChangeEmailViewModel";

      /**
       * ChatViewModel is the sixth key in name order but is built by SwitchingProvider id 69, so
       * its key position and its id do not agree, unlike the entries before it.
       */
      static String mx_com_caldalor_chat_ChatViewModel = "mx.com.caldalor.chat.ChatViewModel";

      static String mx_com_caldalor_companyjobs_viewmodel_CompanyJobsViewModel = "mx.com.caldalor.companyjobs.viewmodel.CompanyJobsViewModel";

      static String mx_com_caldalor_wizard_contactinfo_ContactInfoViewModel = "mx.com.caldalor.wizard.contactinfo.ContactInfoViewModel";

      static String mx_com_caldalor_account_delete_DeleteViewModel = "mx.com.caldalor.account.delete.DeleteViewModel";

      static String mx_com_caldalor_notifications_detailmatch_DetailMatchViewModel = "mx.com.caldalor.notifications.detailmatch.DetailMatchViewModel";

      static String mx_com_caldalor_wizard_draft_DraftViewModel = "mx.com.caldalor.wizard.draft.DraftViewModel";

      static String mx_com_caldalor_wizard_fragment_EducationInfoViewModel = "mx.com.caldalor.wizard.fragment.EducationInfoViewModel";

      /**
       * One of two EducationViewModel keys; this one is the resume.education class, and the next
       * string is the wizard.education class.
       */
      static String mx_com_caldalor_resume_education_EducationViewModel = "mx.com.caldalor.resume.education.EducationViewModel";

      /**
       * Shares its simple name with the string above, so only the package segment keeps the two
       * keys distinct in the map.
       */
      static String mx_com_caldalor_wizard_education_EducationViewModel = "mx.com.caldalor.wizard.education.EducationViewModel";

      static String mx_com_caldalor_resume_experience_ExperienceDetailViewModel = "mx.com.caldalor.resume.experience.ExperienceDetailViewModel";

      static String mx_com_caldalor_wizard_experienceinfo_ExperienceGoalsViewModel = "mx.com.caldalor.wizard.experienceinfo.ExperienceGoalsViewModel";

      static String mx_com_caldalor_wizard_experienceinfo_ExperienceInfoViewModel = "mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel";

      static String mx_com_caldalor_resume_ExpertiseAreasViewModel = "mx.com.caldalor.resume.ExpertiseAreasViewModel";

      static String mx_com_caldalor_similars_ExpiredJobAdSimilarsViewModel = "mx.com.caldalor.similars.ExpiredJobAdSimilarsViewModel";

      static String mx_com_caldalor_manpower_ExtendedInfoViewModel = "mx.com.caldalor.manpower.ExtendedInfoViewModel";

      static String mx_com_caldalor_search_facets_FacetListViewModel = "mx.com.caldalor.search.facets.FacetListViewModel";

      static String mx_com_caldalor_favoritesjobs_controller_FavoriteJobsViewModel = "mx.com.caldalor.favoritesjobs.controller.FavoriteJobsViewModel";

      static String mx_com_caldalor_fraudulent_FraudulentJobViewModel = "mx.com.caldalor.fraudulent.FraudulentJobViewModel";

      static String mx_com_caldalor_jobad_viewmodel_JobAdDetailViewModel = "mx.com.caldalor.jobad.viewmodel.JobAdDetailViewModel";

      static String mx_com_caldalor_jobad_bottomsheet_viewmodel_JobAdViewModel = "mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdViewModel";

      static String mx_com_caldalor_search_JobSearchViewModel = "mx.com.caldalor.search.JobSearchViewModel";

      static String mx_com_caldalor_kratos_login_KratosLoginViewModel = "mx.com.caldalor.kratos.login.KratosLoginViewModel";

      static String mx_com_caldalor_resume_language_LanguageViewModel = "mx.com.caldalor.resume.language.LanguageViewModel";

      static String mx_com_caldalor_login_LoginViewModel = "mx.com.caldalor.login.LoginViewModel";

      static String mx_com_caldalor_main_MainViewModel = "mx.com.caldalor.main.MainViewModel";

      static String mx_com_caldalor_notifications_detailappointment_MessageDetailAppointmentViewModel = "mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentViewModel";

      static String mx_com_caldalor_notifications_detailhtml_MessageDetailHtmlViewModel = "mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlViewModel";

      static String mx_com_caldalor_myapplies_viewmodel_MyAppliesViewModel = "mx.com.caldalor.myapplies.viewmodel.MyAppliesViewModel";

      static String mx_com_caldalor_account_controller_NewAccountViewModel = "mx.com.caldalor.account.controller.NewAccountViewModel";

      static String mx_com_caldalor_notifications_notificationlist_NotificationsViewModel = "mx.com.caldalor.notifications.notificationlist.NotificationsViewModel";

      static String mx_com_caldalor_account_password_PasswordViewModel = "mx.com.caldalor.account.password.PasswordViewModel";

      static String mx_com_caldalor_resume_information_PersonalInformationViewModel = "mx.com.caldalor.resume.information.PersonalInformationViewModel";

      static String mx_com_caldalor_wizard_personalinformation_PersonalViewModel = "mx.com.caldalor.wizard.personalinformation.PersonalViewModel";

      static String mx_com_caldalor_notifications_detailpostapply_PostApplyViewModel = "mx.com.caldalor.notifications.detailpostapply.PostApplyViewModel";

      static String mx_com_caldalor_wizard_ProfessionInfoViewModel = "mx.com.caldalor.wizard.ProfessionInfoViewModel";

      static String mx_com_caldalor_resume_objective_ProfessionalObjectiveViewModel = "mx.com.caldalor.resume.objective.ProfessionalObjectiveViewModel";

      static String mx_com_caldalor_wizard_professionalinterests_ProfessionalViewModel = "mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel";

      static String mx_com_caldalor_resume20_shareoptions_QRCodeDisplayViewModel = "mx.com.caldalor.resume20.shareoptions.QRCodeDisplayViewModel";

      /**
       * No subpackage in this name: the class is declared in mx.com.caldalor itself, which is also
       * why it is used below without an import.
       */
      static String mx_com_caldalor_QrCodeReaderViewModel = "mx.com.caldalor.QrCodeReaderViewModel";

      static String mx_com_caldalor_recentsearch_RecentSearchViewModel = "mx.com.caldalor.recentsearch.RecentSearchViewModel";

      static String mx_com_caldalor_kratos_registration_RegistrationViewModel = "mx.com.caldalor.kratos.registration.RegistrationViewModel";

      static String mx_com_caldalor_resume20_shareoptions_ResumeShareViewModel = "mx.com.caldalor.resume20.shareoptions.ResumeShareViewModel";

      static String mx_com_caldalor_resume_ResumeViewModel = "mx.com.caldalor.resume.ResumeViewModel";

      static String mx_com_caldalor_resumevisits_ResumeVisitViewModel = "mx.com.caldalor.resumevisits.ResumeVisitViewModel";

      static String mx_com_caldalor_survey_SMFeedbackViewModel = "mx.com.caldalor.survey.SMFeedbackViewModel";

      static String mx_com_caldalor_resume_salary_SalaryViewModel = "mx.com.caldalor.resume.salary.SalaryViewModel";

      static String mx_com_caldalor_savedsearch_SavedSearchDetailViewModel = "mx.com.caldalor.savedsearch.SavedSearchDetailViewModel";

      static String mx_com_caldalor_savedsearch_SavedSearchViewModel = "mx.com.caldalor.savedsearch.SavedSearchViewModel";

      static String mx_com_caldalor_ui_component_search_SearchComponentViewModel = "mx.com.caldalor.ui.component.search.SearchComponentViewModel";

      static String mx_com_caldalor_search_SearchResultViewModel = "mx.com.caldalor.search.SearchResultViewModel";

      static String mx_com_caldalor_ui_component_selector_SelectorComponentViewModel = "mx.com.caldalor.ui.component.selector.SelectorComponentViewModel";

      static String mx_com_caldalor_similars_viewmodel_SimilarJobAdsViewModel = "mx.com.caldalor.similars.viewmodel.SimilarJobAdsViewModel";

      static String mx_com_caldalor_resume20_skills_viewmodel_SkillAddViewModel = "mx.com.caldalor.resume20.skills.viewmodel.SkillAddViewModel";

      static String mx_com_caldalor_jobapplying_controller_SkillRequirementsViewModel = "mx.com.caldalor.jobapplying.controller.SkillRequirementsViewModel";

      static String mx_com_caldalor_resume_socialmedia_SocialMediaViewModel = "mx.com.caldalor.resume.socialmedia.SocialMediaViewModel";

      static String mx_com_caldalor_splash_SplashViewModel = "mx.com.caldalor.splash.SplashViewModel";

      static String mx_com_caldalor_start_StartViewModel = "mx.com.caldalor.start.StartViewModel";

      static String mx_com_caldalor_kratos_success_SuccessViewModel = "mx.com.caldalor.kratos.success.SuccessViewModel";

      static String mx_com_caldalor_suggestions_SuggestionsViewModel = "mx.com.caldalor.suggestions.SuggestionsViewModel";

      static String mx_com_caldalor_survey_SurveyViewModel = "mx.com.caldalor.survey.SurveyViewModel";

      static String mx_com_caldalor_account_termsconditions_TermsViewModel = "mx.com.caldalor.account.termsconditions.TermsViewModel";

      static String mx_com_caldalor_kratos_verification_VerificationViewModel = "mx.com.caldalor.kratos.verification.VerificationViewModel";

      static String mx_com_caldalor_resume_socialmedia_WebViewModel = "mx.com.caldalor.resume.socialmedia.WebViewModel";

      /**
       * One of two WizardViewModel keys; this is the class in package mx.com.caldalor.wizard,
       * built by id 67.
       */
      static String mx_com_caldalor_wizard_WizardViewModel = "mx.com.caldalor.wizard.WizardViewModel";

      /**
       * The wizard.viewmodel WizardViewModel, built by id 68; only the viewmodel segment separates
       * it from the string above.
       */
      static String mx_com_caldalor_wizard_viewmodel_WizardViewModel = "mx.com.caldalor.wizard.viewmodel.WizardViewModel";

      /**
       * These typed fields are never assigned or read. Their declared types keep a typed reference
       * to each view model class, so a shrinker does not drop a class that is otherwise reached
       * only through the name strings above.
       */
      @KeepFieldType
      AccountSettingsViewModel mx_com_caldalor_account_settings_AccountSettingsViewModel2;

      @KeepFieldType
      ApplyFlowViewModel mx_com_caldalor_jobapplying_viewmodel_ApplyFlowViewModel2;

      @KeepFieldType
      CVEveryWhereViewModel mx_com_caldalor_cveverywhere_CVEveryWhereViewModel2;

      @KeepFieldType
      CandidateInfoViewModel mx_com_caldalor_wizard_candidateinfo_CandidateInfoViewModel2;

      @KeepFieldType
      ChangeEmailViewModel mx_com_caldalor_account_email_ChangeEmailViewModel2;

      @KeepFieldType
      ChatViewModel mx_com_caldalor_chat_ChatViewModel2;

      @KeepFieldType
      CompanyJobsViewModel mx_com_caldalor_companyjobs_viewmodel_CompanyJobsViewModel2;

      @KeepFieldType
      ContactInfoViewModel mx_com_caldalor_wizard_contactinfo_ContactInfoViewModel2;

      @KeepFieldType
      DeleteViewModel mx_com_caldalor_account_delete_DeleteViewModel2;

      @KeepFieldType
      DetailMatchViewModel mx_com_caldalor_notifications_detailmatch_DetailMatchViewModel2;

      @KeepFieldType
      DraftViewModel mx_com_caldalor_wizard_draft_DraftViewModel2;

      @KeepFieldType
      EducationInfoViewModel mx_com_caldalor_wizard_fragment_EducationInfoViewModel2;

      @KeepFieldType
      EducationViewModel mx_com_caldalor_resume_education_EducationViewModel2;

      /**
       * Written fully qualified because the simple name EducationViewModel already refers to the
       * imported resume.education class.
       */
      @KeepFieldType
      mx.com.caldalor.wizard.education.EducationViewModel mx_com_caldalor_wizard_education_EducationViewModel2;

      @KeepFieldType
      ExperienceDetailViewModel mx_com_caldalor_resume_experience_ExperienceDetailViewModel2;

      @KeepFieldType
      ExperienceGoalsViewModel mx_com_caldalor_wizard_experienceinfo_ExperienceGoalsViewModel2;

      @KeepFieldType
      ExperienceInfoViewModel mx_com_caldalor_wizard_experienceinfo_ExperienceInfoViewModel2;

      @KeepFieldType
      ExpertiseAreasViewModel mx_com_caldalor_resume_ExpertiseAreasViewModel2;

      @KeepFieldType
      ExpiredJobAdSimilarsViewModel mx_com_caldalor_similars_ExpiredJobAdSimilarsViewModel2;

      @KeepFieldType
      ExtendedInfoViewModel mx_com_caldalor_manpower_ExtendedInfoViewModel2;

      @KeepFieldType
      FacetListViewModel mx_com_caldalor_search_facets_FacetListViewModel2;

      @KeepFieldType
      FavoriteJobsViewModel mx_com_caldalor_favoritesjobs_controller_FavoriteJobsViewModel2;

      @KeepFieldType
      FraudulentJobViewModel mx_com_caldalor_fraudulent_FraudulentJobViewModel2;

      @KeepFieldType
      JobAdDetailViewModel mx_com_caldalor_jobad_viewmodel_JobAdDetailViewModel2;

      @KeepFieldType
      JobAdViewModel mx_com_caldalor_jobad_bottomsheet_viewmodel_JobAdViewModel2;

      @KeepFieldType
      JobSearchViewModel mx_com_caldalor_search_JobSearchViewModel2;

      @KeepFieldType
      KratosLoginViewModel mx_com_caldalor_kratos_login_KratosLoginViewModel2;

      @KeepFieldType
      LanguageViewModel mx_com_caldalor_resume_language_LanguageViewModel2;

      @KeepFieldType
      LoginViewModel mx_com_caldalor_login_LoginViewModel2;

      @KeepFieldType
      MainViewModel mx_com_caldalor_main_MainViewModel2;

      @KeepFieldType
      MessageDetailAppointmentViewModel mx_com_caldalor_notifications_detailappointment_MessageDetailAppointmentViewModel2;

      @KeepFieldType
      MessageDetailHtmlViewModel mx_com_caldalor_notifications_detailhtml_MessageDetailHtmlViewModel2;

      @KeepFieldType
      MyAppliesViewModel mx_com_caldalor_myapplies_viewmodel_MyAppliesViewModel2;

      @KeepFieldType
      NewAccountViewModel mx_com_caldalor_account_controller_NewAccountViewModel2;

      @KeepFieldType
      NotificationsViewModel mx_com_caldalor_notifications_notificationlist_NotificationsViewModel2;

      @KeepFieldType
      PasswordViewModel mx_com_caldalor_account_password_PasswordViewModel2;

      @KeepFieldType
      PersonalInformationViewModel mx_com_caldalor_resume_information_PersonalInformationViewModel2;

      @KeepFieldType
      PersonalViewModel mx_com_caldalor_wizard_personalinformation_PersonalViewModel2;

      @KeepFieldType
      PostApplyViewModel mx_com_caldalor_notifications_detailpostapply_PostApplyViewModel2;

      @KeepFieldType
      ProfessionInfoViewModel mx_com_caldalor_wizard_ProfessionInfoViewModel2;

      @KeepFieldType
      ProfessionalObjectiveViewModel mx_com_caldalor_resume_objective_ProfessionalObjectiveViewModel2;

      @KeepFieldType
      ProfessionalViewModel mx_com_caldalor_wizard_professionalinterests_ProfessionalViewModel2;

      @KeepFieldType
      QRCodeDisplayViewModel mx_com_caldalor_resume20_shareoptions_QRCodeDisplayViewModel2;

      /**
       * QrCodeReaderViewModel needs no import because it is in this file's package.
       */
      @KeepFieldType
      QrCodeReaderViewModel mx_com_caldalor_QrCodeReaderViewModel2;

      @KeepFieldType
      RecentSearchViewModel mx_com_caldalor_recentsearch_RecentSearchViewModel2;

      @KeepFieldType
      RegistrationViewModel mx_com_caldalor_kratos_registration_RegistrationViewModel2;

      @KeepFieldType
      ResumeShareViewModel mx_com_caldalor_resume20_shareoptions_ResumeShareViewModel2;

      @KeepFieldType
      ResumeViewModel mx_com_caldalor_resume_ResumeViewModel2;

      @KeepFieldType
      ResumeVisitViewModel mx_com_caldalor_resumevisits_ResumeVisitViewModel2;

      @KeepFieldType
      SMFeedbackViewModel mx_com_caldalor_survey_SMFeedbackViewModel2;

      @KeepFieldType
      SalaryViewModel mx_com_caldalor_resume_salary_SalaryViewModel2;

      @KeepFieldType
      SavedSearchDetailViewModel mx_com_caldalor_savedsearch_SavedSearchDetailViewModel2;

      @KeepFieldType
      SavedSearchViewModel mx_com_caldalor_savedsearch_SavedSearchViewModel2;

      @KeepFieldType
      SearchComponentViewModel mx_com_caldalor_ui_component_search_SearchComponentViewModel2;

      @KeepFieldType
      SearchResultViewModel mx_com_caldalor_search_SearchResultViewModel2;

      @KeepFieldType
      SelectorComponentViewModel mx_com_caldalor_ui_component_selector_SelectorComponentViewModel2;

      @KeepFieldType
      SimilarJobAdsViewModel mx_com_caldalor_similars_viewmodel_SimilarJobAdsViewModel2;

      @KeepFieldType
      SkillAddViewModel mx_com_caldalor_resume20_skills_viewmodel_SkillAddViewModel2;

      @KeepFieldType
      SkillRequirementsViewModel mx_com_caldalor_jobapplying_controller_SkillRequirementsViewModel2;

      @KeepFieldType
      SocialMediaViewModel mx_com_caldalor_resume_socialmedia_SocialMediaViewModel2;

      @KeepFieldType
      SplashViewModel mx_com_caldalor_splash_SplashViewModel2;

      @KeepFieldType
      StartViewModel mx_com_caldalor_start_StartViewModel2;

      @KeepFieldType
      SuccessViewModel mx_com_caldalor_kratos_success_SuccessViewModel2;

      @KeepFieldType
      SuggestionsViewModel mx_com_caldalor_suggestions_SuggestionsViewModel2;

      @KeepFieldType
      SurveyViewModel mx_com_caldalor_survey_SurveyViewModel2;

      @KeepFieldType
      TermsViewModel mx_com_caldalor_account_termsconditions_TermsViewModel2;

      @KeepFieldType
      VerificationViewModel mx_com_caldalor_kratos_verification_VerificationViewModel2;

      @KeepFieldType
      WebViewModel mx_com_caldalor_resume_socialmedia_WebViewModel2;

      @KeepFieldType
      WizardViewModel mx_com_caldalor_wizard_WizardViewModel2;

      /**
       * Fully qualified for the same reason as the EducationViewModel field: the unqualified
       * WizardViewModel is already the imported mx.com.caldalor.wizard class.
       */
      @KeepFieldType
      mx.com.caldalor.wizard.viewmodel.WizardViewModel mx_com_caldalor_wizard_viewmodel_WizardViewModel2;
    }
  }

  /**
   * Made only by ActivityCImpl.viewComponentBuilder(), so the three parent fields are set when the
   * builder exists and the View is the single remaining input.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until view(...) is called; build() checks it before constructing the component.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null View throws here at once in checkNotNull, so it is never stored.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Fails when view(...) was never called; otherwise a new ViewCImpl is built on each call.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * View-level component under an activity. It defines no bindings of its own and holds only links
   * to its three ancestors.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The view parameter is not stored in any field; it only has to be passed to satisfy the
     * builder contract.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Made by ActivityCImpl.fragmentComponentBuilder(); carries the activity's parents and the
   * activity component itself, and waits for the Fragment.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment(...) is called; build() refuses to run while it stays null.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // checkNotNull throws on a null fragment, so a null value is never stored here.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Each call builds a new FragmentCImpl tied to the same activity component, so every
      // fragment of one activity shares that parent.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-level component. Like the activity component it injects nothing; it delegates view
   * model factory lookups to its activity and hands out builders for views that live inside the
   * fragment.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder so a view created inside this fragment links back to this
     * fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * fragmentParam is not kept in a field; the component only records its three ancestors.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * All inject methods of this component have empty bodies, so none of these fragments gets
     * field injection from here.
     */
    @Override
    public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    }

    @Override
    public void injectFacetListFragment(FacetListFragment facetListFragment) {
    }

    @Override
    public void injectJobSearchFragment(JobSearchFragment jobSearchFragment) {
    }

    @Override
    public void injectResumeFragment(ResumeFragment resumeFragment) {
    }

    @Override
    public void injectCandidateInfoFragment(CandidateInfoFragment candidateInfoFragment) {
    }

    @Override
    public void injectContactInfoFragment(ContactInfoFragment contactInfoFragment) {
    }

    @Override
    public void injectEducationInfoFragment(EducationInfoFragment educationInfoFragment) {
    }

    @Override
    public void injectExperienceInfoFragment(ExperienceInfoFragment experienceInfoFragment) {
    }

    @Override
    public void injectProfessionInfoFragment(ProfessionInfoFragment professionInfoFragment) {
    }

    @Override
    public void injectWebViewBottomSheet(WebViewBottomSheet webViewBottomSheet) {
    }

    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
    }

    @Override
    public void injectOptionsFragment(OptionsFragment optionsFragment) {
    }

    @Override
    public void injectSurveyFragment(SurveyFragment surveyFragment) {
    }

    @Override
    public void injectSMFeedbackFragment(SMFeedbackFragment smFeedbackFragment) {
    }

    @Override
    public void injectCVEverywhereFragment(CVEverywhereFragment cvEverywhereFragment) {
    }

    @Override
    public void injectExpiredJobAdSimilarsFragment(
        ExpiredJobAdSimilarsFragment expiredJobAdSimilarsFragment) {
    }

    /**
     * The parameter is the imported jobapplying.controller.ApplyFlowActivity, written out in full;
     * as with the fragment methods above, the body injects nothing.
     */
    @Override
    public void injectApplyFlowActivity(
        mx.com.caldalor.jobapplying.controller.ApplyFlowActivity applyFlowActivity) {
    }

    /**
     * Delegates to the activity component, so fragments use the same 70-key map and also receive a
     * new ViewModelCBuilder on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder carrying this fragment component and its three ancestors; only the
     * View is still needed.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Like ViewCBuilder but with a fragment parent; made only by
   * FragmentCImpl.viewWithFragmentComponentBuilder().
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called; build() checks it before constructing.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View throws in checkNotNull here, so only non-null views are stored.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws when view(...) was skipped; otherwise builds a new component holding all four
      // ancestors.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * View component nested under a fragment. It has no bindings of its own and only records its
   * four ancestors.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * viewParam is not assigned to a field; only the ancestor links are kept.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * getViewModelComponentBuilder() and getHiltInternalFactoryFactory() each create a new builder
   * on every call, so one builder is never shared between two view models. Both savedStateHandle
   * and viewModelLifecycle are handed to
   * Preconditions.checkBuilderRequirement with their classes in build() before construction.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle(...) is called; build() requires it to be set.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle(...) is called; build() requires it as well.
     */
    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Takes no activity component, so a view model component built from this builder cannot reach
     * activity-level objects.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws in checkNotNull before it is stored.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle throws in checkNotNull before it is stored.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both inputs are checked in turn, so a builder missing both fails on the SavedStateHandle
      // check first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() makes a new ViewModelCImpl, which runs initialize() and creates 70 fresh
      // SwitchingProvider objects.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * One instance per view model request. Its 70 provider fields are bare SwitchingProviders with
   * no wrapper around them, so each get() runs a constructor and builds a new view model. Each
   * view model also gets new repository objects from the SingletonCImpl methods. Only the
   * SingletonCImpl provider fields it reads are common to every view model component.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * Every SwitchingProvider built in initialize() gets this reference, and each view model case
     * reads its dependencies from it.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is set once in initialize() and read only by getHiltViewModelMap(); its
     * type argument must match the class the assigned id builds, because the unchecked cast in
     * get() cannot detect a mismatch.
     */
    private Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;

    private Provider<ApplyFlowViewModel> applyFlowViewModelProvider;

    private Provider<CVEveryWhereViewModel> cVEveryWhereViewModelProvider;

    private Provider<CandidateInfoViewModel> candidateInfoViewModelProvider;

    private Provider<ChangeEmailViewModel> changeEmailViewModelProvider;

    /**
     * Assigned id 69, not its name-order slot, so the entry in getHiltViewModelMap() and case 69
     * in SwitchingProvider.get() are the two places to keep aligned.
     */
    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<CompanyJobsViewModel> companyJobsViewModelProvider;

    private Provider<ContactInfoViewModel> contactInfoViewModelProvider;

    private Provider<DeleteViewModel> deleteViewModelProvider;

    private Provider<DetailMatchViewModel> detailMatchViewModelProvider;

    private Provider<DraftViewModel> draftViewModelProvider;

    private Provider<EducationInfoViewModel> educationInfoViewModelProvider;

    private Provider<EducationViewModel> educationViewModelProvider;

    private Provider<mx.com.caldalor.wizard.education.EducationViewModel> educationViewModelProvider2;

    private Provider<ExperienceDetailViewModel> experienceDetailViewModelProvider;

    private Provider<ExperienceGoalsViewModel> experienceGoalsViewModelProvider;

    private Provider<ExperienceInfoViewModel> experienceInfoViewModelProvider;

    private Provider<ExpertiseAreasViewModel> expertiseAreasViewModelProvider;

    private Provider<ExpiredJobAdSimilarsViewModel> expiredJobAdSimilarsViewModelProvider;

    private Provider<ExtendedInfoViewModel> extendedInfoViewModelProvider;

    private Provider<FacetListViewModel> facetListViewModelProvider;

    private Provider<FavoriteJobsViewModel> favoriteJobsViewModelProvider;

    private Provider<FraudulentJobViewModel> fraudulentJobViewModelProvider;

    private Provider<JobAdDetailViewModel> jobAdDetailViewModelProvider;

    private Provider<JobAdViewModel> jobAdViewModelProvider;

    private Provider<JobSearchViewModel> jobSearchViewModelProvider;

    private Provider<KratosLoginViewModel> kratosLoginViewModelProvider;

    private Provider<LanguageViewModel> languageViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MessageDetailAppointmentViewModel> messageDetailAppointmentViewModelProvider;

    private Provider<MessageDetailHtmlViewModel> messageDetailHtmlViewModelProvider;

    private Provider<MyAppliesViewModel> myAppliesViewModelProvider;

    private Provider<NewAccountViewModel> newAccountViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PasswordViewModel> passwordViewModelProvider;

    private Provider<PersonalInformationViewModel> personalInformationViewModelProvider;

    private Provider<PersonalViewModel> personalViewModelProvider;

    private Provider<PostApplyViewModel> postApplyViewModelProvider;

    private Provider<ProfessionInfoViewModel> professionInfoViewModelProvider;

    private Provider<ProfessionalObjectiveViewModel> professionalObjectiveViewModelProvider;

    private Provider<ProfessionalViewModel> professionalViewModelProvider;

    private Provider<QRCodeDisplayViewModel> qRCodeDisplayViewModelProvider;

    /**
     * QrCodeReaderViewModel is in this file's own package, so it appears here without an import.
     */
    private Provider<QrCodeReaderViewModel> qrCodeReaderViewModelProvider;

    private Provider<RecentSearchViewModel> recentSearchViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<ResumeShareViewModel> resumeShareViewModelProvider;

    private Provider<ResumeViewModel> resumeViewModelProvider;

    private Provider<ResumeVisitViewModel> resumeVisitViewModelProvider;

    private Provider<SMFeedbackViewModel> sMFeedbackViewModelProvider;

    private Provider<SalaryViewModel> salaryViewModelProvider;

    private Provider<SavedSearchDetailViewModel> savedSearchDetailViewModelProvider;

    private Provider<SavedSearchViewModel> savedSearchViewModelProvider;

    private Provider<SearchComponentViewModel> searchComponentViewModelProvider;

    private Provider<SearchResultViewModel> searchResultViewModelProvider;

    private Provider<SelectorComponentViewModel> selectorComponentViewModelProvider;

    private Provider<SimilarJobAdsViewModel> similarJobAdsViewModelProvider;

    private Provider<SkillAddViewModel> skillAddViewModelProvider;

    private Provider<SkillRequirementsViewModel> skillRequirementsViewModelProvider;

    private Provider<SocialMediaViewModel> socialMediaViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<StartViewModel> startViewModelProvider;

    private Provider<SuccessViewModel> successViewModelProvider;

    private Provider<SuggestionsViewModel> suggestionsViewModelProvider;

    private Provider<SurveyViewModel> surveyViewModelProvider;

    private Provider<TermsViewModel> termsViewModelProvider;

    private Provider<VerificationViewModel> verificationViewModelProvider;

    private Provider<WebViewModel> webViewModelProvider;

    private Provider<WizardViewModel> wizardViewModelProvider;

    private Provider<mx.com.caldalor.wizard.viewmodel.WizardViewModel> wizardViewModelProvider2;

    /**
     * Both lifecycle parameters are forwarded only to initialize(); the constructor keeps just the
     * two parent components.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run here, before the object is handed out, because getHiltViewModelMap() reads the
      // provider fields, which would still be null without this call.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Only creates provider objects; no view model and no repository exists until a provider's
     * get() is called by the view model factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The fourth argument picks the case in SwitchingProvider.get() and must equal the number in
      // that case's comment. For example, 0 here builds AccountSettingsViewModel and 68 on the
      // last line builds mx.com.caldalor.wizard.viewmodel.WizardViewModel.
      this.accountSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      // Id 1 builds ApplyFlowViewModel; its key is also second in the map, so up to
      // ChangeEmailViewModel (id 4) the id equals the map position.
      this.applyFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.cVEveryWhereViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.candidateInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.changeEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      // ChatViewModel was added last, so it takes the next free id, 69, instead of its place in the
      // name order.
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      // From here on each id is one lower than the key's position in getHiltViewModelMap():
      // CompanyJobsViewModel is the seventh entry (position 6) but id 5, because ChatViewModel at
      // position 5 holds id 69.
      this.companyJobsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.contactInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.deleteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.detailMatchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.draftViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.educationInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      // Id 11 is the resume.education EducationViewModel, whose constructor takes a suggestion
      // repository first; see case 11 in get().
      this.educationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      // The "2" suffix holds the mx.com.caldalor.wizard.education class (id 12). The unsuffixed field
      // above holds the mx.com.caldalor.resume.education one (id 11).
      this.educationViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.experienceDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.experienceGoalsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.experienceInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.expertiseAreasViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.expiredJobAdSimilarsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.extendedInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.facetListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.favoriteJobsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.fraudulentJobViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.jobAdDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.jobAdViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.jobSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.kratosLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.languageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.messageDetailAppointmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.messageDetailHtmlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.myAppliesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.newAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.passwordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.personalInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.personalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.postApplyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.professionInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.professionalObjectiveViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.professionalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.qRCodeDisplayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.qrCodeReaderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.recentSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.resumeShareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.resumeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.resumeVisitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.sMFeedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.salaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.savedSearchDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.savedSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.searchComponentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.searchResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.selectorComponentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.similarJobAdsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.skillAddViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.skillRequirementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.socialMediaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.startViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.successViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.suggestionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.surveyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.termsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.verificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.webViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      // Id 67 is the wizard-package WizardViewModel, whose constructor takes only a saved-search
      // repository.
      this.wizardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      // The "2" suffix holds mx.com.caldalor.wizard.viewmodel.WizardViewModel (id 68). Id 67 is
      // mx.com.caldalor.wizard.WizardViewModel, imported without qualification.
      this.wizardViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
    }

    /**
     * Worked lookup: a request for mx.com.caldalor.chat.ChatViewModel finds chatViewModelProvider,
     * whose id 69 reaches the last case in SwitchingProvider.get(), which passes the application
     * context, a new ChatsRepositoryImpl and the IO dispatcher to the constructor.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified names, read as classes by LazyClassKeyMap. This keeps the two
      // EducationViewModel classes and the two WizardViewModel classes apart, although their
      // simple names are equal. The raw (Provider) casts are required because Java generics are
      // invariant: a Provider<AccountSettingsViewModel> does not convert to a Provider<ViewModel>.
      // The 70 passed to builderWithExpectedSize equals the number of put(...) entries and the
      // count of ids 0 to 69. Keep all three in step when adding or removing a view model.
      return LazyClassKeyMap.<Provider<ViewModel>>of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(70).put(LazyClassKeyProvider.mx_com_caldalor_account_settings_AccountSettingsViewModel, ((Provider) accountSettingsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_jobapplying_viewmodel_ApplyFlowViewModel, ((Provider) applyFlowViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_cveverywhere_CVEveryWhereViewModel, ((Provider) cVEveryWhereViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_candidateinfo_CandidateInfoViewModel, ((Provider) candidateInfoViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_account_email_ChangeEmailViewModel, ((Provider) changeEmailViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_chat_ChatViewModel, ((Provider) chatViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_companyjobs_viewmodel_CompanyJobsViewModel, ((Provider) companyJobsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_contactinfo_ContactInfoViewModel, ((Provider) contactInfoViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_account_delete_DeleteViewModel, ((Provider) deleteViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_notifications_detailmatch_DetailMatchViewModel, ((Provider) detailMatchViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_draft_DraftViewModel, ((Provider) draftViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_fragment_EducationInfoViewModel, ((Provider) educationInfoViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume_education_EducationViewModel, ((Provider) educationViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_education_EducationViewModel, ((Provider) educationViewModelProvider2)).put(LazyClassKeyProvider.mx_com_caldalor_resume_experience_ExperienceDetailViewModel, ((Provider) experienceDetailViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_experienceinfo_ExperienceGoalsViewModel, ((Provider) experienceGoalsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_experienceinfo_ExperienceInfoViewModel, ((Provider) experienceInfoViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume_ExpertiseAreasViewModel, ((Provider) expertiseAreasViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_similars_ExpiredJobAdSimilarsViewModel, ((Provider) expiredJobAdSimilarsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_manpower_ExtendedInfoViewModel, ((Provider) extendedInfoViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_search_facets_FacetListViewModel, ((Provider) facetListViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_favoritesjobs_controller_FavoriteJobsViewModel, ((Provider) favoriteJobsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_fraudulent_FraudulentJobViewModel, ((Provider) fraudulentJobViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_jobad_viewmodel_JobAdDetailViewModel, ((Provider) jobAdDetailViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_jobad_bottomsheet_viewmodel_JobAdViewModel, ((Provider) jobAdViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_search_JobSearchViewModel, ((Provider) jobSearchViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_kratos_login_KratosLoginViewModel, ((Provider) kratosLoginViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume_language_LanguageViewModel, ((Provider) languageViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_login_LoginViewModel, ((Provider) loginViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_main_MainViewModel, ((Provider) mainViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_notifications_detailappointment_MessageDetailAppointmentViewModel, ((Provider) messageDetailAppointmentViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_notifications_detailhtml_MessageDetailHtmlViewModel, ((Provider) messageDetailHtmlViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_myapplies_viewmodel_MyAppliesViewModel, ((Provider) myAppliesViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_account_controller_NewAccountViewModel, ((Provider) newAccountViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_notifications_notificationlist_NotificationsViewModel, ((Provider) notificationsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_account_password_PasswordViewModel, ((Provider) passwordViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume_information_PersonalInformationViewModel, ((Provider) personalInformationViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_personalinformation_PersonalViewModel, ((Provider) personalViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_notifications_detailpostapply_PostApplyViewModel, ((Provider) postApplyViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_ProfessionInfoViewModel, ((Provider) professionInfoViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume_objective_ProfessionalObjectiveViewModel, ((Provider) professionalObjectiveViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_professionalinterests_ProfessionalViewModel, ((Provider) professionalViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume20_shareoptions_QRCodeDisplayViewModel, ((Provider) qRCodeDisplayViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_QrCodeReaderViewModel, ((Provider) qrCodeReaderViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_recentsearch_RecentSearchViewModel, ((Provider) recentSearchViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_kratos_registration_RegistrationViewModel, ((Provider) registrationViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume20_shareoptions_ResumeShareViewModel, ((Provider) resumeShareViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume_ResumeViewModel, ((Provider) resumeViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resumevisits_ResumeVisitViewModel, ((Provider) resumeVisitViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_survey_SMFeedbackViewModel, ((Provider) sMFeedbackViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume_salary_SalaryViewModel, ((Provider) salaryViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_savedsearch_SavedSearchDetailViewModel, ((Provider) savedSearchDetailViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_savedsearch_SavedSearchViewModel, ((Provider) savedSearchViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_ui_component_search_SearchComponentViewModel, ((Provider) searchComponentViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_search_SearchResultViewModel, ((Provider) searchResultViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_ui_component_selector_SelectorComponentViewModel, ((Provider) selectorComponentViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_similars_viewmodel_SimilarJobAdsViewModel, ((Provider) similarJobAdsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume20_skills_viewmodel_SkillAddViewModel, ((Provider) skillAddViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_jobapplying_controller_SkillRequirementsViewModel, ((Provider) skillRequirementsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume_socialmedia_SocialMediaViewModel, ((Provider) socialMediaViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_splash_SplashViewModel, ((Provider) splashViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_start_StartViewModel, ((Provider) startViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_kratos_success_SuccessViewModel, ((Provider) successViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_suggestions_SuggestionsViewModel, ((Provider) suggestionsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_survey_SurveyViewModel, ((Provider) surveyViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_account_termsconditions_TermsViewModel, ((Provider) termsViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_kratos_verification_VerificationViewModel, ((Provider) verificationViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_resume_socialmedia_WebViewModel, ((Provider) webViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_WizardViewModel, ((Provider) wizardViewModelProvider)).put(LazyClassKeyProvider.mx_com_caldalor_wizard_viewmodel_WizardViewModel, ((Provider) wizardViewModelProvider2)).build());
    }

    /**
     * Returns an empty map, so none of the 70 view models has an assisted-creation entry; all of
     * them are created through the providers in getHiltViewModelMap().
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * A second copy of the name table in ActivityCImpl; each map reads its own copy, so a renamed
     * or moved view model must be changed in both tables to keep keys and providers matched.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      /**
       * Same string as the ActivityCImpl copy; the key map here uses it to link
       * AccountSettingsViewModel to the provider with id 0.
       */
      static String mx_com_caldalor_account_settings_AccountSettingsViewModel = "mx.com.caldalor.account.settings.AccountSettingsViewModel";

      static String mx_com_caldalor_jobapplying_viewmodel_ApplyFlowViewModel = "mx.com.caldalor.jobapplying.viewmodel.ApplyFlowViewModel";

      static String mx_com_caldalor_cveverywhere_CVEveryWhereViewModel = "mx.com.caldalor.cveverywhere.CVEveryWhereViewModel";

      static String mx_com_caldalor_wizard_candidateinfo_CandidateInfoViewModel = "mx.com.caldalor.wizard.candidateinfo.CandidateInfoViewModel";

      static String mx_com_caldalor_account_email_ChangeEmailViewModel = "mx.com.caldalor.account.email.ChangeEmailViewModel";

      /**
       * Key for ChatViewModel, mapped to chatViewModelProvider, which carries id 69.
       */
      static String mx_com_caldalor_chat_ChatViewModel = "mx.com.caldalor.chat.ChatViewModel";

      static String mx_com_caldalor_companyjobs_viewmodel_CompanyJobsViewModel = "mx.com.caldalor.companyjobs.viewmodel.CompanyJobsViewModel";

      static String mx_com_caldalor_wizard_contactinfo_ContactInfoViewModel = "mx.com.caldalor.wizard.contactinfo.ContactInfoViewModel";

      static String mx_com_caldalor_account_delete_DeleteViewModel = "mx.com.caldalor.account.delete.DeleteViewModel";

      static String mx_com_caldalor_notifications_detailmatch_DetailMatchViewModel = "mx.com.caldalor.notifications.detailmatch.DetailMatchViewModel";

      static String mx_com_caldalor_wizard_draft_DraftViewModel = "mx.com.caldalor.wizard.draft.DraftViewModel";

      static String mx_com_caldalor_wizard_fragment_EducationInfoViewModel = "mx.com.caldalor.wizard.fragment.EducationInfoViewModel";

      static String mx_com_caldalor_resume_education_EducationViewModel = "mx.com.caldalor.resume.education.EducationViewModel";

      /**
       * Keyed by its full package name so it does not collide with the resume.education
       * EducationViewModel just above.
       */
      static String mx_com_caldalor_wizard_education_EducationViewModel = "mx.com.caldalor.wizard.education.EducationViewModel";

      static String mx_com_caldalor_resume_experience_ExperienceDetailViewModel = "mx.com.caldalor.resume.experience.ExperienceDetailViewModel";

      static String mx_com_caldalor_wizard_experienceinfo_ExperienceGoalsViewModel = "mx.com.caldalor.wizard.experienceinfo.ExperienceGoalsViewModel";

      static String mx_com_caldalor_wizard_experienceinfo_ExperienceInfoViewModel = "mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel";

      static String mx_com_caldalor_resume_ExpertiseAreasViewModel = "mx.com.caldalor.resume.ExpertiseAreasViewModel";

      static String mx_com_caldalor_similars_ExpiredJobAdSimilarsViewModel = "mx.com.caldalor.similars.ExpiredJobAdSimilarsViewModel";

      static String mx_com_caldalor_manpower_ExtendedInfoViewModel = "mx.com.caldalor.manpower.ExtendedInfoViewModel";

      static String mx_com_caldalor_search_facets_FacetListViewModel = "mx.com.caldalor.search.facets.FacetListViewModel";

      static String mx_com_caldalor_favoritesjobs_controller_FavoriteJobsViewModel = "mx.com.caldalor.favoritesjobs.controller.FavoriteJobsViewModel";

      static String mx_com_caldalor_fraudulent_FraudulentJobViewModel = "mx.com.caldalor.fraudulent.FraudulentJobViewModel";

      static String mx_com_caldalor_jobad_viewmodel_JobAdDetailViewModel = "mx.com.caldalor.jobad.viewmodel.JobAdDetailViewModel";

      static String mx_com_caldalor_jobad_bottomsheet_viewmodel_JobAdViewModel = "mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdViewModel";

      static String mx_com_caldalor_search_JobSearchViewModel = "mx.com.caldalor.search.JobSearchViewModel";

      static String mx_com_caldalor_kratos_login_KratosLoginViewModel = "mx.com.caldalor.kratos.login.KratosLoginViewModel";

      static String mx_com_caldalor_resume_language_LanguageViewModel = "mx.com.caldalor.resume.language.LanguageViewModel";

      static String mx_com_caldalor_login_LoginViewModel = "mx.com.caldalor.login.LoginViewModel";

      static String mx_com_caldalor_main_MainViewModel = "mx.com.caldalor.main.MainViewModel";

      static String mx_com_caldalor_notifications_detailappointment_MessageDetailAppointmentViewModel = "mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentViewModel";

      static String mx_com_caldalor_notifications_detailhtml_MessageDetailHtmlViewModel = "mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlViewModel";

      static String mx_com_caldalor_myapplies_viewmodel_MyAppliesViewModel = "mx.com.caldalor.myapplies.viewmodel.MyAppliesViewModel";

      static String mx_com_caldalor_account_controller_NewAccountViewModel = "mx.com.caldalor.account.controller.NewAccountViewModel";

      static String mx_com_caldalor_notifications_notificationlist_NotificationsViewModel = "mx.com.caldalor.notifications.notificationlist.NotificationsViewModel";

      static String mx_com_caldalor_account_password_PasswordViewModel = "mx.com.caldalor.account.password.PasswordViewModel";

      static String mx_com_caldalor_resume_information_PersonalInformationViewModel = "mx.com.caldalor.resume.information.PersonalInformationViewModel";

      static String mx_com_caldalor_wizard_personalinformation_PersonalViewModel = "mx.com.caldalor.wizard.personalinformation.PersonalViewModel";

      static String mx_com_caldalor_notifications_detailpostapply_PostApplyViewModel = "mx.com.caldalor.notifications.detailpostapply.PostApplyViewModel";

      static String mx_com_caldalor_wizard_ProfessionInfoViewModel = "mx.com.caldalor.wizard.ProfessionInfoViewModel";

      static String mx_com_caldalor_resume_objective_ProfessionalObjectiveViewModel = "mx.com.caldalor.resume.objective.ProfessionalObjectiveViewModel";

      static String mx_com_caldalor_wizard_professionalinterests_ProfessionalViewModel = "mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel";

      static String mx_com_caldalor_resume20_shareoptions_QRCodeDisplayViewModel = "mx.com.caldalor.resume20.shareoptions.QRCodeDisplayViewModel";

      /**
       * Root-package class name, with no subpackage segment.
       */
      static String mx_com_caldalor_QrCodeReaderViewModel = "mx.com.caldalor.QrCodeReaderViewModel";

      static String mx_com_caldalor_recentsearch_RecentSearchViewModel = "mx.com.caldalor.recentsearch.RecentSearchViewModel";

      static String mx_com_caldalor_kratos_registration_RegistrationViewModel = "mx.com.caldalor.kratos.registration.RegistrationViewModel";

      static String mx_com_caldalor_resume20_shareoptions_ResumeShareViewModel = "mx.com.caldalor.resume20.shareoptions.ResumeShareViewModel";

      static String mx_com_caldalor_resume_ResumeViewModel = "mx.com.caldalor.resume.ResumeViewModel";

      static String mx_com_caldalor_resumevisits_ResumeVisitViewModel = "mx.com.caldalor.resumevisits.ResumeVisitViewModel";

      static String mx_com_caldalor_survey_SMFeedbackViewModel = "mx.com.caldalor.survey.SMFeedbackViewModel";

      static String mx_com_caldalor_resume_salary_SalaryViewModel = "mx.com.caldalor.resume.salary.SalaryViewModel";

      static String mx_com_caldalor_savedsearch_SavedSearchDetailViewModel = "mx.com.caldalor.savedsearch.SavedSearchDetailViewModel";

      static String mx_com_caldalor_savedsearch_SavedSearchViewModel = "mx.com.caldalor.savedsearch.SavedSearchViewModel";

      static String mx_com_caldalor_ui_component_search_SearchComponentViewModel = "mx.com.caldalor.ui.component.search.SearchComponentViewModel";

      static String mx_com_caldalor_search_SearchResultViewModel = "mx.com.caldalor.search.SearchResultViewModel";

      static String mx_com_caldalor_ui_component_selector_SelectorComponentViewModel = "mx.com.caldalor.ui.component.selector.SelectorComponentViewModel";

      static String mx_com_caldalor_similars_viewmodel_SimilarJobAdsViewModel = "mx.com.caldalor.similars.viewmodel.SimilarJobAdsViewModel";

      static String mx_com_caldalor_resume20_skills_viewmodel_SkillAddViewModel = "mx.com.caldalor.resume20.skills.viewmodel.SkillAddViewModel";

      static String mx_com_caldalor_jobapplying_controller_SkillRequirementsViewModel = "mx.com.caldalor.jobapplying.controller.SkillRequirementsViewModel";

      static String mx_com_caldalor_resume_socialmedia_SocialMediaViewModel = "mx.com.caldalor.resume.socialmedia.SocialMediaViewModel";

      static String mx_com_caldalor_splash_SplashViewModel = "mx.com.caldalor.splash.SplashViewModel";

      static String mx_com_caldalor_start_StartViewModel = "mx.com.caldalor.start.StartViewModel";

      static String mx_com_caldalor_kratos_success_SuccessViewModel = "mx.com.caldalor.kratos.success.SuccessViewModel";

      static String mx_com_caldalor_suggestions_SuggestionsViewModel = "mx.com.caldalor.suggestions.SuggestionsViewModel";

      static String mx_com_caldalor_survey_SurveyViewModel = "mx.com.caldalor.survey.SurveyViewModel";

      static String mx_com_caldalor_account_termsconditions_TermsViewModel = "mx.com.caldalor.account.termsconditions.TermsViewModel";

      static String mx_com_caldalor_kratos_verification_VerificationViewModel = "mx.com.caldalor.kratos.verification.VerificationViewModel";

      static String mx_com_caldalor_resume_socialmedia_WebViewModel = "mx.com.caldalor.resume.socialmedia.WebViewModel";

      static String mx_com_caldalor_wizard_WizardViewModel = "mx.com.caldalor.wizard.WizardViewModel";

      /**
       * Last key, mapped to wizardViewModelProvider2 and id 68.
       */
      static String mx_com_caldalor_wizard_viewmodel_WizardViewModel = "mx.com.caldalor.wizard.viewmodel.WizardViewModel";

      /**
       * These fields are declared only for their types and are never written or read; they keep
       * each view model class referenced for a shrinker, as in the ActivityCImpl table.
       */
      @KeepFieldType
      AccountSettingsViewModel mx_com_caldalor_account_settings_AccountSettingsViewModel2;

      @KeepFieldType
      ApplyFlowViewModel mx_com_caldalor_jobapplying_viewmodel_ApplyFlowViewModel2;

      @KeepFieldType
      CVEveryWhereViewModel mx_com_caldalor_cveverywhere_CVEveryWhereViewModel2;

      @KeepFieldType
      CandidateInfoViewModel mx_com_caldalor_wizard_candidateinfo_CandidateInfoViewModel2;

      @KeepFieldType
      ChangeEmailViewModel mx_com_caldalor_account_email_ChangeEmailViewModel2;

      @KeepFieldType
      ChatViewModel mx_com_caldalor_chat_ChatViewModel2;

      @KeepFieldType
      CompanyJobsViewModel mx_com_caldalor_companyjobs_viewmodel_CompanyJobsViewModel2;

      @KeepFieldType
      ContactInfoViewModel mx_com_caldalor_wizard_contactinfo_ContactInfoViewModel2;

      @KeepFieldType
      DeleteViewModel mx_com_caldalor_account_delete_DeleteViewModel2;

      @KeepFieldType
      DetailMatchViewModel mx_com_caldalor_notifications_detailmatch_DetailMatchViewModel2;

      @KeepFieldType
      DraftViewModel mx_com_caldalor_wizard_draft_DraftViewModel2;

      @KeepFieldType
      EducationInfoViewModel mx_com_caldalor_wizard_fragment_EducationInfoViewModel2;

      @KeepFieldType
      EducationViewModel mx_com_caldalor_resume_education_EducationViewModel2;

      @KeepFieldType
      mx.com.caldalor.wizard.education.EducationViewModel mx_com_caldalor_wizard_education_EducationViewModel2;

      @KeepFieldType
      ExperienceDetailViewModel mx_com_caldalor_resume_experience_ExperienceDetailViewModel2;

      @KeepFieldType
      ExperienceGoalsViewModel mx_com_caldalor_wizard_experienceinfo_ExperienceGoalsViewModel2;

      @KeepFieldType
      ExperienceInfoViewModel mx_com_caldalor_wizard_experienceinfo_ExperienceInfoViewModel2;

      @KeepFieldType
      ExpertiseAreasViewModel mx_com_caldalor_resume_ExpertiseAreasViewModel2;

      @KeepFieldType
      ExpiredJobAdSimilarsViewModel mx_com_caldalor_similars_ExpiredJobAdSimilarsViewModel2;

      @KeepFieldType
      ExtendedInfoViewModel mx_com_caldalor_manpower_ExtendedInfoViewModel2;

      @KeepFieldType
      FacetListViewModel mx_com_caldalor_search_facets_FacetListViewModel2;

      @KeepFieldType
      FavoriteJobsViewModel mx_com_caldalor_favoritesjobs_controller_FavoriteJobsViewModel2;

      @KeepFieldType
      FraudulentJobViewModel mx_com_caldalor_fraudulent_FraudulentJobViewModel2;

      @KeepFieldType
      JobAdDetailViewModel mx_com_caldalor_jobad_viewmodel_JobAdDetailViewModel2;

      @KeepFieldType
      JobAdViewModel mx_com_caldalor_jobad_bottomsheet_viewmodel_JobAdViewModel2;

      @KeepFieldType
      JobSearchViewModel mx_com_caldalor_search_JobSearchViewModel2;

      @KeepFieldType
      KratosLoginViewModel mx_com_caldalor_kratos_login_KratosLoginViewModel2;

      @KeepFieldType
      LanguageViewModel mx_com_caldalor_resume_language_LanguageViewModel2;

      @KeepFieldType
      LoginViewModel mx_com_caldalor_login_LoginViewModel2;

      @KeepFieldType
      MainViewModel mx_com_caldalor_main_MainViewModel2;

      @KeepFieldType
      MessageDetailAppointmentViewModel mx_com_caldalor_notifications_detailappointment_MessageDetailAppointmentViewModel2;

      @KeepFieldType
      MessageDetailHtmlViewModel mx_com_caldalor_notifications_detailhtml_MessageDetailHtmlViewModel2;

      @KeepFieldType
      MyAppliesViewModel mx_com_caldalor_myapplies_viewmodel_MyAppliesViewModel2;

      @KeepFieldType
      NewAccountViewModel mx_com_caldalor_account_controller_NewAccountViewModel2;

      @KeepFieldType
      NotificationsViewModel mx_com_caldalor_notifications_notificationlist_NotificationsViewModel2;

      @KeepFieldType
      PasswordViewModel mx_com_caldalor_account_password_PasswordViewModel2;

      @KeepFieldType
      PersonalInformationViewModel mx_com_caldalor_resume_information_PersonalInformationViewModel2;

      @KeepFieldType
      PersonalViewModel mx_com_caldalor_wizard_personalinformation_PersonalViewModel2;

      @KeepFieldType
      PostApplyViewModel mx_com_caldalor_notifications_detailpostapply_PostApplyViewModel2;

      @KeepFieldType
      ProfessionInfoViewModel mx_com_caldalor_wizard_ProfessionInfoViewModel2;

      @KeepFieldType
      ProfessionalObjectiveViewModel mx_com_caldalor_resume_objective_ProfessionalObjectiveViewModel2;

      @KeepFieldType
      ProfessionalViewModel mx_com_caldalor_wizard_professionalinterests_ProfessionalViewModel2;

      @KeepFieldType
      QRCodeDisplayViewModel mx_com_caldalor_resume20_shareoptions_QRCodeDisplayViewModel2;

      /**
       * QrCodeReaderViewModel is declared in this file's package, hence the unqualified type.
       */
      @KeepFieldType
      QrCodeReaderViewModel mx_com_caldalor_QrCodeReaderViewModel2;

      @KeepFieldType
      RecentSearchViewModel mx_com_caldalor_recentsearch_RecentSearchViewModel2;

      @KeepFieldType
      RegistrationViewModel mx_com_caldalor_kratos_registration_RegistrationViewModel2;

      @KeepFieldType
      ResumeShareViewModel mx_com_caldalor_resume20_shareoptions_ResumeShareViewModel2;

      @KeepFieldType
      ResumeViewModel mx_com_caldalor_resume_ResumeViewModel2;

      @KeepFieldType
      ResumeVisitViewModel mx_com_caldalor_resumevisits_ResumeVisitViewModel2;

      @KeepFieldType
      SMFeedbackViewModel mx_com_caldalor_survey_SMFeedbackViewModel2;

      @KeepFieldType
      SalaryViewModel mx_com_caldalor_resume_salary_SalaryViewModel2;

      @KeepFieldType
      SavedSearchDetailViewModel mx_com_caldalor_savedsearch_SavedSearchDetailViewModel2;

      @KeepFieldType
      SavedSearchViewModel mx_com_caldalor_savedsearch_SavedSearchViewModel2;

      @KeepFieldType
      SearchComponentViewModel mx_com_caldalor_ui_component_search_SearchComponentViewModel2;

      @KeepFieldType
      SearchResultViewModel mx_com_caldalor_search_SearchResultViewModel2;

      @KeepFieldType
      SelectorComponentViewModel mx_com_caldalor_ui_component_selector_SelectorComponentViewModel2;

      @KeepFieldType
      SimilarJobAdsViewModel mx_com_caldalor_similars_viewmodel_SimilarJobAdsViewModel2;

      @KeepFieldType
      SkillAddViewModel mx_com_caldalor_resume20_skills_viewmodel_SkillAddViewModel2;

      @KeepFieldType
      SkillRequirementsViewModel mx_com_caldalor_jobapplying_controller_SkillRequirementsViewModel2;

      @KeepFieldType
      SocialMediaViewModel mx_com_caldalor_resume_socialmedia_SocialMediaViewModel2;

      @KeepFieldType
      SplashViewModel mx_com_caldalor_splash_SplashViewModel2;

      @KeepFieldType
      StartViewModel mx_com_caldalor_start_StartViewModel2;

      @KeepFieldType
      SuccessViewModel mx_com_caldalor_kratos_success_SuccessViewModel2;

      @KeepFieldType
      SuggestionsViewModel mx_com_caldalor_suggestions_SuggestionsViewModel2;

      @KeepFieldType
      SurveyViewModel mx_com_caldalor_survey_SurveyViewModel2;

      @KeepFieldType
      TermsViewModel mx_com_caldalor_account_termsconditions_TermsViewModel2;

      @KeepFieldType
      VerificationViewModel mx_com_caldalor_kratos_verification_VerificationViewModel2;

      @KeepFieldType
      WebViewModel mx_com_caldalor_resume_socialmedia_WebViewModel2;

      @KeepFieldType
      WizardViewModel mx_com_caldalor_wizard_WizardViewModel2;

      /**
       * Fully qualified because the unqualified WizardViewModel is the mx.com.caldalor.wizard
       * class.
       */
      @KeepFieldType
      mx.com.caldalor.wizard.viewmodel.WizardViewModel mx_com_caldalor_wizard_viewmodel_WizardViewModel2;
    }

    /**
     * One class stands in for 70 provider types: the id fixed at construction chooses which
     * constructor get() runs, and the unchecked cast to T is correct only when the id matches the
     * type of the field it was stored in.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Valid range is 0 to 69; any other value reaches the default branch and throws an
       * AssertionError carrying that id.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each id must be the number the same view model received in initialize(). Ids run from 0
        // to 68 in ASCII order of the simple class name; 69, ChatViewModel, was added after them. That is why CVEveryWhereViewModel is 2
        // and CandidateInfoViewModel is 3: 'V' sorts before 'a'. Adding a view model in the middle
        // of that order shifts every later id. The initialize() line and the case here must move
        // together, or a field will build a different class than its type says.
        switch (id) {
          case 0: // mx.com.caldalor.account.settings.AccountSettingsViewModel 
          // LocalData comes from the DoubleCheck-wrapped field, so this view model shares one
          // instance with every other consumer; the IO dispatcher is fetched from its factory on
          // each call.
          return (T) new AccountSettingsViewModel(singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 1: // mx.com.caldalor.jobapplying.viewmodel.ApplyFlowViewModel 
          // Four repositories are created new by their SingletonCImpl methods for this one view
          // model; only the LocalData, NetworkClient and preference objects inside them are shared
          // singletons.
          return (T) new ApplyFlowViewModel(singletonCImpl.jobAdDetailRepositoryImp(), singletonCImpl.favoriteJobsRepository(), singletonCImpl.accountActionRepository(), singletonCImpl.applyRepositoryImp(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 2: // mx.com.caldalor.cveverywhere.CVEveryWhereViewModel 
          // ApolloResumeDataRepository is built from LocalData and the dispatcher only, while
          // ResumeUpdaterRepository also gets the shared NetworkClient.
          return (T) new CVEveryWhereViewModel(singletonCImpl.apolloResumeDataRepository(), singletonCImpl.resumeUpdaterRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 3: // mx.com.caldalor.wizard.candidateinfo.CandidateInfoViewModel 
          // Takes a single new ResumeUpdaterRepository and no dispatcher.
          return (T) new CandidateInfoViewModel(singletonCImpl.resumeUpdaterRepository());

          case 4: // mx.com.caldalor.account.email.ChangeEmailViewModel 
          // AccountActionRepository is a new object here; its LocalData and NetworkClient are the
          // cached singletons.
          return (T) new ChangeEmailViewModel(singletonCImpl.accountActionRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 5: // mx.com.caldalor.companyjobs.viewmodel.CompanyJobsViewModel 
          // Five arguments in this order: company ads, favorites, account actions, LocalData, IO
          // dispatcher; the positions must match the constructor.
          return (T) new CompanyJobsViewModel(singletonCImpl.companyJobAdsRepositoryImp(), singletonCImpl.favoriteJobsRepository(), singletonCImpl.accountActionRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 6: // mx.com.caldalor.wizard.contactinfo.ContactInfoViewModel 
          // Both repositories are created new for this view model and wrap the shared
          // NetworkClient.
          return (T) new ContactInfoViewModel(singletonCImpl.contactInfoRepositoryImpl(), singletonCImpl.resumeUpdaterRepository());

          case 7: // mx.com.caldalor.account.delete.DeleteViewModel 
          // Uses two cached singletons: the CookieManager from SingletonCImpl provider id 5 and
          // the token preferences read through the DoubleCheck-wrapped field typed as
          // TokenPreferences.
          return (T) new DeleteViewModel(singletonCImpl.provideCookieManagerProvider.get(), singletonCImpl.tokenPreferencesRepositoryProvider2.get());

          case 8: // mx.com.caldalor.notifications.detailmatch.DetailMatchViewModel 
          // The Context is taken from the application context module on each call rather than from
          // a cached field.
          return (T) new DetailMatchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.notificationsRepositoryImpl(), singletonCImpl.favoriteJobsRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 9: // mx.com.caldalor.wizard.draft.DraftViewModel 
          // Gson comes from the DoubleCheck-wrapped field, so it is the same instance the catalog
          // preferences repository receives.
          return (T) new DraftViewModel(singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 10: // mx.com.caldalor.wizard.fragment.EducationInfoViewModel 
          return (T) new EducationInfoViewModel(singletonCImpl.suggestionEducationRepository(), singletonCImpl.savedSearchRepositoryImpl(), singletonCImpl.resumeUpdaterRepository(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 11: // mx.com.caldalor.resume.education.EducationViewModel 
          // resume.education EducationViewModel: suggestion repository first, then resume updater,
          // LocalData and IO dispatcher.
          return (T) new EducationViewModel(singletonCImpl.suggestionEducationRepository(), singletonCImpl.resumeUpdaterRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 12: // mx.com.caldalor.wizard.education.EducationViewModel 
          // wizard.education EducationViewModel: resume updater first, then the academic-level
          // catalog repository, which is built from the application Context and needs no network
          // client.
          return (T) new mx.com.caldalor.wizard.education.EducationViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.catalogAcademicLevelRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 13: // mx.com.caldalor.resume.experience.ExperienceDetailViewModel 
          // Five arguments; Gson is fourth and the dispatcher last, so a reordered constructor
          // would need this line changed too.
          return (T) new ExperienceDetailViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.suggestionRolesRepository(), singletonCImpl.provideLocalDataProvider.get(), singletonCImpl.provideGsonProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 14: // mx.com.caldalor.wizard.experienceinfo.ExperienceGoalsViewModel 
          // Receives only a new GPTRoleRepositoryImp, which itself wraps LocalData and the
          // NetworkClient.
          return (T) new ExperienceGoalsViewModel(singletonCImpl.gPTRoleRepositoryImp());

          case 15: // mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel 
          return (T) new ExperienceInfoViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.suggestionRolesRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 16: // mx.com.caldalor.resume.ExpertiseAreasViewModel 
          // CategoriesRepositoryImpl is the widest repository here, taking both category DAOs,
          // catalog preferences, the NetworkClient and the Context.
          return (T) new ExpertiseAreasViewModel(singletonCImpl.categoriesRepositoryImpl(), singletonCImpl.resumeUpdaterRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 17: // mx.com.caldalor.similars.ExpiredJobAdSimilarsViewModel 
          // Only a favorites repository and the IO dispatcher are passed.
          return (T) new ExpiredJobAdSimilarsViewModel(singletonCImpl.favoriteJobsRepository(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 18: // mx.com.caldalor.manpower.ExtendedInfoViewModel 
          // Receives only a new ExtendedInfoRepositoryImpl.
          return (T) new ExtendedInfoViewModel(singletonCImpl.extendedInfoRepositoryImpl());

          case 19: // mx.com.caldalor.search.facets.FacetListViewModel 
          // FacetsRepositoryImpl wraps the FacetsDao that comes from the shared OccDatabase.
          return (T) new FacetListViewModel(singletonCImpl.facetsRepositoryImpl());

          case 20: // mx.com.caldalor.favoritesjobs.controller.FavoriteJobsViewModel 
          // Reads the FavoritesPreferences-typed, DoubleCheck-wrapped field, so the same favorites
          // preferences object reaches both this view model and the FavoriteJobsRepository built
          // on the same line.
          return (T) new FavoriteJobsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.favoriteJobsRepository(), singletonCImpl.favoritesPreferencesRepositoryProvider2.get(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 21: // mx.com.caldalor.fraudulent.FraudulentJobViewModel 
          // The fraudulent-job repository is created new and wraps LocalData and the
          // NetworkClient.
          return (T) new FraudulentJobViewModel(singletonCImpl.jobAdFraudulentRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 22: // mx.com.caldalor.jobad.viewmodel.JobAdDetailViewModel 
          // Gson is passed as the fourth argument, between LocalData and the dispatcher.
          return (T) new JobAdDetailViewModel(singletonCImpl.favoriteJobsRepository(), singletonCImpl.jobAdDetailRepositoryImp(), singletonCImpl.provideLocalDataProvider.get(), singletonCImpl.provideGsonProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 23: // mx.com.caldalor.jobad.bottomsheet.viewmodel.JobAdViewModel 
          // Same repository pair as JobAdDetailViewModel but in the opposite order, job ad detail
          // before favorites, and without Gson.
          return (T) new JobAdViewModel(singletonCImpl.jobAdDetailRepositoryImp(), singletonCImpl.favoriteJobsRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 24: // mx.com.caldalor.search.JobSearchViewModel 
          // Nine arguments; seven repositories are created new on this call, each with its own
          // dispatcher instance fetched from the factory.
          return (T) new JobSearchViewModel(singletonCImpl.suggestionsRepositoryImpl(), singletonCImpl.recentSearchRepositoryImpl(), singletonCImpl.facetsRepositoryImpl(), singletonCImpl.favoriteJobsRepository(), singletonCImpl.suggestionLocationRepository(), singletonCImpl.suggestionKeywordRepository(), singletonCImpl.accountActionRepository(), singletonCImpl.provideGsonProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 25: // mx.com.caldalor.kratos.login.KratosLoginViewModel 
          // The Context is the fourth argument here, after the token preferences and before the
          // dispatcher.
          return (T) new KratosLoginViewModel(singletonCImpl.kratosSessionRepository(), singletonCImpl.accountActionRepository(), singletonCImpl.tokenPreferencesRepositoryProvider2.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 26: // mx.com.caldalor.resume.language.LanguageViewModel 
          // Resume updater, LocalData and IO dispatcher, the same three arguments SalaryViewModel
          // and SocialMediaViewModel receive.
          return (T) new LanguageViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 27: // mx.com.caldalor.login.LoginViewModel 
          // Four repositories and no dispatcher or LocalData argument.
          return (T) new LoginViewModel(singletonCImpl.favoriteJobsRepository(), singletonCImpl.jobAppliesRepository(), singletonCImpl.recentSearchRepositoryImpl(), singletonCImpl.resumeUpdaterRepository());

          case 28: // mx.com.caldalor.main.MainViewModel 
          // MyFileRepository is created new for this view model and wraps LocalData and the
          // NetworkClient.
          return (T) new MainViewModel(singletonCImpl.myFileRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 29: // mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentViewModel 
          // Receives only the shared LocalData.
          return (T) new MessageDetailAppointmentViewModel(singletonCImpl.provideLocalDataProvider.get());

          case 30: // mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlViewModel 
          // Three arguments and no dispatcher; the Context is first.
          return (T) new MessageDetailHtmlViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.notificationsRepositoryImpl(), singletonCImpl.provideLocalDataProvider.get());

          case 31: // mx.com.caldalor.myapplies.viewmodel.MyAppliesViewModel 
          return (T) new MyAppliesViewModel(singletonCImpl.jobAppliesRepository(), singletonCImpl.favoriteJobsRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 32: // mx.com.caldalor.account.controller.NewAccountViewModel 
          // The single argument is a new MailValidationRepository built on the NetworkClient.
          return (T) new NewAccountViewModel(singletonCImpl.mailValidationRepository());

          case 33: // mx.com.caldalor.notifications.notificationlist.NotificationsViewModel 
          // The Context is first and the IO dispatcher last; no LocalData is passed directly.
          return (T) new NotificationsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.notificationsRepositoryImpl(), singletonCImpl.accountActionRepository(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 34: // mx.com.caldalor.account.password.PasswordViewModel 
          return (T) new PasswordViewModel(singletonCImpl.accountActionRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 35: // mx.com.caldalor.resume.information.PersonalInformationViewModel 
          return (T) new PersonalInformationViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.provideLocalDataProvider.get());

          case 36: // mx.com.caldalor.wizard.personalinformation.PersonalViewModel 
          // Besides the resume repository, it takes the TokenPreferences singleton, as do the
          // Kratos view models.
          return (T) new PersonalViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.tokenPreferencesRepositoryProvider2.get(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 37: // mx.com.caldalor.notifications.detailpostapply.PostApplyViewModel 
          // Favorites come before notifications here, the reverse of DetailMatchViewModel's order.
          return (T) new PostApplyViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.favoriteJobsRepository(), singletonCImpl.notificationsRepositoryImpl(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 38: // mx.com.caldalor.wizard.ProfessionInfoViewModel 
          // Four repositories and no dispatcher; two of them are suggestion repositories built
          // only on the NetworkClient.
          return (T) new ProfessionInfoViewModel(singletonCImpl.categoriesRepositoryImpl(), singletonCImpl.resumeUpdaterRepository(), singletonCImpl.suggestionExpertiseRepository(), singletonCImpl.suggestionRolesRepository());

          case 39: // mx.com.caldalor.resume.objective.ProfessionalObjectiveViewModel 
          return (T) new ProfessionalObjectiveViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.suggestionRolesRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 40: // mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel 
          return (T) new ProfessionalViewModel(singletonCImpl.suggestionExpertiseRepository(), singletonCImpl.resumeUpdaterRepository(), singletonCImpl.savedSearchRepositoryImpl(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 41: // mx.com.caldalor.resume20.shareoptions.QRCodeDisplayViewModel 
          // Only LocalData and the dispatcher, the same pair QrCodeReaderViewModel and
          // ResumeShareViewModel receive.
          return (T) new QRCodeDisplayViewModel(singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 42: // mx.com.caldalor.QrCodeReaderViewModel 
          return (T) new QrCodeReaderViewModel(singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 43: // mx.com.caldalor.recentsearch.RecentSearchViewModel 
          return (T) new RecentSearchViewModel(singletonCImpl.recentSearchRepositoryImpl(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 44: // mx.com.caldalor.kratos.registration.RegistrationViewModel 
          // KratosSessionRepository is built new and pulls the cached KratosClient, so the first
          // view model to need it triggers creation of KratosService, the RetrofitFactory and the
          // client factory chain.
          return (T) new RegistrationViewModel(singletonCImpl.kratosSessionRepository(), singletonCImpl.tokenPreferencesRepositoryProvider2.get(), singletonCImpl.provideLocalDataProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 45: // mx.com.caldalor.resume20.shareoptions.ResumeShareViewModel 
          return (T) new ResumeShareViewModel(singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 46: // mx.com.caldalor.resume.ResumeViewModel 
          // Four arguments; the IO dispatcher is last and no LocalData is passed directly.
          return (T) new ResumeViewModel(singletonCImpl.categoriesRepositoryImpl(), singletonCImpl.resumeUpdaterRepository(), singletonCImpl.accountActionRepository(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 47: // mx.com.caldalor.resumevisits.ResumeVisitViewModel 
          return (T) new ResumeVisitViewModel(singletonCImpl.resumeVisitsRepositoryImpl(), singletonCImpl.accountActionRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 48: // mx.com.caldalor.survey.SMFeedbackViewModel 
          // Receives only a new SurveyRepositoryIml, the same single dependency as
          // SurveyViewModel.
          return (T) new SMFeedbackViewModel(singletonCImpl.surveyRepositoryIml());

          case 49: // mx.com.caldalor.resume.salary.SalaryViewModel 
          return (T) new SalaryViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 50: // mx.com.caldalor.savedsearch.SavedSearchDetailViewModel 
          // Six arguments; both suggestion repositories are created new and wrap the
          // NetworkClient.
          return (T) new SavedSearchDetailViewModel(singletonCImpl.categoriesRepositoryImpl(), singletonCImpl.suggestionLocationRepository(), singletonCImpl.suggestionKeywordRepository(), singletonCImpl.savedSearchRepositoryImpl(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 51: // mx.com.caldalor.savedsearch.SavedSearchViewModel 
          return (T) new SavedSearchViewModel(singletonCImpl.suggestionLocationRepository(), singletonCImpl.accountActionRepository(), singletonCImpl.savedSearchRepositoryImpl(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 52: // mx.com.caldalor.ui.component.search.SearchComponentViewModel 
          // Three repositories, no dispatcher; the suggestion repositories are built from the
          // NetworkClient only.
          return (T) new SearchComponentViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.suggestionEducationRepository(), singletonCImpl.suggestionRolesRepository());

          case 53: // mx.com.caldalor.search.SearchResultViewModel 
          // Thirteen arguments, the most of any case. catalogPreferencesRepository() builds a new
          // CatalogPreferencesRepository here instead of reading the cached one behind
          // catalogPreferencesRepositoryProvider2, though both wrap the same cached DataStore and
          // Gson.
          return (T) new SearchResultViewModel(singletonCImpl.jobSearchRepository(), singletonCImpl.facetsRepositoryImpl(), singletonCImpl.favoriteJobsRepository(), singletonCImpl.suggestionKeywordRepository(), singletonCImpl.suggestionLocationRepository(), singletonCImpl.recentSearchRepositoryImpl(), singletonCImpl.affinityRepositoryImpl(), singletonCImpl.provideLocalDataProvider.get(), singletonCImpl.provideFacetsDaoProvider.get(), singletonCImpl.catalogPreferencesRepository(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 54: // mx.com.caldalor.ui.component.selector.SelectorComponentViewModel 
          // Categories repository first, then the academic-level catalog repository; no
          // dispatcher.
          return (T) new SelectorComponentViewModel(singletonCImpl.categoriesRepositoryImpl(), singletonCImpl.catalogAcademicLevelRepository());

          case 55: // mx.com.caldalor.similars.viewmodel.SimilarJobAdsViewModel 
          // The dispatcher is the first argument here, ahead of the repository, unlike most cases.
          return (T) new SimilarJobAdsViewModel(DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher(), singletonCImpl.favoriteJobsRepository());

          case 56: // mx.com.caldalor.resume20.skills.viewmodel.SkillAddViewModel 
          // SuggestionSkillsRepository is built on the NetworkClient only.
          return (T) new SkillAddViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.suggestionSkillsRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 57: // mx.com.caldalor.jobapplying.controller.SkillRequirementsViewModel 
          // Only LocalData and the IO dispatcher.
          return (T) new SkillRequirementsViewModel(singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 58: // mx.com.caldalor.resume.socialmedia.SocialMediaViewModel 
          return (T) new SocialMediaViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 59: // mx.com.caldalor.splash.SplashViewModel 
          // Gets two dispatchers: the unconfined one as the fourth argument and the IO one as the
          // last, so their positions must keep matching the constructor.
          return (T) new SplashViewModel(singletonCImpl.sessionRepositoryImp(), singletonCImpl.favoriteJobsRepository(), singletonCImpl.jobAppliesRepository(), DispatchersModule_ProvidesUnconfinedDispatcherFactory.providesUnconfinedDispatcher(), singletonCImpl.savedSearchRepositoryImpl(), singletonCImpl.accountActionRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 60: // mx.com.caldalor.start.StartViewModel 
          // Only a categories repository and the IO dispatcher.
          return (T) new StartViewModel(singletonCImpl.categoriesRepositoryImpl(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 61: // mx.com.caldalor.kratos.success.SuccessViewModel 
          // Same Kratos repository and token preferences pair as VerificationViewModel, without a
          // Context.
          return (T) new SuccessViewModel(singletonCImpl.kratosSessionRepository(), singletonCImpl.tokenPreferencesRepositoryProvider2.get(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 62: // mx.com.caldalor.suggestions.SuggestionsViewModel 
          // SuggestionsRepositoryImpl wraps LocalData and the NetworkClient.
          return (T) new SuggestionsViewModel(singletonCImpl.suggestionsRepositoryImpl(), singletonCImpl.favoriteJobsRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 63: // mx.com.caldalor.survey.SurveyViewModel 
          return (T) new SurveyViewModel(singletonCImpl.surveyRepositoryIml());

          case 64: // mx.com.caldalor.account.termsconditions.TermsViewModel 
          // TermsRepositoryImpl is built on the NetworkClient only.
          return (T) new TermsViewModel(singletonCImpl.termsRepositoryImpl(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 65: // mx.com.caldalor.kratos.verification.VerificationViewModel 
          return (T) new VerificationViewModel(singletonCImpl.kratosSessionRepository(), singletonCImpl.tokenPreferencesRepositoryProvider2.get(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 66: // mx.com.caldalor.resume.socialmedia.WebViewModel 
          // Same three arguments as SalaryViewModel and SocialMediaViewModel.
          return (T) new WebViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 67: // mx.com.caldalor.wizard.WizardViewModel 
          // The wizard-package WizardViewModel takes only a saved-search repository.
          return (T) new WizardViewModel(singletonCImpl.savedSearchRepositoryImpl());

          case 68: // mx.com.caldalor.wizard.viewmodel.WizardViewModel 
          // The wizard.viewmodel class, written fully qualified because the unqualified name is
          // the wizard-package class of case 67.
          return (T) new mx.com.caldalor.wizard.viewmodel.WizardViewModel(singletonCImpl.resumeUpdaterRepository(), singletonCImpl.provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 69: // mx.com.caldalor.chat.ChatViewModel 
          // The Context comes first; ChatsRepositoryImpl is created new from LocalData and the
          // NetworkClient.
          return (T) new ChatViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.chatsRepositoryImpl(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());

          // Reached only for an id outside 0 to 69; the AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the retained component, made by SingletonCImpl.retainedComponentBuilder(); the
   * SavedStateHandleHolder is its only input.
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until savedStateHandleHolder(...) is called; build() requires it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws in checkNotNull before it is stored.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws when the holder was never set; otherwise a new retained component is built on each
      // call.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Retained-scope component that sits between the singleton and each activity component; it
   * caches one ActivityRetainedLifecycle and hands out activity builders.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference passed to ActivityCBuilder and the SwitchingProvider so children point at
     * this component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Set once in initialize() and read by getActivityRetainedLifecycle().
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Sets the lifecycle provider before the component is returned, so
      // getActivityRetainedLifecycle() never sees a null field.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck so each retained component returns the same lifecycle object
      // however often getActivityRetainedLifecycle() is called; separate retained components each
      // get their own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call, carrying this retained component so every activity built from it
      // shares the same retained parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0 below; later calls return the cached
      // object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Smaller switch with only id 0; it is a separate class from the view model and singleton
     * switches, so its ids are unrelated to theirs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Delegates to the library factory's static method, which needs no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is valid; anything else throws an AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for service components, made by SingletonCImpl.serviceComponentBuilder(); the Service
   * is its only input.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until service(...) is called; build() checks it.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws in checkNotNull before it is stored.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws when service(...) was skipped; otherwise a new ServiceCImpl is built.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service-level component with no bindings of its own; it links back to the singleton only.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * serviceParam is not assigned to a field; only the singleton link is kept.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component holding the context module and 23 provider fields set in initialize(). Scoped
   * objects sit behind DoubleCheck or SingleCheck and are created once, while the private
   * repository methods below build a new repository on every call.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Source of both the Context and the Application handed to the factories; set once from the
     * builder's checked module.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference given to every SwitchingProvider so their get() can read the cached fields
     * below.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Read by many repositories and view models; DoubleCheck makes them all share one LocalData.
     */
    private Provider<LocalData> provideLocalDataProvider;

    /**
     * Read by case 1 for the network client and by every RetrofitBuilder that the RetrofitFactory
     * of case 17 creates.
     */
    private Provider<OkHttpModule.OkHttpClientFactory> okHttpClientFactoryProvider;

    /**
     * One NetworkClient shared by every network-backed repository built from this component.
     */
    private Provider<NetworkClient> provideNetworkClientProvider;

    /**
     * One DataStore shared by the four preference repositories of ids 3, 6, 11 and 18 and by
     * catalogPreferencesRepository().
     */
    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<FavoritesPreferencesRepository> favoritesPreferencesRepositoryProvider;

    private Provider<FavoritesPreferences> favoritesPreferencesRepositoryProvider2;

    /**
     * Cached CookieManager, read only by DeleteViewModel's case.
     */
    private Provider<CookieManager> provideCookieManagerProvider;

    /**
     * Same two-field pattern as the favorites pair: this field is unscoped, and consumers read
     * only the DoubleCheck-wrapped second field typed TokenPreferences.
     */
    private Provider<TokenPreferencesRepository> tokenPreferencesRepositoryProvider;

    private Provider<TokenPreferences> tokenPreferencesRepositoryProvider2;

    /**
     * One Gson shared by the catalog preferences repository and the view models that take Gson.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Read by the CategoriesDao (id 8) and SubCategoriesDao (id 10) cases, so both DAOs come from
     * one database instance.
     */
    private Provider<CategoriesDatabase> provideCategoriesDatabaseProvider;

    private Provider<CategoriesDao> provideCategoriesDaoProvider;

    private Provider<SubCategoriesDao> provideSubCategoriesDaoProvider;

    /**
     * Unscoped provider; categoriesRepositoryImpl() reads only the cached CatalogPreferences field
     * below.
     */
    private Provider<CatalogPreferencesRepository> catalogPreferencesRepositoryProvider;

    private Provider<CatalogPreferences> catalogPreferencesRepositoryProvider2;

    /**
     * Read by the FacetsDao (id 12) and RecentSearchDao (id 14) cases, so both DAOs share one
     * database.
     */
    private Provider<OccDatabase> provideOccDatabaseProvider;

    /**
     * Cached FacetsDao used by the facets, job search and recent search repositories and by
     * SearchResultViewModel.
     */
    private Provider<FacetsDao> provideFacetsDaoProvider;

    private Provider<RecentSearchDao> provideRecentSearchDaoProvider;

    /**
     * Read only by the KratosService case (id 16).
     */
    private Provider<OkHttpModule.RetrofitFactory> retrofitFactoryProvider;

    private Provider<KratosService> provideKratosServiceProvider;

    /**
     * Read by kratosSessionRepository(); its first get() builds KratosService and the
     * RetrofitFactory through ids 16 and 17.
     */
    private Provider<KratosClient> provideKratosClientProvider;

    /**
     * Unscoped; jobAppliesRepository() reads only the cached AppliesPreferences field below.
     */
    private Provider<AppliesPreferencesRepository> appliesPreferencesRepositoryProvider;

    private Provider<AppliesPreferences> appliesPreferencesRepositoryProvider2;

    /**
     * The builder calls this only after checking the module, so applicationContextModule is never
     * null here.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Must run before any repository method or provider get(), since all of them read fields
      // that initialize() sets.
      initialize(applicationContextModuleParam);

    }

    /**
     * A new repository on each call; only its LocalData, AppliesPreferences and NetworkClient
     * arguments are shared singletons.
     */
    private JobAppliesRepository jobAppliesRepository() {
      return new JobAppliesRepository(provideLocalDataProvider.get(), appliesPreferencesRepositoryProvider2.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Called by many view model cases; each call makes a separate FavoriteJobsRepository, and what
     * two of them have in common here is the LocalData, FavoritesPreferences and NetworkClient
     * singletons.
     */
    private FavoriteJobsRepository favoriteJobsRepository() {
      return new FavoriteJobsRepository(provideLocalDataProvider.get(), favoritesPreferencesRepositoryProvider2.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Used only by ChatViewModel's case; built from LocalData, the NetworkClient and a dispatcher.
     */
    private ChatsRepositoryImpl chatsRepositoryImpl() {
      return new ChatsRepositoryImpl(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private JobAdFraudulentRepository jobAdFraudulentRepository() {
      return new JobAdFraudulentRepository(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Built from LocalData and a dispatcher only, with no network client; SplashViewModel is its
     * sole caller.
     */
    private SessionRepositoryImp sessionRepositoryImp() {
      return new SessionRepositoryImp(provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Needs only the NetworkClient and a dispatcher; no local data.
     */
    private SuggestionEducationRepository suggestionEducationRepository() {
      return new SuggestionEducationRepository(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * New per call; shared by nothing beyond its LocalData and NetworkClient arguments.
     */
    private SavedSearchRepositoryImpl savedSearchRepositoryImpl() {
      return new SavedSearchRepositoryImpl(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * One of the most widely requested repositories; each request still gets a new object.
     */
    private AccountActionRepository accountActionRepository() {
      return new AccountActionRepository(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private MyFileRepository myFileRepository() {
      return new MyFileRepository(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private NotificationsRepositoryImpl notificationsRepositoryImpl() {
      return new NotificationsRepositoryImpl(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Takes LocalData and a dispatcher but no NetworkClient.
     */
    private ApolloResumeDataRepository apolloResumeDataRepository() {
      return new ApolloResumeDataRepository(provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Requested by many view model cases; a view model gets its own instance on each creation.
     */
    private ResumeUpdaterRepository resumeUpdaterRepository() {
      return new ResumeUpdaterRepository(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private ResumeVisitsRepositoryImpl resumeVisitsRepositoryImpl() {
      return new ResumeVisitsRepositoryImpl(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private AffinityRepositoryImpl affinityRepositoryImpl() {
      return new AffinityRepositoryImpl(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Besides LocalData and the NetworkClient, it takes the cached FacetsDao from the shared
     * OccDatabase.
     */
    private JobSearchRepository jobSearchRepository() {
      return new JobSearchRepository(provideLocalDataProvider.get(), provideFacetsDaoProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private SuggestionRolesRepository suggestionRolesRepository() {
      return new SuggestionRolesRepository(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * No network client: both arguments are DAOs from the same OccDatabase, so recent searches and
     * facets are read from one database.
     */
    private RecentSearchRepositoryImpl recentSearchRepositoryImpl() {
      return new RecentSearchRepositoryImpl(provideRecentSearchDaoProvider.get(), provideFacetsDaoProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Six arguments: both category DAOs from the cached CategoriesDatabase, the cached
     * CatalogPreferences, the NetworkClient, the application Context and a dispatcher.
     */
    private CategoriesRepositoryImpl categoriesRepositoryImpl() {
      return new CategoriesRepositoryImpl(provideCategoriesDaoProvider.get(), provideSubCategoriesDaoProvider.get(), catalogPreferencesRepositoryProvider2.get(), provideNetworkClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private ContactInfoRepositoryImpl contactInfoRepositoryImpl() {
      return new ContactInfoRepositoryImpl(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private SurveyRepositoryIml surveyRepositoryIml() {
      return new SurveyRepositoryIml(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private GPTRoleRepositoryImp gPTRoleRepositoryImp() {
      return new GPTRoleRepositoryImp(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private SuggestionSkillsRepository suggestionSkillsRepository() {
      return new SuggestionSkillsRepository(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private SuggestionKeywordRepository suggestionKeywordRepository() {
      return new SuggestionKeywordRepository(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Needs only the application Context and a dispatcher; no network or local data.
     */
    private CatalogAcademicLevelRepository catalogAcademicLevelRepository() {
      return new CatalogAcademicLevelRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Built from the cached FacetsDao and a dispatcher.
     */
    private FacetsRepositoryImpl facetsRepositoryImpl() {
      return new FacetsRepositoryImpl(provideFacetsDaoProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private JobAdDetailRepositoryImp jobAdDetailRepositoryImp() {
      return new JobAdDetailRepositoryImp(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Same arguments as SwitchingProvider case 11 but returns a new object on each call;
     * SearchResultViewModel's case is its only caller.
     */
    private CatalogPreferencesRepository catalogPreferencesRepository() {
      return new CatalogPreferencesRepository(provideDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideGsonProvider.get());
    }

    private CompanyJobAdsRepositoryImp companyJobAdsRepositoryImp() {
      return new CompanyJobAdsRepositoryImp(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * The NetworkClient comes before LocalData in this constructor, the reverse of most
     * repositories here.
     */
    private SuggestionLocationRepository suggestionLocationRepository() {
      return new SuggestionLocationRepository(provideNetworkClientProvider.get(), provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private ExtendedInfoRepositoryImpl extendedInfoRepositoryImpl() {
      return new ExtendedInfoRepositoryImpl(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private TermsRepositoryImpl termsRepositoryImpl() {
      return new TermsRepositoryImpl(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private MailValidationRepository mailValidationRepository() {
      return new MailValidationRepository(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private SuggestionsRepositoryImpl suggestionsRepositoryImpl() {
      return new SuggestionsRepositoryImpl(provideLocalDataProvider.get(), provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Also takes the NetworkClient before LocalData.
     */
    private ApplyRepositoryImp applyRepositoryImp() {
      return new ApplyRepositoryImp(provideNetworkClientProvider.get(), provideLocalDataProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    private SuggestionExpertiseRepository suggestionExpertiseRepository() {
      return new SuggestionExpertiseRepository(provideNetworkClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Takes both the general NetworkClient and the KratosClient; the first get() of the latter
     * builds ids 15, 16 and 17 in turn.
     */
    private KratosSessionRepository kratosSessionRepository() {
      return new KratosSessionRepository(provideLocalDataProvider.get(), tokenPreferencesRepositoryProvider2.get(), provideNetworkClientProvider.get(), provideKratosClientProvider.get(), DispatchersModule_ProvidesIODispatcherFactory.providesIODispatcher());
    }

    /**
     * Only creates provider wrappers; no LocalData, database, client or preference object exists
     * until the first get() on its field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck keeps the first LocalData it builds and returns that same object to every
      // later caller on any thread.
      this.provideLocalDataProvider = DoubleCheck.provider(new SwitchingProvider<LocalData>(singletonCImpl, 0));
      // Assigned before provideNetworkClientProvider because case 1 reads this field. The two
      // factory bindings, ids 2 and 17, are wrapped with SingleCheck, while the other fields here
      // use DoubleCheck.
      this.okHttpClientFactoryProvider = SingleCheck.provider(new SwitchingProvider<OkHttpModule.OkHttpClientFactory>(singletonCImpl, 2));
      this.provideNetworkClientProvider = DoubleCheck.provider(new SwitchingProvider<NetworkClient>(singletonCImpl, 1));
      // Cached so that all four preference repositories and catalogPreferencesRepository() write
      // through one DataStore.
      this.provideDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 4));
      // Two fields for one binding. The first builds the concrete FavoritesPreferencesRepository;
      // consumers such as favoriteJobsRepository() read only the second, which is typed as
      // FavoritesPreferences. The raw cast on the next line is needed because
      // Provider<FavoritesPreferencesRepository> does not convert to Provider<FavoritesPreferences>
      // under invariant generics.
      this.favoritesPreferencesRepositoryProvider = new SwitchingProvider<FavoritesPreferencesRepository>(singletonCImpl, 3);
      this.favoritesPreferencesRepositoryProvider2 = DoubleCheck.provider((Provider) favoritesPreferencesRepositoryProvider);
      // Cached so DeleteViewModel instances all receive the same CookieManager object.
      this.provideCookieManagerProvider = DoubleCheck.provider(new SwitchingProvider<CookieManager>(singletonCImpl, 5));
      // Unscoped; only the wrapped field on the next line is read by consumers.
      this.tokenPreferencesRepositoryProvider = new SwitchingProvider<TokenPreferencesRepository>(singletonCImpl, 6);
      this.tokenPreferencesRepositoryProvider2 = DoubleCheck.provider((Provider) tokenPreferencesRepositoryProvider);
      // One cached Gson for the whole component.
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 7));
      // Database id 9 is assigned next to DAO ids 8 and 10, which read it when first asked for.
      this.provideCategoriesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<CategoriesDatabase>(singletonCImpl, 9));
      this.provideCategoriesDaoProvider = DoubleCheck.provider(new SwitchingProvider<CategoriesDao>(singletonCImpl, 8));
      this.provideSubCategoriesDaoProvider = DoubleCheck.provider(new SwitchingProvider<SubCategoriesDao>(singletonCImpl, 10));
      // Unscoped; consumers read the DoubleCheck-wrapped CatalogPreferences field instead.
      this.catalogPreferencesRepositoryProvider = new SwitchingProvider<CatalogPreferencesRepository>(singletonCImpl, 11);
      this.catalogPreferencesRepositoryProvider2 = DoubleCheck.provider((Provider) catalogPreferencesRepositoryProvider);
      // Database id 13 sits beside DAO ids 12 and 14, which read it on first get().
      this.provideOccDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<OccDatabase>(singletonCImpl, 13));
      this.provideFacetsDaoProvider = DoubleCheck.provider(new SwitchingProvider<FacetsDao>(singletonCImpl, 12));
      this.provideRecentSearchDaoProvider = DoubleCheck.provider(new SwitchingProvider<RecentSearchDao>(singletonCImpl, 14));
      this.retrofitFactoryProvider = SingleCheck.provider(new SwitchingProvider<OkHttpModule.RetrofitFactory>(singletonCImpl, 17));
      // Id 16 reads the RetrofitFactory field assigned on the line above.
      this.provideKratosServiceProvider = DoubleCheck.provider(new SwitchingProvider<KratosService>(singletonCImpl, 16));
      // Id 15 reads the KratosService field assigned on the line above.
      this.provideKratosClientProvider = DoubleCheck.provider(new SwitchingProvider<KratosClient>(singletonCImpl, 15));
      // Unscoped; only the wrapped AppliesPreferences field below is read by
      // jobAppliesRepository().
      this.appliesPreferencesRepositoryProvider = new SwitchingProvider<AppliesPreferencesRepository>(singletonCImpl, 18);
      this.appliesPreferencesRepositoryProvider2 = DoubleCheck.provider((Provider) appliesPreferencesRepositoryProvider);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set, so no value is bound and the library falls back to its default for the fragment
      // context behaviour.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call; each retained component it produces is separate and caches its own
      // lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call, carrying only the singleton link.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Empty body: the application object receives no field injection from this component.
     */
    @Override
    public void injectApp(App app) {
    }

    /**
     * Singleton-level switch with ids 0 to 18, unrelated to the ids of the view model switch. It
     * caches nothing itself; caching comes from the DoubleCheck or SingleCheck wrapper around each
     * instance in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Valid range is 0 to 18; other values throw in the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Cases read dependencies through the cached fields of singletonCImpl, so one request can
        // build a chain: id 15 needs 16, which needs 17, whose RetrofitBuilder later reads the
        // client factory of id 2.
        switch (id) {
          case 0: // mx.com.caldalor.core.database.candidate.LocalData 
          // Built from the application Context on the first LocalData request; DoubleCheck keeps
          // it afterwards.
          return (T) LocalDataModule_ProvideLocalDataFactory.provideLocalData(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // mx.com.caldalor.core.network.okhttp.NetworkClient 
          // Reads the cached client factory, creating it through id 2 if needed, and passes it to
          // the module's factory method.
          return (T) OkHttpModule_ProvideNetworkClientFactory.provideNetworkClient(singletonCImpl.okHttpClientFactoryProvider.get());

          case 2: // mx.com.caldalor.core.network.di.OkHttpModule.OkHttpClientFactory 
          // The factory object is cached by SingleCheck, but each create(isDebug) returns a new
          // OkHttpClientBuilder for the flag given.
          return (T) new OkHttpModule.OkHttpClientFactory() {
              @Override
              public OkHttpModule.OkHttpClientBuilder create(boolean isDebug) {
                return new OkHttpModule.OkHttpClientBuilder(isDebug);
              }
            };

          case 3: // mx.com.caldalor.core.database.preferences.FavoritesPreferencesRepository 
          // Takes the cached DataStore; the resulting repository is cached by the Provider2
          // wrapper.
          return (T) new FavoritesPreferencesRepository(singletonCImpl.provideDataStoreProvider.get());

          case 4: // preferences data store
          // Built from the application Context; cached by DoubleCheck, so every preference
          // repository writes to one store.
          return (T) PreferencesModule_Companion_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // android.webkit.CookieManager 
          // The module's factory method takes no arguments; the result is cached by DoubleCheck.
          return (T) DeleteDI_ProvideCookieManagerFactory.provideCookieManager();

          case 6: // mx.com.caldalor.core.database.preferences.TokenPreferencesRepository 
          // Same cached DataStore as the favorites repository of id 3.
          return (T) new TokenPreferencesRepository(singletonCImpl.provideDataStoreProvider.get());

          case 7: // com.google.gson.Gson 
          // Made by the module's Gson factory on first request and then cached.
          return (T) OkHttpModule_ProvideGsonFactory.provideGson();

          case 8: // mx.com.caldalor.core.database.dao.CategoriesDao 
          // Reads the cached CategoriesDatabase, so this DAO and the SubCategoriesDao of id 10 use
          // one database.
          return (T) CategoriesDIModule_ProvideCategoriesDaoFactory.provideCategoriesDao(singletonCImpl.provideCategoriesDatabaseProvider.get());

          case 9: // mx.com.caldalor.core.database.categories.CategoriesDatabase 
          // Built once through DoubleCheck; both category DAO cases read this same database
          // instance.
          return (T) CategoriesDIModule_ProvideCategoriesDatabaseFactory.provideCategoriesDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 10: // mx.com.caldalor.core.database.dao.SubCategoriesDao 
          // Also reads the cached CategoriesDatabase of id 9.
          return (T) CategoriesDIModule_ProvideSubCategoriesDaoFactory.provideSubCategoriesDao(singletonCImpl.provideCategoriesDatabaseProvider.get());

          case 11: // mx.com.caldalor.core.database.preferences.CatalogPreferencesRepository 
          // Same arguments as SingletonCImpl.catalogPreferencesRepository(); the difference is
          // that this result is cached by the Provider2 wrapper.
          return (T) new CatalogPreferencesRepository(singletonCImpl.provideDataStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 12: // mx.com.caldalor.core.database.dao.FacetsDao 
          // Reads the cached OccDatabase of id 13.
          return (T) EntityDIModule_ProvideFacetsDaoFactory.provideFacetsDao(singletonCImpl.provideOccDatabaseProvider.get());

          case 13: // mx.com.caldalor.core.database.OccDatabase 
          // The database providers take the Application from the context module, while the other
          // cases here take its Context.
          return (T) EntityDIModule_ProvideOccDatabaseFactory.provideOccDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 14: // mx.com.caldalor.core.database.dao.RecentSearchDao 
          // Reads the cached OccDatabase of id 13, the same instance the FacetsDao uses.
          return (T) EntityDIModule_ProvideRecentSearchDaoFactory.provideRecentSearchDao(singletonCImpl.provideOccDatabaseProvider.get());

          case 15: // mx.com.caldalor.core.network.kratos.KratosClient 
          // Reads the cached KratosService, creating it through id 16 on first use.
          return (T) OkHttpModule_ProvideKratosClientFactory.provideKratosClient(singletonCImpl.provideKratosServiceProvider.get());

          case 16: // mx.com.caldalor.core.network.kratos.KratosService 
          // Reads the RetrofitFactory of id 17, which SingleCheck caches after its first creation.
          return (T) OkHttpModule_ProvideKratosServiceFactory.provideKratosService(singletonCImpl.retrofitFactoryProvider.get());

          case 17: // mx.com.caldalor.core.network.di.OkHttpModule.RetrofitFactory 
          // Each create(baseUrl) pairs the given base URL with the cached OkHttpClientFactory, so
          // every RetrofitBuilder made from this factory shares one client factory.
          return (T) new OkHttpModule.RetrofitFactory() {
              @Override
              public OkHttpModule.RetrofitBuilder create(String baseUrl) {
                return new OkHttpModule.RetrofitBuilder(baseUrl, singletonCImpl.okHttpClientFactoryProvider.get());
              }
            };

          case 18: // mx.com.caldalor.core.database.preferences.AppliesPreferencesRepository 
          // Same cached DataStore as the other three preference repositories.
          return (T) new AppliesPreferencesRepository(singletonCImpl.provideDataStoreProvider.get());

          // Reached only for an id outside 0 to 18; the AssertionError carries the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
