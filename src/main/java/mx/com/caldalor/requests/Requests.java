package mx.com.caldalor.requests;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import mx.com.caldalor.core.network.okhttp.NetworkClient;
import mx.com.caldalor.core.network.okhttp.RequestDto;
import mx.com.caldalor.core.network.okhttp.RequestDtoKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls of the older screens to the main API by path, through the program's NetworkClient (and so
 * the configured server). Every call blocks; run it off the main thread. The outcome is a
 * {@link ReqResult}: the HTTP status and the body, or status 0 and a result code ("TMO" on a
 * timeout, "CNN" when the server cannot be reached).
 */
public class Requests {

	private final Context context;

	public Requests(Context context) {
		this.context = context;
	}

	/** GET path/id/sub with the arguments in the query. */
	public ReqResult Get(Map<String, String> args, String path, String id, String sub) {
		return call("GET", args, null, path, join(id, sub), null, true);
	}

	/** POST path/id with the arguments as a form; signed asks for the signed request. */
	public ReqResult Post(Map<String, String> args, String path, String id, boolean signed) {
		return call("POST", Collections.<String, String>emptyMap(), args, path, id, null, signed);
	}

	/** DELETE path/id with the arguments as a form. */
	public ReqResult Delete(Map<String, String> args, String path, String id) {
		return call("DELETE", Collections.<String, String>emptyMap(), args, path, id, null, true);
	}

	/** POST of raw bytes to path, the arguments in the query. */
	public ReqResult PostFile(Map<String, String> args, String path, byte[] file) {
		return call("POST", args, null, path, "", file, true);
	}

	private static String join(String id, String sub) {
		String target = id == null ? "" : id;
		if (sub != null && !sub.isEmpty())
			target = target.isEmpty() ? sub : target + "/" + sub;
		return target;
	}

	private ReqResult call(String method, Map<String, String> query, Map<String, String> form, String path,
			String id, byte[] file, boolean signed) {
		ReqResult result = new ReqResult();
		RequestDto dto = new RequestDto(method, query, null, form, "", path, id == null ? "" : id,
				Collections.<String, String>emptyMap(), file);
		Request request = signed ? RequestDtoKt.getSignedRequest(dto, false) : RequestDtoKt.getOpenRequest(dto);
		try (Response response = NetworkClient.Companion.instance().client().newCall(request).execute()) {
			result.statusCode = response.code();
			ResponseBody body = response.body();
			if (body != null) {
				byte[] bytes = body.bytes();
				String type = response.header("Content-Type", "");
				// Images keep one character per byte, so callers can take the bytes back with ISO-8859-1.
				result.response = new String(bytes, type != null && type.startsWith("image/")
						? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
			}
		} catch (SocketTimeoutException e) {
			result.statusCode = 0;
			result.response = "TMO";
		} catch (IOException e) {
			result.statusCode = 0;
			result.response = "CNN";
		}
		return result;
	}

	public class ReqResult {
		private int statusCode;
		private String response = "";

		public int getStatusCode() {
			return statusCode;
		}

		public String getResponse() {
			return response;
		}
	}
}
