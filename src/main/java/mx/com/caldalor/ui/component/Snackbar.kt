/*
 * Shows a message in a Material 3 snackbar with the info background color and white text. The text
 * is clipped with an ellipsis after two lines, and a 24 dp gap follows below. The caller's
 * modifier applies only to the snackbar, not to the enclosing column.
 */
package mx.com.caldalor.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Compose tooling renders this sample with 16 dp of horizontal padding and 14 dp of vertical
 * padding.
 */
@Preview
@Composable
fun PreviewSnackbarInfo(){
    SnackbarInfo(
        modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
        message = "This is my testing message in this component"
    )
}

@Composable
fun SnackbarInfo(
    modifier: Modifier = Modifier,
    message: String,
) {
    Column(
        modifier = Modifier) {
        // contentColor and the Text color are both inkWhite, so the text is white either way.
        Snackbar(
            modifier = modifier,
            containerColor = TokenColor.iconInfoBackground(),
            contentColor = TokenColor.inkWhite
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                text= message,
                color = TokenColor.inkWhite,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TokenTypography.headline2

            )
        }
        // Leaves 24 dp of empty space under the snackbar inside the column.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
