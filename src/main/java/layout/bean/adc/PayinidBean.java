package layout.bean.adc;

// Bean of one payinid@adc row: one String per layout field.
public class PayinidBean {
	private String bankCode = "";

	public static PayinidBean newInstance() {
		return new PayinidBean();
	}

	public PayinidBean copy() {
		PayinidBean b = new PayinidBean();
		b.bankCode = bankCode;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
}
