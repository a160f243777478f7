/*
 * Builds each row in code rather than from a layout file: a vertical LinearLayout holding a larger
 * title and a smaller detail line. Binding fills both texts and sets the row's click listener,
 * which captures the post being bound.
 */
package mx.com.caldalor.blog.adapters

import android.content.Intent
import android.text.Html
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.blog.model.BlogItem
import mx.com.caldalor.blog.ui.BlogDetailActivity

/**
 * The blog posts of a list, one row each (title, then category and date); a row opens the post in
 * [BlogDetailActivity]. The list is read as it is when notified.
 */
class BlogAdapter(private val blogs: List<BlogItem>) : RecyclerView.Adapter<BlogAdapter.Holder>() {

    class Holder(val row: LinearLayout, val title: TextView, val detail: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * Converts 16dp to pixels with the screen density: at density 2.0 the padding is 32 px on
         * each side, and toInt truncates fractions.
         */
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // RecyclerView.LayoutParams make the row fill the list's width and take only the
            // height its two lines need.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context).apply { textSize = 18f }
        val detail = TextView(context).apply { textSize = 14f }
        row.addView(title)
        row.addView(detail)
        return Holder(row, title, detail)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val blog = blogs[position]
        // fromHtml renders any HTML in the title as styled text instead of showing the raw markup.
        holder.title.text = Html.fromHtml(blog.title)
        // Empty parts are dropped so no stray separator shows: a category "News" with no date
        // gives "News", and both empty give an empty line.
        holder.detail.text = listOf(blog.category, blog.date).filter { it.isNotEmpty() }.joinToString(" · ")
        // The listener is set again on every bind because holders are reused for other positions.
        holder.row.setOnClickListener {
            val context = it.context
            // The post is passed whole as a Parcelable under "extra_blog_detail"; the receiving
            // screen needs that same key to read it back.
            context.startActivity(Intent(context, BlogDetailActivity::class.java).putExtra("extra_blog_detail", blog))
        }
    }

    override fun getItemCount(): Int = blogs.size
}
