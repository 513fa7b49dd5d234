package layout.bean.receipt;

// Bean of one warn_nameordYYYYMM@receipt row: one String per layout field.
public class Warn_nameordYYYYMMBean {
	/**
	 * The only field; it starts as "", so a fresh bean and its copy both return an empty policyNo.
	 */
	private String policyNo = "";

	public static Warn_nameordYYYYMMBean newInstance() {
		return new Warn_nameordYYYYMMBean();
	}

	public Warn_nameordYYYYMMBean copy() {
		Warn_nameordYYYYMMBean b = new Warn_nameordYYYYMMBean();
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
