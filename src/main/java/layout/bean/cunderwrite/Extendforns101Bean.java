/*
 * Holds tempPolicyNo and reason as Strings starting at "", with direct getters and setters.
 */
package layout.bean.cunderwrite;

// Bean of one extendforns101@cunderwrite row: one String per layout field.
public class Extendforns101Bean {
	private String tempPolicyNo = "";
	private String reason = "";

	public static Extendforns101Bean newInstance() {
		return new Extendforns101Bean();
	}

	/**
	 * Copies both fields into a new bean; a new field must be added here too, or copies keep it at
	 * "".
	 */
	public Extendforns101Bean copy() {
		Extendforns101Bean b = new Extendforns101Bean();
		b.tempPolicyNo = tempPolicyNo;
		b.reason = reason;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
