/*
 * Identifies an entry by month, bank code and loan contract number, each a String starting empty;
 * setters store values unchecked and copy() duplicates all three.
 */
package layout.bean.adc;

// Bean of one rawfilerecord@adc row: one String per layout field.
public class RawfilerecordBean {
	private String month = "";
	private String bankCode = "";
	private String loanContractNo = "";

	public static RawfilerecordBean newInstance() {
		return new RawfilerecordBean();
	}

	/**
	 * The copy stands apart: changing its loanContractNo leaves this bean as it was.
	 */
	public RawfilerecordBean copy() {
		RawfilerecordBean b = new RawfilerecordBean();
		b.month = month;
		b.bankCode = bankCode;
		b.loanContractNo = loanContractNo;
		return b;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getLoanContractNo() {
		return loanContractNo;
	}

	public void setLoanContractNo(String loanContractNo) {
		this.loanContractNo = loanContractNo;
	}
}
