/*
 * Attaches domain suggestions to an email field. initUI wires a horizontal list, two scroll arrows
 * and a text watcher; it must run first, because the lateinit fields it sets are used by the
 * watcher and the click handlers. On every edit the watcher shows or hides the list, clears a
 * selection the text no longer matches and sets which arrows are visible.
 */
package mx.com.caldalor.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.helper.SUGGEST_EMAILS

class EmailComponent(private val context: Context, private val view: EmailView) {
    /**
     * A mutable copy of the suggestion constants that is handed to the adapter.
     */
    private val list: ArrayList<String> = ArrayList(SUGGEST_EMAILS.toList())

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: EmailAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var btDomainsRight: Button
    private lateinit var btDomainsLeft: Button

    private fun emailAutocomplete() = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            val index = text.indexOf('@')
            val finalLenght = s.toString().length

            // The list appears only from three characters on: "ab" hides it, "abc" shows it.
            if (finalLenght > 2) {
                recyclerView.visibility = View.VISIBLE
                if (index >= 0) {
                    // domain part of the user input, starting at '@'
                    val currentDomain = text.substring(index, text.length)
                    // if the selected domain suggestion is not the same with the current user input
                    if (adapter.getLastHolderText() != currentDomain) {
                        // Removes the highlight so it does not contradict what was typed; the
                        // rebind below then redraws all rows.
                        adapter.unselectLastItem()
                        adapter.notifyDataSetChanged()
                    }
                }

                //if reched the end on the left visibility arrows
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    btDomainsLeft.visibility = View.GONE
                    btDomainsRight.visibility = View.VISIBLE
                } else {
                    // if reched the end on the right visibility arrows
                    val findLastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    if (findLastVisibleItem == adapter.itemCount - 1) {
                        btDomainsRight.visibility = View.GONE
                    } else {
                        btDomainsRight.visibility = View.VISIBLE
                    }
                    btDomainsLeft.visibility = View.VISIBLE
                }
            } else {
                //hide recycler and arrows if not enought characters yet
                recyclerView.visibility = View.GONE
                btDomainsLeft.visibility = View.GONE
                btDomainsRight.visibility = View.GONE
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Not used
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //Not used

        }
    }

    fun initUI(
        editText: EditText,
        recyclerView: RecyclerView,
        btDomainsRight: Button,
        btDomainsLeft: Button
    ) {
        this.recyclerView = recyclerView
        this.btDomainsRight = btDomainsRight
        this.btDomainsLeft = btDomainsLeft
        adapter = EmailAdapter(list, context, view)
        linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        // Each arrow scrolls to one end of the list and swaps which arrow is visible, without
        // waiting for the scroll to finish.
        btDomainsLeft.setOnClickListener {
            this.recyclerView.smoothScrollToPosition(0)
            this.btDomainsLeft.visibility = View.GONE
            this.btDomainsRight.visibility = View.VISIBLE
        }
        btDomainsRight.setOnClickListener {
            this.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            this.btDomainsRight.visibility = View.GONE
            this.btDomainsLeft.visibility = View.VISIBLE
        }
        // The arrow state refreshes only on text edits; scrolling by hand does not update it.
        editText.addTextChangedListener(emailAutocomplete())
    }
}
