/*
 * Stores the seven String fields of one phoneYYMM row, all starting empty. copy() duplicates them
 * into a new bean, and the setters accept any value unchecked.
 */
package layout.bean.cunderwrite;

// Bean of one phoneYYMM@cunderwrite row: one String per layout field.
public class PhoneYYMMBean {
	private String applicationNo = "";
	private String addressType = "";
	/**
	 * sequence and phoneSeq are distinct fields with their own getters and setters; changing one
	 * leaves the other unchanged.
	 */
	private String sequence = "";
	private String type = "";
	private String phoneSeq = "";
	/**
	 * phoneNo and extension are kept as text, so leading zeros and separators survive exactly as
	 * set.
	 */
	private String phoneNo = "";
	private String extension = "";

	public static PhoneYYMMBean newInstance() {
		return new PhoneYYMMBean();
	}

	/**
	 * Copies each of the seven fields; Strings are immutable, so the two beans can be changed
	 * separately afterwards.
	 */
	public PhoneYYMMBean copy() {
		PhoneYYMMBean b = new PhoneYYMMBean();
		b.applicationNo = applicationNo;
		b.addressType = addressType;
		b.sequence = sequence;
		b.type = type;
		b.phoneSeq = phoneSeq;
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

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPhoneSeq() {
		return phoneSeq;
	}

	public void setPhoneSeq(String phoneSeq) {
		this.phoneSeq = phoneSeq;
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
