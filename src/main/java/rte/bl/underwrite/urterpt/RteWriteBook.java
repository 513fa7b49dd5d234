/*
 * Issues a book number for a branch and records a type B branch book for a receipt. The per-branch
 * counter record is keyed by the first four characters of sendDate plus B. It is read and advanced
 * under a lock, and the value read before the increment goes into the new branchBook record.
 */
package rte.bl.underwrite.urterpt;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteWriteBook extends Mrte {

  // *********************************************************
  // * WRITE BOOK
  // * parameter receiptCode, sendDate, branchCode
  // * return ""
  // *********************************************************
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param, 3);
  }

  public Object result(Object param) throws Exception {
    String[] inData = (String[])param;
    String receiptCode = inData[0];
    String sendDate = inData[1];
    String branchCode = inData[2];
    // get bookNumber
    String bookNumber = M.clears(' ', 5);
    Mrecord bbr =  CFile.opens("bra"+branchCode, "bbookno"+branchCode);
    // The lock covers the read, the increment and the update, so two calls for the same branch and
    // key cannot take the same number.
    bbr.lock();
    // A sendDate starting 1234 looks up key 1234B. With no match the counter is not advanced, and
    // the book is still inserted with bookNumber's initial value.
    if ( bbr.equal(sendDate.substring(0, 4)+"B")) {
      bookNumber = bbr.get("bookNumber");
      bbr.set("bookNumber", M.inc(bookNumber));
      CFile.update(bbr);
    }
    bbr.release();    
    // insert Bbook
    Mrecord books =  CFile.opens("bra"+branchCode, "branchBook"+branchCode);
    books.set(' ');
    books.set("bookType", "B");
    books.set("bookNumber", bookNumber);
    books.set("sendDate",sendDate);
    books.set("receiptCode", receiptCode);
    books.set("codeBook", M.clears('0', 7));
    books.set("receiptDate", M.clears('0', 8));
    books.set("subject1", M.stou("\u00b9\u00d3\u00ca\u00e8\u00a7\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e1\u00c5\u00d0\u00a1\u00d2\u00c3\u00ec\u00b4\u00a4\u00d8\u00c1\u00e0\u00ba\u00d5\u00e9\u00c2"));
    CFile.insert(books);
    // return
    return "";
  }
}
