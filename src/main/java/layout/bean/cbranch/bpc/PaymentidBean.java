/*
 * Holds the branch and currentNo text of one paymentid row, both starting as "". The bean has no
 * method that advances currentNo, so any change comes through setCurrentNo.
 */
package layout.bean.cbranch.bpc;

// Bean of one paymentid@cbranch row: one String per layout field.
public class PaymentidBean {
	private String branch = "";
	private String currentNo = "";

	public static PaymentidBean newInstance() {
		return new PaymentidBean();
	}

	public PaymentidBean copy() {
		PaymentidBean b = new PaymentidBean();
		b.branch = branch;
		b.currentNo = currentNo;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getCurrentNo() {
		return currentNo;
	}

	public void setCurrentNo(String currentNo) {
		this.currentNo = currentNo;
	}
}
