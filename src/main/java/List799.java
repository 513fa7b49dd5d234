import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.underwrite.Foreign;

/**
 * Collects non-'R' policies from the twelve daily files of the year given as first argument whose
 * idNo prefix passes Foreign.countryOK, takes name fields from the matching application, and
 * appends them to data799.txt in policyNo order.
 */
class List799 {
	public static void main(String[] argv) {

		TempFile tmp;

		String[] fName = { "policyNo", "preName", "firstName", "lastName",
				"idNo", "birthDate" };
		int[] fSize = { 8, 50, 30, 30, 30, 13, 8 };

		tmp = new TempFile(fName, fSize);
		tmp.setNoOfKey(1);
		tmp.setKey(0, new String[] { "policyNo" });

		// di from 1 to 12 becomes a two-character month suffix through M.setlen on M.itoc.
		for (int di = 1; di <= 12; di++) {
			Mrecord daily = Masic.opens("daily" + argv[0]
					+ M.setlen(M.itoc(di), 2) + "@cunderwrite");

			for (boolean re = daily.first(); re; re = daily.next()) {
				if (daily.get("policyType").charAt(0) != 'R') {
					// Only the first three characters of idNo are checked; an idNo shorter than
					// three throws and ends the program.
					if (Foreign.countryOK(daily.get("idNo").substring(0, 3))) {
						Mrecord appln = Masic
								.opens("appln" + daily.get("yymm")
										+ "@cunderwrite");

						// Policies whose application is not found are skipped; idNo and birthDate
						// come from daily, names from appln.
						if (appln.equal(daily.get("applicationNo"))) {
							tmp.newRecord();
							tmp.set("policyNo", daily.get("policyNo"));
							tmp.set("preName", Prename.getAbb(appln
									.get("preName")));
							tmp.set("firstName", appln.get("firstName"));
							tmp.set("lastName", appln.get("lastName"));
							tmp.set("idNo", daily.get("idNo"));
							tmp.set("birthDate", daily.get("birthDate"));
							tmp.add();
						}
						appln.close();
					}
				}
			}
		}
		try {
			
			// Opened in append mode, so each run adds to what earlier runs wrote.
			FileOutputStream out = new FileOutputStream("data799.txt", true);
			for (boolean m = tmp.first(); m; m = tmp.next()) {
				// Fields are joined with ':' and converted with M.utos before writing.
				out.write(M.utos(tmp.get("policyNo") + ":" + tmp.get("preName")
						+ ":" + tmp.get("firstName") + ":" + tmp.get("lastName")
						+ ":" + tmp.get("idNo") + ":" + tmp.get("birthDate")));
				// Each record ends with CR then LF.
				out.write(13);
				out.write(10);
			}
		} catch (Exception e) {
			System.out.println("e - "+e.getMessage());
		}

	}
}
