/*
 * Event carrying one long id that is fixed at construction.
 */
package cz.norsavo.sizeidapp.event.main;

public class DeletePerson {

    private long id;

    public DeletePerson(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
