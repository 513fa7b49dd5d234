/*
 * Pairs a method value with a temporary policy number, both held as text and empty until set; copy
 * gives a separate bean holding the same two values.
 */
package layout.bean.bancamodel.reconcile.preorderform;

// Bean of one checkingValue@bancamodel row: one String per layout field.
public class CheckingValueBean {
	private String method = "";
	private String tempPolicyNo = "";

	public static CheckingValueBean newInstance() {
		return new CheckingValueBean();
	}

	public CheckingValueBean copy() {
		CheckingValueBean b = new CheckingValueBean();
		b.method = method;
		b.tempPolicyNo = tempPolicyNo;
		return b;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}
}
