/*
 * Builds two text reports for a given date. It walks casemovement backwards from that date, and
 * for each old enough case whose nbapplication policyNo passes M.itis with '0', it joins insured,
 * payment, branch, book and underwriting records into one colon-separated line of
 * createTR<date>.txt. Lookup files are opened once and reused for every case, while the book,
 * appln and job files are reopened per case from names built from record fields. Each job record
 * of an application becomes one line of trans<date>.txt. Lines end with CR LF, and any exception
 * stops the run with only its message printed.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.UNW;

public class ReadCreateTR {
  /**
   * Record handles shared by the scan: searchDataTR opens most of them once, while book, appln and
   * job are reassigned whenever a case reaches the step that needs them, so they hold the files of
   * the last case that got that far.
   */
  Mrecord        nbapp;
  Mrecord        nbinsured;
  Mrecord        cases;
  Mrecord        nbins;
  Mrecord        dsub;
  Mrecord        brafile;
  Mrecord        book;
  Mrecord        job;
  Mrecord        refuse;
  Mrecord        ncd;
  Mrecord        ncb;
  Mrecord        appln;
  Mrecord        rfa;
  Mrecord        rfb;

  /**
   * args[0] is the date passed to searchDataTR; it is compared as a string with trDate, so it must
   * use the same digit layout, and a missing argument throws before any file is opened.
   */
  public static void main(String[] args) {
    new ReadCreateTR(args[0]);
  }

  ReadCreateTR(String date) {
    searchDataTR(date);
  }

  public void searchDataTR(String date) {
    try {
      System.out.println("----- searchDataTR -----" + date);
      // Both files are created in the working directory, and FileOutputStream truncates an
      // existing file of the same name.
      FileOutputStream output = new FileOutputStream("createTR" + date + ".txt");
      String head = "tempPolicyNo" + ":" + "applicationNo" + ":" + "status" + ":" + "name" + ":" + "rpNo" + ":" + "TRDate" + ":" + "appSignDate" + ":" + "chequeDate" + ":" + "payDate" + ":" + "branchCode" + ":" + "branchName" + ":" + "bookNo" + ":" + "receiveDate" + ":" + "sendDate" + ":" + "phoneNo" + ":" + "underwriter";
      FileOutputStream output1 = new FileOutputStream("trans" + date + ".txt");
      String head1 = "appNo" + ":" + "processNo" + ":" + "sendDate" + ":" + "psReceiveDate";
      output.write(M.utos(head));
      // The header and every data line end with CR (13) followed by LF (10).
      output.write(13);
      output.write(10);
      nbapp = Masic.opens("nbapplication@cbranch");  
      cases = Masic.opens("casemovement@cumis");
      cases.start(2);
      nbinsured = Masic.opens("nbinsured@cbranch");
      dsub = Masic.opens("dsubmit@cbranch");
      dsub.start(1);
      brafile = Masic.opens("brafile@commontable");      
      refuse = Masic.opens("refuse@cunderwrite");
      refuse.start(1);
      ncd = Masic.opens("newcasebookdetail@cbranch");
      ncd.start(1);
      ncb = Masic.opens("newcasebook@cbranch");
      ncb.start(1);
      rfa = Masic.opens("region_forwardapp@cunderwrite");
      rfa.start(1);
      rfb = Masic.opens("region_forwardbook@cunderwrite");
      // The scan starts at the record that equalLess(date) finds under the index chosen by
      // start(2) and moves backwards with previous() until it returns false, so earlier cases keep
      // being visited after the first match.
      boolean found = cases.equalLess(date);
      while (found) {
        // Per-case defaults are reset on each pass; a case that misses a lookup writes these
        // values, for example pd and user stay 00000000 and name, branch name and phone stay
        // empty.
        String policyNo = "000000000";
        String insured = "";
        String branch = "";
        String branchName = "";
        String pdate = "";
        String phoneno = "";
        String rbdate = "";
        String status = "";
        String pd = "00000000";
        String user = "00000000";
        String dye = "";
        String dm = "";      
        // only cases whose TR date is more than five days before the given date
        pdate = DateInfo.nextDay(date, -5);
        String tempPolicyNo = cases.get("tempPolicyNo");
        String tempRpNo = cases.get("tempRpNo");
        System.out.println("yyyymmdd " + date + " " + cases.get("tempPolicyNo")+ " " + pdate);
        // The trDate test is strict: if date falls on day 10 of a month, pdate is day 5 and a case
        // with trDate on day 5 is skipped. nbapp.equal also positions nbapp, so every later
        // nbapp.get in this block reads that application.
        if (M.cmps(cases.get("trDate"), pdate) < 0 && nbapp.equal(tempPolicyNo)) {
          String rcdate = "00000000";
          String sdate = "00000000";
          if (M.itis(nbapp.get("policyNo"), '0')) {
            System.out.println("CASES === " + tempPolicyNo + " " + cases.get("trDate") + " " + pdate + " " + policyNo);

            String elappNo = nbapp.get("applicationNo");
            String bCode = nbapp.get("caseOwnerBranch");
            String ep = nbapp.get("yymm");
            String PlanCode = nbapp.get("planCode");
            // Applications with an entry in refuse, keyed by applicationNo, are dropped, as are
            // plans that PlanType reports as industrial or PA.
            if (!refuse.equal(elappNo) && !PlanType.isIndustrialPlan(PlanCode) && !PlanType.isPAPlan(PlanCode)) {              
              if (nbinsured.equal(tempPolicyNo)) {
                insured = Prename.getFull(nbinsured.get("preName")) + " " + nbinsured.get("firstName") + " " + nbinsured.get("lastName");
              }
              if (dsub.equal(tempPolicyNo)) {
                pd = dsub.get("payDate");
              }
              if (brafile.equal(bCode)) {
                branchName = brafile.get("branchName");
                phoneno = brafile.get("phoneNo");             
              }
              // Book dates come by one of two routes: a newcasebookdetail entry leads through
              // newcasebook to that year's book file; without one, a region_forwardapp entry keyed
              // by branch code plus tempPolicyNo gives the book number and the region send date.
              if (ncd.equal(tempPolicyNo)) {
                System.out.println("----------- NEWCASE ----------");              
                String ref = ncd.get("bookReference");
                if (ncb.equal(ref)) {
                  // The book file is chosen by the yyyy field of newcasebook. Its key is
                  // fromSection padded to four characters by fillString, then bookType and bookNo,
                  // both trimmed and joined by one space.
                  book = Masic.opens("book" + ncb.get("yyyy") + "@cbranch");
                  dm = ncb.get("bookNo");
                  String ky = TextUtility.fillString(ncb.get("fromSection"), 4, false) + ncb.get("bookType").trim() + " " + ncb.get("bookNo").trim();
                  System.out.println("KEY ::: " + TextUtility.fillString(ncb.get("fromSection"), 4, false) + ncb.get("bookType").trim() + " " + ncb.get("bookNo").trim());
                  if (book.equal(ky)) {
                    System.out.println(" ----- BOOK -----");
                    rcdate = book.get("receiveDate");
                    sdate = book.get("sendDate");
                  }
                }
              }
              else {
                if (rfa.equal(bCode + tempPolicyNo)) {
                  System.out.println("----------- REGION ----------");                
                  String kc = rfa.get("regionCode") + rfa.get("yyyy") + rfa.get("bookNo");
                  dm = rfa.get("bookNo");
                  // The region route has no receive date, so rcdate is written as the zero date.
                  rcdate = "00000000";
                  if (rfb.equal(kc)) {
                    sdate = rfb.get("sendDate");
                  }
                }
              }
              System.out.println("------------- > " + tempPolicyNo + ":" + ep + " : " + elappNo);
              // appln and job files are named by the application's yymm, so they are opened only
              // when both ep and elappNo fail the M.itis '0' test; otherwise status stays empty
              // and user keeps the zero value.
              if (!M.itis(ep, '0') && !M.itis(elappNo, '0')) {
                System.out.println("1111 =-=-=-=-=-=-=-=-=-=-=-=-=- > " + tempPolicyNo + ":" + ep + " : " + elappNo);
                appln = Masic.opens("appln" + ep + "@cunderwrite");
                if (appln.equal(elappNo)) {
                  status = appln.get("status");
                  user = appln.get("underwriter");
                }
              }
              else {
              	System.out.println("2222 -=-=-=-=-=-=-=-=-=-=-=-=-=- > " + tempPolicyNo + ":" + ep + " : " + elappNo);
              	user = "00000000";
              }
              System.out.println("1 +++" + tempPolicyNo);
              System.out.println("2 +++" + elappNo);
              System.out.println("3 +++" + status);
              System.out.println("4 +++" + insured);
              System.out.println("5 +++" + tempRpNo);
              System.out.println("6 +++" + DateInfo.formatDate(1, cases.get("trDate")));
              System.out.println("7 +++" + DateInfo.formatDate(1, cases.get("appsignDate")));
              System.out.println("8 +++" + DateInfo.formatDate(1, cases.get("chequeDate")));
              System.out.println("9 +++" + DateInfo.formatDate(1, pd));
              System.out.println("10 +++" + bCode);
              System.out.println("11 +++" + branchName);
              System.out.println("12 +++" + dm);
              System.out.println("13 +++" + DateInfo.formatDate(1, rcdate));
              System.out.println("14 +++" + DateInfo.formatDate(1, sdate));
              System.out.println("15 +++" + phoneno);
              System.out.println("16 +++" + user);                    
              // Field order follows the header line, and every date goes through
              // DateInfo.formatDate(1, ...). A name or branch field that contains ':' would shift
              // the columns for a reader that splits on colons.
              output.write(M.utos(tempPolicyNo + ":" + elappNo + ":" + status + ":" + insured + ":" + tempRpNo + ":" + DateInfo.formatDate(1, cases.get("trDate")) + ":" + 
                                                    DateInfo.formatDate(1, cases.get("appsignDate")) + ":" + DateInfo.formatDate(1, cases.get("chequeDate")) + ":" + DateInfo.formatDate(1, pd) + ":" +
                                                    bCode + ":" + branchName + ":" + dm + ":" + DateInfo.formatDate(1, rcdate) + ":" + DateInfo.formatDate(1, sdate) + ":" + phoneno + ":" + user));
              output.write(13);
              output.write(10);
              System.out.println("------ appNo ------ " + elappNo + " " + ep);
              if (!M.itis(ep, '0') && !M.itis(elappNo, '0')) {
              job = CFile.opens("job" + ep + "@cunderwrite");              
              // One trans line is written for each consecutive job record whose applicationNo
              // equals elappNo, starting where great(elappNo) positions the cursor. processNo is
              // turned into text by UNW.processDesc.
              boolean fdj = job.great(elappNo);
              while (fdj && job.get("applicationNo").equals(elappNo)) {
                System.out.println("TEST JOB === " + elappNo + " " + UNW.processDesc(job.get("processNo")));
                output1.write(M.utos(elappNo + ":" + UNW.processDesc(job.get("processNo")) + ":" + DateInfo.formatDate(1, job.get("sendDate")) + ":" + DateInfo.formatDate(1, job.get("psReceiveDate"))));
                output1.write(13);
                output1.write(10);
                fdj = job.next();
              }
              }
            }                    
          }
        }
        // The loop ends when previous() returns false.
        found = cases.previous();
      }            
    }
    catch (Exception e) {
      // Any exception ends the whole scan, and only its message reaches the console.
      System.out.println("ERROR : " + e.getMessage());
    }
  }
}
