/*
 * Holds a branch and tempPolicyNo pair, both starting as "" and set without checks; copy() gives a
 * separate bean with the same two values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbns101@cbranch row: one String per layout field.
public class Nbns101Bean {
	private String branch = "";
	private String tempPolicyNo = "";

	public static Nbns101Bean newInstance() {
		return new Nbns101Bean();
	}

	/**
	 * Setter calls on the copy leave this bean unchanged.
	 */
	public Nbns101Bean copy() {
		Nbns101Bean b = new Nbns101Bean();
		b.branch = branch;
		b.tempPolicyNo = tempPolicyNo;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}
}
