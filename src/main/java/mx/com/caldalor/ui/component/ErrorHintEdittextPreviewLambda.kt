package mx.com.caldalor.ui.component

// No-op value callback used by the error hint EditText preview.
internal object ErrorHintEdittextPreviewLambda : (String) -> Unit {
    /**
     * Discards the value so the preview renders without reacting to input.
     */
    override fun invoke(text: String): Unit = Unit
}
