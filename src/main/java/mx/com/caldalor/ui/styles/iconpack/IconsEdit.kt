/*
 * Defines the Edit icon as a vector that is built lazily. The first read of OccIcons.Edit
 * constructs a 16 by 16 ImageVector with one filled path and stores it in a file-private variable,
 * and every later read returns that stored instance. The path is made of three closed subpaths
 * filled with the even-odd rule, so the two smaller shapes that lie inside the large outline are
 * cut out of it rather than painted.
 */
package mx.com.caldalor.ui.styles.iconpack

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.styles.OccIcons

public val OccIcons.Edit: ImageVector
    get() {
        if (_Edit != null) {
            return _Edit!!
        }
        // The viewport matches the 16dp default size, so one path unit equals one dp when the icon
        // is drawn at its default size.
        _Edit = Builder(name = "Edit", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            path(fill = SolidColor(Color(0xFFF13465)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // This small quadrilateral near the top right becomes a hole under the even-odd
                // rule.
                moveTo(11.0548f, 4.0067f)
                lineTo(12.1393f, 2.9165f)
                lineTo(13.0218f, 3.8036f)
                lineTo(11.9373f, 4.8938f)
                lineTo(11.0548f, 4.0067f)
                close()
                // This narrow diagonal strip also lies inside the outer outline, so it is cut out
                // as a second hole.
                moveTo(10.1145f, 4.952f)
                lineTo(2.6668f, 12.439f)
                verticalLineTo(13.3333f)
                horizontalLineTo(3.5423f)
                lineTo(10.997f, 5.8391f)
                lineTo(10.1145f, 4.952f)
                close()
                // This is the outer outline that encloses both earlier subpaths, and each curveTo
                // rounds one of its corners.
                moveTo(4.4876f, 14.2736f)
                lineTo(14.383f, 4.3258f)
                curveTo(14.6696f, 4.037f, 14.6696f, 3.5703f, 14.383f, 3.2814f)
                lineTo(12.6588f, 1.5481f)
                curveTo(12.5114f, 1.3999f, 12.3272f, 1.3333f, 12.1356f, 1.3333f)
                curveTo(11.9514f, 1.3333f, 11.7598f, 1.4073f, 11.6198f, 1.5481f)
                lineTo(1.7215f, 11.4987f)
                curveTo(1.473f, 11.7486f, 1.3335f, 12.0866f, 1.3335f, 12.439f)
                verticalLineTo(14.3333f)
                curveTo(1.3335f, 14.5173f, 1.4827f, 14.6666f, 1.6668f, 14.6666f)
                horizontalLineTo(3.5423f)
                curveTo(3.8972f, 14.6666f, 4.2373f, 14.5251f, 4.4876f, 14.2736f)
                close()
            }
        }
        .build()
        // _Edit was assigned just above, so the non-null assertion returns the newly built vector.
        return _Edit!!
    }

private var _Edit: ImageVector? = null
