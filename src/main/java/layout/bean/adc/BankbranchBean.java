/*
 * Holds one bankbranch@adc row as sixteen String fields that start empty, each with a getter and
 * setter. They hold bank and branch codes, branch names, address parts, and the SME_id, SME_name,
 * AM and salesCo values. Nothing is parsed or checked, and copy builds an independent duplicate
 * field by field.
 */
package layout.bean.adc;

// Bean of one bankbranch@adc row: one String per layout field.
public class BankbranchBean {
	/**
	 * bankCode and bankBranchCode are separate texts; nothing here combines them or checks that a
	 * branch code belongs to its bank.
	 */
	private String bankCode = "";
	private String bankBranchCode = "";
	private String clearing = "";
	private String bankBranchName = "";
	private String managerID = "";
	/**
	 * engBranchName is kept apart from bankBranchName, and setting one never fills in the other.
	 */
	private String engBranchName = "";
	/**
	 * address, street, tumbon, amphur, province and zipCode each hold one part of the address, and
	 * no method joins them into one line.
	 */
	private String address = "";
	private String street = "";
	private String tumbon = "";
	private String amphur = "";
	private String province = "";
	private String zipCode = "";
	/**
	 * SME_id and SME_name keep their underscores in the accessor names getSME_id and setSME_id.
	 * This differs from the camel-case form of the other accessors.
	 */
	private String SME_id = "";
	private String SME_name = "";
	private String AM = "";
	private String salesCo = "";

	public static BankbranchBean newInstance() {
		return new BankbranchBean();
	}

	/**
	 * Copies all sixteen references into a new bean, and String immutability keeps the two beans
	 * independent afterwards.
	 */
	public BankbranchBean copy() {
		BankbranchBean b = new BankbranchBean();
		b.bankCode = bankCode;
		b.bankBranchCode = bankBranchCode;
		b.clearing = clearing;
		b.bankBranchName = bankBranchName;
		b.managerID = managerID;
		b.engBranchName = engBranchName;
		b.address = address;
		b.street = street;
		b.tumbon = tumbon;
		b.amphur = amphur;
		b.province = province;
		b.zipCode = zipCode;
		b.SME_id = SME_id;
		b.SME_name = SME_name;
		b.AM = AM;
		b.salesCo = salesCo;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankBranchCode() {
		return bankBranchCode;
	}

	public void setBankBranchCode(String bankBranchCode) {
		this.bankBranchCode = bankBranchCode;
	}

	public String getClearing() {
		return clearing;
	}

	public void setClearing(String clearing) {
		this.clearing = clearing;
	}

	public String getBankBranchName() {
		return bankBranchName;
	}

	public void setBankBranchName(String bankBranchName) {
		this.bankBranchName = bankBranchName;
	}

	public String getManagerID() {
		return managerID;
	}

	public void setManagerID(String managerID) {
		this.managerID = managerID;
	}

	public String getEngBranchName() {
		return engBranchName;
	}

	public void setEngBranchName(String engBranchName) {
		this.engBranchName = engBranchName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getTumbon() {
		return tumbon;
	}

	public void setTumbon(String tumbon) {
		this.tumbon = tumbon;
	}

	public String getAmphur() {
		return amphur;
	}

	public void setAmphur(String amphur) {
		this.amphur = amphur;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getSME_id() {
		return SME_id;
	}

	public void setSME_id(String SME_id) {
		this.SME_id = SME_id;
	}

	public String getSME_name() {
		return SME_name;
	}

	public void setSME_name(String SME_name) {
		this.SME_name = SME_name;
	}

	public String getAM() {
		return AM;
	}

	public void setAM(String AM) {
		this.AM = AM;
	}

	public String getSalesCo() {
		return salesCo;
	}

	public void setSalesCo(String salesCo) {
		this.salesCo = salesCo;
	}
}
