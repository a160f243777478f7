/*
 * Shows a QR code for the resume id beside a printable form with the candidate's name, resume
 * title and photo, and lets the user print or share both as a one-page PDF. onCreate fills the
 * form, builds the QR bitmap and asks the photo presenter for the picture, which arrives later in
 * onResultReady. The print button and the share menu item both run PdfTask. Its onPreExecute
 * snapshots the form into formBitmap on the UI thread, then doInBackground writes the PDF from
 * formBitmap and qrBitmap through saveQrPdf, and onPostExecute hands the file to the print service
 * or a share chooser. The PDF path is fixed, so each run replaces the previous file.
 */
package mx.com.caldalor.resume20.shareOptions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import mx.com.caldalor.logging.ErrorLogger;
import mx.com.caldalor.QrCodeReaderActivity;
import mx.com.caldalor.R;
import mx.com.caldalor.component.TextViewOcc;
import printing.PdfPrintAdapter;

import util.Utils;

public class QRCodeDisplayActivity extends AppCompatActivity implements photocontract.PhotoView {
    private String candidateName = null;
    private photocontract.PhotoPresenter presenter = null;
    private ImageView candidatePhoto;
    /**
     * Action codes given to PdfTask; onPostExecute compares against them to choose between
     * printing and sharing the written file.
     */
    private final int printAction = 1, shareAction = 2;
    private Activity activity;
    private View printableForm;
    /**
     * Set by loadQrCode and read by saveQrPdf on the worker thread; stays null when the resume id
     * is not positive, and the PDF then has no QR code.
     */
    private Bitmap qrBitmap;
    /**
     * Snapshot of printableForm, taken in PdfTask.onPreExecute just before saveQrPdf reads it in
     * the background.
     */
    private Bitmap formBitmap;
    private ImageView qrCodeImage;
    private ProgressDialog progressDialog;

