/*
 * Holds one name entry of an application as five text values, all starting empty; setters store
 * references without checks, and copy assigns every field into a fresh bean.
 */
package layout.bean.cunderwrite;

// Bean of one nameYYMM@cunderwrite row: one String per layout field.
public class NameYYMMBean {
	private String applicationNo = "";
	/**
	 * sequence is text, so String ordering applies: "2" sorts after "10" when compared with
	 * compareTo.
	 */
	private String sequence = "";
	private String firstName = "";
	private String lastName = "";
	private String preName = "";

	public static NameYYMMBean newInstance() {
		return new NameYYMMBean();
	}

	/**
	 * A field added to the class must also be assigned here, or copies will keep the empty default
	 * for it.
	 */
	public NameYYMMBean copy() {
		NameYYMMBean b = new NameYYMMBean();
		b.applicationNo = applicationNo;
		b.sequence = sequence;
		b.firstName = firstName;
		b.lastName = lastName;
		b.preName = preName;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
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

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}
}
