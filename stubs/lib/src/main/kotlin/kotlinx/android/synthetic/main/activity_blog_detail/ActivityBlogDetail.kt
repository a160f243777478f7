// Stand-in for Kotlin Android Extensions' synthetic view properties of layout activity_blog_detail (the plugin was removed from Kotlin).
package kotlinx.android.synthetic.main.activity_blog_detail

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import mx.com.caldalor.R

/**
 * Each property looks its view up on every read and throws when absent; the plugin cached views,
 * returning null.
 */
val Activity.blogContent: WebView
    get() = findViewById<WebView>(R.id.blogContent)!!

val Activity.blogTitle: TextView
    get() = findViewById<TextView>(R.id.blogTitle)!!

val Activity.blogAuthor: TextView
    get() = findViewById<TextView>(R.id.blogAuthor)!!

val Activity.blogCategory: TextView
    get() = findViewById<TextView>(R.id.blogCategory)!!

val Activity.blogAuthorName: TextView
    get() = findViewById<TextView>(R.id.blogAuthorName)!!

val Activity.blogDate: TextView
    get() = findViewById<TextView>(R.id.blogDate)!!

val Activity.blogLabel: TextView
    get() = findViewById<TextView>(R.id.blogLabel)!!

val Activity.blogImage: ImageView
    get() = findViewById<ImageView>(R.id.blogImage)!!

val Activity.authorBlogImage: ImageView
    get() = findViewById<ImageView>(R.id.authorBlogImage)!!

val Activity.blogThumbnailImage: ImageView
    get() = findViewById<ImageView>(R.id.blogThumbnailImage)!!
