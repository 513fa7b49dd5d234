/*
 * Mutable holder of fifteen text fields; callers create it with newInstance or copy and change it
 * from outside only through setters. Dates, flags and the year in yyyy are all plain strings with
 * no parsing, so their formats come from whoever sets them.
 */
package layout.bean.adc;

// Bean of one documentControl@adc row: one String per layout field.
public class DocumentControlBean {
	/**
	 * Each field defaults to an empty string, so a fresh bean returns "" from every getter until a
	 * setter stores something else, null included.
	 */
	private String yyyy = "";
	private String bookNo = "";
	private String sendTo = "";
	private String bankCode = "";
	private String createDate = "";
	private String createBy = "";
	private String section = "";
	private String printBy = "";
	private String printDate = "";
	/**
	 * flagAR and flagLabel hold text, not booleans, so any value a caller stores is kept as is.
	 */
	private String flagAR = "";
	private String flagLabel = "";
	/**
	 * deliverDate and deliveryDate are separate fields with separate accessors; setting one leaves
	 * the other unchanged.
	 */
	private String deliverDate = "";
	private String receiverDate = "";
	private String returnDate = "";
	private String deliveryDate = "";

	public static DocumentControlBean newInstance() {
		return new DocumentControlBean();
	}

	/**
	 * Builds a new bean and assigns all fifteen fields in declaration order. Strings are
	 * immutable, so changing either bean afterwards does not affect the other. A field added to
	 * the class must also be added here, or copies will keep its empty default.
	 */
	public DocumentControlBean copy() {
		DocumentControlBean b = new DocumentControlBean();
		b.yyyy = yyyy;
		b.bookNo = bookNo;
		b.sendTo = sendTo;
		b.bankCode = bankCode;
		b.createDate = createDate;
		b.createBy = createBy;
		b.section = section;
		b.printBy = printBy;
		b.printDate = printDate;
		b.flagAR = flagAR;
		b.flagLabel = flagLabel;
		b.deliverDate = deliverDate;
		b.receiverDate = receiverDate;
		b.returnDate = returnDate;
		b.deliveryDate = deliveryDate;
		return b;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getBookNo() {
		return bookNo;
	}

	public void setBookNo(String bookNo) {
		this.bookNo = bookNo;
	}

	public String getSendTo() {
		return sendTo;
	}

	public void setSendTo(String sendTo) {
		this.sendTo = sendTo;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getPrintBy() {
		return printBy;
	}

	public void setPrintBy(String printBy) {
		this.printBy = printBy;
	}

	public String getPrintDate() {
		return printDate;
	}

	public void setPrintDate(String printDate) {
		this.printDate = printDate;
	}

	public String getFlagAR() {
		return flagAR;
	}

	public void setFlagAR(String flagAR) {
		this.flagAR = flagAR;
	}

	public String getFlagLabel() {
		return flagLabel;
	}

	public void setFlagLabel(String flagLabel) {
		this.flagLabel = flagLabel;
	}

	public String getDeliverDate() {
		return deliverDate;
	}

	public void setDeliverDate(String deliverDate) {
		this.deliverDate = deliverDate;
	}

	public String getReceiverDate() {
		return receiverDate;
	}

	public void setReceiverDate(String receiverDate) {
		this.receiverDate = receiverDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public String getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(String deliveryDate) {
		this.deliveryDate = deliveryDate;
	}
}
