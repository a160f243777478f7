package mx.com.caldalor.core.data.search.affinity

import kotlinx.coroutines.flow.Flow
import mx.com.caldalor.core.model.jobad.JobAd

/** Contract with defined behavior to handle raw data from affinity api */
interface AffinityRepository {
  /**
   * Get affinity from jobs
   *
   * @param jobList List using to get affinity
   * @return Result of affinity badge information
   */
  fun loadAffinity(jobList: List<JobAd>): Flow<AffinityResult>
}
