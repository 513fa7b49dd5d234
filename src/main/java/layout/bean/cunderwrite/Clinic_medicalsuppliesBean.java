/*
 * Holds one row of twenty-six text fields that all start empty, with a static factory, a
 * field-by-field copy and one getter and setter per field. Several fields have similar names but
 * are separate storage: unit, unit1 and unit2; exDate and expDate; orderDate and orderDatere.
 * Writing one of them never changes another. Clinic_medicalsuppliesRecord converts the bean to and
 * from a Record.
 */
package layout.bean.cunderwrite;

// Bean of one clinic_medicalsupplies@cunderwrite row: one String per layout field.
public class Clinic_medicalsuppliesBean {
	/**
	 * Every field starts as "", so a new bean yields empty strings, never null, from all
	 * twenty-six getters.
	 */
	private String medicalCode = "";
	private String orderDate = "";
	private String type = "";
	private String surplus = "";
	private String orderNum = "";
	/**
	 * unit1 is separate from unit2 and unit, declared further down; a setter on one leaves the
	 * other two unchanged.
	 */
	private String unit1 = "";
	private String company = "";
	private String inDate = "";
	private String price = "";
	private String remark = "";
	private String receiveNum = "";
	private String amount = "";
	private String unit2 = "";
	/**
	 * exDate and the later expDate are two separate fields, so code that sets one and reads the
	 * other gets the old value, "" by default.
	 */
	private String exDate = "";
	/**
	 * discount and vat are text like price and orderPrice; nothing in this class applies one to
	 * another, so "7" is kept as "7".
	 */
	private String discount = "";
	private String vat = "";
	private String billNo = "";
	private String orderPrice = "";
	private String reserve = "";
	private String medical = "";
	private String payType = "";
	private String expDate = "";
	private String remainder = "";
	private String unit = "";
	private String quantity = "";
	/**
	 * Separate from orderDate; each has its own getter and setter and is copied on its own.
	 */
	private String orderDatere = "";

	public static Clinic_medicalsuppliesBean newInstance() {
		return new Clinic_medicalsuppliesBean();
	}

	/**
	 * Builds a new bean and assigns every one of the twenty-six fields; String is immutable, so
	 * the copy and this bean change independently afterwards.
	 */
	public Clinic_medicalsuppliesBean copy() {
		Clinic_medicalsuppliesBean b = new Clinic_medicalsuppliesBean();
		b.medicalCode = medicalCode;
		b.orderDate = orderDate;
		b.type = type;
		b.surplus = surplus;
		b.orderNum = orderNum;
		b.unit1 = unit1;
		b.company = company;
		b.inDate = inDate;
		b.price = price;
		b.remark = remark;
		b.receiveNum = receiveNum;
		b.amount = amount;
		b.unit2 = unit2;
		b.exDate = exDate;
		b.discount = discount;
		b.vat = vat;
		b.billNo = billNo;
		b.orderPrice = orderPrice;
		b.reserve = reserve;
		b.medical = medical;
		b.payType = payType;
		b.expDate = expDate;
		b.remainder = remainder;
		b.unit = unit;
		b.quantity = quantity;
		// This list must name every field: one left out stays "" in each copy, with no error
		// raised.
		b.orderDatere = orderDatere;
		return b;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	/**
	 * The value is stored exactly as passed, with no trimming or null check, as in every setter of
	 * this class.
	 */
	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSurplus() {
		return surplus;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getUnit1() {
		return unit1;
	}

	public void setUnit1(String unit1) {
		this.unit1 = unit1;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getInDate() {
		return inDate;
	}

	public void setInDate(String inDate) {
		this.inDate = inDate;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReceiveNum() {
		return receiveNum;
	}

	public void setReceiveNum(String receiveNum) {
		this.receiveNum = receiveNum;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getUnit2() {
		return unit2;
	}

	public void setUnit2(String unit2) {
		this.unit2 = unit2;
	}

	public String getExDate() {
		return exDate;
	}

	public void setExDate(String exDate) {
		this.exDate = exDate;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getVat() {
		return vat;
	}

	public void setVat(String vat) {
		this.vat = vat;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getMedical() {
		return medical;
	}

	public void setMedical(String medical) {
		this.medical = medical;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getExpDate() {
		return expDate;
	}

	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}

	public String getRemainder() {
		return remainder;
	}

	public void setRemainder(String remainder) {
		this.remainder = remainder;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getOrderDatere() {
		return orderDatere;
	}

	public void setOrderDatere(String orderDatere) {
		this.orderDatere = orderDatere;
	}
}
