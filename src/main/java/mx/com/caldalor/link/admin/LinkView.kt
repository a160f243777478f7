/*
 * Takes a request result; LinkAdmin forwards non-empty results as account confirmations.
 */
package mx.com.caldalor.link.admin

interface LinkView {
    fun onRequestResult(result: String, action: Int)
}
