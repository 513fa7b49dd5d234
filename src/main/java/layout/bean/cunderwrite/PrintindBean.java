/*
 * Mutable holder of a policy number and two benefit values as text, each starting at "" and stored
 * unchecked.
 */
package layout.bean.cunderwrite;

// Bean of one printind@cunderwrite row: one String per layout field.
public class PrintindBean {
	private String policyNo = "";
	private String benefit1 = "";
	private String benefit2 = "";

	public static PrintindBean newInstance() {
		return new PrintindBean();
	}

	/**
	 * Duplicates all three fields; since Strings are immutable, the copy and the original change
	 * independently afterward.
	 */
	public PrintindBean copy() {
		PrintindBean b = new PrintindBean();
		b.policyNo = policyNo;
		b.benefit1 = benefit1;
		b.benefit2 = benefit2;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBenefit1() {
		return benefit1;
	}

	public void setBenefit1(String benefit1) {
		this.benefit1 = benefit1;
	}

	public String getBenefit2() {
		return benefit2;
	}

	public void setBenefit2(String benefit2) {
		this.benefit2 = benefit2;
	}
}
