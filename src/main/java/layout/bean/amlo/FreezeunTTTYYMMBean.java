/*
 * Holds the five text fields of one row in memory, each starting as an empty string, so a fresh
 * bean returns no null from a getter until a setter stores one. newInstance gives the same empty
 * bean as the no-argument constructor, and copy gives a separate duplicate.
 */
package layout.bean.amlo;

// Bean of one freezeunTTTYYMM@amlo row: one String per layout field.
public class FreezeunTTTYYMMBean {
	private String entityID = "";
	private String nameType = "";
	private String singleName = "";
	private String name80 = "";
	private String seq = "";

	public static FreezeunTTTYYMMBean newInstance() {
		return new FreezeunTTTYYMMBean();
	}

	public FreezeunTTTYYMMBean copy() {
		// Fields are copied one by one, and String values cannot change, so later setter calls on
		// either bean leave the other untouched.
		FreezeunTTTYYMMBean b = new FreezeunTTTYYMMBean();
		b.entityID = entityID;
		b.nameType = nameType;
		b.singleName = singleName;
		b.name80 = name80;
		b.seq = seq;
		return b;
	}

	public String getEntityID() {
		return entityID;
	}

	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}

	public String getNameType() {
		return nameType;
	}

	public void setNameType(String nameType) {
		this.nameType = nameType;
	}

	public String getSingleName() {
		return singleName;
	}

	public void setSingleName(String singleName) {
		this.singleName = singleName;
	}

	public String getName80() {
		return name80;
	}

	public void setName80(String name80) {
		this.name80 = name80;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
}
