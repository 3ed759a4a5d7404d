/*
 * Pairs a measure's integer priority with its distance so getRecommendCoefficient can weight each
 * distance by priority.
 */
package cz.norsavo.sizeidapp.logic;

public class ValueHolder {
	private int priority;
	private double distance;
	
	public ValueHolder(int priority, double distance) {
		super();
		this.priority = priority;
		this.distance = distance;
	}
	public int getPriority() {
		return priority;
	}
	public double getDistance() {
		return distance;
	}

}
