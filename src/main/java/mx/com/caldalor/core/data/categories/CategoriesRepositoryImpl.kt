/*
 * Keeps the category and subcategory catalogs in local DAO storage and fills them either from a
 * signed HTTP lookup service or from a bundled raw JSON resource. Every public method returns a
 * cold flow that runs on the injected dispatcher and emits a single result. The read methods serve
 * the stored rows; getCategories, getSubCategories and getSubCategoriesById download the full list
 * when nothing is stored and then read the DAO again. The LKP methods download when the table is
 * empty and otherwise compare the server's catalog version with the one kept in
 * CatalogPreferences, downloading again only on a mismatch. The setData methods seed an empty
 * table from a raw resource and record that file's version.
 */
package mx.com.caldalor.core.data.categories

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import android.content.Context

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection

import mx.com.caldalor.core.database.dao.CategoriesDao
import mx.com.caldalor.core.database.dao.SubCategoriesDao
import mx.com.caldalor.core.database.mapper.asDomain
import mx.com.caldalor.core.database.mapper.asEntity
import mx.com.caldalor.core.database.mapper.getListSubCategoriesItemAsDomain
import mx.com.caldalor.core.database.mapper.getListSubCategoriesItemAsEntity
import mx.com.caldalor.core.database.mapper.getSubCategoriesItemAsDomain
import mx.com.caldalor.core.database.preferences.CatalogPreferences
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.CategoriesResponse
import mx.com.caldalor.core.model.categories.SubCategoriesResponse
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.categories.VersionResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

import org.json.JSONException
import org.json.JSONObject

/**
 * All public flows end with flowOn(dispatcher), so the DAO calls and the blocking network calls
 * run on this dispatcher instead of the collector's context.
 */
