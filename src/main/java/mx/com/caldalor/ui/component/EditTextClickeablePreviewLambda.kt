package mx.com.caldalor.ui.component

// No-op click callback used by the EditTextClickeable preview.
internal object EditTextClickeablePreviewLambda : () -> Unit {
    /**
     * Takes no argument; a click in the preview does nothing.
     */
    override fun invoke(): Unit = Unit
}
