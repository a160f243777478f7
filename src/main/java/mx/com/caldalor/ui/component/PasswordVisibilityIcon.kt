/*
 * Draws the given vector as a Material 3 icon, with the given description for accessibility. The
 * tint is taken from the token_input_01 color resource when the icon is composed.
 */
package mx.com.caldalor.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import mx.com.caldalor.R

internal class PasswordVisibilityIcon(
    private val image: ImageVector,
    private val description: String
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = image,
            contentDescription = description,
            tint = colorResource(id = R.color.token_input_01)
        )
    }
}
