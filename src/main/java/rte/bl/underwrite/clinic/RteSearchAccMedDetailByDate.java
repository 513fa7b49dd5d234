/*
 * Returns detail rows from clinic_medicine for several (medicine, inDate, orderDate) keys. Each
 * parameter row is looked up with the medicine padded by TextUtility.fillString to 60 characters
 * followed by inDate. The records sharing that medicine and inDate are walked with next. Only
 * those whose orderDate equals arr[2] become 17-string rows in one result Vector.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteSearchAccMedDetailByDate extends Mrte {
	public boolean paramOK(Object param){
		if(param instanceof Vector)return true;
		return false;
	}
	public Object result(Object param)throws Exception{	 
	 Vector para = (Vector)param;
	 Vector v= new Vector();
	 Mrecord med = CFile.opens("clinic_medicine@cunderwrite");
	 System.out.println("======== RteSearchAccMedDetailByDate ========  ");
	 System.out.println("size of parameter "+para.size());
    // An empty parameter Vector gives an empty result Vector.
    if(para.size()>0){
	 for(int i=0;i<para.size();i++){
		String[] arr=(String[]) para.elementAt(i);		
		System.out.println("key --->> "+arr[0]+"  "+arr[1]);
		// Padding the name to 60 characters before appending inDate lines the composite key up for
		// names of any shorter length.
		boolean tf = med.equal((TextUtility.fillString(arr[0],60,false)+ arr[1]));
		while(tf&&M.cmps(med.get("medicine"),arr[0])==0&&
			 M.cmps(med.get("inDate"),arr[1])==0){
			
				String[] arr2 = new String[17];
				System.out.println("orderDate="+med.get("orderDate")+"   arr[2]="+arr[2]);
				// Records with another orderDate add no row but are still stepped past, so the
				// walk continues.
				if( M.cmps(arr[2],med.get("orderDate"))==0){
					arr2[0] = med.get("orderDate");
					arr2[1] = med.get("medicine");
					arr2[2] = med.get("surplus");
					arr2[3] = med.get("orderNum");
					arr2[4] = med.get("inDate");
					arr2[5] = med.get("amount");
					arr2[6] = med.get("priceOrder");
					arr2[7] = med.get("remainder");
					arr2[8] = med.get("company");
					arr2[9] = med.get("expDate");
					arr2[10] = med.get("approve");
					arr2[11] = med.get("quantity");
					arr2[12] = med.get("unit1");
					arr2[13] = med.get("unit2");
					arr2[14] = med.get("quantityPay");
					arr2[15] = med.get("price");
					arr2[16] = med.get("reserve");
					v.addElement(arr2);
				}
				tf=med.next();
		}	
	 }
	}
	 return v;
	}
}
