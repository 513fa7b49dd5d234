/*
 * Holds the four strings of a replacedetail row, each empty until set; ReplacedetailRecord
 * converts it to and from a Record, and copy yields an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one replacedetail@cunderwrite row: one String per layout field.
public class ReplacedetailBean {
	private String policyNo = "";
	/**
	 * sequenceNo is a string, so String.compareTo orders it as text: "10" sorts before "9" unless
	 * values are padded to a fixed width.
	 */
	private String sequenceNo = "";
	private String riderType = "";
	private String riderPremium = "";

	public static ReplacedetailBean newInstance() {
		return new ReplacedetailBean();
	}

	public ReplacedetailBean copy() {
		ReplacedetailBean b = new ReplacedetailBean();
		b.policyNo = policyNo;
		b.sequenceNo = sequenceNo;
		b.riderType = riderType;
		b.riderPremium = riderPremium;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getRiderPremium() {
		return riderPremium;
	}

	public void setRiderPremium(String riderPremium) {
		this.riderPremium = riderPremium;
	}
}
