/*
 * Scores how well one size-chart size fits one person by comparing each chart measure with the
 * person's matching measure. The constructor copies a database row from the Cursor into fields and
 * then calls compute(). For every measure with a nonzero priority, compute() derives a fit ratio,
 * turns it into a distance, and records a tightness level from 1 to 7. The distances are then
 * combined into recommendCoefficient, a priority-weighted average that is 1 when every used
 * measure matches exactly. All results are fixed at construction, and the rest of the class only
 * returns stored values.
 */
package cz.norsavo.sizeidapp.logic;

import android.database.Cursor;

import cz.norsavo.sizeidapp.app.App;
import cz.norsavo.sizeidapp.model.user.PersonModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RecommendSizeModel {
	private long sizeChartSizeId;
	private long sizeChartId;
	private String label;
	private String sublabel;
	private String description;
	private double bodyHeight;
	/**
	 * Every *Priority field works the same way: 0 leaves that measure out of compute() entirely,
	 * and any other value is its weight in the average.
	 */
	private int bodyHeightPriority;
	private double neckCirc;
	private int neckCircPriority;
	private double armLength;
	private int armLengthPriority;
	private double chestCirc;
	private int chestCircPriority;
	private double waistCirc;
	private int waistCircPriority;
	private double bellyCirc;
	private int bellyCircPriority;
	private double hipsCirc;
	private int hipsCircPriority;
	private double insideLeg;
	private int insideLegPriority;
	private double outsideLeg;
	private int outsideLegPriority;
	private double footLength;
	private int footLengthPriority;
	private long sortIndex;
	private long suitabilityIntervalId;
	/**
	 * When nonzero, this replaces settingCoefficient as the divisor in every fit ratio.
	 */
	private double suitabilityCoefficient;
	/**
	 * The six bounds from veryTight to loose are upper limits of the fit ratio for levels 1 to 6
	 * in getMeasureLevel, and a fit above loose gets level 7.
	 */
	private double veryTight;
	private double tight;
	private double littleTight;
	private double accurate;
	private double littleLoose;
	private double loose;
	private double settingCoefficient;
	/**
	 * Exponent applied in getDistance to each fit's deviation from 1.
	 */
	private double settingScaleExponent;

	private double bodyHeightFit;			//value of quotient of chart measure and customer measure
	/**
	 * Each *Fit and *Distance field keeps its default 0 when its priority is 0, because compute()
	 * never assigns it.
	 */
	private double neckCircFit;
	private double armLengthFit;
	private double chestCircFit;
	private double waistCircFit;
	private double bellyCircFit;
	private double hipsCircFit;
	private double insideLegFit;
	private double outsideLegFit;
	private double footLengthFit;

	private double bodyHeightDistance;		//value of distance ( (|f(ch)-1|)+1)^c )
	private double neckCircDistance;
	private double armLengthDistance;
	private double chestCircDistance;
	private double waistCircDistance;
	private double bellyCircDistance;
	private double hipsCircDistance;
	private double insideLegDistance;
	private double outsideLegDistance;
	private double footLengthDistance;

	private double recommendCoefficient;	//weighted average of bodyHeightDistance, neckCircDistance, armLengthDistance etc. 
	private PersonModel personModel;
	private App app;
	/**
	 * One entry per used measure, in the fixed order compute() checks them, rebuilt from empty on
	 * each compute() call.
	 */
	private List<MeasureSuitability> measureSuitabilityList;

	/**
	 * Reads the cursor's current row by fixed column index, so the query must deliver columns in
	 * exactly this order; columns 26, 28, 30 and 31 are not read, and the cursor is not moved.
	 */
	public RecommendSizeModel(App app, Cursor cursor, PersonModel person) {
		this.app = app;
		this.personModel = person;
		
		this.sizeChartSizeId = cursor.getLong(0);
		this.sizeChartId = cursor.getLong(1);
		this.label = cursor.getString(2);
		this.sublabel = cursor.getString(3);
		this.description = cursor.getString(4);
		this.bodyHeight = cursor.getDouble(5);
		this.bodyHeightPriority = cursor.getInt(6);

		this.neckCirc = cursor.getDouble(7);
		this.neckCircPriority = cursor.getInt(8);
		this.armLength = cursor.getDouble(9);
		this.armLengthPriority = cursor.getInt(10);
		this.chestCirc = cursor.getDouble(11);
		this.chestCircPriority = cursor.getInt(12);
		this.waistCirc = cursor.getDouble(13);
		this.waistCircPriority = cursor.getInt(14);
		this.bellyCirc = cursor.getDouble(15);
		this.bellyCircPriority = cursor.getInt(16);
		this.hipsCirc = cursor.getDouble(17);
		this.hipsCircPriority = cursor.getInt(18);
		this.insideLeg = cursor.getDouble(19);
		this.insideLegPriority = cursor.getInt(20);
		this.outsideLeg = cursor.getDouble(21);
		this.outsideLegPriority = cursor.getInt(22);
		this.footLength = cursor.getDouble(23);
		this.footLengthPriority = cursor.getInt(24);
		this.sortIndex = cursor.getLong(25);
		this.suitabilityIntervalId = cursor.getLong(27);
		this.suitabilityCoefficient = cursor.getDouble(29);
		this.veryTight = cursor.getDouble(32);
		this.tight = cursor.getDouble(33);
		this.littleTight = cursor.getDouble(34);
		this.accurate = cursor.getDouble(35);
		this.littleLoose = cursor.getDouble(36);
		this.loose = cursor.getDouble(37);
		this.settingCoefficient = cursor.getDouble(38);
		this.settingScaleExponent = cursor.getDouble(39);
		
		// compute() runs last because it needs every measure, priority, bound and coefficient
		// field above already set.
		compute();
	}
	
	private void compute() {
		// The divisor defaults to settingCoefficient and is replaced by suitabilityCoefficient
		// whenever that is nonzero; for example, setting 1.0 and suitability 1.05 give 1.05.
		BigDecimal coefficient = new BigDecimal(this.settingCoefficient);
		if(this.suitabilityCoefficient!=0) {
			coefficient = new  BigDecimal(this.suitabilityCoefficient);
		}
		BigDecimal exponent = new BigDecimal(this.settingScaleExponent);
		// Collects (priority, distance) pairs only for the measures used, for the weighted average
		// at the end.
		List<ValueHolder> recommendCoefs = new ArrayList<ValueHolder>();
		measureSuitabilityList = new ArrayList<MeasureSuitability>();
		
		// Each of the ten blocks below repeats the same steps for one measure (fit, distance,
		// weighted pair, named level), so a change to those steps must be made in all ten.
		if(this.bodyHeightPriority!=0) {
			BigDecimal chart = new BigDecimal(this.bodyHeight);
			BigDecimal person = new BigDecimal(this.personModel.getBody_height());
			this.bodyHeightFit =  getFit(chart, person, coefficient);
			this.bodyHeightDistance = getDistance(this.bodyHeightFit,exponent);
			recommendCoefs.add(new ValueHolder(this.bodyHeightPriority, this.bodyHeightDistance));
			// The level is taken from the fit ratio rather than the distance, so it keeps the
			// tight-or-loose direction that the distance loses through abs().
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("bodyHeight"), getMeasureLevel(bodyHeightFit)));
		}
		
		if(this.neckCircPriority!=0) {
			BigDecimal chart = new BigDecimal(this.neckCirc);
			BigDecimal person = new BigDecimal(this.personModel.getNeck_circ());
			this.neckCircFit =  getFit(chart, person, coefficient);
			this.neckCircDistance = getDistance(this.neckCircFit,exponent);
			recommendCoefs.add(new ValueHolder(this.neckCircPriority, this.neckCircDistance));
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("neckCirc"), getMeasureLevel(neckCircFit)));
		}
		
		if(this.armLengthPriority!=0) {
			BigDecimal chart = new BigDecimal(this.armLength);
			BigDecimal person = new BigDecimal(this.personModel.getArm_length());
			this.armLengthFit =  getFit(chart, person, coefficient);
			this.armLengthDistance = getDistance(this.armLengthFit,exponent);
			recommendCoefs.add(new ValueHolder(this.armLengthPriority, this.armLengthDistance));
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("armLength"), getMeasureLevel(armLengthFit)));
		}
		
		if(this.chestCircPriority!=0) {
			BigDecimal chart = new BigDecimal(this.chestCirc);
			BigDecimal person = new BigDecimal(this.personModel.getChest_circ());
			this.chestCircFit =  getFit(chart, person, coefficient);
			this.chestCircDistance = getDistance(this.chestCircFit,exponent);
			recommendCoefs.add(new ValueHolder(this.chestCircPriority, this.chestCircDistance));
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("chestCirc"), getMeasureLevel(chestCircFit)));
		}
		
		if(this.waistCircPriority!=0) {
			BigDecimal chart = new BigDecimal(this.waistCirc);
			BigDecimal person = new BigDecimal(this.personModel.getWaist_circ());
			this.waistCircFit =  getFit(chart, person, coefficient);
			this.waistCircDistance = getDistance(this.waistCircFit,exponent);
			recommendCoefs.add(new ValueHolder(this.waistCircPriority, this.waistCircDistance));
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("waistCirc"), getMeasureLevel(waistCircFit)));
		}
		
		if(this.bellyCircPriority!=0) {
			BigDecimal chart = new BigDecimal(this.bellyCirc);
			BigDecimal person = new BigDecimal(this.personModel.getBelly_circ());
			this.bellyCircFit =  getFit(chart, person, coefficient);
			this.bellyCircDistance = getDistance(this.bellyCircFit,exponent);
			recommendCoefs.add(new ValueHolder(this.bellyCircPriority, this.bellyCircDistance));
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("bellyCirc"), getMeasureLevel(bellyCircFit)));
		}
		
		if(this.hipsCircPriority!=0) {
			BigDecimal chart = new BigDecimal(this.hipsCirc);
			BigDecimal person = new BigDecimal(this.personModel.getHips_circ());
			this.hipsCircFit =  getFit(chart, person, coefficient);
			this.hipsCircDistance = getDistance(this.hipsCircFit,exponent);
			recommendCoefs.add(new ValueHolder(this.hipsCircPriority, this.hipsCircDistance));
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("hipsCirc"), getMeasureLevel(hipsCircFit)));
		}
		
		if(this.insideLegPriority!=0) {
			BigDecimal chart = new BigDecimal(this.insideLeg);
			BigDecimal person = new BigDecimal(this.personModel.getInside_leg());
			this.insideLegFit =  getFit(chart, person, coefficient);
			this.insideLegDistance = getDistance(this.insideLegFit,exponent);
			recommendCoefs.add(new ValueHolder(this.insideLegPriority, this.insideLegDistance));
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("insideLeg"), getMeasureLevel(insideLegFit)));
		}
		
		if(this.outsideLegPriority!=0) {
			BigDecimal chart = new BigDecimal(this.outsideLeg);
			BigDecimal person = new BigDecimal(this.personModel.getOutside_leg());
			this.outsideLegFit =  getFit(chart, person, coefficient);
			this.outsideLegDistance = getDistance(this.outsideLegFit,exponent);
			recommendCoefs.add(new ValueHolder(this.outsideLegPriority, this.outsideLegDistance));
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("outsideLeg"), getMeasureLevel(outsideLegFit)));
		}
		
		if(this.footLengthPriority!=0) {
			BigDecimal chart = new BigDecimal(this.footLength);
			BigDecimal person = new BigDecimal(this.personModel.getFoot_length());
			this.footLengthFit =  getFit(chart, person, coefficient);
			this.footLengthDistance = getDistance(this.footLengthFit,exponent);
			recommendCoefs.add(new ValueHolder(this.footLengthPriority, this.footLengthDistance));
			measureSuitabilityList.add(new MeasureSuitability(app.getDataControler().getMeasureName("footLength"), getMeasureLevel(footLengthFit)));
		}
		
		// If every priority is 0 the list is empty, and getRecommendCoefficient divides by a zero
		// sum, which throws ArithmeticException.
		this.recommendCoefficient = getRecommendCoefficient(recommendCoefs);
	}

	/**
	 * Returns the first level whose bound the fit does not exceed, checking veryTight through
	 * loose in order, or 7 past all six; a fit equal to a bound takes that bound's level. With
	 * bounds 0.9, 0.95, 0.98, 1.02, 1.05 and 1.1, a fit of 1.0 stops at accurate and returns 4,
	 * and a fit of 1.2 returns 7.
	 */
	private int getMeasureLevel(double fitMeasure) {
		int level=1;
		double fitBound[] = {this.veryTight,this.tight,this.littleTight,this.accurate,this.littleLoose,this.loose};
		for(double bound : fitBound) {
			if(fitMeasure<=bound)
				return level;
			level++;
		}
		return 7;
	}
	
	/**
	 * Priority-weighted mean of the distances, divided to 10 decimal places with half-up rounding.
	 * For example, priorities 2 and 1 with distances 1.1025 and 1.0 give (2.205 + 1.0) / 3 =
	 * 1.0683333333. An empty list, or priorities summing to 0, makes the divide throw
	 * ArithmeticException.
	 */
	private double getRecommendCoefficient(List<ValueHolder> recommendCoefs) {
		//weighted average distance = sum(distance[p]*priority[p]) / sum(priority[p])
		BigDecimal weightedSum = BigDecimal.ZERO;
		BigDecimal prioritySum = BigDecimal.ZERO;
		for (ValueHolder item : recommendCoefs) {
			BigDecimal distance = new BigDecimal(item.getDistance());
			BigDecimal priority = new BigDecimal(item.getPriority());
			BigDecimal weightedDistance = distance.multiply(priority);
			weightedSum = weightedSum.add(weightedDistance);
			prioritySum = prioritySum.add(priority);
		}
		return weightedSum.divide(prioritySum,10,BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * Divides chart by person and rounds to 10 places, then divides by the coefficient and rounds
	 * again. Chart 100, person 96 and coefficient 1.05 give 1.0416666667 and then 0.9920634921. A
	 * person measure of 0 makes the first divide throw ArithmeticException.
	 */
	private double getFit(BigDecimal chart, BigDecimal person,BigDecimal coefficient){
		//value of quotient of chart measure and customer measure divided by coefficient
		BigDecimal fit = chart.divide(person, 10,BigDecimal.ROUND_HALF_UP);
		return fit.divide(coefficient, 10,BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * Adds -1, takes the absolute value, adds 1 and raises the result to the exponent, so the
	 * distance depends only on how far the fit is from 1, not on which side. A fit of 0.95 or 1.05
	 * with exponent 2 both give 1.05^2 = 1.1025, and a fit of exactly 1 gives 1 for any exponent.
	 */
	private double getDistance(double fitResultDouble, BigDecimal exponent) {
		//value of distance ( (|f(ch)-1|)+1)^c )  
		BigDecimal fitResult = new BigDecimal(fitResultDouble);
		BigDecimal centerShift = new BigDecimal(-1); 
		BigDecimal centerShiftFit = fitResult.add(centerShift); 
		BigDecimal centerShiftFitAbs = centerShiftFit.abs();
		BigDecimal distanceFitAdd = centerShiftFitAbs.add(BigDecimal.ONE);
		// The power is computed in double arithmetic with Math.pow and only then rounded to 10
		// places.
		BigDecimal distance = new BigDecimal(Math.pow(distanceFitAdd.doubleValue(), exponent.doubleValue()));
		return distance.setScale(10,BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	//Getters
	public List<MeasureSuitability> getMeasureSuitabilityList() {
		// Returns the list field itself, so changes made by a caller show up in this object.
		return measureSuitabilityList;
	}

	public PersonModel getPersonModel() {
		return personModel;
	}

	public long getSizeChartSizeId() {
		return sizeChartSizeId;
	}

	public long getSizeChartId() {
		return sizeChartId;
	}

	public String getLabel() {
		return label;
	}

	public String getSublabel() {
		return sublabel;
	}

	public String getDescription() {
		return description;
	}

	public double getBodyHeight() {
		return bodyHeight;
	}

	public int getBodyHeightPriority() {
		return bodyHeightPriority;
	}

	public double getNeckCirc() {
		return neckCirc;
	}

	public int getNeckCircPriority() {
		return neckCircPriority;
	}

	public double getArmLength() {
		return armLength;
	}

	public int getArmLengthPriority() {
		return armLengthPriority;
	}

	public double getChestCirc() {
		return chestCirc;
	}

	public int getChestCircPriority() {
		return chestCircPriority;
	}

	public double getWaistCirc() {
		return waistCirc;
	}

	public int getWaistCircPriority() {
		return waistCircPriority;
	}

	public double getBellyCirc() {
		return bellyCirc;
	}

	public int getBellyCircPriority() {
		return bellyCircPriority;
	}

	public double getHipsCirc() {
		return hipsCirc;
	}

	public int getHipsCircPriority() {
		return hipsCircPriority;
	}

	public double getInsideLeg() {
		return insideLeg;
	}

	public int getInsideLegPriority() {
		return insideLegPriority;
	}

	public double getOutsideLeg() {
		return outsideLeg;
	}

	public int getOutsideLegPriority() {
		return outsideLegPriority;
	}

	public double getFootLength() {
		return footLength;
	}

	public int getFootLengthPriority() {
		return footLengthPriority;
	}

	public long getSortIndex() {
		return sortIndex;
	}

	public long getSuitabilityIntervalId() {
		return suitabilityIntervalId;
	}

	/**
	 * A value of 0 here means compute() used settingCoefficient as the fit divisor.
	 */
	public double getSuitabilityCoefficient() {
		return suitabilityCoefficient;
	}

	public double getVeryTight() {
		return veryTight;
	}

	public double getTight() {
		return tight;
	}

	public double getLittleTight() {
		return littleTight;
	}

	public double getAccurate() {
		return accurate;
	}

	public double getLittleLoose() {
		return littleLoose;
	}

	public double getLoose() {
		return loose;
	}

	public double getSettingCoefficient() {
		return settingCoefficient;
	}

	public double getSettingScaleExponent() {
		return settingScaleExponent;
	}

	public double getBodyHeightFit() {
		return bodyHeightFit;
	}

	public double getNeckCircFit() {
		return neckCircFit;
	}

	public double getArmLengthFit() {
		return armLengthFit;
	}

	public double getChestCircFit() {
		return chestCircFit;
	}

	public double getWaistCircFit() {
		return waistCircFit;
	}

	public double getBellyCircFit() {
		return bellyCircFit;
	}

	public double getHipsCircFit() {
		return hipsCircFit;
	}

	public double getInsideLegFit() {
		return insideLegFit;
	}

	public double getOutsideLegFit() {
		return outsideLegFit;
	}

	public double getFootLengthFit() {
		return footLengthFit;
	}

	public double getBodyHeightDistance() {
		return bodyHeightDistance;
	}

	public double getNeckCircDistance() {
		return neckCircDistance;
	}

	public double getArmLengthDistance() {
		return armLengthDistance;
	}

	public double getChestCircDistance() {
		return chestCircDistance;
	}

	public double getWaistCircDistance() {
		return waistCircDistance;
	}

	public double getBellyCircDistance() {
		return bellyCircDistance;
	}

	public double getHipsCircDistance() {
		return hipsCircDistance;
	}

	public double getInsideLegDistance() {
		return insideLegDistance;
	}

	public double getOutsideLegDistance() {
		return outsideLegDistance;
	}

	public double getFootLengthDistance() {
		return footLengthDistance;
	}

	/**
	 * Equals 1 when every used measure fits exactly, and with positive priorities and exponent it
	 * grows as the fits move away from 1.
	 */
	public double getRecommendCoefficient() {
		return recommendCoefficient;
	}

}
