/*
 * Holds the six strings of a riderseq row, each empty until set, with no parsing or checks; copy
 * makes an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one riderseq@cunderwrite row: one String per layout field.
public class RiderseqBean {
	private String idNo = "";
	private String policyNo = "";
	private String riderType = "";
	/**
	 * narSum is a string, so any arithmetic is left to callers, and its empty default throws
	 * NumberFormatException if passed to Double.parseDouble.
	 */
	private String narSum = "";
	/**
	 * seqNo compares as text, so "10" sorts before "2" under String.compareTo.
	 */
	private String seqNo = "";
	private String effectiveDate = "";

	public static RiderseqBean newInstance() {
		return new RiderseqBean();
	}

	public RiderseqBean copy() {
		RiderseqBean b = new RiderseqBean();
		b.idNo = idNo;
		b.policyNo = policyNo;
		b.riderType = riderType;
		b.narSum = narSum;
		b.seqNo = seqNo;
		b.effectiveDate = effectiveDate;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getNarSum() {
		return narSum;
	}

	public void setNarSum(String narSum) {
		this.narSum = narSum;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
