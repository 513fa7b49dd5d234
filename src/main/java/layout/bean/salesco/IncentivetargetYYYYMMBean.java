/*
 * Holds bankCode and branchCode as text, both starting as ""; the YYYYMM in the class name is not
 * backed by any field here.
 */
package layout.bean.salesco;

// Bean of one incentivetargetYYYYMM@salesco row: one String per layout field.
public class IncentivetargetYYYYMMBean {
	private String bankCode = "";
	private String branchCode = "";

	public static IncentivetargetYYYYMMBean newInstance() {
		return new IncentivetargetYYYYMMBean();
	}

	/**
	 * copy returns a new bean with both codes; later sets on either do not affect the other.
	 */
	public IncentivetargetYYYYMMBean copy() {
		IncentivetargetYYYYMMBean b = new IncentivetargetYYYYMMBean();
		b.bankCode = bankCode;
		b.branchCode = branchCode;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
}
