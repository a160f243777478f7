/*
 * Lists three suggestion algorithms, each with a string type and numeric id.
 */
package mx.com.caldalor.core.model.suggestions

enum class Algorithm(val type: String, val id: Int, recommender: String) {
	M2L("M2L", 1, "occ-original-markov-m2l-v0"),
	MJR("MJR", 2, "occ-match-c-cold-start-api-v3"),
	RS("RS", 3, "red-string-1.0")
}
