/*
 * Fetches affinity scores for a list of job ads and returns those ads with their matching score
 * attached. loadAffinity reads the resume id and joins the job ids into a JSON body. It sends that
 * body as a signed POST through a traced OkHttp call, and a 201 reply is parsed into an
 * AffinityBadge. processList then copies each score onto its job. All of this runs on the IO
 * dispatcher and emits exactly one Success or Error.
 */
package mx.com.caldalor.core.data.search.affinity

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.affinity.AffinityBadge
import mx.com.caldalor.core.model.affinity.AffinityBadgeBody
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

class AffinityRepositoryImpl
@Inject
constructor(
  private val localData: LocalData,
  private val network: NetworkClient,
  @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : AffinityRepository {
  private fun processList(
    jobList: List<JobAd>,
    affinity: AffinityBadge
  ): Map<Int, JobAd> {
    // Keeps one ad per id, the first occurrence, and mutates those same instances. For example,
    // ids [5, 7, 5] give keys 5 and 7.
    val groupedListById = jobList.groupBy { it.id }.mapValues { it.value[0] }
    if (affinity.scores.isNullOrEmpty().not()) {
      affinity.scores!!.forEach {
        if (groupedListById.contains(it.jobID)) {
          // Each score gets the badge-wide meta. Jobs without a score keep their previous
          // affinity.
          it.meta = affinity.meta
          groupedListById[it.jobID]?.affinity = it
        }
      }
    }
    return groupedListById
  }

  override fun loadAffinity(jobList: List<JobAd>): Flow<AffinityResult> =
    flow {
      // An empty list emits Error without any network call.
      if (jobList.isNullOrEmpty()) {
        emit(AffinityResult.Error)
        return@flow
      }

      val result = try {
        val resumeId = localData.getResumeId()
        // Uses each ad's first component. For example, three ads give "12,34,56".
        val jobsIds = jobList.joinToString(",") { (id) -> id.toString() }

        val bodyAffinityBadgeRequest = AffinityBadgeBody(resumeId, jobsIds)

        val payload = Gson().toJson(bodyAffinityBadgeRequest)

        val badgeRequest = RequestDto(
          method = "POST",
          url = "api-affinity-badge/v2_0/getscore/",
          body = payload
        )

        val response = FirebasePerfOkHttpClient.execute(
          getSignedRequest(badgeRequest).let(network.client()::newCall)
        )

        response.use {
          // Only 201 counts as success, so even 200 yields Error. use closes the response on both
          // branches.
          if (it.code == HttpURLConnection.HTTP_CREATED) {
            val badge = network.gson().fromJson(
              it.body?.string(),
              AffinityBadge::class.java
            )
            AffinityResult.Success(processList(jobList, badge).values)
          } else {
            AffinityResult.Error
          }
        }
      } catch (e: CancellationException) {
        // Rethrown so that cancellation stops the flow instead of emitting Error.
        throw e
      } catch (e: Exception) {
        // Any failure, whether reading the resume id, calling the network or parsing, becomes
        // Error.
        AffinityResult.Error
      }
      // Emitting outside the try keeps collector exceptions from being caught and turned into
      // Error.
      emit(result)
    }.flowOn(dispatcher)
}
