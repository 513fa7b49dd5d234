/*
 * Holds eight delivery values (post type, reference date and number, destination, send date,
 * status, lot number, section code) as Strings that start empty. Setters store values without
 * checks and copy() returns a new bean with all eight.
 */
package layout.bean.adc;

// Bean of one postdelivery@adc row: one String per layout field.
public class PostdeliveryBean {
	private String postType = "";
	/**
	 * referenceDate and sendDate are separate text fields; nothing here orders or compares them.
	 */
	private String referenceDate = "";
	private String referenceNo = "";
	private String destination = "";
	private String sendDate = "";
	/**
	 * Any text is accepted; no allowed status values are enforced.
	 */
	private String status = "";
	/**
	 * The lot number is text, so leading zeros such as "007" are kept as given.
	 */
	private String lotNo = "";
	private String sectionCode = "";

	public static PostdeliveryBean newInstance() {
		return new PostdeliveryBean();
	}

	/**
	 * Eight explicit assignments: a field added to the class must be added here too, or the copy
	 * will carry "" for it.
	 */
	public PostdeliveryBean copy() {
		PostdeliveryBean b = new PostdeliveryBean();
		b.postType = postType;
		b.referenceDate = referenceDate;
		b.referenceNo = referenceNo;
		b.destination = destination;
		b.sendDate = sendDate;
		b.status = status;
		b.lotNo = lotNo;
		b.sectionCode = sectionCode;
		return b;
	}

	public String getPostType() {
		return postType;
	}

	public void setPostType(String postType) {
		this.postType = postType;
	}

	public String getReferenceDate() {
		return referenceDate;
	}

	public void setReferenceDate(String referenceDate) {
		this.referenceDate = referenceDate;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLotNo() {
		return lotNo;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}
}
