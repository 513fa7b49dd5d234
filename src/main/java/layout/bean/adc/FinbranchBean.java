/*
 * Mutable pair of text fields, codeFI and branchCode, changed from outside only through setters,
 * without checks.
 */
package layout.bean.adc;

// Bean of one finbranch@adc row: one String per layout field.
public class FinbranchBean {
	/**
	 * Both fields default to an empty string rather than null.
	 */
	private String codeFI = "";
	private String branchCode = "";

	public static FinbranchBean newInstance() {
		return new FinbranchBean();
	}

	/**
	 * Copies both fields into an independent bean.
	 */
	public FinbranchBean copy() {
		FinbranchBean b = new FinbranchBean();
		b.codeFI = codeFI;
		b.branchCode = branchCode;
		return b;
	}

	public String getCodeFI() {
		return codeFI;
	}

	public void setCodeFI(String codeFI) {
		this.codeFI = codeFI;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
}
