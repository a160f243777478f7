/*
 * Holds suggested Vacant items and an optional Algorithm; init gives the lateinit result an empty
 * list.
 */
package mx.com.caldalor.helper.modelresult

import java.io.Serializable

import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.suggestions.Algorithm

class ModelResultSuggestions: ModelResult(), Serializable {
    override lateinit var result: MutableList<Vacant>
    var algorithm: Algorithm?= null

    init {
        result = mutableListOf()
    }
}
