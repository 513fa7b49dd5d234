/*
 * Builds an in-memory temporary list of letters waiting to be printed for one branch and one print
 * location. result creates that list from the print layout and, for branch 'S', opens the
 * post-conclude DAO and the master type codes. queryList then walks letterpool entries with print
 * status "N" that Letter.isPrintAtCenter accepts. For each one it finds the underwriting book
 * record, the applicant or policyholder name and a print location, and inserts a row only when
 * that location matches the one requested. Output is capped at 100 rows, and the fields ftemp,
 * letRec, count, postDAO and type carry state between these steps.
 */
package rte.bl.underwrite.content;

import insure.PlanType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.EmployeeRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.LetterpoolBean;
import layout.bean.cunderwrite.LetterpoolRecord;
import layout.bean.cunderwrite.PostconcludeBean;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.RefuseRecord;
import layout.bean.cunderwrite.UbookYYYYBean;
import layout.bean.cunderwrite.UbookYYYYRecord;
import layout.bean.mortgage.CertBean;
import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;

import manit.Layout;
import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.ApplnYYMMDAO;
import rte.bl.dataaccess.cunderwrite.JobYYMMDAO;
import rte.bl.dataaccess.cunderwrite.PostconcludeDAO;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectLetterpoolCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectUbookYYYYCunderwrite;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.underwrite.Letter;
import utility.underwrite.ProcessID;
import utility.underwrite.UNW;

public class SearchForPrintLetterTemp extends MrteUsr {

  private Vector vUbook;
  private Vector vAppln;
  private int count; //count record inserted to template file
  /**
   * Output list: built by createTempFile, filled by insertTempFile, trimmed in queryList and
   * returned by result.
   */
  private XTempList ftemp;
  /**
   * Assigned only in openFiles when branch is 'S'; getPostLetter reads it for post-letter cases.
   */
  DAOInterface postDAO;

