/*
 * Undoes a rider offer on one policy. For each endorsement of the policy with job number "MS", a
 * rider in status N or S that has an endorsed-rider row is handled in one of two ways: it is
 * deleted if its old sum and premium are zero, or it is given back its old sum and premium. In
 * both cases a reserved-receipt cancellation is requested. The endorsed-rider and endorsement rows
 * are copied to their cancelled tables and deleted. Next it appends a department "02" remark dated
 * today. Last, if the policy has a market offer record, its response is set to "N".
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.master.MasterPremium;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;

public class RteRevertRiderOffer extends Mrte {
	static final long serialVersionUID = 25550720001L;
	Mrecord master;
	Mrecord receipt;
	Mrecord enrider;
	
	public boolean paramOK(Object obj){
		// Four strings: policy number, receipt number, branch code and type; the first character
		// of type picks the offer file and the remark text.
		return CheckParam.checkStringArray(obj,4);
	}
	
	public Object result(Object obj) throws Exception{
		
		Vector vRider = new Vector();
		Vector vResultRider = new Vector(); 
		String s[];
		String policyNo, receiptNo, branchCode, type;
		boolean success, complete=false;
		String seq="001";
		String m;
	
		s = (String [])obj;
		policyNo = s[0];
		receiptNo = s[1];
		branchCode = s[2];
		type = s[3];
		
		Mrecord rider = CFile.opens("rider@mstpolicy");
		Mrecord endorsed = CFile.opens("endorsed@cunderwrite");
		Mrecord endorsedRider = CFile.opens("endorsedrider@cunderwrite");
		Mrecord approveRider = CFile.opens("approve_rideroffer@cunderwrite");
		Mrecord remark = CFile.opens("remark@mstpolicy");
		Mrecord cancelEndorsed = CFile.opens("cancelendorsed@cunderwrite");
		Mrecord cancelEndorsedRider = CFile.opens("cancelendorsedrider@cunderwrite");
		Mrecord marketRiderOffer;
				
		System.out.println("TYPE : "+type);
		if (type.charAt(0)=='1') {
			// The offer file name includes the first six characters of the receipt number, so a
			// shorter receipt number makes substring throw.
			marketRiderOffer = CFile.opens("market_rideroffer"+receiptNo.substring(0,6)+"@receipt");
		} else {
			marketRiderOffer = CFile.opens("gio_market_rideroffer"+receiptNo.substring(0,6)+"@receipt");
		}
		
		// Walks the policy's endorsements and stops at the first record of another policy.
		for (success=endorsed.great(policyNo); success; success=endorsed.next()) {
			if(!endorsed.get("policyNo").equals(policyNo)) {
				break;
			}
			
			if(endorsed.get("jobNo").equals("MS")) {
				System.out.println(policyNo+"  "+endorsed.get("endorseNo"));
		      for(complete=rider.great(policyNo); complete; complete=rider.next()) {
	       	 	 	if(!rider.get("policyNo").equals(policyNo)) {
	          		break;
	          	 }

	          	 if (endorsedRider.equal(endorsed.get("policyNo")+endorsed.get("endorseNo")+rider.get("riderType"))) {
            		// Riders in any other status keep their endorsed-rider row.
            		if ( (rider.get("riderStatus").charAt(0)=='N') || (rider.get("riderStatus").charAt(0)=='S') ) {
            			
            			// When M.itis(…, '0') holds for both the old sum and the old premium, the
            			// rider is deleted; otherwise its sum, premium and status date are
            			// restored.
            			if ( M.itis(endorsedRider.get("oldSum"),'0') && M.itis(endorsedRider.get("oldPrem"),'0') ) {
            				if(!rider.delete()){
            					throw new Exception("Error delete @rider !!!");
            				}
            				callCancelReservedReceipt(branchCode,policyNo);
            			} else {
	            			rider.set("riderSum",endorsedRider.get("oldSum"));
   	         			rider.set("riderPremium",endorsedRider.get("oldPrem"));
   	         			// The status date is set back to the rider's effective date.
   	         			rider.set("riderStatusDate",rider.get("effectiveDate"));
      	      			if(!rider.update()){
      	      				throw new Exception("Error update @rider !!!");
      	      			}
      	      			callCancelReservedReceipt(branchCode,policyNo);
      	      		}
      	      		
      	      		CFile.insert(cancelEndorsedRider,endorsedRider.copy());
      	      		endorsedRider.delete();
      	      		
            		}
            	 }
          	 }
          	// endorseDate is overwritten with today's date before the copy, so the cancelled
          	// record carries the day of cancellation.
          	endorsed.set("endorseDate",DateInfo.sysDate());
          	CFile.insert(cancelEndorsed,endorsed.copy());
	      	endorsed.delete();
	        }
		}
		
		// Both branches compute the sequence the same way and differ only in the message text.
		if (type.charAt(0)=='1') {
			seq="001";
			m = "";
			// seq starts at "001" and becomes M.inc of each department "02" remark it reads, so it
			// ends one step past the last remark's sequence.
			for(success=remark.great(policyNo+"02");success;success = remark.next()){
				if(!remark.get("policyNo").equals(policyNo) || !remark.get("department").equals("02")){
					break;
				}
				
				seq = M.inc(remark.get("sequence"));
			}
			System.out.println("sequence : "+seq);
			remark.set(' ');
			remark.set("policyNo",policyNo);
			remark.set("department","02");
			remark.set("sequence",seq);
			m = M.stou("ลูกค้ายกเลิกสิทธิ์ Rider Offer ณ วันที่ ")+DateInfo.formatDate(1,DateInfo.sysDate());
			remark.set("message",m);
			remark.insert();
		} else {
			seq="001";
			m = "";
			for(success=remark.great(policyNo+"02");success;success = remark.next()){
				if(!remark.get("policyNo").equals(policyNo) || !remark.get("department").equals("02")){
					break;
				}
				
				seq = M.inc(remark.get("sequence"));
			}
			System.out.println("sequence : "+seq);
			remark.set(' ');
			remark.set("policyNo",policyNo);
			remark.set("department","02");
			remark.set("sequence",seq);
			m = M.stou("ลูกค้ายกเลิกสิทธิ์ Thailife Cancer Care ณ วันที่ ")+DateInfo.formatDate(1,DateInfo.sysDate());
			remark.set("message",m);
			remark.insert();
		}
		
		// The offer is found by policy number alone; if there is no record, nothing is changed and
		// no error is raised.
		if(marketRiderOffer.equal(policyNo)){
			marketRiderOffer.set("response","N");
			if(!marketRiderOffer.update()){
				throw new Exception("Error update @market_rideroffer !!!");
			}
		}
		
		return null;
	}
	
	/**
	 * Takes the first group of rows from MasterPremium, where each row is a rider type and premium
	 * pair, and returns the premium of the first row matching riderType, or "0" when no row
	 * matches.
	 */
	String getMasterPremium(String policyNo,String receiveDate,String riderType) throws Exception{
		String val = "0";
		
		MasterPremium pl = new MasterPremium(policyNo,receiveDate);
		
		pl.premiumMaster(policyNo,receiveDate);
		Vector v = (Vector) pl.getValue();
		System.out.println("v.size() = "+v.size());
		Vector vp = (Vector)v.elementAt(0);
		System.out.println("vp.size() = "+vp.size());
		for(int i=0; i < vp.size(); i++){
			String[] s = (String[]) vp.elementAt(i);
			System.out.println(s[0]+"   "+s[1]);
			if(s[0].equals(riderType)){
				val = s[1];
				break;
			}
		}
	
		return val;
	}
	
	/**
	 * Sends "O", a one-element vector holding the policy number, "19" and the branch code to the
	 * branch receipt service; a non-zero status is only printed.
	 */
	void callCancelReservedReceipt(String branchCode, String policyNo) {
		Vector v = new Vector();
		v.add(policyNo);
		
		Object obj[] = new Object[] {"O",v,"19",branchCode};
		Result o = PublicRte.getResult("blbranch","rte.bl.branch.receipt.RteCancelReservedReceipt",obj);
		
		if (o.status()!=0) {
			System.out.println("Have Reserve Rp = "+((String)o.value()));		
		}
	}
	
	public static void main(String[] args){
		try{
			new RteRevertRiderOffer().result(args[0]);
		}
		catch (Exception e){
			System.out.println("Error : " + e.getMessage());
		}
	}
}
