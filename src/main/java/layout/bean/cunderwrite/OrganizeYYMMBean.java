/*
 * Holds one organizeYYMM@cunderwrite row: an application number, a type, a sequence, an
 * organization name and a person's prefix, first and last name, all Strings that start as "". It
 * converts to and from a Record through OrganizeYYMMRecord, and copy duplicates all seven fields.
 */
package layout.bean.cunderwrite;

// Bean of one organizeYYMM@cunderwrite row: one String per layout field.
public class OrganizeYYMMBean {
	private String applicationNo = "";
	private String type = "";
	private String sequence = "";
	private String organizationName = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";

	public static OrganizeYYMMBean newInstance() {
		return new OrganizeYYMMBean();
	}

	/**
	 * Assigns all seven fields; because Strings are immutable, a setter called on the copy does
	 * not change the source bean.
	 */
	public OrganizeYYMMBean copy() {
		OrganizeYYMMBean b = new OrganizeYYMMBean();
		b.applicationNo = applicationNo;
		b.type = type;
		b.sequence = sequence;
		b.organizationName = organizationName;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	/**
	 * Each setter in this class stores its argument unchanged, null included, with no trimming or
	 * length check.
	 */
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

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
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
}
