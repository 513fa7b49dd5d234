/*
 * Holds three text values of one row, each starting as an empty string; copy yields an independent
 * bean with the same three values.
 */
package layout.bean.cunderwrite;

// Bean of one invworkemployee@cunderwrite row: one String per layout field.
public class InvworkemployeeBean {
	private String orderNo = "";
	private String employeeNo = "";
	/**
	 * arrivalDate is text; no format is checked.
	 */
	private String arrivalDate = "";

	public static InvworkemployeeBean newInstance() {
		return new InvworkemployeeBean();
	}

	/**
	 * Field-by-field assignment suffices since strings are immutable; any added field needs a line
	 * here.
	 */
	public InvworkemployeeBean copy() {
		InvworkemployeeBean b = new InvworkemployeeBean();
		b.orderNo = orderNo;
		b.employeeNo = employeeNo;
		b.arrivalDate = arrivalDate;
		return b;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
}
