/*
 * Abstract activity base that injects the members of a MessageDetailPostApplyActivity once the
 * activity has a context. The constructor only registers a listener. When the context becomes
 * available, the listener calls inject. inject casts this activity to
 * GeneratedComponentManagerHolder, takes its component and passes the activity to the injector
 * interface's method.
 */
package mx.com.caldalor.notifications.detailpostapply;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import mx.com.caldalor.helper.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessageDetailPostApplyActivity extends BaseActivity {
    /**
     * Set on the first inject call, after which later calls return early, so injection runs at
     * most once per instance.
     */
    private boolean injected = false;

    Hilt_MessageDetailPostApplyActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Defers injection until the activity's context exists, rather than doing it inside the
        // constructor.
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
        injected = true;
        ((MessageDetailPostApplyActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMessageDetailPostApplyActivity((MessageDetailPostApplyActivity) UnsafeCasts.unsafeCast(this));
    }
}
