/*
 * Holds one row of bank code, account number, load date and sequence number as mutable Strings
 * that start empty. BillheaderRecord converts it to and from a Record, and copy duplicates it.
 */
package layout.bean.adc;

// Bean of one billheader@adc row: one String per layout field.
public class BillheaderBean {
	private String bankCode = "";
	private String accountNo = "";
	private String loadDate = "";
	/**
	 * Text, not a number, so "10" orders before "9" in any String comparison.
	 */
	private String seqNo = "";

	public static BillheaderBean newInstance() {
		return new BillheaderBean();
	}

	/**
	 * Copies all four values into a new bean. A field added to the class must be added here too.
	 */
	public BillheaderBean copy() {
		BillheaderBean b = new BillheaderBean();
		b.bankCode = bankCode;
		b.accountNo = accountNo;
		b.loadDate = loadDate;
		b.seqNo = seqNo;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getLoadDate() {
		return loadDate;
	}

	public void setLoadDate(String loadDate) {
		this.loadDate = loadDate;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
