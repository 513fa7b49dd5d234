/*
 * Holds the six text fields of one province blacklist row: province name, blacklist code, record
 * date, employee ID, comment and a reserve field, all empty strings until set.
 */
package layout.bean.cunderwrite;

// Bean of one provinceblacklist@cunderwrite row: one String per layout field.
public class ProvinceblacklistBean {
	private String provinceName = "";
	private String blackListCode = "";
	private String recordDate = "";
	private String employeeID = "";
	private String comment = "";
	private String reserve = "";

	public static ProvinceblacklistBean newInstance() {
		return new ProvinceblacklistBean();
	}

	/**
	 * Copies all six fields, reserve included, into a fresh bean. Because Strings are immutable,
	 * this shallow copy stays independent of later setter calls.
	 */
	public ProvinceblacklistBean copy() {
		ProvinceblacklistBean b = new ProvinceblacklistBean();
		b.provinceName = provinceName;
		b.blackListCode = blackListCode;
		b.recordDate = recordDate;
		b.employeeID = employeeID;
		b.comment = comment;
		b.reserve = reserve;
		return b;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getBlackListCode() {
		return blackListCode;
	}

	public void setBlackListCode(String blackListCode) {
		this.blackListCode = blackListCode;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getReserve() {
		return reserve;
	}

	/**
	 * Stores the value as given. Like every setter in this class, it makes no null or length
	 * check, so a null would replace the empty default.
	 */
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
