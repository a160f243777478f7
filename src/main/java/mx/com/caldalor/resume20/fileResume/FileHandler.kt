package mx.com.caldalor.resume20.fileResume

const val OTHER_STORAGE = 0xBC
const val READ_STORAGE = 0xBD
const val WRITE_STORAGE = 0xBE
/**
 * Private, so only code in this file can use this MIME type.
 */
private const val APPLICATION_PDF = "application/pdf"
