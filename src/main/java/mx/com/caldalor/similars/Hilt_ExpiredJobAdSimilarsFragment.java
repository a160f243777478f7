package mx.com.caldalor.similars;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import contextfix.GetContextFix;

import managers.ComponentManager;

import components.Checks;
import components.ComponentManagerOwner;
import components.GeneratedComponentProvider;
import components.UnsafeCasts;

import viewmodelfactory.HiltViewModelFactory;

/**
 * Attaching wraps the host context so injection, inflated views and view models resolve through
 * this fragment's component.
 */
public abstract class Hilt_ExpiredJobAdSimilarsFragment extends Fragment implements GeneratedComponentProvider {
  private ContextWrapper componentContext;

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_ExpiredJobAdSimilarsFragment() {
  }

  Hilt_ExpiredJobAdSimilarsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public ComponentManagerOwner componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment reattached to a different activity fails here, because the wrapper still
    // belongs to the first one.
    Checks.checkState(componentContext == null || ComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper and the flag are set only once. Later attaches keep the first wrapper.
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = GetContextFix.isDisabled(super.getContext());
    }
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  /**
   * Double-checked locking. The volatile field makes the manager visible to other threads once it
   * is published, and it is created at most once.
   */
  public final ComponentManager getComponentManager() {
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, so null is returned instead of the old wrapper,
    // unless the fix is disabled for this context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes views inflated for this fragment see the component context.
    return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * This is called in onAttach, but can be called directly by any classes that extend this class
   * to support injection of that fragment class.
   */
  protected void inject() {
    // The flag is set before injecting, so both onAttach overloads and direct calls inject at most
    // once, even if injection throws.
    if (!injected) {
      injected = true;
      ((ExpiredJobAdSimilarsFragment_GeneratedInjector) generatedComponent()).injectExpiredJobAdSimilarsFragment(UnsafeCasts.<ExpiredJobAdSimilarsFragment>unsafeCast(this));
    }
  }
}
