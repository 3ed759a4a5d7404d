/*
 * Payload for a Facebook login: email, profile image URL, name and birthday.
 */
package cz.norsavo.sizeidapp.json.facebook_login;

public class FacebookLoginRequest {
	private String email;
	private String url;
	private String name;
	private String birthday;
	
	
	public FacebookLoginRequest(String email, String imgUrlString, String name, String birthday) {
		this.email = email;
		// The constructor's imgUrlString is stored under the name url.
		this.url = imgUrlString;
		this.name = name;
		this.birthday = birthday;
	}
	
}
