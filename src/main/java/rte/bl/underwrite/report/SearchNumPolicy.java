package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class SearchNumPolicy {
	Mrecord daily;
	TempFile tmp;

	String fields[] = { "yyyymm", "bCode", "bName", "ord", "ind", "pa" };
	int lengths[] = { 6, 3, 60, 9, 9, 9 };
	String keys[] = { "yyyymm", "bCode" };
	FileOutputStream fout;

	public SearchNumPolicy() throws Exception {

		tmp = new TempFile(fields, lengths);
		// The one key joins yyyymm and bCode, so lookups use Month + branch.
		tmp.setNoOfKey(1);
		tmp.setKey(0, keys);

		String polType[] = { "O", "I", "P" };
		String branch[] = { "451", "452", "453", "454" };
		String Month = "255306";
		while (M.cmps(Month,"255405") <= 0) {
			daily = CFile.opens("daily" + Month + "@cunderwrite");
			daily.start(4);
			System.out.println("open daily" +Month);
			for (int item = 0; item < polType.length; item++) {
				for (int item2 = 0; item2 < branch.length; item2++) {
					System.out.println(polType[item] + "  " + branch[item2]);
					// Reads rows from the type+branch position while both policyType and branch
					// still match the pair being counted.
					boolean b = daily.equal(polType[item] + branch[item2]);
					while (b && M.cmps(polType[item], daily.get("policyType")) == 0
							&& M.cmps(branch[item2], daily.get("branch")) == 0) {
						// The first row for a month and branch creates the record with its branch
						// name; later rows update it. For example, two O rows and one P row raise
						// ord twice and pa once, and the record is added once.
						boolean found = tmp.equal(Month + daily.get("branch"));
						if (!found) {
							tmp.newRecord();
							tmp.initRecord('0');
							tmp.set("yyyymm", Month);
							tmp.set("bCode", daily.get("branch"));
							tmp.set("bName",UNW.getBranchName(daily.get("branch")));
						}
						if (daily.get("policyType").charAt(0) == 'O')
							tmp.set("ord", M.addnum(tmp.get("ord"), "1"));
						else if (daily.get("policyType").charAt(0) == 'I')
							tmp.set("ind", M.addnum(tmp.get("ind"), "1"));
						else if (daily.get("policyType").charAt(0) == 'P')
							tmp.set("pa", M.addnum(tmp.get("pa"), "1"));

						if (!found)
							tmp.add();
						else
							tmp.update();
						b = daily.next();
					}
				}
			}
			// The month moves on with DateInfo.nextMonth, and the loop stops once M.cmps puts it
			// past the end bound.
			Month = DateInfo.nextMonth(Month);
		}
 	    fout = new FileOutputStream("numPolicy.txt");
 		String header = "yyyymm" + ":" 			
		+ "bCode" + ":"
		+ "bName" + ":" 
		+ "ord" + ":" 
		+ "ind" + ":"
		+ "pa";
 		fout.write(M.utos(header));
		fout.write(13);
		fout.write(10);
	    
		boolean first = tmp.first();
		while (first) {
			// Only the month column is reformatted, through DateInfo.formatDate with format 6.
			String total = DateInfo.formatDate(6,tmp.get("yyyymm")) + ":" 
					+ tmp.get("bCode") + ":"
					+ tmp.get("bName") + ":" 
					+ tmp.get("ord") + ":"
					+ tmp.get("ind") + ":" 
					+ tmp.get("pa");
			fout.write(M.utos(total));
			fout.write(13);
			fout.write(10);
			first = tmp.next();
		}

	}

	public static void main(String[] args) {
		try {
			new SearchNumPolicy();
		} catch (Exception e) {
			System.out.println("Error :" + e.getMessage());
		}
	}
}
