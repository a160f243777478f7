/*
 * Builds intents to take a picture with the camera or pick one from the gallery. It also shows a
 * Base64 picture in an ImageView, cropped to a circle when asked. The handler keeps no state: each
 * call uses only its arguments, and deleteLocalPhoto passes the "photo" key to
 * Utils.deletePreferences.
 */
package mx.com.caldalor.resume20.photography.model

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import mx.com.caldalor.R
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.StringHelper

class PhotographyHandler {

	fun deleteLocalPhoto() {
		Utils.deletePreferences("photo")
	}

	fun getCameraIntent(photoUri: Uri?): Intent {
		val newCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
		// With EXTRA_OUTPUT, the camera app writes the full image to photoUri instead of returning
		// only a thumbnail.
		newCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
		newCameraIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())

		return newCameraIntent
	}

	fun getGalleryIntent(): Intent {
		val galleryIntent = Intent()
		galleryIntent.type = "image/*"
		galleryIntent.action = Intent.ACTION_GET_CONTENT
		// Limits the choices to content that can be opened as a stream.
		galleryIntent.addCategory(Intent.CATEGORY_OPENABLE)

		return galleryIntent
	}

	fun setPhoto(context: Context, imageView: ImageView?, pictureBase64: String?, isRounded: Boolean) {
		try {
			// Null or empty input falls back to the ico_user drawable. If the Base64 text cannot
			// be decoded, or the bytes are not an image, the !! or decode call throws. The
			// Exception branch logs the error, and the ImageView keeps its old picture.
			val bitmap: Bitmap = if (StringHelper.isNullOrEmpty(pictureBase64)) {
				BitmapFactory.decodeResource(context.resources, R.drawable.ico_user)!!
			} else {
				val bytes = Base64.decode(pictureBase64, Base64.DEFAULT)
				BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!
			}

			if (isRounded) {
				val drawable = RoundedBitmapDrawableFactory.create(context.resources, bitmap)
				drawable.isCircular = true
				drawable.setAntiAlias(true)
				imageView?.setImageDrawable(drawable)
			} else {
				imageView?.setImageBitmap(bitmap)
			}

		} catch (e: OutOfMemoryError) {
			Utils.msgBox(context.getString(R.string.out_of_memory_error), context)
		} catch (e: Exception) {
			Print.e("PhotographyHandler", e.message, e.cause)
		}
	}
}
