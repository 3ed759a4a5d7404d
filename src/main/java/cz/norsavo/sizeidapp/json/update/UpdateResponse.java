/*
 * Reply to an update check: a status code and a URL.
 */
package cz.norsavo.sizeidapp.json.update;

public class UpdateResponse {

	private int response;
	/**
	 * Not validated here and may be null; callers should check it before use.
	 */
	private String url;
	
	public UpdateResponse(int response, String url) {
		this.response = response;
		this.url = url;
	}
	
	public int getResponse(){
		return response;
	}

	public String getUrl() {
		return url;
	}
	
	
}
