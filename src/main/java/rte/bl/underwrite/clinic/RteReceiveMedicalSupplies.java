/*
 * Applies a batch of received-supply rows to clinic_medicalsupplies. Each row's item name is
 * turned into a medical code through clinic_medicalname, and that code plus arr[0] is the key of
 * the supplies record that is changed and written back. For codes starting with 'M', the amount is
 * recalculated from receiveNum and, on a first receipt, from the amount of the record just before
 * it. Other codes take the amount directly and also store expiry, discount, vat and bill number.
 * The shared name field is opened in result before getCode runs, so getCode depends on that order.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteReceiveMedicalSupplies extends Mrte {
	
	/**
	 * Opened in result and read by getCode; calling getCode before result leaves it null.
	 */
	Mrecord name;

    public boolean paramOK(Object param){
    	if(param instanceof Vector)return true;
    	return false;
    }
    public Object result(Object param)throws Exception{ 
 	Vector v=(Vector)param;
 	System.out.println("======== RteReceiveMedicalSupplies ========");
	
 	name = CFile.opens("clinic_medicalname@cunderwrite");
 	Mrecord med =CFile.opens("clinic_medicalsupplies@cunderwrite");
    System.out.println("===== v.size()====="+v.size());
    for(int i=0;i<v.size();i++){
        // Columns read: 0 key suffix, 1 item name, 2 inDate, 3 received quantity, 4 price, 5
        // company, 6 remark, 7 unit2, and 8 to 11 for non-'M' codes; a shorter row raises
        // ArrayIndexOutOfBoundsException.
        String[] arr=(String[])v.elementAt(i);
        // A row whose key finds no record is skipped without error; a name missing from
        // clinic_medicalname gives an empty code, so the key is just arr[0].
        if(med.equal(getCode(arr[1].trim())+arr[0])){
           // The old inDate is read before it is overwritten, because it decides below whether
           // this is a first receipt.
           String in = med.get("inDate");//inDate
           med.set("inDate",arr[2]);
           med.set("price",arr[4]);
           med.set("company",arr[5]);
           med.set("remark",arr[6]);        
           med.set("unit2",arr[7]);
           if(med.get("medicalCode").charAt(0)=='M'){
             if(M.itis(in,'0')){
               med.set("receiveNum",arr[3]);
               // getSurplus returns '*' when no earlier record of the same code exists, so the
               // amount starts from the received quantity alone; otherwise an earlier amount of 20
               // with 5 received gives 25.
               String sp= getSurplus(getCode(arr[1].trim()),arr[0]);
               System.out.println("sp="+sp);
               if(sp.charAt(0)=='*'){ 
                 med.set("amount",arr[3]);
               }else{
                 med.set("amount",M.addnum(sp,arr[3]));
               }
             }else{
               // On a repeat receipt the amount moves by the change in receiveNum, e.g. old 10 and
               // new 12 go to the else branch, which adds 2 to amount.
               String r = med.get("receiveNum");
               med.set("receiveNum",arr[3]);
               System.out.println("======>> "+r+" "+arr[3]);
               if(M.cmps(r,arr[3])==0){
                 String ch = M.subnum(r,arr[3]);
                 med.set("amount",M.subnum(med.get("amount"),ch));
               }else{
                 String ch = M.subnum(arr[3],r);
                 med.set("amount",M.addnum(med.get("amount"),ch));
               }
             }
           }else{
             if(M.itis(in,'0')){
               med.set("receiveNum",arr[3]);
               med.set("amount",arr[3]);
             }else med.set("receiveNum",arr[3]);
           }
           if(med.get("medicalCode").charAt(0)!='M'){
             med.set("exDate",arr[8]);
             med.set("discount",arr[9]);
             med.set("vat",arr[10]);
             med.set("billNo",arr[11]);
           }
           // A failed update stops processing of the remaining rows with an exception.
           if(!med.update())throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8\u00a4\u00e8\u00d0"));
         }
       }
   return new Boolean(true);
  }
    /**
     * Returns the medicalCode for name s after start(1), or an empty string when equal finds
     * nothing.
     */
    String getCode(String s){
    	name.start(1);
    	if(name.equal(s))return name.get("medicalCode");
    	return "";
    }
    /**
     * Uses its own handle on clinic_medicalsupplies: finds code+name, steps back one record and
     * returns that record's amount only if it has the same medicalCode; every other path gives
     * '*'.
     */
    String getSurplus(String med,String name)throws Exception{
    	Mrecord	sup = CFile.opens("clinic_medicalsupplies@cunderwrite");
    	if(sup.equal(med+name)){
    		if(sup.previous()){
    			if(sup.get("medicalCode").equals(med)){
    				return sup.get("amount");
    			}
    		}else return "*";
    	}
    	return "*"; 
   	}
}
