package layout.bean.cunderwrite;

// Bean of one creditliferpng@cunderwrite row: one String per layout field.
public class CreditliferpngBean {
	private String partnerCode = "";

	public static CreditliferpngBean newInstance() {
		return new CreditliferpngBean();
	}

	public CreditliferpngBean copy() {
		CreditliferpngBean b = new CreditliferpngBean();
		b.partnerCode = partnerCode;
		return b;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
}
