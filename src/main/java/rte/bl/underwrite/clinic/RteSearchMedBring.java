/*
 * Lists medicines taken out of stock with outDate between the two arguments, one nine-string row
 * each. Each row gets the quantity and remainder of the supply lot with the same medicine and
 * inDate.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchMedBring extends Mrte{
  
   Mrecord stock;
   Mrecord med;  

   public boolean paramOK(Object obj){
      return CheckParam.checkObjectArray(obj,2);
   }

   public Object result(Object obj) throws Exception{

      String arr[] = (String[])obj;
      Vector vct = new Vector();
      stock = CFile.opens("clinic_medbring@cunderwrite");
      med = CFile.opens("clinic_medicalsupplies@cunderwrite");
      System.out.println("======== RteSearchMedBring ========  ");
      System.out.println("arr[0]="+arr[0]+"  arr[1]="+arr[1]);
      
      // great starts just after arr[0], and the loop ends at the first outDate past arr[1], so it
      // relies on the file being ordered by outDate.
      boolean fok = stock.great(arr[0]);         
      while (fok &&(M.cmps(stock.get("outDate"),arr[0])>=0) &&
        (M.cmps(stock.get("outDate"),arr[1])<=0)){
            vct.addElement(setField());
            fok=stock.next();
      } 
      
      return vct;
  }
  
  /**
   * Slots seven and eight default to "0.00". The last supply row matching both medicine and inDate
   * overwrites them.
   */
  String[] setField(){
       String[] s = new String[9];
       s[0] = stock.get("outDate");
       s[1] = stock.get("medical");
       s[2] = stock.get("payType");
       s[3] = stock.get("amount");
       s[4] = stock.get("price");
       s[5] = stock.get("remark");
       s[6] = stock.get("inDate");
       s[7] = "0.00";
       s[8] = "0.00";
       System.out.println("medical="+stock.get("medical")+"        outDate="+stock.get("outDate"));
       boolean fok = med.great(stock.get("medical"));   
       while (fok && M.cmps(stock.get("medical"),med.get("medical"))==0){
           if (M.cmps(stock.get("inDate"),med.get("inDate"))==0){
              s[7] = med.get("amount");
              s[8] = med.get("remainder");
           }
           fok=med.next();
       }
       return s;
  }
}
