/*
 * Scans barcodes from the camera preview and opens the job ad detail screen for codes that parse
 * to a positive number. onCreate builds a BarcodeDetector and a CameraSource that feeds it. The
 * preview surface callback then drives the camera: it calls startReader when the surface is
 * created and stopReader when it is destroyed. startReader requests camera permission, installs a
 * fresh detection processor and starts the camera only if permission is held; the permission
 * launcher calls startReader again after a grant. mHandler is shared between the surface callback
 * and the processor to post alerts, and onDestroy releases the camera and the detector.
 */
package mx.com.caldalor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import mx.com.caldalor.component.AlertOcc;
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo;
import mx.com.caldalor.core.network.utils.Print;
import mx.com.caldalor.helper.Utils;
import mx.com.caldalor.jobad.JobAdDetailActivity;

public class QrCodeReaderActivity extends Hilt_QrCodeReaderActivity {

    private SurfaceView mCameraPreview;
    private CameraSource mCameraSource;
    /**
     * Created in surfaceCreated and cleared in surfaceDestroyed, so it is non-null only while the
     * preview surface exists.
     */
    private Handler mHandler;
    private BarcodeDetector detector;
    /**
     * Same object as this, set in onCreate; used inside anonymous classes and lambdas, where this
     * would refer to the inner object.
     */
    private Activity mActivity;

