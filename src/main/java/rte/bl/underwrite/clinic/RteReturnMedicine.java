/*
 * Records a returned-medicine bill and reduces stock. param is a Vector of String rows; the first
 * row also supplies the header inserted into clinic_bill. Every row inserts one line into
 * clinic_returnbill and subtracts its returned amount from matching clinic_medicalsupplies
 * records. Each row's medicine name is turned into a code by getCode, which opens
 * clinic_medicalname on every call.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteReturnMedicine extends Mrte {
    public boolean paramOK(Object param){
    	if(param instanceof Vector)return true;
    	return false;
    }
    public Object result(Object param)throws Exception{
    	Vector v = (Vector) param;
    	Mrecord supplies = CFile.opens("clinic_medicalsupplies@cunderwrite");
    	Mrecord bill = CFile.opens("clinic_bill@cunderwrite");
    	Mrecord rbill = CFile.opens("clinic_returnbill@cunderwrite");
    	supplies.start(4);
    	for(int i=0;i<v.size();i++){
    		String[] arr =(String[]) v.elementAt(i);
    		// Row layout: bill number, bill date, receiver name, return date, medicine name,
    		// amount, unit, price; the four header columns are used only from the first row.
    		String bn = arr[0],bd= arr[1],rn= arr[2],rd = arr[3],mn=arr[4],am=arr[5],un=arr[6],pr=arr[7];
    		String code = getCode(mn);
    		boolean tf=false;
    		if(i==0){
    			bill.set(' ');
    			bill.set("billNo",bn);
    			bill.set("billDate",bd);
    			bill.set("receiveName",rn);
    			bill.set("returnDate",rd);
    			if(!bill.insert())throw new Exception("clinic_bill@cunderwrite : "+M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
    		}    	
    		rbill.set("billNo",bn);//  billNo;medicalCode;unit;price;amount
    		rbill.set("medicalCode",code);
    		rbill.set("unit",un);
    		rbill.set("price",pr);
    		// The amount is stored with '.00' appended, e.g. 3 becomes 3.00.
    		rbill.set("amount",am+".00");
    		if(!rbill.insert())throw new Exception("clinic_returnbill@cunderwrite : "+M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
    		// After start(4), equal(bn) and the billNo check walk the supplies records of this
    		// bill; each one with the row's code has the returned amount subtracted, e.g. 10 less
    		// 3 leaves 7.
    		tf = supplies.equal(bn);
    		while(tf&&bn.equals(supplies.get("billNo"))){
    	    	if(code.equals(supplies.get("medicalCode"))){
    	    		supplies.set("amount",M.subnum(supplies.get("amount"),am));
    	    		if(!supplies.update())throw new Exception("clinic_medicalsupplies : "+M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
    	    		System.out.println("UPDATE OK");
    	    	}
    	    	tf=supplies.next();  			
    		}  		
    	}
    	return new Boolean(true);
    }
    /**
     * Returns the medicalCode for name s after start(1), or an empty string when equal finds
     * nothing.
     */
    String getCode(String s)throws Exception{
    	Mrecord name = CFile.opens("clinic_medicalname@cunderwrite");
    	name.start(1);
    	if( name.equal(s))return name.get("medicalCode");
    	return "";
    }
}
