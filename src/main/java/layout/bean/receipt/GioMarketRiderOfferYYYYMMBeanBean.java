package layout.bean.receipt;

// Bean of one gioMarketRiderOfferYYYYMMBean@receipt row: one String per layout field.
public class GioMarketRiderOfferYYYYMMBeanBean {
	private String code = "";

	public static GioMarketRiderOfferYYYYMMBeanBean newInstance() {
		return new GioMarketRiderOfferYYYYMMBeanBean();
	}

	public GioMarketRiderOfferYYYYMMBeanBean copy() {
		GioMarketRiderOfferYYYYMMBeanBean b = new GioMarketRiderOfferYYYYMMBeanBean();
		b.code = code;
		return b;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
