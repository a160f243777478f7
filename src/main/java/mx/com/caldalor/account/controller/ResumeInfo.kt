package mx.com.caldalor.account.controller

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the user's resume says the user lives: the country's code and the state's. */
@Parcelize
class ResumeInfo(val country: String, val state: String) : Parcelable
