/*
 * Holds an entity's birth date, place and country together with entityID and seq as plain strings,
 * all empty until set. Its fields match FzbirthTTTYYMMBean name for name, but the two are separate
 * types, so one cannot be passed where the other is expected.
 */
package layout.bean.amlo;

// Bean of one fzbirthTTT@amlo row: one String per layout field.
public class FzbirthTTTBean {
	private String entityID = "";
	/**
	 * birthDate is plain text, so no date check or parsing happens in this bean.
	 */
	private String birthDate = "";
	private String birthPlace = "";
	private String birthCountry = "";
	private String seq = "";

	public static FzbirthTTTBean newInstance() {
		return new FzbirthTTTBean();
	}

	public FzbirthTTTBean copy() {
		FzbirthTTTBean b = new FzbirthTTTBean();
		b.entityID = entityID;
		b.birthDate = birthDate;
		b.birthPlace = birthPlace;
		b.birthCountry = birthCountry;
		b.seq = seq;
		return b;
	}

	public String getEntityID() {
		return entityID;
	}

	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public String getBirthCountry() {
		return birthCountry;
	}

	public void setBirthCountry(String birthCountry) {
		this.birthCountry = birthCountry;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
}
