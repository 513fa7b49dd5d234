/*
 * Holds three text values of one row, each empty until set, with paired accessors and a copy
 * method.
 */
package layout.bean.cunderwrite;

// Bean of one concludehealth@cunderwrite row: one String per layout field.
public class ConcludehealthBean {
	private String policyNo = "";
	private String messageLine1 = "";
	private String messageLine2 = "";

	public static ConcludehealthBean newInstance() {
		return new ConcludehealthBean();
	}

	/**
	 * Copies all three fields into a new bean; because String is immutable, setting a field on the
	 * copy leaves the source unchanged.
	 */
	public ConcludehealthBean copy() {
		ConcludehealthBean b = new ConcludehealthBean();
		b.policyNo = policyNo;
		b.messageLine1 = messageLine1;
		b.messageLine2 = messageLine2;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getMessageLine1() {
		return messageLine1;
	}

	public void setMessageLine1(String messageLine1) {
		this.messageLine1 = messageLine1;
	}

	public String getMessageLine2() {
		return messageLine2;
	}

	public void setMessageLine2(String messageLine2) {
		this.messageLine2 = messageLine2;
	}
}
