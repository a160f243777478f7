/*
 * Gives ApplyFlowActivity, which extends CustomRoundBottomSheet and uses fragment callbacks, a
 * lazily built FragmentComponentManager and one-time injection. Each onAttach overload first wraps
 * the host context as the component context and then calls inject(). getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, and the default ViewModel factory is wrapped by
 * DefaultViewModelFactories.
 */
package mx.com.caldalor.jobapplying.controller;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mx.com.caldalor.helper.CustomRoundBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ApplyFlowActivity extends CustomRoundBottomSheet implements GeneratedComponentManagerHolder {
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean injected = false;

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * This is double-checked locking. The volatile field lets the unlocked first check see a fully
   * built manager. The lock ensures that racing threads create only one manager.
   */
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach must resolve to the same activity as the existing wrapper. If a retained
    // instance is attached to a different activity, this check fails. On the first attach the
    // wrapper is null, so the check passes.
    Preconditions.checkState(wrapper==null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper is built once, and later attaches reuse it. That is why onAttach(Activity)
    // compares the new activity against this first wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, this returns null, as a detached fragment would.
    // With the fix disabled, it returns the stored wrapper even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ApplyFlowActivity_GeneratedInjector) generatedComponent()).injectApplyFlowActivity(((ApplyFlowActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
