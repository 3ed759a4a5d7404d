/*
 * Reply to a forgotten-password request, holding only a status code.
 */
package cz.norsavo.sizeidapp.json.forgotten_password;

public class ForgottenPasswordResponse {
	private int response;
	
	public ForgottenPasswordResponse(int response){
		this.response = response;
	}

	public int getResponse() {
		return response;
	}

}
