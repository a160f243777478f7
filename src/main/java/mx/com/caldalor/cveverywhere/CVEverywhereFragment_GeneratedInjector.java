/*
 * Declares the single method that injects dependencies into a CVEverywhereFragment.
 */
package mx.com.caldalor.cveverywhere;

public interface CVEverywhereFragment_GeneratedInjector {
  void injectCVEverywhereFragment(CVEverywhereFragment fragment);
}
