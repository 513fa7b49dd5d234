/*
 * Holds the 15 text fields of one alnameYYYYMMDD@srvservice row; AlnameYYYYMMDDRecord converts it
 * to and from a Record. All fields start empty, and each has its own getter and setter with no
 * checks. copy duplicates the whole bean into a new instance.
 */
package layout.bean.srvservice;

// Bean of one alnameYYYYMMDD@srvservice row: one String per layout field.
public class AlnameYYYYMMDDBean {
	/**
	 * Every field defaults to "", so getters on a fresh bean return empty strings, not null.
	 */
	private String policyNo = "";
	private String inputDate = "";
	private String personType = "";
	/**
	 * sequence is kept as text, and nothing here parses it as a number. Its value is whatever the
	 * caller or the Record supplied.
	 */
	private String sequence = "";
	/**
	 * The name fields from oldPrename through newFirstname are each stored on their own. Setting
	 * any one of them leaves all the others as they were.
	 */
	private String oldPrename = "";
	private String oldFirstname = "";
	private String oldLastname = "";
	private String newFistname = "";
	private String newLastname = "";
	private String newPrename = "";
	private String yellowCard = "";
	private String oldNameID = "";
	private String newNameID = "";
	private String newFirstname = "";
	private String personID = "";

	/**
	 * Equivalent to the no-argument constructor; the returned bean has all 15 fields set to "".
	 */
	public static AlnameYYYYMMDDBean newInstance() {
		return new AlnameYYYYMMDDBean();
	}

	/**
	 * Assigns all 15 fields, in declaration order, to a new bean. A field added to the class also
	 * needs a line here, otherwise copies keep "" for it.
	 */
	public AlnameYYYYMMDDBean copy() {
		AlnameYYYYMMDDBean b = new AlnameYYYYMMDDBean();
		b.policyNo = policyNo;
		b.inputDate = inputDate;
		b.personType = personType;
		b.sequence = sequence;
		b.oldPrename = oldPrename;
		b.oldFirstname = oldFirstname;
		b.oldLastname = oldLastname;
		b.newFistname = newFistname;
		b.newLastname = newLastname;
		b.newPrename = newPrename;
		b.yellowCard = yellowCard;
		b.oldNameID = oldNameID;
		b.newNameID = newNameID;
		b.newFirstname = newFirstname;
		b.personID = personID;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getInputDate() {
		return inputDate;
	}

	public void setInputDate(String inputDate) {
		this.inputDate = inputDate;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getOldPrename() {
		return oldPrename;
	}

	public void setOldPrename(String oldPrename) {
		this.oldPrename = oldPrename;
	}

	public String getOldFirstname() {
		return oldFirstname;
	}

	public void setOldFirstname(String oldFirstname) {
		this.oldFirstname = oldFirstname;
	}

	public String getOldLastname() {
		return oldLastname;
	}

	public void setOldLastname(String oldLastname) {
		this.oldLastname = oldLastname;
	}

	public String getNewFistname() {
		return newFistname;
	}

	public void setNewFistname(String newFistname) {
		this.newFistname = newFistname;
	}

	public String getNewLastname() {
		return newLastname;
	}

	public void setNewLastname(String newLastname) {
		this.newLastname = newLastname;
	}

	public String getNewPrename() {
		return newPrename;
	}

	public void setNewPrename(String newPrename) {
		this.newPrename = newPrename;
	}

	public String getYellowCard() {
		return yellowCard;
	}

	public void setYellowCard(String yellowCard) {
		this.yellowCard = yellowCard;
	}

	public String getOldNameID() {
		return oldNameID;
	}

	public void setOldNameID(String oldNameID) {
		this.oldNameID = oldNameID;
	}

	public String getNewNameID() {
		return newNameID;
	}

	public void setNewNameID(String newNameID) {
		this.newNameID = newNameID;
	}

	public String getNewFirstname() {
		return newFirstname;
	}

	public void setNewFirstname(String newFirstname) {
		this.newFirstname = newFirstname;
	}

	public String getPersonID() {
		return personID;
	}

	/**
	 * Stores whatever is passed, null included, with no trimming or validation.
	 */
	public void setPersonID(String personID) {
		this.personID = personID;
	}
}
