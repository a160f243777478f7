/*
 * Shows a list of Review objects as cards built in code, each one a vertical LinearLayout holding
 * four text views. Binding the last row calls Listener.onLoadMore so the screen can fetch the next
 * page. The list is held by reference, so the caller changes it and then notifies the adapter.
 */
package mx.com.caldalor.profiles

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A company's reviews, one card each (title and score, what the reviewer liked (+), disliked (−)
 * and advises). Reaching the last review asks the listener for more. The list is read as it is when
 * notified.
 */
class ReviewsAdapter(private val reviews: List<Review>, private val listener: Listener) :
    RecyclerView.Adapter<ReviewsAdapter.Holder>() {

    interface Listener {
        fun onLoadMore()
    }

    class Holder(val row: LinearLayout, val title: TextView, val pros: TextView, val cons: TextView, val advice: TextView) :
        RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * 16dp converted to pixels: at density 2.0 the padding is 32 px on every side.
         */
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val title = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
        val pros = TextView(context)
        val cons = TextView(context)
        val advice = TextView(context)
        listOf(title, pros, cons, advice).forEach(row::addView)
        return Holder(row, title, pros, cons, advice)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val review = reviews[position]
        // Title and score on one line, e.g. "Friendly team · 4.5".
        holder.title.text = "${review.title} · ${review.score}"
        holder.pros.text = "+ ${review.pros}"
        holder.cons.text = "− ${review.cons}"
        holder.advice.text = review.advice
        // Runs each time the last row is bound, including when it is bound again; an empty list
        // binds nothing and never asks for more.
        if (position == reviews.size - 1) listener.onLoadMore()
    }

    override fun getItemCount(): Int = reviews.size
}
