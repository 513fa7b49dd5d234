/*
 * Holds one dmtsremergency@cunderwrite row as seven Strings, each starting empty, with a getter
 * and setter per field, a static factory and a copy that carries all seven values.
 */
package layout.bean.cunderwrite;

// Bean of one dmtsremergency@cunderwrite row: one String per layout field.
public class DmtsremergencyBean {
	private String idNo = "";
	/**
	 * seq is kept as text; the bean does not number rows or check that idNo and seq together are
	 * unique.
	 */
	private String seq = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String relationshipCo = "";
	/**
	 * phoneNo is free text with no format or length check.
	 */
	private String phoneNo = "";

	public static DmtsremergencyBean newInstance() {
		return new DmtsremergencyBean();
	}

	/**
	 * Returns an independent bean holding the same seven String references.
	 */
	public DmtsremergencyBean copy() {
		DmtsremergencyBean b = new DmtsremergencyBean();
		b.idNo = idNo;
		b.seq = seq;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.relationshipCo = relationshipCo;
		b.phoneNo = phoneNo;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getRelationshipCo() {
		return relationshipCo;
	}

	public void setRelationshipCo(String relationshipCo) {
		this.relationshipCo = relationshipCo;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
}
