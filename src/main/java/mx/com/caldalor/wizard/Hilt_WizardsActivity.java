package mx.com.caldalor.wizard;

import android.content.Context;

import mx.com.caldalor.helper.BaseActivity;

/**
 * Has no component manager of its own. It takes the component from x7.e_2.a(this) instead.
 */
public abstract class Hilt_WizardsActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_WizardsActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Overrides BaseActivity's inject. The flag ensures the body runs only once per instance.
     */
    @Override
    protected void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((WizardsActivity_GeneratedInjector) ((x7.c_2) x7.e_2.a(this)).generatedComponent()).injectWizardsActivity((WizardsActivity) x7.e_2.a(this));
    }
}
