/*
 * Lets the generated component inject members into a StudyDetailActivity.
 */
package mx.com.caldalor.resume20.education.view;

public interface StudyDetailActivity_GeneratedInjector {
  void injectStudyDetailActivity(StudyDetailActivity studyDetailActivity);
}
