/*
 * Collects a policy's riders in status N or S that pass a type selector, each with its sum, master
 * premium and due date, plus the old sum and premium that MS endorsements recorded for them.
 * result walks the policy's riders and checks the three master files in turn. For each hit it
 * computes the due date from that master record, adds a rider row and scans the policy's
 * endorsements. Both row vectors come back together in one Vector.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Insure;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.master.MasterPremium;

import utility.cfile.CFile;

public class RteSearchCancelRiderOffer extends Mrte{
	Mrecord master;
	Mrecord receipt;
	
	static final long serialVersionUID = 25550720001L;
	
	public boolean paramOK(Object input){
		// The input must be a String array of three entries, read as sysDate, policyNo and a type
		// selector whose first character picks the rider filter.
		return CheckParam.checkStringArray(input, 3);
	}
	public Object result(Object in) throws Exception{
		String[] inputString = (String[])in ;
		String sysDate		= inputString[0];
		String policyNo		= inputString[1];
		String type 		= inputString[2];
		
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

		System.out.println("TYPE : "+type);
		// The scan starts from great(policyNo) and stops at the first rider whose policyNo
		// differs.
		boolean ok = rider.great(policyNo);
				
		while(ok && rider.get("policyNo").equals(policyNo)){
			
				if( ( rider.get("riderStatus").charAt(0) == 'N' || rider.get("riderStatus").charAt(0) == 'S'  )  ){
					
					System.out.println("TYPE : "+type+"  "+rider.get("riderType"));	
	
						// type 1: the two listed riders only, otherwise GIO cancer riders
						if(type.charAt(0)=='1' ? (rider.get("riderType").trim().equals(M.stou("\u0e2d02")) || rider.get("riderType").trim().equals(M.stou("\u0e06\u0e082")) ) : RiderType.isGIO_Cancer(rider.get("riderType")) ){
							
							for(int i=0;i<3;i++){
								master = mmas[i];
								receipt = mrec[i];
								if (master.equal(policyNo)){
									String mDate   	="";				
			                        // The due date comes from the master record where the policy
			                        // was found, so each row uses that master's mode, effective
			                        // date and pay period.
			                        mDate    = Insure.dueDate(  master.get("mode"),
									                             master.get("effectiveDate"),
									                             master.get("payPeriod"));
									
									

									vriders.addElement(new String[]{rider.get("riderType"),rider.get("riderSum"),getMasterPremium(rider.get("policyNo"),master.get("payPeriod"),rider.get("riderType")),mDate});
								
									// For each MS endorsement of the policy, the endorsedrider
									// record keyed by policyNo, endorseNo and riderType adds a row
									// of riderType, oldSum and oldPrem; this scan repeats for
									// every matched rider and master.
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
				}
			ok= rider.next();	
		}
		
		//   vendorser   0 - 2
		vreturn.addElement(vriders);
		// Element 0 holds rows of riderType, riderSum, premium and due date; element 1 holds the
		// endorsement rows.
		vreturn.addElement(vendorser);
		vriders  = new Vector();
		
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
