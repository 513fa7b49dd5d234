/*
 * Keeps one clinic_bill row as four String fields that start empty. copy returns an independent
 * duplicate, and each setter overwrites one field.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_bill@cunderwrite row: one String per layout field.
public class Clinic_billBean {
	private String billNo = "";
	/**
	 * Dates are stored as plain Strings here; no format is checked or parsed.
	 */
	private String billDate = "";
	private String receiveName = "";
	private String returnDate = "";

	public static Clinic_billBean newInstance() {
		return new Clinic_billBean();
	}

	/**
	 * All four references are copied, and String immutability keeps the copy separate from the
	 * source.
	 */
	public Clinic_billBean copy() {
		Clinic_billBean b = new Clinic_billBean();
		b.billNo = billNo;
		b.billDate = billDate;
		b.receiveName = receiveName;
		b.returnDate = returnDate;
		return b;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
}
