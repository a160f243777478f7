package mx.com.caldalor.job.controller;

import mx.com.caldalor.profiles.CompanyProfile;

/** Told what the company and fraud services answered for the job ad shown. */
public interface CompanyInfoListener {

    void onFraudResponse(FraudResponse response);

    /** The company's profile, or null when the company has none. */
    void onCompanyProfile(CompanyProfile profile);
}
