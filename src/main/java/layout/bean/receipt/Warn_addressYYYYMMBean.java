package layout.bean.receipt;

// Bean of one warn_addressYYYYMM@receipt row: one String per layout field.
public class Warn_addressYYYYMMBean {
	/**
	 * The only field; it starts as "", so a fresh bean and its copy both return an empty policyNo.
	 */
	private String policyNo = "";

	public static Warn_addressYYYYMMBean newInstance() {
		return new Warn_addressYYYYMMBean();
	}

	public Warn_addressYYYYMMBean copy() {
		Warn_addressYYYYMMBean b = new Warn_addressYYYYMMBean();
		b.policyNo = policyNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
