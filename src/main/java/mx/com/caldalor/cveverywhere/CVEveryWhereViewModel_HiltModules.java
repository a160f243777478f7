package mx.com.caldalor.cveverywhere;

import androidx.lifecycle.ViewModel;

public final class CVEveryWhereViewModel_HiltModules {
  private CVEveryWhereViewModel_HiltModules() {}

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Must stay equal to CVEveryWhereViewModel's fully qualified name; renaming or moving the
     * class needs this string changed too.
     */
    public static String provide() {
      return "mx.com.caldalor.cveverywhere.CVEveryWhereViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(CVEveryWhereViewModel vm);
  }
}
