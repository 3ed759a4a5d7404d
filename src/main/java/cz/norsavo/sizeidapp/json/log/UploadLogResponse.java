/*
 * Reply to a log upload, holding only a status code.
 */
package cz.norsavo.sizeidapp.json.log;

public class UploadLogResponse {
	private int response;

	public UploadLogResponse(int response) {
		this.response = response;
	}

	public int getResponse() {
		return response;
	}

	
	
}
