/*
 * Describes one measure: a string id, a display name, a range from min to max, a large and a small
 * image, a full and a short description, and an index. Every value is set once in the constructor
 * and only read through the getters, since the class has no setters.
 */
package cz.norsavo.sizeidapp.logic;

public class Measure {
	private String idString;
	private String name;
	/**
	 * Lower bound of the measure's range; the constructor does not check that min is no greater
	 * than max.
	 */
	private double min;
	private double max;
	private String image;
	private String imageSmall;
	private String description;
	private int index;
	private String descriptionShort;
	
	
	/**
	 * image, imageSmall, description and descriptionShort are all Strings, so passing them in the
	 * wrong order still compiles; descriptionShort comes last, after the int index.
	 */
	public Measure(String idString, String name, double min, double max,
			String image, String imageSmall, String description, int index, String descriptionShort) {
		this.idString = idString;
		this.name = name;
		this.min = min;
		this.max = max;
		this.image = image;
		this.imageSmall = imageSmall;
		this.description = description;
		this.index = index;
		this.descriptionShort = descriptionShort;
	}

	
	
	
	public int getIndex() {
		return index;
	}




	public String getDescriptionShort() {
		return descriptionShort;
	}




	public String getIdString() {
		return idString;
	}


	public String getName() {
		return name;
	}


	public double getMin() {
		return min;
	}


	public double getMax() {
		return max;
	}


	public String getImage() {
		return image;
	}


	public String getImageSmall() {
		return imageSmall;
	}


	public String getDescription() {
		return description;
	}
	
	
	
}
