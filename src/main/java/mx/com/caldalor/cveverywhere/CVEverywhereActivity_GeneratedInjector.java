/*
 * Declares the single method that injects dependencies into a CVEverywhereActivity.
 */
package mx.com.caldalor.cveverywhere;

public interface CVEverywhereActivity_GeneratedInjector {
  void injectCVEverywhereActivity(CVEverywhereActivity activity);
}
