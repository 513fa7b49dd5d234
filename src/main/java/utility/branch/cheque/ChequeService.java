package utility.branch.cheque;

import manit.Masic;
import manit.Mrecord;

import utility.branch.SMFunction;

/**
 * Whether the cheques paying a submit line have cleared: the submit line (submitNo + rpNo in
 * the dsubmit files of its pay date) gives submitBranch + paymentID, which key the cheques of
 * cheque@cbranch. A cheque waiting ('W') or dishonoured ('D') is not cleared.
 */
public class ChequeService {

	/** "1" when the line is found and each of its cheques has cleared, else "0". */
	public static String isPass(String submitNo, String rpNo, String payDate)
	{
		try {
			// The current year's file is searched first, then back to the year of the pay date.
			String[] files = SMFunction.dsubFiles(payDate);
			for (int i = 0; i < files.length; i++) {
				Mrecord ds = Masic.opens(files[i] + "@cbranch");
				try {
					ds.start(0);
					String key = submitNo + rpNo;
					// A file without the line is skipped, and the first file that holds it
					// decides.
					if (!ds.equal(key) || !(ds.get("submitNo") + ds.get("rpNo")).equals(key))
						continue;
					return cleared(ds.get("submitBranch") + ds.get("paymentID")) ? "1" : "0";
				}
				finally {
					ds.close();
				}
			}
		}
		catch (Exception e) {
			System.out.println("ChequeService: " + e.getMessage());
		}
		// A line found in no file, or any error, gives "0".
		return "0";
	}

	static boolean cleared(String key) throws Exception
	{
		Mrecord chq = Masic.opens("cheque@cbranch");
		try {
			// Key 1 orders cheques by branch and payment ID.
			chq.start(1);
			boolean any = false;
			for (boolean ok = chq.equal(key); ok && (chq.get("branch") + chq.get("paymentID")).equals(key); ok = chq.next()) {
				any = true;
				char s = chq.get("status").charAt(0);
				if (s == 'W' || s == 'D')
					return false;
			}
			// A payment with no cheque at all counts as not cleared.
			return any;
		}
		finally {
			chq.close();
		}
	}
}
