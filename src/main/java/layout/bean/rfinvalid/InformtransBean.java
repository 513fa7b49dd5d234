/*
 * Carries employeeID, informDate and policyNo as text, each defaulting to "" so an unset field
 * reads as empty, not null.
 */
package layout.bean.rfinvalid;

// Bean of one informtrans@rfinvalid row: one String per layout field.
public class InformtransBean {
	private String employeeID = "";
	private String informDate = "";
	private String policyNo = "";

	public static InformtransBean newInstance() {
		return new InformtransBean();
	}

	/**
	 * copy yields a new bean with the same three strings, so changes to either afterwards stay
	 * separate.
	 */
	public InformtransBean copy() {
		InformtransBean b = new InformtransBean();
		b.employeeID = employeeID;
		b.informDate = informDate;
		b.policyNo = policyNo;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getInformDate() {
		return informDate;
	}

	public void setInformDate(String informDate) {
		this.informDate = informDate;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
