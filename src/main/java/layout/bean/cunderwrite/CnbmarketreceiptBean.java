/*
 * Six String fields with accessors, a factory and a copy; it stores values and enforces nothing
 * between them.
 */
package layout.bean.cunderwrite;

// Bean of one cnbmarketreceipt@cunderwrite row: one String per layout field.
public class CnbmarketreceiptBean {
	/**
	 * cancelDate and printDate are text, so comparing or ordering them is up to callers.
	 */
	private String cancelDate = "";
	private String policyNo = "";
	private String yymm = "";
	/**
	 * oldReceipt and newReceipt are separate fields; the class does not tie one to the other.
	 */
	private String oldReceipt = "";
	private String newReceipt = "";
	private String printDate = "";

	public static CnbmarketreceiptBean newInstance() {
		return new CnbmarketreceiptBean();
	}

	/**
	 * Copies all six fields; a new field must be added here or copies will carry its empty
	 * default.
	 */
	public CnbmarketreceiptBean copy() {
		CnbmarketreceiptBean b = new CnbmarketreceiptBean();
		b.cancelDate = cancelDate;
		b.policyNo = policyNo;
		b.yymm = yymm;
		b.oldReceipt = oldReceipt;
		b.newReceipt = newReceipt;
		b.printDate = printDate;
		return b;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getOldReceipt() {
		return oldReceipt;
	}

	public void setOldReceipt(String oldReceipt) {
		this.oldReceipt = oldReceipt;
	}

	public String getNewReceipt() {
		return newReceipt;
	}

	public void setNewReceipt(String newReceipt) {
		this.newReceipt = newReceipt;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}
}
