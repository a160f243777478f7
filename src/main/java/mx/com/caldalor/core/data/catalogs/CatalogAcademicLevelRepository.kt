/*
 * Reads the academic-level catalog from a bundled raw JSON array and turns its entries into
 * CatalogItem values. Both lookups reparse the resource each time the flow is collected, and they
 * run on the injected IO dispatcher through flowOn. On any exception they emit a fallback instead
 * of failing the flow: an empty list for the full catalog, or a default CatalogItem for a lookup
 * by id.
 */
package mx.com.caldalor.core.data.catalogs

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mx.com.caldalor.core.data.R
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print

import org.json.JSONArray

class CatalogAcademicLevelRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : AcademicLevelRepository {

    /**
     * Reads the whole raw resource as text, with use closing the reader, and parses it as a
     * top-level JSON array; read or parse errors propagate to the caller's catch.
     */
    private fun loadJsonArrayFromResource(resourceId: Int): JSONArray {
        val bufferedReader = context.resources.openRawResource(resourceId).bufferedReader()
        val jsonString = bufferedReader.use { it.readText() }
        return JSONArray(jsonString)
    }

    override fun getAcademicLevelCV(): Flow<List<CatalogItem>> = flow {
        try {
            val jsonArray = loadJsonArrayFromResource(R.raw.academiclevelcv)
            val catalogList = mutableListOf<CatalogItem>()

            for (i in 0 until jsonArray.length()) {
                jsonArray.getJSONObject(i).let {
                    // An entry missing "id" or "description" throws a JSONException, which
                    // replaces the whole list with the empty fallback.
                    val id = it.getString("id")
                    val description = it.getString("description")
                    // The entry's "id" and "description" carry over to the item.
                    catalogList.add(CatalogItem(description = description, id = id))
                }
            }
            emit(catalogList)
        } catch (e: Exception) {
            emit(emptyList())
            Print.e("CatalogAcademicLevelRepository", e.message, e)
        }
    }.flowOn(dispatcher)

    override fun getAcademicLevelById(id: String): Flow<CatalogItem> = flow {
        try {
            val jsonArray = loadJsonArrayFromResource(R.raw.academiclevelcv)
            var result = CatalogItem()
            for (i in 0 until jsonArray.length()) {
                jsonArray.getJSONObject(i).let {
                    // There is no break, so if several entries share the id, the last match wins;
                    // with no match, the default CatalogItem is emitted.
                    if (it.getString("id") == id) {
                        val valueId = it.getString("id")
                        val description = it.getString("description")
                        result = CatalogItem(description = description, id = valueId)
                    }
                }
            }
            emit(result)
        } catch (e: Exception) {
            Print.e("CatalogAcademicLevelRepository", e.message, e)
            emit(CatalogItem())
        }
    }.flowOn(dispatcher)
}
