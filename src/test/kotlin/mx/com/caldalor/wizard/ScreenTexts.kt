package mx.com.caldalor.wizard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The texts a screen shows, from its views and its Compose nodes, in screen order. */
fun screenTexts(activity: Activity): List<String> = screenTexts(activity.window.decorView)

/** The texts under [root] (a sheet in its own window, say), as a screen's. */
fun screenTexts(root: View): List<String> = roots(root).flatMap { it.second }

private fun roots(view: View): List<Pair<SemanticsNode?, List<String>>> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.let { listOf(it to texts(it)) }
    view is TextView -> listOf(null to listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }))
    view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

/** Taps the smallest clickable Compose element that shows [text], as a finger would. */
fun tapText(activity: Activity, text: String) = tapText(activity.window.decorView, text)

fun tapText(root: View, text: String) {
    val nodes = roots(root).mapNotNull { it.first }.flatMap { all(it) }
    val target = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).any { t -> t.contains(text) } }
        .minByOrNull { texts(it).size } ?: error("nothing shows \"$text\" on ${screenTexts(root)}")
    target.config[SemanticsActions.OnClick].action!!.invoke()
}
