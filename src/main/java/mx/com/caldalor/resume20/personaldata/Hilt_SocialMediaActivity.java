/*
 * Base class for SocialMediaActivity that injects its dependencies once, when the activity's
 * context first becomes available. The constructor registers a context listener, and that listener
 * calls inject(). The injected flag makes later calls do nothing. inject() casts the instance to
 * reach its component and passes it to SocialMediaActivity_GeneratedInjector.
 */
package mx.com.caldalor.resume20.personaldata;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import mx.com.caldalor.helper.BaseActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class Hilt_SocialMediaActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_SocialMediaActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting so a repeated call cannot inject the same instance
            // twice.
            injected = true;
            ((SocialMediaActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectSocialMediaActivity(((SocialMediaActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
