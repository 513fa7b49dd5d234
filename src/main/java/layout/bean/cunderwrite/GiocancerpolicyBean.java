/*
 * Four-field String bean for one giocancerpolicy@cunderwrite row; fields start as "", and copy()
 * gives an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one giocancerpolicy@cunderwrite row: one String per layout field.
public class GiocancerpolicyBean {
	private String policyNo = "";
	private String payPeriod = "";
	private String attainAge = "";
	private String payDate = "";

	public static GiocancerpolicyBean newInstance() {
		return new GiocancerpolicyBean();
	}

	/**
	 * Copies all four fields; a new field must be added here too, or the copy leaves it at "".
	 */
	public GiocancerpolicyBean copy() {
		GiocancerpolicyBean b = new GiocancerpolicyBean();
		b.policyNo = policyNo;
		b.payPeriod = payPeriod;
		b.attainAge = attainAge;
		b.payDate = payDate;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getPayPeriod() {
		return payPeriod;
	}

	/**
	 * Pay period and age are stored as text with no numeric check.
	 */
	public void setPayPeriod(String payPeriod) {
		this.payPeriod = payPeriod;
	}

	public String getAttainAge() {
		return attainAge;
	}

	public void setAttainAge(String attainAge) {
		this.attainAge = attainAge;
	}

	public String getPayDate() {
		return payDate;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
}
