/*
 * Holds seven case values (case number, status, reference number, ID type and number, first and
 * last names), all Strings starting empty. Setters overwrite without checks and copy() duplicates
 * every field into a new bean.
 */
package layout.bean.adc;

// Bean of one punwcase@adc row: one String per layout field.
public class PunwcaseBean {
	private String caseNo = "";
	private String status = "";
	private String refNo = "";
	private String lastName = "";
	/**
	 * idType and idNo are set separately; nothing here checks that idNo fits idType.
	 */
	private String idType = "";
	private String idNo = "";
	private String firstName = "";

	public static PunwcaseBean newInstance() {
		return new PunwcaseBean();
	}

	/**
	 * Copies all seven fields; a later setStatus on the copy leaves this bean's status unchanged.
	 */
	public PunwcaseBean copy() {
		PunwcaseBean b = new PunwcaseBean();
		b.caseNo = caseNo;
		b.status = status;
		b.refNo = refNo;
		b.lastName = lastName;
		b.idType = idType;
		b.idNo = idNo;
		b.firstName = firstName;
		return b;
	}

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
}
