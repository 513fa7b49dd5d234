/*
 * Finds a contact email for a book. The book is read from the ubook file for the given yymm, and
 * its referenceNo is then matched against applicationNo in an email file. paramOK requires yymm
 * and book number as a two-element string array, and main passes it the first two command-line
 * arguments and prints the result. An unknown book, or one whose matching email rows are all
 * blank, yields an empty string.
 */
package rte.bl.underwrite.book;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchEmailByBook extends Mrte
{
  public static void main(String args[])
  {
    try{
      RteSearchEmailByBook tran = new RteSearchEmailByBook();
      Object o = tran.result(new String[]{args[0],args[1]});
      System.out.println("email="+(String)o);
    }
    catch(Exception e){
      e.printStackTrace();
    }
  }
  
  public boolean paramOK(Object parameter)
  {
    return CheckParam.checkStringArray((Object)parameter,2);
  }
  
  public Object result(Object parameter) throws Exception
  {
    String[] para = (String[])parameter;
    String yymm = (String)para[0];
    String bookNo = (String)para[1];
    String email = "";
    Mrecord ubook = CFile.opens("cunderwrite", "ubook"+yymm);
    if (ubook.equal(bookNo)) {
        // return the first non-empty email recorded for the book's reference number
        Mrecord emailMr = CFile.opens("cunderwrite", "email"+ubook.get("yymm"));
        
        boolean found = emailMr.great(ubook.get("referenceNo"));
        while (found && ((Mrecord)emailMr).get("applicationNo").equals(ubook.get("referenceNo"))) {
            // The blank check uses the trimmed value, but the email returned is the untrimmed
            // field.
            if ( ((Mrecord)emailMr).get("email").trim().length()!=0) {                
                return (Object)((Mrecord)emailMr).get("email");
            }                        
          found = emailMr.next();
        }
    }      
    return (Object)email;
  }
  
}
