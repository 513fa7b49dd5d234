/*
 * Holds nine text values for one row: sale and blacklist codes, status, first and last names,
 * branch, record date, province and employee ID. Every field starts as an empty string, so getters
 * on a new bean return "" rather than null. Setters store whatever they are given with no checks,
 * and copy() duplicates all nine.
 */
package layout.bean.cunderwrite;

// Bean of one salesblacklist@cunderwrite row: one String per layout field.
public class SalesblacklistBean {
	/**
	 * The "" defaults hold until a setter runs; passing null to a setter replaces a default with
	 * null.
	 */
	private String saleCode = "";
	private String blackListCode = "";
	private String status = "";
	private String saleFirstName = "";
	private String saleLastName = "";
	private String branchName = "";
	private String recordDate = "";
	private String province = "";
	private String employeeID = "";

	public static SalesblacklistBean newInstance() {
		return new SalesblacklistBean();
	}

	/**
	 * Copies all nine fields one by one into a new bean. A field added to the class must also be
	 * added here, or the copy keeps "" for that field.
	 */
	public SalesblacklistBean copy() {
		SalesblacklistBean b = new SalesblacklistBean();
		b.saleCode = saleCode;
		b.blackListCode = blackListCode;
		b.status = status;
		b.saleFirstName = saleFirstName;
		b.saleLastName = saleLastName;
		b.branchName = branchName;
		b.recordDate = recordDate;
		b.province = province;
		b.employeeID = employeeID;
		return b;
	}

	public String getSaleCode() {
		return saleCode;
	}

	public void setSaleCode(String saleCode) {
		this.saleCode = saleCode;
	}

	public String getBlackListCode() {
		return blackListCode;
	}

	public void setBlackListCode(String blackListCode) {
		this.blackListCode = blackListCode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSaleFirstName() {
		return saleFirstName;
	}

	public void setSaleFirstName(String saleFirstName) {
		this.saleFirstName = saleFirstName;
	}

	public String getSaleLastName() {
		return saleLastName;
	}

	public void setSaleLastName(String saleLastName) {
		this.saleLastName = saleLastName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}
}
