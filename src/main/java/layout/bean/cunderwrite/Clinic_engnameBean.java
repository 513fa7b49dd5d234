/*
 * Keeps one clinic_engname row as four Strings that start empty. Clinic_engnameRecord converts the
 * bean to and from a Record, and copy makes an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_engname@cunderwrite row: one String per layout field.
public class Clinic_engnameBean {
	private String referenceNo = "";
	private String firstName = "";
	private String lastName = "";
	private String preName = "";

	public static Clinic_engnameBean newInstance() {
		return new Clinic_engnameBean();
	}

	/**
	 * Copies the four references; sharing immutable Strings leaves the two beans independent.
	 */
	public Clinic_engnameBean copy() {
		Clinic_engnameBean b = new Clinic_engnameBean();
		b.referenceNo = referenceNo;
		b.firstName = firstName;
		b.lastName = lastName;
		b.preName = preName;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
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
		// Stores the argument as is, null included.
		this.preName = preName;
	}
}
