/*
 * Two VisualTransformation values mask raw field input for display: a ten-digit phone layout and a
 * dollar amount with a thousands comma. Each one truncates the input and builds the masked string.
 * It pairs that string with an OffsetMapping that moves the cursor between raw and masked
 * positions, using the same truncated input.
 */
package mx.com.caldalor.ui.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

val phoneTransformation = VisualTransformation { text -> // Contenido ingresado en el textField y máscara a aplicar
    val limitedInput = if (text.text.length >= 10) text.text.take(10) else text.text
    var output = if (text.text.isNotEmpty()) "(" else ""

    for (i in limitedInput.indices) {
        output += limitedInput[i]
        // Worked example: "5512345678" becomes "(55) 1234 5678", with ") " after the second digit
        // and a space after the sixth.
        when (i) {
            1 -> output += ") "
            5 -> output += " "
        }
    }

    val phoneTransformation = object: OffsetMapping {

        // Adds one for "(", three once ") " is passed and four after the second space, so original
        // 3 maps to 6, the end of "(55) 1".
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset == 0 -> offset
                offset <= 2 -> offset + 1
                offset <= 5 -> offset + 3
                else -> minOf(offset, limitedInput.length) + 4
            }
        }

        // Inverse shift: transformed positions up to 3 drop the "(", positions up to 9 drop three
        // characters, and later ones drop four.
        override fun transformedToOriginal(offset: Int): Int {
            return when {
                offset == 0 -> offset
                offset <= 3 -> offset - 1
                offset <= 9 -> offset - 3
                else -> offset - 4
            }
        }
    }

    TransformedText(AnnotatedString(output), phoneTransformation)
}


val salaryTransformation = VisualTransformation { text -> // Contenido ingresado en el textField y máscara a aplicar
    val limitedInput =  if (text.text.length >= 6) text.text.take(6) else text.text
    // Up to three digits get only "$"; four to six digits get a comma before the last three, so
    // "12345" shows "$12,345".
    var output = if (limitedInput.length <= 3) "$" + limitedInput
    else if (limitedInput.length <= 6) "$" + limitedInput.substring(0, limitedInput.length - 3) + "," + limitedInput.substring(limitedInput.length - 3)
    else if (limitedInput.length > 6) "$" + limitedInput.substring(0, limitedInput.length - 6) + "," +  limitedInput.substring(limitedInput.length - 6, limitedInput.length - 3) + "," + limitedInput.substring(limitedInput.length - 3)
    else "$"

    val salaryTransformation = object: OffsetMapping {
        // For length 5, original 2 maps to 3 ("$12") and original 5 maps to 7, past the comma;
        // offset 0 maps to 1, just after "$".
        override fun originalToTransformed(offset: Int): Int {
            return when {
                offset <= 0 -> 1
                limitedInput.length <= 3 -> offset + 1
                limitedInput.length <= 6 -> {
                    if(offset <= limitedInput.length - 3) offset + 1
                    else minOf(offset, limitedInput.length) + 2
                }
                limitedInput.length > 6 -> {
                    if(offset <= limitedInput.length - 6) offset + 1
                    else if(offset <= limitedInput.length - 3) offset + 2
                    else offset + 3
                }
                else -> offset
            }
        }

        override fun transformedToOriginal(offset: Int): Int {
            return when {
                // Positions on or before the "$" map back to raw offset 0.
                offset <= 1 -> 0
                limitedInput.length <= 3 -> offset - 1
                limitedInput.length <= 6 -> {
                    if(offset <= limitedInput.length - 2) offset - 1
                    else offset - 2
                }
                limitedInput.length > 6 -> {
                    if(offset <= limitedInput.length - 5) offset - 1
                    else if(offset <= limitedInput.length - 1) offset - 2
                    else offset - 3
                }
                else -> offset
            }
        }
    }

    TransformedText(AnnotatedString(output), salaryTransformation)
}
