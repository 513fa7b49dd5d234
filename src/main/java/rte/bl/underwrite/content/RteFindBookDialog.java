/*
 * Builds one of two underwriting report temp files from the bookpool file and then publishes it
 * under a caller-given report name. makeReport picks the search from key[3]: "1" runs searchBook
 * over one year into the five-column file tf, and any other value runs searchData_Book over one
 * date into the eleven-column file temp. Both searches share the open bookpool cursor bpFile and
 * the employee file, and each opens its own ubook file for the year involved. After the search,
 * makeReport copies whichever temp file has rows to the report file and records status 1, or
 * records status 2 when nothing was found.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.prename.Prename;

/**
 * <p>Title: Rte Find Book OR Book that not good for underwriter</p>
 *
 * <p>Description: find or book code not good for underwriter YYYYXXXXX</p>
 */
public class RteFindBookDialog
    implements UnwRpt {
///------- record ----------
  Mrecord refuseFile;
  /**
   * Handles opened per search, so they point at the files of the last search run.
   */
  Mrecord applnFile;
  Mrecord bpFile;
  Mrecord ubkFile;
  Mrecord ubkRFile;
  Mrecord hbotrFile;
  Mrecord empFile;

  /**
   * Eleven-column output of searchData_Book; it stays null for an instance that has only run the
   * year search.
   */
  TempMasicFile temp;
  /**
   * Five-column output of searchBook; it stays null for an instance that has only run the date
   * search.
   */
  TempMasicFile tf;

  /**
   * Column names pair by position with the widths in tlen, so any added column needs a width at
   * the same index.
   */
  String[] tfield = {
      "class", "bookNo", "sendDocDate", "receiveDocDate", "referenceNo",
      "name", "branchcode", "employeeID", "depart", "unwname", "yyyy"};
  int[] tlen = {
      3, 6, 8, 8, 9,
      80, 3, 7, 4, 80, 4};
  /**
   * Columns of the year report, paired by position with the widths in tMlen.
   */
  String[] tMfield = {
      "bookNo", "sendDocDate", "referenceNo",
      "name", "underwriter"};
  int[] tMlen = {
      6, 8, 9,
      80, 80};

  /**
   * Files opened here stay open for the life of the instance and serve every makeReport call.
   */
  public RteFindBookDialog() throws Exception {
    bpFile = CFile.opens("bookpool@cunderwrite");
    hbotrFile = CFile.opens("hbotobr@cunderwrite");
    empFile = CFile.opens("employee@cunderwrite");
    hbotrFile.start(0);
  }

  /**
   * key[0] is the statement number and key[1] the report file name. key[2] is a year or a date,
   * and key[3] chooses the search mode, with "true" versus other values also choosing the date
   * column in the date search.
   */
  public void makeReport(String[] key) throws Exception {
    String stmtno = key[0];
    String fileName = key[1];

    System.out.println("before into startSearch process");

    if (key[3].equals("1")) {
      startSearch_Book(key[2]);
    }
    else {
      startSearch_find(key[2], key[3]);
    }
    System.out.println("End startSearch process! ");
    // Status 1 is recorded only when the temp file built by this call has at least one row. An
    // empty search falls through to status 2 and no report file is written.
    if (tf == null && temp.fileSize() != 0) {
      RteRpt.recToTemp(temp, fileName);
      System.out.println("write record --> complete");
      RteRpt.insertReportStatus(stmtno, fileName, 1);
    }
    else if (temp == null && tf.fileSize() != 0) {
      RteRpt.recToTemp(tf, fileName);
      System.out.println("write record --> complete");
      RteRpt.insertReportStatus(stmtno, fileName, 1);
    }
    else {
      RteRpt.insertReportStatus(stmtno, fileName, 2);
    }

    System.out.println("write status report --> complete");
    // Only the temp file built in this mode is closed, and a failure while closing is ignored so
    // it cannot undo the status already recorded.
    try {
      if (key[3].equals("1")) {
        tf.close();
      }
      else {
        temp.close();
      }
    }
    catch (Exception ee) {}
  }

  private void startSearch_find(String key, String iref) throws Exception {
    System.out.println("startSearch_find .... ");
    // The key columns give the row order as book number, then send date, then receive date.
    temp = new TempMasicFile("rptcunw", tfield, tlen);
    temp.keyField(false, false,
                  new String[] {
                  "bookNo", "sendDocDate", "receiveDocDate"});
    temp.buildTemp();
    System.out.println(" can build Temp in startSearch");
    searchData_Book(key, iref);
    System.out.println(" temp size = " + temp.fileSize());
  }

  private void startSearch_Book(String date) throws Exception {
    System.out.println("startSearch_Book");
    tf = new TempMasicFile("rptcunw", tMfield, tMlen);
    tf.keyField(false, false, new String[] {"bookNo", "sendDocDate"});
    tf.buildTemp();
    System.out.println(" can build Temp in startSearch");
    searchBook(date);
    System.out.println(" temp size = " + tf.fileSize());
  }

  /**
   * With iref "true" the bookpool is read on index 1 and matched against sendDocDate. Only rows
   * with printStatus 'Y' are kept. With any other value it is read on index 2 and matched against
   * receiveDocDate, and every matching row is kept. Book details come from ubook; when a book is
   * missing there, its text fields stay empty and its branch becomes "000".
   */
  public void searchData_Book(String key, String iref) throws Exception {
    System.out.println("New");
    String key_bp = key;
    String flag;
    String refno = "";
    String prename = "";
    String fname = "";
    String lname = "";
    String emp_name = "";
    String branchCode = "";
    String employeeID = "";
    String depart = "";

    if (iref.equals("true")) {
      bpFile.start(1);
    }
    else {
      bpFile.start(2);
    }

    // Positions the cursor on the first row whose key equals the date. If there is none, the loop
    // never runs and temp stays empty.
    boolean sw = bpFile.equal(key_bp);

    //Open Ubook in year of data

    ubkFile = CFile.opens("ubook" + key_bp.substring(0, 4) + "@cunderwrite");
    ubkFile.start(0);

    while (sw) {
      // Reset for every row so that values from the previous book never carry into a book that is
      // missing from ubook.
      refno = "";
      employeeID = "";
      prename = "";
      fname = "";
      lname = "";
      flag = "";
      depart = "";
      emp_name = "";

      if (iref.equals("true")) {
        if (key_bp.equals(bpFile.get("sendDocDate"))) {
          // Rows not marked 'Y' advance the cursor here and skip the shared next() at the loop
          // end, so a row is never read twice.
          if (bpFile.get("printStatus").charAt(0) == 'Y') {
            if(ubkFile.equal(bpFile.get("bookNo"))) {
              refno = ubkFile.get("referenceNo");
              if (M.numeric(ubkFile.get("preName"))) {
                prename = Prename.getAbb(ubkFile.get("preName"));
              }
              else {
                prename = ubkFile.get("preName");
              }
              fname = ubkFile.get("firstName");
              lname = ubkFile.get("lastName");
              employeeID = ubkFile.get("employeeID");
              if (empFile.equal(employeeID)) {
                emp_name = empFile.get("firstName") + " " +
                    empFile.get("lastName");
              }
              depart = ubkFile.get("section");
            }

            // The branch comes from its own lookup, so an unmatched book gets "000" even though
            // the other fields stay empty.
            if(ubkFile.equal(bpFile.get("bookNo"))){
              branchCode = ubkFile.get("branch");
            }
            else {
              branchCode = "000";
            }

            System.out.println(
                "+++++++bookNo " + bpFile.get("bookNo"));
            System.out.println(
                "+++++++bookNo " + bpFile.get("sendDocDate"));

            // The class column is a running sequence: with three rows already inserted, the new
            // row gets 4.
            temp.set("class", M.ltoc(temp.fileSize() + 1));
            temp.set("bookNo", bpFile.get("bookNo"));
            temp.set("sendDocDate", bpFile.get("sendDocDate"));
            temp.set("receiveDocDate", bpFile.get("receiveDocDate"));
            temp.set("referenceNo", refno);
            temp.set("name", prename + fname + " " + lname);
            temp.set("branchcode", branchCode);
            temp.set("employeeID", employeeID);
            temp.set("depart", depart);
            temp.set("unwname", emp_name);
            // The year column always comes from the send date, even in the receive-date search.
            temp.set("yyyy", bpFile.get("sendDocDate").substring(0, 4));
            temp.insert();
          }
          else {
            sw = bpFile.next();
            continue;
          }
        }
        else {
          // Rows are ordered by the index key, so the first row with a different date ends the
          // scan.
          break;
        }
      }
      else {
        if (key_bp.equals(bpFile.get("receiveDocDate"))) {
          branchCode = "";

          // The year's ubook is used only when the send date equals the key itself. For any other
          // send date, even one in the same year, ubook is reopened for the send year and closed
          // again for this row.
          if (bpFile.get("sendDocDate").equals(key)) {
            if (ubkFile.equal(bpFile.get("bookNo"))) {
              refno = ubkFile.get("referenceNo");
              if (M.numeric(ubkFile.get("preName"))) {
                prename = Prename.getAbb(ubkFile.get("preName"));
              }
              else {
                prename = ubkFile.get("preName");
              }
              fname = ubkFile.get("firstName");
              lname = ubkFile.get("lastName");
              employeeID = ubkFile.get("employeeID");
              if (empFile.equal(employeeID)) {
                emp_name = empFile.get("firstName") + " " +
                    empFile.get("lastName");
              }
              depart = ubkFile.get("section");
            }
            if (ubkFile.equal(bpFile.get("bookNo"))) {
              branchCode = ubkFile.get("branch");
            }
            else {
              branchCode = "000";
            }
          }
          else {
            // book sent in another year: look it up in that year's ubook
            ubkRFile = CFile.opens("ubook" + bpFile.get("sendDocDate").substring(0,4) + "@cunderwrite");
            if(ubkRFile.equal(bpFile.get("bookNo"))){
              refno = ubkRFile.get("referenceNo");
              if (M.numeric(ubkRFile.get("preName"))) {
                prename = Prename.getAbb(ubkRFile.get("preName"));
              }
              else {
                prename = ubkRFile.get("preName");
              }
              fname = ubkRFile.get("firstName");
              lname = ubkRFile.get("lastName");
              employeeID = ubkRFile.get("employeeID");
              if (empFile.equal(employeeID)) {
                emp_name = empFile.get("firstName") + " " +
                    empFile.get("lastName");
              }
              depart = ubkRFile.get("section");
            }

            if(ubkRFile.equal(bpFile.get("bookNo"))){
              branchCode = ubkRFile.get("branch");
            }
            else {
              branchCode = "000";
            }
            ubkRFile.close();
          }

          temp.set("class", M.ltoc(temp.fileSize() + 1));
          temp.set("bookNo", bpFile.get("bookNo"));
          temp.set("sendDocDate", bpFile.get("sendDocDate"));
          temp.set("receiveDocDate", bpFile.get("receiveDocDate"));
          temp.set("referenceNo", refno);
          temp.set("name", prename + fname + " " + lname);
          temp.set("branchcode", branchCode);
          temp.set("employeeID", employeeID);
          temp.set("depart", depart);
          temp.set("unwname", emp_name);
          temp.set("yyyy", bpFile.get("sendDocDate").substring(0, 4));
          temp.insert();
        }
        else {
          break;
        }
      }

      sw = bpFile.next();
    }

    // Puts bpFile back on index 0 after the search has switched it to index 1 or 2.
    bpFile.start(0);
  }

  /**
   * key is a year. It names the ubook file and bounds the bookpool scan through its yyyy column. A
   * row is reported when printStatus is 'N', the book number starts with a digit, and the send
   * date passes both M.itis checks. The row must also either be missing from ubook, or have ubook
   * status A or P with a book type other than 14 or 15.
   */
  public void searchBook(String key) throws Exception {
    System.out.println(key + " date");
    String date = key;
    refuseFile = CFile.opens("refuse@cunderwrite");
    refuseFile.start(1);
    ubkFile = CFile.opens("ubook" + key + "@cunderwrite");

    //Code for get data from bookpool that in summit
    for (boolean sw = bpFile.equalGreat(date); sw && bpFile.get("yyyy").equals(date); sw = bpFile.next()) {
      System.out.println("behind ----------------" + bpFile.get("bookNo"));
      System.out.println("behind for loop under bpFind check N");
      System.out.println("behind ----------------" + bpFile.get("printStatus").charAt(0));
      System.out.println("behind ----------------" + bpFile.get("bookNo").charAt(0));
      if (bpFile.get("printStatus").charAt(0) == 'N' &&
          bpFile.get("bookNo").charAt(0)<='9' && bpFile.get("bookNo").charAt(0)>='0') {
        if (!M.itis(bpFile.get("sendDocDate"), '0') &&
            !M.itis(bpFile.get("sendDocDate"), ' ')) {

          //Start check for getting data
          boolean fond = ubkFile.equal(bpFile.get("bookNo"));
          System.out.println(fond);
          if (fond) {
            System.out.println(fond);
            System.out.println(ubkFile.get("bookNo"));
            System.out.println(bpFile.get("yyyy"));
            // Found books with any other status are skipped entirely, unlike books missing from
            // ubook, which are still reported.
            if ("AP".indexOf(ubkFile.get("status").charAt(0))>=0){ //Check Status policy from ubook (underwriter)
              System.out.println("fond but Error"+'1');
              if(!(ubkFile.get("bookType").equals("14")||ubkFile.get("bookType").equals("15")))
              {
                System.out.println("fond but Error"+'2');
                System.out.println("fond but Error"+ubkFile.get("bookNo"));
                // The appln file is chosen by the book's yymm. A lookup failure is only logged,
                // and the row is kept.
                if (ubkFile.get("referenceNo").length() == 9) {
                  // skip books whose application already has a policy number
                  try {
                    boolean checkStatus = false;
                    applnFile = CFile.opens("appln" + ubkFile.get("yymm") +
                                            "@cunderwrite");
                    if (applnFile.equal(ubkFile.get("referenceNo"))) {
                      if(!M.itis(applnFile.get("policyNo"),'0')){
                        checkStatus = true;
                      }
                    }
                    applnFile.close();
                    // The continue still runs the loop's bpFile.next(), so the scan moves on to
                    // the next book.
                    if(checkStatus) continue;
                  }
                  catch (Exception ex) {
                    System.out.println("RteFindBookDialog.searchData_Book can not get data from appln : " + ex.getMessage());
                  }
                  //End of code check
                }

                String remDel = "";
                // A nine-character reference found in the refuse file gets " (C)" appended to the
                // name.
                if (ubkFile.get("referenceNo").length() == 9) {
                  if (refuseFile.equal(ubkFile.get("referenceNo"))) {
                    System.out.println("found refuse : " + ubkFile.get("referenceNo"));
                    remDel = " (C)" ;
                  }
                }

                System.out.println("equal-----------------" + ubkFile.get("preName"));
                System.out.println(
                    "equal-----------------" +
                    Prename.getAbb(ubkFile.get("preName")));
                tf.set("referenceNo", ubkFile.get("referenceNo"));
                if (M.numeric(ubkFile.get("preName"))) {
                  tf.set("name",
                         Prename.getAbb(ubkFile.get("preName")) +
                         ubkFile.get("firstName") + " " +
                         ubkFile.get("lastName")+ remDel);
                }
                else {
                  tf.set("name",
                         ubkFile.get("preName") + ubkFile.get("firstName") +
                         " " + ubkFile.get("lastName") + remDel);
                }
              }
              else
              {
                continue;
              }
            }
            else
             continue;
          }
          else {
            // Books missing from ubook are still reported, with reference "N/A" and a blank name
            // and underwriter.
            System.out.println("not found");
            tf.set("referenceNo", "N/A");
            tf.set("name", " ");
          }
          System.out.println("behind name");
          tf.set("bookNo", bpFile.get("bookNo"));
          tf.set("sendDocDate", bpFile.get("sendDocDate"));
          System.out.println("behine send");
          // find employee ID and employee Name
          System.out.println("behine send" + ubkFile.get("employeeID"));
          // employeeID is read from ubook only when the last equal() found the book.
          if (fond && empFile.equal(ubkFile.get("employeeID"))) {
            System.out.println("behine send" + empFile.get("firstName") +
                               empFile.get("lastName"));

            tf.set("underwriter",
                   empFile.get("firstName") + " " + empFile.get("lastName"));
            System.out.println("behine send" + empFile.get("firstName") +
                               empFile.get("lastName"));
          }
          else {
            tf.set("underwriter", " ");
          }
          tf.insert();
        }
      }
      else {
        System.out.println("behind for loop check N");
      }
    }
    System.out.println("behind for");
    try {
      refuseFile.close();
      ubkFile.close();
    }
    catch (Exception e) {}
  }
}
