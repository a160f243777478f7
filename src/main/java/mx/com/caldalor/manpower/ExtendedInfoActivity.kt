package mx.com.caldalor.manpower

 /**
  * These top-level compile-time constants can be used as when branches and annotation arguments.
  */
 const val BIRTH_COUNTRY = "BIRTH"
 const val RESIDENCE_COUNTRY = "RESIDENCE"
 const val COUNTRY_MX = "MX"
