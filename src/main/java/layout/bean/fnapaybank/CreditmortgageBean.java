package layout.bean.fnapaybank;

// Bean of one creditmortgage@fnapaybank row: one String per layout field.
public class CreditmortgageBean {
	/**
	 * Starts empty rather than null, so getCode returns an empty string until set.
	 */
	private String code = "";

	public static CreditmortgageBean newInstance() {
		return new CreditmortgageBean();
	}

	public CreditmortgageBean copy() {
		CreditmortgageBean b = new CreditmortgageBean();
		b.code = code;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
