/*
 * Stores the twelve values of a newcaseaccYYYYMM@cbranch row, with a getter and a setter for each.
 * newInstance returns an empty bean, and copy duplicates one. Dates, amounts and name parts are
 * kept as separate raw Strings. Nothing here joins preName, firstName and lastName, or reads
 * submitDate as a date.
 */
package layout.bean.cbranch.underwrite;

// Bean of one newcaseaccYYYYMM@cbranch row: one String per layout field.
public class NewcaseaccYYYYMMBean {
	/**
	 * Every field starts as "", so an unfilled bean yields empty text, never null, unless a setter
	 * was passed null.
	 */
	private String submitDate = "";
	private String submitBranch = "";
	private String policyType = "";
	private String tempPolicyNo = "";
	private String submitNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String forBranch = "";
	private String tempRpNo = "";
	/**
	 * sum and premium are text. Comparing "900" with "1000" as Strings sorts "1000" first, so
	 * numeric work must parse them.
	 */
	private String sum = "";
	private String premium = "";

	public static NewcaseaccYYYYMMBean newInstance() {
		return new NewcaseaccYYYYMMBean();
	}

	/**
	 * Assigns all twelve fields to the new bean. A field left out here would remain "" in the
	 * copy, not carry the source value.
	 */
	public NewcaseaccYYYYMMBean copy() {
		NewcaseaccYYYYMMBean b = new NewcaseaccYYYYMMBean();
		b.submitDate = submitDate;
		b.submitBranch = submitBranch;
		b.policyType = policyType;
		b.tempPolicyNo = tempPolicyNo;
		b.submitNo = submitNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.forBranch = forBranch;
		b.tempRpNo = tempRpNo;
		b.sum = sum;
		b.premium = premium;
		return b;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	/**
	 * Stores the value as given. The format of the date string is not checked.
	 */
	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public String getSubmitBranch() {
		return submitBranch;
	}

	public void setSubmitBranch(String submitBranch) {
		this.submitBranch = submitBranch;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getForBranch() {
		return forBranch;
	}

	public void setForBranch(String forBranch) {
		this.forBranch = forBranch;
	}

	public String getTempRpNo() {
		return tempRpNo;
	}

	public void setTempRpNo(String tempRpNo) {
		this.tempRpNo = tempRpNo;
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
}
