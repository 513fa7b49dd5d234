/*
 * Reads fixed-width 258-byte records from a data file named by the first argument, and fills in
 * missing sales IDs. For each record whose pay-in number matches an nbapplication row with a blank
 * sales ID, it copies the sales ID from the branch's distributor record into that application. It
 * also copies it into every dsubmit row for the application's temp policy number, and into the
 * summaryvoucher row for each of those submissions. The cursors of dis and ds carry the current
 * match from lookup to update, so the lookups must happen before the sets.
 */
import java.io.FileInputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

public class UpdateSaleID {
	public static void main(String[] args) throws Exception {
		Mrecord nb,dis,ds,vou;

		nb  = Masic.opens("nbapplication@cbranch");
		dis = Masic.opens("distributor@cunderwrite");
		ds  = Masic.opens("dsubmit@cbranch");
		vou = Masic.opens("summaryvoucher@cbranch");
		
		nb.start(1);
		dis.start(3);
		ds.start(1);


		String 			tfile = args[0];
		FileInputStream in = new FileInputStream("dat/TL03"+ tfile+".DAT");
		// A loop pass runs only when a read fills all 258 bytes, so a shorter read at the end of
		// the file stops processing.
		byte[] buf =  new byte[258];

		while(in.read(buf)== buf.length) {
			String s = "";
			int i = 0;
			for(i =0;i < buf.length;i++ ) 
				s += M.stou(buf[i]);
			// The pay-in number is columns 84–91, trimmed and padded to 8 characters; the branch
			// is the three characters at 145–147.
			String payin 	= M.setlen(s.substring(84,92).trim(),8);
			String branch = s.substring(145,148);

			// All-zero pay-in numbers are skipped.
			if(M.itis(payin,'0'))
				continue;
			System.out.println("PAYIN = "+payin+" Branch = "+branch);

			if(nb.equal(payin)){
				// Only blank sales IDs are filled, so rerunning the same file leaves applications
				// that already have one untouched.
				if(nb.get("salesID").trim().length() <= 0) {
					if(!dis.equal("B03400"+branch+"V")) {
						System.out.println("Branch not found = "+branch);
						continue;
					}
					nb.set("salesID",dis.get("salesID"));
					nb.set("originSalesID",dis.get("salesID"));
					nb.update();

					//update dsubmit
					String temp = nb.get("tempPolicyNo");
					// The loop walks forward from the first dsubmit row found and stops as soon as
					// the temp policy number no longer matches.
					boolean f = ds.equal(temp);
					while(f && ds.get("tempPolicyNo").compareTo(temp) == 0) {
						ds.set("supervisorSalesID",dis.get("salesID"));
						ds.set("ownerSalesID",dis.get("salesID"));
						// Deposit numbers are characters 5–9 of the sales ID, so a sales ID
						// shorter than 10 characters makes substring throw.
						ds.set("supervisorDepositNo",dis.get("salesID").substring(5,10));
						ds.set("ownerDepositNo",dis.get("salesID").substring(5,10));
						ds.update();
						// The voucher is updated only when the row reached by great carries
						// exactly this submission number.
						if(vou.great(ds.get("submitNo")) && vou.get("submitNo").compareTo(ds.get("submitNo"))==0 ) {
							vou.set("salesID",dis.get("salesID"));
							vou.set("superSalesID",dis.get("salesID"));
							vou.update();
						}
					 f = ds.next();
					}
					System.out.println("temppolicy = "+nb.get("tempPolicyNo")+" "+dis.get("salesID"));
				}
			}
		}
	}
}
