/*
 * Scans the premforunw receipt file on index 1 from key "NU1" for as long as records have
 * currentStatus 'N' and premType "U1". For each record with a usable rpNo, currentStatus is first
 * refreshed from the matching orctrl or irctrl control record. Then the first four characters of
 * bookNo choose the date source: the postconclude conclude date or the ubook<prefix> send date.
 * Rows older than 15 days whose seqNo starts with '1' are collected as five-string arrays: policy
 * number, full name, book number, send date and endorsedNo. The collected vector is returned.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteUpdateFieldCurrent extends Mrte {
	/**
	 * Replaced on every updateRecord call. It is both the accumulator and the return value, so a
	 * second call discards the earlier rows.
	 */
	Vector vdata;

	public boolean paramOK(Object obj) {
		return true;
	}
		
	public Object result(Object obj) throws Exception {
		return updateRecord();
	}

	Vector updateRecord() throws Exception {
		vdata = new Vector();
		
		Mrecord preceipt = CFile.opens("premforunw@receipt");
		System.out.println("----- open file premforunw -----");
		preceipt.start(1);
		boolean ok = preceipt.equalGreat("NU1");
		System.out.println("boolean ok = " + ok);
		// The loop stops at the first record that fails the status or type test. It therefore
		// depends on index 1 keeping all 'N'/"U1" records together from "NU1" onward.
		while(ok && preceipt.get("currentStatus").charAt(0) == 'N' && M.cmps(preceipt.get("premType"), "U1") == 0) {
			System.out.println("rpNo = " + preceipt.get("rpNo"));
			if(!M.itis(preceipt.get("rpNo"),'0')) {
				Mrecord ctrl;
				// Policy type 'O' reads orctrl and every other type reads irctrl.
				if(preceipt.get("policyType").charAt(0) == 'O') ctrl= CFile.opens("orctrl@receipt");
				else ctrl= CFile.opens("irctrl@receipt");
				boolean ok1 = ctrl.equalGreat(preceipt.get("rpNo"));
				// Walks every control record that shares this rpNo. Only the one with the same
				// policyNo and a submitNo that fails the M.itis(...,'0') test copies its status.
				// The return value of update is not checked.
				while(ok1 && M.cmps(ctrl.get("rpNo"),preceipt.get("rpNo")) == 0) {
					if(M.cmps(ctrl.get("policyNo"),preceipt.get("policyNo")) == 0) {
						System.out.println("policyNo = " + ctrl.get("policyNo"));
						System.out.println("submitNo = " + ctrl.get("submitNo"));
						if(!M.itis(ctrl.get("submitNo"),'0')) {
							System.out.println("currentStatus = "+ ctrl.get("currentStatus"));
			 				//Update field in premforunw
	    	 				preceipt.set("currentStatus",ctrl.get("currentStatus"));
	    	 				preceipt.update();	
						}	    	 			
    	 			}
					ok1 = ctrl.next();
				}	
	    		}
				
	    		// bookNo needs at least four characters. This prefix is both the branch selector
	    		// and the suffix of the ubook file name.
	    		String fs = preceipt.get("bookNo").substring(0,4);
	    		if(M.itis(fs, '0')) {
	    			Mrecord concl = CFile.opens("postconclude@cunderwrite");
	    			if(concl.great(preceipt.get("policyNo")) &&
	    			   M.cmps(concl.get("policyNo"),preceipt.get("policyNo")) == 0) {
					// Age in days from the conclude date to today. Rows from this branch carry
					// placeholder book "000000" and date "00000000" because there is no ubook
					// record.
					int sendD = DateInfo.calDay(concl.get("concludeDate"),DateInfo.sysDate());
					System.out.println("sendDate = " + concl.get("concludeDate") +
	    			                                            "  sysDate = " + DateInfo.sysDate() + "  " + sendD);
					//if cal day > 15 , add to result
					if(sendD > 15 && preceipt.get("seqNo").charAt(0)== '1') {
						String ins = Prename.getFull(concl.get("preName")) +
							         concl.get("firstName")+" "+concl.get("lastName");	
			 			vdata.addElement(new String[]{preceipt.get("policyNo"),ins,"000000","00000000",
			 					                              preceipt.get("endorsedNo") });
					}
	    				
	    			}
	    		}
	    		else {
	    			// A prefix such as "1234" opens ubook1234@cunderwrite. The record is then
	    			// looked up by the rest of bookNo after the fourth character.
	    			Mrecord ubook  = CFile.opens("ubook"+fs+"@cunderwrite");
				if(ubook==null || ubook.lastError() != 0) throw new Exception("Open Fail ubook");
	  
				// Rechecked here because the control-record copy above may have just replaced
				// currentStatus with a value other than 'N'.
				if(preceipt.get("currentStatus").charAt(0) == 'N') {
					if(ubook.equal(preceipt.get("bookNo").substring(4))) {
	    				
		    				int sendD = DateInfo.calDay(ubook.get("sendDate"),DateInfo.sysDate());
		    				System.out.println("sendDate = " + ubook.get("sendDate") + 
		    				                   "  sysDate = " + DateInfo.sysDate() + "  " + sendD);
						if(sendD > 15 && preceipt.get("seqNo").charAt(0)== '1') {
	    			 			//if cal day > 15 , add to result
    						String ins = Prename.getFull(ubook.get("preName")) +
	    				        ubook.get("firstName")+" "+ubook.get("lastName");
                                			vdata.addElement(new String[]{preceipt.get("policyNo"),ins,ubook.get("bookNo"),
	    							ubook.get("sendDate"),preceipt.get("endorsedNo") });
	    			 	}	
		    	}
	            }
	    		}
			// Advances along index 1. The while condition then re-tests the new record's status
			// and type.
			ok = preceipt.next();
		}
		return vdata;
	}
	
	public static void main(String[] args) {
		 RteUpdateFieldCurrent test = new RteUpdateFieldCurrent();
		 try {
		 	test.updateRecord();
		 }
		 catch(Exception e) {
		 	System.out.println("error : "+e.getMessage());
		 }
	}
}
