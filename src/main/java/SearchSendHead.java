/*
 * Writes one colon-separated line to application_25 plus the suffix, .txt, for each application in
 * the suffixed appln file whose attachment is not blank. A line holds the application number,
 * weight and height from the matching appinfo record (defaulting to 0.00 and 0.0), the formatted
 * birth date and the branch. Each line is converted by M.utos and ended with CR LF.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchSendHead {
	FileOutputStream fout = null;

	SearchSendHead(String appln_suffix) throws Exception {
		fout = new FileOutputStream("application_25"+appln_suffix+".txt");

		Mrecord fileappln = CFile.opens("appln"+appln_suffix+"@cunderwrite");
		Mrecord fileappinfo = CFile.opens("appinfo"+appln_suffix+"@cunderwrite");
		boolean found = fileappln.first();
		while (found) {
			// next() is called before continue so that skipping an application still advances the
			// scan.
			if (fileappln.get("attachment").trim().length() == 0) {
				found = fileappln.next(); continue;
			}
			String policyno = fileappln.get("applicationNo");
			String weight = "0.00";
			String height = "0.0";
			if (fileappinfo.equal(fileappln.get("applicationNo"))) {
				weight = fileappinfo.get("weight");
				height = fileappinfo.get("height");
			}
			String string = policyno + ":" + weight + ":" + height + ":" +
				DateInfo.formatDate(1,fileappln.get("birthDate")) + ":" +
				fileappln.get("branch");
			fout.write(M.utos(string));
			fout.write((byte)0x0d);
			fout.write((byte)0x0a);
			found = fileappln.next();
		}
	}

	public static void main(String[] args) {
		try {
			SearchSendHead searchsendhead = new SearchSendHead(args[0]);
		} catch (Exception e) {
			System.out.println("Error = "+e.getMessage());
		}
	}
}
