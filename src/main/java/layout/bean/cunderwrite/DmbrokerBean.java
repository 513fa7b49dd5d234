/*
 * Carries one dmbroker row as four Strings that start as "", with getters, setters and a
 * field-by-field copy.
 */
package layout.bean.cunderwrite;

// Bean of one dmbroker@cunderwrite row: one String per layout field.
public class DmbrokerBean {
	private String brokerCode = "";
	private String brokerName = "";
	private String remark1 = "";
	/**
	 * status is free text: nothing here limits it to a set of values, and its setter accepts null.
	 */
	private String status = "";

	public static DmbrokerBean newInstance() {
		return new DmbrokerBean();
	}

	/**
	 * Copies all four fields. Strings are immutable, so the two beans change independently
	 * afterwards.
	 */
	public DmbrokerBean copy() {
		DmbrokerBean b = new DmbrokerBean();
		b.brokerCode = brokerCode;
		b.brokerName = brokerName;
		b.remark1 = remark1;
		b.status = status;
		return b;
	}

	public String getBrokerCode() {
		return brokerCode;
	}

	public void setBrokerCode(String brokerCode) {
		this.brokerCode = brokerCode;
	}

	public String getBrokerName() {
		return brokerName;
	}

	public void setBrokerName(String brokerName) {
		this.brokerName = brokerName;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
