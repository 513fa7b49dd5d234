/*
 * Holds branchCode and paymentCode of one branchpayment@cimb row as Strings that start empty, and
 * copy() duplicates both so either bean can be changed alone.
 */
package layout.bean.cimb;

// Bean of one branchpayment@cimb row: one String per layout field.
public class BranchpaymentBean {
	private String branchCode = "";
	private String paymentCode = "";

	public static BranchpaymentBean newInstance() {
		return new BranchpaymentBean();
	}

	public BranchpaymentBean copy() {
		BranchpaymentBean b = new BranchpaymentBean();
		b.branchCode = branchCode;
		b.paymentCode = paymentCode;
		return b;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getPaymentCode() {
		return paymentCode;
	}

	public void setPaymentCode(String paymentCode) {
		this.paymentCode = paymentCode;
	}
}
