package utility.adc;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

/** Code lookups for the bank (ADC) application loads. */
public class ADCUtility {

	/**
	 * The occupation code of an occupation as a load file writes it (its description, or already
	 * a code), from the occupation table occupation@mstcomm; zeros when it is not there (the
	 * caller then takes its default code).
	 */
	public static String getOccupationCode(String occupation)
	{
		String s = occupation == null ? "" : occupation.trim();
		// Blank or null input gives "00" without opening the table.
		if (s.length() == 0)
			return "00";
		try {
			Mrecord o = CFile.opens("occupation@mstcomm");
			// Scans the whole table; the first row whose code or description equals the trimmed
			// input wins. Rows with a blank code are skipped.
			for (boolean ok = o.first(); ok; ok = o.next()) {
				String code = o.get("occupationCode").trim();
				if (code.length() > 0 && (s.equals(code) || s.equals(o.get("description").trim())))
					return code;
			}
		}
		catch (Exception e) {
			// A failure is only logged, and the result falls back to the zeros.
			System.out.println("getOccupationCode: " + e.getMessage());
		}
		return M.clears('0', 2);
	}
}
