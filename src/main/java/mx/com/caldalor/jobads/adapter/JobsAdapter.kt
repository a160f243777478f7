package mx.com.caldalor.jobads.adapter

/**
 * View type ids for header, item and footer; they must stay distinct.
 */
private const val TYPE_HEADER = 0
private const val TYPE_ITEM = 1
private const val TYPE_FOOTER = 2
