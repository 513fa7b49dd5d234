/*
 * Four string fields start empty; copy duplicates all four into a new bean, and each field has one
 * getter and setter.
 */
package layout.bean.mstpolicy;

// Bean of one remark@mstpolicy row: one String per layout field.
public class RemarkBean {
	private String policyNo = "";
	private String department = "";
	/**
	 * sequence is text, so ordering remarks by it puts "10" before "9" unless values are padded to
	 * equal length.
	 */
	private String sequence = "";
	private String message = "";

	public static RemarkBean newInstance() {
		return new RemarkBean();
	}

	public RemarkBean copy() {
		RemarkBean b = new RemarkBean();
		b.policyNo = policyNo;
		b.department = department;
		b.sequence = sequence;
		b.message = message;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
