/*
 * Links a key reference to a privilege code, both kept as text and defaulting to empty strings.
 */
package layout.bean.cunderwrite;

// Bean of one privilege_exercise@cunderwrite row: one String per layout field.
public class Privilege_exerciseBean {
	private String keyReference = "";
	private String privilegeCode = "";

	public static Privilege_exerciseBean newInstance() {
		return new Privilege_exerciseBean();
	}

	/**
	 * Copies both fields into a fresh bean, so the caller can change either bean without touching
	 * the other.
	 */
	public Privilege_exerciseBean copy() {
		Privilege_exerciseBean b = new Privilege_exerciseBean();
		b.keyReference = keyReference;
		b.privilegeCode = privilegeCode;
		return b;
	}

	public String getKeyReference() {
		return keyReference;
	}

	public void setKeyReference(String keyReference) {
		this.keyReference = keyReference;
	}

	public String getPrivilegeCode() {
		return privilegeCode;
	}

	public void setPrivilegeCode(String privilegeCode) {
		this.privilegeCode = privilegeCode;
	}
}
