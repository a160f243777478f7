package mx.com.caldalor.helper.catalogs

import android.content.Context
import com.google.gson.Gson
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.data.wizard.contactinfo.ContactInfoRepositoryImpl
import mx.com.caldalor.core.data.wizard.contactinfo.ContactInfoResult
import mx.com.caldalor.core.database.legacy.DbAdapter
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.database.Tables
import org.json.JSONArray

/**
 * The catalogs that screens show and translate: from the app's data files (res/raw and the JSON
 * string resources), the seeded look-up tables of the legacy database (countries, states of a
 * country, languages) and, for the states and cities of Mexico, the look-up service.
 * A null context stands for the application's.
 */
object LookUpCatalogs {

    private const val FIRST_YEAR = 1950

    private fun ctx(context: Context?): Context = context ?: App.appContext

    /** A JSON string resource of [{"Id"|"ID"|"SalarioID": …, "Descripcion": …}]. */
    private fun fromJsonString(context: Context?, resource: Int, idKey: String = "Id"): MutableList<CatalogItem> {
        val array = JSONArray(ctx(context).getString(resource))
        return MutableList(array.length()) { i ->
            val item = array.getJSONObject(i)
            val key = listOf(idKey, "Id", "ID").first { item.has(it) }
            CatalogItem(description = item.getString("Descripcion"), id = item.get(key).toString())
        }
    }

    /** A raw resource of [{"id": …, "description": …}]. */
    private fun fromRaw(context: Context?, resource: Int): MutableList<CatalogItem> =
        ctx(context).resources.openRawResource(resource).bufferedReader().use {
            Gson().fromJson(it, Array<CatalogItem>::class.java).toMutableList()
        }

    private fun describe(items: List<CatalogItem>, id: String?): String =
        items.firstOrNull { it.id == id?.trim() }?.description ?: ""

