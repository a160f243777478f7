/*
 * Groups two Hilt module holders for LanguageViewModel: KeyModule answers a constant true flag,
 * and BindsModule exposes the view model under the plain ViewModel type.
 */
package mx.com.caldalor.resume.language;

import androidx.lifecycle.ViewModel;

public final class LanguageViewModel_HiltModules {
  /**
   * Private so the outer class only serves as a namespace for its nested types.
   */
  private LanguageViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(LanguageViewModel vm);
  }
}
