/*
 * Holds a modification date and a person's name and ID number as text for one row; all four start
 * empty, and copy returns a fresh bean with each field assigned.
 */
package layout.bean.cunderwrite;

// Bean of one modifycard@cunderwrite row: one String per layout field.
public class ModifycardBean {
	/**
	 * The date is a String with no format enforced; whatever a caller sets is stored and copied
	 * unchanged.
	 */
	private String modifyDate = "";
	private String firstName = "";
	private String lastName = "";
	private String idNo = "";

	public static ModifycardBean newInstance() {
		return new ModifycardBean();
	}

	public ModifycardBean copy() {
		ModifycardBean b = new ModifycardBean();
		b.modifyDate = modifyDate;
		b.firstName = firstName;
		b.lastName = lastName;
		b.idNo = idNo;
		return b;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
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

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
}
