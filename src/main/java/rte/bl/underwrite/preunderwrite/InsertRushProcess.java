/*
 * Creates a rush follow-up book for a book already issued. It reads the original ubook row by year
 * and book number, loads the application that row refers to, and logs a rush job. It then writes a
 * new ubook row, a bookpool row and an hbotobr row, all under one freshly generated book number.
 * Any pending rushinfo row for the original book is deleted. The cunderwriteCenter field is
 * created at the start of result and carries every read and write, and the method returns the
 * current year and the new book number.
 */
package rte.bl.underwrite.preunderwrite;

import layout.bean.cunderwrite.BookpoolRecord;
import layout.bean.cunderwrite.HbotobrBean;
import layout.bean.cunderwrite.HbotobrRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;

import manit.Record;

import rte.bl.underwrite.book.BookNumber;

public class InsertRushProcess extends rte.MrteUsr{
    
    /**
     * Assigned anew on each call to result, so it is null until result has run once.
     */
    private rte.bl.underwrite.datarequest.CunderwriteCenter cunderwriteCenter;

    public InsertRushProcess() {
        
    }
     
    /**
     * Expects a two-element String array: the original book number first, then its year.
     */
    public boolean paramOK(Object arg0) {
        return rte.CheckParam.checkStringArray(arg0, 2);
    }
    
    public static void main(String[] args) throws Exception{
        InsertRushProcess inp = new InsertRushProcess();
        // Runs result with a sample book number and year pair.
        inp.result(new String[]{"130601","2560"});
    }
    
    public Object result(Object arg0) throws Exception {
        System.out.println("========== InsertRushProcess ========== >>> ");
        String[] param = (String[]) (String[]) arg0;
        String rushBookNo = param[0];//rushBook
        String rushyyyy = param[1];//rushyyyy
        
        System.out.println("param is >>> bookNo "+rushBookNo+"| yyyy "+rushyyyy);
        cunderwriteCenter = new rte.bl.underwrite.datarequest.CunderwriteCenter();
        
        // The original book is looked up in the table for the given rush year, not the current
        // year.
        Record ubookYYYYRecord = cunderwriteCenter.getUbookYYYYRecordByBookNo(super.user, rushyyyy, rushBookNo);
        // A missing book is reported through super.exit with status 9, and a missing application
        // is reported the same way below.
        if (ubookYYYYRecord == null) {
            super.exit(manit.M.stou("ไม่พบข้อมูลใน ubook"), 9);
        }
        // The application is located through the yymm and referenceNo stored on the original book,
        // so referenceNo holds the application number.
        Record applnRecord = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(super.user, (String) ubookYYYYRecord.get("yymm"), (String) ubookYYYYRecord.get("referenceNo"));
        if (applnRecord == null) {
            super.exit(manit.M.stou("ไม่พบข้อมูลใน appln"), 9);
        }
        
        // insert ubook
        String currentDt = utility.support.DateInfo.sysDate("commontable");
        Record ubookRecord = UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance());

        String bookNo = BookNumber.getBookNumber();
        // The returned seqNo is stored on the new ubook row, which ties the book to this job. The
        // job text joins the new book number, a fixed Thai label and the original book/year.
        String seqNo = InsertJob.insertJob(
                (String) ubookYYYYRecord.get("yymm"),
                (String) ubookYYYYRecord.get("referenceNo"),
                utility.underwrite.ProcessID.RUSH_PROCESS,
                currentDt,
                bookNo + manit.M.stou(" เร่งหนังสือเลขที่ ") + rushBookNo+"/"+rushyyyy);
        ubookRecord.set((char) 32);
        ubookRecord.set("bookNo", bookNo);
        // The PRE_RUSH type, together with rushyyyy and rushBook, points the new book back to the
        // book being chased.
        ubookRecord.set("bookType", utility.underwrite.BookID.PRE_RUSH);
        ubookRecord.set("rushyyyy", rushyyyy);
        ubookRecord.set("rushBook", rushBookNo);
        
