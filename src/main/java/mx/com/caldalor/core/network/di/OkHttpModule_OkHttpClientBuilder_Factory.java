package mx.com.caldalor.core.network.di;

/**
 * Assisted factory of OkHttpClientBuilder: isRedirect comes from the caller on each get.
 */
public final class OkHttpModule_OkHttpClientBuilder_Factory {
  public OkHttpModule_OkHttpClientBuilder_Factory() {
  }

  public OkHttpModule.OkHttpClientBuilder get(boolean isRedirect) {
    return newInstance(isRedirect);
  }

  public static OkHttpModule_OkHttpClientBuilder_Factory create() {
    return new OkHttpModule_OkHttpClientBuilder_Factory();
  }

  public static OkHttpModule.OkHttpClientBuilder newInstance(boolean isRedirect) {
    return new OkHttpModule.OkHttpClientBuilder(isRedirect);
  }
}
