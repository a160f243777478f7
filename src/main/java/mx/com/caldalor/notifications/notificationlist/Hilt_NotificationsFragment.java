package mx.com.caldalor.notifications.notificationlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import q7.a_2;

import u7.f_2;

import x7.b_2;
import x7.c_2;
import x7.d_2;
import x7.e_2;

public abstract class Hilt_NotificationsFragment extends Fragment implements
    c_2 {
  private ContextWrapper componentContext;

  private volatile f_2 componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_NotificationsFragment() {
  }

  Hilt_NotificationsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public b_2 componentManager() {
    return fragmentComponentManager();
  }

  /**
   * Double-checked locking: the volatile field and the lock ensure only one component manager is
   * created under concurrent calls.
   */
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

  /**
   * Creates the component manager.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  /**
   * Only the first call wraps the context; later calls keep the first wrapped context and flag.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While the fragment is detached, null is returned unless disableGetContextFix was set during
    // an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return t7.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    // An existing component context must belong to the activity being attached.
    ContextWrapper wrappedActivity = componentContext;
    // The condition holds when nothing is wrapped yet, or when f_2.d of the wrapped context is
    // this same activity.
    d_2.c(
        wrappedActivity == null
            || f_2.d(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so views inflate with the context from f_2.c instead of the plain
    // one.
    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
  }

  protected void inject() {
    // Both onAttach overloads call inject; the flag keeps injection to once per fragment instance.
    if (injected) {
      return;
    }
    injected = true;
    ((NotificationsFragment_GeneratedInjector) generatedComponent()).injectNotificationsFragment((NotificationsFragment) e_2.a(this));
  }
}
