/*
 * Keeps the seven values of one groupreinsure row as text, starting empty. These include both
 * polno and mpolno, and both effectiveDate and reinsureDate. Setters store what they are given
 * without checks, and copy makes an independent bean with the same values.
 */
package layout.bean.groupreinsurance;

// Bean of one groupreinsure@groupreinsurance row: one String per layout field.
public class GroupreinsureBean {
	private String polno = "";
	private String mpolno = "";
	private String polyear = "";
	private String effectiveDate = "";
	private String reinsureDate = "";
	private String yearOfReins = "";
	/**
	 * flag is free text like the rest; this class does not restrict it to any set of values.
	 */
	private String flag = "";

	public static GroupreinsureBean newInstance() {
		return new GroupreinsureBean();
	}

	/**
	 * Copies all seven fields into a new bean, so a field added later must be added here as well.
	 */
	public GroupreinsureBean copy() {
		GroupreinsureBean b = new GroupreinsureBean();
		b.polno = polno;
		b.mpolno = mpolno;
		b.polyear = polyear;
		b.effectiveDate = effectiveDate;
		b.reinsureDate = reinsureDate;
		b.yearOfReins = yearOfReins;
		b.flag = flag;
		return b;
	}

	public String getPolno() {
		return polno;
	}

	public void setPolno(String polno) {
		this.polno = polno;
	}

	public String getMpolno() {
		return mpolno;
	}

	public void setMpolno(String mpolno) {
		this.mpolno = mpolno;
	}

	public String getPolyear() {
		return polyear;
	}

	public void setPolyear(String polyear) {
		this.polyear = polyear;
	}

	public String getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public String getReinsureDate() {
		return reinsureDate;
	}

	public void setReinsureDate(String reinsureDate) {
		this.reinsureDate = reinsureDate;
	}

	public String getYearOfReins() {
		return yearOfReins;
	}

	public void setYearOfReins(String yearOfReins) {
		this.yearOfReins = yearOfReins;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
