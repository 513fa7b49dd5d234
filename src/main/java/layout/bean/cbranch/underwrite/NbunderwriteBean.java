/*
 * Stores the fourteen values of an nbunderwrite@cbranch row, each behind a plain getter and
 * setter. newInstance returns an all-empty bean, and copy duplicates one field by field. Nothing
 * here converts or checks values, so flags, provinces, weight and height stay as the text given.
 * Any rule about allowed values has to be enforced by the code that fills the bean.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbunderwrite@cbranch row: one String per layout field.
public class NbunderwriteBean {
	/**
	 * All fourteen fields start as "", so a new bean reads as empty text throughout, not null.
	 */
	private String tempPolicyNo = "";
	private String payRiderComm = "";
	private String pregnant = "";
	/**
	 * weight and height are Strings, so any arithmetic on them needs parsing first. A value such
	 * as "" or "72.5kg" is stored as is.
	 */
	private String weight = "";
	private String height = "";
	private String kbHIVFlag = "";
	private String salePrivilege = "";
	private String clientPrivilege = "";
	private String localProvince = "";
	private String workProvince = "";
	private String censusProvince = "";
	private String contactProvince = "";
	/**
	 * lockByCondition and lockByUser are separate fields. Setting one never touches the other.
	 */
	private String lockByCondition = "";
	private String lockByUser = "";

	public static NbunderwriteBean newInstance() {
		return new NbunderwriteBean();
	}

	/**
	 * Assigns every field to the new bean in declaration order. The Strings are shared but
	 * immutable, so setters on either bean stay independent. A field added without a line here
	 * would be "" in the copy.
	 */
	public NbunderwriteBean copy() {
		NbunderwriteBean b = new NbunderwriteBean();
		b.tempPolicyNo = tempPolicyNo;
		b.payRiderComm = payRiderComm;
		b.pregnant = pregnant;
		b.weight = weight;
		b.height = height;
		b.kbHIVFlag = kbHIVFlag;
		b.salePrivilege = salePrivilege;
		b.clientPrivilege = clientPrivilege;
		b.localProvince = localProvince;
		b.workProvince = workProvince;
		b.censusProvince = censusProvince;
		b.contactProvince = contactProvince;
		b.lockByCondition = lockByCondition;
		b.lockByUser = lockByUser;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getPayRiderComm() {
		return payRiderComm;
	}

	public void setPayRiderComm(String payRiderComm) {
		this.payRiderComm = payRiderComm;
	}

	public String getPregnant() {
		return pregnant;
	}

	public void setPregnant(String pregnant) {
		this.pregnant = pregnant;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getKbHIVFlag() {
		return kbHIVFlag;
	}

	/**
	 * Stores the argument unchanged, null or empty included. There is no restriction to
	 * one-character flag values.
	 */
	public void setKbHIVFlag(String kbHIVFlag) {
		this.kbHIVFlag = kbHIVFlag;
	}

	public String getSalePrivilege() {
		return salePrivilege;
	}

	public void setSalePrivilege(String salePrivilege) {
		this.salePrivilege = salePrivilege;
	}

	public String getClientPrivilege() {
		return clientPrivilege;
	}

	public void setClientPrivilege(String clientPrivilege) {
		this.clientPrivilege = clientPrivilege;
	}

	public String getLocalProvince() {
		return localProvince;
	}

	public void setLocalProvince(String localProvince) {
		this.localProvince = localProvince;
	}

	public String getWorkProvince() {
		return workProvince;
	}

	public void setWorkProvince(String workProvince) {
		this.workProvince = workProvince;
	}

	public String getCensusProvince() {
		return censusProvince;
	}

	public void setCensusProvince(String censusProvince) {
		this.censusProvince = censusProvince;
	}

	public String getContactProvince() {
		return contactProvince;
	}

	public void setContactProvince(String contactProvince) {
		this.contactProvince = contactProvince;
	}

	public String getLockByCondition() {
		return lockByCondition;
	}

	public void setLockByCondition(String lockByCondition) {
		this.lockByCondition = lockByCondition;
	}

	public String getLockByUser() {
		return lockByUser;
	}

	public void setLockByUser(String lockByUser) {
		this.lockByUser = lockByUser;
	}
}
