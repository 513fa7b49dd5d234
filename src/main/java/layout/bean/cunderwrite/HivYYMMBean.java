/*
 * Thirteen-field String bean for one hivYYMM@cunderwrite row. Each field starts as "", so a new
 * bean returns "" from every getter, and setters store their argument unchecked. Collection and
 * check each have separate place, province and date fields; the bean does not check that a check
 * date follows its collection date or that any date is well formed.
 */
package layout.bean.cunderwrite;

// Bean of one hivYYMM@cunderwrite row: one String per layout field.
public class HivYYMMBean {
	private String applicationNo = "";
	private String relation = "";
	private String marriageStatus = "";
	private String checkFrom = "";
	/**
	 * result is free text; the bean does not restrict it to any set of values.
	 */
	private String result = "";
	private String collectPlace = "";
	private String collectProvince = "";
	/**
	 * collectDate and checkDate are Strings, so comparing them with compareTo orders them
	 * correctly only if both use the same fixed-width format.
	 */
	private String collectDate = "";
	private String checkPlace = "";
	private String checkProvince = "";
	private String checkDate = "";
	private String occCode = "";
	private String localProvince = "";

	public static HivYYMMBean newInstance() {
		return new HivYYMMBean();
	}

	/**
	 * Copies all thirteen fields into a fresh bean; the copy and the original can then be changed
	 * independently. A field added to the class must be added here too, or copies keep "".
	 */
	public HivYYMMBean copy() {
		HivYYMMBean b = new HivYYMMBean();
		b.applicationNo = applicationNo;
		b.relation = relation;
		b.marriageStatus = marriageStatus;
		b.checkFrom = checkFrom;
		b.result = result;
		b.collectPlace = collectPlace;
		b.collectProvince = collectProvince;
		b.collectDate = collectDate;
		b.checkPlace = checkPlace;
		b.checkProvince = checkProvince;
		b.checkDate = checkDate;
		b.occCode = occCode;
		b.localProvince = localProvince;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getMarriageStatus() {
		return marriageStatus;
	}

	public void setMarriageStatus(String marriageStatus) {
		this.marriageStatus = marriageStatus;
	}

	public String getCheckFrom() {
		return checkFrom;
	}

	public void setCheckFrom(String checkFrom) {
		this.checkFrom = checkFrom;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getCollectPlace() {
		return collectPlace;
	}

	public void setCollectPlace(String collectPlace) {
		this.collectPlace = collectPlace;
	}

	public String getCollectProvince() {
		return collectProvince;
	}

	public void setCollectProvince(String collectProvince) {
		this.collectProvince = collectProvince;
	}

	public String getCollectDate() {
		return collectDate;
	}

	public void setCollectDate(String collectDate) {
		this.collectDate = collectDate;
	}

	public String getCheckPlace() {
		return checkPlace;
	}

	public void setCheckPlace(String checkPlace) {
		this.checkPlace = checkPlace;
	}

	public String getCheckProvince() {
		return checkProvince;
	}

	public void setCheckProvince(String checkProvince) {
		this.checkProvince = checkProvince;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getOccCode() {
		return occCode;
	}

	public void setOccCode(String occCode) {
		this.occCode = occCode;
	}

	public String getLocalProvince() {
		return localProvince;
	}

	public void setLocalProvince(String localProvince) {
		this.localProvince = localProvince;
	}
}
