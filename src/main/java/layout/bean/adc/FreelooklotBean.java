/*
 * Mutable holder of five text fields set through setters; approveStatus is plain text, so no fixed
 * set of values is enforced here.
 */
package layout.bean.adc;

// Bean of one freelooklot@adc row: one String per layout field.
public class FreelooklotBean {
	/**
	 * All fields default to an empty string, so a new bean never returns null until a setter
	 * stores one.
	 */
	private String applicationNo = "";
	private String tlbranch = "";
	private String bankCode = "";
	private String approveStatus = "";
	private String lotID = "";

	public static FreelooklotBean newInstance() {
		return new FreelooklotBean();
	}

	/**
	 * Copies all five fields into a fresh bean. Strings are immutable, so the two beans change
	 * independently.
	 */
	public FreelooklotBean copy() {
		FreelooklotBean b = new FreelooklotBean();
		b.applicationNo = applicationNo;
		b.tlbranch = tlbranch;
		b.bankCode = bankCode;
		b.approveStatus = approveStatus;
		b.lotID = lotID;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getTlbranch() {
		return tlbranch;
	}

	public void setTlbranch(String tlbranch) {
		this.tlbranch = tlbranch;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getApproveStatus() {
		return approveStatus;
	}

	public void setApproveStatus(String approveStatus) {
		this.approveStatus = approveStatus;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
	}
}
