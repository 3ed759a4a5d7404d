/*
 * Immutable pair of a name and an int level, both fixed at construction, with no setters.
 */
package cz.norsavo.sizeidapp.logic;

public class MeasureSuitability {
	private String name;
	private int level;

	public MeasureSuitability(String name, int level) {
		this.name = name;
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}
}
