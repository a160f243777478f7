package mx.com.caldalor.cveverywhere;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import u7.f_2;

import x7.b_2;
import x7.c_2;
import x7.d_2;
import x7.e_2;

public abstract class Hilt_CVEverywhereFragment extends Fragment implements c_2 {
  private ContextWrapper componentContext;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  public b_2 componentManager() {
    return fragmentComponentManager();
  }

  public final f_2 fragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  Hilt_CVEverywhereFragment() {
  }

  Hilt_CVEverywhereFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a cloned inflater rather than the activity's own.
    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment may reattach only to the same activity. Attaching to a different one fails here,
    // because the wrapped context is built once.
    d_2.c(
        componentContext == null
            || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads can run for one attach. The null check and the injected flag make
    // the repeat harmless.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = q7.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, matching Fragment, unless disableGetContextFix is set. In that
    // case the cached wrapper is returned even after detach.
    return (super.getContext() == null && !disableGetContextFix) ? null : getContextInternal();
  }

  private Context getContextInternal() {
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CVEverywhereFragment_GeneratedInjector) this.generatedComponent()).injectCVEverywhereFragment((CVEverywhereFragment) e_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return t7.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
