/*
 * Writes admin-edited step rows to productcontrol: each element of the parameter Vector is a
 * String[] of 11 values, planCode, type, process, sequence, dueExpect, dueActual, dueNewExpect,
 * owner, status, remark, employeeID. A row whose key exists is updated, otherwise inserted, and
 * the first failed write throws so the remaining rows are not processed.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteProcessSaveForAdmin extends Mrte{
/**
 * Opened in result and read by setField, so setField can only run after result has opened it.
 */
Mrecord productcontrol;
	public RteProcessSaveForAdmin(){
	}//end constructor

	public boolean paramOK(Object param){
		return (param instanceof Vector);
	}//end paramOK

	public Object result(Object param) throws Exception{
		Vector vdetail = (Vector) param;
		System.out.println("vdetail : "+vdetail.size());
		productcontrol = (Mrecord) CFile.opens("productcontrol@cunderwrite");
		boolean flag = false;
		for(int i=0;i<vdetail.size();i++){
			String[] tmp = (String[]) vdetail.elementAt(i);
			// The key is the plan code passed through TextUtility.fillString with width 4, then
			// type, process and sequence as given.
			if(productcontrol.equal(TextUtility.fillString(tmp[0], 4, false)+tmp[1]+tmp[2]+tmp[3])){
				System.out.println("UPDATE  record");
				//update
				setField("1", tmp);
				flag = productcontrol.update();
				if(!flag)throw new Exception("Error update productcontrol@cunderwrite");
			}
			else{
				System.out.println("INSERT  record");
				//insert
				setField("2", tmp);
				flag = productcontrol.insert();
				if(!flag)throw new Exception("Error insert productcontrol@cunderwrite");
			}
		}//end-loop
		return "";
	}//end result

	/**
	 * type "2" also sets the four key fields for an insert; any other value, as used for updates,
	 * writes only elements 4 to 10.
	 */
	void setField(String type, String[] tmp){
		for(int i=0;i<tmp.length;i++)System.out.print(tmp[i].trim()+":");
		System.out.println();
		if(type.charAt(0)=='2'){
			productcontrol.set("planCode", tmp[0]);
			productcontrol.set("type", tmp[1]);
			productcontrol.set("process", tmp[2]);
			productcontrol.set("sequence", tmp[3]);
		}//end-if
		productcontrol.set("dueExpect", tmp[4]);
		productcontrol.set("dueActual", tmp[5]);
		productcontrol.set("dueNewExpect", tmp[6]);
		productcontrol.set("owner", tmp[7]);
		productcontrol.set("status", tmp[8]);
		productcontrol.set("remark", tmp[9]);
		productcontrol.set("employeeID", tmp[10]);
	}//end setField

	public static void main(String[] args){
		Vector vdetail = new Vector();
		Vector vprocess = new Vector();
		vdetail.addElement(new String("TS01"));
		vdetail.addElement(new String("1"));
		vdetail.addElement(vprocess);
		try{
			RteProcessSaveForAdmin t = new RteProcessSaveForAdmin();
			Object obj = t.result(vdetail);
		}//end-try
		catch(Exception e){
			System.out.println("Error RteProcessSaveForAdmin "+e.getMessage());
		}//end-catch
	}//end-main
}