    private fun query(context: Context?, sql: String, args: Array<String>?, idParent: String = ""): MutableList<CatalogItem> {
        val db = DbAdapter(ctx(context))
        val items = mutableListOf<CatalogItem>()
        db.select(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                items.add(CatalogItem(idParent = idParent, description = cursor.getString(1) ?: "", id = cursor.getString(0) ?: ""))
            }
        }
        db.close()
        return items
    }

    // Dates

    /** The twelve months, January first with id 0 as in Calendar; format 0 gives their three-letter names (lists), else the full names (pickers). */
    @JvmStatic
    @JvmOverloads
    fun getMonths(context: Context?, format: Int = 1): MutableList<CatalogItem> =
        ctx(context).resources.getStringArray(R.array.months).mapIndexed { i, name ->
            CatalogItem(description = if (format == 0) name.take(3) else name, id = i.toString())
        }.toMutableList()

    /** The years from this year back to fromYear (when it is later than 1950), newest first; each in id, idParent and description. */
    @JvmStatic
    @JvmOverloads
    fun getYears(context: Context?, fromYear: Int = 0): MutableList<CatalogItem> {
        val last = maxOf(FIRST_YEAR, fromYear)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return (year downTo last).map { CatalogItem(it.toString(), it.toString(), it.toString()) }.toMutableList()
    }

    /** Publication date ranges of a search; the id is the number of days (0: any date). */
    @JvmStatic
    fun getTimeRanges(context: Context?): MutableList<CatalogItem> = fromJsonString(context, R.string.jsonDias, "ID")

    // Jobs

    /** Kinds of job of the search filters: 0 all, 1 full time, 2 part time, 3 contract, 4 permanent. */
    @JvmStatic
    fun getJobTypes(context: Context?): MutableList<CatalogItem> = fromRaw(context, R.raw.jobtypes)

    /** Salaries of a saved search; the first entry (no salary) is the one the screens relabel. */
    @JvmStatic
    fun getSalaries(context: Context?): MutableList<CatalogItem> = fromJsonString(context, R.string.jsonSalariosABE, "SalarioID")

    /** The description of item id of the catalog named by catalog (R.string.catalog_jobtype, catalog_time_ranges or catalog_categories). */
    @JvmStatic
    fun getEspCatalogDescription(context: Context?, catalog: Int, id: String?): String = when (catalog) {
        R.string.catalog_jobtype -> describe(getJobTypes(context), id)
        R.string.catalog_time_ranges -> describe(getTimeRanges(context), id)
        R.string.catalog_categories -> LocalCatalogs.getCategoryDescription(id ?: "", ctx(context))
        else -> ""
    }

    // Education

    /** Academic levels of a resume. */
    @JvmStatic
    fun getAcademicLevelCV(context: Context?): MutableList<CatalogItem> = fromRaw(context, R.raw.academiclevelcv)

    @JvmStatic
    fun getAcademicLevelDescriptionCV(context: Context?, id: String?): String = describe(getAcademicLevelCV(context), id)

    /** The academic level that a job ad requires. */
    @JvmStatic
    fun getAcademicLevelDescription(context: Context?, id: String?): String =
        describe(fromJsonString(context, R.string.jsonNivelAcademico), id)

    // Personal data

    @JvmStatic
    fun getSexList(context: Context?): MutableList<CatalogItem> = fromJsonString(context, R.string.jsonGenero)

    /** Countries by code (MX, US …), in the order of their names. */
    @JvmStatic
    fun getCountries(context: Context?): MutableList<CatalogItem> = query(
        context,
        "SELECT CountryID, CountryName FROM ${Tables.TABLE_NAME_LOOKUPCOUNTRIES} GROUP BY CountryID ORDER BY CountryName",
        null,
    )

    @JvmStatic
    fun getCountryName(context: Context?, countryId: String?): String = query(
        context,
        "SELECT CountryID, CountryName FROM ${Tables.TABLE_NAME_LOOKUPCOUNTRIES} WHERE CountryID = ? LIMIT 1",
        arrayOf(countryId?.trim() ?: ""),
    ).firstOrNull()?.description ?: ""

    /** The states of a country by its code, in the order of their names. */
    @JvmStatic
    fun getStatesByCountry(context: Context?, countryId: String?): MutableList<CatalogItem> = query(
        context,
        "SELECT StateID, StateName FROM ${Tables.TABLE_NAME_LOOKUPSTATES} WHERE CountryID = ? GROUP BY StateID ORDER BY StateName",
        arrayOf(countryId ?: ""),
        countryId ?: "",
    )

    /** The name of a state of Mexico by its number (the ids of resumes and searches) or by its name (the CV's state). */
    @JvmStatic
    fun getStateName(context: Context?, stateId: String?): String =
        fromJsonString(context, R.string.jsonEstados, "ID").firstOrNull { stateId?.trim() in listOf(it.id, it.description) }?.description ?: ""

    /**
     * The states of Mexico from the look-up service, or from the app's own list when it cannot
     * be reached; given to onResult on the main thread.
     */
    @JvmStatic
    fun getStates(context: Context?, onResult: (MutableList<CatalogItem>) -> Unit) {
        val app = ctx(context).applicationContext
        lookUp(onResult) {
            val result = ContactInfoRepositoryImpl(NetworkClient.instance(), Dispatchers.IO).getStates().first()
            (result as? ContactInfoResult.SuccessStates)?.states?.takeIf { it.isNotEmpty() }?.toMutableList()
                ?: fromJsonString(app, R.string.jsonEstados, "ID")
        }
    }

    /** The cities of a state of Mexico from the look-up service (none when it cannot be reached), on the main thread. */
    @JvmStatic
    fun getCitiesByState(context: Context?, stateId: String, onResult: (MutableList<CatalogItem>) -> Unit) {
        lookUp(onResult) {
            val result = ContactInfoRepositoryImpl(NetworkClient.instance(), Dispatchers.IO).getCitiesByState(stateId).first()
            (result as? ContactInfoResult.SuccessCities)?.cities?.toMutableList() ?: mutableListOf()
        }
    }

    private fun lookUp(onResult: (MutableList<CatalogItem>) -> Unit, load: suspend () -> MutableList<CatalogItem>) {
        MainScope().launch {
            val items = try {
                load()
            } catch (e: Exception) {
                mutableListOf()
            }
            onResult(items)
        }
    }

    // Languages

    /** Languages by their number, in the order of their names. */
    private fun languages(context: Context?): MutableList<CatalogItem> = query(
        context,
        "SELECT ClaveIdioma, NombreEsp FROM ${Tables.TABLE_NAME_LOOKUPIDIOMAS} ORDER BY NombreEsp",
        null,
    )

    @JvmStatic
    fun getLanguageDescription(context: Context?, id: String?): String = describe(languages(context), id)

    /** The languages less those whose numbers are given. */
    @JvmStatic
    fun getFilteredLanguagesList(context: Context?, exceptions: List<Int>): MutableList<CatalogItem> =
        languages(context).filterNot { item -> exceptions.any { it.toString() == item.id } }.toMutableList()

    @JvmStatic
    fun getLanguageLevels(context: Context?): MutableList<CatalogItem> = fromJsonString(context, R.string.jsonIdiomaNivelDominio)

    @JvmStatic
    fun getLanguageLevelDescription(context: Context?, id: String?): String = describe(getLanguageLevels(context), id)
}
