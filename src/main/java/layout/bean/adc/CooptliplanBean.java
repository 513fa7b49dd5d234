/*
 * Holds a plan code and a coop code as mutable Strings that start empty, with a factory and a copy
 * method.
 */
package layout.bean.adc;

// Bean of one cooptliplan@adc row: one String per layout field.
public class CooptliplanBean {
	private String planCode = "";
	private String coopCode = "";

	public static CooptliplanBean newInstance() {
		return new CooptliplanBean();
	}

	/**
	 * Both codes are carried into a new, independent bean.
	 */
	public CooptliplanBean copy() {
		CooptliplanBean b = new CooptliplanBean();
		b.planCode = planCode;
		b.coopCode = coopCode;
		return b;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getCoopCode() {
		return coopCode;
	}

	public void setCoopCode(String coopCode) {
		this.coopCode = coopCode;
	}
}
