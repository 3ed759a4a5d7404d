/*
 * Reply to a synchronization, with a status code and the person and request lists.
 */
package cz.norsavo.sizeidapp.json.synchronization;

import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.util.List;

public class SynchronizationResponse {
	private int response;
	private List<PersonModel> person_list;
	private List<RequestModel> request_list;

	public SynchronizationResponse(int response, List<PersonModel> person_list, List<RequestModel> request_list) {
		this.response = response;
		this.person_list = person_list;
		this.request_list = request_list;
	}

	/**
	 * Read-only: there are no setters, and the list getters return the stored references, so a
	 * change to a returned list is visible through this object.
	 */
	public int getResponse() {
		return response;
	}

	public List<PersonModel> getPerson_list() {
		return person_list;
	}

	public List<RequestModel> getRequest_list() {
		return request_list;
	}
	
	

}
