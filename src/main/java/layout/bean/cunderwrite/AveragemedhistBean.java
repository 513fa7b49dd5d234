/*
 * Holds three String fields defaulting to empty, with a factory, a copy and plain accessors;
 * AveragemedhistRecord converts it to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one averagemedhist@cunderwrite row: one String per layout field.
public class AveragemedhistBean {
	private String hospitalCode = "";
	/**
	 * average and averageDate are kept as text; no numeric or date parsing happens in this bean.
	 */
	private String average = "";
	private String averageDate = "";

	public static AveragemedhistBean newInstance() {
		return new AveragemedhistBean();
	}

	/**
	 * Copies all three fields; independent of the source afterwards.
	 */
	public AveragemedhistBean copy() {
		AveragemedhistBean b = new AveragemedhistBean();
		b.hospitalCode = hospitalCode;
		b.average = average;
		b.averageDate = averageDate;
		return b;
	}

	public String getHospitalCode() {
		return hospitalCode;
	}

	public void setHospitalCode(String hospitalCode) {
		this.hospitalCode = hospitalCode;
	}

	public String getAverage() {
		return average;
	}

	public void setAverage(String average) {
		this.average = average;
	}

	public String getAverageDate() {
		return averageDate;
	}

	public void setAverageDate(String averageDate) {
		this.averageDate = averageDate;
	}
}
