/*
 * Records one answered question: its type, score, ids and answer text.
 */
package mx.com.caldalor.core.model.killerquestions

data class KillerQuestionResult(
    var type: Int,
    val score: Int,
    var questionId: Int,
    var questionDataId: Int,
    var answer: String
)
