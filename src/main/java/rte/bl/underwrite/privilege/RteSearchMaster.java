/*
 * Screens a person by nameID and then lists their policies. Every name row is checked with
 * CheckBankrupt, the set goes to a remote CheckYC check, and each matching policy is checked for
 * claims. A bankrupt or claim hit returns null, while a remote failure or a positive CheckYC exits
 * with a message. Each policy with an allowed status becomes a 12-element row.
 */
package rte.bl.underwrite.privilege;

import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;
import rte.bl.underwrite.application.CheckBankrupt;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

public class RteSearchMaster extends Mrte{
	public boolean paramOK(Object o){
		return (o instanceof String);
	}
public static void main(String[] a)throws Exception{
PublicRte.setRemote(false);
(new RteSearchMaster()).result("1000003255797");
}
	public Object result(Object param) throws Exception {
	    String nameID = param.toString();
	    Master master = new Master();

	    Record person = master.getPersonRecord(nameID);
System.out.println("1111 ");
	    String[][] name = master.searchName(nameID);
	    Vector refList = new Vector();
	    Vector nameList= new Vector();
	    refList.add(person.get("referenceID"));
	    CheckBankrupt ckbank = new CheckBankrupt();
	    for(int i = 0; i < name.length; i++){
			// One bankrupt name ends the search with null, and later names are not checked.
			if(ckbank.result(new String[]{name[i][0], name[i][1], person.get("referenceID")}).equals(Boolean.TRUE)) return null;
			else nameList.add(name[i]);
	    }
System.out.println("1112 ");
	    Result res0 = (Result)PublicRte.getResult("searchcunderwrite", "rte.search.underwrite.checker.CheckYC",
		 					new Object[]{new Character('O'), refList, nameList});
	    if(res0.status() != 0)
			exit(res0.value().toString());
	    if(res0.value().equals(Boolean.TRUE))
			exit(M.stou("\u00be\u00ba\u00a1\u00d2\u00c3\u00ec\u00b4\u00e0\u00cb\u00c5\u00d7\u00cd\u00a7"));
	    Mrecord ordmast = CFile.opens("mstpolicy", "ordmast");
	    Mrecord rider = CFile.opens("mstpolicy", "rider");
	    ordmast.start(1);
	    String allowStatus = "IEURAJQ";
	    Vector resultList = new Vector();
System.out.println("1113 ");
	    for(int i = 0; i < name.length; i++){
		String nameID1 = name[i][2];
		// Walks only the policies whose nameID equals column 2 of the name row, stopping at the
		// first record that differs.
		for(boolean B = ordmast.equal(nameID1); B && ordmast.get("nameID").compareTo(nameID1) == 0; B = ordmast.next()){
		    String[] claimNo = new String[]{"O", ordmast.get("policyNo"), "I", "00"};
		    Vector claimParam = new Vector();
		    claimParam.add("O");
		    claimParam.add(claimNo);
		    Result res1 = (Result)PublicRte.getResult("searchclaim", "rte.search.claim.claim.SearchClaimForNewCase", claimParam);
		    if(res1.status() != 0)
				exit(res1.value().toString());
		    System.out.println("CLAIM = " + res1.value().toString());
		    // A claim on any policy returns null even after rows have been collected.
		    if(res1.value().equals(Boolean.TRUE)) return null;
                    
		    if(allowStatus.indexOf(ordmast.get("policyStatus1")) >= 0){
			// Columns 8 to 10 start at "0"; the last column is the searched nameID, not nameID1.
			String[] record = new String[]{ordmast.get("policyNo"), name[i][0], name[i][1], person.get("birthDate"), person.get("referenceID"),
						 ordmast.get("policyStatus1"), ordmast.get("planCode"), ordmast.get("sum"), "0", "0", "0", nameID};
			// only riders with status N or S count
			for(boolean B2=rider.great(ordmast.get("policyNo")); B2 && rider.get("policyNo").compareTo(ordmast.get("policyNo")) == 0; B2 = rider.next()){
			    if(rider.get("riderStatus").compareTo("N") == 0 || rider.get("riderStatus").compareTo("S") == 0){
				// An RP rider supplies its sum for column 8, and SP and VIP riders supply their
				// type for columns 9 and 10. A later matching rider overwrites an earlier one.
				if(RiderType.isRp(rider.get("riderType"))) record[8] = rider.get("riderSum");
				else if(RiderType.isAnySP(rider.get("riderType"))) record[9] = rider.get("riderType"); 
				else if(RiderType.isVip(rider.get("riderType"))) record[10] = rider.get("riderType"); 
			    }
			}
			resultList.add(record);
		    }
		}
	    }
System.out.println("1114 " + resultList.size());
	    return resultList;
	}
}
