/*
 * Reply to an email change, holding only a status code.
 */
package cz.norsavo.sizeidapp.json.setting;

public class ChangeEmailResponse {
	private int response;

	public ChangeEmailResponse(int response) {
		this.response = response;
	}

	public int getResponse() {
		return response;
	}
	
}
