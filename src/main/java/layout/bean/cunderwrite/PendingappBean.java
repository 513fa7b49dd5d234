/*
 * Stores the seven String fields of one pendingapp row, all starting empty. copy() copies them
 * together, and setters that accept any value change them one at a time.
 */
package layout.bean.cunderwrite;

// Bean of one pendingapp@cunderwrite row: one String per layout field.
public class PendingappBean {
	private String tempPolicyNo = "";
	private String processNo = "";
	private String referenceKey = "";
	/**
	 * toSection and fromSection are separate fields with no link between them; setting one leaves
	 * the other as it was.
	 */
	private String toSection = "";
	/**
	 * lastDate and sendDate are plain text, so ordering them with compareTo only works if both use
	 * the same fixed-width format.
	 */
	private String lastDate = "";
	private String sendDate = "";
	private String fromSection = "";

	public static PendingappBean newInstance() {
		return new PendingappBean();
	}

	/**
	 * Copies all seven fields into a fresh bean; edits to the copy never reach this one.
	 */
	public PendingappBean copy() {
		PendingappBean b = new PendingappBean();
		b.tempPolicyNo = tempPolicyNo;
		b.processNo = processNo;
		b.referenceKey = referenceKey;
		b.toSection = toSection;
		b.lastDate = lastDate;
		b.sendDate = sendDate;
		b.fromSection = fromSection;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getReferenceKey() {
		return referenceKey;
	}

	public void setReferenceKey(String referenceKey) {
		this.referenceKey = referenceKey;
	}

	public String getToSection() {
		return toSection;
	}

	public void setToSection(String toSection) {
		this.toSection = toSection;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getFromSection() {
		return fromSection;
	}

	public void setFromSection(String fromSection) {
		this.fromSection = fromSection;
	}
}
