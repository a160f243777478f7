/*
 * Declares a Preferences DataStore on Context under a fixed file name; the preferencesDataStore
 * delegate keeps one instance per process.
 */
@file:JvmName("PreferencesDIModuleKt")

package mx.com.caldalor.core.database.preferences

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "mx.com.caldalor.user_preferences")
