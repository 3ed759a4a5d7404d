/*
 * Event carrying one long personId, fixed at construction and read-only afterwards.
 */
package cz.norsavo.sizeidapp.event;

public class SetPerson {

    private long personId;

    public SetPerson(long personId) {
        this.personId = personId;
    }

    public long getPersonId() {
        return personId;
    }
}
