/*
 * Hooks CandidateInfoFragment into Hilt. Either onAttach overload wraps the host context once,
 * then inject() casts the lazily built component to CandidateInfoFragment_GeneratedInjector and
 * passes this fragment in for member injection. getContext(), onGetLayoutInflater() and
 * getDefaultViewModelProviderFactory() then expose that wrapper and Hilt's factories, so lookups
 * and view models reach the fragment's component.
 */
package mx.com.caldalor.wizard.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CandidateInfoFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager built under componentManagerLock is seen fully constructed by
   * threads that skip the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Set before injecting, so whichever onAttach overload runs first injects and any later call,
   * from the other overload or a re-attach, does nothing.
   */
  private boolean injected = false;

  Hilt_CandidateInfoFragment() {
    super();
  }

  Hilt_CandidateInfoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects an attach to a different activity, since the cached wrapper was built on the first
    // context and would be reused. A null wrapper means first attach and passes.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Built only once; later attaches reuse it. The fix flag is read from the same base context,
      // so getContext() uses the value fixed at first attach.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(/* fragment= */ this);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Returns the wrapped component context, or null while detached unless the context fix is needed.
  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper so views inflated for this fragment can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // generatedComponent() builds the component on first use via getComponentManager(); the cast
      // relies on it implementing this injector interface.
      CandidateInfoFragment_GeneratedInjector  _injector = (CandidateInfoFragment_GeneratedInjector) this.generatedComponent();
      CandidateInfoFragment _castedComponent = (CandidateInfoFragment) UnsafeCasts.unsafeCast(this);
      _injector.injectCandidateInfoFragment(_castedComponent);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(/* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }
}
