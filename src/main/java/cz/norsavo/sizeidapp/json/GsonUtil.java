package cz.norsavo.sizeidapp.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.norsavo.sizeidapp.model.user.LogItemModel;
import cz.norsavo.sizeidapp.model.user.PersonGsonAdapter;
import cz.norsavo.sizeidapp.model.user.PersonModel;
import cz.norsavo.sizeidapp.model.user.RequestGsonAdapter;
import cz.norsavo.sizeidapp.model.user.RequestModel;

/**
 * Gson with the person, request and log-item serializers, so models are written under their
 * column names.
 */
public class GsonUtil {

	public static Gson getGsonObject() {
		return new GsonBuilder()
				.registerTypeAdapter(PersonModel.class, new PersonGsonAdapter())
				.registerTypeAdapter(RequestModel.class, new RequestGsonAdapter())
				.registerTypeAdapter(LogItemModel.class, new LogItemModel().new LogItemAdapter())
				.create();
	}
}
