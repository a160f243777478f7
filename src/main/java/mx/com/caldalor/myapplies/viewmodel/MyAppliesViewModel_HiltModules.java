package mx.com.caldalor.myapplies.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MyAppliesViewModel_HiltModules {
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyAppliesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name. Keep it matching if the class is
      // renamed or moved.
      return "mx.com.caldalor.myapplies.viewmodel.MyAppliesViewModel";
    }
  }

  private MyAppliesViewModel_HiltModules() {
  }
}
