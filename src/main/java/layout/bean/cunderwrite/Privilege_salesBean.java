/*
 * Holds the ten text fields of one sales row, all empty strings until set. The parent and person
 * sales IDs are values separate from salesID, and nothing in this class keeps them consistent with
 * it.
 */
package layout.bean.cunderwrite;

// Bean of one privilege_sales@cunderwrite row: one String per layout field.
public class Privilege_salesBean {
	private String salesID = "";
	private String status = "";
	private String parentSalesID = "";
	private String masterDate = "";
	private String personSalesID = "";
	private String underwriteBL = "";
	private String claimBL = "";
	private String salesBL = "";
	private String position = "";
	private String millionCase = "";

	public static Privilege_salesBean newInstance() {
		return new Privilege_salesBean();
	}

	/**
	 * Assigns every one of the ten fields to a new bean. If a field is added to the class, it must
	 * also be added here, or the copy will quietly keep it empty.
	 */
	public Privilege_salesBean copy() {
		Privilege_salesBean b = new Privilege_salesBean();
		b.salesID = salesID;
		b.status = status;
		b.parentSalesID = parentSalesID;
		b.masterDate = masterDate;
		b.personSalesID = personSalesID;
		b.underwriteBL = underwriteBL;
		b.claimBL = claimBL;
		b.salesBL = salesBL;
		b.position = position;
		b.millionCase = millionCase;
		return b;
	}

	public String getSalesID() {
		return salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getParentSalesID() {
		return parentSalesID;
	}

	/**
	 * Stores the parent ID as given, with no check that it differs from salesID, so a bean can
	 * carry its own ID as its parent.
	 */
	public void setParentSalesID(String parentSalesID) {
		this.parentSalesID = parentSalesID;
	}

	public String getMasterDate() {
		return masterDate;
	}

	public void setMasterDate(String masterDate) {
		this.masterDate = masterDate;
	}

	public String getPersonSalesID() {
		return personSalesID;
	}

	public void setPersonSalesID(String personSalesID) {
		this.personSalesID = personSalesID;
	}

	public String getUnderwriteBL() {
		return underwriteBL;
	}

	public void setUnderwriteBL(String underwriteBL) {
		this.underwriteBL = underwriteBL;
	}

	public String getClaimBL() {
		return claimBL;
	}

	public void setClaimBL(String claimBL) {
		this.claimBL = claimBL;
	}

	public String getSalesBL() {
		return salesBL;
	}

	public void setSalesBL(String salesBL) {
		this.salesBL = salesBL;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getMillionCase() {
		return millionCase;
	}

	/**
	 * Accepts any String, including null, which would then replace the empty default returned by
	 * getMillionCase.
	 */
	public void setMillionCase(String millionCase) {
		this.millionCase = millionCase;
	}
}
