// Stand-in for the app's server, not part of the app.
package server;

/**
 * A person as the server keeps it. The fields are the JSON keys the app's PersonGsonAdapter
 * writes, so Gson reads and writes them as they are.
 */
public class Person {
    public long _id;
    public long user_id;
    public long custom_person_id;
    public int type;
    public String email;
    public String photo;
    public String name;
    public int gender;
    public double body_height;
    public double neck_circ;
    public double arm_length;
    public double chest_circ;
    public double waist_circ;
    public double belly_circ;
    public double hips_circ;
    public double inside_leg;
    public double outside_leg;
    public double foot_length;
    public int deleted;
    public int edit_time;

    /**
     * Takes what a shared person shows (name, email, photo, gender, measures) from the own person
     * (type 1) of the user it stands for.
     */
    void share(Person own) {
        email = own.email;
        photo = own.photo;
        name = own.name;
        gender = own.gender;
        body_height = own.body_height;
        neck_circ = own.neck_circ;
        arm_length = own.arm_length;
        chest_circ = own.chest_circ;
        waist_circ = own.waist_circ;
        belly_circ = own.belly_circ;
        hips_circ = own.hips_circ;
        inside_leg = own.inside_leg;
        outside_leg = own.outside_leg;
        foot_length = own.foot_length;
    }
}
