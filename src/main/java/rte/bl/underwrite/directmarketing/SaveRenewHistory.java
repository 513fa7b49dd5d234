package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

/**
 * Renewal history service; the request is a string array with at least three entries: action code,
 * policy number and store ID.
 */
public class SaveRenewHistory extends Mrte {

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,3);
	}

	public Object result(Object obj) throws Exception {
		System.out.println("SaveRenewHistory");
		String[] arr=(String[])obj;
		String policyNo=arr[1];
		String toDate = DateInfo.sysDate();// get system date
		Mrecord his=CFile.opens("dmrenewhistory@cunderwrite");
		Mrecord ste=CFile.opens("dmrenewstore@cunderwrite");
		
		// arr[0] selects the action: 1 = send renewal form, 2 = add a history entry for store arr[2]
		if(arr[0].charAt(0)=='1'){
			ste.start(2);
			// Positions at the policy key with sequence 009 or the nearest lower key, then reads
			// forward, so only records from that point on are visited.
			boolean x=his.equalLess(policyNo+"009");
			while(x){
				// walk the history records of this policy starting from sequence 009
				if(!his.get("policyNo").equals(policyNo))break;
				System.out.println("policyNo : "+his.get("policyNo"));
				// Only history rows whose send date or return date is still all zeros are eligible
				// to be assigned a store.
				if(M.itis(his.get("sendDate"),'0') || M.itis(his.get("returnDate"),'0')){
					// find renewType via renewal remark
					String type="2";
					// A remark whose first two characters sort above "01" selects renew type 3,
					// otherwise type 2; the remark must hold at least two characters or substring
					// throws.
					if( M.cmps(his.get("remark").substring(0,2),"01")>0)type="3";
					boolean z=ste.equalGreat(toDate);
					while(z){
						// Stores are scanned only while today falls between issueDate and endDate;
						// the first store outside that window ends the search.
						if(M.cmps(toDate, ste.get("issueDate"))<0)break;
						if(M.cmps(toDate, ste.get("endDate"))>0)break;
						if(type.equals(ste.get("renewType"))){
							// The first matching store with status 'U' takes one from its balance
							// and is stamped onto the history row, then the search stops.
							if(ste.get("status").charAt(0)=='U'){
								ste.set("balance",M.subnum(ste.get("balance"), "1"));
								ste.update();
								his.set("sendDate",toDate);
								his.set("storeID",ste.get("storeID"));
                                his.update();
								break;
							}
						}	
						z=ste.next();
					}
					// end find renewType via renewal remark	
				}
				x=his.next();
			}// end loop over the policy's history records
		}else if(arr[0].charAt(0)=='2'){
			ste.start(0);
			boolean x=his.equalGreat(policyNo);
			// Set unique sequency No. 
			String seq="001";
			while(x){
				if(!his.get("policyNo").equals(policyNo))break;
				if(M.cmps(his.get("seq"),seq)>=0){
					seq=M.inc(his.get("seq"));
				}
				x=his.next();
			}
			his.set("storeID",arr[2]);
			his.set("policyNo",policyNo);
			his.set("seq",seq);
            his.set("sendDate",DateInfo.sysDate());
            // A return date of all zeros marks the form as not yet returned, which is the state
            // action 1 looks for.
            his.set("returnDate","00000000");
            his.set("remark","");
            his.insert();

            // The store balance is decreased only when the store record exists; the history row is
            // inserted regardless.
            if(ste.equal(arr[2])){
               ste.set("balance",M.subnum(ste.get("balance"),"1"));
               ste.update();
            }    
           
		}
	    return "0";
	}
}
