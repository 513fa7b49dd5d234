/*
 * Produces a document borrowing report. Each document record whose borrow date matches the
 * requested condition in its first four characters, and whose status does not start with X, is
 * copied into a temporary file together with the borrowing employee's name and section. makeReport
 * runs the search, then either stores the temp file as report output with status 1 or records
 * status 2 when nothing matched. The constructor opens the document and employee files, and
 * searchAllDocument closes them after its scan.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchAllDocument implements UnwRpt {

  Mrecord _fdoc, _femp;
  TempMasicFile _ftmp;
  String[] _tfield1 =
    new String[] {
      "documentType",
      "documentNo",
      "policyName",
      "returnStatus",
      "borrowNo",
      "borrowDate",
      "receiveDate",
      "returnDate",
      "unwname",
      "remark",
      "employeeID",
      "section" };
  String[] _tkey1 = new String[] { "documentType", "documentNo" };
  /**
   * The second key orders rows by section, then employee, then document.
   */
  String[] _tkey2 = new String[] { "section", "employeeID", "documentType", "documentNo" };
  /**
   * Field widths, paired by position with _tfield1; for example documentNo holds 15 characters and
   * unwname 60.
   */
  int[] _tlen1 = new int[] { 1, 15, 80, 1, 8, 8, 8, 8, 60, 50, 7, 4 };

  /**
   * param[0] is the user ID, param[1] the report ID and param[2] the borrow-date condition.
   */
  public void makeReport(String[] param) throws Exception {
    String userID = param[0];
    String repID = param[1];
    searchAllDocument(param[2]);
    if (_ftmp == null || _ftmp.fileSize() == 0) {
      RteRpt.insertReportStatus(userID, repID, 2);
    } else {
      RteRpt.recToTemp(_ftmp, repID);
      RteRpt.insertReportStatus(userID, repID, 1);
    }
  }

  public SearchAllDocument() throws Exception {
    _fdoc = CFile.opens("document@cunderwrite");
    _femp = CFile.opens("employee@cunderwrite");
  }

  public void searchAllDocument(String condition) throws Exception {
    // A fresh temp file is made on every call, with both key orders declared before buildTemp.
    _ftmp = new TempMasicFile("rptcunw", _tfield1, _tlen1);
    _ftmp.keyField(false, false, _tkey1);
    _ftmp.keyField(false, false, _tkey2);
    _ftmp.buildTemp();
    for (boolean b = _fdoc.first(); b; b = _fdoc.next()) {

      // M.match is given length 4 and offset 0 for both strings, so with a condition starting ABCD
      // only borrow dates starting ABCD pass. A borrow date shorter than four characters is
      // skipped before the match is tried.
      if (!(_fdoc.get("borrowDate").length() >= 4
        && M.match(4, condition, 0, _fdoc.get("borrowDate"), 0))) {
        continue;
      }
      // An empty status string would make charAt(0) throw.
      if (_fdoc.get("status").charAt(0) == 'X') continue;

      _ftmp.set(' ');
      _ftmp.set("documentType", _fdoc.get("documentType"));
      _ftmp.set("documentNo", _fdoc.get("documentNo"));
      _ftmp.set(
        "policyName",
        _fdoc.get("preName").trim()
          + _fdoc.get("firstName").trim()
          + " "
          + _fdoc.get("lastName").trim());
      _ftmp.set("returnStatus", _fdoc.get("returnStatus"));
      _ftmp.set("borrowNo", _fdoc.get("borrowNo"));
      _ftmp.set("borrowDate", _fdoc.get("borrowDate"));
      _ftmp.set("receiveDate", _fdoc.get("docReceiveDate"));
      _ftmp.set("returnDate", _fdoc.get("docReturnDate"));
      _ftmp.set("employeeID", _fdoc.get("employeeID"));

      String unwname = "";
      // Defaults for an employee ID not found in the employee file; such rows then sort together
      // under section 0000 in the second key.
      String section = "0000";
      if (_femp.equal(_fdoc.get("employeeID"))) {
        unwname = _femp.get("firstName").trim() + " " + _femp.get("lastName").trim();
        section = _femp.get("section");
      }
      _ftmp.set("unwname", unwname);
      _ftmp.set("section", section);
      _ftmp.set("remark", _fdoc.get("remark").trim());
      _ftmp.insert();
    }
    // Closes the handles the constructor opened, so the calls go in this order: one constructor
    // call, then one search.
    _fdoc.close();
    _femp.close();
  }
}
