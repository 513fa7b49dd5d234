/*
 * Collects the new-business market receipts used on one date that have been replaced, filtered by
 * policy type. result expects {policyType, useDate}, scans the receipt file on key 2 from useDate,
 * and returns the raw bytes of each kept record.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class SearchCancelNBReceipt extends Mrte{
	Mrecord rfile;
	Vector vResult=new Vector();
	
	public SearchCancelNBReceipt(){	
	}
	
	public boolean paramOK(Object ob){
		return CheckParam.checkStringArray(ob,2);
	}
	
	public Object result(Object ob)throws Exception{
		String sParam[]=(String [])ob;
		String policyType=sParam[0];
		String useDate=sParam[1];
		
		rfile=CFile.opens("nbmarketreceipt@cunderwrite");
		rfile.start(2);
		
		boolean read=rfile.equalGreat(useDate);
		while(read&&rfile.get("useDate").compareTo(useDate)==0){
			// skip receipts whose prefix does not match the policy type
			if(!(policyType.charAt(0)=='P'&&rfile.get("rpNo").charAt(0)!='A'||
				 policyType.charAt(0)=='O'&&rfile.get("rpNo").charAt(0)!='B')){
			 	// A receipt is kept when its latest receipt number differs from its own rpNo and
			 	// M.itis does not match replaced against '0'; a type that starts with neither 'P'
			 	// nor 'O' passes the prefix filter for every receipt.
			 	if(rfile.get("latest").compareTo(rfile.get("rpNo"))!=0&&
				   !M.itis(rfile.get("replaced"),'0')){
			 		Record rec=rfile.copy();
					vResult.addElement(rec.getBytes());
			 	}
			}
			read=rfile.next();
		}
		rfile.close();
		return vResult;
	}
}
