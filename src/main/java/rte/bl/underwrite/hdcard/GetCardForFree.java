package rte.bl.underwrite.hdcard;

import manit.M;
import manit.Mrecord;

import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.hdcard.RemoteText;

public class GetCardForFree extends Mrte {
	public boolean paramOK(Object o) {
		return (o instanceof String);
	}
	public Object result(Object o) throws Exception {
		String policyNo = o.toString();
		getCardForFree(policyNo);
		return null;
	}
	
	/**
	 * Returns normally only for a policy that became effective in 2543 or earlier and has no
	 * hdcard_card2543 row (the task then answers null); every other path ends in an exception
	 * saying why a free card cannot be given.
	 */
	public void getCardForFree(String policyNo) throws Exception {
		Mrecord u = CFile.opens("universal", "universallife");
		if(u.equal(policyNo)) {
			throw new RteException(RemoteText.CARD_WITH_POLICY,9);
		}
		Mrecord policy = CFile.opens("mstpolicy", "ordmast");
		if(policy.equal(policyNo)) {
			Mrecord card2543 = CFile.opens("cunderwrite", "hdcard_card2543");
			if(card2543.equal(policyNo)) {
				throw new RteException(RemoteText.GOT_CARD, 9);
			} else {
				// Compares the first four characters of the effective date, the year, with 2543.
				if( M.cmps( policy.get("effectiveDate").substring(0,4), "2543") > 0) {
					Mrecord portbook = CFile.opens("cunderwrite", "portbook");
					if(portbook.equal(policy.get("branch"))) {
						Mrecord cancelprepare = CFile.opens("cunderwrite", "cancelprepare");
						if(cancelprepare.equal(portbook.get("regionCode")) ) {
							String startDate = cancelprepare.get("startDate");
							String sysDate = DateInfo.sysDate("cunderwrite");
							String cd = sysDate.substring(0,6); // get month
							// walk back month by month through the daily files
							while(cd.compareTo("254801") >= 0) {
								Mrecord p = CFile.opens("cunderwrite", "daily"+cd);
								p.start(1);
								if(p.equal(policyNo)) {
									// A daily record on or after the region's cancel start date
									// means the card came with the policy.
									if(M.cmps(startDate, cd+p.get("policyDate")) <= 0) {
										throw new RteException(RemoteText.CARD_WITH_POLICY, 9);
									}
								}
								// Steps one month back, e.g. 254803 becomes 254802.
								cd = DateInfo.nextMonth(cd+"01",-1).substring(0,6);
							}
						}
					}
					// policy became effective after 2543
					throw new RteException(RemoteText.AFTER_2543, 9);
					
				} 
			}
		} else {
			throw new RteException(RemoteText.POLICY_NOT_FOUND, 9);
		}
	}
}
