package layout.bean.cunderwrite;

// Bean of one invsupervisor@cunderwrite row: one String per layout field.
public class InvsupervisorBean {
	private String employeeNo = "";

	public static InvsupervisorBean newInstance() {
		return new InvsupervisorBean();
	}

	/**
	 * Copies the single field. The two beans then change independently, since Strings are
	 * immutable.
	 */
	public InvsupervisorBean copy() {
		InvsupervisorBean b = new InvsupervisorBean();
		b.employeeNo = employeeNo;
		return b;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}
}
