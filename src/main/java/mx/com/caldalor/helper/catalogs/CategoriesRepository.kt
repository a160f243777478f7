/*
 * Keeps a local copy of the category and subcategory catalogs in step with the server and serves
 * it to callers. Reads go to the database, and an empty or failed read starts a background refresh
 * but still returns what was read, so new data shows up only on a later call. A refresh downloads
 * the full list when the table has no rows; otherwise it first asks the server for its version and
 * downloads only when that differs from the version stored in preferences (cat_version or
 * subcat_version). Downloads are parsed and written on their own single-thread executors, and the
 * stored version is updated only after the write.
 */
package mx.com.caldalor.helper.catalogs

import android.app.Application
import android.content.Context

import mx.com.caldalor.api.ApiClient
import mx.com.caldalor.api.RequestListener

import mx.com.caldalor.api.ErrorResponse
import mx.com.caldalor.api.SuccessResponse

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import mx.com.caldalor.logging.Logger

import mx.com.caldalor.App
import mx.com.caldalor.core.database.categories.CategoriesDIModule
import mx.com.caldalor.core.database.categories.CategoriesDatabase
import mx.com.caldalor.core.database.entity.CategoriesItem as CategoriesEntity
import mx.com.caldalor.core.database.entity.SubcategoriesItem as SubcategoriesEntity

import mx.com.caldalor.utils.SkillTagUtils

class CategoriesRepository(val context: Context) {

    private val tag: String = "CategoriesRepository"
    /**
     * The categories database of the rest of the program (file "occdb"). It is never null, but every
     * dao call still goes through ?. so a null field would just skip the work.
     */
    private var categoriesDatabase: CategoriesDatabase? = CategoriesDIModule.provideCategoriesDatabase(context.applicationContext as Application)

    companion object {
        @JvmStatic
        fun newInstance(context: Context): CategoriesRepository {
            return CategoriesRepository(context)
        }
    }

    // Downloads the categories when the table is empty or the server version differs from the stored one
    fun getCategoriesFromLKP() {
        val myExecutor: ExecutorService = Executors.newSingleThreadExecutor()
        myExecutor.execute {
            // getRows may give null when the database or dao is absent; null then falls through to
            // the version check rather than forcing a download.
            val rows = categoriesDatabase?.categoriesDao()?.getRows()
            if(rows != null && rows < 1) getAndSaveCategories()
            else {
                // Example: a stored cat_version of "3" and a server version of "4" download again,
                // while equal values or a failed version request (null) leave the table as it is.
                getCategoriesVersion { version ->
                    if (version != null && version != SkillTagUtils.getPreference("cat_version")) getAndSaveCategories()
                }
            }
        }
        // A new executor is made for each call; shutdown right after execute still lets the queued
        // task run to its end and then frees the thread.
        myExecutor.shutdown()
    }

    // Downloads the subcategories when the table is empty or the server version differs from the stored one
    fun getSubCategoriesFromLKP() {
        val myExecutor: ExecutorService = Executors.newSingleThreadExecutor()
        myExecutor.execute {
            val rows = categoriesDatabase?.subcategoriesDao()?.getRows()
            // Same rule as getCategoriesFromLKP, compared against subcat_version.
            if(rows != null && rows < 1) getAndSaveSubcategories()
            else {
                getSubcategoriesVersion { version ->
                    if (version != null && version != SkillTagUtils.getPreference("subcat_version")) getAndSaveSubcategories()
                }
            }
        }
        myExecutor.shutdown()
    }

    /**
     * Runs the read on a one-thread pool but waits on get(), so the caller's thread blocks and the
     * callback runs on that thread before this method returns.
     */
    fun getCategories(categories: (List<CategoriesItem>?) -> Unit){
        val service = Executors.newFixedThreadPool(1)
        val submit = service?.submit(Callable {
            getDataCategories()
        })
        categories(submit?.get())
        service?.shutdown()
    }

    private fun getDataCategories(): List<CategoriesItem>? {
        val result = try {
            // Maps each database entity to this package's CategoriesItem; the result is null when
            // the database or dao is absent.
            categoriesDatabase?.categoriesDao()?.getAllCategories()?.map { CategoriesItem(it.description, it.id) }
        } catch (e: Exception) {
            // A failed read counts as empty, which then triggers a refresh below.
            arrayListOf()
        }
        // The refresh runs asynchronously, so this call still returns the empty or null result.
        if(result.isNullOrEmpty()) getCategoriesFromLKP()
        return result
    }

