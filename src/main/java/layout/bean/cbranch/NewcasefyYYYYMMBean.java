/*
 * Holds one row's nine values as mutable String fields that start as the empty string. newInstance
 * gives a bean with every default in place, and copy gives an independent bean with the same
 * values. The getters and setters read and write the fields directly, with no parsing or checks,
 * so names, codes and amounts all stay as the text supplied.
 */
package layout.bean.cbranch;

// Bean of one newcasefyYYYYMM@cbranch row: one String per layout field.
public class NewcasefyYYYYMMBean {
	private String code = "";
	private String insuredName = "";
	private String submitNo = "";
	private String branch = "";
	private String planCode = "";
	private String mode = "";
	/**
	 * Commission is text, not a number. A value such as "350.00" is kept character for character,
	 * and nothing rounds or checks it.
	 */
	private String commission = "";
	private String performanceyymm = "";
	private String saleName = "";

	public static NewcasefyYYYYMMBean newInstance() {
		return new NewcasefyYYYYMMBean();
	}

	/**
	 * Assigns all nine fields to a fresh bean. Because String is immutable, a later setter call on
	 * either bean does not affect the other.
	 */
	public NewcasefyYYYYMMBean copy() {
		NewcasefyYYYYMMBean b = new NewcasefyYYYYMMBean();
		b.code = code;
		b.insuredName = insuredName;
		b.submitNo = submitNo;
		b.branch = branch;
		b.planCode = planCode;
		b.mode = mode;
		b.commission = commission;
		b.performanceyymm = performanceyymm;
		b.saleName = saleName;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getPerformanceyymm() {
		return performanceyymm;
	}

	/**
	 * Stores the value as given; an empty string or null is accepted unchanged.
	 */
	public void setPerformanceyymm(String performanceyymm) {
		this.performanceyymm = performanceyymm;
	}

	public String getSaleName() {
		return saleName;
	}

	public void setSaleName(String saleName) {
		this.saleName = saleName;
	}
}
