/*
 * Holds eight text values for one customer reservation and lets callers read, replace and
 * duplicate them. Each field starts as an empty string. CustomerprivilegeRecord converts the bean
 * to and from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one customerprivilege@cunderwrite row: one String per layout field.
public class CustomerprivilegeBean {
	private String referenceNo = "";
	private String movieNo = "";
	private String customerName = "";
	private String customerPhone = "";
	private String reserveDate = "";
	/**
	 * Held as text even when it carries a count. Integer.parseInt on the empty default throws
	 * NumberFormatException, so callers must handle blanks before doing arithmetic.
	 */
	private String numChair = "";
	/**
	 * seqNo is also a string. Sorting such values as text puts "10" before "9", so a caller that
	 * needs numeric order must parse them first.
	 */
	private String seqNo = "";
	private String theaterID = "";

	public static CustomerprivilegeBean newInstance() {
		return new CustomerprivilegeBean();
	}

	/**
	 * Copies all eight fields into a new bean that changes independently of this one.
	 */
	public CustomerprivilegeBean copy() {
		CustomerprivilegeBean b = new CustomerprivilegeBean();
		b.referenceNo = referenceNo;
		b.movieNo = movieNo;
		b.customerName = customerName;
		b.customerPhone = customerPhone;
		b.reserveDate = reserveDate;
		b.numChair = numChair;
		b.seqNo = seqNo;
		b.theaterID = theaterID;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getMovieNo() {
		return movieNo;
	}

	public void setMovieNo(String movieNo) {
		this.movieNo = movieNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public String getReserveDate() {
		return reserveDate;
	}

	public void setReserveDate(String reserveDate) {
		this.reserveDate = reserveDate;
	}

	public String getNumChair() {
		return numChair;
	}

	public void setNumChair(String numChair) {
		this.numChair = numChair;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getTheaterID() {
		return theaterID;
	}

	public void setTheaterID(String theaterID) {
		this.theaterID = theaterID;
	}
}
