/*
 * Holds the four fields of one bttrfmaster@srvservice row as Strings. Each field starts as the
 * empty string, so every getter on a fresh bean returns an empty value rather than null until a
 * setter stores something else.
 */
package layout.bean.srvservice;

// Bean of one bttrfmaster@srvservice row: one String per layout field.
public class BttrfmasterBean {
	private String transactionDate = "";
	private String policyNo = "";
	private String payDate = "";
	private String masterType = "";

	public static BttrfmasterBean newInstance() {
		return new BttrfmasterBean();
	}

	/**
	 * Builds a new bean holding the same four references. Strings are immutable, so a later setter
	 * call on either bean leaves the other unchanged.
	 */
	public BttrfmasterBean copy() {
		BttrfmasterBean b = new BttrfmasterBean();
		b.transactionDate = transactionDate;
		b.policyNo = policyNo;
		b.payDate = payDate;
		b.masterType = masterType;
		return b;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public String getMasterType() {
		return masterType;
	}

	public void setMasterType(String masterType) {
		this.masterType = masterType;
	}
}
