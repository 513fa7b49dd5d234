/*
 * Stores one holdoverrideYYYYMM@cbranch row as six String fields, each starting as "" and replaced
 * only through its setter. Nothing parses seqNo or checks typeOfHold, so every value keeps
 * whatever text and padding the caller gives it.
 */
package layout.bean.cbranch.salesbenefit;

// Bean of one holdoverrideYYYYMM@cbranch row: one String per layout field.
public class HoldoverrideYYYYMMBean {
	private String branch = "";
	private String incomeType = "";
	private String salesCode = "";
	/**
	 * seqNo is text, so "10" and "9" stay strings; this class never compares or orders them.
	 */
	private String seqNo = "";
	private String typeOfHold = "";
	private String policyNo = "";

	public static HoldoverrideYYYYMMBean newInstance() {
		return new HoldoverrideYYYYMMBean();
	}

	/**
	 * Copies all six fields into a fresh bean; since Strings can't change, editing the copy never
	 * alters this one.
	 */
	public HoldoverrideYYYYMMBean copy() {
		HoldoverrideYYYYMMBean b = new HoldoverrideYYYYMMBean();
		b.branch = branch;
		b.incomeType = incomeType;
		b.salesCode = salesCode;
		b.seqNo = seqNo;
		b.typeOfHold = typeOfHold;
		b.policyNo = policyNo;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getIncomeType() {
		return incomeType;
	}

	public void setIncomeType(String incomeType) {
		this.incomeType = incomeType;
	}

	public String getSalesCode() {
		return salesCode;
	}

	public void setSalesCode(String salesCode) {
		this.salesCode = salesCode;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getTypeOfHold() {
		return typeOfHold;
	}

	public void setTypeOfHold(String typeOfHold) {
		this.typeOfHold = typeOfHold;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
