/*
 * Holds one employer row as twenty-four String fields: policy number, employer and contact names,
 * occupation and plan codes, a phone number, and an address split into place, number, building,
 * floor, room, moo, village, soi, road, district, amphur, province and zip code. Every field
 * starts as "" and is stored as raw text, with nothing combined, parsed or checked. copy
 * duplicates the bean field by field, and each accessor touches one field.
 */
package layout.bean.mstperson;

// Bean of one employer@mstperson row: one String per layout field.
public class EmployerBean {
	private String policyNo = "";
	private String employerName = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String occupationType = "";
	private String planCode = "";
	private String planPA = "";
	private String occCode = "";
	private String rpNo = "";
	/**
	 * The address fields from here to zipCode are kept apart. Any of them left unset reads as "",
	 * so joining them can yield extra separators unless empty values are skipped.
	 */
	private String place = "";
	private String number = "";
	private String building = "";
	private String floor = "";
	private String room = "";
	private String moo = "";
	private String village = "";
	private String soi = "";
	private String road = "";
	private String district = "";
	private String amphur = "";
	private String province = "";
	private String zipCode = "";
	private String phoneNo = "";

	public static EmployerBean newInstance() {
		return new EmployerBean();
	}

	/**
	 * Copies all twenty-four fields in declaration order; a field added above and not here would
	 * read as "" in every copy. String immutability makes the copy independent of this bean.
	 */
	public EmployerBean copy() {
		EmployerBean b = new EmployerBean();
		b.policyNo = policyNo;
		b.employerName = employerName;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.occupationType = occupationType;
		b.planCode = planCode;
		b.planPA = planPA;
		b.occCode = occCode;
		b.rpNo = rpNo;
		b.place = place;
		b.number = number;
		b.building = building;
		b.floor = floor;
		b.room = room;
		b.moo = moo;
		b.village = village;
		b.soi = soi;
		b.road = road;
		b.district = district;
		b.amphur = amphur;
		b.province = province;
		b.zipCode = zipCode;
		b.phoneNo = phoneNo;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getEmployerName() {
		return employerName;
	}

	/**
	 * employerName is separate from preName, firstName and lastName; setting it does not fill or
	 * clear them.
	 */
	public void setEmployerName(String employerName) {
		this.employerName = employerName;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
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

	public String getOccupationType() {
		return occupationType;
	}

	public void setOccupationType(String occupationType) {
		this.occupationType = occupationType;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getPlanPA() {
		return planPA;
	}

	public void setPlanPA(String planPA) {
		this.planPA = planPA;
	}

	public String getOccCode() {
		return occCode;
	}

	/**
	 * The value is only stored; nothing here checks it against any list of codes.
	 */
	public void setOccCode(String occCode) {
		this.occCode = occCode;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getNumber() {
		return number;
	}

	/**
	 * number is a String, so a house number such as "12/3" keeps its form.
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getMoo() {
		return moo;
	}

	public void setMoo(String moo) {
		this.moo = moo;
	}

	public String getVillage() {
		return village;
	}

	public void setVillage(String village) {
		this.village = village;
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

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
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

	/**
	 * The zip code is kept as text, so a value like "01000" keeps its leading zero.
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	/**
	 * The phone number is stored as given, including null, which replaces the "" default.
	 */
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
}
