package layout.bean.adc;

// Bean of one dmaddressload@adc row: one String per layout field.
public class DmaddressloadBean {
	private String lotID = "";
	private String applicationNo = "";
	private String addressType = "";

	public static DmaddressloadBean newInstance() {
		return new DmaddressloadBean();
	}

	public DmaddressloadBean copy() {
		DmaddressloadBean b = new DmaddressloadBean();
		b.lotID = lotID;
		b.applicationNo = applicationNo;
		b.addressType = addressType;
		return b;
	}

	public String getLotID() {
		return lotID;
	}

	public void setLotID(String lotID) {
		this.lotID = lotID;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}
}
