package mx.com.caldalor.ui.component

// No-op value callback used by the hint EditText preview.
internal object HintEdittextPreviewLambda : (String) -> Unit {
    /**
     * Discards the value so the preview renders without reacting to input.
     */
    override fun invoke(text: String): Unit = Unit
}
