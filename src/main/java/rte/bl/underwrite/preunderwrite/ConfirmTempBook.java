/*
 * Confirms a temporary underwriting book. It finds the pending book and its application in the
 * month files named by yymm, draws an outgoing book number (and a letter number when one is due),
 * and copies the book's detail, text, health, extra and option-extra rows into the year files
 * named from the system date under the new number. The book's message codes fix the process ID,
 * the letter, due-date and SMS flags before any row is written, and those flags then steer the
 * bookpool, letterpool, document-control, SMS and unit-link payment steps. result() and main()
 * unpack five arguments and both call confirmTempBook(); checkAge() and nextDate() give the
 * payment request's expiry date.
 */
package rte.bl.underwrite.preunderwrite;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import layout.unitlink.newcase.NewCasePayment;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.book.BookNumber;
import rte.bl.underwrite.book.GetPreAddress;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.Book;
import utility.underwrite.BookID;
import utility.underwrite.NBPending;
import utility.underwrite.ProcessID;
import utility.underwrite.Structure;
import utility.underwrite.Umed;

public class ConfirmTempBook extends Mrte {
  /**
   * Accepts only an Object array of five entries, in the order that result() unpacks them.
   */
  public boolean paramOK(Object param) { return CheckParam.checkObjectArray(param, 5); }

  /**
   * The first three entries are read through toString(). The last two must be real Boolean
   * objects, or the cast fails. The value returned is the String array built by confirmTempBook().
   */
  public Object result(Object object) throws Exception {
    Object[] param = (Object[]) object;
    String agentCode = (String) param[0].toString();
    System.out.println("ARG0 " + agentCode);
    String yymm = (String) param[1].toString();
    System.out.println("ARG1 " + yymm);
    String bookNo = (String) param[2].toString();
    System.out.println("ARG2 " + bookNo);
    Boolean flagBook = (Boolean) param[3];
    System.out.println("ARG3 " + flagBook.toString());
    Boolean confirm = (Boolean) param[4];
    System.out.println("ARG4 " + confirm.toString());
    return confirmTempBook(agentCode, yymm, bookNo, flagBook, confirm);
  }

  /**
   * Command-line entry point. The fourth and fifth arguments count as true only when they are
   * exactly "Y". Any exception, including one from too few arguments, is only printed, and the
   * result is discarded.
   */
  public static void main(String[] arg) {
    try {
      String agentCode = (String) arg[0];
      String yymm = (String) arg[1];
      String bookNo = (String) arg[2];
      Boolean flagBook = new Boolean(arg[3].compareTo("Y") == 0);
      Boolean confirm = new Boolean(arg[4].compareTo("Y") == 0);
      ConfirmTempBook z = new ConfirmTempBook();
      z.confirmTempBook(agentCode, yymm, bookNo, flagBook, confirm);
    } catch (Exception eg) {
      System.out.println("Exception = " + eg.getMessage());
    }
  }

