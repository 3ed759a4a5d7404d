/*
 * Event carrying the int position given at construction, with no setter.
 */
package cz.norsavo.sizeidapp.event;

public class SizeClick {

    private int position;

    public SizeClick(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
