/*
 * Holds one credit refund row: a refund ID with the bank, credit ID, credit name and credit date.
 * All five are text that starts as "", and copy() returns a duplicate with the same values.
 */
package layout.bean.cunderwrite;

// Bean of one dmrefundcredit@cunderwrite row: one String per layout field.
public class DmrefundcreditBean {
	/**
	 * refundID also appears in DmrefundbankBean, DmrefundmainBean and DmrefundprintBean under the
	 * same name. Nothing in these classes ties the values together.
	 */
	private String refundID = "";
	private String bankCode = "";
	private String creditID = "";
	private String creditName = "";
	private String creditDate = "";

	public static DmrefundcreditBean newInstance() {
		return new DmrefundcreditBean();
	}

	/**
	 * Five assignments covering every field; the copy shares the immutable String objects.
	 */
	public DmrefundcreditBean copy() {
		DmrefundcreditBean b = new DmrefundcreditBean();
		b.refundID = refundID;
		b.bankCode = bankCode;
		b.creditID = creditID;
		b.creditName = creditName;
		b.creditDate = creditDate;
		return b;
	}

	public String getRefundID() {
		return refundID;
	}

	public void setRefundID(String refundID) {
		this.refundID = refundID;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getCreditID() {
		return creditID;
	}

	public void setCreditID(String creditID) {
		this.creditID = creditID;
	}

	public String getCreditName() {
		return creditName;
	}

	public void setCreditName(String creditName) {
		this.creditName = creditName;
	}

	public String getCreditDate() {
		return creditDate;
	}

	public void setCreditDate(String creditDate) {
		this.creditDate = creditDate;
	}
}
