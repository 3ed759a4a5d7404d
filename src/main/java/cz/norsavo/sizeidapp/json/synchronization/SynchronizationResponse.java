package cz.norsavo.sizeidapp.json.synchronization;

import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestModel;

import java.util.List;

public class SynchronizationResponse {
	private int response;
	private List<PersonModel> person_list;
	private List<RequestModel> request_list;

	public SynchronizationResponse(int response, List<PersonModel> person_Model_list, List<RequestModel> request_Model_list) {
		this.response = response;
		this.person_list = person_Model_list;
		this.request_list = request_Model_list;
	}

	public int getResponse() {
		return response;
	}

	/**
	 * Getter names say Model_list, but the backing fields are person_list and request_list; only
	 * the field names match the serialized keys.
	 */
	public List<PersonModel> getPerson_Model_list() {
		return person_list;
	}

	public List<RequestModel> getRequest_Model_list() {
		return request_list;
	}
	
	

}