  /**
   * bookNo carries one leading character that is stripped for every lookup in the month files.
   * flagBook picks between the hbotobr path with SMS mode 1 and SMS by branch type. confirm drives
   * the A/S status, the print flags and the HQ inform call. Returns year, book number, letter
   * number, job sequence and the address-length flag.
   */
  public Object confirmTempBook(String agentCode, String yymm, String bookNo, Boolean flagBook, Boolean confirm) throws Exception {
    System.out.println("conf 1 " + agentCode + " " + yymm + " " + bookNo + " " + flagBook.toString() + " " + confirm.toString());
    String sysDate = DateInfo.sysDate();
    // Year files are chosen by the current system year, not by yymm, so a book from an earlier
    // month is still written into this year's files.
    String yyyy = sysDate.substring(0, 4);
    Mrecord ubook = CFile.opens("cunderwrite", "appbook" + yymm);
    // A missing book or application stops the call through exit with code 9 before anything is
    // written.
    if (!ubook.equal(bookNo.substring(1)))
      exit(M.stou("ไม่พบเลขหนังสือชั่วคราว"), 9);
    Mrecord appln = CFile.opens("cunderwrite", "appln" + yymm);
    if (!appln.equal(ubook.get("applicationNo")))
      exit(M.stou("ไม่พบเลขที่คำขอ"), 9);
    String appNo = appln.get("applicationNo");
    System.out.println("conf 2");
    //      open file

    Mrecord appbookdetail = CFile.opens("cunderwrite", "appbookdetail" + yymm);
    Mrecord appothertext = CFile.opens("cunderwrite", "appothertext" + yymm);
    Mrecord appxdetail = CFile.opens("cunderwrite", "appxdetail" + yymm);
    Mrecord appclxdetail = CFile.opens("cunderwrite", "appclxdetail" + yymm);
    Mrecord appinformhealth = CFile.opens("cunderwrite", "appinformhealth" + yymm);
    Mrecord ibook = CFile.opens("cunderwrite", "ubook" + yyyy);
    Mrecord bookdetail = CFile.opens("cunderwrite", "bookdetail" + yyyy);
    Mrecord othertext = CFile.opens("cunderwrite", "othertext" + yyyy);
    Mrecord xdetail = CFile.opens("cunderwrite", "extradetail" + yyyy);
    Mrecord clxdetail = CFile.opens("cunderwrite", "extracldetail" + yyyy);
    Mrecord informhealth = CFile.opens("cunderwrite", "informhealth" + yyyy);
    Mrecord bookpool = CFile.opens("cunderwrite", "bookpool");
    Mrecord letterpool = CFile.opens("cunderwrite", "letterpool");
    Mrecord hbotobr = CFile.opens("cunderwrite", "hbotobr");
    Mrecord appmedical = CFile.opens("cunderwrite", "appmedical" + yymm);
    CFile.opens("cbranch", "book" + yyyy);
    Mrecord doc = null;
    // doc is opened here only for ADC branches. The bank-operation path below opens it on demand.
    if (Branch.isADC(appln.get("branch")))
      doc = CFile.opens("adc", "documentControl");

    // process id construct
    System.out.println("conf 3");
    // haveLetter decides whether a letter number is drawn. warrant 0 makes today the job's input
    // due date. sendSmsMail 0 suppresses all SMS and mail. untiLinkPayment raises the unit-link
    // payment request. Book types other than the three handled keep a null processID and
    // letterType, warrant 1 and no letter.
    boolean haveLetter = false;
    int warrant = 1;
    int sendSmsMail = 1;
    boolean untiLinkPayment = false;
    String processID = null;
    String letterType = null;
    if (ubook.get("bookType").compareTo(BookID.PRE_REFUSE) == 0) {
      System.out.println("conf 4");
      haveLetter = true;
      // The reserve code picks the process: A, B, P or Q mean refuse, C or R mean cancel, and
      // anything else means postpone.
      if (ubook.get("reserve").compareTo("A") == 0 ||
          ubook.get("reserve").compareTo("B") == 0 ||
          ubook.get("reserve").compareTo("P") == 0 ||
          ubook.get("reserve").compareTo("Q") == 0)
        processID = ProcessID.REFUSE_PRE;
      else
      if (ubook.get("reserve").compareTo("C") == 0 ||
          ubook.get("reserve").compareTo("R") == 0)
        processID = ProcessID.CANCEL_PRE;
      else
        processID = ProcessID.POSTPONE_PRE;
      letterType = "05";
    } else
    if (ubook.get("bookType").compareTo(BookID.PRE_EXTRA) == 0) {
      System.out.println("conf 5");
      haveLetter = true;
      processID = ProcessID.INFORM_EXTRA_PREMIUM;
      letterType = "04";
    } else
    if (ubook.get("bookType").compareTo(BookID.PRE_INFORM) == 0) {
      System.out.println("INFORM");
      System.out.println("conf 6");
      processID = ProcessID.INFORM;
      // Starts at 0, so an inform book keeps a due date only while every code scanned is in the
      // exempt list below.
      warrant = 0;
      letterType = "01";
      int fatcaCount = 0;  //fatca
      // The scan stops at the first row of another book, at the end of the file, or as soon as a
      // letter is found. Codes after a letter-bearing row are never examined, so a later C0019
      // will not stop SMS.
      boolean stock = appbookdetail.great(bookNo.substring(1));
      while ( (!haveLetter) && (stock) && appbookdetail.get("bookNo").compareTo(bookNo.substring(1))==0) {
        System.out.println("conf 6.1");
        String messCode = appbookdetail.get("messageCode");
        // C0032 or C0033 switches the process to FATCA inform, and no later row switches it back.
        if (messCode.startsWith("C0032") || messCode.startsWith("C0033")) {
          fatcaCount = 1;
          processID = ProcessID.PRE_FATCA_INFORM;
        }
        if (warrant == 0) {
          // Any code outside these eight prefixes sets warrant back to 1, and the job then gets no
          // input due date.
          if (!messCode.startsWith("I0038") && !messCode.startsWith("I0039") &&
              !messCode.startsWith("I0040") && !messCode.startsWith("I0041") &&
              !messCode.startsWith("C0019") && !messCode.startsWith("C0020") &&
              !messCode.startsWith("C0029") && !messCode.startsWith("C0030")) {
            warrant = 1;
          }
        }
        if (messCode.startsWith("C0019")) {
          sendSmsMail = 0;
        }

        if (appbookdetail.get("messageType").compareTo("05") == 0 || messCode.startsWith("C0031")) { //C0031
          // For C0031, the matching text row (key: book number, message type, sequence) is
          // prefixed with the unpaid premium and '@'. For example, totalPrem 12000 and totalPaid
          // 5000 give the M.subnum difference of the two, then '@', then the old text; a fully
          // paid application gives "0@". This runs before the text rows are copied, so the copy
          // carries the prefix.
          if (messCode.startsWith("C0031") && appothertext.equal(bookNo.substring(1) + appbookdetail.get("messageType") + appbookdetail.get("sequence"))) { //C0031
            if (M.cmps(appln.get("totalPrem"), appln.get("totalPaid")) > 0)
              appothertext.set("message", M.subnum(appln.get("totalPrem"), appln.get("totalPaid")) + '@' + appothertext.get("message"));
            else
              appothertext.set("message", "0@" + appothertext.get("message"));
            appothertext.update();
          }
          haveLetter = true;
        }
        // C0034 both requires a letter and flags the unit-link payment request made at the end.
        if (messCode.startsWith("C0034")) { //C0034
          haveLetter = true;
          untiLinkPayment = true;
        }
        if (messCode.startsWith("I")) { //I
          if (!Book.isInformSale(messCode) && !Book.isInformBank(messCode)) { //I
            haveLetter = true;
          }
        }
        stock = appbookdetail.next();
      }
	  System.out.println("haveLetter : " + haveLetter);
    }
    System.out.println("conf 7 " + haveLetter);
    // A new outgoing book number is drawn on every call, even for book types that set no process
    // ID.
    String outBookNo = BookNumber.getOutBookNumber();
    String letterNo = "000000";
    // ADC branches always get a letter number, even without a letter, so they also get letterpool
    // and document rows.
    if (haveLetter || Branch.isADC(appln.get("branch")))
      letterNo = BookNumber.getSixLetterNumber(); //get Letter number
    ubook.set("yyyy", yyyy);
    ubook.set("toBookNo", outBookNo);
    ubook.update();
    String fullBookNo = outBookNo;
    // When a letter number was drawn, the job reference becomes book/letter; otherwise it is the
    // book number alone.
    if (!M.itis(letterNo, '0'))
      fullBookNo = fullBookNo + '/' + letterNo;

    String inputDueDate = sysDate;
    // Only an inform book whose scanned codes were all exempt (warrant 0) gets today as input due
    // date. All others get eight zeros.
    if (warrant != 0)
      inputDueDate = M.clears('0', 8);

    // The returned sequence number is stored on the ibook row, keys the job-remark update in the
    // autocorrect step, and is returned to the caller.
    String seqNo = InsertJob.insertJob(yymm, ubook.get("applicationNo"), processID, sysDate, inputDueDate, M.clears('0', 8), fullBookNo);
    boolean bankOperation = Branch.isBankOper(Structure.sectionByEmployeeID(agentCode));
    // structure ibook
    System.out.println("conf 8 " + seqNo);
    // Resets the record buffer before the fields of the new row are filled. The same pattern
    // precedes every insert below.
    ibook.set(' ');
    ibook.set("bookNo", outBookNo);
    ibook.set("bookType", ubook.get("bookType"));
    ibook.set("letterNo", letterNo);
    ibook.set("rushyyyy", "0000");
    ibook.set("rushBook", "000000");

    System.out.println("Employee ID = " + agentCode);
    ibook.set("section", Structure.sectionByEmployeeID(agentCode));
    ibook.set("referenceNo", appln.get("applicationNo"));
    ibook.set("preName", appln.get("preName"));
    ibook.set("firstName", appln.get("firstName"));
    ibook.set("lastName", appln.get("lastName"));
    ibook.set("sendDate", sysDate);
    ibook.set("employeeID", agentCode);
    ibook.set("insuredType", ubook.get("insuredType"));
    ibook.set("yymm", yymm);
    ibook.set("receiveDate", "00000000");
    ibook.set("jobNo", "00");
    ibook.set("seqNo", seqNo);
    // flagBook with confirm gives A, flagBook without confirm gives S, and no flagBook gives P.
    ibook.set("status", flagBook.booleanValue() ? (confirm.booleanValue() ? "A" : "S") : "P"); //ok or pending
    ibook.set("branch", appln.get("branch"));
    ibook.set("portBranch", appln.get("branch"));
    ibook.insert();
    // structure bookdetail
    System.out.println("conf 9");
    boolean noSignFee = false;
    String numBookNo = bookNo.substring(1);
    // A second pass over this book's detail rows, repositioned from the first one, copies every
    // row under the new book number.
    boolean stock = appbookdetail.great(numBookNo);
    while (stock && appbookdetail.get("bookNo").compareTo(numBookNo) == 0) {
      bookdetail.set(' ');
      bookdetail.set("bookNo", outBookNo);
      bookdetail.set("messageType", appbookdetail.get("messageType"));
      bookdetail.set("sequence", appbookdetail.get("sequence"));
      bookdetail.set("messageCode", appbookdetail.get("messageCode"));
      // A 05/00 row whose code is exactly "C" sets noSignFee, which keeps test rates out of the
      // medical expense. This loop must run before the health loop.
      if (bookdetail.get("messageType").compareTo("05") == 0 && bookdetail.get("sequence").compareTo("00") == 0)
        noSignFee = (bookdetail.get("messageCode").compareTo("C") == 0);

      // autocorrect
      if (bookdetail.get("messageType").compareTo("UL") == 0 && bookdetail.get("sequence").compareTo("01") == 0) {
        // For the UL/01 row, the code is replaced by the illustration service's result minus its
        // first two characters. The call uses tempPolicyNo when policyNo is all zeros. A failing
        // status exits with the service's message after the ibook and job rows were already
        // written.
        Result uresult = PublicRte.getResult("bluniversal",
                                             "rte.bl.universal.illustration.IssueNewCaseIllustration",
                                             new String[] {
                                             yymm, appNo, agentCode,
                                             M.itis(appln.get("policyNo"), '0') ? appln.get("tempPolicyNo") : appln.get("policyNo")});
        if (uresult.status() != 0)
          exit(uresult.value().toString());
        bookdetail.set("messageCode", uresult.value().toString().substring(2));
        Mrecord job = CFile.opens("cunderwrite", "job" + yymm);
        // The full service result is appended to the remark of the job just created, keyed by
        // application number plus sequence.
        if (job.equal(appNo + seqNo)) {
          job.set("remark", job.get("remark") + '/' + uresult.value().toString());
          job.update();
        }
      }
      // end autocorrect

      bookdetail.insert();
      stock = appbookdetail.next();
    }
    System.out.println("conf 10");

    // Text rows are copied after the C0031 update, so the premium prefix is carried over.
    stock = appothertext.great(numBookNo);
    while (stock && appothertext.get("bookNo").compareTo(numBookNo) == 0) {
      othertext.set(' ');
      othertext.set("bookNo", outBookNo);
      othertext.set("messageType", appothertext.get("messageType"));
      othertext.set("sequence", appothertext.get("sequence"));
      othertext.set("message", appothertext.get("message"));
      othertext.insert();
      stock = appothertext.next();
    }
    System.out.println("conf 11");
    // structure informhealth
    String expense = "0";
    stock = appinformhealth.great(numBookNo);
    while (stock && appinformhealth.get("bookNo").compareTo(numBookNo) == 0) {
      System.out.println("to insert");
      informhealth.set(' ');
      informhealth.set("bookNo", outBookNo);
      informhealth.set("sequence", appinformhealth.get("sequence"));
      informhealth.set("medSequence", appinformhealth.get("medSequence"));
      informhealth.set("medicalCode", appinformhealth.get("medicalCode"));
      informhealth.set("detail", appinformhealth.get("detail"));
      informhealth.set("status", appinformhealth.get("status"));
      informhealth.set("documentNo", "");
      System.out.println(outBookNo + appinformhealth.get("medSequence") + " " + appinformhealth.get("medicalCode"));
      // A failed insert is only printed, and its test rate is still added to the expense.
      if (!informhealth.insert())
        System.out.println("insert not ok = " + informhealth.lastError());
      if (!noSignFee)
        expense = M.addnum(expense, Umed.getTestRate(informhealth.get("medicalCode")));
      stock = appinformhealth.next();
    }
    // The medical row keyed by application, year and new book number is deleted when the total is
    // zero (also when noSignFee skipped every rate), updated if it exists, and inserted otherwise.
    if (M.cmps(expense, "0") == 0) {
      if (appmedical.equal(appNo + yyyy + outBookNo))
        appmedical.delete();
    } else if (appmedical.equal(appNo + yyyy + outBookNo)) {
      appmedical.set("totalExpense", expense);
      appmedical.update();
    } else {
      appmedical.set("applicationNo", appNo);
      appmedical.set("yyyy", yyyy);
      appmedical.set("bookNo", outBookNo);
      appmedical.set("totalExpense", expense);
      appmedical.insert();

    }

    System.out.println("conf 11");
    // structure extradetail
    stock = appxdetail.great(numBookNo);
    // Copies each extra-premium rider row one to one. The clxdetail loop below does the same and
    // also carries optionType.
    while (stock && appxdetail.get("bookNo").compareTo(numBookNo) == 0) {
      xdetail.set(' ');
      xdetail.set("bookNo", outBookNo);
      xdetail.set("riderType", appxdetail.get("riderType"));
      xdetail.set("riderSum", appxdetail.get("riderSum"));
      xdetail.set("riderPremium", appxdetail.get("riderPremium"));
      xdetail.set("riderPayYear", appxdetail.get("riderPayYear"));
      xdetail.set("extraPremium", appxdetail.get("extraPremium"));
      xdetail.set("extraUPremium", appxdetail.get("extraUPremium"));
      xdetail.set("extraYear", appxdetail.get("extraYear"));
      xdetail.insert();
      stock = appxdetail.next();
    }
    System.out.println("conf 11.1");
    stock = appclxdetail.great(numBookNo);
    while (stock && appclxdetail.get("bookNo").compareTo(numBookNo) == 0) {
      clxdetail.set(' ');
      clxdetail.set("bookNo", outBookNo);
      clxdetail.set("optionType", appclxdetail.get("optionType"));
      clxdetail.set("riderType", appclxdetail.get("riderType"));
      clxdetail.set("riderSum", appclxdetail.get("riderSum"));
      clxdetail.set("riderPremium", appclxdetail.get("riderPremium"));
      clxdetail.set("riderPayYear", appclxdetail.get("riderPayYear"));
      clxdetail.set("extraPremium", appclxdetail.get("extraPremium"));
      clxdetail.set("extraUPremium", appclxdetail.get("extraUPremium"));
      clxdetail.set("extraYear", appclxdetail.get("extraYear"));
      clxdetail.insert();
      stock = appclxdetail.next();
    }
    //create record doc

    System.out.println("conf 11.2");
    // Bank-operation bookings get a document record sent to B with printing already done. Other
    // bookings go to bookpool, plus a document record when the branch is ADC. doc is opened for
    // ADC branches and for bank-operation bookings.
    if (bankOperation) {
      // Only ADC branches opened doc earlier, so a bank booking elsewhere opens it here.
      if (doc == null)
        doc = CFile.opens("adc", "documentControl");
      doc.set(' ');
      doc.set("yyyy", yyyy);
      doc.set("bookNo", outBookNo);
      doc.set("sendTo", "B");
      // The bank code is the first three characters of the application's agent code. A shorter
      // code would throw.
      doc.set("bankCode", appln.get("agent").substring(0, 3));
      doc.set("createDate", sysDate);
      doc.set("createBy", agentCode);
      doc.set("section", ibook.get("section"));
      doc.set("printBy", "B");
      doc.set("printDate", sysDate);
      // Bank bookings are marked as printed by B today. flagAR is N when confirmed and X
      // otherwise.
      doc.set("flagAR", confirm.booleanValue() ? "N" : "X");
      doc.set("flagLabel", "N");
      doc.set("deliverDate", "00000000");
      doc.set("receiverDate", "00000000");
      doc.set("returnDate", "00000000");
      doc.insert();
    } else {
      // to bookpool
      bookpool.set(' ');
      bookpool.set("yyyy", yyyy);
      bookpool.set("bookNo", outBookNo);
      bookpool.set("sendDocDate", sysDate);
      bookpool.set("receiveDocDate", "00000000");
      bookpool.set("employeeID", agentCode);
      // A confirmed book is left to print (N), while an unconfirmed one is recorded as already
      // printed (Y).
      bookpool.set("printStatus", confirm.booleanValue() ? "N" : "Y");
      bookpool.insert();

      if (Branch.isADC(appln.get("branch"))) {
        //create record doc
        doc.set(' ');
        doc.set("yyyy", yyyy);
        doc.set("bookNo", outBookNo);
        doc.set("sendTo", "B");
        doc.set("bankCode", appln.get("agent").substring(0, 3));
        doc.set("createDate", sysDate);
        doc.set("createBy", agentCode);
        doc.set("section", ibook.get("section"));
        // Confirmed ADC books are printed by U with today's date. Unconfirmed ones are left to B
        // with no print date.
        doc.set("printBy", confirm.booleanValue() ? "U" : "B");
        doc.set("printDate", confirm.booleanValue() ? sysDate : "00000000");
        doc.set("flagAR", confirm.booleanValue() ? "N" : "X");
        doc.set("flagLabel", "N");
        doc.set("deliverDate", "00000000");
        doc.set("receiverDate", "00000000");
        doc.set("returnDate", "00000000");
        doc.insert();
      }
    }

    System.out.println("conf 12");
    // to letterpool
    String preAddrOK = "Y";
    // Only a drawn letter number leads to a letterpool row and a second document row sent to I.
    if (!M.itis(letterNo, '0')) {
      String preAddr[] = GetPreAddress.getPreAddress(yymm, appln.get("applicationNo"));
      // Each address line is cut to 150 characters. Any cut sets preAddrOK to N, which reaches the
      // caller as the fifth returned element.
      if (preAddr[0].length() > 150) {
        preAddrOK = "N";
        preAddr[0] = preAddr[0].substring(0, 150);
      }
      if (preAddr[1].length() > 150) {
        preAddrOK = "N";
        preAddr[1] = preAddr[1].substring(0, 150);
      }
      letterpool.set(' ');
      letterpool.set("yyyy", yyyy);
      letterpool.set("letterNo", letterNo);
      letterpool.set("referenceNo", appln.get("applicationNo"));
      letterpool.set("address1", preAddr[0]);
      letterpool.set("address2", preAddr[1]);
      letterpool.set("sendToInsuredDate", sysDate);
      letterpool.set("receiveDateFromInsured", "00000000");
      letterpool.set("status", "1");
      // A letter is queued for print (N) only for a non-bank book that really needs a letter. Bank
      // books and ADC-only letter numbers count as printed.
      letterpool.set("printStatus", (!bankOperation && haveLetter) ? "N" : "Y");
      letterpool.set("remark", "");
      letterpool.set("letterType", letterType);
      letterpool.insert();

      // doc is used only for bank or ADC books, the two cases where it was opened above.
      if (bankOperation) {
        doc.set(' ');
        doc.set("yyyy", yyyy);
        doc.set("bookNo", outBookNo);
        doc.set("sendTo", "I");
        doc.set("bankCode", appln.get("agent").substring(0, 3));
        doc.set("createDate", sysDate);
        doc.set("createBy", agentCode);
        doc.set("section", ibook.get("section"));
        doc.set("printBy", "B");
        doc.set("printDate", sysDate);
        doc.set("flagAR", "X");
        doc.set("flagLabel", "N");
        doc.set("receiverDate", "00000000");
        doc.set("deliverDate", "00000000");
        doc.set("returnDate", "00000000");
        doc.insert();
      } else if (Branch.isADC(appln.get("branch"))) {
        doc.set(' ');
        doc.set("yyyy", yyyy);
        doc.set("bookNo", outBookNo);
        doc.set("sendTo", "I");
        doc.set("bankCode", appln.get("agent").substring(0, 3));
        doc.set("createDate", sysDate);
        doc.set("createBy", agentCode);
        doc.set("section", ibook.get("section"));
        doc.set("printBy", "U");
        doc.set("printDate", "00000000");
        doc.set("flagAR", "X");
        doc.set("flagLabel", "N");
        doc.set("receiverDate", "00000000");
        doc.set("deliverDate", "00000000");
        doc.set("returnDate", "00000000");
        doc.insert();
      }
    }

    System.out.println("conf 13");
    // HQ is told about the new book only for a confirmed application with a non-blank temporary
    // policy number.
    if (confirm && appln.get("tempPolicyNo").trim().length() > 0)
      NBPending.hqInform(appln.get("tempPolicyNo"), ibook.get("section"), ibook.get("branch"), ibook.get("bookType"), ibook.get("bookNo"));
    // flagBook books get an hbotobr row for the application's branch and SMS mode 1. Others get
    // mode 2 for metro branches and mode 3 otherwise. sendSmsMail 0 (from C0019) suppresses both.
    if (flagBook) {
      hbotobr.set(' ');
      hbotobr.set("yyyy", yyyy);
      hbotobr.set("bookNo", outBookNo);
      hbotobr.set("portBranch", appln.get("branch"));
      hbotobr.insert();
      if (sendSmsMail != 0)
        BookSMS.sendPreSMS(yyyy, outBookNo, 1);
    } else
    if (sendSmsMail != 0) {
      System.out.println("--- send mail sms");
      if (Branch.isMetroBranch(appln.get("branch")))
        BookSMS.sendPreSMS(yyyy, outBookNo, 2);
      else
        BookSMS.sendPreSMS(yyyy, outBookNo, 3);
    }
	System.out.println("ConfirmTempBook Check ULIP " + PlanType.isULIP(appln.get("planCode")) + "  " + untiLinkPayment);
	// The request is raised only for a ULIP plan whose inform scan met C0034.
	if (PlanType.isULIP(appln.get("planCode")) && untiLinkPayment ) {
		// References use the application number from its fourth character on. For example, yymm Y
		// and application ABC12345 give Y + "00" + "12345".
		String reference1 = yymm + "00" + appln.get("applicationNo").substring(3);
		NewCasePayment newCasePayment = NewCasePayment.newInstance();
		newCasePayment.setReference1(reference1);
		newCasePayment.setReference2("876580" + appln.get("applicationNo").substring(3));
		newCasePayment.setAmount(appln.get("totalPrem"));
		newCasePayment.setInsuredName(appln.get("firstName") + " " + appln.get("lastName"));
		// checkAge() gives an expiry date near an age change. When it returns blank, the request
		// expires 15 days after today.
		String expireDate = checkAge(appln.get("birthDate"), appln.get("effectiveDate"));
		if ("".equals(expireDate.trim())) {
			expireDate = nextDate(sysDate);
			newCasePayment.setExpireDate(expireDate);
		} else {
			newCasePayment.setExpireDate(expireDate);
		}
		newCasePayment.setStatus("W");
		newCasePayment.setSubmitNo("");
		newCasePayment.setInformDate(DateInfo.sysDate());
		newCasePayment.setReconciledDate("00000000");
		newCasePayment.setReconciledTime("");
		Vector vector = new Vector();
		vector.add("I");
		vector.add(newCasePayment);
		// Sent with operation "I". A non-zero status throws the service's message after every book
		// row above was already written.
		Result result = PublicRte.getResult("blunitlink", "rte.bl.unitlink.newcase.RteNewCasePayment", vector);
		if (result.status() != 0) {
			throw new Exception((String) result.value());
		}
		// The receipt control row and the application's tempRpNo both reuse the reference2 value
		// as the receipt number.
		Mrecord record = CFile.opens("receipt", "trpctrl");
		record.set(' ');
		record.set("rpNo", "876580" + appln.get("applicationNo").substring(3));
		record.set("policyNo", "00000000");
		record.set("premium", appln.get("totalPrem"));
		record.set("requestDate", DateInfo.sysDate());
		record.set("statusDate", DateInfo.sysDate());
		record.set("currentStatus", "N");
		record.set("originalStatus", "N");
		record.set("branchFlag", "");
		record.set("seqBook", "00000");
		record.set("clearUserID", "");
		record.set("askUserID", agentCode);
		record.set("branch", appln.get("branch"));
		record.set("submitNo", "000000000000");
		record.set("reserve", "");
		record.insert();
		appln.set("tempRpNo", "876580" + appln.get("applicationNo").substring(3));
		appln.update();
	}

    return new String[] {yyyy, outBookNo, letterNo, seqNo, preAddrOK};
  }

