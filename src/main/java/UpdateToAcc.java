/*
 * Goes through every branch in brafile and walks the ac25520430 rows for that branch, starting
 * from a key built from the branch and a fixed suffix. Where a row's submission number has a
 * matching summaryvoucher row, the row's payDate is replaced with that voucher's submitDate.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class UpdateToAcc {
	public static void main(String[] args) {
		Mrecord afile 						= Masic.opens("ac25520430@cbranch"); 
		Mrecord sum			 			= Masic.opens("summaryvoucher@cbranch");
		Mrecord bra = Masic.opens("brafile@commontable");
		boolean b = bra.first();
		while(b) {			
			String key = bra.get("branch")+"255205";
			
			while(afile.great(key) && afile.get("branch").compareTo(bra.get("branch"))==0) {
				// The key is moved to the current row's full key so the next great call advances
				// past it.
				key = afile.get("branch")+afile.get("payDate")+afile.get("policyNo");
				if(M.itis(afile.get("submitNo"),'0'))
					continue;
				System.out.println("FOUND "+afile.get("submitNo"));
				if(sum.great(afile.get("submitNo")) && sum.get("submitNo").compareTo(afile.get("submitNo"))==0) {
					System.out.println("update "+afile.get("policyNo")+" "+afile.get("payDate")+" "+sum.get("submitDate"));
					// The row is deleted and reinserted with the new payDate instead of being
					// updated in place.
					afile.pointer();
					if(afile.delete()) {
						afile.set("payDate",sum.get("submitDate"));
						afile.insert();
					}
				}
			}
			b = bra.next();
		}
	} 
}
