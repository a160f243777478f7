/*
 * Holds the since marker that makes displayConversation replace the list.
 */
@file:JvmName("ChatDetailPresenterImpKt")

package mx.com.caldalor.chat.presenter

const val RESET_MESSAGES = "reset"
