package mx.com.caldalor.account.controller

/** Whether a text field holds nothing but blanks. */
object EmptyChecker {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrBlank()
}
