/*
 * Ten-field String bean for one hdcard_replace@cunderwrite row, paired with Hdcard_replaceRecord
 * for conversion to a Record. Each field starts as "", and setters store their argument unchecked,
 * including null. Beyond the getter and setter pairs, the class has only newInstance() and copy().
 */
package layout.bean.cunderwrite;

// Bean of one hdcard_replace@cunderwrite row: one String per layout field.
public class Hdcard_replaceBean {
	private String sequenceNo = "";
	private String portBranch = "";
	private String status = "";
	private String policyNo = "";
	private String branch = "";
	/**
	 * waterMark, plainPaper and ownerCard hold whatever text is set; the bean does not restrict
	 * their contents.
	 */
	private String waterMark = "";
	private String plainPaper = "";
	private String ownerCard = "";
	private String receiptNo = "";
	private String bookNo = "";

	public static Hdcard_replaceBean newInstance() {
		return new Hdcard_replaceBean();
	}

	/**
	 * Copies all ten fields by reference into a fresh bean; a field added to the class and left
	 * out here stays "" in copies.
	 */
	public Hdcard_replaceBean copy() {
		Hdcard_replaceBean b = new Hdcard_replaceBean();
		b.sequenceNo = sequenceNo;
		b.portBranch = portBranch;
		b.status = status;
		b.policyNo = policyNo;
		b.branch = branch;
		b.waterMark = waterMark;
		b.plainPaper = plainPaper;
		b.ownerCard = ownerCard;
		b.receiptNo = receiptNo;
		b.bookNo = bookNo;
		return b;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public void setSequenceNo(String sequenceNo) {
		this.sequenceNo = sequenceNo;
	}

	public String getPortBranch() {
		return portBranch;
	}

	public void setPortBranch(String portBranch) {
		this.portBranch = portBranch;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getWaterMark() {
		return waterMark;
	}

	public void setWaterMark(String waterMark) {
		this.waterMark = waterMark;
	}

	public String getPlainPaper() {
		return plainPaper;
	}

	public void setPlainPaper(String plainPaper) {
		this.plainPaper = plainPaper;
	}

	public String getOwnerCard() {
		return ownerCard;
	}

	public void setOwnerCard(String ownerCard) {
		this.ownerCard = ownerCard;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}
}
