package mx.com.caldalor.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import java.io.File
import java.net.URL
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.resume20.resumebuttomsheets.PhotoBottomSheetDialog
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowLegacyMatrix

/**
 * Robolectric's legacy Matrix (the default graphics mode; the native one has no Linux Arm build) empties a matrix
 * that is set from itself, where Android leaves it as it is: uCrop's image view does so on each move of the picture.
 */
@Implements(Matrix::class)
internal class SelfSetMatrix : ShadowLegacyMatrix() {
    @RealObject private lateinit var matrix: Matrix

    @Implementation
    override fun set(src: Matrix?) {
        if (src !== matrix) super.set(src)
    }
}

/** The profile photo: chosen from the CV tab's photo sheet, cropped in uCrop (jetified), uploaded to the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SelfSetMatrix::class])
class ProfilePhotoTest {

    @Test
    fun galleryPhotoIsCroppedAndUploaded() {
        signIn()
        val home = launch(MainActivity::class.java, Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        val hub = await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 } }
        val before = Utils.getPreferenceString("resume_photo")
        hub.view!!.findViewById<View>(R.id.img_user_picture).performClick()
        val sheet = await { hub.parentFragmentManager.fragments.filterIsInstance<PhotoBottomSheetDialog>().firstOrNull()?.view }
        assertEquals(home.getString(R.string.resume_photo_choose), sheet.findViewById<TextView>(R.id.resume_choose_photo).text.toString())
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        sheet.findViewById<View>(R.id.container_choose_photo).performClick()

        // The gallery hands back a picture; MainActivity starts uCrop with it.
        val picture = File(home.cacheDir, "gallery.png").apply { outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val chooser = started { it.action == Intent.ACTION_CHOOSER }
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = started(UCropActivity::class.java)
        assertEquals(Uri.fromFile(picture), crop.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))

        // uCrop loads the picture, crops it on its menu item and hands the image back.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        await { cropper.findViewById<GestureCropImageView>(com.yalantis.ucrop.R.id.image_view_crop).viewBitmap }
        shadowOf(cropper).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        await { cropper.takeIf { it.isFinishing } }
        assertEquals(UCrop.getError(shadowOf(cropper).resultIntent)?.toString(), Activity.RESULT_OK, shadowOf(cropper).resultCode)
        val cropped = UCrop.getOutput(shadowOf(cropper).resultIntent)!!
        assertTrue(File(cropped.path!!).length() > 0)

        // MainActivity uploads the cropped photo; the server serves the new one at the url the app keeps.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        val url = await { Utils.getPreferenceString("resume_photo")?.takeIf { it.isNotEmpty() && it != before } }
        assertTrue(URL(url).readBytes().isNotEmpty())
    }
}
