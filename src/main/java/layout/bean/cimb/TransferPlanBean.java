/*
 * Holds one transferPlan@cimb row: an employee ID and a transfer date, the date kept as an
 * unparsed String that starts as "".
 */
package layout.bean.cimb;

// Bean of one transferPlan@cimb row: one String per layout field.
public class TransferPlanBean {
	private String employeeID = "";
	private String transferDate = "";

	public static TransferPlanBean newInstance() {
		return new TransferPlanBean();
	}

	/**
	 * Copies both fields into a new bean that can be changed on its own.
	 */
	public TransferPlanBean copy() {
		TransferPlanBean b = new TransferPlanBean();
		b.employeeID = employeeID;
		b.transferDate = transferDate;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getTransferDate() {
		return transferDate;
	}

	public void setTransferDate(String transferDate) {
		this.transferDate = transferDate;
	}
}
