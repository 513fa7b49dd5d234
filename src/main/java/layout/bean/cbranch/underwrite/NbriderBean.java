/*
 * Stores the nine values of an nbrider@cbranch row, with a getter and a setter for each.
 * newInstance returns an empty bean, and copy duplicates a filled one. No method parses, trims or
 * checks a value, so sum, premium and extraYear stay as whatever text was set.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbrider@cbranch row: one String per layout field.
public class NbriderBean {
	/**
	 * Each field starts as "", so a bean that was never filled returns "" from its getters, not
	 * null. A getter returns null only after its setter was given null.
	 */
	private String tempPolicyNo = "";
	private String contract = "";
	private String sum = "";
	private String premium = "";
	private String status = "";
	private String extraYear = "";
	private String extraEM = "";
	private String riderType = "";
	private String extraEU = "";

	public static NbriderBean newInstance() {
		return new NbriderBean();
	}

	/**
	 * Gives a fresh bean the same String references. Strings are immutable, so a later setter call
	 * on either bean never changes the other. Any field not assigned here stays "" in the copy.
	 */
	public NbriderBean copy() {
		NbriderBean b = new NbriderBean();
		b.tempPolicyNo = tempPolicyNo;
		b.contract = contract;
		b.sum = sum;
		b.premium = premium;
		b.status = status;
		b.extraYear = extraYear;
		b.extraEM = extraEM;
		b.riderType = riderType;
		b.extraEU = extraEU;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getContract() {
		return contract;
	}

	public void setContract(String contract) {
		this.contract = contract;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getExtraYear() {
		return extraYear;
	}

	public void setExtraYear(String extraYear) {
		this.extraYear = extraYear;
	}

	public String getExtraEM() {
		return extraEM;
	}

	public void setExtraEM(String extraEM) {
		this.extraEM = extraEM;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getExtraEU() {
		return extraEU;
	}

	public void setExtraEU(String extraEU) {
		this.extraEU = extraEU;
	}
}
