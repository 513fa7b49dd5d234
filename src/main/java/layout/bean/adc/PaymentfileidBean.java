/*
 * Holds an id and a date as Strings that start empty; copy() returns a new bean with both values.
 */
package layout.bean.adc;

// Bean of one paymentfileid@adc row: one String per layout field.
public class PaymentfileidBean {
	private String id = "";
	/**
	 * The date is plain text, so its format is set by whoever calls setDate.
	 */
	private String date = "";

	public static PaymentfileidBean newInstance() {
		return new PaymentfileidBean();
	}

	public PaymentfileidBean copy() {
		PaymentfileidBean b = new PaymentfileidBean();
		b.id = id;
		b.date = date;
		return b;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
