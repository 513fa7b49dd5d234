package layout.bean.cbranch.salesbenefit;

// Bean of one overridepayment@cbranch row: one String per layout field.
public class OverridepaymentBean {
	private String policyNo = "";

	public static OverridepaymentBean newInstance() {
		return new OverridepaymentBean();
	}

	/**
	 * With a single immutable String field, this copy is fully independent of the source bean.
	 */
	public OverridepaymentBean copy() {
		OverridepaymentBean b = new OverridepaymentBean();
		b.policyNo = policyNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
