/*
 * Receives a Resume through onResumeResult, or a ModelResult through onError.
 */
package mx.com.caldalor.wizard.view;

import mx.com.caldalor.helper.modelresult.ModelResult;
import mx.com.caldalor.resume20.Resume;

public interface WizardView {

  void onResumeResult(Resume resume);

  void onError(ModelResult modelResult);
}
