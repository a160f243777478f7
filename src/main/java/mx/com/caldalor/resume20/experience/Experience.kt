package mx.com.caldalor.resume20.experience

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A work experience as the older experience screen edits it (id -1 for a new one); the dates are
 * "yyyy-MM-dd 00:00:00".
 */
@Parcelize
class Experience(
    var id: Int = -1,
    var companyName: String = "",
    var lineOfBusiness: String = "",
    var position: String = "",
    var functions: String = "",
    var startDate: String = "",
    var endDate: String = "",
    var isCurrentJob: Boolean = false,
) : Parcelable
