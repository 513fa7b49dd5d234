/*
 * Builds a summary of clinic_medicine in a two-key TempFile and returns it as 14-string rows
 * through setVector. With type '2' it starts at str1 after start(1) and keeps one temp row per
 * medicine and orderDate while orderDate stays at or below str2. A later record with the same pair
 * overwrites the earlier one. With any other type it scans the whole file and keeps, per medicine,
 * the fields of the record with the greatest orderDate. setVector reads the temp rows in the temp
 * file's order, so the current key decides the result order.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteSearchAccountMedicine extends Mrte {
   	 public boolean paramOK(Object param){
   		 return CheckParam.checkObjectArray(param, 3);
   	 }
 	 public Object result(Object  param)throws Exception{
 	    String [] arr = (String[])param;
 	    String type=arr[0],str1=arr[1],str2=arr[2];
 	    Mrecord med = CFile.opens("clinic_medicine@cunderwrite");
 	    Vector v = new Vector();
 	    System.out.println("======== RteSearchAccountMedicine ========  ");
 	    // Field names and widths pair up by position, e.g. medicine 60, inDate 8, unit2 30; key 0
 	    // is medicine alone and key 1 is medicine plus orderDate.
 	    TempFile tmp =
 	         new TempFile(new String[]
 	                            {"medicine","inDate","expDate",
 	                             "priceOrder","amount","remainder",
 	                             "orderDate","orderNum","approve",
 	                             "company","surplus","quantity","unit1","unit2"},
 	                             new int[]{60,8,8,6,8,8,8,8,60,60,8,8,30,30});
 	              tmp.setNoOfKey(2);
 	              tmp.setKey(0,new String[]{"medicine"});
 	              tmp.setKey(1,new String[]{"medicine",
 	            		  	                "orderDate"});
 	            		  	                             
 	  /* --------String(array[14])-------------------*/
 	  /*   1      2       3	     4      5         6       7        8      9       10    11       12      13     14		 
 	    medicine,inDate,expDate,priceOrde,amount,remainder,orderDate,orderNum,approve,company,surplus,quantity,unit1,unit2    */
 	 System.out.println("type="+type);
 	// Type '2' uses str1 as the start key and str2 as the last orderDate included; other types
 	// ignore both.
 	if(type.charAt(0)=='2'){	       
 	   med.start(1);
 	   tmp.changeKey(1);
 	   boolean tf = med.great(str1);
 	   String name,date;
 	   // The loop stops at the first record whose orderDate is above str2, so later records in
 	   // index 1 are never read.
 	   while(tf &&M.cmps(med.get("orderDate"),str2)<=0){
 		  name = med.get("medicine");
 		  date = med.get("orderDate");
 		  // An existing medicine+date row is updated in place; otherwise a new row is initialised
 		  // with '0', filled, and added.
 		  boolean key = tmp.equal(name+date); 		
 		  if(!key){   		  
 		  	tmp.newRecord();
 		  	tmp.initRecord('0');
 		  	tmp.set("medicine",name);
	 	  	tmp.set("orderDate",date);
 		  }
 		  tmp.set("inDate",med.get("inDate"));
 		  tmp.set("expDate",med.get("expDate"));
 		  tmp.set("priceOrder",M.undot(med.get("priceOrder")));
 		  tmp.set("amount",med.get("amount"));
 		  tmp.set("remainder",med.get("remainder"));
 		  tmp.set("orderNum",med.get("orderNum"));
 		  tmp.set("approve",med.get("approve"));
 		  tmp.set("company",med.get("company"));
 		  tmp.set("surplus",med.get("surplus"));
 		  tmp.set("quantity",med.get("quantity"));
 		  tmp.set("unit1",med.get("unit1"));
 		  tmp.set("unit2",med.get("unit2"));
 		  if(!key)tmp.add();
 		  else tmp.update();
 	      tf = med.next();
 	   }//end while
 	   v = setVector(tmp);
 	}else{
 		System.out.println("will insert");
		// This branch never calls changeKey, and each lookup passes the medicine name alone.
		for(boolean tf=med.first();tf;tf=med.next()){
			boolean key = tmp.equal(med.get("medicine"));
			if(!key){   		  
		 		tmp.newRecord();
		 		tmp.initRecord('0');
		 		tmp.set("medicine",med.get("medicine"));
			}
			// Fields are copied only when this record's orderDate compares greater than the stored
			// one, so ties keep the earlier record, e.g. orderDates 5 then 3 keep the first.
			if(M.cmps(med.get("orderDate"),tmp.get("orderDate"))>0){
			   tmp.set("orderDate",med.get("orderDate"));
			   tmp.set("inDate",med.get("inDate"));
			   tmp.set("expDate",med.get("expDate"));
			   tmp.set("priceOrder",M.undot(med.get("priceOrder")));
			   tmp.set("amount",med.get("amount"));
			   tmp.set("remainder",med.get("remainder"));
			   tmp.set("orderDate",med.get("orderDate"));
			   tmp.set("orderNum",med.get("orderNum"));
			   tmp.set("approve",med.get("approve"));
			   tmp.set("company",med.get("company"));
			   tmp.set("surplus",med.get("surplus"));
			   tmp.set("quantity",med.get("quantity"));
			   tmp.set("unit1",med.get("unit1"));
			   tmp.set("unit2",med.get("unit2"));
			}
			// Every record ends in add or update, even when no field changed.
			if(!key)tmp.add();
	 		else tmp.update();
		}
		v=setVector(tmp);
 	}

 	 return v;
   	 }
 	 /**
 	  * Walks the temp file from first to last and copies 14 fields per row; the column order
 	  * matches the first 14 columns of RteSearchAccMedDetailByDate, with orderDate first and
 	  * medicine second.
 	  */
 	 Vector setVector(TempFile tmp)
 	{
		Vector v = new Vector();
		for(boolean tf=tmp.first();tf;tf=tmp.next())
		{
			   String[] arr2 = new String[14];
			   arr2[0] = tmp.get("orderDate");
			   arr2[1] = tmp.get("medicine");
			   arr2[2] = tmp.get("surplus");
			   arr2[3] = tmp.get("orderNum");
			   arr2[4] = tmp.get("inDate");
			   arr2[5] = tmp.get("amount");
			   arr2[6] = tmp.get("priceOrder");
			   arr2[7] = tmp.get("remainder");
			   arr2[8] = tmp.get("company");
			   arr2[9] = tmp.get("expDate");
			   arr2[10] = tmp.get("approve");
			   arr2[11] = tmp.get("quantity");
			   arr2[12] = tmp.get("unit1");
			   arr2[13] = tmp.get("unit2");
			   v.addElement(arr2);
		}
		return v;
	}
   }
