/*
 * Holds a policy reference and a sequence number as mutable Strings that start empty, with a
 * factory and a copy method.
 */
package layout.bean.adc;

// Bean of one banktransYYYY@adc row: one String per layout field.
public class BanktransYYYYBean {
	private String policyRef = "";
	/**
	 * Held as text, so "10" sorts before "9" unless the caller parses it.
	 */
	private String seqNo = "";

	public static BanktransYYYYBean newInstance() {
		return new BanktransYYYYBean();
	}

	public BanktransYYYYBean copy() {
		BanktransYYYYBean b = new BanktransYYYYBean();
		b.policyRef = policyRef;
		b.seqNo = seqNo;
		return b;
	}

	public String getPolicyRef() {
		return policyRef;
	}

	public void setPolicyRef(String policyRef) {
		this.policyRef = policyRef;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
