/*
 * Adds Hilt injection to WizardsActivity on top of BaseActivity. The constructor registers a
 * context-available listener that calls inject. inject runs once and asks this activity, cast to
 * GeneratedComponentManagerHolder, for its component, so the class chain must implement that
 * interface or the cast throws.
 */
package mx.com.caldalor.wizard;

import android.content.Context;

import mx.com.caldalor.helper.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Has no component manager of its own. It takes the component from UnsafeCasts.unsafeCast(this) instead.
 */
public abstract class Hilt_WizardsActivity extends BaseActivity {
    /**
     * Keeps repeated context-available callbacks from injecting twice.
     */
    private boolean injected = false;

    Hilt_WizardsActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (injected) {
            return;
        }
        // Set before injecting; a thrown injection is not retried.
        injected = true;
        ((WizardsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWizardsActivity((WizardsActivity) UnsafeCasts.unsafeCast(this));
    }
}
