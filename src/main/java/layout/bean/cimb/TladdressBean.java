/*
 * Holds one tladdress@cimb row: customerID, personType, addressType and sequence, followed by
 * thirteen address parts from place to province, all Strings that start as "". Because each field
 * starts empty, a caller filling only some parts gets empty strings, not null, for the rest.
 */
package layout.bean.cimb;

// Bean of one tladdress@cimb row: one String per layout field.
public class TladdressBean {
	private String customerID = "";
	private String personType = "";
	private String addressType = "";
	/**
	 * Kept as a String like every field here, so sorting or comparing sequences as text would put
	 * "10" before "9".
	 */
	private String sequence = "";
	private String place = "";
	private String number = "";
	private String building = "";
	private String floor = "";
	private String room = "";
	private String moo = "";
	private String village = "";
	private String soi = "";
	private String road = "";
	/**
	 * The zip code is a String too, which keeps any leading zeros that a numeric type would drop.
	 */
	private String zipCode = "";
	private String district = "";
	private String amphur = "";
	private String province = "";

	public static TladdressBean newInstance() {
		return new TladdressBean();
	}

	/**
	 * Copies all seventeen fields in declaration order; a field added to the class must also be
	 * added here, otherwise the copy silently keeps "" for it. Example: after b = a.copy() and
	 * b.setRoad("X"), a.getRoad() still returns its old value.
	 */
	public TladdressBean copy() {
		TladdressBean b = new TladdressBean();
		b.customerID = customerID;
		b.personType = personType;
		b.addressType = addressType;
		b.sequence = sequence;
		b.place = place;
		b.number = number;
		b.building = building;
		b.floor = floor;
		b.room = room;
		b.moo = moo;
		b.village = village;
		b.soi = soi;
		b.road = road;
		b.zipCode = zipCode;
		b.district = district;
		b.amphur = amphur;
		b.province = province;
		return b;
	}

	public String getCustomerID() {
		return customerID;
	}

	/**
	 * Setters store the argument as given; passing null replaces the "" default, and the matching
	 * getter then returns null.
	 */
	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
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

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getNumber() {
		return number;
	}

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

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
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
}
