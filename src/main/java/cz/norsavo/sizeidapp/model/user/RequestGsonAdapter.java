/*
 * Converts a RequestModel into a JSON object with one property per stored column of the Request
 * table, keyed by column name and read through the getters. The declared type and the context are
 * ignored.
 */
package cz.norsavo.sizeidapp.model.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class RequestGsonAdapter implements JsonSerializer<RequestModel> {
    @Override
    public JsonElement serialize(RequestModel requestModel, Type type, JsonSerializationContext jsc) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("_id", requestModel.get_id());
        jsonObject.addProperty("server_request_id", requestModel.getServer_request_id());
        jsonObject.addProperty("target_user_id", requestModel.getTarget_user_id());
        jsonObject.addProperty("email", requestModel.getEmail());
        jsonObject.addProperty("type", requestModel.getType());
        // deleted is written as the int column value, so it appears as a JSON number rather than a
        // boolean.
        jsonObject.addProperty("deleted", requestModel.isDeleted());
        jsonObject.addProperty("edit_time", requestModel.getEdit_time());

        return jsonObject;
    }
}
