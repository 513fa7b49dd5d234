/*
 * Holds the twelve fields of one dmsalename_old@cunderwrite row as Strings that start empty, with
 * a getter and setter for each, plus a static factory and a field-by-field copy. Its fields are a
 * subset of DmsalenameBean's, declared in a different order, but the two classes share no code and
 * nothing in them converts one into the other.
 */
package layout.bean.cunderwrite;

// Bean of one dmsalename_old@cunderwrite row: one String per layout field.
public class Dmsalename_oldBean {
	private String channelCode = "";
	private String agent = "";
	private String firstName = "";
	private String lastName = "";
	private String licenseNo = "";
	private String lcEffectiveDate = "";
	private String lcExpiryDate = "";
	private String idNo = "";
	private String status = "";
	private String statusDate = "";
	private String remark = "";
	private String preName = "";

	public static Dmsalename_oldBean newInstance() {
		return new Dmsalename_oldBean();
	}

	/**
	 * Returns a new bean with each of the twelve fields copied by reference; since Strings are
	 * immutable, later setter calls on either bean do not show up in the other. A new field must
	 * also be added here, or the copy gets the empty string for it.
	 */
	public Dmsalename_oldBean copy() {
		Dmsalename_oldBean b = new Dmsalename_oldBean();
		b.channelCode = channelCode;
		b.agent = agent;
		b.firstName = firstName;
		b.lastName = lastName;
		b.licenseNo = licenseNo;
		b.lcEffectiveDate = lcEffectiveDate;
		b.lcExpiryDate = lcExpiryDate;
		b.idNo = idNo;
		b.status = status;
		b.statusDate = statusDate;
		b.remark = remark;
		b.preName = preName;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Setters accept any value, null included, and store it without checks.
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getLcEffectiveDate() {
		return lcEffectiveDate;
	}

	public void setLcEffectiveDate(String lcEffectiveDate) {
		this.lcEffectiveDate = lcEffectiveDate;
	}

	public String getLcExpiryDate() {
		return lcExpiryDate;
	}

	public void setLcExpiryDate(String lcExpiryDate) {
		this.lcExpiryDate = lcExpiryDate;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatusDate() {
		return statusDate;
	}

	public void setStatusDate(String statusDate) {
		this.statusDate = statusDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}
}
