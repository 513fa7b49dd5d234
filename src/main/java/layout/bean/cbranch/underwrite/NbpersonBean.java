/*
 * Each of the nine String fields starts as "" and is replaced unchecked by its setter, so dates,
 * ID numbers and names are never validated here. copy() duplicates the current values into a
 * separate bean, and NbpersonRecord converts between the bean and a Record.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbperson@cbranch row: one String per layout field.
public class NbpersonBean {
	private String tempPolicyNo = "";
	private String type = "";
	private String sequence = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String idNo = "";
	/**
	 * birthDate is kept as text; there is no age field in this bean, so nothing is derived from it
	 * here.
	 */
	private String birthDate = "";
	private String reserve = "";

	/**
	 * Same as calling the constructor.
	 */
	public static NbpersonBean newInstance() {
		return new NbpersonBean();
	}

	/**
	 * Reference copy of all nine fields; b = a.copy(); b.setType("2") leaves a.getType()
	 * unchanged.
	 */
	public NbpersonBean copy() {
		NbpersonBean b = new NbpersonBean();
		b.tempPolicyNo = tempPolicyNo;
		b.type = type;
		b.sequence = sequence;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNo = idNo;
		b.birthDate = birthDate;
		b.reserve = reserve;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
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

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
