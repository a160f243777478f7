// Stand-in for Kotlin Android Extensions' synthetic view properties of layout activity_fraudulent_job_description (the plugin was removed from Kotlin).
// The layout has one description field and counter, under the ids that its view binding reads.
package kotlinx.android.synthetic.main.activity_fraudulent_job_description

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import mx.com.caldalor.R

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.reportDescription: EditText
    get() = findViewById<EditText>(R.id.report_description)!!

val Activity.counterText: TextView
    get() = findViewById<TextView>(R.id.text_counter)!!
