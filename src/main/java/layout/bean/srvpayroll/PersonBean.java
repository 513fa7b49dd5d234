/*
 * Four String fields that start as ""; personID, nameID and referenceID are kept as plain text
 * with no link checked between this bean and any other.
 */
package layout.bean.srvpayroll;

// Bean of one person@srvpayroll row: one String per layout field.
public class PersonBean {
	private String personID = "";
	private String nameID = "";
	private String referenceID = "";
	private String idNo = "";

	public static PersonBean newInstance() {
		return new PersonBean();
	}

	/**
	 * Copies all four fields; Strings are immutable, so the two beans change independently
	 * afterwards.
	 */
	public PersonBean copy() {
		PersonBean b = new PersonBean();
		b.personID = personID;
		b.nameID = nameID;
		b.referenceID = referenceID;
		b.idNo = idNo;
		return b;
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
}
