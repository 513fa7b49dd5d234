/*
 * Holds a branch and a submitNo, both starting as "" and stored without checks by their setters;
 * copy() yields a separate bean carrying the same two values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbpayinqueue@cbranch row: one String per layout field.
public class NbpayinqueueBean {
	private String branch = "";
	private String submitNo = "";

	public static NbpayinqueueBean newInstance() {
		return new NbpayinqueueBean();
	}

	/**
	 * Changes made to the copy stay out of this bean.
	 */
	public NbpayinqueueBean copy() {
		NbpayinqueueBean b = new NbpayinqueueBean();
		b.branch = branch;
		b.submitNo = submitNo;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getSubmitNo() {
		return submitNo;
	}

	public void setSubmitNo(String submitNo) {
		this.submitNo = submitNo;
	}
}
