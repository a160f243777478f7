/*
 * Callback that reports a selected job ad with its list position and image id.
 */
package mx.com.caldalor.myapplications.view;

import mx.com.caldalor.core.model.jobad.JobAd;

public interface MyApplicationsActionsCallBack {
    void onJobItemSelected(JobAd jobAd, int position, int imageId);
}
