/*
 * Holds one yellowindex@cunderwrite row in nine String fields, each starting as "" so a new bean
 * has no nulls. Setters store values unchecked, getters return them unchanged, and copy() clones
 * all nine into a fresh bean.
 */
package layout.bean.cunderwrite;

// Bean of one yellowindex@cunderwrite row: one String per layout field.
public class YellowindexBean {
	private String firstName = "";
	private String idNo = "";
	private String lastName = "";
	private String birthDate = "";
	/**
	 * yptr shares its name with a field of YellowinfoBean; here it is only stored text, with no
	 * lookup or check against any other row.
	 */
	private String yptr = "";
	private String preName = "";
	private String sex = "";
	private String reserve = "";
	private String forFamily = "";

	public static YellowindexBean newInstance() {
		return new YellowindexBean();
	}

	/**
	 * Field-by-field copy of all nine fields. A field added later must be listed here as well, or
	 * copies keep "" for it.
	 */
	public YellowindexBean copy() {
		YellowindexBean b = new YellowindexBean();
		b.firstName = firstName;
		b.idNo = idNo;
		b.lastName = lastName;
		b.birthDate = birthDate;
		b.yptr = yptr;
		b.preName = preName;
		b.sex = sex;
		b.reserve = reserve;
		b.forFamily = forFamily;
		return b;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getYptr() {
		return yptr;
	}

	public void setYptr(String yptr) {
		this.yptr = yptr;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getReserve() {
		return reserve;
	}

	public void setReserve(String reserve) {
		this.reserve = reserve;
	}

	public String getForFamily() {
		return forFamily;
	}

	public void setForFamily(String forFamily) {
		this.forFamily = forFamily;
	}
}
