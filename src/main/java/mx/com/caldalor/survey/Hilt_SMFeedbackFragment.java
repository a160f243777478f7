/*
 * Base fragment that injects its dependencies on attach and hands out a context that wraps the
 * host context for this fragment. Both onAttach overloads build the wrapper the first time and
 * then call inject. inject sets a flag and passes this fragment to the injector taken from the
 * lazily created component manager. The layout inflater is cloned into a wrapper as well, and
 * getContext returns the cached wrapper. The Activity overload also requires that a later attach
 * brings the same activity.
 */
package mx.com.caldalor.survey;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SMFeedbackFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built once from the host context and reused afterwards; getContext returns it.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the host context when the wrapper is built. When true, getContext still returns the
   * wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_SMFeedbackFragment() {}

  Hilt_SMFeedbackFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // The outer check skips the lock once the manager is set. The inner check keeps two racing
    // threads from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager}. Override to customize.
   *
   * <p>This method should not be called directly. {@link #getComponentManager()} will call it and
   * cache its result.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;

    // If a wrapper already exists but wraps a different activity, the state check fails instead of
    // keeping a wrapper around the old activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    // Builds the wrapper only on the first attach; later attaches reuse the existing one.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater see a context wrapped for this fragment, not
    // the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void initializeComponentContext() {
    // Once set, the wrapper is never rebuilt, so a later attach keeps the first one.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, return null unless the get-context fix has been disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Builds the wrapper here if getContext is called before onAttach reaches
    // initializeComponentContext, for example from inside super.onAttach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so a second attach does not inject again. The casts assume
    // the component implements SMFeedbackFragment_GeneratedInjector and that this object is an
    // SMFeedbackFragment.
    if (!injected) {
      injected = true;
      ((SMFeedbackFragment_GeneratedInjector) generatedComponent())
          .injectSMFeedbackFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
