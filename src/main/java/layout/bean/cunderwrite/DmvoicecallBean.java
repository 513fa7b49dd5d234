/*
 * Five String fields with getters and setters, a factory and a copy. Nothing here checks or
 * formats callDate or mobilePhone, which stay raw text.
 */
package layout.bean.cunderwrite;

// Bean of one dmvoicecall@cunderwrite row: one String per layout field.
public class DmvoicecallBean {
	/**
	 * Defaults of "" mean getters never return null unless a setter was given null.
	 */
	private String personID = "";
	private String callDate = "";
	private String mobilePhone = "";
	private String status = "";
	private String remark = "";

	public static DmvoicecallBean newInstance() {
		return new DmvoicecallBean();
	}

	/**
	 * Copies all five references. Since Strings are immutable, the new bean is independent of this
	 * one.
	 */
	public DmvoicecallBean copy() {
		DmvoicecallBean b = new DmvoicecallBean();
		b.personID = personID;
		b.callDate = callDate;
		b.mobilePhone = mobilePhone;
		b.status = status;
		b.remark = remark;
		return b;
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public String getCallDate() {
		return callDate;
	}

	public void setCallDate(String callDate) {
		this.callDate = callDate;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
