/*
 * Mutable holder of seven text fields, created with newInstance or copy and then filled through
 * setters. Values are stored exactly as given, with no trimming or format checks.
 */
package layout.bean.adc;

// Bean of one dmpayerload@adc row: one String per layout field.
public class DmpayerloadBean {
	/**
	 * Because the fields default to an empty string, getters return "" rather than null until a
	 * setter stores null.
	 */
	private String lotID = "";
	private String applicationNo = "";
	private String relationship = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String idNoPayer = "";

	public static DmpayerloadBean newInstance() {
		return new DmpayerloadBean();
	}

	/**
	 * Copies all seven values field by field. Strings are immutable, so the two beans can then be
	 * changed independently.
	 */
	public DmpayerloadBean copy() {
		DmpayerloadBean b = new DmpayerloadBean();
		b.lotID = lotID;
		b.applicationNo = applicationNo;
		b.relationship = relationship;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNoPayer = idNoPayer;
		return b;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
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

	public String getIdNoPayer() {
		return idNoPayer;
	}

	/**
	 * idNoPayer is kept as plain text; nothing here checks its length or digits.
	 */
	public void setIdNoPayer(String idNoPayer) {
		this.idNoPayer = idNoPayer;
	}
}
