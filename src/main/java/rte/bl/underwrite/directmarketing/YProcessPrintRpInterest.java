/*
 * A remote service that reads or updates interest records for receipts, keyed by policy number
 * plus pay date. The parameter is an option string and a Vector of byte arrays in the
 * Rdmrpinterest layout. With option '1', it returns each matching interest record whose printFlag
 * is '0'. Otherwise it copies rpNo and printFlag from each input onto the matching stored record.
 * Files are closed in finally.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.underwrite.Rdmrpinterest;

import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class YProcessPrintRpInterest extends Mrte {

	public boolean paramOK(Object param){
		
		return CheckParam.checkObjectArray(param,2);
	}

	public Object result(Object param) throws Exception{
		Vector vAllRp;
		boolean foundPol = false,foundReceipt = false;
		Object[] oIntRp;
		String option ;
		Vector vResult = new Vector();
		
		oIntRp = (Object[])param;
		option = (String)oIntRp[0];
		vAllRp = (Vector)oIntRp[1];
		int count = 0 ;
		
		TempFile temp ;
		// The key matches the dmint lookup key. A policy and pay-date pair that appears more than
		// once in vAllRp is therefore returned only once.
		temp = new TempFile(new String[]{"policyNo","payDate"},new int[]{8,8});
		temp.setNoOfKey(1);
		temp.setKey(0,new String[]{"policyNo","payDate"}); 				


		Mrecord rpq = CFile.opens("rpprintqueue@bra801app");		
		Mrecord dmint = null;
		try {
		dmint = CFile.opens("dmrpinterest@cunderwrite");

		System.out.println("vAllRp.size():"+vAllRp.size());
		if (option.charAt(0)=='1'){
		
			for (int i = 0 ; i < vAllRp.size() ; i++ ){

				Record rd;
				// A fresh copy of the layout is made for each element, and putBytes then fills it
				// from that element's bytes.
				rd = (new Rdmrpinterest().copy());		
				rd.putBytes((byte[])vAllRp.elementAt(i));
				if(!temp.equal(rd.get("policyNo")+rd.get("payDate"))){
					if(dmint.equal(rd.get("policyNo")+rd.get("payDate"))){
						if(dmint.get("printFlag").charAt(0)=='0'){
							System.out.println("----------have interest");
							Record rtemp = dmint.copy();
							vResult.addElement(rtemp.getBytes());
							temp.set("policyNo",dmint.get("policyNo"));
							temp.set("payDate",dmint.get("payDate"));
							temp.add();
						}
					}
				}
			}
		}else{			// process after print successful
			for (int i = 0 ; i < vAllRp.size() ; i++ ){
				Record rd;
				rd = (new Rdmrpinterest().copy());		
				rd.putBytes((byte[])vAllRp.elementAt(i));
				if(dmint.equal(rd.get("policyNo")+rd.get("payDate"))) {

					System.out.println("----------have interest");
					dmint.set("rpNo",rd.get("rpNo"));
					dmint.set("printFlag",rd.get("printFlag"));
					dmint.update();
					
				}

			}
		}
		return vResult;
		} finally {
			rpq.close();
			if (dmint != null)
				dmint.close();
		}
	}
		
}
