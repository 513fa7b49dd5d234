/*
 * Holds one phone entry of an application: a type, a sequence, and the number and extension kept
 * as separate text. Fields start as "", and copy() returns a second bean with the same five
 * values.
 */
package layout.bean.cunderwrite;

// Bean of one dmphoneYYMM@cunderwrite row: one String per layout field.
public class DmphoneYYMMBean {
	private String applicationNo = "";
	private String type = "";
	/**
	 * Held as text, so a String comparison puts "10" before "9"; numeric ordering needs a parse.
	 */
	private String sequence = "";
	private String phoneNo = "";
	private String extension = "";

	public static DmphoneYYMMBean newInstance() {
		return new DmphoneYYMMBean();
	}

	public DmphoneYYMMBean copy() {
		DmphoneYYMMBean b = new DmphoneYYMMBean();
		b.applicationNo = applicationNo;
		b.type = type;
		b.sequence = sequence;
		b.phoneNo = phoneNo;
		b.extension = extension;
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

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
