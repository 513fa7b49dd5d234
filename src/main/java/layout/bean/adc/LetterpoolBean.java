package layout.bean.adc;

// Bean of one letterpool@adc row: one String per layout field.
public class LetterpoolBean {
	private String yyyy = "";
	private String letterNo = "";

	public static LetterpoolBean newInstance() {
		return new LetterpoolBean();
	}

	public LetterpoolBean copy() {
		LetterpoolBean b = new LetterpoolBean();
		b.yyyy = yyyy;
		b.letterNo = letterNo;
		return b;
	}

	public String getYyyy() {
		return yyyy;
	}

	public void setYyyy(String yyyy) {
		this.yyyy = yyyy;
	}

	public String getLetterNo() {
		return letterNo;
	}

	public void setLetterNo(String letterNo) {
		this.letterNo = letterNo;
	}
}
