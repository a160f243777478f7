/*
 * Runs Hilt member injection for MyAppliesActivity once, when the activity first gets a context.
 * The constructor registers a listener that calls inject(), which takes the activity's component
 * from its component manager and passes the activity to MyAppliesActivity_GeneratedInjector.
 */
package mx.com.caldalor.myapplies;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import mx.com.caldalor.helper.BaseActivity;

public abstract class Hilt_MyAppliesActivity extends BaseActivity {
    /**
     * Set before injecting, so later context callbacks or direct inject() calls do nothing.
     */
    private boolean injected = false;

    Hilt_MyAppliesActivity() {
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
        if (!injected) {
            injected = true;
            ((MyAppliesActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectMyAppliesActivity(UnsafeCasts.<MyAppliesActivity>unsafeCast(this));
        }
    }
}
