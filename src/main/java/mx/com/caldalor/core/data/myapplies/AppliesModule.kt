/*
 * Declares a binding that exposes JobAppliesRepository as the AppliesRepository implementation.
 */
package mx.com.caldalor.core.data.myapplies

interface AppliesModule {

    fun bindAppliesRepository(impl: JobAppliesRepository): AppliesRepository
}