    private QrCodeReaderViewModel viewModel;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started. A grant restarts the reader with the camera source already
     * built in onCreate; a denial closes the screen.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startReader(mCameraSource);
                } else {
                    finish();
                }
            });

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_qrocc);
        // The view model is only used by onResume to send the screen event.
        viewModel = new ViewModelProvider(this).get(QrCodeReaderViewModel.class);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            String t = "";
            if (getTitle() != null) t = getTitle().toString();
            Utils.setSupportCustomBar(this, toolbar, true, false, true, t);
        }
        // The Up button in onOptionsItemSelected also goes through this dispatcher, so both back
        // paths simply finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });
        mActivity = QrCodeReaderActivity.this;
        detector = new BarcodeDetector.Builder(getApplicationContext()).setBarcodeFormats(272)
                        .build();
        // If the detector is not operational, an alert is shown whose Accept button finishes the
        // activity, but the setup below still runs.
        checkBarcodeDetector (detector);
        mCameraPreview = findViewById(R.id.cameraPrev);
        // The camera source sends preview frames to the detector. It is only built here and is
        // started later by startReader.
        mCameraSource = new CameraSource.Builder(mActivity,
                detector).setAutoFocusEnabled(true).setRequestedPreviewSize(720, 1022)
                        .build();
        // Starting the camera waits for surfaceCreated because CameraSource.start needs a
        // SurfaceHolder whose surface is ready.
        mCameraPreview.getHolder().addCallback(getSurfaceCallback());

    }

    private void checkBarcodeDetector (final BarcodeDetector detector) {
        if (!detector.isOperational()) {
            AlertOcc alert = new AlertOcc(this, "", getString(R.string.qr_codenotsupported), AlertOcc.Buttons.ACCEPT_ONLY);
            alert.setPositiveButton((dialog, which) -> {
                dialog.dismiss();
                finish();
            });
            alert.create().show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is released before the detector it feeds. The null checks cover a partially
        // finished onCreate.
        if (mCameraSource != null) {
            mCameraSource.release();
        }
        if (detector != null) {
            detector.release();
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes the Up arrow through the dispatcher, so the callback registered in onCreate
            // handles it.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.sendGTMScreen(this);
    }

    /**
     * Asks only on M and later. On older versions nothing is requested here, and
     * startReader starts the camera only if permission is already held.
     */
    private void askCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // When permission is already held, only a log line is written; startReader then
                // starts the camera itself.
                Print.Companion.i(getLocalClassName(),"Camera permission granted");
            } else {
                // The result arrives in requestPermissionLauncher, which calls startReader again
                // on a grant.
                requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        }
    }

    private Detector.Processor<Barcode> getDetectorProcessor() {
        return new Detector.Processor<Barcode>() {
            // Gate against handling several frames for one scan: it closes as soon as detections
            // arrive. It reopens only when a frame holds no barcode or the invalid-code alert is
            // dismissed. Each new processor starts with it open.
            boolean readerAvailable = true;//Aqui se bloque

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                if (!readerAvailable) return;
                readerAvailable = false;
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();

                // An empty frame reopens the gate at once. Otherwise only the first detected
                // barcode is used.
                if (barcodes.size() > 0 ) {
                    final String code = barcodes.valueAt(0).displayValue;
                    // The code passes only if Utils.strToInt yields a positive number for it, e.g.
                    // a parsed 4521 passes and a parsed 0 does not.
                    if (Utils.strToInt(code) > 0) {
                        Intent intent =
                                new Intent(mActivity, JobAdDetailActivity.class);
                        // The raw code string, not the parsed integer, goes into JobAdExtraInfo,
                        // which reaches JobAdDetailActivity under the "data" extra.
                        JobAdExtraInfo extraInfo = new JobAdExtraInfo(code,
                                "qr", "qr","m",
                                false, false);
                        intent.putExtra("data", extraInfo);
                        startActivity(intent);
                        Print.Companion.d("QR Reader", "___receiveDetections: valid code.\n ");
                    } else {
                        // Detections arrive off the main thread, so the alert is posted through
                        // mHandler. Copying it to a local first means a surface destroyed in
                        // between skips the alert instead of posting to null.
                        final Handler handler = mHandler;
                        if (handler != null) handler.post(() -> {
                            String msg = mActivity.getString(R.string.qr_invalid_code);
                            AlertOcc alert = new AlertOcc(mActivity, "", msg, AlertOcc.Buttons.ACCEPT_ONLY);
                            alert.setPositiveButton((dialog, which) -> {
                                dialog.dismiss();
                                // Dismissing the alert reopens the gate so that scanning resumes.
                                readerAvailable = true;
                            });
                            alert.create().show();
                        });
                        Print.Companion.d("QR Reader", "___receiveDetections: invalid code.\n ");
                    }
                } else readerAvailable = true;
            }

            @Override
            public void release() {
            }
        };
    }

    private SurfaceHolder.Callback getSurfaceCallback() {
        return new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Created on the main thread in this callback, so alerts posted from the processor
                // run on the main thread.
                mHandler = new Handler();
                startReader(mCameraSource);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Clearing the handler makes the processor drop any later invalid-code alert.
                mHandler = null;
                stopReader();
            }
        };
    }

    /**
     * Called from surfaceCreated and from the permission result. Each call replaces the detector's
     * processor, which reopens the scan gate.
     */
    public void startReader (final CameraSource cameraSource) {
        askCameraPermission();

        try {
            detector.setProcessor(getDetectorProcessor());

            // When permission is not yet held, starting is skipped without error; a later grant
            // calls this method again.
            if (cameraSource != null && (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
                cameraSource.start(mCameraPreview.getHolder());
            }

        } catch (Exception error) {
            // Any failure while starting, such as an IOException from CameraSource.start, shows an
            // alert whose button finishes the activity.
            Print.Companion.d(getClass().getSimpleName(), "___startReader:\n   " + error.getMessage());
            AlertOcc alert = new AlertOcc(this, "", getString(R.string.qr_errornotstratingreader), AlertOcc.Buttons.ACCEPT_ONLY);
            alert.setPositiveButton((dialog, which) -> mActivity.finish());
            alert.create().show();
        }
    }

    public void stopReader (){
        // Only stops the camera, leaving it built so surfaceCreated can start it again; it is
        // released only in onDestroy.
        if (mCameraSource != null) mCameraSource.stop();
    }

}
