package mx.com.caldalor.jobad

/**
 * Shared preferences file and keys read by toViewTrackingParams.
 */
const val PREFERENCE_UTILITIES = "utilities"
const val PREFERENCE_JOB_TEST_NAME = "job_test_name"
const val PREFERENCE_JOB_TEST_DESCRIPTION = "job_test_description"
