// Stand-in for the simple-fb Facebook library (com.sromku.simple.fb), which is not available here.
package com.sromku.simple.fb;

public enum Permission {
    USER_BIRTHDAY,
    EMAIL;

    public enum Type {
        READ,
        PUBLISH
    }
}
