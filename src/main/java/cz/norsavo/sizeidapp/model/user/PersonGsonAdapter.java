/*
 * Converts a PersonModel into a JSON object for Gson, with one property per stored column, keyed
 * by the column name. It reads only through the model's getters and ignores both the declared type
 * and the context. Its output matches the inner PersonAdapter of PersonModel property for
 * property.
 */
package cz.norsavo.sizeidapp.model.user;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PersonGsonAdapter implements JsonSerializer<PersonModel> {
    @Override
    public JsonElement serialize(PersonModel personModel, Type type, JsonSerializationContext jsc) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("_id", personModel.get_id());
        jsonObject.addProperty("user_id", personModel.getUser_id());
        jsonObject.addProperty("custom_person_id", personModel.getCustom_person_id());
        jsonObject.addProperty("type", personModel.getType());
        // Email, photo and name are strings that may be null on a partly filled model; addProperty
        // records a null string as a JSON null rather than failing.
        jsonObject.addProperty("email", personModel.getEmail());
        jsonObject.addProperty("photo", personModel.getPhoto());
        jsonObject.addProperty("name", personModel.getName());
        jsonObject.addProperty("gender", personModel.getGender());
        jsonObject.addProperty("body_height", personModel.getBody_height());
        jsonObject.addProperty("neck_circ", personModel.getNeck_circ());
        jsonObject.addProperty("arm_length", personModel.getArm_length());
        jsonObject.addProperty("chest_circ", personModel.getChest_circ());
        jsonObject.addProperty("waist_circ", personModel.getWaist_circ());
        jsonObject.addProperty("belly_circ", personModel.getBelly_circ());
        jsonObject.addProperty("hips_circ", personModel.getHips_circ());
        jsonObject.addProperty("inside_leg", personModel.getInside_leg());
        jsonObject.addProperty("outside_leg", personModel.getOutside_leg());
        jsonObject.addProperty("foot_length", personModel.getFoot_length());
        // deleted is an int, so the JSON value is a number and not a boolean, despite the getter's
        // is prefix.
        jsonObject.addProperty("deleted", personModel.isDeleted());
        jsonObject.addProperty("edit_time", personModel.getEdit_time());

        return jsonObject;
    }
}
