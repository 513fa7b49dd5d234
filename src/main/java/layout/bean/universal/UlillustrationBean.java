/*
 * Holds the thirteen text values of one illustration row, each starting as "", so a bean from
 * newInstance returns "" rather than null from any getter. copy gives a second, independent bean.
 * Each getter and setter touches a single field and does no parsing, so values such as age,
 * sumAssured, regular and topup stay strings until a caller converts them. UlillustrationRecord
 * moves beans to and from a Record.
 */
package layout.bean.universal;

// Bean of one ulillustration@universal row: one String per layout field.
public class UlillustrationBean {
	private String illustID = "";
	private String planCode = "";
	private String age = "";
	private String mode = "";
	private String sex = "";
	private String rateEM = "";
	private String sumAssured = "";
	private String regular = "";
	private String topup = "";
	private String topupType = "";
	/**
	 * illustID and latestID are separate fields, and setting one never changes the other.
	 */
	private String latestID = "";
	private String policyNo = "";
	private String status = "";

	/**
	 * Equivalent to the no-argument constructor, so every field is "".
	 */
	public static UlillustrationBean newInstance() {
		return new UlillustrationBean();
	}

	/**
	 * Copies all thirteen fields into a new bean. Because Strings are immutable, changing one bean
	 * afterwards does not affect the other. A new field left out of this list is "" in the copy.
	 */
	public UlillustrationBean copy() {
		UlillustrationBean b = new UlillustrationBean();
		b.illustID = illustID;
		b.planCode = planCode;
		b.age = age;
		b.mode = mode;
		b.sex = sex;
		b.rateEM = rateEM;
		b.sumAssured = sumAssured;
		b.regular = regular;
		b.topup = topup;
		b.topupType = topupType;
		b.latestID = latestID;
		b.policyNo = policyNo;
		b.status = status;
		return b;
	}

	public String getIllustID() {
		return illustID;
	}

	/**
	 * Stores the value unchecked, null included; a later copy repeats that null.
	 */
	public void setIllustID(String illustID) {
		this.illustID = illustID;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getRateEM() {
		return rateEM;
	}

	public void setRateEM(String rateEM) {
		this.rateEM = rateEM;
	}

	public String getSumAssured() {
		return sumAssured;
	}

	public void setSumAssured(String sumAssured) {
		this.sumAssured = sumAssured;
	}

	public String getRegular() {
		return regular;
	}

	public void setRegular(String regular) {
		this.regular = regular;
	}

	public String getTopup() {
		return topup;
	}

	public void setTopup(String topup) {
		this.topup = topup;
	}

	public String getTopupType() {
		return topupType;
	}

	public void setTopupType(String topupType) {
		this.topupType = topupType;
	}

	public String getLatestID() {
		return latestID;
	}

	public void setLatestID(String latestID) {
		this.latestID = latestID;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
