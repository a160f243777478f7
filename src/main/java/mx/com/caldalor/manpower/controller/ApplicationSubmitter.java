/*
 * Posts an updater string to one resume and reports the reply on the main thread. Each submit call
 * builds a sorted form, wraps it in a signed request, runs the request on a single-thread executor
 * of its own, and posts a ServiceResponse made from the status code and body back to the main
 * looper. No state is shared between calls.
 */
package mx.com.caldalor.manpower.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mx.com.caldalor.account.ProfileInfo;
import mx.com.caldalor.api.ServiceResponse;
import mx.com.caldalor.core.network.okhttp.NetworkClient;
import mx.com.caldalor.core.network.okhttp.RequestDto;
import mx.com.caldalor.core.network.okhttp.RequestDtoKt;
import mx.com.caldalor.helper.Tools;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the extended applicant data to the resume service as its "extended_information" update
 * (POST mys/v3_0/resume/{resumeId}: token, op_type, updater), off the main thread; the listener
 * hears the outcome on the main thread. A resume id of 0 or less stands for the user's own resume.
 */
public class ApplicationSubmitter {

    /**
     * For example, a resumeId of 0 or -1 sends the resume id stored in ProfileInfo, while 42 is
     * sent as given.
     */
    public void submit(Context context, int resumeId, String updater, FormListener listener) {
        final int resume = resumeId > 0 ? resumeId : ProfileInfo.getResumeId(context);
        // The TreeMap keeps the form keys in sorted order: op_type, token, updater.
        final Map<String, Object> form = new TreeMap<>();
        form.put("token", Tools.getUserToken(context));
        form.put("op_type", "extended_information");
        form.put("updater", updater);
        final RequestDto dto = new RequestDto("POST", Collections.<String, Object>emptyMap(), null, form,
                "mys/v3_0/resume/", String.valueOf(resume), "", Collections.<String, Object>emptyMap(), null);
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call gets a fresh executor. shutdown right after execute lets the queued task
        // finish and the thread then end.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            int code = 0;
            String body = "";
            // Try-with-resources closes the response even when reading the body fails.
            try (Response response = NetworkClient.Companion.instance().client()
                    .newCall(RequestDtoKt.getSignedRequest(dto, false)).execute()) {
                code = response.code();
                ResponseBody responseBody = response.body();
                if (responseBody != null) body = responseBody.string();
            } catch (Exception e) {
                // Any failure becomes code 0. The body stays "" if it was never read.
                code = 0;
            }
            final ServiceResponse outcome = ServiceResponse.of(code, body);
            // ServiceResponse is built on the worker thread, and the listener is only called on
            // the main thread.
            main.post(() -> listener.onResponse(outcome));
        });
        executor.shutdown();
    }
}
