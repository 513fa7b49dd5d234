/*
 * Holds one oicplan@cunderwrite row as eight String fields that each start as the empty string, so
 * a fresh bean returns "" and not null from every getter. A caller makes an empty row with
 * newInstance, fills it through the setters and passes it to the Record converter for the same
 * layout. copy gives a second bean with the same values that can then be changed on its own.
 */
package layout.bean.cunderwrite;

// Bean of one oicplan@cunderwrite row: one String per layout field.
public class OicplanBean {
	private String seasonCode = "";
	private String premium = "";
	private String planCode = "";
	private String startDate = "";
	private String endDate = "";
	private String planName = "";
	private String isReins = "";
	private String image = "";

	public static OicplanBean newInstance() {
		return new OicplanBean();
	}

	/**
	 * Assigns each of the eight fields in turn. Strings are immutable, so sharing the references
	 * is enough: a later setter call on either bean leaves the other unchanged. A field added to
	 * the class must also be added here, or the copy keeps the "" default for it.
	 */
	public OicplanBean copy() {
		OicplanBean b = new OicplanBean();
		b.seasonCode = seasonCode;
		b.premium = premium;
		b.planCode = planCode;
		b.startDate = startDate;
		b.endDate = endDate;
		b.planName = planName;
		b.isReins = isReins;
		b.image = image;
		return b;
	}

	public String getSeasonCode() {
		return seasonCode;
	}

	public void setSeasonCode(String seasonCode) {
		this.seasonCode = seasonCode;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getIsReins() {
		return isReins;
	}

	public void setIsReins(String isReins) {
		this.isReins = isReins;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
