package rte.bl.underwrite.solve;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.preunderwrite.ReConfirmRefuse;

public class ListRefuse {
  public static void main(String[] args) {
    try {
      ListRefuse listRefuse = new ListRefuse();
    } catch (Exception e) {
      System.out.println("Exception = " + e.getMessage());
    }
  }

  public ListRefuse() throws Exception {
    // Runs the ReConfirmRefuse constructor first, before any refuse record is read.
    new ReConfirmRefuse();
    Mrecord refuse = Masic.opens("refuse@cunderwrite");
    Mrecord xrefuse = Masic.opens("xrefuse@cunderwrite");
    Mrecord ubook2552 = Masic.opens("ubook2552@cunderwrite");
    // A second handle on the same file lets a book lookup run without moving the ubook2552 cursor.
    Mrecord ubook2552a = Masic.opens("ubook2552@cunderwrite");
    Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
    boolean ersavail;
    boolean prvavail;
    refuse.start(2);
    ubook2552.start(1);
    // Starts just after key "25520415" and considers only flagged records whose status is not "F".
    ersavail = refuse.great("25520415");
    while (ersavail) {
      if (refuse.get("flag").compareTo("1") == 0 && refuse.get("status").compareTo("F") != 0) {
        String temp_id = refuse.get("referenceNo");
        String book_no = refuse.get("bookNo");
        boolean xx = false;
        prvavail = ubook2552a.equal(book_no);
        // A book already present in ubook2552 is skipped.
        if (prvavail) {
        } else {
          // ersavail is reused here; whatever it holds after this block is overwritten by
          // refuse.next() at the end of the loop.
          ersavail = nbapplication.equal(refuse.get("tempPolicyNo"));
          if (ersavail) {
            String yymm = nbapplication.get("yymm");
            boolean bfind = false;
            String to_book = "";
            // The application book file is picked by the application's yymm, so a new handle is
            // opened for each refuse record.
            Mrecord appbook = Masic.opens("appbook" + yymm + "@cunderwrite");
            appbook.start(1);
            ersavail = appbook.equal(temp_id);
            while (ersavail && appbook.get("applicationNo").compareTo(temp_id) == 0) {
              // only the first book of type "03" is considered
              if (appbook.get("bookType").compareTo("03") == 0) {
                bfind = true;
                to_book = appbook.get("bookNo");
                // A toBookNo made up only of '0' means no target book is set yet.
                if (!M.itis(appbook.get("toBookNo"), '0')) {
                  if (appbook.get("toBookNo").compareTo(book_no) == 0) {
                    System.out.println("this book " + temp_id);
                  } else {
                    System.out.println("Already have book " + temp_id);
                    // The record is moved: it is deleted from refuse only if the insert into
                    // xrefuse succeeded.
                    if (xrefuse.insert(refuse.copy())) {
                      refuse.delete();
                    } else {
                      System.out.println("************* cannnot insert xrefuse");
                    }
                  }
                } else {
                  System.out.println("Not yet " + temp_id + " " + to_book + " " + book_no);
                }
                break;
              }
              ersavail = appbook.next();
            }
            if (!bfind) {
              System.out.println("?????" + temp_id);
            }
          } else {
            System.out.println("not equ " + refuse.get("tempPolicyNo"));
          }
        }
      }
      ersavail = refuse.next();
    }
  }
}