        // The section comes from the underwriter's employee ID, and the same underwriter is
        // written as employeeID here and on the bookpool row.
        ubookRecord.set("section", utility.underwrite.Structure.sectionByEmployeeID((String) applnRecord.get("underwriter")));
        ubookRecord.set("referenceNo", (String) ubookYYYYRecord.get("referenceNo"));
        ubookRecord.set("preName", (String) applnRecord.get("preName"));
        ubookRecord.set("firstName", (String) applnRecord.get("firstName"));
        ubookRecord.set("lastName", (String) applnRecord.get("lastName"));
        ubookRecord.set("sendDate", currentDt);
        ubookRecord.set("employeeID", (String) applnRecord.get("underwriter"));
        ubookRecord.set("insuredType", "N");
        ubookRecord.set("yymm", (String) ubookYYYYRecord.get("yymm"));
        // receiveDate holds eight '0' characters rather than a date; the jobNo is "01" and the
        // status is "S".
        ubookRecord.set("receiveDate", manit.M.clears('0', 8));
        ubookRecord.set("jobNo", "01");
        ubookRecord.set("seqNo", seqNo);
        ubookRecord.set("status", "S");
        ubookRecord.set("branch", applnRecord.get("branch"));
        ubookRecord.set("portBranch", applnRecord.get("branch"));
        
        System.out.println("Insert bookNo:"+ bookNo);
        System.out.println("Insert rushBook:"+rushBookNo);

        // The first four characters of currentDt are the year used for the ubook table, the
        // bookpool and hbotobr rows, and the returned value.
        String yyyyCurrentDt = currentDt.substring(0, 4);
        cunderwriteCenter.insertUbookYYYY(super.user, yyyyCurrentDt, UbookYYYYRecord.getUbookYYYYBean(ubookRecord));
        
        //insert bookpool
        
        Record bookpoolRecord = BookpoolRecord.getRecord(layout.bean.cunderwrite.BookpoolBean.newInstance());

        bookpoolRecord.set(' ');
        bookpoolRecord.set("yyyy", currentDt.substring(0, 4));
        bookpoolRecord.set("bookNo", bookNo);
        bookpoolRecord.set("sendDocDate", currentDt);
        bookpoolRecord.set("receiveDocDate", manit.M.clears('0', 8));
        bookpoolRecord.set("employeeID", (String) applnRecord.get("underwriter"));
        bookpoolRecord.set("printStatus", "N");
        
        cunderwriteCenter.insertBookpool(super.user, BookpoolRecord.getBookpoolBean(bookpoolRecord));

        System.out.println("bookNO:" + rushBookNo);
        // The rushinfo key is the application number, the rush year and the original book number;
        // the row is removed only when it exists.
        Record rushinfoRecord = cunderwriteCenter.getRushinfoRecordByKey0(super.user, (String) applnRecord.get("applicationNo"), rushyyyy, rushBookNo);
        if (rushinfoRecord != null) {
            cunderwriteCenter.deleteRushinfo(super.user, (String) rushinfoRecord.get("applicationNo"), (String) rushinfoRecord.get("yyyy"), (String) rushinfoRecord.get("bookNo"));
        }
        
        Record hbotobrRecord = HbotobrRecord.getRecord(HbotobrBean.newInstance());

        hbotobrRecord.set("portBranch", (String) applnRecord.get("branch"));
        hbotobrRecord.set("yyyy", currentDt.substring(0, 4));
        hbotobrRecord.set("bookNo", bookNo);

        cunderwriteCenter.insertHbotobr(super.user, HbotobrRecord.getHbotobrBean(hbotobrRecord));
        
        // The order is {year, bookNo}, which is the reverse of what InsertUbook returns.
        return new String[]{currentDt.substring(0, 4), bookNo};
    }
    
}
