package layout.bean.cimb;

// Bean of one nbtelephone@cimb row: one String per layout field.
public class NbtelephoneBean {
	private String tempPolicyNo = "";
	private String addressType = "";
	private String sequence = "";

	public static NbtelephoneBean newInstance() {
		return new NbtelephoneBean();
	}

	public NbtelephoneBean copy() {
		NbtelephoneBean b = new NbtelephoneBean();
		b.tempPolicyNo = tempPolicyNo;
		b.addressType = addressType;
		b.sequence = sequence;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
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
