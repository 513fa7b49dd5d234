/*
 * Holds a policyNo and an rtype as text. Both start as empty strings, and the setters store values
 * without checks.
 */
package layout.bean.fnapaybank;

// Bean of one paybanktype@fnapaybank row: one String per layout field.
public class PaybanktypeBean {
	private String policyNo = "";
	private String rtype = "";

	public static PaybanktypeBean newInstance() {
		return new PaybanktypeBean();
	}

	/**
	 * Copies both references into a fresh bean. The copy stays independent because each setter
	 * replaces a String rather than changing it.
	 */
	public PaybanktypeBean copy() {
		PaybanktypeBean b = new PaybanktypeBean();
		b.policyNo = policyNo;
		b.rtype = rtype;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRtype() {
		return rtype;
	}

	public void setRtype(String rtype) {
		this.rtype = rtype;
	}
}
