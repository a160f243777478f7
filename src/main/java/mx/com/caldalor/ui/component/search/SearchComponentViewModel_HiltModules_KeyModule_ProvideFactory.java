package mx.com.caldalor.ui.component.search;

import internal.Factory;
import internal.Preconditions;

/**
 * Stateless, so create always returns the single INSTANCE. provide rejects a null key coming from
 * KeyModule.provide before handing it on.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchComponentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