class CategoriesRepositoryImpl(
    private val categoriesDao: CategoriesDao,
    private val subCategoriesDao: SubCategoriesDao,
    private val catalogPreferences: CatalogPreferences,
    private val network: NetworkClient,
    private val context: Context,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
): CategoriesRepository {

    /**
     * The list is served from the cache first. After a download the DAO is queried again instead
     * of using the response directly, so the emitted list is exactly what was stored.
     */
    override fun getCategories(): Flow<CategoriesResult> =
        flow {
            val list = categoriesDao.getAllCategories()
            if (!list.isNullOrEmpty()) {
                emit(CategoriesResult.SuccessList(list.asDomain()))
            } else {
                // A download that inserts nothing still reports Inserted, and that case reaches
                // the inner Error branch.
                if (getAndSaveCategories() is CategoriesResult.Inserted) {
                    val listOfCategories = categoriesDao.getAllCategories()
                    if (!listOfCategories.isNullOrEmpty()) {
                        emit(CategoriesResult.SuccessList(listOfCategories.asDomain()))
                    } else {
                        emit(CategoriesResult.Error)
                    }
                } else {
                    emit(CategoriesResult.Error)
                }
            }
        }.flowOn(dispatcher)

    /**
     * A null row count makes the condition false, so null goes to the version check just like a
     * populated table. For example, 0 rows triggers a full download, while 5 rows or null triggers
     * a version request.
     */
    override fun getCategoriesFromLKP(): Flow<CategoriesResult> =
        flow {
            val rowCount = categoriesDao.getRows()
            if (rowCount?.let { it < 1 } == true) {
                emit(getAndSaveCategories())
            } else {
                emit(getCategoriesVersion())
            }
        }.flowOn(dispatcher)

    /**
     * Reads only the cache and never falls back to the network, so a null result and an empty
     * table both emit Error.
     */
    override fun getListOfCategories(): Flow<CategoriesResult> =
        flow {
            val items = mutableListOf<CategoriesItem>()

            val allCategories = categoriesDao.getAllCategories()
            allCategories?.let {
                items.addAll(it.asDomain())
            }

            if (items.isNotEmpty()) {
                emit(CategoriesResult.SuccessList(items))
            } else {
                emit(CategoriesResult.Error)
            }
        }.flowOn(dispatcher)

    /**
     * Reads only the cache for children of the given parent id. A parent with no stored children
     * emits Error.
     */
    override fun getListOfSubCategories(id: String): Flow<SubCategoriesResult> =
        flow {
            val items = mutableListOf<SubcategoriesItem>()

            val subcategoriesFromIdParent = subCategoriesDao.getSubCategoriesFromIdParent(id)
            subcategoriesFromIdParent?.let {
                items.addAll(it.getListSubCategoriesItemAsDomain())
            }

            if (items.isNotEmpty()) {
                emit(SubCategoriesResult.SuccessList(items))
            } else {
                emit(SubCategoriesResult.Error)
            }

        }.flowOn(dispatcher)

    /**
     * Runs one DAO lookup per id, keeping the order of ids and skipping ids that are not found.
     * For example, ids a, b, c with only b stored emit a one-item list. A repeated id yields
     * repeated items, and an empty ids list emits Error.
     */
    override fun getListOfSubCategoryById(ids: List<String>): Flow<SubCategoriesResult> =
         flow {
            val items = mutableListOf<SubcategoriesItem>()

             ids.forEach {
                val subcategoriesFromId = subCategoriesDao.getSubcategoriesById(it)
                 subcategoriesFromId?.let { subCategoriesEntity ->
                     items.add(
                         subCategoriesEntity.getSubCategoriesItemAsDomain()
                     )
                 }
             }

            if (items.isNotEmpty()) {
                emit(SubCategoriesResult.SuccessList(items))
            } else {
                emit(SubCategoriesResult.Error)
            }
        }.flowOn(dispatcher)

    /**
     * This is the subcategory version of getCategories: the cache first, then one download and a
     * second read.
     */
    override fun getSubCategories(): Flow<SubCategoriesResult> =
        flow {
            val list = subCategoriesDao.getSubCategories()
            if (!list.isNullOrEmpty()) {
                emit(SubCategoriesResult.SuccessList(list.getListSubCategoriesItemAsDomain()))
            } else {
                if (getAndSaveSubCategories() is SubCategoriesResult.Inserted) {
                    val listOfSubCategories = subCategoriesDao.getSubCategories()
                    if (!listOfSubCategories.isNullOrEmpty()) {
                        emit(SubCategoriesResult.SuccessList(listOfSubCategories.getListSubCategoriesItemAsDomain()))
                    } else {
                        emit(SubCategoriesResult.Error)
                    }
                } else {
                    emit(SubCategoriesResult.Error)
                }
            }
        }.flowOn(dispatcher)

    /**
     * On a cache miss this downloads the whole subcategory catalog and then filters by the parent
     * again. A parent that still has no children emits Error, and each later call for that parent
     * repeats the full download.
     */
    override fun getSubCategoriesById(id: String): Flow<SubCategoriesResult> =
        flow {
            val list = subCategoriesDao.getSubCategoriesFromIdParent(id)
            if (!list.isNullOrEmpty()) {
                emit(SubCategoriesResult.SuccessList(list.getListSubCategoriesItemAsDomain()))
            } else {
                if (getAndSaveSubCategories() is SubCategoriesResult.Inserted) {
                    val listOfSubCategories = subCategoriesDao.getSubCategoriesFromIdParent(id)
                    if (!listOfSubCategories.isNullOrEmpty()) {
                        emit(SubCategoriesResult.SuccessList(listOfSubCategories.getListSubCategoriesItemAsDomain()))
                    } else {
                        emit(SubCategoriesResult.Error)
                    }
                } else {
                    emit(SubCategoriesResult.Error)
                }
            }
        }.flowOn(dispatcher)

    /**
     * The branching matches getCategoriesFromLKP: 0 rows downloads, while null or a positive count
     * checks the version.
     */
    override fun getSubCategoriesFromLKP(): Flow<SubCategoriesResult> =
        flow {
            val rowCount = subCategoriesDao.getRows()
            if (rowCount?.let { it < 1 } == true) {
                emit(getAndSaveSubCategories())
            } else {
                emit(getSubCategoriesVersion())
            }
        }.flowOn(dispatcher)

    //region Category
    override fun setDataCategories(resource: Int): Flow<CategoriesResult> =
        flow {
            // Seeding happens only on an empty table. Otherwise Success is emitted without opening
            // the resource, so an existing cache and its stored version are never overwritten
            // here.
            val rowCount = categoriesDao.getRows()
            if (rowCount?.let { it < 1 } == true) {
                // The parsed JSONObject is turned back into text because Gson takes a string
                // rather than an org.json object.
                val responseDataCategories = loadJsonFileResponse(resource, context)

                val categoriesResponse = network.gson().fromJson(
                    responseDataCategories.toString(),
                    CategoriesResponse::class.java
                )

                categoriesResponse.response.categories.let {
                    categoriesDao.insertCategories(it.asEntity())
                }

                // Storing the bundled file's version lets a later getCategoriesFromLKP skip the
                // download when the server still reports that version.
                categoriesResponse.response.summary.version.let {
                    catalogPreferences.setCategoriesVersion(it)
                }

                // Inserted means rows were written by this call, and Success means the table
                // already held data.
                emit(CategoriesResult.Inserted)
            } else {
                emit(CategoriesResult.Success)
            }
        }.flowOn(dispatcher)
    //endregion

    //region SubCategory
    override fun setDataSubCategories(resource: Int): Flow<SubCategoriesResult> =
        flow {
            // Mirrors setDataCategories for subcategories: seed only when empty, then store the
            // file's version.
            val rowCount = subCategoriesDao.getRows()
            if (rowCount?.let { it < 1 } == true) {
                val responseDataSubCategories = loadJsonFileResponse(resource, context)

                val subCategoriesResponse = network.gson().fromJson(
                    responseDataSubCategories.toString(),
                    SubCategoriesResponse::class.java
                )

                subCategoriesResponse.response.subcategories.let {
                    subCategoriesDao.insertSubCategories(it.getListSubCategoriesItemAsEntity())
                }

                subCategoriesResponse.response.summary.version.let {
                    catalogPreferences.setSubCategoriesVersion(it)
                }

                // Same meaning as in setDataCategories: Inserted after seeding, Success when rows
                // already existed.
                emit(SubCategoriesResult.Inserted)
            } else {
                emit(SubCategoriesResult.Success)
            }
        }.flowOn(dispatcher)


    //endregion

    //region Private Methods
    private fun getAndSaveCategories(): CategoriesResult {
        // Downloads and inserts the full category list but does not store a version. Only
        // getCategoriesVersion records one after a successful insert.
        return try {
            val requestDto = RequestDto(
                method = "GET",
                url = "lookup/v1_0/category/"
            )

            // Turns the DTO into the request that the client executes.
            val signedRequest = requestDto.getSignedRequest()
            // Firebase Performance's wrapper runs the call synchronously and records network
            // metrics for it, so this blocks the current thread until the response arrives.
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(signedRequest))
            // Only status 200 counts as success; any other code, including other 2xx codes, maps
            // to Error.
            if (response.code == HttpURLConnection.HTTP_OK) {
                network.gson().fromJson(response.body?.string(), CategoriesResponse::class.java)
                    .response
                    .categories.let {
                        categoriesDao.insertCategories(it.asEntity())
                    }

                CategoriesResult.Inserted
            } else {
                // On the non-200 path the body is never read, so closing the response releases the
                // connection. On the 200 path, string() reads the body and closes it.
                response.close()
                CategoriesResult.Error
            }
        } catch (ex: Exception) {
            // Any Exception here becomes Error, whether it comes from I/O, from Gson parsing or
            // from the DAO insert.
            CategoriesResult.Error
        }
    }

    /**
     * The subcategory counterpart of getAndSaveCategories, using the same status handling and
     * error mapping.
     */
    private fun getAndSaveSubCategories(): SubCategoriesResult {
        return try {
            val requestDto = RequestDto(
                method = "GET",
                url = "lookup/v1_0/subcategory/"
            )

            val signedRequest = requestDto.getSignedRequest()
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(signedRequest))
            if (response.code == HttpURLConnection.HTTP_OK) {
                val subCategories = network.gson().fromJson(response.body?.string(), SubCategoriesResponse::class.java)
                subCategories.response
                    .subcategories.let {
                        subCategoriesDao.insertSubCategories(it.getListSubCategoriesItemAsEntity())
                    }

                SubCategoriesResult.Inserted
            } else {
                response.close()
                SubCategoriesResult.Error
            }
        } catch (ex: Exception) {
            SubCategoriesResult.Error
        }
    }

    /**
     * Requests only the server's current catalog version and downloads the list when it differs
     * from the stored one.
     */
    suspend fun getCategoriesVersion(): CategoriesResult {
        return try {
            val requestDto = RequestDto(
                method = "GET",
                url = "lookup/v1_0/version/category"
            )

            val signedRequest = requestDto.getSignedRequest()
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(signedRequest))
            if (response.code == HttpURLConnection.HTTP_OK) {
                val currentVersion = network.gson()
                    .fromJson(response.body?.string(), VersionResult::class.java).response.version

                // A missing stored version is compared as an empty string. For example, server 3
                // with stored 3 gives Success and no download, while server 3 with stored 2 or
                // nothing stored triggers getAndSaveCategories.
                if (currentVersion == catalogPreferences.getCategoriesVersion().getOrDefault("")) {
                    CategoriesResult.Success
                } else {
                    // The new version is saved only after the list is stored, and the fetch result
                    // is returned as is, so a failed download still yields Error.
                    val result = getAndSaveCategories()
                    if (result is CategoriesResult.Inserted) {
                        catalogPreferences.setCategoriesVersion(currentVersion)
                    }
                    result
                }
            } else {
                // A non-200 version response is closed and reported as Error, and the cached rows
                // stay as they are.
                response.close()
                CategoriesResult.Error
            }

        } catch (ex: Exception) {
            CategoriesResult.Error
        }
    }

    /**
     * The same version check as getCategoriesVersion, against the subcategory version endpoint and
     * preference.
     */
    suspend fun getSubCategoriesVersion(): SubCategoriesResult {
        return try {
            val requestDto = RequestDto(
                method = "GET",
                url = "lookup/v1_0/version/subcategory"
            )

            val signedRequest = requestDto.getSignedRequest()
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(signedRequest))
            if (response.code == HttpURLConnection.HTTP_OK) {
                val currentVersion = network.gson()
                    .fromJson(response.body?.string(), VersionResult::class.java).response.version

                if (currentVersion == catalogPreferences.getSubCategoriesVersion().getOrDefault("")) {
                    SubCategoriesResult.Success
                } else {
                    // Like the category path, the new version is saved only after a successful
                    // insert, and the fetch result is returned unchanged.
                    val result = getAndSaveSubCategories()
                    if (result is SubCategoriesResult.Inserted) {
                        catalogPreferences.setSubCategoriesVersion(currentVersion)
                    }
                    result
                }
            } else {
                response.close()
                SubCategoriesResult.Error
            }

        } catch (ex: Exception) {
            SubCategoriesResult.Error
        }
    }

    /**
     * Returns null when reading or parsing fails. A missing resource id makes openRawResource
     * throw before the try block, so that exception reaches the caller.
     */
    private fun loadJsonFileResponse(resource: Int, context: Context): JSONObject? {
        val inputStream: InputStream = context.resources.openRawResource(resource)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        var json: JSONObject? = null

        try {
            val stringBuilder = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            // A JSONException leaves json null, and the method returns that null.
            json = JSONObject(stringBuilder.toString())
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        } finally {
            try {
                // Closing the BufferedReader also closes the InputStreamReader and the raw
                // resource stream it wraps.
                bufferedReader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return json
    }
    //endregion
}
