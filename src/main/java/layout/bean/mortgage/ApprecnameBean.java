/*
 * Holds the eleven text fields of one apprecname row in a mutable value object, with a getter and
 * setter per field and a copy() that duplicates every field. All fields start as "" and setters
 * store values unchecked, so format rules such as those for birthDate or percent are left to
 * callers. ApprecnameRecord uses instances when converting to and from Record.
 */
package layout.bean.mortgage;

// Bean of one apprecname@mortgage row: one String per layout field.
public class ApprecnameBean {
	/**
	 * Default "" instead of null applies to all eleven fields, so getters on a fresh bean never
	 * return null.
	 */
	private String month = "";
	private String policyNo = "";
	private String appNo = "";
	private String idNo = "";
	/**
	 * sequence and percent are strings like the rest; compared as text, "10" sorts before "9", so
	 * callers must parse them before ordering or summing.
	 */
	private String sequence = "";
	private String recName = "";
	private String recIdNo = "";
	private String birthDate = "";
	private String percent = "";
	private String relationshipCode = "";
	private String reserve = "";

	public static ApprecnameBean newInstance() {
		return new ApprecnameBean();
	}

	/**
	 * Copies all eleven fields one by one; a newly added field needs a line here or the copy will
	 * hold "".
	 */
	public ApprecnameBean copy() {
		ApprecnameBean b = new ApprecnameBean();
		b.month = month;
		b.policyNo = policyNo;
		b.appNo = appNo;
		b.idNo = idNo;
		b.sequence = sequence;
		b.recName = recName;
		b.recIdNo = recIdNo;
		b.birthDate = birthDate;
		b.percent = percent;
		b.relationshipCode = relationshipCode;
		b.reserve = reserve;
		return b;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getAppNo() {
		return appNo;
	}

	public void setAppNo(String appNo) {
		this.appNo = appNo;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getRecName() {
		return recName;
	}

	public void setRecName(String recName) {
		this.recName = recName;
	}

	public String getRecIdNo() {
		return recIdNo;
	}

	public void setRecIdNo(String recIdNo) {
		this.recIdNo = recIdNo;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getPercent() {
		return percent;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public String getRelationshipCode() {
		return relationshipCode;
	}

	public void setRelationshipCode(String relationshipCode) {
		this.relationshipCode = relationshipCode;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
}
