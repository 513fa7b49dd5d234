/*
 * Searches clinic_propose in one of three ways, chosen by the first character of arr[0]. '0' lists
 * the records whose referenceNo equals arr[1] as nine-field rows. '1' scans every record and
 * returns reference, joined name and inDate for those whose firstName passes M.match against
 * arr[1]. Any other value lists records whose inDate lies from arr[1] to arr[2] as nine-field
 * rows. All three branches fill one Vector, which is empty when nothing matches.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchCasePropose extends Mrte{
	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param, 3);
	}
    public  Object	result(Object param)throws Exception{
		String[] arr= (String[]) param;
		Mrecord propose = CFile.opens("clinic_propose@cunderwrite");
		Vector v = new Vector();
		System.out.println("parameter >>> "+arr[0]+"  "+arr[1]+"  "+arr[2]);
		if( arr[0].charAt(0)=='0'){
			// Positioned with great(arr[1]); the loop stops at the first record with another
			// referenceNo.
			boolean tf=propose.great(arr[1]);
			while(tf&&propose.get("referenceNo").equals(arr[1])){
				 String[] arr2 = new String[9];
				 int i=0;
                 arr2[i++] = propose.get("referenceNo"); 
                 arr2[i++] = propose.get("preName");
                 arr2[i++] = propose.get("firstName");
                 arr2[i++] = propose.get("lastName");
                 arr2[i++] = propose.get("inDate");
                 arr2[i++] = propose.get("outDate");
                 arr2[i++] = propose.get("price");
                 arr2[i++] = propose.get("doctor");
                 arr2[i++] = propose.get("remark");
                 v.addElement(arr2);
                 tf=propose.next();
			}
		}else if(arr[0].charAt(0)=='1'){
			for(boolean tf=propose.first();tf;tf=propose.next()){
				// The search text is trimmed before its length and value are passed to M.match,
				// while firstName is passed untrimmed.
				if(M.match(arr[1].trim().length(),arr[1].trim(),0,(propose.get("firstName")),0)){
					 v.addElement(new String[]{
						propose.get("referenceNo"),
					    propose.get("preName")+propose.get("firstName")+"  "+propose.get("lastName"),
					    propose.get("inDate")
					 });
	         }
		  }
		}else{
			// After start(1), equalGreat positions at or after arr[1], and the walk stops at the
			// first inDate above arr[2]; both bounds are inclusive.
			propose.start(1);
			boolean tf =propose.equalGreat(arr[1]);
			while(tf&&M.cmps(propose.get("inDate"),arr[1])>=0&&
					 M.cmps(propose.get("inDate"),arr[2])<=0){
				 v.addElement(new String[]{
						 propose.get("referenceNo"),
						 propose.get("preName"),
						 propose.get("firstName"),
						 propose.get("lastName"),
						 propose.get("inDate"),
						 propose.get("outDate"),
						 propose.get("price"),
						 propose.get("doctor"),
						 propose.get("remark"),
				 });
				 tf = propose.next();
			}
			
		}
		return v;
	}	
}
