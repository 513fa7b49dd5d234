/*
 * Copies every medicine row from the old medicine table into the new one, field by field. It walks
 * the old table with first() and next().
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class LoadFileMedicine extends Mrte{

	public LoadFileMedicine(){
	
	}

	public boolean paramOK(Object obj){
		return true;
	}


	public Object result(Object obj) throws Exception{
		
		Vector all = new Vector();
		Mrecord medF,medN;

		medF = Masic.opens("oldclinic_medicine@cunderwrite");
		medN = Masic.opens("clinic_medicine@cunderwrite");
	
		boolean ok = medF.first();
		while(ok){
			// The target record is filled with '0' before each copy. A field not named below
			// therefore gets that fill instead of the previous row's value.
			medN.set('0');
			medN.set("medicine",medF.get("medicine"));
			medN.set("inDate",medF.get("inDate"));
			medN.set("expDate",medF.get("expDate"));
			medN.set("priceOrder",medF.get("priceOrder"));
			medN.set("amount",medF.get("amount"));
			medN.set("remainder",medF.get("remainder"));
			medN.set("orderDate",medF.get("orderDate"));
			medN.set("orderNum",medF.get("orderNum"));
			medN.set("approve",medF.get("approve"));
			medN.set("company",medF.get("company"));
			medN.set("surplus",medF.get("surplus"));
			medN.set("reserve",medF.get("reserve"));
			medN.set("quantity",medF.get("quantity"));
			medN.set("unit1",medF.get("unit1"));
			medN.set("unit2",medF.get("unit2"));
			medN.set("quantityPay",medF.get("quantityPay"));
			medN.set("price",medF.get("price"));
			// The insert result is not checked. A refused row is dropped, and the copy moves on to
			// the next old row.
			medN.insert();
			ok = medF.next();
		}
		return null;
	}


	public static void main(String[] args){
		try{
			LoadFileMedicine xx = new LoadFileMedicine();
			Object obj = xx.result("");
		}catch(Exception e){
			System.out.println("Error " + e.getMessage());
		}
	}


}
