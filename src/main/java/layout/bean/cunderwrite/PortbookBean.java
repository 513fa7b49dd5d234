/*
 * Holds one portbook row as eight Strings with plain accessors, and PortbookRecord moves it to and
 * from a Record through BeanRecord. isRegionBranch is a String rather than a boolean, and
 * laserDate is unparsed text, so the meaning of their values is left to callers.
 */
package layout.bean.cunderwrite;

// Bean of one portbook@cunderwrite row: one String per layout field.
public class PortbookBean {
	/**
	 * Each field starts as "" and changes only through its setter, which accepts null.
	 */
	private String branch = "";
	private String whichUnderwrt = "";
	private String regionCode = "";
	private String isRegionBranch = "";
	private String laserDate = "";
	private String portBranch = "";
	private String docType = "";
	private String section = "";

	public static PortbookBean newInstance() {
		return new PortbookBean();
	}

	/**
	 * Copies all eight fields into a new bean; shared immutable Strings keep it independent. A new
	 * field needs a line here, or the copy keeps "".
	 */
	public PortbookBean copy() {
		PortbookBean b = new PortbookBean();
		b.branch = branch;
		b.whichUnderwrt = whichUnderwrt;
		b.regionCode = regionCode;
		b.isRegionBranch = isRegionBranch;
		b.laserDate = laserDate;
		b.portBranch = portBranch;
		b.docType = docType;
		b.section = section;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getWhichUnderwrt() {
		return whichUnderwrt;
	}

	public void setWhichUnderwrt(String whichUnderwrt) {
		this.whichUnderwrt = whichUnderwrt;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getIsRegionBranch() {
		return isRegionBranch;
	}

	public void setIsRegionBranch(String isRegionBranch) {
		this.isRegionBranch = isRegionBranch;
	}

	public String getLaserDate() {
		return laserDate;
	}

	public void setLaserDate(String laserDate) {
		this.laserDate = laserDate;
	}

	public String getPortBranch() {
		return portBranch;
	}

	public void setPortBranch(String portBranch) {
		this.portBranch = portBranch;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}
}
