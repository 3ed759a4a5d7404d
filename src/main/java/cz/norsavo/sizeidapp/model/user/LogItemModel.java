/*
 * Maps one row of the log_item table to an object through ActiveAndroid and turns it into a flat
 * JSON object through the nested serializer. The six-argument constructor only fills the fields in
 * memory and does not write to the database, so a caller must call save() on the result to store
 * it. The no-argument constructor leaves every field at zero. The nested LogItemAdapter reads the
 * row only through the getters and writes each value under the same key as its column name.
 */
package cz.norsavo.sizeidapp.model.user;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

@Table(name = "log_item")
public class LogItemModel extends Model {

    @Column(name = "size_chart_id")
    public long size_chart_id;
    @Column(name = "size_chart_size_id")
    public long size_chart_size_id;
    @Column(name = "user_id")
    public long user_id;
    @Column(name = "custom_person_id")
    public long custom_person_id;
    @Column(name = "connected_user_id")
    public long connected_user_id;
    @Column(name = "time")
    public int time;

    public LogItemModel(long size_chart_id, long size_chart_size_id, long user_id, long custom_person_id, long connected_user_id, int time) {
        this.size_chart_id = size_chart_id;
        this.size_chart_size_id = size_chart_size_id;
        this.user_id = user_id;
        this.custom_person_id = custom_person_id;
        this.connected_user_id = connected_user_id;
        this.time = time;
    }

    /**
     * ActiveAndroid builds instances through this empty constructor when it loads rows, so it has
     * to stay.
     */
    public LogItemModel() {
    }

    public long getSize_chart_id() {
        return size_chart_id;
    }

    public long getSize_chart_size_id() {
        return size_chart_size_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public long getCustom_person_id() {
        return custom_person_id;
    }

    public long getConnected_user_id() {
        return connected_user_id;
    }

    public int getTime() {
        return time;
    }

    /**
     * Being an inner class, an instance can only be created from an existing LogItemModel, as in
     * row.new LogItemAdapter().
     */
    public class LogItemAdapter implements JsonSerializer<LogItemModel> {
        @Override
        public JsonElement serialize(LogItemModel logItemModel, Type type, JsonSerializationContext jsc) {
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("size_chart_id", logItemModel.getSize_chart_id());
            jsonObject.addProperty("size_chart_size_id", logItemModel.getSize_chart_size_id());
            jsonObject.addProperty("user_id", logItemModel.getUser_id());
            jsonObject.addProperty("custom_person_id", logItemModel.getCustom_person_id());
            jsonObject.addProperty("connected_user_id", logItemModel.getConnected_user_id());
            jsonObject.addProperty("time", logItemModel.getTime());
            return jsonObject;
        }
    }
}
