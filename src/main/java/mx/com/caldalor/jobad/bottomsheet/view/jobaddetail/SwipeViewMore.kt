/*
 * Shows the prompt placed after the last loaded ad: an arrow icon, a text line and a button whose
 * tap calls onNextPage. It keeps no state. Its texts are literal strings rather than string
 * resources, so they stay the same in every locale.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.component.PinkButton
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * The last ad of the loaded page was passed: the next page of results is one swipe or tap away.
 */
@Composable
fun SwipeViewMore(
    onNextPage: () -> Unit
) {
    // Fills the page with 12 dp side margins and centres each child horizontally. Nothing here
    // listens for a swipe; the button's onClick is the only action this view starts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The column has no vertical centring, so this 64 dp gap is what moves the icon down from
        // the top edge.
        Spacer(modifier = Modifier.height(64.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = "",
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = "Desliza para ver más vacantes",
            color = TokenColor.mainTextColor(),
            style = TypographyStyle().heading.title3,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The tap forwards to onNextPage unchanged.
        PinkButton(
            title = "Ver más vacantes",
            onClick = onNextPage
        )
    }
}
