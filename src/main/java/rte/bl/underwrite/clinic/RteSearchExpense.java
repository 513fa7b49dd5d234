/*
 * Totals clinic medical expenses per month over a range, in one of two modes chosen by the first
 * character of the mode argument. In mode '0' it walks sick visits in the range and collects each
 * dispensed medicine with its amount, unit and price. setTemp then merges these by month and
 * medicine, turns each into a cost and adds it into the shared month table tmp. In any other mode,
 * each supply order dated in the range adds order quantity times price to its month. Both modes
 * return a Vector of month-and-total string pairs, read back from tmp in key order.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.TextUtility;

public class RteSearchExpense extends Mrte{

   /**
    * tmp is created in result and also filled and read by setTemp, so result must build it before
    * setTemp runs.
    */
   TempFile tmp;
   Mrecord name,medp;  

   public boolean paramOK(Object obj){
      return CheckParam.checkObjectArray(obj,3);
   }
  
   /**
    * Expects three strings: mode, range start and range end; the range is checked against
    * checkDate in mode '0' and against orderDate otherwise.
    */
   public Object result(Object obj) throws Exception{
     
      String arr[] = (String[])obj;
      String selectMode = arr[0]; 
      String fromMonth = arr[1]; 
      String endMonth = arr[2]; 
      Vector vct = new Vector();
      name = CFile.opens("clinic_medicalname@cunderwrite");
      medp = CFile.opens("clinic_medprice@cunderwrite");
      System.out.println("======== RteOrderMedicalSupplie ========>>> "+selectMode);         
      
      // Each row holds a four-character month and a ten-character amount, keyed on the month
      // alone, so a month has at most one row.
      tmp = new TempFile(new String[] {"yymm","amount"},new int[] {4,10});
      tmp.setNoOfKey(1);
      tmp.setKey(0,new String[] {"yymm"});
    
      String allTotal = "0.00";
      if (selectMode.charAt(0)=='0'){
      
        Mrecord f = CFile.opens("clinic_sick@cunderwrite");            
        Mrecord f2 = CFile.opens("clinic_sickdetail@cunderwrite");
        Mrecord f3 = CFile.opens("clinic_medicalname@cunderwrite");
        Mrecord f4 = CFile.opens("clinic_medprice@cunderwrite");  
        Mrecord f5 = CFile.opens("clinic_medicalsupplies@cunderwrite");
        // The visit scan uses index two; the loop stops at the first visit whose checkDate sorts
        // after endMonth, so it relies on this index being ordered by checkDate.
        f.start(2);
        f5.start(3);
        //==ค้นหาตามช่วงเดือนที่เป็น Key ของ CFile           
        boolean fok = f.equalGreat(fromMonth);         
        while (fok && (M.cmps(f.get("checkDate"),endMonth)<=0)){
          // great positions on the first detail row after the visit's sickCode, and the inner loop
          // reads rows only while their sickCode still matches.
          boolean okf2=f2.great(f.get("sickCode")); 
          while (okf2 && f.get("sickCode").equals(f2.get("sickCode"))){ 
            if (f3.equal(f2.get("medicalCode"))){             
              String[] record = new String[5];            
              record[0] = f3.get("medicalName");            
              record[1] = f2.get("amount"); 
              // Slot four takes checkDate characters two to five as the month key, e.g. "25670315"
              // gives "6703"; slots two and three are filled after the price search.
              record[4] = f.get("checkDate").substring(2,6);
              String price="0.00",unit="";             
              boolean flg = false;
              // The last matching medprice row sets price and unit; the supplies file is searched
              // only when medprice has none, and with no match in either the price stays "0.00"
              // and the unit empty.
              boolean okf4= f4.great(f2.get("medicalCode")); 
              while (okf4 && f4.get("medicalCode").equals(f2.get("medicalCode"))){
                price = f4.get("price");  
                unit = f4.get("unit");
                flg = true;
                okf4=f4.next();
              }    
              if (!flg){
                 boolean okf5= f5.great(f2.get("medicalCode")); 
               while (okf5 && f5.get("medicalCode").equals(f2.get("medicalCode"))){
                  price = f5.get("price");  
                  unit = f5.get("unit2");              
                  okf5=f5.next();
                }    
              }  
              record[2] = unit;
              record[3] = price;                              
              vct.addElement(record);
            }
            okf2=f2.next();
          }            
          fok = f.next();
        }
       return setTemp(vct);
      }  
      else{
        Mrecord f4 = CFile.opens("clinic_medicalsupplies@cunderwrite");
        boolean fok = f4.first();         
        while (fok){
          if (M.cmps(f4.get("orderDate"),fromMonth)>=0 &&
            M.cmps(f4.get("orderDate"),endMonth)<=0){
            // The lookup and a new record both use orderDate characters four and five as the
            // month key, so each order is totalled under the month it was ordered in.
            boolean flg = tmp.equal(f4.get("orderDate").substring(4,6)) ;
            if (!flg){ 
              tmp.newRecord();
              tmp.initRecord('0');
              tmp.set("yymm",f4.get("orderDate").substring(4,6));
            }
            String price = f4.get("price");       
            // The order's cost is orderNum times price, rounded to two decimals, then added to the
            // month's running amount.
            price = M.multiply(f4.get("orderNum"),price,2);
            tmp.set("amount",M.addnum(tmp.get("amount"),price));
            if (!flg) tmp.add();
            else  tmp.update();
          }
          fok=f4.next();
        }
        System.out.println("total="+allTotal);
        System.out.println("tmp.fileSize()="+tmp.fileSize());
        // Month totals are read back in yymm key order.
        boolean fok2 = tmp.first();
        while (fok2){
          System.out.println(tmp.get("yymm")+"  "+tmp.get("amount"));
          vct.addElement(new String[]{tmp.get("yymm"),
             tmp.get("amount")});
          fok2 = tmp.next();
        }
        return vct;
     }
   }   
  

   /**
    * The first pass merges rows that share month and medicine name, summing their quantities and
    * keeping the last unit and price seen. The second pass turns each merged row into a cost and
    * adds it to tmp under its month.
    */
   Vector setTemp(Vector vc){
     TempFile tmp1 = new TempFile(
      new String[] {"yymm","medName","num","unit","price"},
      new int[] {4,60,8,30,8});
      
     tmp1.setNoOfKey(1);
     tmp1.setKey(0,new String[] {"yymm","medName"});
     for (int i=0;i<vc.size();i++){
        String arr[] = (String[])vc.elementAt(i);
        // The name is padded to the 60-character width of medName, so month plus padded name
        // matches the stored composite key.
        boolean flg = tmp1.equal(arr[4]+
        TextUtility.fillString(arr[0],60,false));
        if (!flg){ 
            tmp1.newRecord();
            tmp1.initRecord('0');
            tmp1.set("yymm",arr[4]);
            tmp1.set("medName",arr[0]);
         }    
         tmp1.set("num",M.addnum(tmp1.get("num"),arr[1]));
         tmp1.set("unit",arr[2].trim());
         tmp1.set("price",arr[3]);
         if (!flg) tmp1.add();
         else tmp1.update();
     }    
    
     int count=1;
     String allTotal = "0.00";
     boolean fok = tmp1.first(); 
     while (fok){
         String num = tmp1.get("num");
         // When the unit has more than one word, the quantity is divided by its first word; e.g.
         // num 30 with unit "10 tablets" gives 3.00, and a price of 5.00 then adds 15.00.
         String unit[] = tmp1.get("unit").split(" ");
         if (unit.length>1) num = M.divide(num,unit[0],2);
         String price = M.multiply(num,tmp1.get("price"),2);
         // update record
         boolean flg = tmp.equal(tmp1.get("yymm")) ;
         if (!flg){ 
            tmp.newRecord();
            tmp.initRecord('0');
            tmp.set("yymm",tmp1.get("yymm"));
         }    
         tmp.set("amount",M.addnum(tmp.get("amount"),price));
         if (!flg) tmp.add();
         else  tmp.update();              
         fok = tmp1.next();
     }    
     Vector vct = new Vector();
     boolean fok2 = tmp.first(); 
     while (fok2){
         vct.addElement(new String[]{tmp.get("yymm"),
             tmp.get("amount")});
         fok2 = tmp.next();
      }   
      
     return vct;
   }
  

}
