/*
 * Declares the injection call that Hilt_ExtendedInfoActivity makes once on an
 * ExtendedInfoActivity.
 */
package mx.com.caldalor.manpower;

public interface ExtendedInfoActivity_GeneratedInjector {
  void injectExtendedInfoActivity(ExtendedInfoActivity extendedInfoActivity);
}
