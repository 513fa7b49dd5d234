/*
 * Holds the six text fields of an organization section row, each starting as "". superSection is
 * kept only as text. Nothing here looks up or checks the section it names, and sectionLevel is not
 * compared with any parent level. copy returns an independent bean with equal values.
 */
package layout.bean.cimb;

// Bean of one organization@cimb row: one String per layout field.
public class OrganizationBean {
	private String sectionCode = "";
	private String branchCode = "";
	private String superSection = "";
	private String sectionThai = "";
	private String sectionType = "";
	private String sectionLevel = "";

	public static OrganizationBean newInstance() {
		return new OrganizationBean();
	}

	/**
	 * Copies all six fields. A field added to the class must be added here too, or copies keep ""
	 * for it.
	 */
	public OrganizationBean copy() {
		OrganizationBean b = new OrganizationBean();
		b.sectionCode = sectionCode;
		b.branchCode = branchCode;
		b.superSection = superSection;
		b.sectionThai = sectionThai;
		b.sectionType = sectionType;
		b.sectionLevel = sectionLevel;
		return b;
	}

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getSuperSection() {
		return superSection;
	}

	/**
	 * Stores the text as given. No check that it differs from sectionCode or names an existing
	 * section.
	 */
	public void setSuperSection(String superSection) {
		this.superSection = superSection;
	}

	public String getSectionThai() {
		return sectionThai;
	}

	public void setSectionThai(String sectionThai) {
		this.sectionThai = sectionThai;
	}

	public String getSectionType() {
		return sectionType;
	}

	public void setSectionType(String sectionType) {
		this.sectionType = sectionType;
	}

	public String getSectionLevel() {
		return sectionLevel;
	}

	/**
	 * The level is text, so no numeric range or ordering is enforced here.
	 */
	public void setSectionLevel(String sectionLevel) {
		this.sectionLevel = sectionLevel;
	}
}
