/*
 * Gives ResumeFragment a lazily built FragmentComponentManager and injects its members on first
 * attach. Both onAttach overloads wrap the host context once, store it in componentContext, then
 * call inject(), which is guarded so it runs a single time. getContext and the layout inflater
 * both hand out wrapped contexts, so context lookups from this fragment go through the fragment
 * component. The default ViewModel factory is routed through DefaultViewModelFactories.
 */
package mx.com.caldalor.resume20.resumeui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ResumeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and then reused, so getContext returns this wrapper instead of the
   * raw host context.
   */
  private ContextWrapper componentContext;

  // Lazily created component manager
  private volatile FragmentComponentManager componentManager;

  // Used to ensure synchronization on the component manager's creation.
  private final Object componentManagerLock = new Object();

  /**
   * Read only when componentContext is first created. When true, getContext keeps returning the
   * wrapper even after the host context has become null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_ResumeFragment() {
  }

  @Override
  public GeneratedComponentManager<?> componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /** @return The lazily created {@link FragmentComponentManager}. */
  public final FragmentComponentManager fragmentComponentManager() {
    // Fast path
    if (componentManager == null) {
      // This is double-checked locking. The volatile field lets the outer check skip the lock, and
      // the inner check stops two threads that both saw null from building two managers.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  Hilt_ResumeFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A repeated attach is accepted only for the same activity. A different activity fails the
    // check, because componentContext and the injected flag would still belong to the first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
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
    return fragmentComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // After detach, super.getContext() is null and this returns null, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Both onAttach overloads call this, so the flag keeps a second call from injecting twice.
    if (!injected) {
      injected = true;
      ((ResumeFragment_GeneratedInjector) generatedComponent()).injectResumeFragment(UnsafeCasts.<ResumeFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater get a context wrapped by createContextWrapper
    // instead of the plain inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
