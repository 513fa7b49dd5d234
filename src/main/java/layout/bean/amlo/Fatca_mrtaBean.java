/*
 * Holds six string values of one row. All start empty, setters store any argument including null,
 * and copy yields a bean with the same six values.
 */
package layout.bean.amlo;

// Bean of one fatca_mrta@amlo row: one String per layout field.
public class Fatca_mrtaBean {
	private String policyNo = "";
	private String applicationNo = "";
	private String idNo = "";
	private String receiveDate = "";
	private String answer = "";
	private String status = "";

	public static Fatca_mrtaBean newInstance() {
		return new Fatca_mrtaBean();
	}

	/**
	 * Builds a new bean and assigns policyNo, applicationNo, idNo, receiveDate, answer and status;
	 * a setter called on the result leaves this bean unchanged.
	 */
	public Fatca_mrtaBean copy() {
		Fatca_mrtaBean b = new Fatca_mrtaBean();
		b.policyNo = policyNo;
		b.applicationNo = applicationNo;
		b.idNo = idNo;
		b.receiveDate = receiveDate;
		b.answer = answer;
		b.status = status;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * status is plain text; this class does not limit which values it may hold.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
}
