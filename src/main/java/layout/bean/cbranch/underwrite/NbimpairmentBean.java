/*
 * Holds three separate message line fields beside tempPolicyNo and riderSequence. Each field
 * starts as "", so unused lines read as empty rather than null. Setters take any value without
 * checks, and copy() returns an independent bean with the same five values.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbimpairment@cbranch row: one String per layout field.
public class NbimpairmentBean {
	private String tempPolicyNo = "";
	private String riderSequence = "";
	/**
	 * Each line is its own field; this bean never splits or joins text across messageLine1 to
	 * messageLine3.
	 */
	private String messageLine1 = "";
	private String messageLine2 = "";
	private String messageLine3 = "";

	public static NbimpairmentBean newInstance() {
		return new NbimpairmentBean();
	}

	/**
	 * Reference copy; later setter calls on either bean stay separate.
	 */
	public NbimpairmentBean copy() {
		NbimpairmentBean b = new NbimpairmentBean();
		b.tempPolicyNo = tempPolicyNo;
		b.riderSequence = riderSequence;
		b.messageLine1 = messageLine1;
		b.messageLine2 = messageLine2;
		b.messageLine3 = messageLine3;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getRiderSequence() {
		return riderSequence;
	}

	public void setRiderSequence(String riderSequence) {
		this.riderSequence = riderSequence;
	}

	public String getMessageLine1() {
		return messageLine1;
	}

	public void setMessageLine1(String messageLine1) {
		this.messageLine1 = messageLine1;
	}

	public String getMessageLine2() {
		return messageLine2;
	}

	public void setMessageLine2(String messageLine2) {
		this.messageLine2 = messageLine2;
	}

	public String getMessageLine3() {
		return messageLine3;
	}

	public void setMessageLine3(String messageLine3) {
		this.messageLine3 = messageLine3;
	}
}
