package layout.bean.cunderwrite;

// Bean of one foreignadrYYMM@cunderwrite row: one String per layout field.
public class ForeignadrYYMMBean {
	private String applicationNo = "";
	private String countryCode = "";
	private String addressType = "";
	private String sequence = "";

	public static ForeignadrYYMMBean newInstance() {
		return new ForeignadrYYMMBean();
	}

	public ForeignadrYYMMBean copy() {
		ForeignadrYYMMBean b = new ForeignadrYYMMBean();
		b.applicationNo = applicationNo;
		b.countryCode = countryCode;
		b.addressType = addressType;
		b.sequence = sequence;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
