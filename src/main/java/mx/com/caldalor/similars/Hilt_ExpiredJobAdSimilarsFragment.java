/*
 * Base class that lets Hilt inject ExpiredJobAdSimilarsFragment. On attach it wraps the host
 * context, builds a FragmentComponentManager on first request, and asks the generated component to
 * inject the fragment. The same wrapper is returned from getContext and backs the layout inflater,
 * so views and lookups resolve against the fragment's component. ViewModels come from Hilt's
 * default factory, which wraps the one Fragment would otherwise use. Setup runs once per instance:
 * the wrapper on first attach, the manager on first request, and injection guarded by a flag.
 */
package mx.com.caldalor.similars;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ExpiredJobAdSimilarsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first attach and then reused; it is the context this fragment reports from
   * getContext.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so that, under the double-checked locking in getComponentManager, other threads see a
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Keeps inject from running twice when both onAttach overloads fire or a subclass calls it
   * again.
   */
  private boolean injected = false;

  Hilt_ExpiredJobAdSimilarsFragment() {
  }

  Hilt_ExpiredJobAdSimilarsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A later attach must come from the same activity the existing wrapper was made for, because
    // the wrapper and the injected objects are tied to that first activity. A retained fragment
    // reattached to a new activity fails here.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Only the first call builds the wrapper and reads the fix flag; later attaches keep both.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the unsynchronised check avoids taking the lock once the manager
    // exists, and the second check stops two threads from each creating one.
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
    // While detached, super.getContext() is null, and this returns null instead of the stale
    // wrapper. If the fix is disabled, the wrapper from the earlier attach is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses a context wrapper bound to this fragment, so views inflated through
    // it can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one passed in, for ViewModels Hilt does not build.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * This is called in onAttach, but can be called directly by any classes that extend this class
   * to support injection of that fragment class.
   */
  protected void inject() {
    // The flag is set before the injector runs, so a repeated call skips injection even if the
    // first call is still in progress.
    if (!injected) {
      injected = true;
      ((ExpiredJobAdSimilarsFragment_GeneratedInjector) generatedComponent()).injectExpiredJobAdSimilarsFragment(UnsafeCasts.<ExpiredJobAdSimilarsFragment>unsafeCast(this));
    }
  }
}
