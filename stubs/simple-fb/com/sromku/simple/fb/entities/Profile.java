// Stand-in for the simple-fb Facebook library (com.sromku.simple.fb), which is not available here.
package com.sromku.simple.fb.entities;

import com.sromku.simple.fb.utils.PictureAttributes;

public class Profile {
    private String email;
    private String picture;
    private String name;
    private String birthday;

    public Profile(String email, String picture, String name, String birthday) {
        this.email = email;
        this.picture = picture;
        this.name = name;
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * The profile fields to ask for. The stand-in always answers with all of them.
     */
    public static class Properties {
        public static final String EMAIL = "email";
        public static final String NAME = "name";
        public static final String BIRTHDAY = "birthday";

        private Properties() {
        }

        public static class Builder {
            /**
             * Both add methods drop their arguments in this stub, while simple-fb keeps each
             * field, and any picture size, for its profile request.
             */
            public Builder add(String property) {
                return this;
            }

            public Builder add(String property, PictureAttributes pictureAttributes) {
                return this;
            }

            public Properties build() {
                return new Properties();
            }
        }
    }
}
