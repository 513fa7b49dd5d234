package layout.bean.cunderwrite;

// Bean of one oicplan@cunderwrite row: one String per layout field.
public class OicplanBean {
	private String seasonCode = "";
	private String premium = "";
	private String planCode = "";
	private String startDate = "";

	public static OicplanBean newInstance() {
		return new OicplanBean();
	}

	public OicplanBean copy() {
		OicplanBean b = new OicplanBean();
		b.seasonCode = seasonCode;
		b.premium = premium;
		b.planCode = planCode;
		b.startDate = startDate;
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
}
