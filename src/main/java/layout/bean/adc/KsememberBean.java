package layout.bean.adc;

// Bean of one ksemember@adc row: one String per layout field.
public class KsememberBean {
	/**
	 * Starts empty, not null. The setter accepts null.
	 */
	private String employeeID = "";

	public static KsememberBean newInstance() {
		return new KsememberBean();
	}

	/**
	 * The copy is independent of this bean.
	 */
	public KsememberBean copy() {
		KsememberBean b = new KsememberBean();
		b.employeeID = employeeID;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}
}
