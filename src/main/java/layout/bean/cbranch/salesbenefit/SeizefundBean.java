/*
 * Holds one seizefund@cbranch row in nine String fields, amounts and percentages included, each
 * defaulting to "". The bean does no arithmetic: seizeAmount is stored as set and is never derived
 * here from incomeAmount and percentSeize, so keeping the three consistent falls to the caller.
 * copy gives a detached bean with the same nine values.
 */
package layout.bean.cbranch.salesbenefit;

// Bean of one seizefund@cbranch row: one String per layout field.
public class SeizefundBean {
	private String branch = "";
	private String seizeDate = "";
	private String salesID = "";
	private String incomeType = "";
	/**
	 * Numeric-looking fields stay text, so "1000.00" and "1000" are different values to equals
	 * even if they stand for the same amount.
	 */
	private String incomeAmount = "";
	private String percentSeize = "";
	private String seizeAmount = "";
	private String submitNo = "";
	private String reserve = "";

	public static SeizefundBean newInstance() {
		return new SeizefundBean();
	}

	/**
	 * Assigning the Strings directly is enough for independence, because String values are
	 * immutable and setters replace references rather than edit them.
	 */
	public SeizefundBean copy() {
		SeizefundBean b = new SeizefundBean();
		b.branch = branch;
		b.seizeDate = seizeDate;
		b.salesID = salesID;
		b.incomeType = incomeType;
		b.incomeAmount = incomeAmount;
		b.percentSeize = percentSeize;
		b.seizeAmount = seizeAmount;
		b.submitNo = submitNo;
		b.reserve = reserve;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getSeizeDate() {
		return seizeDate;
	}

	public void setSeizeDate(String seizeDate) {
		this.seizeDate = seizeDate;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getIncomeType() {
		return incomeType;
	}

	public void setIncomeType(String incomeType) {
		this.incomeType = incomeType;
	}

	public String getIncomeAmount() {
		return incomeAmount;
	}

	public void setIncomeAmount(String incomeAmount) {
		this.incomeAmount = incomeAmount;
	}

	public String getPercentSeize() {
		return percentSeize;
	}

	public void setPercentSeize(String percentSeize) {
		this.percentSeize = percentSeize;
	}

	public String getSeizeAmount() {
		return seizeAmount;
	}

	public void setSeizeAmount(String seizeAmount) {
		this.seizeAmount = seizeAmount;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
