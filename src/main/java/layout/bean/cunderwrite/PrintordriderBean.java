/*
 * Keeps the five text fields of one rider row, each starting as an empty string. Sum, premium and
 * endowment are held as Strings, so no numeric parsing or formatting is done in this class.
 */
package layout.bean.cunderwrite;

// Bean of one printordrider@cunderwrite row: one String per layout field.
public class PrintordriderBean {
	private String policyNo = "";
	private String riderType = "";
	private String riderSum = "";
	private String riderPrem = "";
	private String riderEndowment = "";

	public static PrintordriderBean newInstance() {
		return new PrintordriderBean();
	}

	/**
	 * Builds a new bean and assigns all five fields. The shared String references are immutable,
	 * so the copy and the original change independently through their setters.
	 */
	public PrintordriderBean copy() {
		PrintordriderBean b = new PrintordriderBean();
		b.policyNo = policyNo;
		b.riderType = riderType;
		b.riderSum = riderSum;
		b.riderPrem = riderPrem;
		b.riderEndowment = riderEndowment;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getRiderSum() {
		return riderSum;
	}

	/**
	 * Stores the value exactly as given, with no check for null or for numeric form.
	 */
	public void setRiderSum(String riderSum) {
		this.riderSum = riderSum;
	}

	public String getRiderPrem() {
		return riderPrem;
	}

	public void setRiderPrem(String riderPrem) {
		this.riderPrem = riderPrem;
	}

	public String getRiderEndowment() {
		return riderEndowment;
	}

	public void setRiderEndowment(String riderEndowment) {
		this.riderEndowment = riderEndowment;
	}
}
