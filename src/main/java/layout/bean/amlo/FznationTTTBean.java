/*
 * Holds one entity's identification entry, meaning the ID type and value, the country and the info
 * source, along with entityID and seq, all as text initialised to empty strings. Each getter
 * returns exactly what the last setter stored, with no trimming or validation.
 */
package layout.bean.amlo;

// Bean of one fznationTTT@amlo row: one String per layout field.
public class FznationTTTBean {
	private String entityID = "";
	private String idType = "";
	private String idValue = "";
	private String country = "";
	private String infoSource = "";
	private String seq = "";

	public static FznationTTTBean newInstance() {
		return new FznationTTTBean();
	}

	public FznationTTTBean copy() {
		// The copy repeats all six assignments, so at the moment of the call it matches the source
		// field for field.
		FznationTTTBean b = new FznationTTTBean();
		b.entityID = entityID;
		b.idType = idType;
		b.idValue = idValue;
		b.country = country;
		b.infoSource = infoSource;
		b.seq = seq;
		return b;
	}

	public String getEntityID() {
		return entityID;
	}

	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIdValue() {
		return idValue;
	}

	public void setIdValue(String idValue) {
		this.idValue = idValue;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getInfoSource() {
		return infoSource;
	}

	public void setInfoSource(String infoSource) {
		this.infoSource = infoSource;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}
}
