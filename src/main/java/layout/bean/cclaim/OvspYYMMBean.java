/*
 * Holds the eight fields of one ovspYYMM@cclaim row as Strings that start empty. OvspYYMMRecord
 * converts the bean to and from a Record of the ovspYYMM@cclaim layout through BeanRecord. Setters
 * store their argument unchanged, null included.
 */
package layout.bean.cclaim;

// Bean of one ovspYYMM@cclaim row: one String per layout field.
public class OvspYYMMBean {
	private String policyNo = "";
	private String accidentDate = "";
	private String receiveDate = "";
	private String rbDay = "";
	private String riderType = "";
	private String rbPayment = "";
	private String gePayment = "";
	/**
	 * This is the only field past the seven that this class shares by name with OrspYYMMBean, from
	 * policyNo through gePayment.
	 */
	private String opdGePayment = "";

	public static OvspYYMMBean newInstance() {
		return new OvspYYMMBean();
	}

	/**
	 * Copies all eight fields; any field added to the class must also be assigned here, or the
	 * copy keeps it as "".
	 */
	public OvspYYMMBean copy() {
		OvspYYMMBean b = new OvspYYMMBean();
		b.policyNo = policyNo;
		b.accidentDate = accidentDate;
		b.receiveDate = receiveDate;
		b.rbDay = rbDay;
		b.riderType = riderType;
		b.rbPayment = rbPayment;
		b.gePayment = gePayment;
		b.opdGePayment = opdGePayment;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAccidentDate() {
		return accidentDate;
	}

	public void setAccidentDate(String accidentDate) {
		this.accidentDate = accidentDate;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getRbDay() {
		return rbDay;
	}

	public void setRbDay(String rbDay) {
		this.rbDay = rbDay;
	}

	public String getRiderType() {
		return riderType;
	}

	public void setRiderType(String riderType) {
		this.riderType = riderType;
	}

	public String getRbPayment() {
		return rbPayment;
	}

	public void setRbPayment(String rbPayment) {
		this.rbPayment = rbPayment;
	}

	public String getGePayment() {
		return gePayment;
	}

	public void setGePayment(String gePayment) {
		this.gePayment = gePayment;
	}

	public String getOpdGePayment() {
		return opdGePayment;
	}

	public void setOpdGePayment(String opdGePayment) {
		this.opdGePayment = opdGePayment;
	}
}
