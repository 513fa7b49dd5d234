/*
 * Holds the five text fields of one telephone row. All start as "", so getters return "" rather
 * than null until a setter stores something else.
 */
package layout.bean.mstperson;

// Bean of one telephone@mstperson row: one String per layout field.
public class TelephoneBean {
	private String addressID = "";
	private String phoneType = "";
	private String sequence = "";
	private String phoneNo = "";
	private String extension = "";

	public static TelephoneBean newInstance() {
		return new TelephoneBean();
	}

	/**
	 * Copies field by field. String is immutable, so sharing the references is enough to keep the
	 * copy independent of later setter calls on the original.
	 */
	public TelephoneBean copy() {
		TelephoneBean b = new TelephoneBean();
		b.addressID = addressID;
		b.phoneType = phoneType;
		b.sequence = sequence;
		b.phoneNo = phoneNo;
		b.extension = extension;
		return b;
	}

	public String getAddressID() {
		return addressID;
	}

	public void setAddressID(String addressID) {
		this.addressID = addressID;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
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
