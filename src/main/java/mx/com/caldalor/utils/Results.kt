/*
 * Distinct Int result codes; a new code must not reuse 100, 101, 200, 201, 210, 300 or 400.
 */
package mx.com.caldalor.utils

object Results {
    const val RESULT_BACK_TO_LIST = 200
    const val RESULT_BACK_TO_LIST_DETAIL = 210
    const val RESULT_BACK_TO_MESSAGE = 201
    const val RESULT_NEW_SEARCH = 100
    const val RESULT_CLOSE = 101
    const val RESULT_SIMILAR_CANCEL = 300
    const val RESULT_SIMILAR_APPLY = 400
}
