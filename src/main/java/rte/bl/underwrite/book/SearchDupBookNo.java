/*
 * Scans every unwjobprocess record from the first and looks for remarks that contain a fixed
 * marker. It reads the six characters after the marker as a book number. For book numbers inside a
 * fixed inclusive range, it prints the job's reference, dates, job and sequence numbers. All the
 * work runs in the constructor, which main invokes.
 */
package rte.bl.underwrite.book;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchDupBookNo {
  
  public static void main (String args[]) {
    new SearchDupBookNo();
  }
  
  SearchDupBookNo() {
    try {
      Mrecord jobProcess = CFile.opens("unwjobprocess@cunderwrite");
      boolean found = jobProcess.first();
      
      while (found) {
        String remark = jobProcess.get("remark");
        int pos = remark.indexOf(M.stou("\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd"));
        if (pos >= 0) {
          // Reading starts seven characters past the marker's start, and after trimming the first
          // six characters are the book number. A shorter remainder throws, and the empty catch
          // then ends the whole scan silently.
          String bookNo2 = remark.substring(pos+7).trim().substring(0,6);
          int c1 = M.cmps(bookNo2, "160262");
          int c2 = M.cmps(bookNo2, "160279");
          if (c1>=0 && c2<=0) {          
            System.out.println("refNo = "+jobProcess.get("referenceNo")+":"+jobProcess.get("receiveDate") +":"+jobProcess.get("jobNo") + ":"+jobProcess.get("seqNo") + ":"+jobProcess.get("sendDate") + ":"+bookNo2);
          }
        }
        found = jobProcess.next();
      }
      jobProcess.close();
    }
    catch (Exception ex) {}
  }
  
}
