/*
 * Builds endorsement records for rider offers on submitted receipts whose endorsement is still
 * unprinted. The constructor opens every file once and walks the submit file, and setEndorsed does
 * the work for each rpNo. It finds the receipt and policy in one of three control/master pairs,
 * checks status and existing endorsements, and writes one endorsed header plus an endorsedrider
 * row for each rider-offer warn record. It may then add one GIO cancer endorsement. The master and
 * receipt fields hold the matched pair for the current receipt.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.master.MasterPremium;

import utility.cfile.CFile;

/**
 * Creates endorsed / endorsedrider records from the rider offer and GIO cancer
 * warn files for submitted receipts whose endorsement has not been printed yet.
 */

public class InsertEndorsedFromRiderOffer{

 	
	static final long serialVersionUID = 25550720001L;

	/**
	 * Reassigned by setEndorsed on each matched receipt to the ord, ind or whl pair; they are
	 * stale when no pair matches.
	 */
	Mrecord master, receipt ;
	Mrecord endorsed, enrider, rider ;
	Mrecord orctrl, irctrl, wrctrl ;
	Mrecord ordmast, indmast, whlmast ;
	
	Mrecord rprider ;

	/**
	 * Counts inserted endorsed headers, both the normal ones and the GIO ones with seqNo "99".
	 */
	int count = 0 ;
	
	public InsertEndorsedFromRiderOffer() throws Exception{
		Mrecord dsubmit = CFile.opens("dsubmit_rideroffer@receipt") ;
		orctrl = CFile.opens("orctrl@receipt") ;
		irctrl = CFile.opens("irctrl@receipt") ;
		wrctrl = CFile.opens("wrctrl@receipt") ;
		ordmast = CFile.opens("ordmast@mstpolicy") ;
		indmast = CFile.opens("indmast@mstpolicy") ;
		whlmast = CFile.opens("whlmast@mstpolicy") ;
		rider = CFile.opens("rider@mstpolicy") ;
		endorsed = CFile.opens("endorsed@cunderwrite") ;
		enrider = CFile.opens("endorsedrider@cunderwrite") ;
		rprider = CFile.opens("rprider@receipt") ;
		
		// Reads index 2 from where great("N") positions it and stops at the first record whose
		// printEndorse is not "N", so only that run of "N" records is handled.
		dsubmit.start(2) ;
		for(boolean ok = dsubmit.great("N") ; ok && dsubmit.get("printEndorse").equals("N") ; ok = dsubmit.next()){
			System.out.println("rpNo : "+dsubmit.get("rpNo"));
			setEndorsed(dsubmit.get("rpNo")) ;
		}
		System.out.println("count : "+count);
	}
	
