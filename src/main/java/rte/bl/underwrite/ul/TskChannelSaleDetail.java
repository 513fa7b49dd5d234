/*
 * Given a distributor structure ID, returns its sales ID, its full name, a license number and the
 * name of that license's holder. A distributor with no license of its own borrows the first
 * license found walking up through parentStrID. When no parent has one, license stays as read and
 * licenseName stays the distributor's own name.
 */
package rte.bl.underwrite.ul;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class TskChannelSaleDetail extends Mrte {
	public static void main(String args[]){
		String distributor = args[0];
		Result ret = new TskChannelSaleDetail().execute(distributor);
		System.out.println("Result status = "+ret.status());
		if(ret.status() == 0){
			String[] v = (String[])ret.value();
			for(int i=0;i < v.length;i++)
				System.out.println("Res "+i+" "+v[i]);
		}else
			System.out.println("Message Value = "+ret.value().toString());
	}		
	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	public Object result(Object param) throws Exception {
		String distributor = param.toString();
		Mrecord cunderwrite = CFile.opens("cunderwrite","distributor");
		// Key 3 is the structure ID key, the same key TskChannelSales pairs with the strID field.
		cunderwrite.start(3);
		// An unknown ID ends in an exception. main prints its message through the Result status
		// instead of a value.
		if(!cunderwrite.equal(distributor))
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9"));
		String salesID = cunderwrite.get("salesID");
		String distributorName = UNW.getFullName(cunderwrite);
		String license = cunderwrite.get("license");
		String licenseName = distributorName;
		// An empty, all-blank or all-'0' license counts as none.
		if(license.length() == 0 || M.itis(license,' ') || M.itis(license,'0')){
			// no own license: take the first licensed parent up the structure
			String parentStrid = cunderwrite.get("parentStrID");
			// Reuses the same record, so each lookup replaces the distributor's data. The walk
			// stops at the first parent that cannot be found.
			while(cunderwrite.equal(parentStrid)){
				if(!M.itis(cunderwrite.get("license"),'0') && !M.itis(cunderwrite.get("license"),' ')){
					license = cunderwrite.get("license");
					licenseName = UNW.getFullName(cunderwrite);
					break;
				}
				parentStrid = cunderwrite.get("parentStrID");
			}
		}
		// Result order is sales ID, distributor name, license, license holder name.
		String[] ret = {salesID,distributorName,license,licenseName};
		return ret;
	}
}
