package mx.com.caldalor.profiles

import com.google.gson.annotations.SerializedName

/**
 * A company's ratings as the company service gives them: the overall score and how many ratings
 * it has, the share (0 to 100) of ratings of each number of stars, and the score (0 to 5) of each
 * aspect.
 */
class CompanyRatings(
    @SerializedName("overall") val overall: Double = 0.0,
    @SerializedName("total") val total: Int = 0,
    @SerializedName("starOne") val starOne: Double = 0.0,
    @SerializedName("starTwo") val starTwo: Double = 0.0,
    @SerializedName("starThree") val starThree: Double = 0.0,
    @SerializedName("starFour") val starFour: Double = 0.0,
    @SerializedName("starFive") val starFive: Double = 0.0,
    @SerializedName("benefits") val benefits: Double = 0.0,
    @SerializedName("career") val career: Double = 0.0,
    @SerializedName("administration") val administration: Double = 0.0,
    @SerializedName("workEnvironment") val workEnvironment: Double = 0.0,
    @SerializedName("balanceLife") val balanceLife: Double = 0.0,
)
