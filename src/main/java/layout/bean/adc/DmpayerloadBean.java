package layout.bean.adc;

// Bean of one dmpayerload@adc row: one String per layout field.
public class DmpayerloadBean {
	private String lotID = "";
	private String applicationNo = "";

	public static DmpayerloadBean newInstance() {
		return new DmpayerloadBean();
	}

	public DmpayerloadBean copy() {
		DmpayerloadBean b = new DmpayerloadBean();
		b.lotID = lotID;
		b.applicationNo = applicationNo;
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
}
