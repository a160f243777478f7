/*
 * Runs Hilt member injection for SalaryDetailActivity once, when the activity first gets a
 * context. A listener added in the constructor calls inject(), which takes the component from the
 * activity's component manager and injects through SalaryDetailActivity_GeneratedInjector.
 */
package mx.com.caldalor.resume20.salary;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import mx.com.caldalor.helper.BaseActivity;

public abstract class Hilt_SalaryDetailActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_SalaryDetailActivity() {
        _initHiltInternal();
    }


    private void _initHiltInternal(){
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag makes repeated inject() calls return without injecting twice.
        if (!injected) {
            injected = true;
            ((SalaryDetailActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectSalaryDetailActivity(UnsafeCasts.<SalaryDetailActivity>unsafeCast(this));
        }
    }
}
