/*
 * Displays one blog post passed in as a Parcelable intent extra. It first loads the post thumbnail
 * with Glide. When that request finishes, whether it succeeds or fails, it binds the post. Binding
 * strips iframe/blockquote embeds, wraps the HTML in a page with inline styles, loads it into a
 * WebView, and fills the text and image views. Dark theme is handled either by WebView force-dark
 * or by a page-finished fallback. Separately, app-bar offset callbacks show the toolbar title only
 * while the header is mostly collapsed.
 */
package mx.com.caldalor.blog.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import mx.com.caldalor.analytics.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_blog_detail.*
import mx.com.caldalor.blog.model.BlogItem
import mx.com.caldalor.R
import mx.com.caldalor.utils.ThemeHelper
import java.util.regex.Pattern

class BlogDetailActivity : AppCompatActivity(), AppBarLayout.OnOffsetChangedListener {
    /**
     * Compared with the progress value that onOffsetChanged scales to 0..30, so the title appears
     * at 20/30, about two-thirds collapsed.
     */
    private val CONTENT_THRESHOLD = 20
    /**
     * This and the next two strings go into the head of the generated page. The link style
     * disables link clicks and also hides iframes and blockquotes by CSS.
     */
    private val imageStyle = "<style>img{!important max-width:100%%;height:auto !important;width:calc(100vw - 32px) !important;}</style>"
    private val iframeStyle = "<style>iframe{max-width:560px;max-height: 315px;height:calc(56.25vw - 20px) !important; width:calc(100vw - 32px) !important;}</style>"
    private val linkStyle = "<style>a{pointer-events:none !important;text-decoration:none !important;color:inherit !important;}</style> <style>iframe { display:none; }</style> <style>blockquote { display:none; }</style>"

    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout

    /**
     * Read from the first offset callback; 0 means it has not been read yet.
     */
    private var scrollRange = 0
    /**
     * Tracks which title is currently set, so the title changes only when the threshold is
     * crossed.
     */
    private var isCollapsed = false

    /**
     * The lint suppression covers the fallback below, which turns JavaScript on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun bindBlogContent(blog: BlogItem?) {
        blogContent.settings.javaScriptEnabled = false
        // The content with embeds removed is written back into the BlogItem itself.
        val content = stripEmbeds(blog?.content)
        blog?.content = content!!

        // When force-dark is supported, the page's own dark styling is preferred over automatic
        // darkening.
        if (ThemeHelper.isDarkTheme()) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                val setting: WebSettings = blogContent.settings
                WebSettingsCompat.setForceDarkStrategy(setting, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
                WebSettingsCompat
                    .setForceDark(setting, WebSettings.FORCE_DARK_ON)
            } else {
                // Without force-dark support, the dark stylesheet is applied once the page has loaded
                blogContent.webViewClient = object : WebViewClient() {
                    // Turns JavaScript on, then loads the URL ThemeHelper.assetUrl returns for
                    // style.css into the same WebView.
                    override fun onPageFinished(view: WebView, url: String) {
                        blogContent.settings.javaScriptEnabled = true
                        blogContent.loadUrl(ThemeHelper.assetUrl("style.css"))
                        super.onPageFinished(view, url)
                    }
                }
            }
        }

        // There is no base URL or history URL. The page is a single string: the three style blocks
        // in the head, and the post HTML in a body with margin and font set inline.
        blogContent.loadDataWithBaseURL(
            null,
            "<html><head>" +
                    "$imageStyle " +
                    "$iframeStyle " +
                    "$linkStyle" +
                    "</head><body aligncenter " +
                    "style='margin:16; padding:0; font-family: \"Open Sans\"; font-size: 16px;'>" +
                    "${blog?.content}</body></html>",
            "text/html",
            "UTF-8",
            null
        )

        // The title may contain HTML markup or entities, so it is parsed. The author is shown in
        // two views.
        blogTitle.text = Html.fromHtml(blog?.title)
        blogAuthor.text = blog?.author
        blogCategory.text = blog?.category
        blogAuthorName.text = blog?.author
        blogDate.text = blog?.date

        blogLabel.visibility = View.VISIBLE

        Glide.with(this)
            .load(blog?.imageUrl)
            .apply(RequestOptions.centerCropTransform())
            .into(blogImage)

        Glide.with(this)
            .load(blog?.authorImage)
            .apply(RequestOptions.centerCropTransform())
            .into(authorBlogImage)
    }

    private fun onNavigateBack(view: View?) {
        onBackPressed()
    }

    /**
     * Each alternative matches an opening tag and then only non-'<' characters up to its closing
     * tag. So "<iframe src=x></iframe>" is removed, but "<blockquote><p>a</p></blockquote>" is not
     * matched and stays (the CSS still hides it).
     */
    private fun stripEmbeds(text: String?): String? {
        val p = Pattern.compile("\\<iframe([^<]*)</iframe>|\\<blockquote([^<]*)</blockquote>")
        val m = p.matcher(text)
        return m.replaceAll("")
    }

    private fun loadBlogFromIntent() {
        AnalyticsTracker.trackScreen(this, "blog_post_detail", true)
        // May be null, in which case the tracked event id is the string "null".
        val detailBlog = intent?.extras?.getParcelable<BlogItem>("extra_blog_detail")
        AnalyticsTracker.trackEvent("blog",
            "open",
            detailBlog?.id.toString(),
            true)

        // Binding waits until the thumbnail request ends. Both listener methods bind and return
        // false, so Glide still delivers the image or the error to the target.
        Glide.with(this)
            .load(detailBlog?.thumbnail)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    bindBlogContent(detailBlog)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    bindBlogContent(detailBlog)
                    return false
                }
            })
            .into(blogThumbnailImage)
    }

    /**
     * progress = |offset|*30/scrollRange with integer division. For scrollRange 600, an offset of
     * -400 gives 20, which is collapsed and sets the title. An offset of -390 gives 19, which is
     * expanded and clears it.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (scrollRange == 0) {
            scrollRange = appBarLayout.totalScrollRange
        }
        val progress = (Math.abs(verticalOffset) * 30 / scrollRange)

        if (progress >= CONTENT_THRESHOLD && !isCollapsed) {
            isCollapsed = true
            collapsingToolbarLayout.title = getString(R.string.text_blog)
        }

        if (progress < CONTENT_THRESHOLD && isCollapsed) {
            isCollapsed = false
            collapsingToolbarLayout.title = ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blog_detail)

        // The toolbar navigation icon acts as Back.
        findViewById<Toolbar>(R.id.blogDetailToolbar).setNavigationOnClickListener(::onNavigateBack)
        findViewById<AppBarLayout>(R.id.blogDetailAppBar).addOnOffsetChangedListener(this)
        // This lateinit field is read by onOffsetChanged.
        collapsingToolbarLayout = findViewById(R.id.blogDetailCollapsinngToolbar)

        loadBlogFromIntent()
    }
}
