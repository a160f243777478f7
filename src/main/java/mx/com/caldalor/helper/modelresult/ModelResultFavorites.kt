/*
 * Paged favorites result whose list starts empty and whose next page marker starts as "0".
 */
package mx.com.caldalor.helper.modelresult

import java.io.Serializable

import mx.com.caldalor.favorites.model.Favorite

class ModelResultFavorites : ModelResult(), Serializable {

    private var isLastPage: Boolean = false
    internal var nextPage: String = "0"

    override var result: MutableList<Favorite> = mutableListOf()
    fun setIsLastPage(last:Boolean){
        this.isLastPage = last
    }
}
