package mx.com.caldalor.resume.salary;

import androidx.lifecycle.ViewModel;

public final class SalaryViewModel_HiltModules {
  private SalaryViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is SalaryViewModel's fully qualified name. It must be updated if that class is
      // renamed or moved.
      return "mx.com.caldalor.resume.salary.SalaryViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SalaryViewModel vm);
  }
}
