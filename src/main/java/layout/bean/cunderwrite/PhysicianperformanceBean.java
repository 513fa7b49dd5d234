/*
 * Holds one physician performance row as thirteen Strings with plain accessors, and
 * PhysicianperformanceRecord moves it to and from a Record through BeanRecord. A fresh bean from
 * newInstance or the constructor reads "" in every field. copy() yields an independent duplicate,
 * so a caller can edit one bean without touching the other. No field is parsed or validated here:
 * dates and codes stay as the text they were set to.
 */
package layout.bean.cunderwrite;

// Bean of one physicianperformance@cunderwrite row: one String per layout field.
public class PhysicianperformanceBean {
	/**
	 * Fields default to "" rather than null. The setters store whatever they get, null included,
	 * and the getters return it unchanged.
	 */
	private String yymm = "";
	private String applicationNo = "";
	private String checkDate = "";
	private String medicalLicense = "";
	private String preName = "";
	private String firstName = "";
	private String lastName = "";
	private String physicianType = "";
	private String hospital = "";
	private String performance = "";
	private String result = "";
	private String branchCode = "";
	private String recordDate = "";

	/**
	 * Same as the implicit public no-argument constructor; it adds no setup.
	 */
	public static PhysicianperformanceBean newInstance() {
		return new PhysicianperformanceBean();
	}

	/**
	 * Copies all thirteen fields by reference into a new bean. Because String is immutable, later
	 * setter calls on either bean leave the other alone. A field added to the class must be added
	 * here too, or its copy stays at "".
	 */
	public PhysicianperformanceBean copy() {
		PhysicianperformanceBean b = new PhysicianperformanceBean();
		b.yymm = yymm;
		b.applicationNo = applicationNo;
		b.checkDate = checkDate;
		b.medicalLicense = medicalLicense;
		b.preName = preName;
		b.firstName = firstName;
		b.lastName = lastName;
		b.physicianType = physicianType;
		b.hospital = hospital;
		b.performance = performance;
		b.result = result;
		b.branchCode = branchCode;
		b.recordDate = recordDate;
		return b;
	}

	public String getYymm() {
		return yymm;
	}

	public void setYymm(String yymm) {
		this.yymm = yymm;
	}

	public String getApplicationNo() {
		return applicationNo;
	}

	public void setApplicationNo(String applicationNo) {
		this.applicationNo = applicationNo;
	}

	public String getCheckDate() {
		return checkDate;
	}

	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}

	public String getMedicalLicense() {
		return medicalLicense;
	}

	public void setMedicalLicense(String medicalLicense) {
		this.medicalLicense = medicalLicense;
	}

	public String getPreName() {
		return preName;
	}

	public void setPreName(String preName) {
		this.preName = preName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPhysicianType() {
		return physicianType;
	}

	public void setPhysicianType(String physicianType) {
		this.physicianType = physicianType;
	}

	public String getHospital() {
		return hospital;
	}

	public void setHospital(String hospital) {
		this.hospital = hospital;
	}

	public String getPerformance() {
		return performance;
	}

	public void setPerformance(String performance) {
		this.performance = performance;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}
}
