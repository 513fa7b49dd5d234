package layout.bean.adc;

// Bean of one punwuser@adc row: one String per layout field.
public class PunwuserBean {
	private String username = "";

	public static PunwuserBean newInstance() {
		return new PunwuserBean();
	}

	/**
	 * username is the only field, so copying it duplicates the whole bean.
	 */
	public PunwuserBean copy() {
		PunwuserBean b = new PunwuserBean();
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
