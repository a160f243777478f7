package mx.com.caldalor.utils

import mx.com.caldalor.core.model.jobad.JobAd

/**
 * Sample job ads with fixed text. The "•" character is part of each bullet string, and \$ keeps
 * the dollar sign literal in affinityScore.
 */
object TestData {
    /**
     * This one has type 0. The three samples are identical except for type.
     */
    val jobAd = JobAd(
        id = -1,
        title = "Gerente de Ventas",
        date = "Hace 1 Mes",
        location = "Ciudad de Mexico",
        isApplied = false,
        applyType = null,
        isVerified = false,
        isConfidential = false,
        recruterName = "Empresa Demo",
        isFastApply = false,
        type = 0,
        onBackPressedCallback = null,
        onLigthClickListener = null,
        bullets = listOf("• Bullet 1", "• Bullet 2", "• Bullet 3"),
        isAffinityBadgeEnabled = false,
        isAffinityBadgeLoading = false,
        affinityScore = "\$10,000 - \$20,000",
        recruiterLogo = null,
        multiVacancy = false,
        salary = "",
        numVacants = 0,
        lastStatus = null,
        lastAppliedDate = 0,
        isFocused = false,
        redirectFlow = -1,
    )

    /**
     * Same as jobAd but with type 1.
     */
    val jobAdStand = JobAd(
        id = -1,
        title = "Gerente de Ventas",
        date = "Hace 1 Mes",
        location = "Ciudad de Mexico",
        isApplied = false,
        applyType = null,
        isVerified = false,
        isConfidential = false,
        recruterName = "Empresa Demo",
        isFastApply = false,
        type = 1,
        onBackPressedCallback = null,
        onLigthClickListener = null,
        bullets = listOf("• Bullet 1", "• Bullet 2", "• Bullet 3"),
        isAffinityBadgeEnabled = false,
        isAffinityBadgeLoading = false,
        affinityScore = "\$10,000 - \$20,000",
        recruiterLogo = null,
        multiVacancy = false,
        salary = "",
        numVacants = 0,
        lastStatus = null,
        lastAppliedDate = 0,
        isFocused = false,
        redirectFlow = -1,
    )

    /**
     * Same as jobAd but with type 2.
     */
    val jobAdPremium = JobAd(
        id = -1,
        title = "Gerente de Ventas",
        date = "Hace 1 Mes",
        location = "Ciudad de Mexico",
        isApplied = false,
        applyType = null,
        isVerified = false,
        isConfidential = false,
        recruterName = "Empresa Demo",
        isFastApply = false,
        type = 2,
        onBackPressedCallback = null,
        onLigthClickListener = null,
        bullets = listOf("• Bullet 1", "• Bullet 2", "• Bullet 3"),
        isAffinityBadgeEnabled = false,
        isAffinityBadgeLoading = false,
        affinityScore = "\$10,000 - \$20,000",
        recruiterLogo = null,
        multiVacancy = false,
        salary = "",
        numVacants = 0,
        lastStatus = null,
        lastAppliedDate = 0,
        isFocused = false,
        redirectFlow = -1,
    )

    /**
     * The list is ordered by type (0, 1, 2), so an index in the list equals the sample's type.
     */
    val jobAds = listOf(jobAd, jobAdStand, jobAdPremium)
}
