package mx.com.caldalor.blog.view

import mx.com.caldalor.blog.model.BlogItem

/** The blog list screen as its presenter sees it. */
interface BlogView {
    fun showBlogs(blogsItems: List<BlogItem>)
    fun showNoResults()
}
