/*
 * Immutable pair of a long id and a text, both fixed at construction.
 */
package cz.norsavo.sizeidapp.logic;

public class Type {
	private long id;
	private String text;

	public Type(long id, String text) {
		this.id = id;
		this.text = text;
	}

	public long getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
