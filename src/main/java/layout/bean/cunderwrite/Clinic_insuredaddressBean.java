/*
 * Holds one address row as sixteen text fields that start empty, with a static factory, a
 * field-by-field copy and one getter and setter per field. Clinic_insuredaddressRecord converts it
 * to and from a Record. referenceNo also appears in Clinic_insuredBean and Clinic_insurednameBean,
 * but nothing in these classes links the beans to each other.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_insuredaddress@cunderwrite row: one String per layout field.
public class Clinic_insuredaddressBean {
	/**
	 * All fields default to "", so address parts that were never set read back as empty strings,
	 * not null.
	 */
	private String referenceNo = "";
	private String place = "";
	private String number = "";
	private String moo = "";
	private String village = "";
	private String building = "";
	private String floor = "";
	private String room = "";
	private String soi = "";
	private String road = "";
	private String district = "";
	private String amphur = "";
	private String province = "";
	private String zipCode = "";
	private String phoneNumber = "";
	private String reserve = "";

	public static Clinic_insuredaddressBean newInstance() {
		return new Clinic_insuredaddressBean();
	}

	/**
	 * Returns a separate bean holding the same sixteen values; because String is immutable,
	 * changing the copy later cannot alter this bean.
	 */
	public Clinic_insuredaddressBean copy() {
		Clinic_insuredaddressBean b = new Clinic_insuredaddressBean();
		b.referenceNo = referenceNo;
		b.place = place;
		b.number = number;
		b.moo = moo;
		b.village = village;
		b.building = building;
		b.floor = floor;
		b.room = room;
		b.soi = soi;
		b.road = road;
		b.district = district;
		b.amphur = amphur;
		b.province = province;
		b.zipCode = zipCode;
		b.phoneNumber = phoneNumber;
		// Keep this list in step with the field list: a field left out stays "" in every copy.
		b.reserve = reserve;
		return b;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	/**
	 * Like every setter in this class, it stores the value unchanged, so null or untrimmed text is
	 * accepted and handed back by the getter.
	 */
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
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
	 * The zip code is kept as text, so leading zeros as in "01000" survive; nothing checks its
	 * length or that it holds only digits.
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
