/*
 * Checks a pay-in request against the nbapplication record for an order number and returns part of
 * its tempRpNo. result expects branchCode, bankCode and orderNo, in that order.
 */
package rte.bl.underwrite.channel;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.BankAssure;

public class SearchPayIn extends Mrte {
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,0);
	}
	
	public Object result(Object param) throws Exception {
		 String[] inData = (String[])param;
		 String branchCode = inData[0];
		 String bankCode = inData[1];
		 String orderNo = inData[2];
		 Mrecord nb = CFile.opens("cbranch", "nbapplication");
		 if(!nb.equal(orderNo)) {
		 	exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8.\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7"));
		 }
		 if(nb.get("caseOwnerBranch").compareTo(branchCode)!=0) {
		 	exit(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8 \u00a1\u00b8. \u00a2\u00cd\u00a7\u00ca\u00d2\u00a2\u00d2 ")+branchCode);
		 }
		 String bcPro = BankAssure.abb(bankCode);
		 // The check fails when the order is not found, when the case belongs to another branch,
		 // or when tempRpNo does not start with the bank's abbreviation; each failure calls exit
		 // with a message.
		 if(!nb.get("tempRpNo").startsWith(bcPro)) {
		 	exit(M.stou("\u00e4\u00c1\u00e8\u00e3\u00aa\u00e8 \u00a1\u00b8. \u00a2\u00cd\u00a7 ")+bcPro);
		 }
		 // The value returned is tempRpNo from index 4 onward.
		 return nb.get("tempRpNo").substring(4);
	}
}
