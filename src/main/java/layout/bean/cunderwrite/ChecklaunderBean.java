/*
 * Holds one checklaunder row as ten String fields, all starting as the empty string, so an unset
 * field reads as empty rather than null. copy makes an independent duplicate, and the setters
 * overwrite single fields without any check. ChecklaunderRecord moves the bean to and from a
 * Record.
 */
package layout.bean.cunderwrite;

// Bean of one checklaunder@cunderwrite row: one String per layout field.
public class ChecklaunderBean {
	private String type = "";
	private String idNo = "";
	private String transactionDate = "";
	private String lastName = "";
	private String preName = "";
	private String firstName = "";
	private String birthDate = "";
	private String loadDate = "";
	private String source = "";
	private String name80 = "";

	/**
	 * Returns a new bean with every field empty, the same as the no-argument constructor.
	 */
	public static ChecklaunderBean newInstance() {
		return new ChecklaunderBean();
	}

	/**
	 * Assigns all ten fields from this bean to a new one. Since Strings are immutable, editing
	 * either bean afterwards never shows in the other.
	 */
	public ChecklaunderBean copy() {
		ChecklaunderBean b = new ChecklaunderBean();
		b.type = type;
		b.idNo = idNo;
		b.transactionDate = transactionDate;
		b.lastName = lastName;
		b.preName = preName;
		b.firstName = firstName;
		b.birthDate = birthDate;
		b.loadDate = loadDate;
		b.source = source;
		b.name80 = name80;
		return b;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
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

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getLoadDate() {
		return loadDate;
	}

	public void setLoadDate(String loadDate) {
		this.loadDate = loadDate;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getName80() {
		return name80;
	}

	/**
	 * Like the other setters, this makes no length or null check.
	 */
	public void setName80(String name80) {
		this.name80 = name80;
	}
}
