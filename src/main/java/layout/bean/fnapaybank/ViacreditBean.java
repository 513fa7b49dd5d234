/*
 * Holds a policyNo and a bankCode as text. Both default to empty strings, and the setters accept
 * values unchanged, null included.
 */
package layout.bean.fnapaybank;

// Bean of one viacredit@fnapaybank row: one String per layout field.
public class ViacreditBean {
	private String policyNo = "";
	private String bankCode = "";

	public static ViacreditBean newInstance() {
		return new ViacreditBean();
	}

	/**
	 * Gives a fresh bean with both fields copied; String immutability keeps the copy and the
	 * source independent.
	 */
	public ViacreditBean copy() {
		ViacreditBean b = new ViacreditBean();
		b.policyNo = policyNo;
		b.bankCode = bankCode;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
}
