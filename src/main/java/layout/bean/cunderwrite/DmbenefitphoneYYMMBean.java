/*
 * Holds five text fields of one benefit phone entry, each starting as "". phoneNo and extension
 * are stored as given, with no digit or length check.
 */
package layout.bean.cunderwrite;

// Bean of one dmbenefitphoneYYMM@cunderwrite row: one String per layout field.
public class DmbenefitphoneYYMMBean {
	private String applicationNo = "";
	private String seq = "";
	private String type = "";
	private String phoneNo = "";
	private String extension = "";

	public static DmbenefitphoneYYMMBean newInstance() {
		return new DmbenefitphoneYYMMBean();
	}

	/**
	 * Copies all five fields by name into a new bean; changing the copy through its setters leaves
	 * this bean unchanged.
	 */
	public DmbenefitphoneYYMMBean copy() {
		DmbenefitphoneYYMMBean b = new DmbenefitphoneYYMMBean();
		b.applicationNo = applicationNo;
		b.seq = seq;
		b.type = type;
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

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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
