package mx.com.caldalor.core.data.search.affinity

import mx.com.caldalor.core.model.jobad.JobAd

/** Define if affinity operation was success or error */
sealed class AffinityResult {
  /**
   * Jobs with repeated ids appear once, in first-seen order.
   */
  data class Success(val value: Collection<JobAd>) : AffinityResult()

  data object Error : AffinityResult()
}
