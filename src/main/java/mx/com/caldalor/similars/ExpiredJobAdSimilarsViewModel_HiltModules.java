package mx.com.caldalor.similars;

import androidx.lifecycle.ViewModel;

public final class ExpiredJobAdSimilarsViewModel_HiltModules {
  private ExpiredJobAdSimilarsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ExpiredJobAdSimilarsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name. Renaming or moving the class does
     * not change this literal.
     */
    public static String provide() {
      return "mx.com.caldalor.similars.ExpiredJobAdSimilarsViewModel";
    }
  }
}
