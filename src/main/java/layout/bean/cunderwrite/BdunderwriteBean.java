package layout.bean.cunderwrite;

// Bean of one bdunderwrite@cunderwrite row: one String per layout field.
public class BdunderwriteBean {
	private String employeeID = "";
	private String applicationNo = "";
	private String inYYMM = "";

	public static BdunderwriteBean newInstance() {
		return new BdunderwriteBean();
	}

	public BdunderwriteBean copy() {
		BdunderwriteBean b = new BdunderwriteBean();
		b.employeeID = employeeID;
		b.applicationNo = applicationNo;
		b.inYYMM = inYYMM;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getInYYMM() {
		return inYYMM;
	}

	public void setInYYMM(String inYYMM) {
		this.inYYMM = inYYMM;
	}
}
