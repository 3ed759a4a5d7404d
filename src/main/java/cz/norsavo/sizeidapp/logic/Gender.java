/*
 * Immutable pair of an int type and a text, both fixed at construction.
 */
package cz.norsavo.sizeidapp.logic;

public class Gender {
	private int type;
	private String text;

	public Gender(int type, String text) {
		this.type = type;
		this.text = text;
	}

	public int getType() {
		return type;
	}

	public String getText() {
		return text;
	}
}
