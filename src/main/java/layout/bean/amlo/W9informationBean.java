/*
 * Keeps fourteen text fields of one form row: the reference number, the receive and sign dates,
 * the tax class, personal and business names, two address lines, and the ssn, ein, account, epc
 * and erc values. All of them default to empty strings, and the setters and getters store and
 * return them unchanged.
 */
package layout.bean.amlo;

// Bean of one w9information@amlo row: one String per layout field.
public class W9informationBean {
	private String referenceNo = "";
	private String receiveDate = "";
	private String signDate = "";
	private String taxClass = "";
	private String firstName = "";
	private String lastName = "";
	private String businessName = "";
	/**
	 * address1 and address2 are two fixed lines, so a longer address must be split by the caller
	 * before it is stored.
	 */
	private String address1 = "";
	private String address2 = "";
	/**
	 * ssn and ein are separate fields, and nothing here requires one or the other, so a row can
	 * hold both, one or neither.
	 */
	private String ssn = "";
	private String ein = "";
	private String account = "";
	private String epc = "";
	private String erc = "";

	public static W9informationBean newInstance() {
		return new W9informationBean();
	}

	public W9informationBean copy() {
		// copy assigns all fourteen fields, so a copied bean carries the identifiers too; any
		// field added to the class must also be added here.
		W9informationBean b = new W9informationBean();
		b.referenceNo = referenceNo;
		b.receiveDate = receiveDate;
		b.signDate = signDate;
		b.taxClass = taxClass;
		b.firstName = firstName;
		b.lastName = lastName;
		b.businessName = businessName;
		b.address1 = address1;
		b.address2 = address2;
		b.ssn = ssn;
		b.ein = ein;
		b.account = account;
		b.epc = epc;
		b.erc = erc;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getSignDate() {
		return signDate;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}

	public String getTaxClass() {
		return taxClass;
	}

	public void setTaxClass(String taxClass) {
		this.taxClass = taxClass;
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

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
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

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public String getEin() {
		return ein;
	}

	public void setEin(String ein) {
		this.ein = ein;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getEpc() {
		return epc;
	}

	public void setEpc(String epc) {
		this.epc = epc;
	}

	public String getErc() {
		return erc;
	}

	public void setErc(String erc) {
		this.erc = erc;
	}
}
