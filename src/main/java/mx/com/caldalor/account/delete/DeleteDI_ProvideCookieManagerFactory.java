/*
 * Supplies the platform CookieManager taken from the DeleteDI object, and create returns one
 * shared factory instance.
 */
package mx.com.caldalor.account.delete;

import android.webkit.CookieManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteDI_ProvideCookieManagerFactory implements Factory<CookieManager> {
  @Override
  public CookieManager get() {
    return provideCookieManager();
  }

  public static DeleteDI_ProvideCookieManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieManager provideCookieManager() {
    // checkNotNullFromProvides throws if the module returns null, so callers of get never receive
    // a null CookieManager.
    return Preconditions.checkNotNullFromProvides(DeleteDI.INSTANCE.provideCookieManager());
  }

  private static final class InstanceHolder {
    static final DeleteDI_ProvideCookieManagerFactory INSTANCE = new DeleteDI_ProvideCookieManagerFactory();
  }
}
