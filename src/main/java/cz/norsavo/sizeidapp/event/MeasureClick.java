/*
 * Event carrying the int position given at construction, with no setter.
 */
package cz.norsavo.sizeidapp.event;

public class MeasureClick {

    private int position;

    public MeasureClick(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
