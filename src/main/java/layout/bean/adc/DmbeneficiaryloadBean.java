package layout.bean.adc;

// Bean of one dmbeneficiaryload@adc row: one String per layout field.
public class DmbeneficiaryloadBean {
	private String lotID = "";
	private String applicationNo = "";
	private String sequence = "";

	public static DmbeneficiaryloadBean newInstance() {
		return new DmbeneficiaryloadBean();
	}

	public DmbeneficiaryloadBean copy() {
		DmbeneficiaryloadBean b = new DmbeneficiaryloadBean();
		b.lotID = lotID;
		b.applicationNo = applicationNo;
		b.sequence = sequence;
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

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
}
