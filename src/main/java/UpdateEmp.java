/*
 * Copies the preunderwriting employeeID into the application record's underwriter field. The
 * application file is chosen per record by ApplnFile.getFile from inYYMM. The record is found by
 * applicationNo. Only an underwriter that M.itis reports as '0' is overwritten. Other mismatches
 * are printed but left unchanged, and s counts the updates.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.ApplnFile;

public class UpdateEmp {
	public static void main(String[] args) {
		try {
			new UpdateEmp();
		} catch (Exception e) {
			e.getMessage();
		}
	}

	private UpdateEmp() throws Exception {
		Mrecord preunderwrt = Masic.opens("preunderwrt@cunderwrite");

		ApplnFile appln = new ApplnFile();
		Mrecord dappln;

		int s = 0;
		
		boolean bs = preunderwrt.first();
		while (bs) {
			// Drops the first two characters, e.g. "123456" gives "3456" as the file selector.
			String yymm = preunderwrt.get("inYYMM").substring(2);
			String f = preunderwrt.get("applicationNo");
			// getFile runs for every preunderwriting record, since each may belong to a different
			// month's file.
			dappln = appln.getFile(yymm);
			if (dappln.equal(f)) {
				if (preunderwrt.get("employeeID").compareTo(dappln.get("underwriter")) != 0) {
					if (M.itis(dappln.get("underwriter"), '0')) {
						System.out.println(yymm+" "+f+" "+dappln.get("underwriter")+" "
							+preunderwrt.get("employeeID"));
						dappln.set("underwriter",preunderwrt.get("employeeID"));
						dappln.update();
						s++;
					}else{
						System.out.println(yymm+" "+f+" "+dappln.get("underwriter")+" "
							+preunderwrt.get("employeeID"));
					}
				}
			}
			bs = preunderwrt.next();
		}
		
		System.out.println("COUNT : "+s);
	}
}
