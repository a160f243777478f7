/*
 * Factory for the KeyModule marker of SearchComponentViewModel. It always yields true by
 * delegating to KeyModule.provide.
 */
package mx.com.caldalor.ui.component.search;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance; the class holds no state, so a single copy serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchComponentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchComponentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
