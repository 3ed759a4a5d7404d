/*
 * Reply to a registration, with a status code, the new user id, a private key and the person and
 * request lists. Getters and setters pass the stored references directly, so changing a returned
 * list also changes the list held by this object.
 */
package cz.norsavo.sizeidapp.json.registration;

import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.util.List;

public class RegistrationResponse {
	/**
	 * Status code of the registration; this class does not interpret it.
	 */
	private int response;
	private int user_id;
	private String private_key;
	private List<PersonModel> person_list;
	private List<RequestModel> request_list;
	
	/**
	 * Keeps the given lists as they are, so null stays null.
	 */
	public RegistrationResponse(int response, int user_id, String private_key,
			List<PersonModel> person_list, List<RequestModel> request_list) {
		this.response = response;
		this.user_id = user_id;
		this.private_key = private_key;
		this.person_list = person_list;
		this.request_list = request_list;
	}

	public int getResponse() {
		return response;
	}

	public void setResponse(int response) {
		this.response = response;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getPrivate_key() {
		return private_key;
	}

	public void setPrivate_key(String private_key) {
		this.private_key = private_key;
	}

	public List<PersonModel> getPerson_list() {
		return person_list;
	}

	public void setPerson_list(List<PersonModel> person_list) {
		this.person_list = person_list;
	}

	public List<RequestModel> getRequest_list() {
		return request_list;
	}

	public void setRequest_list(List<RequestModel> request_list) {
		this.request_list = request_list;
	}


}
