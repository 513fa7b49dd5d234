/*
 * Three text fields of one post-document row: a print date, a policy type and a sequence. Each
 * starts as "", and copy() duplicates all three into a new bean.
 */
package layout.bean.cunderwrite;

// Bean of one dmpostdoc@cunderwrite row: one String per layout field.
public class DmpostdocBean {
	private String printDate = "";
	private String policyType = "";
	/**
	 * seq is a String, so a numeric sequence has to be parsed before any counting or comparison.
	 */
	private String seq = "";

	public static DmpostdocBean newInstance() {
		return new DmpostdocBean();
	}

	public DmpostdocBean copy() {
		DmpostdocBean b = new DmpostdocBean();
		b.printDate = printDate;
		b.policyType = policyType;
		b.seq = seq;
		return b;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
}
