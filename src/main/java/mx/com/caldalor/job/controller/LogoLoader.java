package mx.com.caldalor.job.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import mx.com.caldalor.core.network.okhttp.NetworkClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an image (the company logo of a job ad) from its URL, the first parameter; the
 * callback gets the bitmap, or null when there is no URL or it cannot be read.
 */
public class LogoLoader extends AsyncTask<String, Void, Bitmap> {

    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }

    private final Callback callback;

    public LogoLoader(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        String url = urls.length > 0 ? urls[0] : null;
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return null;
        Request request = new Request.Builder().url(url).build();
        try (Response response = NetworkClient.Companion.instance().client().newCall(request).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? BitmapFactory.decodeStream(body.byteStream()) : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        callback.onLoaded(bitmap);
    }
}
