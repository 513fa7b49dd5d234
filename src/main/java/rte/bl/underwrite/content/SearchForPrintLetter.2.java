package rte.bl.underwrite.content;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.Branch;
import utility.underwrite.Letter;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

/**
 * Batch job that collects unprinted letters from the letter pool into a temporary print file,
 * filtered by branch and print location. The path of that file is returned from result.
 */
public class SearchForPrintLetter extends Mrte {

  private Mrecord ftemp;
  private Mrecord fletter;
  private Mrecord[] master;
  private Mrecord name;
  private Mrecord postcon;
  private Mrecord empl;
  private Mrecord refuse;
  private String fileName;
  private Vector vUbook;
  private Vector vAppln;
  private int count; //count record inserted to template file
  
  /**
   * Expects two arguments. Only the first character of each is used, upper-cased: args[0] is the
   * branch and args[1] is the print location.
   */
  public static void main(String[] args) {
    try {
      SearchForPrintLetter psel = new SearchForPrintLetter();
      Character branch = new Character((args[0].toUpperCase()).charAt(0));
      Character printAt = new Character((args[1].toUpperCase()).charAt(0));
      psel.result(new Object[] { branch, printAt });
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public boolean paramOK(Object args) {
    return CheckParam.checkObjectArray(args, 0);
  }

  /**
   * Order matters: the temp file must exist before queryList inserts into it, and openFiles must
   * set up fletter, refuse and empl before the query reads them.
   */
  public Object result(Object args) throws Exception { // returns the name of the temp file
    Object[] arg = (Object[])args;
    char branch = ( (Character) arg[0]).charValue();
    char printAt = ( (Character) arg[1]).charValue();

    // result returns fileName, which is only set here.
    createTempFile();
    openFiles(branch);
    queryList(branch, printAt);
    return fileName;
  }

  private void queryList(char branch, char printAt) throws Exception {

    // Start key for index 2 is printStatus "N" followed by six zeros, so the scan begins at the
    // first unprinted letter.
    String key = "N" + M.clears( '0', 6);
    boolean were = false;
    boolean then = false;
    count = 0;// first 100 records
    // The loop ends at the first record whose printStatus is not 'N'. It relies on index 2
    // grouping all 'N' records together.
    for (boolean go = fletter.equalGreat(key);
         go && (fletter.get("printStatus")).charAt(0) == 'N';
         go = fletter.next()) {
      String aa = fletter.get("letterType");
      String yyyy = fletter.get("yyyy");
      String bookNo = fletter.get("letterNo");
      if (Letter.isPrintAtCenter(branch, aa)) {
        // were becomes true once any 6-digit letter number not starting with '0' is seen. then
        // becomes true once any 5-digit number is seen. Both flags stay true once set.
        were = were || bookNo.length() == 6 && bookNo.charAt(0) != '0';
        then = then || bookNo.length() == 5;
        System.out.println(count+" "+bookNo+" " + were + " " + then);
        if (insertLetterDetail(branch, printAt, aa, yyyy, bookNo)) {
          count++;
        }
        // The early stop at 100 happens only when exactly one of the two flags is set. If both or
        // neither are set, scanning continues and the excess is trimmed below.
        if (count == 100 && were != then) {
          break;
        }
      }
    }

    // Delete if letter over 100 record
    if (ftemp.fileSize() <= 100) {
      return;
    }
    System.out.println("Clear Before "+ftemp.fileSize());
    count = 0;
    // Keeps the first 100 records in the temp file's own order and deletes the rest. For example,
    // 130 inserted leaves 100.
    for (boolean go = ftemp.first(); go; go = ftemp.next()) {
      count++;
      if (count > 100) {
        ftemp.delete();
      }
    }

  }

  /**
   * Returns true only when a record was written to the temp file. queryList counts only those.
   */
  private boolean insertLetterDetail(char branch, char printAt, String aa,
                                     String yyyy, String bookNo) throws Exception {

    Record ubookrec = getUbook(yyyy, bookNo);
    if (ubookrec == null) {
      System.out.println("cannot find data : "+yyyy+" "+bookNo);
      return false;
    }
    // section 1910 is not processed
    if (ubookrec.get("section").compareTo("1910") == 0) {
      return false;
    }
    String[] data = null;
    String directTo = null;
    if (Letter.isPreLetter(aa)) {
      data = getPreLetter(ubookrec, yyyy, bookNo, aa);
    }
    else {
      data = getPostLetter(ubookrec);
    }
    String nameOnAppln = data[0];
    String specialLetter = data[1];
    String starStatus = data[2];
    String didSendPay = data[3];
    String preName = data[4];
    String firstName = data[5];
    String lastName = data[6];

    String refuseId = "";
    // Location codes: 'B' for an ADC branch, 'C' for a special letter, 'R' for an AR letter, and
    // 'G' otherwise. The checks apply in that order, so an ADC branch wins over a special letter.
    int printHere = 'G';
    if (Branch.isADC(ubookrec.get("branch"))) {
      printHere = 'B';
    }
    else if (specialLetter.compareTo("Y") == 0) {
      printHere = 'C';
    }
    else if (Letter.isPrintAR(aa)) {
      // refuseId is left empty when no refuse record matches the reference number, but the letter
      // is still routed to 'R'.
      if (refuse.equal(ubookrec.get("referenceNo"))) {
        refuseId = refuse.get("refuseId");
      }
      printHere = 'R';
    }
    if (printHere != printAt) {
      return false;
    }
    // fletter.copy() is taken so the letter record no longer depends on the cursor position in
    // fletter.
    insertTempFile(ubookrec, fletter.copy(), nameOnAppln,
                   specialLetter, starStatus, refuseId, preName, firstName, lastName);
    return true;
  }

  private void insertTempFile(Record ubookrec, Record letter, String name,
                              String special, String status,
                              String refuseId, String preName, String firstName, String lastName) throws Exception {

    String employeeID = getEmployeeName(ubookrec.get("employeeID"));
    // Clears every field of the reusable ftemp buffer so that values from the previous letter do
    // not carry over.
    ftemp.set(' ');
    // Pads or cuts the letter number to six characters. A 5-digit number therefore occupies the
    // same field width as a 6-digit one.
    ftemp.set("letterNo", M.setlen(letter.get("letterNo"), 6)); // set more digit
    ftemp.set("sendToInsuredDate", letter.get("sendToInsuredDate"));
    ftemp.set("referenceNo", letter.get("referenceNo"));
    ftemp.set("letterType", letter.get("letterType"));
    ftemp.set("referenceName", name.trim());
    ftemp.set("underwriter", employeeID);
    ftemp.set("address1", letter.get("address1"));
    ftemp.set("address2", letter.get("address2"));
    ftemp.set("forAr", letter.get("forAr"));
    ftemp.set("bookNo", ubookrec.get("bookNo"));
    ftemp.set("printCounter", special);
    ftemp.set("star", status);
    ftemp.set("refuseId", refuseId);
    ftemp.set("preName", preName);
    ftemp.set("firstName", firstName);
    ftemp.set("lastName", lastName);
    CFile.insert(ftemp);
  }

  private String[] getPreLetter(Record ubookrec, String yyyy,
                                String bookNo, String aa) throws Exception {
    String yymm = ubookrec.get("yymm");
    String refNo = ubookrec.get("referenceNo");
    Record apprec = getAppln(yymm, refNo);

    String informDate = getLastInformDate(yymm, refNo);
    // apprec is used without a null check, so an application number missing from appln<yymm> makes
    // this line throw.
    String statusAppln = Letter.getStarTag(apprec.get("payDate"), apprec.get("sysDate"), informDate);
    String nameOnAppln = UNW.getFullName(apprec);
    // didSendPay is "N" only when payDate is all zeros.
    String didSendPay = (M.itis(apprec.get("payDate"), '0') ? "N" : "Y");
    String specialLetter = "N";
    // Letter type "04" is always a special letter, which routes it to print location 'C'.
    if (aa.compareTo("04") == 0) {
      specialLetter = "Y";
    }
    return new String[] { nameOnAppln, specialLetter, statusAppln, didSendPay,
        apprec.get("preName"), apprec.get("firstName"), apprec.get("lastName")};
  }

  private String[] getPostLetter(Record ubookrec) throws Exception {
    String policyNo = ubookrec.get("referenceNo");
    String receiveDate = ubookrec.get("receiveDate");
    String jobNo = ubookrec.get("jobNo");
    String seqNo = ubookrec.get("seqNo");
    Record mstRecord = getMasterName(policyNo);
    String statusAppln = "";
    String specialLetter = "N";
    // Post letters never carry a star status; it stays empty.
    String nameOnAppln = UNW.getFullName(mstRecord);
    String didSendPay = "Y";

    // The postconclude key is policyNo, receiveDate, jobNo and seqNo joined in that order. A
    // special letter results only when the concludeType is VOIDABLE_ADD_PREMIUM.
    if (postcon.equal(policyNo + receiveDate + jobNo + seqNo) &&
        postcon.get("concludeType").compareTo(ProcessID.VOIDABLE_ADD_PREMIUM) == 0) {
      specialLetter = "Y";
    }
    return new String[] { nameOnAppln, specialLetter, statusAppln, didSendPay,
    mstRecord.get("preName"), mstRecord.get("firstName"), mstRecord.get("lastName")};
  }

  /**
   * Opens ubook<yyyy> on first use and caches it in vUbook by year. Later letters from the same
   * year reuse the cached file and its index 3.
   */
  private Record getUbook(String yyyy, String bookNo) throws Exception {
    Mrecord ub = null;
    for (int i = 0; ub == null && i < vUbook.size(); i++) {
      Object[] obj = (Object[]) vUbook.get(i);
      if (obj[0].toString().compareTo(yyyy) == 0) {
        ub = (Mrecord) obj[1];
      }
    }
    if (ub == null) {
      ub = CFile.opens("cunderwrite", "ubook"+yyyy);
      ub.start(3);
      vUbook.add(new Object[]{yyyy,ub});
    }
    if (ub.equal(bookNo)) {
      return ub.copy();
    }
    else {
      return null;
    }
  }

  /**
   * Caches the appln<yymm> and job<yymm> files for each month as {yymm, appln, job}. Both files
   * are opened together on first use.
   */
  private Object[] getAppln(String yymm) throws Exception {

    for (int i = 0; i < vAppln.size(); i++) {
      Object[] obj = (Object[]) vAppln.get(i);
      if (obj[0].toString().compareTo(yymm) == 0) {
        return obj;
      }

    }
    Mrecord ap = CFile.opens("cunderwrite", "appln" + yymm);
    Mrecord jo = CFile.opens("cunderwrite", "job" + yymm);
    Object[] obj = new Object[] { yymm, ap, jo };
    vAppln.add(obj);
    return obj;
  }

  private Record getAppln(String yymm, String refNo) throws Exception {
    Mrecord appRec = (Mrecord) getAppln(yymm)[1];
    if (appRec.equal(refNo)) {
      return appRec.copy();
    }
    return null;
  }

  private String getLastInformDate(String yymm, String refNo) throws Exception {
    //retrieve all job send of this application no.
    Mrecord jobRec = (Mrecord) getAppln(yymm)[2];
    // "00000000" is returned when no inform job qualifies.
    String date = "00000000";
    // Walks the jobs after refNo while applicationNo still equals refNo. The last inform-process
    // job encountered gives the date.
    for (boolean go = jobRec.great(refNo); go && (jobRec.get("applicationNo")).compareTo(refNo) == 0; go = jobRec.next()) {
      // skip jobs carrying the mark in their remark
      if (jobRec.get("remark").indexOf(M.stou("/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1/")) >= 0)
        continue;
      if(Letter.isInformProcess(jobRec.get("processNo")))
        date = jobRec.get("sendDate");
    }
    return date;
  }

  /**
   * Returns an empty string for an unknown employee instead of null.
   */
  private String getEmployeeName(String key) {
    if (empl.equal(key)) {
      return empl.get("firstName") + " " + empl.get("lastName");
    }
    else {
      return "";
    }
  }

  private void openFiles(char branch) throws Exception {

    vUbook = new Vector();
    vAppln = new Vector();
    fletter = CFile.opens("cunderwrite", "letterpool");
    refuse = CFile.opens("cunderwrite", "refuse");
    empl = CFile.opens("cunderwrite", "employee");
    fletter.start(2);
    refuse.start(1);

    // Open file for Post case
    if (branch == 'S') {
      System.out.println("Open Post File");
      postcon = CFile.opens("cunderwrite", "postconclude");
      // Searched in this order in getMasterName; the first match wins.
      master = new Mrecord[5];
      master[0] = CFile.opens("mstpolicy", "ordmast");
      master[1] = CFile.opens("mstpolicy", "indmast");
      master[2] = CFile.opens("mstpolicy", "whlmast");
      master[3] = CFile.opens("universal", "universallife");
      master[4] = CFile.opens("mortgage", "cert");
      name = CFile.opens("mstperson", "name");
      postcon.start(1);
    }
  }

  private Record getMasterName(String policyNo) {
    String nameId = null;
    for (int i = 0; i < master.length; i++) {
      System.out.println(master[i].name());
      if (i == master.length) { // mortgage certificates are keyed by plan code + policy number
        String[] planCode = PlanType.BANK_MRTA_PLAN;
        for (int k = 0; nameId != null && k < planCode.length; k++) {
          if (master[i].equal(planCode[k] + policyNo)) {
            nameId = master[i].get("nameID");
            break;
          }
        }
      }
      else {
        System.out.println("Equ : "+master[i].equal(policyNo));
        if (master[i].equal(policyNo) &&
            master[i].get("policyStatus1").compareTo("P") != 0) {

          nameId = master[i].get("nameID");
          break;
        }
      }
    }
    // Returns null when no master file holds the policy, or when the nameID has no name record.
    if (nameId != null && name.equal(nameId)) {
      return name.copy();
    }
    else {
      return null;
    }
  }

  /**
   * Creates the temp file with the print layout. Its name is what result returns.
   */
  private void createTempFile() {
    ftemp = Masic.makeTemp("rptcunw", Letter.getSpecForPrint());
    fileName = ftemp.name();
  }

}
