package mx.com.caldalor.favoritesjobs.adapter

/**
 * View-type ids for the favorites list rows; the two values must stay distinct.
 */
const val TYPE_ITEM = 1
const val TYPE_FOOTER = 2
