/*
 * Holds one section@cimb row, a code and a name, both starting as "" so an unset field reads as an
 * empty string.
 */
package layout.bean.cimb;

// Bean of one section@cimb row: one String per layout field.
public class SectionBean {
	private String sectionCode = "";
	private String sectionName = "";

	public static SectionBean newInstance() {
		return new SectionBean();
	}

	/**
	 * Copies both fields into a new bean, which can then be changed without touching this one.
	 */
	public SectionBean copy() {
		SectionBean b = new SectionBean();
		b.sectionCode = sectionCode;
		b.sectionName = sectionName;
		return b;
	}

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}
}
