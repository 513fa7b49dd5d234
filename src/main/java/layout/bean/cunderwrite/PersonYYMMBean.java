/*
 * Keeps the eleven fields of one personYYMM row as Strings that start empty, with copy()
 * duplicating all eleven into a new bean and each setter replacing one field. Names, id and birth
 * date are not parsed or checked, so their format is whatever the caller supplies.
 */
package layout.bean.cunderwrite;

// Bean of one personYYMM@cunderwrite row: one String per layout field.
public class PersonYYMMBean {
	private String applicationNo = "";
	/**
	 * type and sequence are separate Strings; nothing here ties a sequence value to a particular
	 * type.
	 */
	private String type = "";
	private String sequence = "";
	private String firstName = "";
	private String lastName = "";
	private String idNo = "";
	/**
	 * Kept as text with no date parsing, so an invalid date is stored as readily as a valid one.
	 */
	private String birthDate = "";
	private String preName = "";
	private String reserve = "";
	private String code = "";
	private String organizationName = "";

	public static PersonYYMMBean newInstance() {
		return new PersonYYMMBean();
	}

	/**
	 * Copies all eleven fields. Since the copy holds the same immutable Strings, later setter
	 * calls on either bean stay separate.
	 */
	public PersonYYMMBean copy() {
		PersonYYMMBean b = new PersonYYMMBean();
		b.applicationNo = applicationNo;
		b.type = type;
		b.sequence = sequence;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNo = idNo;
		b.birthDate = birthDate;
		b.preName = preName;
		b.reserve = reserve;
		b.code = code;
		b.organizationName = organizationName;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
}
