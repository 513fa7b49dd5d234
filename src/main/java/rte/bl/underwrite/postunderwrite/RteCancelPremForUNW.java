/*
 * Scans every row of premforunw@receipt from first to last. For each row whose policyNo equals the
 * first key, it logs the row's premType, policyNo, payPeriod and seqNo. It answers Boolean true in
 * every case.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteCancelPremForUNW extends Mrte{

public RteCancelPremForUNW(){

}

public boolean paramOK(Object param){
	return CheckParam.checkStringArray(param,2);
}

public Object result(Object param) throws Exception {
	System.out.println("----------------- Cancel premforunw@receipt");
	String[] key = (String[])param;
	
	System.out.println("key = "+key[0]+"  "+key[1]);
	
	boolean ret = true;
	Mrecord premforunw = CFile.opens("premforunw@receipt");
	
	boolean chk = premforunw.first();
	while(chk){
		// Only key[0] takes part in the match; key[1] is printed above but never compared.
		if ( M.cmps(premforunw.get("policyNo"),key[0]) == 0 ){
			System.out.println("deleted -->>  type = "+premforunw.get("premType")
				+"  policyNo = "+premforunw.get("policyNo")+"  payPeriod = "
				+premforunw.get("payPeriod")+"  seqNo = "+premforunw.get("seqNo"));
		}
		chk = premforunw.next();
	}
	
	return (new Boolean(ret));
}

}
