/*
 * Holds the two fields of one tlpmast@tlp row, policyNo and nameID, as Strings that start empty.
 * TlpmastRecord converts the bean to and from a Record, and copy returns an independent duplicate.
 */
package layout.bean.tlp;

// Bean of one tlpmast@tlp row: one String per layout field.
public class TlpmastBean {
	private String policyNo = "";
	private String nameID = "";

	public static TlpmastBean newInstance() {
		return new TlpmastBean();
	}

	public TlpmastBean copy() {
		TlpmastBean b = new TlpmastBean();
		b.policyNo = policyNo;
		b.nameID = nameID;
		return b;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getNameID() {
		return nameID;
	}

	public void setNameID(String nameID) {
		this.nameID = nameID;
	}
}
