/*
 * Holds one banclog@adc row as four Strings: bankCode, keyType, key and changeDate. keyType and
 * key are separate fields, so nothing here checks that a key matches its type. changeDate is plain
 * text that is never parsed as a date, and copy returns a new bean with the same four values.
 */
package layout.bean.adc;

// Bean of one banclog@adc row: one String per layout field.
public class BanclogBean {
	private String bankCode = "";
	private String keyType = "";
	private String key = "";
	private String changeDate = "";

	public static BanclogBean newInstance() {
		return new BanclogBean();
	}

	public BanclogBean copy() {
		BanclogBean b = new BanclogBean();
		b.bankCode = bankCode;
		b.keyType = keyType;
		b.key = key;
		b.changeDate = changeDate;
		return b;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getKeyType() {
		return keyType;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}
}
