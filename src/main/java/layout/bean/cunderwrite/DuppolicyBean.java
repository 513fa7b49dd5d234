/*
 * Nine String columns with getters and setters, a factory and a copy. Values such as policyNo,
 * registerNo and typeOfPolicy are stored as raw text, and DuppolicyRecord converts instances
 * through BeanRecord.
 */
package layout.bean.cunderwrite;

// Bean of one duppolicy@cunderwrite row: one String per layout field.
public class DuppolicyBean {
	/**
	 * Each field defaults to "", so getters on a new bean never return null unless a setter was
	 * given null.
	 */
	private String policyNo = "";
	private String registerNo = "";
	private String userNo = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String typeOfPolicy = "";
	private String supplement = "";
	private String underwriter = "";

	public static DuppolicyBean newInstance() {
		return new DuppolicyBean();
	}

	/**
	 * Copies all nine references. Strings are immutable, so the two beans share values but not
	 * state. A new field needs its own line here to survive copying.
	 */
	public DuppolicyBean copy() {
		DuppolicyBean b = new DuppolicyBean();
		b.policyNo = policyNo;
		b.registerNo = registerNo;
		b.userNo = userNo;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.typeOfPolicy = typeOfPolicy;
		b.supplement = supplement;
		b.underwriter = underwriter;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	/**
	 * Setters assign with no checks or trimming.
	 */
	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRegisterNo() {
		return registerNo;
	}

	public void setRegisterNo(String registerNo) {
		this.registerNo = registerNo;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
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

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getSupplement() {
		return supplement;
	}

	public void setSupplement(String supplement) {
		this.supplement = supplement;
	}

	public String getUnderwriter() {
		return underwriter;
	}

	public void setUnderwriter(String underwriter) {
		this.underwriter = underwriter;
	}
}
