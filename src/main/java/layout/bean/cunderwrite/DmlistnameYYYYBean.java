/*
 * Holds fourteen String fields for one dmlistnameYYYY row, each set to the empty string. Each
 * field has a getter and setter pair, newInstance gives a blank bean, and copy duplicates every
 * field. No method checks or links field values.
 */
package layout.bean.cunderwrite;

// Bean of one dmlistnameYYYY@cunderwrite row: one String per layout field.
public class DmlistnameYYYYBean {
	private String firstName = "";
	private String lastName = "";
	/**
	 * useByOther and phoneBy are plain Strings, and nothing here restricts them to a set of
	 * values.
	 */
	private String useByOther = "";
	private String phoneBy = "";
	private String fileName = "";
	private String workDate = "";
	/**
	 * The three phone numbers are separate fields in fixed order, so a bean holds at most three,
	 * and an unused one stays "".
	 */
	private String phoneNumber1 = "";
	private String phoneNumber2 = "";
	private String phoneNumber3 = "";
	private String preName = "";
	/**
	 * status is stored as text with no check against allowed values.
	 */
	private String status = "";
	private String channelCode = "";
	/**
	 * id and code are distinct fields. Neither is generated here, so a new bean has both as "".
	 */
	private String id = "";
	private String code = "";

	public static DmlistnameYYYYBean newInstance() {
		return new DmlistnameYYYYBean();
	}

	/**
	 * Copies each of the fourteen fields. Because Strings are immutable, the copy can be changed
	 * without affecting the source. A field added later must be copied here too, or it will read
	 * "" in the copy.
	 */
	public DmlistnameYYYYBean copy() {
		DmlistnameYYYYBean b = new DmlistnameYYYYBean();
		b.firstName = firstName;
		b.lastName = lastName;
		b.useByOther = useByOther;
		b.phoneBy = phoneBy;
		b.fileName = fileName;
		b.workDate = workDate;
		b.phoneNumber1 = phoneNumber1;
		b.phoneNumber2 = phoneNumber2;
		b.phoneNumber3 = phoneNumber3;
		b.preName = preName;
		b.status = status;
		b.channelCode = channelCode;
		b.id = id;
		b.code = code;
		return b;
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

	public String getUseByOther() {
		return useByOther;
	}

	public void setUseByOther(String useByOther) {
		this.useByOther = useByOther;
	}

	public String getPhoneBy() {
		return phoneBy;
	}

	public void setPhoneBy(String phoneBy) {
		this.phoneBy = phoneBy;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getWorkDate() {
		return workDate;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}

	public String getPhoneNumber1() {
		return phoneNumber1;
	}

	public void setPhoneNumber1(String phoneNumber1) {
		this.phoneNumber1 = phoneNumber1;
	}

	public String getPhoneNumber2() {
		return phoneNumber2;
	}

	public void setPhoneNumber2(String phoneNumber2) {
		this.phoneNumber2 = phoneNumber2;
	}

	public String getPhoneNumber3() {
		return phoneNumber3;
	}

	public void setPhoneNumber3(String phoneNumber3) {
		this.phoneNumber3 = phoneNumber3;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getId() {
		return id;
	}

	/**
	 * Stores id as given, without trimming, null included.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Like every setter here, this stores the value as given, null included.
	 */
	public void setCode(String code) {
		this.code = code;
	}
}
