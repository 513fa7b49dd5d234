/*
 * Holds four text fields for one row, each starting as an empty string; callers build one with
 * newInstance, fill it through setters and can clone it with copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmmessengerYYMM@cunderwrite row: one String per layout field.
public class DmmessengerYYMMBean {
	/**
	 * Fields start as empty strings, so getters on an untouched bean return empty text rather than
	 * null.
	 */
	private String applicationNo = "";
	private String line = "";
	private String address = "";
	private String reserve = "";

	public static DmmessengerYYMMBean newInstance() {
		return new DmmessengerYYMMBean();
	}

	/**
	 * Copies each field reference into a new bean; String is immutable, so later setter calls on
	 * either bean leave the other unchanged.
	 */
	public DmmessengerYYMMBean copy() {
		DmmessengerYYMMBean b = new DmmessengerYYMMBean();
		b.applicationNo = applicationNo;
		b.line = line;
		b.address = address;
		b.reserve = reserve;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
