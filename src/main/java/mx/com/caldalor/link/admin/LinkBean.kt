/*
 * Parcelable record of a link outcome that can be passed between screens. The secondary
 * constructors fill the fields they don't take with empty strings.
 */
package mx.com.caldalor.link.admin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkBean(
    val action :Int,
    val urlChell :String?,
    val response :String?,
    val token :String?,
    val jobId :String?,
    val email :String?,
    val isActive :Boolean
) : Parcelable {

    constructor(action: Int): this(action,"","","","","",false)


    constructor(
        action: Int,
        response: String,
        token: String,
        email: String,
        isActive: Boolean
    ):this(action,"",response,token,"",email,isActive)


    /**
     * jobId may stay null; every other string field is set to empty.
     */
    constructor(
        action: Int,
        jobId: String?,
        isActive: Boolean
    ): this(action,"","","",jobId,"",isActive)
}
