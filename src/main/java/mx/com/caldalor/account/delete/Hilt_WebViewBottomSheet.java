/*
 * Base bottom sheet that sets up Hilt injection for WebViewBottomSheet. On attach it wraps the
 * host context and then injects members once through the fragment component, which
 * componentManager creates lazily under a lock. Both getContext and the layout inflater go through
 * that wrapped context, and view model creation is routed through Hilt's fragment factory.
 */
package mx.com.caldalor.account.delete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Generated base class that injects {@link WebViewBottomSheet} when it is attached.
 *
 * @see FragmentComponentManager
 */
public abstract class Hilt_WebViewBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private final Object componentManagerLock = new Object();

    /**
     * The field is volatile so that the double-checked locking in componentManager publishes a
     * fully built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * This flag guards inject so that members are injected only once, even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    Hilt_WebViewBottomSheet() {
    }

    Hilt_WebViewBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets views inflated by this sheet reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {

        // The unlocked check skips the lock once the manager is set. The second check, made under
        // the lock, stops two threads from both creating a manager.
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
    public Context getContext() {
        // Stay null while detached unless the get-context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is wrapped first and then members are injected. The injected flag makes the
        // call from the other onAttach overload do nothing.
        initializeComponentContext();
        inject();
    }

    // `onAttach(Activity)` is deprecated in the platform, but is still called; inject() runs only once.
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This fails if a wrapper was already built for a different activity, for example when a
        // retained sheet is re-attached to a new one, because the cached wrapper would still point
        // at the old activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(
                componentContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private ContextWrapper componentContext;
    private boolean disableGetContextFix;

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag. Later calls, including
        // those from getContext, reuse both.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
                    /*fragment=*/ this);

            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so any later onAttach skips injection.
            injected = true;
            ((WebViewBottomSheet_GeneratedInjector) this.generatedComponent())
                    .injectWebViewBottomSheet(UnsafeCasts.<WebViewBottomSheet>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
