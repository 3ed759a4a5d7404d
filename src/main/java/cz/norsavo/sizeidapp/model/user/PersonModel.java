/*
 * Stores one person's profile and body measurements as a row of the Person table through
 * ActiveAndroid, and exposes every column through getters and setters. savePerson writes the row
 * twice so that the library's own row id is also copied into the separate _id column. Both the
 * nested PersonAdapter and the standalone PersonGsonAdapter emit that column as "_id". isClear
 * reports whether the measurements and gender are all still at their zero defaults. The fields are
 * public, so other code can also bypass the setters.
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

@Table(name = "Person")
public class PersonModel extends Model {

    /**
     * This is an ordinary column, separate from ActiveAndroid's built-in primary key (named Id by
     * default). It stays 0 until savePerson copies the row id into it.
     */
    @Column(name = "_id")
    public long _id;

    @Column(name = "user_id")
    public long user_id;

    @Column(name = "custom_person_id")
    public long custom_person_id;

    /**
     * type, gender and deleted are stored as plain ints. This class gives their values no meaning,
     * apart from isClear treating a gender of 0 as empty.
     */
    @Column(name = "type")
    public int type;

    @Column(name = "email")
    public String email;

    @Column(name = "photo")
    public String photo;

    @Column(name = "name")
    public String name;

    @Column(name = "gender")
    public int gender;

    /**
     * Each measurement defaults to 0.0 on a new object, which isClear reads as not entered.
     */
    @Column(name = "body_height")
    public double body_height;

    @Column(name = "neck_circ")
    public double neck_circ;

    @Column(name = "arm_length")
    public double arm_length;

    @Column(name = "chest_circ")
    public double chest_circ;

    @Column(name = "waist_circ")
    public double waist_circ;

    @Column(name = "belly_circ")
    public double belly_circ;

    @Column(name = "hips_circ")
    public double hips_circ;

    @Column(name = "inside_leg")
    public double inside_leg;

    @Column(name = "outside_leg")
    public double outside_leg;

    @Column(name = "foot_length")
    public double foot_length;

    @Column(name = "deleted")
    public int deleted;

    @Column(name = "edit_time")
    public int edit_time;

    /**
     * ActiveAndroid builds loaded rows through this no-argument constructor, so it must remain.
     */
    public PersonModel() {
    }

    //Saves once to get the row id, copies it into _id and saves again
    public void savePerson() {
        // On a model never saved, getId() is still null until this first save inserts the row and
        // assigns its id. Without this save, unboxing that null into set_id would throw.
        this.save();
        this.set_id(this.getId());
        // The id is now set, so this second save updates the same row and stores _id on disk as
        // well. For example, a first insert given id 7 ends with both Id and _id equal to 7.
        this.save();
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /**
     * The int overload widens its argument to long, so setUser_id(5) and setUser_id(5L) store the
     * same value.
     */
    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public long getCustom_person_id() {
        return custom_person_id;
    }

    public void setCustom_person_id(long custom_person_id) {
        this.custom_person_id = custom_person_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public double getBody_height() {
        return body_height;
    }

    public void setBody_height(double body_height) {
        this.body_height = body_height;
    }

    public double getNeck_circ() {
        return neck_circ;
    }

    public void setNeck_circ(double neck_circ) {
        this.neck_circ = neck_circ;
    }

    public double getArm_length() {
        return arm_length;
    }

    public void setArm_length(double arm_length) {
        this.arm_length = arm_length;
    }

    public double getChest_circ() {
        return chest_circ;
    }

    public void setChest_circ(double chest_circ) {
        this.chest_circ = chest_circ;
    }

    public double getWaist_circ() {
        return waist_circ;
    }

    public void setWaist_circ(double waist_circ) {
        this.waist_circ = waist_circ;
    }

    public double getBelly_circ() {
        return belly_circ;
    }

    public void setBelly_circ(double belly_circ) {
        this.belly_circ = belly_circ;
    }

    public double getHips_circ() {
        return hips_circ;
    }

    public void setHips_circ(double hips_circ) {
        this.hips_circ = hips_circ;
    }

    public double getInside_leg() {
        return inside_leg;
    }

    public void setInside_leg(double inside_leg) {
        this.inside_leg = inside_leg;
    }

    public double getOutside_leg() {
        return outside_leg;
    }

    public void setOutside_leg(double outside_leg) {
        this.outside_leg = outside_leg;
    }

    public double getFoot_length() {
        return foot_length;
    }

    public void setFoot_length(double foot_length) {
        this.foot_length = foot_length;
    }

    /**
     * Returns the raw int column rather than a boolean, despite the is prefix.
     */
    public int isDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getEdit_time() {
        return edit_time;
    }

    public void setEdit_time(int edit_time) {
        this.edit_time = edit_time;
    }

    /**
     * Produces the same JSON properties as PersonGsonAdapter. Being an inner class, it can only be
     * created through an existing instance, as in person.new PersonAdapter().
     */
    public class PersonAdapter implements JsonSerializer<PersonModel> {
        @Override
        public JsonElement serialize(PersonModel personModel, Type type, JsonSerializationContext jsc) {
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty("_id", personModel.get_id());
            jsonObject.addProperty("user_id", personModel.getUser_id());
            jsonObject.addProperty("custom_person_id", personModel.getCustom_person_id());
            jsonObject.addProperty("type", personModel.getType());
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
            jsonObject.addProperty("deleted", personModel.isDeleted());
            jsonObject.addProperty("edit_time", personModel.getEdit_time());

            return jsonObject;
        }
    }

    /**
     * Sums the ten measurements and the gender code, and returns true only when the total is
     * exactly zero, which holds for a freshly constructed model. For example, all measurements at
     * 0 with gender 1 give a total of 1, so the result is false. Type, name, email and photo are
     * not looked at.
     */
    public boolean isClear() {
        double result = 0;
        result += getBody_height();
        result += getNeck_circ();
        result += getArm_length();
        result += getChest_circ();
        result += getWaist_circ();
        result += getBelly_circ();
        result += getHips_circ();
        result += getInside_leg();
        result += getOutside_leg();
        result += getFoot_length();
        result += getGender();
        return result == 0;
    }
}
