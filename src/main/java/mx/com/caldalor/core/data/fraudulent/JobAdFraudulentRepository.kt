/*
 * Loads fraudulent-job categories and sends fraud reports through a signed HTTP client, running
 * each blocking call on the injected IO dispatcher. Each public method returns a cold flow, so no
 * request is made until the flow is collected. Category loading parses a JSON list, folds rows
 * that share a category id into one, and pairs the result with a report seeded from the stored
 * user's mail and name. Report submission fills in the reporter identity, picks the path from the
 * fromExternal flag, and maps the response status to a FraudulentResult.
 */
package mx.com.caldalor.core.data.fraudulent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import com.google.gson.reflect.TypeToken

import java.net.HttpURLConnection
import javax.inject.Inject

import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.jobad.FraudulentCategory
import mx.com.caldalor.core.model.jobad.ReportFraudulent
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

class JobAdFraudulentRepository @Inject constructor(
    private val localData: LocalData,
    private val network : NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher : CoroutineDispatcher)
    : FraudulentRepository
{
    // Merges the rows of each category into its first row, collecting their subcategories.
    private fun grouped(fraudulents: List<FraudulentCategory>): List<FraudulentCategory> =
        fraudulents.groupBy { it.categoryId }
            .mapValues { entry ->
                val subcategories = entry.value.mapNotNull { it.subcategory }
                // The first row of each group is reused and mutated, so objects in the input list
                // change. For example, rows (id 1, a), (id 1, b) and (id 2, null) become category
                // 1 with [a, b] and category 2 with an empty list, in first-seen order.
                entry.value.first().also { it.subcategories = subcategories.toMutableList() }
            }.values.toList()


    override fun loadFraudulentCategories(): Flow<FraudulentResult> = flow<FraudulentResult> {
        val requestDto = RequestDto(
            "GET",
            emptyMap(),
            "",
            null,
            "fraudulentjobs/v1_0/categories",
            "",
            ""
        )
        // Any exception from the call, the parsing or the local data reads becomes Error, so the
        // flow emits a result instead of failing.
        val result: FraudulentResult = try {
            val response = network.client().newCall(requestDto.getSignedRequest()).execute()
            // A non-2xx response is closed without reading its body.
            if (!response.isSuccessful) {
                response.close()
                FraudulentResult.Error
            } else {
                // The anonymous TypeToken subclass keeps the generic List type that Gson needs at
                // runtime.
                val typeToken = object : TypeToken<List<FraudulentCategory>>() {}.type
                val categories: List<FraudulentCategory> =
                    network.gson().fromJson<List<FraudulentCategory>>(response.body?.string(), typeToken)
                val groupedFraudulent = grouped(categories)
                // Success pairs the grouped list with a report seeded from the stored mail and
                // name.
                FraudulentResult.Success(
                    categories = groupedFraudulent,
                    report = ReportFraudulent(
                        emailAddress = localData.getMail(),
                        username = localData.getName()
                    )
                )
            }
        } catch (ex: Exception) {
            FraudulentResult.Error
        }
        emit(result)
    }.flowOn(dispatcher)

    override fun sendFraudulentReport(report: ReportFraudulent, fromExternal: Boolean): Flow<FraudulentResult> =
        flow<FraudulentResult> {
            // External reports get a fixed name and mail and a job-scoped path, while other
            // reports copy in the stored identity and use a path scoped to the stored user id.
            // Both branches mutate the caller's report object.
            val path = if (fromExternal) {
                report.apply{
                    username = "nologued"
                    emailAddress = "nologued@nomail.com"
                }
                "fraudulentjobs/v1_0/${report.jobId}/reports"
            } else {
                report.apply {
                    emailAddress = localData.getMail()
                    username = localData.getName()
                }
                "fraudulentjobs/v1_0/users/${localData.getUserId()}/reports"
            }
            // The request body is the report's toString() output, so that method defines what the
            // server receives.
            val requestDto = RequestDto(
                "POST",
                emptyMap(),
                report.toString(),
                null,
                path,
                "",
                ""
            )
            try {
                val response = network.client().newCall(requestDto.getSignedRequest()).execute()
                // The body is never read, so the response is closed at once; its status code stays
                // available.
                response.close()
                // Only 201 counts as created and 400 as a rejected request; every other status,
                // including 200, becomes Error.
                when (response.code) {
                    HttpURLConnection.HTTP_CREATED -> emit(FraudulentResult.Created)
                    HttpURLConnection.HTTP_BAD_REQUEST -> emit(FraudulentResult.ErrorRequest)
                    else -> emit(FraudulentResult.Error)
                }
            } catch (ex: Exception) {
                // Network and signing failures are reported as Error.
                emit(FraudulentResult.Error)
            }
        }.flowOn(dispatcher)
}
