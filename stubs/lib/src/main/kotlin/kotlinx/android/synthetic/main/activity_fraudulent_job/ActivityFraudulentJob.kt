// Stand-in for Kotlin Android Extensions' synthetic view properties of layout activity_fraudulent_job (the plugin was removed from Kotlin).
package kotlinx.android.synthetic.main.activity_fraudulent_job

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import mx.com.caldalor.R

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.viewPager: ViewPager
    get() = findViewById<ViewPager>(R.id.viewPager)!!
