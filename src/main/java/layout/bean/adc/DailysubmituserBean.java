package layout.bean.adc;

// Bean of one dailysubmituser@adc row: one String per layout field.
public class DailysubmituserBean {
	/**
	 * The single field starts empty, not null.
	 */
	private String username = "";

	public static DailysubmituserBean newInstance() {
		return new DailysubmituserBean();
	}

	/**
	 * Copies the one field into a new bean.
	 */
	public DailysubmituserBean copy() {
		DailysubmituserBean b = new DailysubmituserBean();
		b.username = username;
		return b;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
