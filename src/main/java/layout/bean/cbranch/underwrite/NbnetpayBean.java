/*
 * Holds two String fields that start as "" and accept any value through their setters. copy()
 * returns a separate bean with both values, and NbnetpayRecord converts it to and from a Record.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nbnetpay@cbranch row: one String per layout field.
public class NbnetpayBean {
	private String tempPolicyNo = "";
	private String sequence = "";

	public static NbnetpayBean newInstance() {
		return new NbnetpayBean();
	}

	public NbnetpayBean copy() {
		NbnetpayBean b = new NbnetpayBean();
		b.tempPolicyNo = tempPolicyNo;
		b.sequence = sequence;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
