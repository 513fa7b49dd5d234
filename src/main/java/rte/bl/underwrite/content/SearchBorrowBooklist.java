/*
 * Builds a numbered list of documents for a report. search_Data positions the document file on key
 * 2 with equalGreat(parm[2]) and reads forward while M.cmps of borrowNo against parm[3] stays at
 * or below 0. It inserts one row for each record whose documentType does not start with 4.
 * makeReport needs startSearch_Booklist to build tp first, then copies the rows to report parm[1]
 * and records status 1 when rows exist or 2 when none.
 */
package rte.bl.underwrite.content;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchBorrowBooklist implements UnwRpt {
    Mrecord docFile;
    TempMasicFile tp;
    String[] tfd = { "documentType", "order", "documentNo", "policyName" };
    int[] tln = { 1, 4, 15, 80 };

    public SearchBorrowBooklist() throws Exception {

        docFile = CFile.opens("document@cunderwrite");
    }

    public void makeReport(String[] parm) throws Exception {
        String rname1 = parm[0];
        String rname2 = parm[1];
        System.out.println("Hello arg");
        System.out.println(parm[2]);
        System.out.println("args");
        this.startSearch_Booklist(parm[2], parm[3]);

        System.out.println("End startSearch process! ");
        if (tp.fileSize() != 0) {
            RteRpt.recToTemp(tp, rname2);
            System.out.println("write record --> complete");
            RteRpt.insertReportStatus(rname1, rname2, 1);
        } else {
            RteRpt.insertReportStatus(rname1, rname2, 2);
        }
        System.out.println("write status report --> complete");
        tp.close();
    }

    private void startSearch_Booklist(String docNo, String docNo2)
            throws Exception {
        System.out.println("before bulid Temp");
        // Each temp row holds the type, a 4-wide order, documentNo and an 80-wide name, and rows
        // are keyed on documentNo and documentType.
        tp = new TempMasicFile("rptcunw", tfd, tln);
        tp.keyField(false, false, new String[] { "documentNo", "documentType" });

        tp.buildTemp();
        System.out.println(" can build Temp in startSearch");
        search_Data(docNo, docNo2);
        System.out.println(" tp size = " + tp.fileSize());

    }

    public void search_Data(String docNo, String docNo2) {

        // order starts at 0000 and is passed through M.inc only before an inserted row, so skipped
        // type 4 records use no number.
        String order = "0000";
        boolean b;
        docFile.start(2);
        b = docFile.equalGreat(docNo);
        while (b && M.cmps(docFile.get("borrowNo"), docNo2) <= 0) {
            if (docFile.get("documentType").charAt(0) != '4') {
                tp.set("documentType", docFile.get("documentType"));
                order = M.inc(order);
                tp.set("order", order);
                tp.set("documentNo", docFile.get("documentNo"));
                // The name is the trimmed preName and firstName run together, then a space and the
                // trimmed lastName, e.g. P, F and L give PF L.
                tp
                        .set(
                                "policyName",
                                docFile.get("preName").trim()
                                        + docFile.get("firstName").trim()
                                        + " "
                                        + docFile.get("lastName").trim());
                tp.insert();
            }
            b = docFile.next();
        }

    }

}
