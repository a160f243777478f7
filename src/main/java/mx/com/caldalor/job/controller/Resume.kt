package mx.com.caldalor.job.controller

/** What the fraud report takes from the user's resume: the contact phone. */
class Resume(val phone: String)
