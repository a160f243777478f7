/*
 * Builds DeleteViewModel objects for Dagger. The constructor, or create, stores providers for a
 * CookieManager and a TokenPreferences. Each get call reads one value from each provider and
 * passes them to newInstance, which calls the view model constructor.
 */
package mx.com.caldalor.account.delete;

import android.webkit.CookieManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import mx.com.caldalor.core.database.preferences.TokenPreferences;

public final class DeleteViewModel_Factory implements Factory<DeleteViewModel> {
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<TokenPreferences> tokenPreferencesProvider;

  public DeleteViewModel_Factory(Provider<CookieManager> cookieManagerProvider,
      Provider<TokenPreferences> tokenPreferencesProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.tokenPreferencesProvider = tokenPreferencesProvider;
  }

  @Override
  public DeleteViewModel get() {
    // Both providers are queried on every call, so each view model receives whatever instances
    // their scopes supply, and nothing is cached in this factory.
    return newInstance(cookieManagerProvider.get(), tokenPreferencesProvider.get());
  }

  public static DeleteViewModel_Factory create(Provider<CookieManager> cookieManagerProvider,
      Provider<TokenPreferences> tokenPreferencesProvider) {
    return new DeleteViewModel_Factory(cookieManagerProvider, tokenPreferencesProvider);
  }

  public static DeleteViewModel newInstance(CookieManager cookieManager,
      TokenPreferences tokenPreferences) {
    return new DeleteViewModel(cookieManager, tokenPreferences);
  }
}
