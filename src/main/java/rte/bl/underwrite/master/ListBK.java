/*
 * Builds rekp rows for PA-plan policies from one day of bank payment records. Each transferred
 * ('Y') fnarpctrl record whose ordmast policy has a PA plan and the same rpNo is matched to an
 * orctrl receipt. If that receipt's payPeriod equals the master's, a row with reserve "3" is
 * inserted. Each lookup positions its own handle, and the get calls that follow read the record it
 * found.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class ListBK {
public static void main(String[] args) {		
		try {
			ListBK bk = new ListBK();
		bk.updatePA(args[0]); 
		} catch (Exception e) {
			System.out.println("e = " + e.getMessage());
		}
	}
	public void updatePA(String startDate) throws Exception {
	   Mrecord rekp = CFile.opens("rekpfile@cunderwrite");	
	   Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
	   Mrecord orctrl = CFile.opens("orctrl@receipt");
	   orctrl.start(1);;
	   System.out.println("rte.bl.underwrite.master.ListKB = " + startDate);
	   Mrecord fnarpctrl = CFile.opens("fnarpctrl@fnapaybank");
	   fnarpctrl.start(2);
	   // Positions on key 2 just above startDate and stops at the first record whose
	   // rpNoStatusDate differs, so only that one date is read.
	   for(boolean pass = fnarpctrl.great(startDate); pass && M.cmps(fnarpctrl.get("rpNoStatusDate"),startDate) == 0; pass = fnarpctrl.next()){
	   		if( (fnarpctrl.get("transferStatus").charAt(0) == 'Y') && ordmast.equal( fnarpctrl.get("policyNo")) && PlanType.isPAPlan(ordmast.get("planCode"))
	   				&& ordmast.get("rpNo").compareTo(fnarpctrl.get("rpNo")) == 0 ){
	   			boolean found = rekp.equal(fnarpctrl.get("policyNo"));
	   			// A blank-reserve row from an earlier year, e.g. year 2551 against status year
	   			// 2552, is deleted and rebuilt; a row of the same or a later year makes the
	   			// payment be skipped.
	   			if(found && rekp.get("reserve").trim().length() == 0){
	   				if( M.cmps(rekp.get("effectiveDate").substring(0,4),fnarpctrl.get("rpNoStatusDate").substring(0,4)) < 0 ){
	   					rekp.delete();
	   					found = false;
	   				}else
	   					continue;
	   			}
	   			
	   			// search the policy's receipts backwards, starting after its last one
	   			Record recorrl = null;
	   			boolean found1 = false;
	   			if(orctrl.great(fnarpctrl.get("policyNo") + "9999") )
	   				found1 = orctrl.previous();
	   			// Ends at the first record of another policy; the first P, B or E receipt with the
	   			// payment's rpNo is copied, because orctrl keeps moving.
	   			while(found1 && orctrl.get("policyNo").compareTo( fnarpctrl.get("policyNo")) == 0){
	   				if( ("PBE".indexOf( orctrl.get("currentStatus").charAt(0))>=0)  && PlanType.isPAPlan(ordmast.get("planCode")) && orctrl.get("rpNo").compareTo(fnarpctrl.get("rpNo")) == 0){
	   					recorrl = orctrl.copy();
	   					break;
	   				}
	   				found1 = orctrl.previous();
	   			}
	   			
	   			System.out.println("aaa");
	   			if(recorrl == null) continue;
	   			System.out.println("bbb");
	   			if(M.cmps(recorrl.get("payPeriod"), ordmast.get("payPeriod")) != 0) continue;
	   			
	   			System.out.println("CCC " + found);
	   			// A row kept above (reserve not blank) must be of the payment year; a replaced row
	   			// was cleared from found.
	   			if(found && rekp.get("effectiveDate").substring(0,4).compareTo( fnarpctrl.get("rpNoStatusDate").substring(0,4)) != 0) continue;
	   			 
	   			System.out.println(ordmast.get("policyNo") + " " + ordmast.get("payPeriod") +
        " " + ordmast.get("payDate"));
	   			 //Insert rekp;
	   			rekp.set('0');
	   			rekp.set("policyNo", ordmast.get("policyNo"));
	   			rekp.set("branch", ordmast.get("branch"));
	   			// The first four characters of the master effectiveDate become M.dec of M.addnum
	   			// of that year and the first two payPeriod characters; the rest, e.g. 0315 of
	   			// 25500315, is kept as is.
	   			rekp.set("effectiveDate",
	   			M.dec(M.addnum(ordmast.get("effectiveDate").substring(0,4), ordmast.get("payPeriod").substring(0,2) ) ) +
	   			ordmast.get("effectiveDate").substring(4));
	   			rekp.set("planCode", ordmast.get("planCode"));
	   			// Age is built the same way from insuredAge and the payment's own payPeriod, then
	   			// fitted to two characters by M.setlen.
	   			rekp.set("age",M.setlen( 
	   					M.dec(
	   					M.addnum(ordmast.get("insuredAge"),fnarpctrl.get("payPeriod").substring(0,2)) ), 2));
	   			System.out.println(" FN pol = " + rekp.get("policyNo") + " " + rekp.get("effectiveDate") + " " + rekp.get("age") );
	   			rekp.set("premium",fnarpctrl.get("premium"));
	   			rekp.set("flag","N");
	   			rekp.set("receipt" , fnarpctrl.get("rpNo"));
	   			rekp.set("reserve" , "3");
	   			rekp.insert();
	   		}
	   }	   
		   
		fnarpctrl.close();   
	  rekp.close();
	  ordmast.close();
	  orctrl.close();
	}

	}
