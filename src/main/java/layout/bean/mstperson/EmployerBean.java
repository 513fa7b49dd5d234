package layout.bean.mstperson;

// Bean of one employer@mstperson row: one String per layout field.
public class EmployerBean {
	private String policyNo = "";
	private String employerName = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String occupationType = "";
	private String planCode = "";
	private String planPA = "";
	private String occCode = "";
	private String rpNo = "";

	public static EmployerBean newInstance() {
		return new EmployerBean();
	}

	public EmployerBean copy() {
		EmployerBean b = new EmployerBean();
		b.policyNo = policyNo;
		b.employerName = employerName;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.occupationType = occupationType;
		b.planCode = planCode;
		b.planPA = planPA;
		b.occCode = occCode;
		b.rpNo = rpNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEmployerName() {
		return employerName;
	}

	public void setEmployerName(String employerName) {
		this.employerName = employerName;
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

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanPA() {
		return planPA;
	}

	public void setPlanPA(String planPA) {
		this.planPA = planPA;
	}

	public String getOccCode() {
		return occCode;
	}

	public void setOccCode(String occCode) {
		this.occCode = occCode;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}
}
