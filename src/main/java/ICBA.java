/*
 * Exports applicant details to icba.txt in two scans of yellowinfo: first rows whose healthCode
 * starts with "FI", then rows starting with "BA" whose companyCode is also "BA". Each kept row is
 * joined to its yellowindex entry, keyed by the first eight characters of yptr plus "01". It is
 * written as yptr, company code, health code, formatted ID, first and last name and formatted
 * birth date, each followed by a semicolon.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.CitizenID;
import utility.support.DateInfo;

public class ICBA {
	public static void main(String[] s) {
		try {
			new ICBA();
		}
		catch (Exception e) {e.printStackTrace();}	
	}
	
	private ICBA() throws Exception {
		Mrecord yellowinfo = Masic.opens("yellowinfo@cunderwrite");
		Mrecord yellowindex = Masic.opens("yellowindex@cunderwrite");
		FileOutputStream fout = new FileOutputStream("icba.txt");
		yellowinfo.start(1);
		yellowindex.start(2);
		int cnt = 0;
		String key ="FI";
		// The scan starts where equalGreat places it and stops at the first healthCode without the
		// prefix, so only one unbroken run of rows is read.
		for (boolean more = yellowinfo.equalGreat(key);
			more && yellowinfo.get("healthCode").startsWith("FI");
			more = yellowinfo.next()) {
				// A row with a non-blank whiteCardDate is skipped unless M.itis accepts it against
				// '0'.
				if (!M.itis(yellowinfo.get("whiteCardDate"), '0') && yellowinfo.get("whiteCardDate").trim().length() > 0)continue;		
				// Rows with no matching yellowindex entry are left out of the file.
				if (yellowindex.equal(yellowinfo.get("yptr").substring(0, 8)+"01")) {
					String line = yellowinfo.get("yptr") + ";";
					line += yellowinfo.get("companyCode") + ";";
					line += yellowinfo.get("healthCode") + ";";
					line += CitizenID.formatID(yellowindex.get("idNo")) + ";";
					line += yellowindex.get("firstName") + ";";
					line += yellowindex.get("lastName") + ";";
					line += DateInfo.formatDate(1, yellowindex.get("birthDate")) + ";";
					line += "\n";
					
					fout.write(M.utos(line));				
					if (cnt == 20)break;	
				}		
			}	
			
			key = "BA";
				cnt = 0;
			for (boolean more = yellowinfo.equalGreat(key);
				more && yellowinfo.get("healthCode").startsWith("BA");
				more = yellowinfo.next()) {
				if (!M.itis(yellowinfo.get("whiteCardDate"), '0') && yellowinfo.get("whiteCardDate").trim().length() > 0)continue;		
				if (yellowinfo.get("companyCode").compareTo("BA") == 0 && yellowindex.equal(yellowinfo.get("yptr").substring(0, 8)+"01")) {
					String line = yellowinfo.get("yptr") + ";";					
					line += yellowinfo.get("companyCode") + ";";
					line += yellowinfo.get("healthCode") + ";";
					line += CitizenID.formatID(yellowindex.get("idNo")) + ";";
					line += yellowindex.get("firstName") + ";";
					line += yellowindex.get("lastName") + ";";
					line += DateInfo.formatDate(1, yellowindex.get("birthDate")) + ";";
					line += "\n";
					fout.write(M.utos(line));					
					if (cnt == 20)break;
				}		
			}			
	}		
}
