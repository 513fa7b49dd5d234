/*
 * Records a branch's response to a dispatch book in cbranch. The Object[5] parameter holds yyyy,
 * fromSection, bookNo, receiveDate and a Vector of String[] {tempPolicyNo, status, remark}. The
 * method refuses a book that already has a response, then inserts one nsresponse header and one
 * nsdetail row per item. It then stamps receiveDate on the matching book-year record. There is no
 * rollback: a failed insert throws, and the rows written before it remain.
 */
package rte.bl.underwrite.content;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteNSResponse extends Mrte {

  @Override
  public boolean paramOK(Object param) {
    return (CheckParam.checkObjectArray(param, 5));
  }

  @Override
  public Object result(Object param) throws Exception {

    Object[] roParam = (Object[]) param;
    String yyyy = (String) roParam[0];
    String fromSection = (String) roParam[1];
    String bookNo = (String) roParam[2];
    String receiveDate = (String) roParam[3];
    Vector response = (Vector) roParam[4];
    
    Mrecord nsresponse = CFile.opens("cbranch", "nsresponse");
    Mrecord nsdetail = CFile.opens("cbranch", "nsdetail");
    Mrecord book = CFile.opens("cbranch", "book"+yyyy);

    // Key 1 of nsresponse is year + section padded to four + book number. For example, "2561", "7"
    // and "000109" look up "25610007000109".
    nsresponse.start(1);
    if (nsresponse.equal(yyyy + TextUtility.fillString(fromSection, 4, false) + bookNo)) {
      throw new Exception(M.stou("\u00b9\u00ca.101 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ") + bookNo + M.stou(" \u00e4\u00b4\u00e9\u00b7\u00d3\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e4\u00bb\u00e1\u00c5\u00e9\u00c7"));
    }
    
    // Starting from a space-filled buffer means the insert carries only the fields set below, not
    // values left from the equal lookup.
    nsresponse.set(' ');
    nsresponse.set("yyyy", yyyy);
    nsresponse.set("fromSection", fromSection);
    nsresponse.set("bookNo", bookNo);
    nsresponse.set("receiveDate", receiveDate);
    if (!nsresponse.insert()) throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8")+"  nsresponse@cbranch");

    // The header fields are set once outside the loop; each pass overwrites only the three item
    // fields, so every detail row shares yyyy, fromSection and bookNo. An empty Vector writes the
    // header alone.
    nsdetail.set(' ');
    nsdetail.set("yyyy", yyyy);
    nsdetail.set("fromSection", fromSection);
    nsdetail.set("bookNo", bookNo);
    for (int i = 0; i < response.size(); i++) {
      String[] record = (String[]) response.elementAt(i);
      nsdetail.set("tempPolicyNo", record[0]);
      nsdetail.set("status", record[1]);
      nsdetail.set("remark", record[2]);
      if (!nsdetail.insert()) throw new Exception(M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8")+"  nsdetail@cbranch");
    }

    // The book year file is keyed by section + book type "H" padded to 2 + bookNo; a missing book is
    // silently skipped.
    if (book.equal(TextUtility.fillString(fromSection, 4, false) + TextUtility.fillString("H", 2, false) + bookNo)) {
        book.set("receiveDate", receiveDate);
        if(!book.update()) throw new Exception("update "+M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8")+"  book@cbranch");
    }
    
    // Success is always Boolean true; each failure surfaces as an exception instead.
    return new Boolean(true);
  }

}
