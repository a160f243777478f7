/*
 * Downloads, uploads and deletes the profile photo at the ass/v1_0/photo/ endpoint and keeps the
 * local copy in step. A successful download or upload stores the image as Base64 through
 * Tools.setLocalPhoto. A 404 on download, or a 200 or 404 on delete, removes the local copy. Each
 * call returns a PhotoResult whose code starts as "SUC" and is replaced on failure. Upload and
 * delete also map server error codes to short codes, translate the final code into a message, and
 * refresh the stored token when the reply carries an authentication_token.
 */
package mx.com.caldalor.candidates;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.TreeMap;

import mx.com.caldalor.helper.Tools;
import mx.com.caldalor.requests.Requests;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PhotoHandler {
	/**
	 * Outcome of one photo call. Response holds the Base64 image on success, ResultCode a short
	 * status code, and ResultMessage its translated text.
	 */
	public static class PhotoResult {
		private String Response;
		private String ResultCode;
		private String ResultMessage;

		public PhotoResult() {
			super();
			this.Response = "";
			this.ResultCode = "SUC";
			this.ResultMessage = "";
		}

		public void setResponse(String pResponse) {
			Response = pResponse;
		}

		public String getResponse() {
			return Response;
		}

		public void setResultCode(String pResultCode) {
			ResultCode = pResultCode;
		}

		public String getResultCode() {
			return ResultCode;
		}

		public void setResultMessage(String ErrorDescrip) {
			this.ResultMessage = ErrorDescrip;
		}

		public String getResultMessage() {
			return ResultMessage;
		}
	}

	public PhotoHandler() {
		super();
	}

	public PhotoResult doDownloadPhoto(Context pContext, String pLoginId) {
		PhotoResult res = new PhotoResult();
		Requests req = new Requests(pContext);
		try{
			// Usar los servicios del core
			TreeMap<String, String> args = new TreeMap<String, String>();
			// se ejecuta el request
			Requests.ReqResult result = req.Get(args, "ass/v1_0/photo/", pLoginId, "");
			if(result.getStatusCode() == HttpURLConnection.HTTP_OK) {
				// ISO-8859-1 turns each character from 0 to 255 into exactly one byte, so the
				// String body becomes a byte array, one character per byte, before Base64
				// encoding.
				res.setResponse(Base64.encodeToString(result.getResponse().getBytes("ISO-8859-1"), Base64.DEFAULT));
				// The stored photo is the same Base64 string that is returned in Response.
				Tools.setLocalPhoto(pContext, res.getResponse());
			} else if(result.getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				//se borra la foto anterior
				Tools.deleteLocalPhoto(pContext);
			} else {
				// Any other status, or any exception, yields "ERROR". The message stays empty
				// because download never translates its code.
				res.setResultCode("ERROR");
			}
		} catch (OutOfMemoryError ex) {
			// OutOfMemoryError is an Error, not an Exception, so it needs its own catch to become
			// "ERROR" when an image is too large.
			res.setResultCode("ERROR");
		} catch (Exception ex) {
			res.setResultCode("ERROR");
		}
		return res;
	}

	public PhotoResult doUploadPhoto(Context pContext, String pToken, byte[] pPhotoBytes) {
		PhotoResult res = new PhotoResult();
		Requests req = new Requests(pContext);
		try {
			// Usar los servicios del core
			TreeMap<String, String> args = new TreeMap<String, String>();
			args.put("token", pToken);
			// se ejecuta el request
			Requests.ReqResult result = req.PostFile(args, "ass/v1_0/photo/", pPhotoBytes);

			// The reply text is read once here because it is checked for errors and for a new
			// token below.
			String response = result.getResponse();

			if (result.getStatusCode() == HttpURLConnection.HTTP_OK || result.getStatusCode() == HttpURLConnection.HTTP_CREATED) {
				// On 200 or 201 the local copy is built from the uploaded bytes, not from the
				// reply.
				res.setResponse(Base64.encodeToString(pPhotoBytes, Base64.DEFAULT));
				Tools.setLocalPhoto(pContext, res.getResponse());
			} else {
				// A status of 0 or less is treated as no HTTP answer, and the response text itself
				// then becomes the result code.
				if (result.getStatusCode() > 0){
					if(response.contains("errors")){
						JSONTokener someJSONTokener = new JSONTokener(response);
						JSONObject answer = (JSONObject)someJSONTokener.nextValue();
						JSONArray errors = answer.getJSONArray("errors");
						// Only the first entry of the errors array sets the code. ASS-2 and ASS-3
						// become TKE, ASS-6 becomes NOR, and any other code passes through
						// unchanged; for example {"errors":[{"code":"ASS-6"}]} yields NOR.
						JSONObject firstError = errors.getJSONObject(0);
						String errorCode = firstError.get("code").toString();

						if(errorCode.equals("ASS-2") || errorCode.equals("ASS-3")) { //Unauthorized TOKEN
							errorCode = "TKE";
						} else if(errorCode.equals("ASS-6")){
							errorCode= "NOR";
						}
						res.setResultCode(errorCode);

					} else {
						res.setResultCode("PGE");	//Error al crear foto en ASS
					}
				} else {
					res.setResultCode(result.getResponse());
				}
			}
			// The token check runs after success and failure alike, so a new token in any reply is
			// stored.
			if (response.contains("authentication_token")==true) {
				CandidatesModel.updateToken(response, Tools.getLoginId(pContext), pContext);
			}
		} catch (Exception ex) {
			// A reply that contains "errors" but is not the expected JSON object also lands here
			// through the parse failure.
			res.setResultCode("PGE");	//Error al crear foto en ASS
			ex.printStackTrace();
		}
		// el resultCode se traduce a un mensaje
		res.setResultMessage(Tools.findResultMessage(res.getResultCode(), pContext));
		return res;
	}

	public PhotoResult doDeletePhoto(Context pContext, String pToken) {
		PhotoResult res = new PhotoResult();
		Requests req = new Requests(pContext);
		try {
			// Usar los servicios del core
			TreeMap<String, String> args = new TreeMap<String, String>();
			// The delete is sent as a POST that carries action=delete.
			args.put("action", "delete");
			args.put("token", pToken);
			// se ejecuta el request
			Requests.ReqResult result = req.Post(args, "ass/v1_0/photo/", "", false);

			int statusCode = result.getStatusCode();
			String response = result.getResponse();

			// 200 OK o 404 NOT FOUND: se borra la foto local
			if(statusCode == HttpURLConnection.HTTP_OK || statusCode==HttpURLConnection.HTTP_NOT_FOUND) {
				Tools.deleteLocalPhoto(pContext);
			} else {
				if(result.getStatusCode() > 0){

					if(response.contains("errors")){
						JSONTokener someJSONTokener = new JSONTokener(response);
						JSONObject answer = (JSONObject)someJSONTokener.nextValue();
						JSONArray errors = answer.getJSONArray("errors");
						// Unlike upload, codes other than ASS-2, ASS-3 and ASS-6 all become PDE. A
						// status above 0 whose reply has no "errors" leaves the code at "SUC".
						JSONObject firstError = errors.getJSONObject(0);
						String errorCode = firstError.get("code").toString();

						if(errorCode.equals("ASS-2") || errorCode.equals("ASS-3")) { //Unauthorized TOKEN
							errorCode = "TKE";
						} else if(errorCode.equals("ASS-6")){
							errorCode= "NOR";
						} else{
							errorCode = "PDE";	//Error al borrar la foto del ASS
						}
						res.setResultCode(errorCode);

					}

				} else {
					// With no HTTP status, the response text is used as the code, as in upload.
					res.setResultCode(result.getResponse());
				}
			}
			if (response.contains("authentication_token")==true) {
				CandidatesModel.updateToken(response, Tools.getLoginId(pContext), pContext);
			}
		} catch (Exception ex) {
			res.setResultCode("PDE");
			ex.printStackTrace();
		}
		// el resultCode se traduce a un mensaje
		res.setResultMessage(Tools.findResultMessage(res.getResultCode(), pContext));
		return res;
	}

	public byte[] BitmapToBytes(Bitmap photo){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Compresses to JPEG at quality 90 of 100. The stream grows as needed, so the array length
		// equals the compressed size.
		photo.compress(Bitmap.CompressFormat.JPEG, 90, baos );
		byte[] photoBytes = baos.toByteArray();
		return photoBytes;
	}
}
