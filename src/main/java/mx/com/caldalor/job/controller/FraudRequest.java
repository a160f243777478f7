package mx.com.caldalor.job.controller;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.caldalor.App;
import mx.com.caldalor.requests.Requests;

/**
 * A request of the fraud report service (fraudulentjobs/…) on the main API: a GET of the path
 * with the parameters in its query, made off the main thread; the listener hears the
 * {@link FraudResponse} on the main thread.
 */
public class FraudRequest {

    public interface Listener {
        void onResponse(FraudResponse response);
    }

    public void send(Map<String, String> params, String urlPath, String functionality, String requestName, Listener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Requests.ReqResult result = new Requests(App.appContext).Get(params, urlPath, "", "");
            FraudResponse response = new FraudResponse(result.getStatusCode(), result.getResponse());
            main.post(() -> listener.onResponse(response));
        });
        executor.shutdown();
    }
}
