package mx.com.caldalor.utils.tagManager.model

/**
 * Site Level
 * Site segmentation level 1.
 * This describes if user is using the public area or the candidate area.
 */
object Areas {
	/**
	 * Also the fallback convertSiteLevel returns for any unlisted screen name.
	 */
	const val CANDIDATE = "candidate_area"
	const val PUBLIC = "public_area"
	
}
