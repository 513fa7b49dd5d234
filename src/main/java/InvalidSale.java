/*
 * Copies salesID into originSalesID on nbapplication rows whose tempPolicyNo starts with the
 * upper-cased branch given as the first argument and whose payDate compares below a fixed cutoff.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

public class InvalidSale {
	public static void main (String argv[]) throws Exception{
		Mrecord dbdsubmit;
		Mrecord[] dbDsubmit=new Mrecord[4];
		String applicationNo;
		dbdsubmit=Masic.opens("nbapplication@cbranch");
		dbDsubmit[0] = Masic.opens("dsubmit@cbranch");
		dbDsubmit[1] = Masic.opens("dsubmit51@cbranch");
		dbDsubmit[2] = Masic.opens("dsubmit50@cbranch");
		dbDsubmit[3] = Masic.opens("dsubmit49@cbranch");
		Mrecord dbTrpctrl = Masic.opens("trpctrl@receipt");
		Mrecord dbOrdmast = Masic.opens("ordmast@mstpolicy");
		Mrecord dbIndmast = Masic.opens("indmast@mstpolicy");
		Mrecord person = Masic.opens("oldperson@sales");
		boolean more;
		String branch = argv[0].toUpperCase();
		
		more = dbdsubmit.great(branch);
		// great positions at the branch, and the loop ends at the first tempPolicyNo not starting
		// with it, so one branch is read as a run.
		while(more && dbdsubmit.get("tempPolicyNo").startsWith(branch)){
			dbdsubmit.get("originSalesID");
			applicationNo = dbdsubmit.get("tempPolicyNo");
			// M.cmps compares the date strings; rows on or after the cutoff are left unchanged.
			if(M.cmps(dbdsubmit.get("payDate"),"25520415") < 0){
				dbdsubmit.set("originSalesID",dbdsubmit.get("salesID"));
				dbdsubmit.update();
			}
			more=dbdsubmit.next();

		}	 
	}
}
