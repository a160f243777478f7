package mx.com.caldalor.search

/**
 * Receives every tap from EmailAdapter, including repeated taps on the selected row.
 */
interface EmailView {
    /**
     * Called with the domain the user selected
     */
    fun onItemSelected(domain: String)

}
