package mx.com.caldalor.component

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A skill as the skill pickers of the older screens hold it: its catalog id (-1 for one typed in) and its name. */
@Parcelize
class Skill(var id: Int? = null, var name: String? = null) : Parcelable
