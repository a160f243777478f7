/*
 * Shows an end-of-results screen: an illustration, a heading, a hint line and a button. They are
 * centered horizontally in a column that fills all available space, with 12dp side padding. The
 * composable holds no state of its own. Pressing the button only invokes the onClick lambda it was
 * given, so what happens next is decided entirely by the caller.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.component.PinkButton
import mx.com.caldalor.ui.styles.TokenTypography

@Composable
fun NoMoreResults(
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has a fixed size of 270dp wide by 170dp tall, whatever the screen size.
        Image(
            painter = painterResource(id = R.drawable.bottom_sheet_job_posting_no_search_result_icon),
            contentDescription = "",
            modifier = Modifier
                .height(170.dp)
                .width(270.dp)
        )
        // The spacers set the vertical spacing: 32dp before and after the text block, and 8dp
        // between the heading and the hint.
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = "Llegaste al final de los resultados",
            style = TokenTypography.h4Heading,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Ajusta los filtros para obtener más opciones.",
            style = TokenTypography.standardBody,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Clicks are forwarded unchanged to the caller's onClick.
        PinkButton(
            title = "Nueva búsqueda",
            onClick = onClick
        )
    }
}
