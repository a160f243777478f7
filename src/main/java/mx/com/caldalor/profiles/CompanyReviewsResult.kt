package mx.com.caldalor.profiles

import com.google.gson.annotations.SerializedName

/** One page of a company's reviews, and how many reviews it has in all. */
class CompanyReviewsResult(
    @SerializedName("reviewList") val reviewList: List<Review> = emptyList(),
    @SerializedName("reviews") val reviews: ReviewsCount = ReviewsCount(),
) {
    class ReviewsCount(@SerializedName("total") val total: Int = 0)
}

/** A review of a company: its title, its score (0 to 5) and what the reviewer liked, disliked and advises. */
class Review(
    @SerializedName("title") val title: String = "",
    @SerializedName("score") val score: Double = 0.0,
    @SerializedName("pros") val pros: String = "",
    @SerializedName("cons") val cons: String = "",
    @SerializedName("advice") val advice: String = "",
)

/** What the reviews list shows when there are no more reviews to load. */
class ReviewsEmptyState(val message: String)
