/*
 * Holds one payer row as seven String fields starting as "": policy number, payer name, relation,
 * last and first name, ID number and birth date. copy duplicates each field, and each accessor
 * reads or writes one field with no checks.
 */
package layout.bean.mstperson;

// Bean of one payer@mstperson row: one String per layout field.
public class PayerBean {
	private String policyNo = "";
	/**
	 * payerName sits beside payerFirstName and payerLastName; each has its own setter, and none is
	 * filled from the others.
	 */
	private String payerName = "";
	private String relation = "";
	private String payerLastName = "";
	private String idNo = "";
	private String birthDate = "";
	private String payerFirstName = "";

	public static PayerBean newInstance() {
		return new PayerBean();
	}

	/**
	 * Copies the seven fields one at a time; any new field must be added here.
	 */
	public PayerBean copy() {
		PayerBean b = new PayerBean();
		b.policyNo = policyNo;
		b.payerName = payerName;
		b.relation = relation;
		b.payerLastName = payerLastName;
		b.idNo = idNo;
		b.birthDate = birthDate;
		b.payerFirstName = payerFirstName;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayerName() {
		return payerName;
	}

	public void setPayerName(String payerName) {
		this.payerName = payerName;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getPayerLastName() {
		return payerLastName;
	}

	public void setPayerLastName(String payerLastName) {
		this.payerLastName = payerLastName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPayerFirstName() {
		return payerFirstName;
	}

	public void setPayerFirstName(String payerFirstName) {
		this.payerFirstName = payerFirstName;
	}
}
