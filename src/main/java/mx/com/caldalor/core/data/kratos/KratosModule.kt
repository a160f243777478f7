/*
 * Declares a binding that supplies a KratosSessionRepository as the KratosRepository.
 */
package mx.com.caldalor.core.data.kratos

interface KratosModule {
    fun bindKratosRepository(
        impl: KratosSessionRepository
    ): KratosRepository
}
