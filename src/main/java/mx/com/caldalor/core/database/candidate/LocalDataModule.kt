/*
 * Builds a new AccountLocalData on each call instead of using its shared getInstance object.
 */
package mx.com.caldalor.core.database.candidate

import android.content.Context

object LocalDataModule {

    fun provideLocalData(context: Context): LocalData {
        return AccountLocalData(context)
    }
}
