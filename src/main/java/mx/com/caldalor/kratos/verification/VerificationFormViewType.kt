package mx.com.caldalor.kratos.verification

/**
 * Estado del formulario de [VerificationScreen].
 *
 * @param HIDDEN La interfaz de usuario está oculta.
 * @param TEXT Se muestra la interfaz de usuario para la entrada de texto.
 * @param EMAIL Se muestra la interfaz de usuario para la entrada por correo electrónico.
 * @param SUBMIT Se muestra la interfaz de usuario para enviar la entrada.
 */
enum class VerificationFormViewType {
    /**
     * Declaration order fixes ordinal() and values() order; reordering changes both.
     */
    HIDDEN,
    TEXT,
    EMAIL,
    SUBMIT
}
