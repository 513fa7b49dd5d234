/*
 * Issues a single-document outgoing book for an application. result loads the application by yymm
 * and application number and takes an out book number. It logs a SINGLE_DOCUMENT job, finds that
 * job's seqNo and writes ubook, hbotobr and doctrack rows. It then reads the ubook row back and
 * writes a bookpool row under a second book number. The cunderwriteCenter and yyyy fields are set
 * at the start of result and used by the private insert helpers, which print any failure and
 * rethrow it. The method returns the book number and the year.
 */
package rte.bl.underwrite.preunderwrite;

import layout.bean.cunderwrite.BookpoolBean;
import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.DoctrackBean;
import layout.bean.cunderwrite.DoctrackRecord;
import layout.bean.cunderwrite.HbotobrBean;
import layout.bean.cunderwrite.HbotobrRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;

import manit.Record;

import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.book.GetSectionCode;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class InsertUbook extends rte.MrteUsr {

    private CunderwriteCenter cunderwriteCenter;

    /**
     * Current year, taken from sysDate in result before insertubookYYMM uses it as the ubook table
     * year and the read-back uses it.
     */
    private String yyyy;

    @Override
    public boolean paramOK(Object arg0) {
        // Expects three strings: application number, yymm and employee ID.
        return rte.CheckParam.checkStringArray(arg0, 3);
    }

    @Override
    public Object result(Object arg0) throws Exception {
        System.out.println("========== InsertUbook ==========");
        String[] param = (String[]) (String[]) arg0;

        String applicationNo = param[0];//appno
        String yymm = param[1];
        String employeeID = param[2];

        cunderwriteCenter = new CunderwriteCenter();

        String currentDt = DateInfo.sysDate();
        // Only the first two characters of yymm are taken here; the ubook read-back uses the
        // current year.
        String currentMm = yymm.substring(0, 2);
        yyyy = currentDt.substring(0, 4);

        // A missing application is reported through super.exit with status 9.
        Record aplln_record = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(super.user, (String) yymm, applicationNo);
        if (aplln_record == null) {
            super.exit(manit.M.stou("ไม่พบเลขคำขอ"), 9);
        }

        // Set paramaters ----------------------------
        String bookNo = BookNumber.getOutBookNumber();
        String bookType = utility.underwrite.BookID.SINGLE_DOC_BOOK;
        System.out.println("bookNo = " + bookNo);
        System.out.println("bookType = " + bookType);

        // set ubook ---------------------------------
        Record ubook = UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance());
        ubook.set("bookNo", bookNo);
        ubook.set("bookType", bookType);
        ubook.set("letterNo", "00000");
        ubook.set("rushyyyy", "0000");
        ubook.set("rushBook", "000000");

        GetSectionCode gsCode = new GetSectionCode();
        // The section comes from the application's branch, while the employeeID comes from the
        // caller's parameter.
        ubook.set("section", GetSectionCode.getSectionCode(aplln_record.get("branch")));

        ubook.set("referenceNo", applicationNo);
        ubook.set("preName", (String) aplln_record.get("preName"));
        ubook.set("firstName", (String) aplln_record.get("firstName"));
        ubook.set("lastName", (String) aplln_record.get("lastName"));
        ubook.set("sendDate", DateInfo.sysDate());
        ubook.set("employeeID", (String) employeeID);
        ubook.set("insuredType", "N");
        ubook.set("yymm", yymm);
        // A receiveDate of eight zeros and jobNo "00" mark the book as issued but not yet
        // received.
        ubook.set("receiveDate", "00000000");
        ubook.set("jobNo", "00");
        ubook.set("status", "S");
        ubook.set("branch", aplln_record.get("branch"));
        ubook.set("portBranch", aplln_record.get("branch"));
        // set process
        String processNo = utility.underwrite.ProcessID.SINGLE_DOCUMENT;

        // insert job ---------------------------------
        InsertJob.insertJob(yymm, applicationNo, processNo, DateInfo.sysDate(), bookNo);

        // find seqNo of the job for ubook -----------
        String seqNo1 = "";
            SelectJobYYMMCunderwrite  select;
            
            select = new SelectJobYYMMCunderwrite();
            // The scan stops at the first row for this application whose processNo is
            // SINGLE_DOCUMENT. It also stops at the first row belonging to another application.
            // seqNo1 stays "" if neither case yields a match.
            XTempList xtl = select.selectByApplicationNo(yymm, applicationNo);
            boolean firstTemp = xtl.first();
            while (firstTemp) {
            if (manit.M.cmps(xtl.get("applicationNo"), applicationNo) == 0) {
                if (manit.M.cmps(xtl.get("processNo"), processNo) == 0) {
                    seqNo1 = xtl.get("seqNo");
                    break;
                }
            } else {
                break;
            }
            firstTemp = xtl.next();
            }

        // The same seqNo goes onto the ubook row and the doctrack row, linking both to the job.
        ubook.set("seqNo", seqNo1);

        // insert ubook
        insertubookYYMM(ubook);

        Record hbotobr = HbotobrRecord.getRecord(HbotobrBean.newInstance());
        hbotobr.set("portBranch", aplln_record.get("branch"));
        hbotobr.set("yyyy", yyyy);
        hbotobr.set("bookNo", bookNo);
        insertHbotobr(hbotobr);

        System.out.println("policyNo = " + aplln_record.get("policyNo"));
        // Doctrack ties the application and policy to the book and job; docType is "1".
        Record doctrack = DoctrackRecord.getRecord(DoctrackBean.newInstance());
        doctrack.set("yymm", yymm);
        doctrack.set("appno", applicationNo);
        doctrack.set("policyNo", aplln_record.get("policyNo"));
        doctrack.set("seqNo", seqNo1);
        doctrack.set("yyyy", currentDt.substring(0, 4));
        doctrack.set("bookNo", bookNo);
        doctrack.set("docType", "1");
        insertDoctrack(doctrack);

        // insert bookpool
        Record ubookYYYYRecord = cunderwriteCenter.getUbookYYYYRecordByBookNo(super.user, yyyy, bookNo);
        if (ubookYYYYRecord == null) {
            super.exit(manit.M.stou("ไม่พบข้อมูลใน ubook"), 9);
        }
        Record applnRecord = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(super.user, (String) ubookYYYYRecord.get("yymm"), (String) ubookYYYYRecord.get("referenceNo"));
        if (applnRecord == null) {
            super.exit(manit.M.stou("ไม่พบข้อมูลใน appln"), 9);
        }

        // The bookpool row gets its own number from getBookNumber, separate from the out book
        // number on the ubook row.
        String _bookNo = BookNumber.getBookNumber();
        Record bookpoolRecord = BookpoolRecord.getRecord(BookpoolBean.newInstance());

        bookpoolRecord.set(' ');
        bookpoolRecord.set("yyyy", currentDt.substring(0, 4));
        bookpoolRecord.set("bookNo", _bookNo);
        bookpoolRecord.set("sendDocDate", currentDt);
        bookpoolRecord.set("receiveDocDate", manit.M.clears('0', 8));
        bookpoolRecord.set("employeeID", (String) applnRecord.get("underwriter"));
        bookpoolRecord.set("printStatus", "N");
        insertBookpool(bookpoolRecord);

        // The order is {bookNo, year}.
        return new String[]{bookNo, currentDt.substring(0, 4)};
    }

    /**
     * Each helper prints success or the exception message and rethrows the same exception to
     * result.
     */
    private void insertBookpool(Record bookpoolRecord) throws Exception {
            try {
                cunderwriteCenter.insertBookpool(super.user, BookpoolRecord.getBookpoolBean(bookpoolRecord));
                System.out.println("insert bookpool success ");
            } catch (Exception ex) { 
                System.out.println("insert bookpool err "+ex.getMessage());
                throw ex;
           }
    }

    private void insertDoctrack(Record doctrack) throws Exception {
        try {
            cunderwriteCenter.insertDoctrack(super.user, DoctrackRecord.getDoctrackBean(doctrack));
            System.out.println("Insert Doctrack success ");
        } catch (Exception ex) {
            System.out.println("insert doctrack err  "+ex.getMessage());
            throw ex;
        }
    }

    private void insertHbotobr(Record hbotobr) throws Exception {
        try {
            cunderwriteCenter.insertHbotobr(super.user, HbotobrRecord.getHbotobrBean(hbotobr));
            System.out.println("Insert hbotobr success");
        } catch (Exception ex) {
            System.out.println("insert hbotobr err "+ex.getMessage());
            throw ex;
        }
    }

    /**
     * Writes into the ubook table for the yyyy field, not for yymm.
     */
    private void insertubookYYMM(Record ubook) throws Exception {
        try {
            cunderwriteCenter.insertUbookYYYY(super.user, yyyy, UbookYYYYRecord.getUbookYYYYBean(ubook));
            System.out.println("insert ubook success " + yyyy);
        } catch (Exception ex) {
            System.out.println("insertubook"+yyyy+"err "+ ex.getMessage());
            throw ex;
        }
    }

}
