/*
 * Searches supply orders in four modes, chosen by the first character of the mode string, and
 * returns matches as fourteen-string rows built by setField. Modes '1' to '3' scan the whole file
 * and filter by date range, name substring, or both. Mode '4' does one exact key lookup per
 * requested pair, skipping pairs that are not found; any other mode returns an empty Vector.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteSearchMedicalSupplies extends Mrte{

   Mrecord stock;  

   public boolean paramOK(Object obj){
      return (obj instanceof Vector);
   }
  
   /**
    * Input is a Vector holding the mode string and a Vector of String arrays; modes '1' to '3'
    * read only the first array as name, start date and end date.
    */
   public Object result(Object obj) throws Exception{

      Vector v = (Vector)obj; 
      String select = (String)v.elementAt(0);
      Vector vct = (Vector)v.elementAt(1);
      Vector v1= new Vector();
      stock = CFile.opens("clinic_medicalsupplies@cunderwrite");
      System.out.println("======== RteSearchMedicalSupplies ========  ");
      
      if (select.charAt(0)=='1'){
        String arr[] = (String[])vct.elementAt(0);
        boolean fok = stock.first();         
        while (fok){
          if (M.cmps(stock.get("orderDate"),arr[1])>=0 &&
            M.cmps(stock.get("orderDate"),arr[2])<=0){
             v1.addElement(setField());
          }
          fok=stock.next();
        }
      }    
      else if (select.charAt(0)=='2'){
        String arr[] = (String[])vct.elementAt(0);          
        boolean fok = stock.first();         
        while (fok){
          // The name filter is a substring test on the trimmed search text, so an empty name
          // matches every order.
          if (stock.get("medical").indexOf(arr[0].trim())>=0 &&
            M.cmps(stock.get("orderDate"),arr[1])>=0 &&
            M.cmps(stock.get("orderDate"),arr[2])<=0){
            v1.addElement(setField());
          }      
          fok=stock.next();
        }      
      }  
      else if (select.charAt(0)=='3'){
        String arr[] = (String[])vct.elementAt(0);         
        boolean fok = stock.first();         
        while (fok){
          if (stock.get("medical").indexOf(arr[0].trim())>=0){
            v1.addElement(setField());
          }     
          fok=stock.next();
        }      
      } 
      else if (select.charAt(0)=='4'){
        for (int i=0;i<vct.size();i++){
          String arr[] = (String[])vct.elementAt(i);   
          // The key is the name padded to 60 characters followed by arr[1], giving at most one row
          // per requested pair.
          if (stock.equal(TextUtility.fillString(arr[0],60,false)+arr[1]))
            v1.addElement(setField());
        }                     
      }       
      return v1;
  } 
  
  String[] setField(){
       String[] s = new String[14];
       s[0] = stock.get("medical");
       s[1] = stock.get("payType");
       s[2] = stock.get("inDate");
       s[3] = stock.get("expDate");
       s[4] = stock.get("orderDate");
       s[5] = stock.get("orderNum");
       s[6] = stock.get("amount");
       s[7] = stock.get("price");
       s[8] = stock.get("unit");
       s[9] = stock.get("quantity");
       s[10] = stock.get("company");
       s[11] = stock.get("remark");
       s[12] = stock.get("remainder");
       s[13] = stock.get("surplus");
       return s;
  }
}
