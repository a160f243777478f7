/*
 * Declares the device registration call, whose single outcome arrives through a Flow of
 * OptionMenuResult.
 */
package mx.com.caldalor.core.data.optionmenu

import kotlinx.coroutines.flow.Flow

interface OptionMenuRepository {

    fun registerDevice(deviceToken: String): Flow<OptionMenuResult>

}
