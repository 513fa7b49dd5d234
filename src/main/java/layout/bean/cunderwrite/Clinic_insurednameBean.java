/*
 * Holds a reference number, a name split into three parts and a reserve value as five text fields
 * that start empty, with a factory, a copy method and plain accessors.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_insuredname@cunderwrite row: one String per layout field.
public class Clinic_insurednameBean {
	private String referenceNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String reserve = "";

	public static Clinic_insurednameBean newInstance() {
		return new Clinic_insurednameBean();
	}

	/**
	 * Copies all five fields into a new bean; the String values are immutable, so the two beans
	 * can be changed independently afterwards.
	 */
	public Clinic_insurednameBean copy() {
		Clinic_insurednameBean b = new Clinic_insurednameBean();
		b.referenceNo = referenceNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.reserve = reserve;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	/**
	 * No null or format check happens; the value is stored exactly as passed.
	 */
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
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

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
