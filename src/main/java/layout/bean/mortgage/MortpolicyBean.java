/*
 * Mutable value object holding policyNo, type and rate as text, each defaulting to "", with plain
 * accessors and a copy() that duplicates all three.
 */
package layout.bean.mortgage;

// Bean of one mortpolicy@mortgage row: one String per layout field.
public class MortpolicyBean {
	private String policyNo = "";
	private String type = "";
	/**
	 * rate is a string; callers must parse it before any calculation.
	 */
	private String rate = "";

	public static MortpolicyBean newInstance() {
		return new MortpolicyBean();
	}

	public MortpolicyBean copy() {
		MortpolicyBean b = new MortpolicyBean();
		b.policyNo = policyNo;
		b.type = type;
		b.rate = rate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}
}
