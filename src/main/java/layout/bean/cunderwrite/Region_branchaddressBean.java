/*
 * Holds one branch's address and phone as ten Strings, all starting as "" so unset parts read back
 * empty rather than null. The class never joins the parts into an address line, so a caller reads
 * each getter and formats the result itself. Setters accept any value unchecked.
 */
package layout.bean.cunderwrite;

// Bean of one region_branchaddress@cunderwrite row: one String per layout field.
public class Region_branchaddressBean {
	private String branch = "";
	private String number = "";
	private String moo = "";
	private String soi = "";
	private String road = "";
	private String tumbol = "";
	private String amphur = "";
	private String province = "";
	/**
	 * zipCode and phoneNo are Strings, so a leading zero, as in "0123", is kept, which an int
	 * field would drop.
	 */
	private String zipCode = "";
	private String phoneNo = "";

	public static Region_branchaddressBean newInstance() {
		return new Region_branchaddressBean();
	}

	/**
	 * Copies all ten fields into a new bean, and since Strings are immutable, later edits to
	 * either bean do not show in the other.
	 */
	public Region_branchaddressBean copy() {
		Region_branchaddressBean b = new Region_branchaddressBean();
		b.branch = branch;
		b.number = number;
		b.moo = moo;
		b.soi = soi;
		b.road = road;
		b.tumbol = tumbol;
		b.amphur = amphur;
		b.province = province;
		b.zipCode = zipCode;
		b.phoneNo = phoneNo;
		return b;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getMoo() {
		return moo;
	}

	public void setMoo(String moo) {
		this.moo = moo;
	}

	public String getSoi() {
		return soi;
	}

	public void setSoi(String soi) {
		this.soi = soi;
	}

	public String getRoad() {
		return road;
	}

	public void setRoad(String road) {
		this.road = road;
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

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
}
