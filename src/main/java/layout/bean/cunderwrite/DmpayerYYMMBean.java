/*
 * Carries one payer row of an application: the payer type, the relationship, and a name split into
 * prefix, first and last parts. The name appears twice, once in the plain fields and once in the
 * e-prefixed set. All nine values are text that starts as "", and copy() gives an independently
 * settable duplicate.
 */
package layout.bean.cunderwrite;

// Bean of one dmpayerYYMM@cunderwrite row: one String per layout field.
public class DmpayerYYMMBean {
	private String applicationNo = "";
	private String payerType = "";
	private String relationship = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	/**
	 * The e-prefixed triple sits beside preName/firstName/lastName, and nothing here keeps the two
	 * sets in step, so each must be set on its own.
	 */
	private String ePreName = "";
	private String eFirstName = "";
	private String eLastName = "";

	public static DmpayerYYMMBean newInstance() {
		return new DmpayerYYMMBean();
	}

	/**
	 * Nine assignments in declaration order, one per field; keep this list matched to the fields.
	 */
	public DmpayerYYMMBean copy() {
		DmpayerYYMMBean b = new DmpayerYYMMBean();
		b.applicationNo = applicationNo;
		b.payerType = payerType;
		b.relationship = relationship;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.ePreName = ePreName;
		b.eFirstName = eFirstName;
		b.eLastName = eLastName;
		return b;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getPayerType() {
		return payerType;
	}

	public void setPayerType(String payerType) {
		this.payerType = payerType;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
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

	/**
	 * Under the standard JavaBeans naming rule, getEPreName/setEPreName name a property
	 * "EPreName", because two leading capitals are not lowercased. It is therefore not "ePreName",
	 * and EFirstName and ELastName behave the same way.
	 */
	public String getEPreName() {
		return ePreName;
	}

	public void setEPreName(String ePreName) {
		this.ePreName = ePreName;
	}

	public String getEFirstName() {
		return eFirstName;
	}

	public void setEFirstName(String eFirstName) {
		this.eFirstName = eFirstName;
	}

	public String getELastName() {
		return eLastName;
	}

	public void setELastName(String eLastName) {
		this.eLastName = eLastName;
	}
}