    fun getSubCategories(categoryId: String, subCategories: (List<SubcategoriesItem>?) -> Unit){
        // Reads on the disk executor and hands the result to the callback on the main thread.
        App.appExecutors.diskIO().execute {
            val result = try {
                categoriesDatabase?.subcategoriesDao()?.getSubCategoriesFromIdParent(categoryId)?.map { SubcategoriesItem(it.idParent, it.description, it.id) }
            } catch (e: Exception) {
                arrayListOf()
            }
            // Missing subcategories for this parent start a full subcategory refresh, while the
            // callback still gets the current empty or null result.
            if(result.isNullOrEmpty()) getSubCategoriesFromLKP()
            App.appExecutors.mainThread().execute {
                subCategories(result)
            }
        }
    }

    /**
     * Looks up one id at a time: ids with no row are skipped, the output keeps the input order and
     * repeats duplicates, and an empty array yields an empty list.
     */
    fun getListOfSubCategoryById(subcategoryId: Array<String>, subCategories: (List<SubcategoriesItem>) -> Unit) {
        App.appExecutors.diskIO().execute {
            val list: MutableList<SubcategoriesItem> = mutableListOf()
            subcategoryId.forEach { id ->
                categoriesDatabase?.subcategoriesDao()?.getSubcategoriesById(id)?.let {
                    list.add(SubcategoriesItem(it.idParent, it.description, it.id))
                }
            }
            App.appExecutors.mainThread().execute {
                subCategories(list)
            }
        }
    }

    /**
     * Fetches the full category list; the response handling moves to its own executor so parsing
     * and the database write stay off the callback's thread.
     */
    fun getAndSaveCategories() {
        ApiClient(context, App.getProperties())
            .getCategories(object : RequestListener {
                override fun onRequestSuccess(result: SuccessResponse) {
                    val service: ExecutorService = Executors.newSingleThreadExecutor()
                    service.execute {
                        try {
                            // fromJson can give null, for example on an empty body, and then
                            // nothing is written.
                            val categoriesResponse = GsonInstrumentation.fromJson(Gson(), result.body, CategoriesResponse::class.java)
                            categoriesResponse?.let {
                                categoriesDatabase?.categoriesDao()?.insertCategories(it.response.categories.map { c -> CategoriesEntity(c.description, c.id) })
                                // Saved after the insert so that a failed parse or write keeps the
                                // old version, and the next check sees a mismatch and retries.
                                SkillTagUtils.savePreference("cat_version", it.response.summary.version)
                            }
                        } catch (e: Exception) {
                            // Exceptions are only logged, so the table and the stored version stay
                            // as they were.
                            Logger.logException(tag, e.message, e.cause)
                        }
                    }
                    service.shutdown()
                }

                override fun onError(error: ErrorResponse) {
                    // Errors are only logged; no retry is scheduled here.
                    Logger.logWarning(tag, "error code: ${error.code}")
                }

            })
    }

    /**
     * Same flow as getAndSaveCategories, for subcategories, recording subcat_version.
     */
    fun getAndSaveSubcategories() {
        ApiClient(context, App.getProperties())
            .getSubcategories(object : RequestListener {
                override fun onRequestSuccess(result: SuccessResponse) {
                    val service: ExecutorService = Executors.newSingleThreadExecutor()
                    service.execute {
                        try {
                            val subcategoriesResponse = GsonInstrumentation.fromJson(Gson(), result.body, SubCategoriesResponse::class.java)
                            subcategoriesResponse?.let {
                                categoriesDatabase?.subcategoriesDao()?.insertSubCategories(it.response.subcategories.map { s -> SubcategoriesEntity(s.idParent, s.description, s.id) })
                                SkillTagUtils.savePreference("subcat_version", it.response.summary.version)
                            }
                        } catch (e: Exception) {
                            Logger.logException(tag, e.message, e.cause)
                        }
                    }
                    service.shutdown()
                }

                override fun onError(error: ErrorResponse) {
                    Logger.logWarning(tag, "error code: ${error.code}")
                }

            })
    }

    /**
     * Asks the server for the category version and always answers the callback, passing null on
     * error so callers skip the refresh.
     */
    private fun getCategoriesVersion(version: (String?) -> Unit) {
        ApiClient(context, App.getProperties())
            .getCategoriesVersion(object : RequestListener {
                override fun onRequestSuccess(result: SuccessResponse) {
                    version(result.version)
                }

                override fun onError(error: ErrorResponse) {
                    Logger.logError("getCategoriesVersion", "code: ${error.code} description: ${error.description}")
                    version(null)
                }

            })
    }

    /**
     * Subcategory counterpart of getCategoriesVersion, with the same null-on-error contract.
     */
    private fun getSubcategoriesVersion(version: (String?) -> Unit) {
        ApiClient(context, App.getProperties())
            .getSubcategoriesVersion(object : RequestListener {
                override fun onRequestSuccess(result: SuccessResponse) {
                    version(result.version)
                }

                override fun onError(error: ErrorResponse) {
                    Logger.logError("getSubcategoriesVersion", "code: ${error.code} description: ${error.description}")
                    version(null)
                }

            })
    }
}
