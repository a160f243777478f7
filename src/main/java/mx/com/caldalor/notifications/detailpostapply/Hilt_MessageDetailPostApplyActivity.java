package mx.com.caldalor.notifications.detailpostapply;

import android.content.Context;

import d.b_2;

import mx.com.caldalor.helper.BaseActivity;

import x7.c_2;
import x7.e_2;

/**
 * Subclasses get their fields filled by inject, which runs once the activity's context becomes
 * available.
 */
public abstract class Hilt_MessageDetailPostApplyActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_MessageDetailPostApplyActivity() {
        _initHiltInternal();
    }

    /**
     * Registered in the constructor, so the listener is in place before any context is available.
     */
    private void _initHiltInternal() {
        addOnContextAvailableListener(new b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Guards against a second injection if inject is also called directly.
        if (injected) {
            return;
        }
        injected = true;
        ((MessageDetailPostApplyActivity_GeneratedInjector) ((c_2) e_2.a(this)).generatedComponent()).injectMessageDetailPostApplyActivity((MessageDetailPostApplyActivity) e_2.a(this));
    }
}
