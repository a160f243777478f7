/*
 * Collects string constants for error codes, grouped as status-style codes, MYS and SUM codes,
 * short application codes and token codes. Each is a compile-time const, so every use is inlined
 * into the calling code, and matching is plain string equality.
 */
package mx.com.caldalor.core.model.error

object ErrorList {

    /**
     * A suffixed code such as "500-1" is a different string from the bare "500", so an equality
     * test against one never matches the other.
     */
    const val ERROR_500_1 = "500-1"
    const val ERROR_500 = "500"
    const val ERROR_404_2 = "404-2"
    const val ERROR_404_1 = "404-1"
    const val ERROR_405_0 = "405-0"
    const val ERROR_400_0 = "400-0"
    const val ERROR_409_0 = "409-0"

    const val AAIS_2 = "AAIS-2"

    /**
     * MYS error codes
     */

    const val MYS_0 = "MYS-0"
    const val MYS_1 = "MYS-1"
    const val MYS_2 = "MYS-2"
    const val MYS_3 = "MYS-3"
    const val MYS_4 = "MYS-4"
    const val MYS_5 = "MYS-5"
    const val MYS_6 = "MYS-6"
    const val MYS_7 = "MYS-7"
    const val MYS_8 = "MYS-8"
    const val MYS_9 = "MYS-9"
    const val MYS_10 = "MYS-10"
    const val MYS_11 = "MYS-11"
    const val MYS_12 = "MYS-12"
    const val MYS_13 = "MYS-13"
    const val MYS_14 = "MYS-14"
    const val MYS_15 = "MYS-15"
    const val MYS_16 = "MYS-16"
    const val MYS_17 = "MYS-17"
    const val MYS_18 = "MYS-18"
    const val MYS_19 = "MYS-19"
    const val MYS_20 = "MYS-20"
    const val MYS_21 = "MYS-21"
    const val MYS_22 = "MYS-22"
    const val MYS_23 = "MYS-23"
    const val MYS_24 = "MYS-24"
    const val MYS_25 = "MYS-25"
    const val MYS_26 = "MYS-26"
    const val MYS_27 = "MYS-27"
    const val MYS_28 = "MYS-28"
    const val MYS_29 = "MYS-29"
    const val MYS_30 = "MYS-30"
    const val MYS_31 = "MYS-31"
    const val MYS_32 = "MYS-32"
    const val MYS_33 = "MYS-33"
    const val MYS_34 = "MYS-34"
    const val MYS_35 = "MYS-35"
    const val MYS_36 = "MYS-36"
    const val MYS_37 = "MYS-37"
    const val MYS_38 = "MYS-38"
    /**
     * MYS_88 sits in the run between MYS_38 and MYS_40, and no MYS_39 constant is defined.
     */
    const val MYS_88 = "MYS-88"
    const val MYS_40 = "MYS-40"
    const val MYS_41 = "MYS-41"
    const val MYS_50 = "MYS-50"
    /**
     * UNCONFIRMED_ACCOUNT has the same value as MYS_50, so both names match "MYS-50". In a when
     * that tests both, the branch listed first takes it.
     */
    const val UNCONFIRMED_ACCOUNT = "MYS-50"
    const val MYS_65 = "MYS-65"
    const val MYS_66 = "MYS-66"
    const val MYS_67 = "MYS-67"
    const val MYS_68 = "MYS-68"

    const val SUM_2 = "SUM-2"
    const val SUM_32 = "SUM-32"
    const val SUM_33 = "SUM-33"


    /**
     * Application Errors
     */
    const val NO_MORE_RESULTS = "NMRE"
    /**
     * These application codes are short letter strings, unlike the numbered codes above.
     */
    const val APPS_NOT_FOUND = "NFND"
    const val UNAVAILABLE = "UNV"
    const val SUGGESTION_NOT_FOUND = "SUGNF"
    const val NO_SUGGESTIONS = "NOSUG"
    const val VISITS_NOT_FOUND = "VNF"
    const val NO_FAVORITE_JOBS = "NOFJ"
    const val INCOMPLETE_RESUME = "INC_RESUME"
    const val JOB_NOT_FOUND = "JNF"
    const val JOB_ALREADY_FAVORITE = "JAF"
    const val APPLY_REQUIREMENTS = "SCC"


    /**
     * Token Errors
     */
    const val ERROR_TOKEN_403_1 = "403-1"
    const val ERROR_TOKEN_403_4 = "403-4"
    const val ERROR_TOKEN = "TKE"
    /**
     * EXPIRED aliases ERROR_TOKEN_403_1 and so equals "403-1", and changing that constant changes
     * this one too.
     */
    const val EXPIRED = ERROR_TOKEN_403_1
}
