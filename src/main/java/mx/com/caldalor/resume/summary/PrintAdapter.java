/*
 * Hands an already saved PDF to the Android print framework. onLayout names the output
 * curriculo.pdf as a document, and onWrite streams the bytes of the curriculo.pdf stored in the
 * app's external files Downloads directory unchanged into the descriptor the print system
 * supplies. The only state is the Context, which locates that file.
 */
package mx.com.caldalor.resume.summary;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class PrintAdapter extends PrintDocumentAdapter
{
    /**
     * Used only by onWrite to resolve the external files directory.
     */
    private Context context;

    public PrintAdapter(Context c)
    {
        this.context = c;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata)
    {
        if (cancellationSignal.isCanceled())
        {
            callback.onLayoutCancelled();
        }
        else
        {
            // No page count is set, so it stays unknown to the print system; passing true reports
            // the layout as changed on each call.
            PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("curriculo.pdf").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();
            callback.onLayoutFinished(pdi, true);
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback)
    {
        InputStream input = null;
        OutputStream output = null;
        try
        {
            String nombreArchivo = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/curriculo.pdf";
            input = new FileInputStream(nombreArchivo);
            output = new FileOutputStream(destination.getFileDescriptor());

            byte[] buf = new byte[1024];
            int bytesRead;

            // Copies in 1 KB chunks until read returns -1 at end of file; pageRanges and the
            // cancellation signal are never checked, so the whole file is sent.
            while ((bytesRead = input.read(buf)) > 0)
            {
                output.write(buf, 0, bytesRead);
            }

            // Reports all pages, matching the full copy above.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            // The message passed on may be null.
            callback.onWriteFailed(e.getMessage());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            callback.onWriteFailed(e.getMessage());
        }
        finally
        {
            try
            {
                // A stream stays null if opening it threw, so only opened streams are closed.
                if (input != null)
                {
                    input.close();
                }
                if (output != null)
                {
                    output.close();
                }

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

}
