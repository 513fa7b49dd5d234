/*
 * Keeps policyNo, endorseNo, seqNo and benefitName as Strings defaulting to "", with plain getters
 * and setters and a field-by-field copy.
 */
package layout.bean.cunderwrite;

// Bean of one endorsedbenefit@cunderwrite row: one String per layout field.
public class EndorsedbenefitBean {
	private String policyNo = "";
	private String endorseNo = "";
	/**
	 * seqNo is held as text like the others; nothing in this class checks or orders its value.
	 */
	private String seqNo = "";
	private String benefitName = "";

	public static EndorsedbenefitBean newInstance() {
		return new EndorsedbenefitBean();
	}

	/**
	 * All four fields go into a fresh bean; any new field needs a line here too, or copies leave
	 * it at "".
	 */
	public EndorsedbenefitBean copy() {
		EndorsedbenefitBean b = new EndorsedbenefitBean();
		b.policyNo = policyNo;
		b.endorseNo = endorseNo;
		b.seqNo = seqNo;
		b.benefitName = benefitName;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getBenefitName() {
		return benefitName;
	}

	public void setBenefitName(String benefitName) {
		this.benefitName = benefitName;
	}
}
