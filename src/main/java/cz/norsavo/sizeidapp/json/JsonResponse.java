/*
 * Wraps a server reply as an error code, a message and a data string. onResponseError parses a
 * JSONObject into this class with the shared Gson instance and then shows its message. showMessage
 * and isError both compare the code against the three constants, and any other value counts as
 * success.
 */
package cz.norsavo.sizeidapp.json;

import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.controler.basic.ToastControler;

import org.json.JSONObject;

/**
 * Response from server
 * 
 */
public class JsonResponse {
	public final static int ERROR_UNKNOW_ERROR = 1;
	public final static int ERROR_OLD_APP = 2;
	public final static int ERROR_UNKNOW_KEY = 3;

	private int error;
	private String message;
	private String data;

	public JsonResponse(int error, String message, String data) {
		this.error = error;
		this.message = message;
		this.data = data;
	}
	
	/**
	 * Converts the JSON to a string so Gson can bind it, and discards the boolean that showMessage
	 * returns.
	 */
	public static void onResponseError(App app, JSONObject json){
		final JsonResponse jsonResponse = GsonUtil.getGsonObject().fromJson(json.toString(), JsonResponse.class);
		jsonResponse.showMessage(app);
	}

	/**
	 * show error message to toast if there is one, return true if the
	 * response carries no known error, else false
	 * 
	 * @param app
	 * @return
	 */
	public boolean showMessage(App app) {
		// Only code 1 shows a toast; codes 2 and 3 return false silently. Any other code, for
		// example 0, returns true.
		boolean result = false;
		switch (error) {
		case ERROR_UNKNOW_ERROR:
			ToastControler.showToast(app, message);
			break;
		case ERROR_OLD_APP:
			break;

		case ERROR_UNKNOW_KEY:
			break;
		default:
			result = true;
			break;
		}
		return result;
	}
	
	/**
	 * Gives the opposite of showMessage's result without any toast: true only for codes 1, 2 and
	 * 3.
	 */
	public boolean isError(){
		boolean result = false;
		switch (error) {
		case ERROR_UNKNOW_ERROR:
			result = true;
			break;
		case ERROR_OLD_APP:
			result = true;
			break;

		case ERROR_UNKNOW_KEY:
			result = true;
			break;
		}
		return result;
	}
	
	public String getMessage(){
		return message;
	}
	
	public String getData(){
		return data;
	}
	
	public int getError(){
		return error;
	}
}
