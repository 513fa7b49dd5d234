/*
 * Holds one qrcollectionbraXXXYYYY@collection row of four String fields, payCode, collectionID,
 * rpNo and referenceNo1, each starting as "" so reading an unset field gives an empty string.
 */
package layout.bean.collection;

// Bean of one qrcollectionbraXXXYYYY@collection row: one String per layout field.
public class QrcollectionbraXXXYYYYBean {
	private String payCode = "";
	private String collectionID = "";
	private String rpNo = "";
	private String referenceNo1 = "";

	public static QrcollectionbraXXXYYYYBean newInstance() {
		return new QrcollectionbraXXXYYYYBean();
	}

	/**
	 * Returns a separate bean with the same four values; because Strings are immutable, setting a
	 * field on either bean afterwards leaves the other unchanged.
	 */
	public QrcollectionbraXXXYYYYBean copy() {
		QrcollectionbraXXXYYYYBean b = new QrcollectionbraXXXYYYYBean();
		b.payCode = payCode;
		b.collectionID = collectionID;
		b.rpNo = rpNo;
		b.referenceNo1 = referenceNo1;
		return b;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getCollectionID() {
		return collectionID;
	}

	public void setCollectionID(String collectionID) {
		this.collectionID = collectionID;
	}

	public String getRpNo() {
		return rpNo;
	}

	public void setRpNo(String rpNo) {
		this.rpNo = rpNo;
	}

	public String getReferenceNo1() {
		return referenceNo1;
	}

	public void setReferenceNo1(String referenceNo1) {
		this.referenceNo1 = referenceNo1;
	}
}
