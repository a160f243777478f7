package mx.com.caldalor.manpower.controller;

import android.view.View;

import mx.com.caldalor.api.ServiceResponse;

/** The screen of the extended applicant data: told how sending the form went, and shows messages. */
public interface FormListener {

    void onResponse(ServiceResponse response);

    void showSnackbar(View view, String message);
}
