/*
 * Mutable holder for three text fields, filled through setters and duplicated by copy() into an
 * independent instance.
 */
package layout.bean.cunderwrite;

// Bean of one dmrefundrun@cunderwrite row: one String per layout field.
public class DmrefundrunBean {
	/**
	 * Fields start as empty strings, so an unset field reads back as "" rather than null.
	 */
	private String payCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";

	public static DmrefundrunBean newInstance() {
		return new DmrefundrunBean();
	}

	public DmrefundrunBean copy() {
		DmrefundrunBean b = new DmrefundrunBean();
		b.payCode = payCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		return b;
	}

	public String getPayCode() {
		return payCode;
	}

	/**
	 * Stores the argument unchanged, null included, with no checks.
	 */
	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getReferenceNo1() {
		return referenceNo1;
	}

	public void setReferenceNo1(String referenceNo1) {
		this.referenceNo1 = referenceNo1;
	}

	public String getReferenceNo2() {
		return referenceNo2;
	}

	public void setReferenceNo2(String referenceNo2) {
		this.referenceNo2 = referenceNo2;
	}
}
