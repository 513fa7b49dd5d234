/*
 * Checks one book against one hospital's price packages and reports the tests that have none. From
 * the book number in args[0] it reads the book in this year's ubook file. Only for book types 01,
 * 11 or 23 with a qualifying bookdetail record does it walk the book's detail rows and, for each
 * of them, the book's informhealth rows, keeping tests that pass the package and test-table
 * checks. The kept lines are returned. When there is at least one, a QR image of a hospital-search
 * link is written and a mail listing the tests is sent with that image attached.
 */
package rte.bl.underwrite.health;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.mail.PostMan;
import utility.mail.TLMail;
import utility.qrcode.QRCodeJava;
import utility.support.DateInfo;
import utility.underwrite.Umed;

public class CheckHospitalPrice extends Mrte {


    /**
     * Only a String[] is accepted; checkHospitalPrice reads args[0] as the book number and args[1]
     * as the hospital code, so an array shorter than two fails inside it as an Exception carrying
     * only the index message.
     */
    public boolean paramOK(Object o){
        return o instanceof String[];
    }

    public Object result(Object o) throws Exception {
        return checkHospitalPrice((String[]) o);
    }


    /**
     * Runs the check with the command-line arguments in the same order as result; a failure is
     * printed with its message and main returns normally.
     */
    public static void main(String[] args) {
        try {
            new CheckHospitalPrice().checkHospitalPrice(args);
        } catch (Exception err) {
            System.out.println("e = "+err.getMessage());
        }
    }

