package mx.com.caldalor.savedsearch;

import androidx.lifecycle.ViewModel;

/**
 * Groups the key and binding modules for SavedSearchViewModel; it has no instances.
 */
public final class SavedSearchViewModel_HiltModules {
  private SavedSearchViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's full class name and must change if the class is renamed or
     * moved.
     */
    public static String provide() {
      return "mx.com.caldalor.savedsearch.SavedSearchViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SavedSearchViewModel vm);
  }
}
