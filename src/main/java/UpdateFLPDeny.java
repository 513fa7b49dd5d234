/*
 * Marks dsubmit rows denyPolicy "#" for free-look policies whose ordmast policyStatus1 is "#". The
 * tempPolicyNo comes from nbapplication under key 3, looked up by policyNo. Every dsubmit row with
 * that tempPolicyNo, under key 1, is logged to updateflp.txt and then updated.
 */
import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;

public class UpdateFLPDeny {
	public static void main(String[] args) throws Exception {
		Mrecord flp = Masic.opens("freelook@cunderwrite");
		Mrecord nba = Masic.opens("nbapplication@cbranch");
		Mrecord om = Masic.opens("ordmast@mstpolicy");
		Mrecord dsb = Masic.opens("dsubmit@cbranch");

		FileOutputStream fon = new FileOutputStream("updateflp.txt");

		// dsb index
		dsb.start(1);
		// nba index
		nba.start(3);
		// flp
		boolean b = flp.first();
		while (b) {
			// ppn is the key for both the nbapplication and the ordmast lookups.
			String ppn = flp.get("policyNo");
			// get tempPolicyNo
			if (nba.equal(ppn)) {
				String ts = nba.get("tempPolicyNo");
				// check value field
				if (om.equal(ppn)) {
					if (om.get("policyStatus1").compareTo("#") == 0) {
						// get dsubmit
						boolean bs = dsb.equal(ts);
						// equal positions on the first matching row; next continues until
						// tempPolicyNo changes.
						while (bs) {
							if (dsb.get("tempPolicyNo").compareTo(ts) != 0)
								break;
							// copy to log
							String in = ppn + ":" + ts + ":" + dsb.get("submitNo") + ":" + dsb.get("currentStatus")
									+ ":" + dsb.get("originalStatus") + ":";
							// Log line:
							// policyNo:tempPolicyNo:submitNo:currentStatus:originalStatus:sysDate,
							// ended by CR LF and written before the update.
							fon.write((in + dsb.get("sysDate")).getBytes());
							fon.write(0x0D);
							fon.write(0x0A);
							// update
							dsb.set("denyPolicy", "#");
							dsb.update();
							bs = dsb.next();
						}
					}
				}
			}
			b = flp.next();
		}
	}
}
