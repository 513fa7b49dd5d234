package layout.bean.srvpayroll;

// Bean of one person@srvpayroll row: one String per layout field.
public class PersonBean {
	private String nameID = "";
	private String personID = "";
	private String referenceID = "";

	public static PersonBean newInstance() {
		return new PersonBean();
	}

	public PersonBean copy() {
		PersonBean b = new PersonBean();
		b.nameID = nameID;
		b.personID = personID;
		b.referenceID = referenceID;
		return b;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public String getReferenceID() {
		return referenceID;
	}

	public void setReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}
}
