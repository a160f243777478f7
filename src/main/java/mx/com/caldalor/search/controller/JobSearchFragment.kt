package mx.com.caldalor.search.controller

/**
 * Kept as a string, so compare it with string order values.
 */
const val ORDER_RELEVANCE_DATE = "1"