  /**
   * Uses the upper-cased first character of args[0] as the branch and of args[1] as the print
   * location; any exception is printed and not rethrown.
   */
  public static void main(String[] args) {
    try {
      SearchForPrintLetterTemp psel = new SearchForPrintLetterTemp();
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
   * args must be an Object[] holding a Character at index 0 (branch) and index 1 (print location).
   */
  public Object result(Object args) throws Exception { // returns the filled temp list

    Object[] arg = (Object[])args;
    char branch = ( (Character) arg[0]).charValue();
    char printAt = ( (Character) arg[1]).charValue();

    // The order matters: ftemp must exist before queryList inserts rows, and openFiles sets
    // postDAO and type, which getPostLetter and getMasterName read.
    createTempFile();
    openFiles(branch);
    queryList(branch, printAt);
    return ftemp;
  }

  CunderwriteCenter cunderwrite = new CunderwriteCenter();
  SelectLetterpoolCunderwrite selLet = new SelectLetterpoolCunderwrite();
  SelectRefuseCunderwrite selRef = new SelectRefuseCunderwrite();
  SelectUbookYYYYCunderwrite selUb = new SelectUbookYYYYCunderwrite();
  SelectJobYYMMCunderwrite selJob = new SelectJobYYMMCunderwrite();
  /**
   * Holds the current letterpool row from queryList; insertLetterDetail reads it through
   * letRec.copy() when writing a row.
   */
  Record letRec = null;

  private void queryList(char branch, char printAt) throws Exception {

    String key = "N" + M.clears( '0', 6);
    boolean were = false;
    boolean then = false;
    count = 0;// first 100 records
    XTempList letList = selLet.selectByPrintStatusAndLetterNo("N", M.clears( '0', 6));
    if (letList.recordSize() != 0) {
      for (boolean go = letList.first(); go; go = letList.next()) {
        letRec = getRecord(LetterpoolRecord.getRecord(LetterpoolBean.newInstance()), letList);
        LetterpoolBean letterpoolBean = LetterpoolRecord.getLetterpoolBean(letRec);
        String aa = letterpoolBean.getLetterType();
        String yyyy = letterpoolBean.getYyyy();
        String bookNo = letterpoolBean.getLetterNo();
        if (Letter.isPrintAtCenter(branch, aa)) {
          // were turns true once a six-character book number not starting with '0' is seen, and
          // then turns true once a five-character one is seen; both stay true after that.
          were = were || bookNo.length() == 6 && bookNo.charAt(0) != '0';
          then = then || bookNo.length() == 5;
          System.out.println(count+" "+bookNo+" " + were + " " + then);
          System.out.println("letterType "+aa);
          if (insertLetterDetail(branch, printAt, aa, yyyy, bookNo)) {
            count++;
          }
          // Stops early only when exactly 100 rows have been inserted and just one of the two
          // book-number forms has appeared; otherwise the scan goes on and the trim below cuts the
          // extra rows.
          if (count == 100 && were != then) {
            break;
          }
        }
      }
    }
    // Delete if letter over 100 record
    if (ftemp.recordSize() <= 100) {
      return;
    }
    System.out.println("Clear Before "+ftemp.recordSize());
    count = 0;
    // Keeps the first 100 rows in list order and deletes the rest, so a list of 130 rows loses its
    // last 30.
    for (boolean go = ftemp.first(); go; go = ftemp.next()) {
      count++;
      if (count > 100) {
        ftemp.delete();
      }
    }

  }

  /**
   * Returns true only when a row was written to ftemp. Returns false when there is no book record,
   * the section is "1910", there are no name data, or the computed print location differs from
   * printAt.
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
    // Both helpers return the same seven-slot layout: name on application, special flag, star
    // status, paid flag, pre-name, first name, last name.
    if (Letter.isPreLetter(aa)) {
      data = getPreLetter(ubookrec, yyyy, bookNo, aa);
    }
    else {
      data = getPostLetter(ubookrec);
    }
    if (data == null) {
      return false;
    }
    String nameOnAppln = data[0];
    String specialLetter = data[1];
    String starStatus = data[2];
    String didSendPay = data[3];
    String preName = data[4];
    String firstName = data[5];
    String lastName = data[6];

    String refuseId = "";
    // Print location codes, checked in order: 'B' for an ADC branch, 'C' for a special letter, 'R'
    // for AR letters, and 'G' otherwise. An ADC branch with a special letter therefore still gets
    // 'B'.
    int printHere = 'G';
    if (Branch.isADC(ubookrec.get("branch"))) {
      printHere = 'B';
    }
    else if (specialLetter.compareTo("Y") == 0) {
      printHere = 'C';
    }
    else if (Letter.isPrintAR(aa)) {
      // For AR letters, the refuse id comes from the first refuse row for the reference number and
      // stays empty if there is none.
      XTempList refList = selRef.selectByReferenceNo(ubookrec.get("referenceNo"));
      if (refList.first()) {
        refuseId = RefuseRecord.getRefuseBean(getRecord(RefuseRecord.getRecord(RefuseBean.newInstance()), refList)).getRefuseId();
      }
      printHere = 'R';
    }
    // printHere is an int and printAt a char, so this compares the character codes.
    if (printHere != printAt) {
      return false;
    }
    insertTempFile(ubookrec, letRec.copy(), nameOnAppln,
                   specialLetter, starStatus, refuseId, preName, firstName, lastName);
    return true;
  }

  /**
   * Maps the inputs onto the print layout columns; the special flag goes into printCounter and the
   * star status into star.
   */
  private void insertTempFile(Record ubookrec, Record letter, String name,
                              String special, String status,
                              String refuseId, String preName, String firstName, String lastName) throws Exception {

    // Resolves the employee ID to "first last", or to "" when no employee record is found.
    String employeeID = getEmployeeName(ubookrec.get("employeeID"));
    ftemp.set("letterNo", M.setlen(letter.get("letterNo"), 6)); // set more digit
    ftemp.set("sendToInsuredDate", letter.get("sendToInsuredDate"));
    ftemp.set("referenceNo", letter.get("referenceNo"));
    ftemp.set("letterType", letter.get("letterType"));
    ftemp.set("referenceName", name);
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
    ftemp.insert();
  }

  /**
   * Returns null when no application row exists for the book's yymm and referenceNo.
   */
  private String[] getPreLetter(Record ubookrec, String yyyy,
                                String bookNo, String aa) throws Exception {
    String yymm = ubookrec.get("yymm");
    String refNo = ubookrec.get("referenceNo");
    Record apprec = getAppln(yymm, refNo);
    if (apprec == null) {
      return null;
    }

    String informDate = getLastInformDate(yymm, refNo);
    // apprec is non-null here; a missing application returns null above.
    String statusAppln = Letter.getStarTag(apprec.get("payDate"), apprec.get("sysDate"), informDate);
    String nameOnAppln = UNW.getFullName(apprec);
    // didSendPay is "N" when payDate is all '0' characters and "Y" otherwise.
    String didSendPay = (M.itis(apprec.get("payDate"), '0') ? "N" : "Y");
    String specialLetter = "N";
    // Only letter type "04" marks a pre-letter as special.
    if (aa.compareTo("04") == 0) {
      specialLetter = "Y";
    }
    return new String[] { nameOnAppln, specialLetter, statusAppln, didSendPay,
        apprec.get("preName"), apprec.get("firstName"), apprec.get("lastName")};
  }

  /**
   * Returns null when no master name is found for the policy number in referenceNo; status is left
   * empty and the paid flag is fixed at "Y".
   */
  private String[] getPostLetter(Record ubookrec) throws Exception {
    String policyNo = ubookrec.get("referenceNo");
    String receiveDate = ubookrec.get("receiveDate");
    String jobNo = ubookrec.get("jobNo");
    String seqNo = ubookrec.get("seqNo");
    Record mstRecord = getMasterName(policyNo);
    if (mstRecord == null) {
      return null;
    }
    String statusAppln = "";
    String specialLetter = "N";
    String nameOnAppln = UNW.getFullName(mstRecord);
    String didSendPay = "Y";

    // Key number 1 on the post-conclude file, built from policy number, receive date, job number
    // and sequence number.
    PrimaryKey key = new PrimaryKey();
    key.addKey("policyNo", policyNo);
    key.addKey("receiveDate", receiveDate);
    key.addKey("jobNo", jobNo);
    key.addKey("seqNo", seqNo);
    key.setKeyNumber(1);

    PostconcludeBean bean = (PostconcludeBean)postDAO.equal(key);
    // A post letter is special only when a post-conclude row exists and its conclude type equals
    // ProcessID.VOIDABLE_ADD_PREMIUM.
    if (bean != null && bean.getConcludeType().compareTo(ProcessID.VOIDABLE_ADD_PREMIUM) == 0) {
      specialLetter = "Y";
    }
    return new String[] { nameOnAppln, specialLetter, statusAppln, didSendPay,
    mstRecord.get("preName"), mstRecord.get("firstName"), mstRecord.get("lastName")};
  }

  /**
   * Copies only the first matching book row, field by field, into a new book record; returns null
   * when there are no matches.
   */
  private Record getUbook(String yyyy, String bookNo) throws Exception {
    XTempList ubList = selUb.selectByLetterNo(yyyy,bookNo);
    if (ubList.recordSize() != 0) {
      if (ubList.first()) {
        Record uRec = UbookYYYYRecord.getRecord(UbookYYYYBean.newInstance());
        ArrayList fields = (ArrayList) ubList.getDefaultFields();
        for (Iterator it = fields.iterator(); it.hasNext(); ) {
          String field = (String)it.next();
          uRec.set(field, ubList.get(field));
        }
        return uRec;
      }
    }
    return null;
  }

  private Object[] getAppln(String yymm) throws Exception {

    ApplnYYMMDAO apDAO = new ApplnYYMMDAO(user, yymm);
    JobYYMMDAO joDAO = new JobYYMMDAO(user, yymm);
    Object[] obj = new Object[] { yymm, apDAO, joDAO };
    return obj;
  }

  /**
   * Returns the application record from CunderwriteCenter, or null when it has none.
   */
  private Record getAppln(String yymm, String refNo) throws Exception {
    Record applnYYMMRec = cunderwrite.getApplnYYMMRecordByApplicationNo(user, yymm, refNo);
    if (applnYYMMRec != null) {
      return applnYYMMRec;
    }
    return null;
  }

  /**
   * Returns the send date of the last job in list order whose process is an inform process, not
   * the greatest date; "00000000" when none qualify.
   */
  private String getLastInformDate(String yymm, String refNo) throws Exception {
    //retrieve all job send of this application no.
    String date = "00000000";
    XTempList jobList = selJob.selectByApplicationNo(yymm, refNo);
    if (jobList.recordSize() != 0) {
      for (boolean go = jobList.first(); go; go = jobList.next()) {
        Record jRec = JobYYMMRecord.getRecord(JobYYMMBean.newInstance());
        ArrayList fields = (ArrayList) jobList.getDefaultFields();
        for (Iterator it = fields.iterator(); it.hasNext(); ) {
          String field = (String)it.next();
          jRec.set(field, jobList.get(field));
        }
        JobYYMMBean jobYYMMBean = JobYYMMRecord.getJobYYMMBean(jRec);
        // skip jobs whose remark marks them as cancelled
        if (jobYYMMBean.getRemark().indexOf("/\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01/") >= 0) {
          continue;
        }
        if (Letter.isInformProcess(jobYYMMBean.getProcessNo())) {
          date = jobYYMMBean.getSendDate();
        }
      }
    }
    return date;
  }

  /**
   * The name is built as first name, one space, last name.
   */
  private String getEmployeeName(String employeeNo) throws Exception {
    Record employeeRec = cunderwrite.getEmployeeRecordByEmployeeNo(user, employeeNo);
    if (employeeRec != null) {
      EmployeeBean employeeBean = EmployeeRecord.getEmployeeBean(employeeRec);
      return employeeBean.getFirstName() + " " + employeeBean.getLastName();
    }
    return "";
  }

  /**
   * vUbook and vAppln are reset on every call; the post-letter setup happens only for branch 'S'.
   */
  private void openFiles(char branch) throws Exception {

    vUbook = new Vector();
    vAppln = new Vector();

    // Open file for Post case
    if (branch == 'S') {
      System.out.println("Open Post File");
      postDAO = new PostconcludeDAO(user);
      type = new String[5];
      type[0] = "O";
      type[1] = "I";
      type[2] = "W";
      type[3] = "U";
      type[4] = "C";
    }
  }

  /**
   * Master policy type codes tried in order by getMasterName; null unless openFiles ran with
   * branch 'S'.
   */
  String[] type = null;

  /**
   * Finds the name ID from the first master record, by type order, whose policyStatus1 is not "P",
   * then returns the matching name record. Returns null if no name ID or name bean is found.
   */
  private Record getMasterName(String policyNo) throws Exception {
    String nameId = null;

    MortgageData mortgageData = new MortgageData();
    PolicyData policyData = new PolicyData();
    // Runs one extra pass at i == type.length for the certificate search. The break on a master
    // hit leaves the outer loop, so certificates are searched only when no master matched.
    for (int i = 0; i <= type.length; i++) {
      System.out.println("type "+type);
      if (i == type.length) { // mortgage certificates are looked up by plan code + policy number
        String[] planCode = PlanType.BANK_MRTA_PLAN;
        // Tries each BANK_MRTA_PLAN code with the policy number as certificate number and stops at
        // the first certificate found.
        for (int k = 0; nameId == null && k < planCode.length; k++) {
          CertBean certBean = mortgageData.getCertByCertNo(user, planCode[k], policyNo);
          if (certBean != null) {
            nameId = certBean.getNameID();
            break;
          }
        }
      }
      else if (type[i].compareTo("C") != 0) {
        // getMstRecord has no type "C" (it throws); certificates are searched at i == type.length.
        System.out.println("Equ");
        Record masterRec = policyData.getMstRecord(user, policyNo, type[i]);
        if (masterRec != null &&
             masterRec.get("policyStatus1").compareTo("P") != 0) {
          nameId = masterRec.get("nameID");
          break;
        }
      }
    }

    if (nameId != null) {
      NameBean nameBean = policyData.getNameByNameID(user, nameId);
      if (nameBean != null) {
        return NameRecord.getRecord(nameBean);
      }
    }
    return null;
  }

  /**
   * Gives the temp list the print layout's field names, each with its length from the layout.
   */
  private void createTempFile() {
    Letter.getSpecForPrint();
    Layout reportLayout = Letter.getLayoutForPrint();
    String[] fieldName = reportLayout.fieldName();
    int[] fieldLength = new int[fieldName.length];
    for (int i = 0; i < fieldName.length; i++) {
      fieldLength[i] = reportLayout.length(fieldName[i]);
    }
    ftemp = new XTempList(fieldName, fieldLength);
  }

  /**
   * Fills rec from the list's current row for every default field and returns the same rec, so
   * callers must position the list first.
   */
  Record getRecord(Record rec, XTempList list) {
    ArrayList fields = (ArrayList) list.getDefaultFields();
    for (Iterator it=fields.iterator(); it.hasNext(); ) {
      String field = (String)it.next();
      rec.set(field, list.get(field));
    }
    return rec;
  }

}
