/*
 * Holds the four fields of one svauthorizedtrans@srvservice row, serviceType, policyType, policyNo
 * and requestDate, as Strings that start empty. The bean does no checking, so requestDate keeps
 * whatever text a caller or converter sets.
 */
package layout.bean.srvservice;

// Bean of one svauthorizedtrans@srvservice row: one String per layout field.
public class SvauthorizedtransBean {
	private String serviceType = "";
	private String policyType = "";
	private String policyNo = "";
	private String requestDate = "";

	public static SvauthorizedtransBean newInstance() {
		return new SvauthorizedtransBean();
	}

	/**
	 * Returns a new bean with the same four references. Strings are immutable, so the copy and
	 * this bean can change separately.
	 */
	public SvauthorizedtransBean copy() {
		SvauthorizedtransBean b = new SvauthorizedtransBean();
		b.serviceType = serviceType;
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.requestDate = requestDate;
		return b;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}
}
