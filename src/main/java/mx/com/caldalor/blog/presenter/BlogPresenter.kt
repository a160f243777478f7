package mx.com.caldalor.blog.presenter

/** Loads the blog posts for a [mx.com.caldalor.blog.view.BlogView]. */
interface BlogPresenter {
    fun start()
}
