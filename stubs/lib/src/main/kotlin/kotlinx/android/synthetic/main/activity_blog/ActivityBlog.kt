// Stand-in for Kotlin Android Extensions' synthetic view properties of layout activity_blog (the plugin was removed from Kotlin).
package kotlinx.android.synthetic.main.activity_blog

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R

val Activity.recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)!!
