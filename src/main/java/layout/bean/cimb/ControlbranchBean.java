package layout.bean.cimb;

// Bean of one controlbranch@cimb row: one String per layout field.
public class ControlbranchBean {
	private String sectionCode = "";

	public static ControlbranchBean newInstance() {
		return new ControlbranchBean();
	}

	/**
	 * Returns an independent bean; setting sectionCode on one leaves the other's value unchanged.
	 */
	public ControlbranchBean copy() {
		ControlbranchBean b = new ControlbranchBean();
		b.sectionCode = sectionCode;
		return b;
	}

	public String getSectionCode() {
		return sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}
}
