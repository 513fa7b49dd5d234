/*
 * Collects a policy's cancer GIO riders in status N or S, each with its sum, master premium and a
 * due date, plus the old sum and premium that MS endorsements recorded for them. result first
 * scans the rider offers of the given sysDate and derives the due date from the receipt control
 * record that holds the policy. It then walks the policy's riders and checks the three master
 * files in turn. For each hit it adds a rider row and scans the policy's endorsements. The master
 * and receipt fields are overwritten during the scans.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.RiderType;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.master.MasterPremium;

import utility.cfile.CFile;

public class RteSearchCancelGIOCancer extends Mrte{
	Mrecord master;
	Mrecord receipt;
	
	static final long serialVersionUID = 25550720001L;
	
	/**
	 * The input must be a String array of two entries, which result reads as sysDate then
	 * policyNo.
	 */
	public boolean paramOK(Object input){
		return CheckParam.checkStringArray(input, 2);
	}
	public Object result(Object in) throws Exception{
		String[] inputString = (String[])in ;
		String sysDate		= inputString[0];
		String policyNo		= inputString[1];
		
		Mrecord rideroffer	= CFile.opens("dsubmit_rideroffer@receipt");
		Mrecord rider		= CFile.opens("rider@mstpolicy");
		Mrecord ordmast		= CFile.opens("ordmast@mstpolicy");
		Mrecord indmast		= CFile.opens("indmast@mstpolicy");
		Mrecord whlmast		= CFile.opens("whlmast@mstpolicy");
		Mrecord orctrl		= CFile.opens("orctrl@receipt");
		Mrecord irctrl		= CFile.opens("irctrl@receipt");
		Mrecord wrctrl		= CFile.opens("wrctrl@receipt");
		Mrecord endorsed	= CFile.opens("endorsed@cunderwrite");	
		Mrecord endorsedrider	= CFile.opens("endorsedrider@cunderwrite");
	
				
		Vector vreturn = new Vector();
		Vector vriders = new Vector();
		Vector vendorser = new Vector();
		Mrecord[] mmas = { ordmast,indmast,whlmast };
		Mrecord[] mrec = { orctrl,irctrl,wrctrl } ;

// If no rider offer for sysDate belongs to policyNo, every returned row carries this eight-zero
// due date.
String mDate="00000000";
		boolean ok = rideroffer.equal(sysDate);
		// Walks every rider offer with this sysDate and keeps the due date of the requested
		// policy's offer in mDate.
		while(ok && rideroffer.get("sysDate").equals(sysDate) ){
			// An offer's rpNo is tried against the three receipt control files in order; if none
			// holds it, result returns Boolean false instead of a Vector.
			if(orctrl.equal(rideroffer.get("rpNo"))){
				receipt = orctrl;
			}else if (irctrl.equal(rideroffer.get("rpNo"))){
				receipt = irctrl;
			}else if (wrctrl.equal(rideroffer.get("rpNo"))){
				receipt = wrctrl;
			}else{
				return new Boolean(false);
			}
			// When several offers for this sysDate belong to the policy, the last one scanned sets
			// mDate.
			if(receipt.get("policyNo").equals(policyNo))
			 mDate    = Insure.dueDate(  receipt.get("mode"),
			                             receipt.get("effectiveDate"),
			                             receipt.get("payPeriod"));
			                        
			
			
			ok = rideroffer.next();
			
		}
		System.out.println("DUE : "+mDate);
		
		ok = rider.great(policyNo);
				
		while(ok && rider.get("policyNo").equals(policyNo)){
			
				if( ( rider.get("riderStatus").charAt(0) == 'N' || rider.get("riderStatus").charAt(0) == 'S'  ) && ( RiderType.isGIO_Cancer(rider.get("riderType")) ) ){
					
					for(int i=0;i<3;i++){
						master = mmas[i];
						receipt = mrec[i];
						// A policy found in more than one master file yields one row per hit, each
						// priced with that master's payPeriod.
						if (master.equal(policyNo)){
							vriders.addElement(new String[]{rider.get("riderType"),rider.get("riderSum"),getMasterPremium(rider.get("policyNo"),master.get("payPeriod"),rider.get("riderType")),mDate});
						
							// For each MS endorsement of the policy, the endorsedrider record
							// keyed by policyNo, endorseNo and riderType adds a row of riderType,
							// oldSum and oldPrem.
							for(boolean ok2 = endorsed.great(rider.get("policyNo")) ; ok2 && (endorsed.get("policyNo")).equals(rider.get("policyNo")) ; ok2=endorsed.next()){
								if(endorsed.get("jobNo").equals("MS")){
									if(endorsedrider.equal(endorsed.get("policyNo") + endorsed.get("endorseNo") + rider.get("riderType"))){
										
										vendorser.addElement(new String[]{endorsedrider.get("riderType"),endorsedrider.get("oldSum"),endorsedrider.get("oldPrem")});
										
									}
								}
							}
							
						}
					}
				}
				
			
			ok= rider.next();	
		}
		
		//   vendorser   0 - 2
		vreturn.addElement(vriders);
		// Element 0 holds rows of riderType, riderSum, premium and due date; element 1 holds the
		// endorsement rows.
		vreturn.addElement(vendorser);
		vriders  = new Vector();
		System.out.println("vreturn : "+vreturn.size());
		return vreturn;
	}//result

	/**
	 * Returns the second entry of the first pair in the first vector of MasterPremium's value
	 * whose first entry equals rtyp, or "0" if none matches; for pairs {"A","100"} and {"B","250"}
	 * with rtyp "B" it returns "250".
	 */
	String getMasterPremium(String policyNo,String period,String rtyp) throws Exception {
		String premium="0";
		MasterPremium mp = new MasterPremium(policyNo,period);
		mp.premiumMaster(policyNo,period);
		Vector v = mp.getValue();
		System.out.println("v.size() = " + v.size());
		Vector vp = (Vector)v.elementAt(0);
		System.out.println("vp.size() = " + vp.size());
		for(int i=0;i<vp.size();i++){
			String[] temp = (String[])vp.elementAt(i);
			System.out.println(temp[0]+"   "+temp[1]);
			if(temp[0].equals(rtyp)){
				premium = temp[1];
				break;
			}
		}
		return premium;
	}

	//for testing
	public static void main(String[] args){
		try{
			RteSearchCancelRiderOffer governor = new RteSearchCancelRiderOffer();
			Object result = governor.result(args[0]);
		}catch(Exception e){
			System.out.println("Error : "+ e.getMessage());
		}
	}
}
