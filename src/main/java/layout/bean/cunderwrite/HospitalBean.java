/*
 * Holds the seven text values of a hospital@cunderwrite row. Each value defaults to an empty
 * string and is changed only through its setter. HospitalRecord converts the bean to and from a
 * Record, and copy() makes an independent duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one hospital@cunderwrite row: one String per layout field.
public class HospitalBean {
	private String code = "";
	private String name = "";
	private String tumbol = "";
	private String amphur = "";
	private String phoneNo = "";
	private String zone = "";
	private String reserve = "";

	public static HospitalBean newInstance() {
		return new HospitalBean();
	}

	/**
	 * Copies all seven fields into a fresh bean. Because the values are immutable Strings,
	 * changing one bean afterwards leaves the other as it was.
	 */
	public HospitalBean copy() {
		HospitalBean b = new HospitalBean();
		b.code = code;
		b.name = name;
		b.tumbol = tumbol;
		b.amphur = amphur;
		b.phoneNo = phoneNo;
		b.zone = zone;
		b.reserve = reserve;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTumbol() {
		return tumbol;
	}

	public void setTumbol(String tumbol) {
		this.tumbol = tumbol;
	}

	public String getAmphur() {
		return amphur;
	}

	public void setAmphur(String amphur) {
		this.amphur = amphur;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public String getReserve() {
		return reserve;
	}

	/**
	 * Accepts any value, including null, with no length or format check.
	 */
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