	void setEndorsed(String rpNo) throws Exception {
		// The pairs are tried in order ord, ind, whl, and the first control file holding rpNo
		// whose policy is also in its master wins. With no match the receipt is skipped.
		if(orctrl.equal(rpNo) && ordmast.equal(orctrl.get("policyNo"))){
			master = ordmast ;
			receipt = orctrl ;
		}
		else if(irctrl.equal(rpNo) && indmast.equal(irctrl.get("policyNo"))){
			master = indmast ;
			receipt = irctrl ;
		}
		else if(wrctrl.equal(rpNo) && whlmast.equal(wrctrl.get("policyNo"))){
			master = whlmast ;
			receipt = wrctrl ;
		}
		else{
			return ;
		}
		
		// B E P
		if("BEP".indexOf(receipt.get("currentStatus").charAt(0)) < 0) return ;
		
		String policyNo = receipt.get("policyNo") ;
		String payPeriod = receipt.get("payPeriod") ;
		// The first six characters of this due date name the monthly rider-offer and GIO cancer
		// warn files opened below.
		String dueDate = Insure.dueDate(receipt.get("mode"), receipt.get("effectiveDate"), receipt.get("payPeriod")) ;
		System.out.println("policyNo=" + policyNo + "  dueDate=" + dueDate + "rpNo="+rpNo);
		
		// An endorsed record keyed policyNo + "000000" makes the whole receipt skip, GIO part
		// included.
		if(endorsed.equal(policyNo + "000000")) return ;
		int numRider = 0 ;
		Mrecord warn = CFile.opens("warn_rideroffer" + dueDate.substring(0, 6) + "@receipt") ;
		
		for (boolean warnOk = warn.great(policyNo + payPeriod); 
				 warnOk && warn.get("policyNo").equals(policyNo) && warn.get("payPeriod").equals(payPeriod);
				 warnOk = warn.next()) {
			// The header is written only before the first warn rider. A pending endorsement for
			// the policy with zero receive and request dates and seqNo "00" ends the method, which
			// also skips the GIO step.
			if(numRider < 1){
				
				boolean ok = endorsed.great(policyNo) ;
				while(ok && endorsed.get("policyNo").equals(policyNo)){
					if(M.itis(endorsed.get("receiveDate"),'0') 
							&& M.itis(endorsed.get("requestDate"),'0')
							&& endorsed.get("seqNo").equals("00")){
						return;
					}
					ok = endorsed.next() ;
				}
				
				System.out.println("-- endoresdRider AC02, KG2 --") ;
				// Resets the record buffer to '0' before filling it, so the fields not set here
				// keep that value.
				endorsed.set('0') ;
				endorsed.set("policyNo", policyNo) ;
				endorsed.set("endorseType", "B") ;
				endorsed.set("status", "Y") ;
				endorsed.insert() ;
				System.out.println("========== insert @endorsed " + policyNo) ;
				count++;

			}
			numRider++;
			
			System.out.println("-- endoresdRider --") ;
			enrider.set('0') ;
			enrider.set("policyNo", policyNo) ;
			enrider.set("endorseNo", "000000") ;
			enrider.set("riderType", warn.get("riderType")) ;
			// For an existing rider not in status 'T', the new values are the current ones plus
			// the offer. For example, a sum of 100000 with 50000 offered gives newSum 150000. A
			// terminated or absent rider takes the offer alone. Every value is padded to 9.
			if(rider.equal(policyNo + warn.get("riderType"))){
				if(rider.get("riderStatus").charAt(0) != 'T'){
					enrider.set("oldSum", M.setlen(rider.get("riderSum"), 9)) ;
					// getMasterPremium builds a fresh MasterPremium on each call, so this lookup
					// runs twice per rider.
					enrider.set("oldPrem", M.setlen(getMasterPremium(policyNo, payPeriod, rider.get("riderType")), 9)) ;
					// Old + offer(New)
					enrider.set("newPrem", M.setlen(M.addnum(warn.get("riderPremium"), getMasterPremium(policyNo, payPeriod, rider.get("riderType"))), 9)) ;
					enrider.set("newSum", M.setlen(M.addnum(warn.get("riderSum"), rider.get("riderSum")), 9)) ;
				}
				else{
					enrider.set("newPrem", M.setlen(warn.get("riderPremium"), 9)) ;
					enrider.set("newSum", M.setlen(warn.get("riderSum"), 9)) ;
				}
			}
			else{
				enrider.set("newSum", M.setlen(warn.get("riderSum"), 9)) ;
				enrider.set("newPrem", M.setlen(warn.get("riderPremium"), 9)) ;
			}
			enrider.insert() ;
			System.out.println("----- insert @endorsedrider ") ;
		}

		// skip when there is no GIO cancer warn file for the due month
		if(!CFile.isFileExist("warn_giocancer" + dueDate.substring(0, 6) + "@receipt")) return ;
		Mrecord warn_gio = CFile.opens("warn_giocancer" + dueDate.substring(0, 6) + "@receipt") ;
		for(boolean ok = warn_gio.great(policyNo + payPeriod) ;
				ok && warn_gio.get("policyNo").equals(policyNo) && warn_gio.get("payPeriod").equals(payPeriod) ;
				ok = warn_gio.next()){
			// The GIO rider code joins riderType and cancerplan. It counts only if that text
			// appears in one of this receipt's rprider texts.
			String riderType = warn_gio.get("riderType") + warn_gio.get("cancerplan");
			System.out.println("in warn_giocancer >> " + riderType + "rpNo="+rpNo);
			if(getGIOPlan(rpNo, riderType)){

				ok = endorsed.great(policyNo) ;
				// Same pending-endorsement check as above, but against seqNo "99".
				while(ok && endorsed.get("policyNo").equals(policyNo)){
					if(M.itis(endorsed.get("receiveDate"),'0') 
							&& M.itis(endorsed.get("requestDate"),'0')
							&& endorsed.get("seqNo").equals("99")){
						return;
					}
					ok = endorsed.next() ;
				}
				
				System.out.println("-- endoresdRider GIO Cancer -- " + policyNo) ;
				endorsed.set('0') ;
				endorsed.set("policyNo", policyNo) ;
				endorsed.set("endorseType", "B") ;
				endorsed.set("status", "Y") ;
				endorsed.set("seqNo", "99") ;
				endorsed.insert() ;
				System.out.println("========== insert @endorsed ") ;
				count++;
				
				enrider.set('0') ;
				enrider.set("policyNo", policyNo) ;
				enrider.set("endorseNo", "000000") ;
				enrider.set("riderType", riderType) ;
				enrider.set("newSum", M.setlen(warn_gio.get("riderSum"), 9)) ;
				enrider.set("newPrem", M.setlen(warn_gio.get("riderPremium"), 9)) ;
				enrider.insert() ;
				System.out.println("----- insert @endorsedrider ") ;

				// Ends the loop after the first match, so each receipt gets at most one GIO
				// endorsement.
				break ;
			}
		}
		
	}
	
	/**
	 * Scans the rprider rows for rpNo and returns true on the first riderText containing
	 * riderType. It returns false when none match or the receipt has no rows.
	 */
	boolean getGIOPlan(String rpNo, String riderType){
		for (boolean rprider_ok = rprider.great(rpNo);rprider_ok && rprider.get("rpNo").equals(rpNo);rprider_ok = rprider.next()) {
			String riderText = rprider.get("riderText");
			System.out.println(riderType + " >> " + riderText);
			System.out.println("indexOf : " + riderText.indexOf(riderType));
			if(riderText.indexOf(riderType) >= 0){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Looks in the first vector of MasterPremium's value, which holds String pairs of [type,
	 * premium], and returns the premium for riderType. It returns "" if the type is absent.
	 */
	String getMasterPremium(String policyNo, String payPeriod, String riderType) throws Exception{

		// Get Master premium
		String premium = "";
		MasterPremium mp = new MasterPremium(policyNo,payPeriod);
		mp.premiumMaster(policyNo, payPeriod);
		Vector v = mp.getValue();
		System.out.println("v.size() = "+v.size());
		Vector vp = (Vector)v.elementAt(0);
		System.out.println("vp.size() = "+vp.size());
		for(int i=0;i<vp.size();i++) {
			String[] str = (String[])vp.elementAt(i);
			System.out.println(str[0] + "   " + str[1]);
			if(str[0].equals(riderType)){
				premium = str[1];
				break;
			}
		}
		// End Get Master premium
		return premium ;
	}
	
	/**
	 * Any exception prints only its message, and records inserted before it stay written.
	 */
	public static void main(String[] args) {
		try{
			new InsertEndorsedFromRiderOffer() ;
		}
		catch(Exception error){
			System.out.println("Error : "+error.getMessage());
		}
	}

}
