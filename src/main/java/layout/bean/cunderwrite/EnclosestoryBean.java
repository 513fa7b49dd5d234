/*
 * Three String fields with getters and setters, a factory and a copy. Each defaults to "", so
 * getters never return null until a setter is given null.
 */
package layout.bean.cunderwrite;

// Bean of one enclosestory@cunderwrite row: one String per layout field.
public class EnclosestoryBean {
	private String employeeID = "";
	private String typeOfPolicy = "";
	private String doScan = "";

	public static EnclosestoryBean newInstance() {
		return new EnclosestoryBean();
	}

	/**
	 * Copies all three references, and String immutability keeps the copy independent.
	 */
	public EnclosestoryBean copy() {
		EnclosestoryBean b = new EnclosestoryBean();
		b.employeeID = employeeID;
		b.typeOfPolicy = typeOfPolicy;
		b.doScan = doScan;
		return b;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getTypeOfPolicy() {
		return typeOfPolicy;
	}

	public void setTypeOfPolicy(String typeOfPolicy) {
		this.typeOfPolicy = typeOfPolicy;
	}

	public String getDoScan() {
		return doScan;
	}

	public void setDoScan(String doScan) {
		this.doScan = doScan;
	}
}
