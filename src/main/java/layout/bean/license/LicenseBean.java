/*
 * Holds five String values for one license row, each starting as "". Dates stay as unchecked text,
 * so expireDate may be earlier than issueDate or empty. The setters store any argument, null
 * included. copy returns an independent duplicate.
 */
package layout.bean.license;

// Bean of one license@license row: one String per layout field.
public class LicenseBean {
	private String citizenID = "";
	private String licenseNo = "";
	private String issueDate = "";
	private String expireDate = "";
	/**
	 * linkNo has the same name as the field in HistoryBean, but nothing in this class ties the two
	 * beans together.
	 */
	private String linkNo = "";

	public static LicenseBean newInstance() {
		return new LicenseBean();
	}

	/**
	 * Copies all five fields; because Strings are immutable, later changes to either bean do not
	 * reach the other.
	 */
	public LicenseBean copy() {
		LicenseBean b = new LicenseBean();
		b.citizenID = citizenID;
		b.licenseNo = licenseNo;
		b.issueDate = issueDate;
		b.expireDate = expireDate;
		b.linkNo = linkNo;
		return b;
	}

	public String getCitizenID() {
		return citizenID;
	}

	public void setCitizenID(String citizenID) {
		this.citizenID = citizenID;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getLinkNo() {
		return linkNo;
	}

	public void setLinkNo(String linkNo) {
		this.linkNo = linkNo;
	}
}
