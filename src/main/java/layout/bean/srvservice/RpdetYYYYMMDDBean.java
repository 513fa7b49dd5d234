/*
 * Holds the five fields of one rpdetYYYYMMDD@srvservice row as Strings that start empty. The bean
 * has both a sequence field and a separate seqNo field; they are distinct values, and setting one
 * never changes the other.
 */
package layout.bean.srvservice;

// Bean of one rpdetYYYYMMDD@srvservice row: one String per layout field.
public class RpdetYYYYMMDDBean {
	private String policyType = "";
	private String policyNo = "";
	private String payPeriod = "";
	private String sequence = "";
	private String seqNo = "";

	public static RpdetYYYYMMDDBean newInstance() {
		return new RpdetYYYYMMDDBean();
	}

	/**
	 * Copies all five references, sequence and seqNo each on their own, into a new independent
	 * bean.
	 */
	public RpdetYYYYMMDDBean copy() {
		RpdetYYYYMMDDBean b = new RpdetYYYYMMDDBean();
		b.policyType = policyType;
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.sequence = sequence;
		b.seqNo = seqNo;
		return b;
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

	public String getPayPeriod() {
		return payPeriod;
	}

	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
