/*
 * Links an alias sales ID to a parent sales ID and logs the link once on each side. Each log
 * entry's detail joins the other ID and the branch code with a colon. For example, parent S1,
 * alias A1 and branch 001 log "A1:001" on S1 and "S1:001" on A1.
 */
package rte.bl.underwrite.privilege;

import rte.CheckParam;
import rte.Mrte;

import utility.underwrite.Privilege;

public class RteInsertAlias extends Mrte{

    public boolean paramOK(Object o){
	return CheckParam.checkStringArray(o, 0);
    }

    public Object result(Object param) throws Exception {
	String[] param1 = (String[]) param;
System.out.println("Insert 1 ... ");

	String salesID  = param1[0];
	String aliasID  = param1[1];
	String userID   = param1[2];
	String branchCode = param1[3]; 
	
	Sale sale = new Sale();
	SaleTrans tran = new SaleTrans(userID);
	sale.insertAlias(salesID, aliasID);
	tran.insertTrans(salesID, Privilege.STRAN_INS_PARENT, (aliasID  + ":" + branchCode));
	tran.insertTrans(aliasID, Privilege.STRAN_INS_ALIAS , (salesID + ":" + branchCode));

	return Boolean.TRUE;
    }
}
