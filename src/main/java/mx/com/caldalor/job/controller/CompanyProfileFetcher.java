/*
 * Each fetch gets its own single-thread executor and shuts it down right after queueing the
 * request. The request runs to the end and the thread then stops. The activity is kept only to
 * check, on the main thread, that it is still alive before the listener is told.
 */
package mx.com.caldalor.job.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.caldalor.core.network.okhttp.NetworkClient;
import mx.com.caldalor.core.network.okhttp.RequestDto;
import mx.com.caldalor.core.network.okhttp.RequestDtoKt;
import mx.com.caldalor.profiles.CompanyProfile;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a company's public profile from the company service (GET
 * companyprofile/v1_0/companies/{id}) off the main thread; the listener hears it, or null when the
 * company has none or the call fails, on the main thread while the activity lives.
 */
public class CompanyProfileFetcher {

    private final Activity activity;
    private final CompanyInfoListener listener;

    public CompanyProfileFetcher(Activity activity, CompanyInfoListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetch(String companyId) {
        // An open (unsigned) request. The company id is appended to the path as the resource.
        final RequestDto dto = new RequestDto("GET", Collections.<String, Object>emptyMap(), null, null, "",
                "companyprofile/v1_0/companies/", companyId, Collections.<String, Object>emptyMap(), null);
        final Handler main = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            CompanyProfile profile = null;
            NetworkClient network = NetworkClient.Companion.instance();
            try (Response response = network.client().newCall(RequestDtoKt.getOpenRequest(dto)).execute()) {
                ResponseBody body = response.body();
                // Only a 200 with a body is parsed. Any other status leaves the profile null.
                if (response.code() == HttpURLConnection.HTTP_OK && body != null)
                    profile = network.gson().fromJson(body.string(), CompanyProfile.class);
            } catch (Exception e) {
                // Network and parse failures also give null, so the listener cannot tell them from
                // "no profile".
                profile = null;
            }
            final CompanyProfile loaded = profile;
            main.post(() -> {
                // When the activity is finishing, the result is dropped and the listener hears
                // nothing.
                if (!activity.isFinishing()) listener.onCompanyProfile(loaded);
            });
        });
        // Lets the queued task finish, then releases the thread.
        executor.shutdown();
    }
}
