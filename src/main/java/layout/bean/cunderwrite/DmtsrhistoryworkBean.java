/*
 * Holds one dmtsrhistorywork@cunderwrite row as eight Strings that start empty, with a getter and
 * setter for each, a static factory and a copy of all eight values.
 */
package layout.bean.cunderwrite;

// Bean of one dmtsrhistorywork@cunderwrite row: one String per layout field.
public class DmtsrhistoryworkBean {
	private String idNo = "";
	/**
	 * type is stored as given; no set of allowed values is enforced here.
	 */
	private String type = "";
	private String seq = "";
	/**
	 * year and month are separate Strings; the bean neither combines them into a date nor checks
	 * their range.
	 */
	private String year = "";
	private String typeWorkData = "";
	private String companyName = "";
	private String position = "";
	private String month = "";

	public static DmtsrhistoryworkBean newInstance() {
		return new DmtsrhistoryworkBean();
	}

	/**
	 * Assigns each of the eight fields to a new bean; because Strings are immutable, the copy
	 * stays independent.
	 */
	public DmtsrhistoryworkBean copy() {
		DmtsrhistoryworkBean b = new DmtsrhistoryworkBean();
		b.idNo = idNo;
		b.type = type;
		b.seq = seq;
		b.year = year;
		b.typeWorkData = typeWorkData;
		b.companyName = companyName;
		b.position = position;
		b.month = month;
		return b;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getTypeWorkData() {
		return typeWorkData;
	}

	public void setTypeWorkData(String typeWorkData) {
		this.typeWorkData = typeWorkData;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
}
