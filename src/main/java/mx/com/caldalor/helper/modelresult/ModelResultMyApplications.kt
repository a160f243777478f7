/*
 * Result holder for MyApplication items; init assigns an empty list, so the lateinit result is set
 * on every constructed instance.
 */
package mx.com.caldalor.helper.modelresult

import java.io.Serializable

import mx.com.caldalor.myapplications.model.MyApplication

class ModelResultMyApplications: ModelResult(), Serializable {

    override lateinit var result: MutableList<MyApplication>

    init {
        result = mutableListOf()
    }
}
