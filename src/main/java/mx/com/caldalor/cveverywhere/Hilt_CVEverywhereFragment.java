/*
 * Base fragment that wires CVEverywhereFragment into Hilt. Attaching creates a context wrapper
 * once via initializeComponentContext and then calls inject, which fills the subclass's fields
 * through CVEverywhereFragment_GeneratedInjector at most once. That wrapper is what getContext
 * returns and what the layout inflater is cloned with, so views and lookups see the fragment's
 * component, while the component manager itself is created lazily under a lock.
 */
package mx.com.caldalor.cveverywhere;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CVEverywhereFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  public final FragmentComponentManager fragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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
    // Cloning the inflater with a wrapped context lets views inflated by this fragment reach the
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper is never reset, so attaching again to a different activity fails this check
    // instead of keeping a stale context.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If both overloads run for the same attach, the null check and the injected flag make the
    // second pass a no-op.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once along with the wrapper, so the flag stays fixed for this fragment's lifetime.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null, so this returns null unless the fix is
    // disabled, in which case the stored wrapper is still returned.
    return (super.getContext() == null && !disableGetContextFix) ? null : getContextInternal();
  }

  private Context getContextInternal() {
    initializeComponentContext();
    return componentContext;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CVEverywhereFragment_GeneratedInjector) this.generatedComponent()).injectCVEverywhereFragment((CVEverywhereFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
