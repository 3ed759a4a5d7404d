/*
 * Event carrying one long id that is fixed at construction.
 */
package cz.norsavo.sizeidapp.event.main;

public class EditPerson {

    private long id;

    public EditPerson(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
