/*
 * Prints a document given as a content URI in the intent's data. The activity hands PrintManager
 * an adapter that copies the URI's bytes unchanged into the print destination, and finishes when
 * the framework calls onFinish. With no URI or no print service, it finishes at once. The job name
 * comes from the "title" extra, or else the app name, and also names the document jobName.pdf.
 * onLayout sets no page count, leaving it unknown to the framework.
 */
package mx.com.caldalor.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mx.com.caldalor.R;

/**
 * Prints the PDF document that its intent's data names, under the "title" extra, through the
 * system print dialog, then closes.
 */
public class PrintDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri document = getIntent().getData();
        String title = getIntent().getStringExtra("title");
        // A missing extra falls back to the app name, so the job always has a name.
        if (title == null) title = getString(R.string.app_name);
        PrintManager manager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        // With nothing to print or no print service, the activity closes without showing a dialog.
        if (document == null || manager == null) {
            finish();
            return;
        }
        // A final copy that the anonymous adapter can capture; title itself is reassigned above.
        final String jobName = title;
        manager.print(jobName, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                // The second argument, true, reports the layout as changed, so the content is
                // written again after each layout.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(jobName + ".pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                // Both streams close when the block exits, whether the copy completes or throws.
                try (InputStream in = getContentResolver().openInputStream(document);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    // The file is copied in 8 KB chunks without being parsed; a read that returns
                    // 0 or -1 ends the loop.
                    byte[] buffer = new byte[8192];
                    int read;
                    while (in != null && (read = in.read(buffer)) > 0) out.write(buffer, 0, read);
                    // Reports all pages as written, whichever pages were asked for, since the file
                    // is passed through whole.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    // An I/O failure reaches the print framework as the exception's message.
                    callback.onWriteFailed(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // The framework calls onFinish once the print job is done with the adapter; this
                // activity then closes too.
                finish();
            }
        }, null);
    }
}
