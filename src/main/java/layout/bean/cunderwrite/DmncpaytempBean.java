package layout.bean.cunderwrite;

// Bean of one dmncpaytemp@cunderwrite row: one String per layout field.
public class DmncpaytempBean {
	private String channelCode = "";
	private String referenceNo1 = "";
	private String referenceNo2 = "";
	private String receiveDate = "";
	private String firstName = "";
	private String lastName = "";

	public static DmncpaytempBean newInstance() {
		return new DmncpaytempBean();
	}

	public DmncpaytempBean copy() {
		DmncpaytempBean b = new DmncpaytempBean();
		b.channelCode = channelCode;
		b.referenceNo1 = referenceNo1;
		b.referenceNo2 = referenceNo2;
		b.receiveDate = receiveDate;
		b.firstName = firstName;
		b.lastName = lastName;
		return b;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getReferenceNo1() {
		return referenceNo1;
	}

	public void setReferenceNo1(String referenceNo1) {
		this.referenceNo1 = referenceNo1;
	}

	public String getReferenceNo2() {
		return referenceNo2;
	}

	public void setReferenceNo2(String referenceNo2) {
		this.referenceNo2 = referenceNo2;
	}

	public String getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(String receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
