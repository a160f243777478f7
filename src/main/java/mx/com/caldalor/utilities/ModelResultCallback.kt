/*
 * A single callback that hands a ModelResult to a listener.
 */
package mx.com.caldalor.utilities

import mx.com.caldalor.helper.modelresult.ModelResult

interface ModelResultCallback {
    fun onModelResult(result: ModelResult)
}
