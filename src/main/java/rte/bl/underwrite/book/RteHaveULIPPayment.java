/*
 * Returns the letter number of a book from the monthly ubook file named by the yymm argument, but
 * only when the book is of type 01 and one of its bookdetail rows has message type 01 with code
 * C0034. In every other case it returns an empty string. paramOK requires a two-element string
 * array of yymm and book number. main runs result with the first two command-line arguments and
 * prints the outcome.
 */
package rte.bl.underwrite.book;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteHaveULIPPayment extends Mrte
{
  public static void main(String args[])
  {
    try{
      RteHaveULIPPayment tran = new RteHaveULIPPayment();
      Object o = tran.result(new String[]{args[0],args[1]});
      System.out.println("LetterNo="+(String)o);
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
    String letterNo = "";
    Mrecord ubook = CFile.opens("cunderwrite", "ubook"+yymm);
    // An unknown book number skips all lookups and falls through to the empty letterNo.
    if (ubook.equal(bookNo)) {
      // for book type 01, return the ubook letterNo when bookdetail has message 01/C0034
      if (ubook.get("bookType").equals("01")) {
        Mrecord bookDetail = CFile.opens("cunderwrite", "bookdetail"+yymm);
        // The loop stops at the first row whose bookNo differs, so only the rows found from this
        // seek that belong to the book are checked.
        boolean found = bookDetail.great(bookNo);
        while (found && ((Mrecord)bookDetail).get("bookNo").equals(bookNo)) {
            if ( ((Mrecord)bookDetail).get("messageType").equals("01") && ((Mrecord)bookDetail).get("messageCode").equals("C0034")) {
              letterNo = ubook.get("letterNo");
              return (Object)letterNo;
            }            
          found = bookDetail.next();
        }
      }        
    }      
    return (Object)letterNo;
  }
  
}
