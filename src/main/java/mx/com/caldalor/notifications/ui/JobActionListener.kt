package mx.com.caldalor.notifications.ui

/** The post-apply message screen as its job list, presenter and services see it. */
interface JobActionListener {
    fun onFavoriteClick(position: Int)
    fun onFastApply(item: JobItem, position: Int)
    fun shareJobOffer(item: JobItem)
    fun openJob(item: JobItem, position: Int)
    fun onPrimaryAction(item: JobItem, position: Int)
    fun onRemoveFavorite(position: Int)
    fun onEmpty()
    fun setFavorite(position: Int, favorite: Boolean)
    fun onError(errorCode: String, errorMessage: String)
    fun onFinishWithData()
}