    /**
     * Writes one letter-size page holding the form snapshot and the QR code to filePath. Returns
     * the createNewFile result when writing succeeds, and false after logging any IOException;
     * runs on the PdfTask worker thread.
     */
    private boolean saveQrPdf(final String filePath) {
        Bitmap bitmap;
        FileOutputStream fileOutputStream = null;
        boolean created;
        try {
            bitmap = formBitmap;
            final File file = new File(filePath);
            // Removing an earlier PDF first lets createNewFile report true for a path that was
            // already used.
            if (file.exists()) {
                file.delete();
            }
            // Letter-size page in points
            final PdfWriter pdfDocument = new PdfWriter(612, 792);
            if (bitmap != null) {
                // The form snapshot is placed at (23, 512) with a 260 by 260 size; a null snapshot
                // is simply left out.
                pdfDocument.drawScaledImage(23, 512, 260,
                              260, bitmap);
            }
            if (qrBitmap != null) {
                // Scaled to 220 by 220 without filtering, so module edges stay hard instead of
                // being blended.
                bitmap = Bitmap.createScaledBitmap(qrBitmap, 220, 220, false);
                // x is 459 - 110 = 349, which centres the code on 459, three quarters of the
                // 612-point width; y is 792 - 220 - 15 = 557, leaving a 15-point gap at that edge.
                pdfDocument.drawImage(459 - bitmap.getWidth() / 2,
                              792 - bitmap.getHeight() - 15, bitmap);
            }
            created = file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            // ISO-8859-1 turns each char from 0 to 255 into one byte of the same value, so the
            // rendered document string is written byte for byte.
            fileOutputStream.write(pdfDocument.render().getBytes("ISO-8859-1"));
        } catch (final IOException e) {
            ErrorLogger.INSTANCE.logError("QRCodeDisplayActivity", e.getMessage(), e.getCause());
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (final IOException e) {
                    ErrorLogger.INSTANCE.logError("QRCodeDisplay", e.getMessage(), e.getCause());
                }
            }
        }
        return created;
    }

    /**
     * Encodes content at a requested 280 by 280 and copies the bit matrix into an RGB_565 bitmap,
     * black for set modules and white elsewhere; returns null after logging if ZXing cannot
     * encode.
     */
    private Bitmap createQrBitmap(final String content) {
        final int size = 280;
        final Map<EncodeHintType, ErrorCorrectionLevel> hints = new HashMap<>();
        // Level H is the highest QR error correction level, letting the code still scan with
        // roughly 30% of it damaged.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        final QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            final BitMatrix bitMatrix = qrCodeWriter.encode(content,
                                                              BarcodeFormat.QR_CODE, size, size, hints);
            final int width = bitMatrix.getWidth();
            final int height = bitMatrix.getHeight();
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (final WriterException e) {
            ErrorLogger.INSTANCE.logError("QRCodeDisplayActivity", e.getMessage(), e.getCause());
        }
        return null;
    }

    /**
     * The id is encoded as its decimal text, so 42 becomes "42"; a null bitmap from createQrBitmap
     * just leaves the image view empty.
     */
    private void loadQrCode(final int resumeId) {
        try {
            qrBitmap = createQrBitmap(resumeId + "");
            qrCodeImage.setImageBitmap(qrBitmap);
        } catch (final Exception ex) {
            ErrorLogger.INSTANCE.logError("QRCodeDisplayActivity", ex.getMessage(), ex.getCause());
        }
    }

    /**
     * Renders the view through its drawing cache to get a bitmap of what is currently laid out;
     * the bitmap is made before the cache is switched off again.
     */
    private Bitmap captureView(final View view) {
        view.setDrawingCacheEnabled(true);
        final Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private void onPrintClick(final View view) {
        printPdf();
    }

    private void onOpenScannerClick(final View view) {
        openQrScanner();
    }

    private void openQrScanner() {
        startActivity(new Intent(this, QrCodeReaderActivity.class));
    }

    /**
     * Path in the app-specific external Downloads folder, used both for writing in saveQrPdf and
     * for the FileProvider lookup in onPostExecute.
     */
    private String getPdfPath() {
        return this.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/occqr.pdf";
    }

    /**
     * Printing and sharing both go through PdfTask with the same file; only the action code
     * differs.
     */
    private void printPdf() {
        new PdfTask(this, "occqr.pdf", printAction).execute(getPdfPath());
    }

    private void sharePdf() {
        new PdfTask(this, "occqr.pdf", shareAction).execute(getPdfPath());
    }

    /**
     * Shows a progress dialog that onResultReady dismisses once the presenter reports back.
     */
    public void startLoad(final String profileImage) {
        progressDialog = Utils.showProgressDialog(this, R.string.pd_procesando);
        presenter.loadPhoto(profileImage);
    }

    @Override
    public void onResultReady(final photodata.PhotoResult src) {
        Utils.dismissProgressDialog(progressDialog);
        if (!src.getCode().equals("GNE")) {
            final photodata.ImageLoader homeUtil = new photodata.ImageLoader();
            homeUtil.loadImage(activity, candidatePhoto, src.getImage(), false);
        }
    }

    /**
     * Order matters here: printableForm must be inflated before its labels and photo view are
     * looked up, and presenter must exist before startLoad calls loadPhoto.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_display);
        analytics.ScreenTracker.INSTANCE.trackScreen(this, "resume_qr", true);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Utils.setupActionBar(this, actionBar, true, false, true, getTitle() == null ? "" : getTitle().toString());
        }
        activity = this;
        final TextView candidateNameLabel = (TextViewOcc) findViewById(R.id.lbl_name);
        qrCodeImage = findViewById(R.id.imgv_qrCode);
        final RelativeLayout printableFormContainer = findViewById(R.id.panel_printableForm);
        final Button printButton = findViewById(R.id.btn_print);
        final View.OnClickListener local = this::onPrintClick;
        printButton.setOnClickListener(local);
        final Button scannerButton = findViewById(R.id.btnOpenScanner);
        scannerButton.setOnClickListener(this::onOpenScannerClick);
        // With a non-null root, View.inflate attaches the layout and returns that root, so
        // printableForm is the container itself and later lookups search inside it.
        printableForm = View.inflate(this, R.layout.form_printable_qrcode, printableFormContainer);
        final String resumeTitle = getIntent().getStringExtra("resumetitle"), profileImage = getIntent().getStringExtra("profileImg");
        candidateName = session.SessionPrefs.getUserName(activity);
        final TextView printableCandidateNameLabel = (TextViewOcc) printableForm.findViewById(R.id.formCandidateName),
                      printableResumeTitleLabel = (TextViewOcc) printableForm.findViewById(R.id.formResumeTitle);
        printableCandidateNameLabel.setText(candidateName);
        printableResumeTitleLabel.setText(resumeTitle);
        candidatePhoto = printableForm.findViewById(R.id.formCandidatePictue);
        // A missing extra gives -1; only a positive id puts the name on screen and builds the QR
        // code.
        final int resumeId = getIntent().getIntExtra("resumeid", -1);
        if (resumeId > 0) {
            candidateNameLabel.setText(candidateName);
            loadQrCode(resumeId);
        }
        presenter = new photopresenter.PhotoPresenterImpl(this);
        startLoad(profileImage);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_social_share, menu);
        // The menu's first item is hidden and disabled, leaving the MenuShare item as the way to
        // share.
        menu.getItem(0).setEnabled(false);
        menu.getItem(0).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.MenuShare) {
            sharePdf();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    private class PdfTask extends AsyncTask<String, Integer, Boolean> {
        private final String fileName;
        private final Context context;
        private final int action;
        private final ProgressDialog progressDialog;

        PdfTask(final Context context, final String fileName, final int action) {
            this.context = context;
            this.action = action;
            this.fileName = fileName;
            // The progress dialog is shown when the task is constructed, before execute is called.
            progressDialog = Utils.showProgressDialog(context, R.string.pd_procesando);
        }

        @Override
        protected Boolean doInBackground(final String... strings) {
            return saveQrPdf(strings[0]);
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            Utils.dismissProgressDialog(progressDialog);
            // On a failed write the dialog is closed and nothing else happens.
            if (!result) {
                return;
            }
            final File pdfFile = new File(getPdfPath());
            // The file is exposed through a content URI from the app's FileProvider authority
            // rather than a raw file path.
            final Uri fileUri = FileProvider.getUriForFile(context, "mx.com.caldalor.provider", pdfFile);
            if (action == printAction) {
                try {
                    final PrintManager manager = (PrintManager) context.getSystemService(PRINT_SERVICE);
                    final String jobName = context.getString(R.string.app_name) + " Document";
                    // PdfPrintAdapter receives only the file name, not the full path.
                    final PdfPrintAdapter printingAdapter = new PdfPrintAdapter(context, fileName);
                    manager.print(jobName, printingAdapter, null);
                } catch (final Exception ex) {
                    ErrorLogger.INSTANCE.logError("QRCodeDisplayActivity", ex.getMessage(), ex.getCause());
                }
            } else if (action == shareAction) {
                try {
                    final String subject = candidateName + " " + context.getString(R.string.text_qrcode_share_subject_suffix);
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.putExtra(Intent.EXTRA_EMAIL, "");
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.text_qrcode_share_body));
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    // The chooser lets the user pick the receiving app; the PDF itself travels as
                    // EXTRA_STREAM.
                    startActivity(Intent.createChooser(intent, context.getString(R.string.menu_share_via)));
                } catch (final Exception ex) {
                    ErrorLogger.INSTANCE.logError("QRCodeDisplayActivity", ex.getMessage(), ex.getCause());
                }
            }
        }

        @Override
        protected void onProgressUpdate(final Integer... values) {
            super.onProgressUpdate(values);
            if (progressDialog == null) {
                return;
            }
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            formBitmap = captureView(printableForm);
            if (progressDialog == null) {
                return;
            }
            progressDialog.setProgress(0);
            progressDialog.show();
        }
    }
}
