/*
 * Works on dmrpinterest records, keyed by policyNo, payDate and type, from a Vector of
 * Rdmrpinterest byte images. Option '1' returns the bytes of the stored record that matches each
 * input key, with each key reported at most once. Any other option copies rpNo and printFlag from
 * each input record onto its matching stored record and updates it. Both paths close the file and
 * return the Vector, which stays empty on the update path.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.underwrite.Rdmrpinterest;

import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class ProcessPrintRpInterest extends MrteUsr {
 
 public boolean paramOK(Object param){
	 return CheckParam.checkObjectArray(param, 2);
 }     
  public Object result(Object param)throws Exception{
	  
	 boolean foundPol = false;
	 boolean foundReceipt = false;
	 Vector vResult = new Vector();
	 Object[] oIntRp = (Object[]) param;
	 String option = (String)oIntRp[0];
	 Vector vAllRp = (Vector)oIntRp[1];
	 // This in-memory list of keys already returned, with field widths 8, 8 and 1, stops duplicate
	 // inputs from producing duplicate results.
	 TempFile temp = new TempFile(new String[]{"policyNo","payDate","type"},new int[]{8,8,1});
	 temp.setNoOfKey(1);
	 temp.setKey(0,new String[]{"policyNo","payDate","type"});
	 
	 int count = 0;
	 // The print-queue file is opened and closed at once, and nothing is read from it.
	 CFile.opens("rpprintqueue@bra801app").close();
	 Mrecord dmint = CFile.opens("dmrpinterest@cunderwrite");
	 System.out.println("vAllRp.size():"+vAllRp.size());
	 if (option.charAt(0)=='1'){
		 //------------------ print receipt -------------------//
		 for(int i=0 ; i<vAllRp.size() ; i++){
			 Record rd = new Rdmrpinterest().copy();
			 rd.putBytes((byte[])vAllRp.elementAt(i));
			 // A key that is already in temp is skipped before any look-up in dmint.
			 if(!temp.equal(rd.get("policyNo")+rd.get("payDate")+rd.get("type"))){
				 if(dmint.equal(rd.get("policyNo")+rd.get("payDate")+rd.get("type"))){
					 System.out.println("----------have interest");
					 // The returned bytes are those of the stored dmrpinterest record, not the
					 // caller's input image.
					 Record rtemp = dmint.copy();
					 vResult.addElement(rtemp.getBytes());
					temp.set("policyNo",dmint.get("policyNo"));
					temp.set("payDate",dmint.get("payDate"));
					temp.set("type",dmint.get("type"));
					temp.add();
					
				 }
			 }
		 }
		 dmint.close();
		 return vResult;
	 }
	 else{
		 //------------------- update rpinterest file in cunderwrite --------//
		 for(int i=0 ; i<vAllRp.size() ; i++){
			 Record rd = new Rdmrpinterest().copy();
			 rd.putBytes((byte[])vAllRp.elementAt(i));
			 // This path does no de-duplication, so when inputs repeat a key, the last one's rpNo
			 // and printFlag win.
			 if(dmint.equal(rd.get("policyNo")+rd.get("payDate")+rd.get("type"))){
				 System.out.println("----------have interest");
				 dmint.set("rpNo",rd.get("rpNo"));
				 dmint.set("printFlag",rd.get("printFlag"));
				 dmint.update();
			 }
		 }
		 dmint.close();
		 return vResult;
	 }
     
  }
  
}
