package mx.com.caldalor.ui.component.search;

import androidx.lifecycle.ViewModel;

public final class SearchComponentViewModel_HiltModules {
  private SearchComponentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name. It must follow the class through
      // any rename or package move.
      return "mx.com.caldalor.ui.component.search.SearchComponentViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SearchComponentViewModel vm);
  }
}
