/*
 * Receives a Resume through onResult and a bare notification through next.
 */
package mx.com.caldalor.wizard.view;

import mx.com.caldalor.resume20.Resume;

public interface WizardCallback {

  void onResult(Resume resume);

  void next();
}
