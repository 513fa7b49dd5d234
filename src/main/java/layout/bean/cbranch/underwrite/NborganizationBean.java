/*
 * The four String fields start as "", accept any value through their setters, and are duplicated
 * into a new bean by copy(). NborganizationRecord converts the bean to and from a Record.
 */
package layout.bean.cbranch.underwrite;

// Bean of one nborganization@cbranch row: one String per layout field.
public class NborganizationBean {
	private String tempPolicyNo = "";
	private String type = "";
	private String sequence = "";
	/**
	 * organizationName is stored as given, with no trimming or length limit applied in this class.
	 */
	private String organizationName = "";

	public static NborganizationBean newInstance() {
		return new NborganizationBean();
	}

	/**
	 * A reference copy; later setters on either bean act independently.
	 */
	public NborganizationBean copy() {
		NborganizationBean b = new NborganizationBean();
		b.tempPolicyNo = tempPolicyNo;
		b.type = type;
		b.sequence = sequence;
		b.organizationName = organizationName;
		return b;
	}

	public String getTempPolicyNo() {
		return tempPolicyNo;
	}

	public void setTempPolicyNo(String tempPolicyNo) {
		this.tempPolicyNo = tempPolicyNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
}
