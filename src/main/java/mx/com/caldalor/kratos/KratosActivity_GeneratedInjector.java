package mx.com.caldalor.kratos;

/**
 * generatedComponent() must implement this type, or the cast in inject() throws
 * ClassCastException.
 */
public interface KratosActivity_GeneratedInjector {
  /**
   * Injects the dependencies for the given {@link mx.com.caldalor.kratos.KratosActivity}.
   */
  void injectKratosActivity(KratosActivity kratosActivity);
}
