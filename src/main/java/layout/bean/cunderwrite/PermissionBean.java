/*
 * Holds the four String fields of one permission row, starting as empty strings. copy() duplicates
 * all four, and each setter replaces one field without checks.
 */
package layout.bean.cunderwrite;

// Bean of one permission@cunderwrite row: one String per layout field.
public class PermissionBean {
	private String employeeNo = "";
	private String processNo = "";
	/**
	 * canDo is stored as text, not a boolean; its value is an empty string until a setter changes
	 * it.
	 */
	private String canDo = "";
	private String reserve = "";

	public static PermissionBean newInstance() {
		return new PermissionBean();
	}

	public PermissionBean copy() {
		PermissionBean b = new PermissionBean();
		b.employeeNo = employeeNo;
		b.processNo = processNo;
		b.canDo = canDo;
		b.reserve = reserve;
		return b;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String processNo) {
		this.processNo = processNo;
	}

	public String getCanDo() {
		return canDo;
	}

	public void setCanDo(String canDo) {
		this.canDo = canDo;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
