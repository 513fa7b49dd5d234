/*
 * Holds one disc@collection row: rpNo, policyNo, payPeriod and discountAmount, all Strings that
 * start as "". DiscRecord converts it to and from a Record, and DiscountBeanSet collects several
 * of them.
 */
package layout.bean.collection;

// Bean of one disc@collection row: one String per layout field.
public class DiscBean {
	private String rpNo = "";
	private String policyNo = "";
	private String payPeriod = "";
	/**
	 * The amount is text, so it keeps whatever formatting the caller set and no arithmetic happens
	 * in the bean.
	 */
	private String discountAmount = "";

	public static DiscBean newInstance() {
		return new DiscBean();
	}

	public DiscBean copy() {
		DiscBean b = new DiscBean();
		b.rpNo = rpNo;
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.discountAmount = discountAmount;
		return b;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(String discountAmount) {
		this.discountAmount = discountAmount;
	}
}
