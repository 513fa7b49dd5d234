/*
 * Moves the nbtrans rows of one policy and cession from one fixed monthly nbtrans file into
 * another; the cession comes first and the policy number second.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class MoveNBtruns  extends Mrte
{
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj,2);
	}
	
	public Object result(Object obj) throws Exception {
		Object array[] = (Object[])obj;
		moveNBtrans(array[0].toString(),array[1].toString());
		return null;
	}
	
	void moveNBtrans(String cession,String policyNo) throws Exception
	{
		Mrecord fromNBtrans = CFile.opens("nbtrans201209@cunderwrite");
		Mrecord toNBtrans = CFile.opens("nbtrans201301@cunderwrite");
		fromNBtrans.start(1);
		boolean b = fromNBtrans.equal(policyNo);
		// Key 1 groups rows by policyNo, so the scan stops at the first row of another policy;
		// rows with a different cession stay in place.
		while(b && fromNBtrans.get("policyNo").equals(policyNo)){
			if (fromNBtrans.get("cession").equals(cession)) {				
				System.out.println("policyNo : "+fromNBtrans.get("policyNo")+"  cession : "+fromNBtrans.get("cession"));
				// Insert runs before delete, so a failed insert throws before the source row is
				// removed.
				CFile.insert(toNBtrans,fromNBtrans.copy());
				fromNBtrans.delete();		
			}
			b= fromNBtrans.next(); 
		}
	}
	
	
	public static void main(String arg[]) {
		try{
			(new MoveNBtruns()).result(new String[]{arg[0],arg[1]});
		}catch(Exception e){
			System.out.println("error = "+e.getMessage());
		}
	}
}
