// Stand-in for UXCam's verification listener type (session-recording SDK, not served by any registry).
package com.uxcam;

/** Told whether a recording session was verified; the stand-in never verifies one. */
public interface OnVerificationListener {

    void onVerificationSuccess();

    void onVerificationFailed(String message);
}
