/*
 * Stores a policy reference, a move date and a sequence number, all as Strings starting empty; no
 * parsing happens here, so "" and any text pass through unchanged.
 */
package layout.bean.adc;

// Bean of one movesale@adc row: one String per layout field.
public class MovesaleBean {
	private String policyRef = "";
	/**
	 * Held as text, so the date format is whatever the caller supplies.
	 */
	private String moveDate = "";
	private String seqNo = "";

	public static MovesaleBean newInstance() {
		return new MovesaleBean();
	}

	/**
	 * Returns a separate bean with all three values; changing seqNo on the copy leaves the
	 * original's seqNo untouched.
	 */
	public MovesaleBean copy() {
		MovesaleBean b = new MovesaleBean();
		b.policyRef = policyRef;
		b.moveDate = moveDate;
		b.seqNo = seqNo;
		return b;
	}

	public String getPolicyRef() {
		return policyRef;
	}

	public void setPolicyRef(String policyRef) {
		this.policyRef = policyRef;
	}

	public String getMoveDate() {
		return moveDate;
	}

	public void setMoveDate(String moveDate) {
		this.moveDate = moveDate;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}
}
