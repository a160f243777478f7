/*
 * Declares the injection call that Hilt_ApplyRecordsActivity makes once on an
 * ApplyRecordsActivity.
 */
package mx.com.caldalor.myapplies;

public interface ApplyRecordsActivity_GeneratedInjector {
  void injectApplyRecordsActivity(ApplyRecordsActivity applyRecordsActivity);
}
