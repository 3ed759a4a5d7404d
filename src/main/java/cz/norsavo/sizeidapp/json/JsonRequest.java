/*
 * Carries the envelope of a request to the server: request and user ids, language, push and device
 * ids, app version and OS, and a data string for the payload.
 */
package cz.norsavo.sizeidapp.json;

/**
 * Request to server
 * 
 */
public class JsonRequest {
	/**
	 * There are no getters, so these fields are read only by reflection, such as a JSON
	 * serializer.
	 */
	private int request_id;
	private int user_id;
	private String language;
	private String push_id;
	private String device_id;
	private int app_version;
	private String app_os;
	private String data;

	public JsonRequest(int request_id, int user_id, String language, String push_id, String device_id, int app_version,
			String app_os, String data) {
		this.request_id = request_id;
		this.user_id = user_id;
		this.language = language;
		this.push_id = push_id;
		this.device_id = device_id;
		this.app_version = app_version;
		this.app_os = app_os;
		this.data = data;
	}
}
