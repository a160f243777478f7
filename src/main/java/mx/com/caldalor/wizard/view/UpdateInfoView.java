/*
 * Receives either a resulting Resume or, on error, a ModelResult.
 */
package mx.com.caldalor.wizard.view;

import mx.com.caldalor.helper.modelresult.ModelResult;
import mx.com.caldalor.resume20.Resume;

public interface UpdateInfoView {

  void onResult(Resume resume);

  void onError(ModelResult modelResult);
}
