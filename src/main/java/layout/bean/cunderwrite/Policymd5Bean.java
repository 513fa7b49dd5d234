/*
 * Holds one policymd5 row as two Strings, policyNo and running. Both start as "", so a fresh bean
 * yields no null until a setter stores one.
 */
package layout.bean.cunderwrite;

// Bean of one policymd5@cunderwrite row: one String per layout field.
public class Policymd5Bean {
	private String policyNo = "";
	private String running = "";

	public static Policymd5Bean newInstance() {
		return new Policymd5Bean();
	}

	/**
	 * Shallow copy; String immutability keeps the two beans independent.
	 */
	public Policymd5Bean copy() {
		Policymd5Bean b = new Policymd5Bean();
		b.policyNo = policyNo;
		b.running = running;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRunning() {
		return running;
	}

	public void setRunning(String running) {
		this.running = running;
	}
}
