package mx.com.caldalor.core.database.entity

import g6.c_2

/**
 * version is the only field, so equality and hashing depend on it alone.
 */
data class Metadata(
    @c_2("version")
    val version: String
)
