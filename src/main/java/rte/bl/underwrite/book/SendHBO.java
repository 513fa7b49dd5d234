/*
 * Queues a book by inserting a hbotobr record that holds branch, year and book number. The book
 * must exist in the ubook file for the given year, and its status must be A or S. Otherwise
 * RteException with code 9 is thrown and nothing is inserted. paramOK requires three strings:
 * branch, year and book number.
 */
package rte.bl.underwrite.book;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;

import utility.cfile.CFile;

public class SendHBO extends Mrte
{
  public boolean paramOK(Object parameter)
  {
    return CheckParam.checkStringArray((Object)parameter,3);
  }
  public Object result(Object parameter) throws Exception
  {
    String[] para=(String[])parameter;
    String branch = para[0];
    String yyyy = para[1];
    String bookNo = para[2];
    Mrecord ubook = CFile.opens("unwhbo","ubook"+yyyy);
    if(ubook.equal(bookNo)){
      if(ubook.get("status").compareTo("A")==0 || ubook.get("status").compareTo("S")==0){
        // A null branch falls back to the branch stored on the ubook record.
        if(branch==null)
          branch = ubook.get("branch");
        Mrecord hbotobr = CFile.opens("unwhbo","hbotobr");
        // Filling the record with spaces first leaves every field not set below blank, instead of
        // holding values from an earlier record.
        hbotobr.set((char)32);
        hbotobr.set("portBranch",branch);
        hbotobr.set("yyyy",yyyy);
        hbotobr.set("bookNo",bookNo);
        hbotobr.insert();
      }
      else
        throw new RteException(M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00a9\u00ba\u00d1\u00ba\u00b9\u00d5\u00e9\u00e4\u00c1\u00e8\u00e3\u00cb\u00e9\u00ca\u00e8\u00a7 TL.NET"),9);
    }
    else
      throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e3\u00b9 ubook"),9);
    // Success is signalled only by returning without an exception.
    return null;
  }
}
