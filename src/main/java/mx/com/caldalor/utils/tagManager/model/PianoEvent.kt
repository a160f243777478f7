package mx.com.caldalor.utils.tagManager.model

/**
 * Piano Analytics Data has a property in special that is used when a custom event must be tracked
 */
enum class PianoEvent(val eventName: String) {
	/**
	 * eventName, not the enum constant name, is the tracked identifier; renaming it changes
	 * reports.
	 */
	CV_CREATED("cand.cv.created"),
	CV_COMPLETED("cand.cv.completed"),
	OFFER_APPLIED("cand.offer.applied"),
	OFFER_ALREADY_APPLIED("cand.offer.already_applied"),
	INTERNAL_SEARCH_RESULT_DISPLAY("internal_search_result.display")
}
