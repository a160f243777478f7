/*
 * Three JobAd fixtures that differ only in jobType (0, 1 and 2), collected in jobAds in that
 * order; the object initializes them once, on first access.
 */
package mx.com.caldalor.utils

import mx.com.caldalor.core.model.jobad.JobAd

/**
 * Sample job ads with fixed text. The "•" character is part of each bullet string.
 */
object TestData {
    /**
     * Every fixture shares id -1 and redirectType -1, so id cannot tell the fixtures apart;
     * compare jobType instead.
     */
    val jobAd = JobAd(
        id = -1,
        title = "Gerente de Ventas",
        datePublish = "Hace 1 Mes",
        location = "Ciudad de Mexico",
        isApplied = false,
        isVerified = false,
        isConfidential = false,
        companyName = "Empresa Demo",
        jobType = 0,
        bullets = listOf("• Bullet 1", "• Bullet 2", "• Bullet 3"),
        logoUrl = null,
        salary = "",
        redirectType = -1,
    )

    val jobAdStand = JobAd(
        id = -1,
        title = "Gerente de Ventas",
        datePublish = "Hace 1 Mes",
        location = "Ciudad de Mexico",
        isApplied = false,
        isVerified = false,
        isConfidential = false,
        companyName = "Empresa Demo",
        jobType = 1,
        bullets = listOf("• Bullet 1", "• Bullet 2", "• Bullet 3"),
        logoUrl = null,
        salary = "",
        redirectType = -1,
    )

    val jobAdPremium = JobAd(
        id = -1,
        title = "Gerente de Ventas",
        datePublish = "Hace 1 Mes",
        location = "Ciudad de Mexico",
        isApplied = false,
        isVerified = false,
        isConfidential = false,
        companyName = "Empresa Demo",
        jobType = 2,
        bullets = listOf("• Bullet 1", "• Bullet 2", "• Bullet 3"),
        logoUrl = null,
        salary = "",
        redirectType = -1,
    )

    /**
     * The list holds the same three instances, not copies, and index i carries jobType i; for
     * example, jobAds[2] is jobAdPremium with jobType 2.
     */
    val jobAds = listOf(jobAd, jobAdStand, jobAdPremium)
}
