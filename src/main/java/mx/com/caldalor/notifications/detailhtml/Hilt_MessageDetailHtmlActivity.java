package mx.com.caldalor.notifications.detailhtml;

import android.content.Context;

import mx.com.caldalor.helper.BaseActivity;

/**
 * Injects MessageDetailHtmlActivity once its context is available. The activity must implement
 * x7.c_2, or the cast in inject fails.
 */
public abstract class Hilt_MessageDetailHtmlActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_MessageDetailHtmlActivity() {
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

  @Override
  protected void inject() {
    // This flag turns repeated context callbacks into no-ops.
    if (!injected) {
      injected = true;
      ((MessageDetailHtmlActivity_GeneratedInjector) ((x7.c_2) x7.e_2.a(this)).generatedComponent()).injectMessageDetailHtmlActivity((MessageDetailHtmlActivity) x7.e_2.a(this));
    }
  }
}
