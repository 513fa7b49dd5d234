/*
 * Holds four text values of one row, each starting empty. ConfuseIdYYMMBean declares the same four
 * fields, and both Record classes use the same layout name. A record can therefore be read into
 * either bean.
 */
package layout.bean.cunderwrite;

// Bean of one confuseIDYYMM@cunderwrite row: one String per layout field.
public class ConfuseIDYYMMBean {
	private String applicationNo = "";
	private String referenceNo = "";
	private String hPerson = "";
	private String person = "";

	public static ConfuseIDYYMMBean newInstance() {
		return new ConfuseIDYYMMBean();
	}

	/**
	 * Copies all four fields into a new bean; String is immutable, so the copy and the source
	 * change independently afterwards.
	 */
	public ConfuseIDYYMMBean copy() {
		ConfuseIDYYMMBean b = new ConfuseIDYYMMBean();
		b.applicationNo = applicationNo;
		b.referenceNo = referenceNo;
		b.hPerson = hPerson;
		b.person = person;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public String getHPerson() {
		return hPerson;
	}

	/**
	 * Takes the name setHPerson, with a capital H, for field hPerson.
	 */
	public void setHPerson(String hPerson) {
		this.hPerson = hPerson;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}
}
