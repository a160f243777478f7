/*
 * Shows a 40dp success animation, then, after a 32dp gap, a centered congratulations title
 * formatted with the given name. The listener is passed straight to the animation. The function
 * emits its elements without its own container, so how they are arranged depends on the caller's
 * parent layout.
 */
package mx.com.caldalor.kratos.success

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.component.Title2

@Composable
fun SuccessAnimation(name: String, listener: () -> Unit = {}) {
    // The fully qualified name is needed because this function has the same name and would
    // otherwise call itself.
    mx.com.caldalor.ui.animations.SuccessAnimation(
        modifier = Modifier
            .padding(0.dp)
            .width(40.dp)
            .height(40.dp),
        listener = listener
    )
    Spacer(modifier = Modifier.height(32.dp))

    Title2(
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        text = stringResource(mx.com.caldalor.R.string.compose_success_screen_congratulations, name),
        color = colorResource(id = mx.com.caldalor.R.color.colorNewBlack),
        textAlign = TextAlign.Center
    )
}

@Preview
@Composable
fun SuccessAnimationPreview() {
    // The preview uses a sample name and a listener that does nothing.
    SuccessAnimation("Alex") {}
}