  /**
   * Returns dateStr moved forward by 15 single-day steps of DateInfo.nextDay.
   */
  String nextDate(String dateStr) {
	 System.out.println("2. DATE : " + dateStr);
	 int countDay = 0;
	 String testDate = dateStr;
	 while (countDay < 15) {
		 countDay++;
		 testDate = DateInfo.nextDay(testDate, 1);
	 }
	 System.out.println("2. DATE : " + testDate);
    return testDate;
  }

  /**
   * Compares the age at defalt (the effective date) with the age today. When they match, it
   * returns blank. Otherwise it counts the days up to today on which the age already differs, and
   * it returns blank once that count passes 15.
   */
  String checkAge (String birthDate,String defalt) {
	  String toDay = DateInfo.sysDate();
	  String age1 = Insure.getAge(birthDate, defalt);
	  String age2 = Insure.getAge(birthDate, toDay);
	  System.out.println("AGE1 : " + age1 + "    AGE2 : " + age2);
	  int countDay = 0;
	  if (M.cmps(age1, age2) != 0) {
		  System.out.println("อายุเปลี่ยน");
		  int dateCount = 0;
		  String testDate = defalt;
		  // Steps one day at a time from defalt until the date reaches today. Each day whose age
		  // differs from the effective-date age adds to countDay. If defalt is not before today,
		  // the loop is skipped and countDay stays 0.
		  while (M.cmps(testDate, toDay) < 0) {
				  testDate = DateInfo.nextDay(testDate, 1);
				  String calAge = Insure.getAge(birthDate, testDate);
				  if (M.cmps(age1, calAge) != 0) {
					  countDay++;
				  }//End if
				  System.out.println(DateInfo.formatDate(1,birthDate)+" "+"("+testDate +")"+calAge+ "  "+countDay);
		  }//End while
			  System.out.println("countDay : " + countDay );
	  		  System.out.println("effDate : " + testDate);
			  // Pads the date forward until countDay reaches 15. For example, an age change four
			  // days ago, counting today, gives countDay 4 and a result of today plus 11 days. A
			  // count of 0 returns the end date plus 15.
			  if (countDay <= 15) {
					  while (countDay < 15){
					  countDay++;
					  testDate = DateInfo.nextDay(testDate, 1);
					  }
				  System.out.println("effDate : " + testDate);
				  return testDate;
			  } else {
				  return "";
			  }
	  } else {
		  return "";
	  }
  }//End checkAge
} //End Class
