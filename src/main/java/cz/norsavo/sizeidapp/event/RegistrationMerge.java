/*
 * Event wrapping one RegistrationResponse. The response is passed in at construction and read back
 * unchanged through the getter, with no other state.
 */
package cz.norsavo.sizeidapp.event;

import cz.norsavo.sizeidapp.json.registration.RegistrationResponse;

public class RegistrationMerge {

    private RegistrationResponse registrationResponse;

    public RegistrationMerge(RegistrationResponse registrationResponse) {
        this.registrationResponse = registrationResponse;
    }

    public RegistrationResponse getRegistrationResponse() {
        return registrationResponse;
    }
}
