/*
 * Inserts one lab detail record per string in the Vector, all under the lab number in element 0
 * and dated with DateInfo.sysDate(). Every result column starts empty, so
 * InsertDetail.updateDetailLab can fill them later by lab number and date. The returned Boolean
 * reflects only the last insert, and an empty Vector yields false.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;

public class InsertDetailLab extends Mrte {
	Mrecord dLab;
	public boolean paramOK(Object c){
		return CheckParam.checkObjectArray(c,2);
	}
	public Object result(Object c) throws Exception {
		System.out.println("============  Insert DetailLab  =============");
		Object tmp[] = (Object [])c;
		String labNo = (String) tmp[0];
		Vector v = (Vector)tmp[1];
		System.out.println("v.size() = "+v.size());
		dLab = Masic.opens("clinic_detaillab@cunderwrite");
		boolean temp = false;
		for(int i=0;i<v.size();i++){
			System.out.println("list  = "+(String)v.elementAt(i));
			// The same record buffer is refilled on every pass, so every field is set again before
			// each insert.
			dLab.set("labNo",labNo);
			
			dLab.set("labDate",DateInfo.sysDate());
			dLab.set("list",(String)v.elementAt(i));
			dLab.set("result" , "");
			dLab.set("labPlus" , "");
			dLab.set("KSC" ,  "");
			dLab.set("MERIE" , "");
			dLab.set("BRIA" ,  "");
			dLab.set("cancel" ,  "");
			dLab.set("diagnosis" , "");
			temp = dLab.insert();
			System.out.println("boolean  = "+temp);
		}
		if(temp){
			return new Boolean(true);
		}else{
			return new Boolean(false);
		}
	}
}
