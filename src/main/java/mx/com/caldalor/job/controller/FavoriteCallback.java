package mx.com.caldalor.job.controller;

import mx.com.caldalor.component.AlertOcc;

/**
 * Told how a favorite request of {@link ApplyController} ended: the ad added or removed, whether
 * it is a favorite, or the service's error code ("JAF" already a favorite, "TKE" or "403-1" an
 * expired session …) and its message.
 */
public interface FavoriteCallback {

    void onAdded(String jobId);

    void onRemoved(String jobId);

    void onError(String code, String protocolMessage);

    void onFinished();

    void onAlert(AlertOcc dialog);

    void onStatusLoaded(String jobId, boolean added);
}
