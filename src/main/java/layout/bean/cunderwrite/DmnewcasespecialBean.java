/*
 * Carries twelve text values for one special new-case row: case number and sequence, return date
 * and type, remark, send date, customer name, posted document, two address lines, rdNo and
 * transaction date. All values are Strings stored as set. A bean comes from newInstance, is filled
 * through setters and can be cloned with copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmnewcasespecial@cunderwrite row: one String per layout field.
public class DmnewcasespecialBean {
	/**
	 * Every field starts as an empty string, so getters never return null unless a setter stored
	 * it.
	 */
	private String newcaseNo = "";
	/**
	 * seq is kept as text; callers must parse it to compare it as a number.
	 */
	private String seq = "";
	private String returnDate = "";
	private String returnType = "";
	private String remark = "";
	private String sendDate = "";
	private String cusName = "";
	private String postDocument = "";
	/**
	 * The two address lines are separate fields; nothing here joins or splits them.
	 */
	private String address1 = "";
	private String address2 = "";
	private String rdNo = "";
	private String tranDate = "";

	public static DmnewcasespecialBean newInstance() {
		return new DmnewcasespecialBean();
	}

	/**
	 * Copies all twelve fields into a new bean; String is immutable, so the two beans can be
	 * changed independently afterwards.
	 */
	public DmnewcasespecialBean copy() {
		DmnewcasespecialBean b = new DmnewcasespecialBean();
		b.newcaseNo = newcaseNo;
		b.seq = seq;
		b.returnDate = returnDate;
		b.returnType = returnType;
		b.remark = remark;
		b.sendDate = sendDate;
		b.cusName = cusName;
		b.postDocument = postDocument;
		b.address1 = address1;
		b.address2 = address2;
		b.rdNo = rdNo;
		b.tranDate = tranDate;
		return b;
	}

	public String getNewcaseNo() {
		return newcaseNo;
	}

	public void setNewcaseNo(String newcaseNo) {
		this.newcaseNo = newcaseNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getCusName() {
		return cusName;
	}

	public void setCusName(String cusName) {
		this.cusName = cusName;
	}

	public String getPostDocument() {
		return postDocument;
	}

	public void setPostDocument(String postDocument) {
		this.postDocument = postDocument;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getRdNo() {
		return rdNo;
	}

	public void setRdNo(String rdNo) {
		this.rdNo = rdNo;
	}

	public String getTranDate() {
		return tranDate;
	}

	public void setTranDate(String tranDate) {
		this.tranDate = tranDate;
	}
}