    // Collects the book's pending tests that the hospital has no price package for;
    // if any are found, a QR code link is generated and mailed together with the list.
    Vector checkHospitalPrice(String[] args) throws Exception {
        // Any failure in the body, including one already rethrown by the mail block, becomes a new
        // Exception with only the original message, so its type and stack trace are not passed on.
        try {
            String as = args[0];
            String hcode = "";
            // The length test uses the trimmed value but substring takes the untrimmed one:
            // "030215" gives hcode "0302", " 0302" gives " 030", and a value shorter than four
            // characters after trimming leaves hcode empty.
            if (args[1].trim().length() >= 4) {
                hcode = args[1].substring(0, 4);
            }
            String dat = "";
            // The first four characters of DateInfo.sysDate() pick the year-suffixed ubook,
            // bookdetail and informhealth files, so a book is only found among the files of the
            // year the job runs.
            String year = DateInfo.sysDate().substring(0, 4);
            Mrecord inform = CFile.opens("informhealth" + year + "@cunderwrite");
            Mrecord mu = CFile.opens("ubook" + year + "@cunderwrite");
            Mrecord mbd = CFile.opens("bookdetail" + year + "@cunderwrite");
            Mrecord mhp = CFile.opens("hospitalpackage0152@commontable");
            Mrecord mhn = CFile.opens("hospitalname@commontable");
            Mrecord mbf = CFile.opens("brafile@commontable");
            Mrecord tp = CFile.opens("testpcs0550@commontable");
            boolean nextbk = false;
            Vector vdata = new Vector();
            boolean nextinf = false;
            // testno collects the branch and each listed test code for the link: branch "12" with
            // codes "05" and "07" gives "12:05_07_".
            String testno = "";
            if (mu.equal(as)) {
                testno = mu.get("branch") + ":";
                // If bookType gives a nonzero M.cmps result against "01", "11" and "23", nothing
                // is scanned and an empty Vector is returned without mail.
                if (M.cmps(mu.get("bookType"), "01") == 0 || M.cmps(mu.get("bookType"), "11") == 0 || M.cmps(mu.get("bookType"), "23") == 0) {
                    String aspno = year + mu.get("bookNo");
                    // The detail walk starts at the record found for bookNo+"0500" and only when
                    // its messageCode begins with 'C'; otherwise no detail row is read.
                    boolean nextbd = mbd.equal(mu.get("bookNo") + "0500");
                    if ( nextbd && mbd.get("messageCode").charAt(0) == 'C') {
                        nextbk = true;
                    }
                    System.out.println("bok - " + nextbk);
                    if (nextbk) {
                        // Moves forward with next() while M.cmps of the detail bookNo against the
                        // book's bookNo returns 0 and records remain.
                        while (nextbk && M.cmps(mbd.get("bookNo"), mu.get("bookNo")) == 0) {
                            // Rows whose messageCode begins with '7' or whose sequence is "00" are
                            // skipped; each other row drives one pass over the book's informhealth
                            // rows.
                            if (mbd.get("messageCode").charAt(0) != '7' && mbd.get("sequence").compareTo("00") != 0) {
                                System.out.println("bk -" + mbd.get("messageCode"));
                                // informhealth is repositioned with great(bookNo) for every
                                // qualifying detail row, so the book's rows are rescanned once per
                                // such row and only those with that row's sequence are used.
                                nextinf = inform.great(mu.get("bookNo"));
                                while ( nextinf &&
                                        M.cmps(inform.get("bookNo"), mbd.get("bookNo")) == 0) {
                                    if (!Umed.isGroupTest(inform.get("medicalCode")) && inform.get("status").charAt(0) == 'N' && inform.get("sequence").compareTo(mbd.get("sequence")) == 0) {
                                        // A test is listed when no package exists under its code
                                        // padded to three characters plus hcode, and the test
                                        // itself exists in testpcs0550. For example, code "12"
                                        // with hcode "0302" gives the key "0120302" (M.setlen
                                        // zero-fills, as SearchCheckUpErr:169 keys "0"+code).
                                        if (!mhp.equal(M.setlen(inform.get("medicalCode"), 3) + hcode) && tp.equal(inform.get("medicalCode"))) {
                                            // tp.get reads the record positioned by tp.equal in
                                            // the condition above; since && short-circuits, tp is
                                            // looked up only when no package was found.
                                            vdata.add(inform.get("medicalCode") + M.stou(" \u00aa\u00d7\u00e8\u00cd\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3 ") + tp.get("testName"));
                                            testno += inform.get("medicalCode") + "_";
                                        }
                                    }
                                    nextinf = inform.next();
                                }
                            }
                            nextbk = mbd.next();
                        }
                    }
                }
            }
            // With nothing collected no QR image is made and no mail is sent; the empty Vector is
            // still returned.
            if (!vdata.isEmpty()) {
                String hname = "";
                String bname = "";
                // hname and bname stay empty when the hospital or branch is not found, and the
                // mail is sent without them.
                if (mhn.equal(hcode)) {
                    hname = mhn.get("hospitalName");
                }
                // mu is still on the book found by equal(as), since the loops moved only the other
                // records.
                if (mbf.equal(mu.get("branch"))) {
                    bname = mbf.get("branchName");
                }
                // The link base comes from the claimhospital.url system property or a built-in
                // default; hcode "0302" and testno "12:05_" append "?hoscode=0302&testno=12:05_",
                // without URL encoding.
                String ref = System.getProperty("claimhospital.url", "http://localhost:8081/ClaimHospital/search_hospital.jsp") + "?hoscode=" + hcode+"&testno="+testno;
                // Writes the QR image as hfee.PNG under /home/oper/. The mail below attaches
                // "hfee.PNG" by relative path, so the two only match when the job runs from /home/oper.
                new CheckHospitalPrice().printQRCode(ref);


                // A failure while building or sending the mail is rethrown as a message-only
                // Exception, which the outer catch wraps once more.
                try {

                    PostMan mail = new PostMan();
                    Vector v = new Vector();
                    v.add("underwriter1@mail.example");
                    v.add("underwriter2@mail.example");
                    v.add("underwriter3@mail.example");
                    TLMail tmail = new TLMail("underwriter1@mail.example", M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00c3\u00d2\u00a4\u00d2\u00a4\u00e8\u00e8\u00d2\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be\u00a2\u00cd\u00a7 \u00c3\u00be. ") + hname, v);
                    String tmp = "";
                    for (int i = 0; i < vdata.size(); i++) {
                        tmp += (String) vdata.get(i) + "\n";
                    }
                    String foot = M.stou("\n\n \u00bb\u00c5. \u00e3\u00cb\u00e9\u00e0\u00a8\u00e9\u00d2\u00cb\u00b9\u00e9\u00d2\u00b7\u00d5\u00e8\u00ca\u00d2\u00a2\u00d2\u00e3\u00cb\u00e9\u00c3\u00d5\u00ba\u00e1\u00bf\u00a1\u00ab\u00ec \u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c1\u00d2\u00b7\u00d5\u00e8\u00e0\u00ba\u00cd\u00c3\u00ec 02-2469564 \u00b7\u00d1\u00b9\u00b7\u00d5") ;
                    // The body is fixed text, then bname, more fixed text and a newline, then one
                    // line per collected test and the fixed footer.
                    tmail.setContent(M.stou("\u00e0\u00c3\u00d5\u00c2\u00b9\u00bc\u00d9\u00e9\u00e0\u00a1\u00d5\u00e8\u00c2\u00c7\u00a2\u00e9\u00cd\u00a7\n")+"   "+M.stou("\u00c3\u00ba\u00a1\u00c7\u00b9\u00aa\u00e8\u00c7\u00c2\u00e0\u00be\u00d4\u00e8\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00e8\u00d2\u00b5\u00c3\u00c7\u00a8\u00ca\u00d8\u00a2\u00c0\u00d2\u00be \u00e3\u00cb\u00e9\u00ca\u00d2\u00a2\u00d2 ")+bname+M.stou(" \u00b4\u00e8\u00c7\u00b9\u00b9\u00d0\u00a4\u00d0 \n")+tmp+foot);
                    tmail.attachFile("hfee.PNG");
                    mail.sendMail(tmail);
                } catch (Exception err) {
                    throw new Exception(err.getMessage());
                }
            }
            return vdata;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }


    /**
     * Passes /home/oper/, ref and the base name hfee to QRCodeJava.genQRCode, with both trailing
     * arguments fixed at 100.
     */
    void printQRCode(String ref) throws Exception {
        System.out.println("Creating ");
        QRCodeJava.genQRCode("/home/oper/", ref, "hfee", 100, 100);
        System.out.println("End Creating ");
    }
}
