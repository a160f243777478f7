package mx.com.caldalor.reviews

/**
 * A company's review figures: the average rating and review count, how many reviewers rate its
 * salary well (ratingCountA) and fairly (ratingCountB), in percent, and the professional growth
 * and benefits ratings with their scores.
 */
data class ReviewSummary(
    val averageRating: Double = 0.0,
    val reviewCount: Int = 0,
    val ratingCountA: Double = 0.0,
    val ratingCountB: Double = 0.0,
    val professionalRating: Double = 0.0,
    val professionalRatingScore: Double = 0.0,
    val benefitsRating: Double = 0.0,
    val benefitsRatingScore: Double = 0.0
)
