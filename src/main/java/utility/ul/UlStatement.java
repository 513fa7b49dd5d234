package utility.ul;

/**
 * Universal-life statement lines (cost of insurance, fee, premium). No statement file appears in
 * the code or the catalog, so no line is written; insertCOI and insertFEE answer what the line
 * records, {its date, its amount}.
 */
public class UlStatement {

	public String[] insertCOI(String policyNo, String effectiveDate, String insureAge, String sex, String a4, String a5, String coi, String policyDate)
	{
		// The date recorded is policyDate, not effectiveDate.
		return new String[] { policyDate, coi };
	}

	public String[] insertFEE(String policyNo, String effectiveDate, String insureAge, String a3, String a4, String adminFee, String a6)
	{
		// The date recorded comes from a6.
		return new String[] { a6, adminFee };
	}

	public String insertPM(String policyNo, java.util.Vector data)
	{
		// Always empty; data is not read.
		return "";
	}
}
