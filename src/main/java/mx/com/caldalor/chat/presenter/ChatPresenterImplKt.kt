/*
 * Shared constant TOP, 20, passed to every interactor load call.
 */
@file:JvmName("ChatPresenterImplKt")

package mx.com.caldalor.chat.presenter

const val TOP = 20
