/*
 * Cancels an insurance application, either because its cheque was dishonoured or as a refusal of a
 * new case, and records the refusal in several stores. A constructor first loads the application
 * row into fdApp and the branch new-business row into fdBap, and takes an old-bean copy of each.
 * It then fills the refuse record rcRef with customer, sales-structure and premium figures.
 * Afterwards the caller runs dishonorCheque or refuseNewCase; each takes a fresh refuse ID,
 * inserts the refuse row, writes the changed rows back against their copies, then builds account
 * rows and flags submit rows for the temp policy. All methods share the loaded records and the
 * yymm, appno, tempNo and today fields, so one instance serves one application.
 */
package rte.bl.underwrite.application;

import insure.PlanType;
import insure.RiderType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.accountbranch.UnwtoaccBean;
import layout.bean.accountbranch.UnwtoaccRecord;
import layout.bean.cbranch.DsubmitBean;
import layout.bean.cbranch.DsubmitRecord;
import layout.bean.cbranch.DsubmitYYBean;
import layout.bean.cbranch.DsubmitYYRecord;
import layout.bean.cbranch.SummaryvoucherBean;
import layout.bean.cbranch.SummaryvoucherRecord;
import layout.bean.cbranch.SummaryvoucherYYBean;
import layout.bean.cbranch.SummaryvoucherYYRecord;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cunderwrite.AppchequeBean;
import layout.bean.cunderwrite.AppchequeRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.ChequewarningBean;
import layout.bean.cunderwrite.ChequewarningRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.RefuseBean;
import layout.bean.cunderwrite.RefuseRecord;
import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;
import layout.underwrite.Rrefuse;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.cunderwrite.RefuserunDAO;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.FinanceAccountingData;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbchangeYYYYMMCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbchangeriderYYYYMMCbranch;
import rte.bl.underwrite.preunderwrite.InsertJob;
import rte.bl.underwrite.urte.ForwardApp;
import rte.bl.underwrite.urte.GetSaleStruct;
import rte.bl.underwrite.urte.URTE;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.CalAppPremium;
import utility.underwrite.ProcessID;
import utility.underwrite.ProgramText;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpDpd;
import utility.underwrite.tempfile.TmpRider;

public class Refuse2 
{
  /**
   * Reference text checked in fromDsubmit; when every change row of the temp policy carries
   * exactly this text, premiums are computed from the application instead of from change riders.
   */
  private static String OLD_SUBMIT = "นำส่งเบี้ยประกันจากระบบเก่า";
  	
  char policyType = ' ';
  String yymm = null, appno = null;
  String tempNo = null;
  String today = null, sysDate = null, refuseID = null;
  Rrefuse rcRef = null;   
  /**
   * fdApp holds the application row and fdBap the branch new-business row; both are edited in
   * memory and saved later against their old-bean copies.
   */
  Record fdRef, fdBkp, fdLtp, fdBkd, fdBkk, fdOth, fdAcc, fdApp, fdBap;
  
  private UserInfo user;
  
  /**
   * Taken right after loading, before any field changes, so each update call receives both the row
   * as read and the row as modified.
   */
  private ApplnYYMMBean fdAppOldBean;
  private NbapplicationBean fdBapBeanOld;
  
  private CunderwriteCenter cunderwriteCenter;
  private CbranchCenter cbranchCenter;
  private FinanceAccountingData financeAccountingData;
  private BillingCollectionData billingCollectionData;
  /**
   * Runs the dishonoured-cheque flow for the temp policy number given as the first argument,
   * upper-cased; with no argument, args[0] throws ArrayIndexOutOfBoundsException.
   */
  public static void main( String args[] ) throws Exception
  {
    Refuse2 ref = new Refuse2( UserInfo.getInstance(), args[ 0].toUpperCase()); 
    ref.dishonorCheque();
  }
  /**
   * Shared start for both public constructors: creates the refuse record and fixes today and the
   * submit date once, so every row written by this instance carries the same dates.
   */
  private Refuse2() throws Exception
  {
    rcRef = new Rrefuse();
    fdRef = RefuseRecord.getRecord(RefuseBean.newInstance());
    today = DateInfo.sysDate();
    sysDate = DateInfo.getSubmitDate(false, today );
  }
    //-- for cancel from underider
  public Refuse2( UserInfo user, String yymm, String appno) throws Exception
  {
    this();
    this.user = user;
    
    cunderwriteCenter = new CunderwriteCenter();
    cbranchCenter = new CbranchCenter();
    financeAccountingData = new FinanceAccountingData();
    billingCollectionData = new BillingCollectionData();
    
  	// The application is opened first by yymm and appno, then the branch row is found through the
  	// application's tempPolicyNo. A blank number leaves tempNo and fdBap null, which later selects
  	// the application-only paths.
  	openTransaction(yymm, appno);
  	openBranch( (String) fdApp.get( "tempPolicyNo"));
    initialRefuseRecord();
    showRefuse();
  }
    //-- for refuse new case
  public Refuse2( UserInfo user, String tempNo) throws Exception
  {
  	this();
    this.user = user;
    
    cunderwriteCenter = new CunderwriteCenter();
    cbranchCenter = new CbranchCenter();    
    financeAccountingData = new FinanceAccountingData();
    billingCollectionData = new BillingCollectionData();
    
    // Order matters here: openTransaction() reads yymm and applicationNo from fdBap, so openBranch
    // must have loaded it first.
    openBranch( tempNo);
    openTransaction();     
    System.out.println( "after open = "+yymm+" "+appno);
    initialRefuseRecord();
    showRefuse();
  }
  /**
   * Null until setRefuseID has run in dishonorCheque or refuseNewCase.
   */
  public String refuseID()
  {
    return refuseID;
  }
    //-- dishonor check
  public void dishonorCheque() throws Exception
  {
    // Only an application in status N is cancelled; any other status returns before anything is
    // written.
    if (((String)fdApp.get("status")).compareTo("N") != 0)
    { return;
    }
		// The ID must exist before the refuse row is inserted and before it is used in the job
		// text further down.
		setRefuseID();

    // Refuse status F, application status C and branch status R are set together and written by
    // the next three calls.
    rcRef.set( "status", "F");
    fdApp.set( "status", "C");
    fdApp.set( "sysDate", today);
    fdBap.set( "applicationStatus", "R");

    cunderwriteCenter.insertRefuse(user, RefuseRecord.getRefuseBean(rcRef));

    cunderwriteCenter.updateApplnYYMM(user, yymm, fdAppOldBean, ApplnYYMMRecord.getApplnYYMMBean(fdApp));
    cbranchCenter.updateNbapplication(user, fdBapBeanOld, NbapplicationRecord.getNbapplicationBean(fdBap));

    // Account rows and deny flags are produced for tempNo from the submit files of fdApp's
    // payDate.
    updateUnwToAcc();
    insertOVDebt();
    updateDenyFlag();

    // An appcheque row in status A for this temp policy is removed before a new status D row may
    // be inserted below.
    Record fac = cunderwriteCenter.getAppchequeRecordByStatus(user, tempNo, "A");
    if (fac != null)  //-- deny by sup
    {
      cunderwriteCenter.deleteAppcheque(user, (String)fac.get( "tempPolicyNo"), (String)fac.get( "status"));
    }
    // A blank attachment field chooses the branch route: a status D appcheque row with the
    // branch's region code is inserted, and the application is forwarded to that region with a
    // message.
    if (((String)fdApp.get("attachment")).trim().length() == 0) //-- normal case
    {
      String rgCode = URTE.getRegionCode( (String) fdApp.get("branch"));
      fac = AppchequeRecord.getRecord(AppchequeBean.newInstance());
      fac.set( "regionCode", rgCode);
      fac.set( "sysDate", today);
      fac.set( "tempPolicyNo", tempNo);
      fac.set( "branch", (String)fdApp.get("branch"));
      fac.set( "status", "D");
      cunderwriteCenter.insertAppcheque(user, AppchequeRecord.getAppchequeBean(fac));

      ForwardApp forw = new ForwardApp();
      forw.forwardApp( false, rgCode, (String)fdApp.get("branch"), tempNo, M.stou( "เช็คไม่ผ่าน"));
    }
    else // check deny case
    {
      // A waiting appcheque row in status W selects the route that writes a status D row under
      // region UNW, sends a warning whose ID carries the O prefix (see insertUnwMessage), and
      // queues a CANCEL_PRE job. The job text is the refuse ID, a slash and the cheque-cancel
      // program text.
      fac = cunderwriteCenter.getAppchequeRecordByStatus(user, tempNo, "W");
      if (fac != null) //-- cancle from cioffice
      { if (((String)fdApp.get("attachment")).trim().length() > 0) //-- attach case
        {
          fac = AppchequeRecord.getRecord(AppchequeBean.newInstance());
          fac.set( "regionCode", "UNW");
          fac.set( "sysDate", today);
          fac.set( "tempPolicyNo", tempNo);
          fac.set( "branch", (String)fdApp.get("branch"));
          fac.set( "status", "D");
          cunderwriteCenter.insertAppcheque(user, AppchequeRecord.getAppchequeBean(fac));

          insertUnwMessage( "O" + (String)fdApp.get("underwriter")); //-- send msg to underwriter
        }
        InsertJob.insertJob( yymm, appno, ProcessID.CANCEL_PRE,
                  today, today, M.clears( '0', 8), refuseID+"/"+ProgramText.CHEQUE_CANCEL);
      }
      else //-- normal case
      { 
        // When the underwriter field passes the '0' check, the pre-underwrite temp row for the
        // application is marked with reserve F. If no such row exists, a status D appcheque row is
        // inserted instead, with the branch code in the region-code field.
        if (M.itis((String)fdApp.get("underwriter"), '0'))// wait for uw
          //-- รบ.ตัดราย
        { Record ftmp = cunderwriteCenter.getTmppreunderwrtRecordByApplicationNo(user, (String)fdApp.get("applicationNo"));
          if (ftmp != null)
          { TmppreunderwrtBean oldBean = TmppreunderwrtRecord.getTmppreunderwrtBean(ftmp);
            ftmp.set( "reserve", "F");
            cunderwriteCenter.updateTmppreunderwrt(user, oldBean, TmppreunderwrtRecord.getTmppreunderwrtBean(ftmp));
          }
          else // ยกเลิกก่อนส่ง รบ.
          {
            fac = AppchequeRecord.getRecord(AppchequeBean.newInstance());
            fac.set( "regionCode", (String) fdApp.get("branch")); // fake regioncode
            fac.set( "sysDate", today);
            fac.set( "tempPolicyNo", tempNo);
            fac.set( "branch", (String)fdApp.get("branch"));
            fac.set( "status", "D");
            cunderwriteCenter.insertAppcheque(user, AppchequeRecord.getAppchequeBean(fac));
          }
        }
        // On this route the CANCEL_PRE job is queued whether or not the underwriter check passed,
        // and the underwriter gets a warning only when a pre-underwrite row exists for the
        // application.
        InsertJob.insertJob( yymm, appno, ProcessID.CANCEL_PRE,
                             today, today, M.clears( '0', 8), refuseID+"/"+ProgramText.CHEQUE_CANCEL);
        PreunderwrtBean preunderwrtBean = cunderwriteCenter.getPreunderwrtByApplication(user, (String)fdApp.get("applicationNo"));
        if (preunderwrtBean != null)
        {
          insertUnwMessage( (String)fdApp.get("underwriter")); //-- send msg to underwriter
        }
      }
    }
  }
  /**
   * Writes a status D cheque-warning row for the current yymm and appno, addressed to one
   * employee. An ID starting with O is stripped of the O and, when found, replaced by an employee
   * in the same section whose position starts with O. Otherwise the stripped ID is used; for
   * example, O12345 becomes 12345 when no such employee exists.
   */
  private void insertUnwMessage( String employeeID) throws Exception
  {
      // check for office
    if (employeeID.startsWith( "O")) 
    {
      employeeID = employeeID.substring(1);
      Record fem = cunderwriteCenter.getEmployeeRecordByEmployeeNo(user, employeeID);
      if (fem != null)
      {
        String section = (String) fem.get("section");
        XTempList xtl_fem = new SelectEmployeeCunderwrite().selectBySection(section);
        xtl_fem.addKey(new String[]{"section", "position", "level"});
        xtl_fem.start(1);
        // equalGreat positions the list at the first section, position, level key at or after
        // section plus O. The section and position checks then confirm the row belongs to the same
        // section and has an O position, so a row from a later section is never picked.
        if (xtl_fem.equalGreat(section+"O") 
            && xtl_fem.get("section").compareTo( section) == 0
            && xtl_fem.get("position").startsWith("O"))
        {
          employeeID = xtl_fem.get( "employeeNo");
        }
      }
    }
    
    Record fcq = ChequewarningRecord.getRecord(ChequewarningBean.newInstance());
    fcq.set( "employeeID", employeeID);
    fcq.set( "yymm", yymm);
    fcq.set( "applicationNo", appno);
    fcq.set( "status", "D");
    cunderwriteCenter.insertChequewarning(user, ChequewarningRecord.getChequewarningBean(fcq));
  }
  /**
   * Records a refusal with the caller's status plus book year, book number, ID card and
   * performance values. The refuse row is inserted in every case. The application update, branch
   * update, account rows and deny flags follow only for paid statuses, and the branch part only
   * when a temp policy number is loaded.
   */
  public void refuseNewCase( String refStatus, String yyyy, String bookNo, 
                             String icCard, String perform) throws Exception
  {
  	System.out.println( "-- refnewcase 1");
  	// A status counts as paid when it occurs in this string: B gives index 1 and takes the paid
  	// path, while F gives -1 and stops after the refuse row.
  	String paid = "ABCZ";
  	System.out.println( "-- refnewcase 2");
    setRefuseID();
  	System.out.println( "-- refnewcase 3");
    rcRef.set( "yyyy", yyyy);
    rcRef.set( "bookNo", bookNo);
  	System.out.println( "-- refnewcase 4");
    // A null ID card is stored as an empty string.
    rcRef.set( "icCard", icCard == null ? "" : icCard);
    rcRef.set( "performance", perform);
    rcRef.set( "status", refStatus);
    rcRef.set( "performance", perform);

  	System.out.println( "-- refnewcase 5");
    cunderwriteCenter.insertRefuse(user, RefuseRecord.getRefuseBean(rcRef));
    
  	System.out.println( "-- refnewcase 6");
    if (paid.indexOf( refStatus) >= 0) //-- if paid case
    {
      fdApp.set( "status", refStatus);
      fdApp.set( "sysDate", today);
      cunderwriteCenter.updateApplnYYMM(user, yymm, fdAppOldBean, ApplnYYMMRecord.getApplnYYMMBean(fdApp));

  		//--- case cybernate   		    
    	System.out.println( "-- refnewcase 7");
      // Applications opened without a branch row have a null tempNo and get only the application
      // status change.
      if (tempNo != null && tempNo.trim().length() > 0)
      {
        fdBap.set( "applicationStatus", "R");
        cbranchCenter.updateNbapplication(user, fdBapBeanOld, NbapplicationRecord.getNbapplicationBean(fdBap));

      	System.out.println( "-- refnewcase 8");
      	updateUnwToAcc();
      	//--- case cybernate
        System.out.println( "-- refnewcase 9");
        insertOVDebt();
        System.out.println( "-- refnewcase 10");
        updateDenyFlag();
        System.out.println( "-- refnewcase 10");
      }
    }
  }
  private void updateDenyFlag() throws Exception
  {
    // dsubFiles yields the submit file names for the application's pay date. Each file is opened
    // in the cbranch store, and its rows for tempNo get denyPolicy Y, each saved at once with
    // update.
    String[] dsFile = SMFunction.dsubFiles( (String) fdApp.get("payDate"));
    for( int i = 0; i < dsFile.length; i++)
    {
      Mrecord fds = CFile.opens( "cbranch", dsFile[ i]);
      fds.start(1);
      // Each dsubmit file is read on key 1 starting at the temp policy number and stops at the
      // first row with a different number, so only that policy's rows are flagged.
      for (boolean ok = fds.equal( tempNo); ok; ok = fds.next())
      {
        if (((String)fds.get("tempPolicyNo")).compareTo(tempNo) != 0)
        { break;
        }
        fds.set( "denyPolicy", "Y");
        fds.update();
      }
    }
  }
  private void insertOVDebt() throws Exception
  {
	}
  /**
   * Builds a candidate ID from characters 2 and 3 of today followed by M.setlen("1", 5). It then
   * keeps the ID that RefuserunDAO returns for key "1" and today, storing it both in the field and
   * in the refuse record.
   */
  private void setRefuseID() throws Exception
  {
  	refuseID = today.substring( 2,4) + M.setlen( "1", 5);
    RefuserunDAO refuserunDAO = new RefuserunDAO(user);
    refuseID = refuserunDAO.getRefuseID("1", today, refuseID);
  	rcRef.set( "refuseId", refuseID); 
  }
  /**
   * Builds UNWTOACC rows for the temp policy from its submit rows and sends each to finance
   * accounting. tmpDsm collects submit rows, tmpSv collects summary-voucher rows once per submit
   * number, and tmpUnw keeps one row per branch, premium type and submit number.
   */
  private void updateUnwToAcc() throws Exception
  {
    Record fdUnw = UnwtoaccRecord.getRecord(UnwtoaccBean.newInstance());
    TempFile tmpUnw = new TempFile( fdUnw);
    tmpUnw.setNoOfKey(1);
    tmpUnw.setKey(0, new String[]{"branch", "premiumType", "submitNo"});
    Record fdDsm, fdSv;
    TempFile tmpDsm = null, tmpSv = null;

    String[] dsFile = SMFunction.dsubFiles( (String) fdApp.get("payDate"));
    //-- loop สำหรับข้อมูลไฟล์ dsubmit ที่ต่างกันทีละไพร์ม
    for( int i = 0; i < dsFile.length; i++)
    {
      // The part of the file name from index 7 becomes yy and selects the YY layouts and queries.
      // For example, a nine-character name gives a two-character yy, while a name of seven
      // characters or fewer gives an empty yy and the plain layouts.
      String yy = (dsFile[ i].length() > 7) ? dsFile[ i].substring( 7) : "";
      fdDsm = yy.equals( "") ? DsubmitRecord.getRecord(DsubmitBean.newInstance()) : DsubmitYYRecord.getRecord(DsubmitYYBean.newInstance());
      fdSv = yy.equals( "") ? SummaryvoucherRecord.getRecord(SummaryvoucherBean.newInstance()) : SummaryvoucherYYRecord.getRecord(SummaryvoucherYYBean.newInstance());
      
      // Keys are defined only on the first pass, so the temp tables keep the first file's layout
      // and rows from later files go into the same tables.
      if (i == 0)   // กำหนด key และ key อันดับ เฉพาะครั้งแรก
      {
        tmpDsm = new TempFile( fdDsm);
        tmpDsm.setNoOfKey(1);
        tmpDsm.setKey(0, new String[]{"submitBranch", "payDate"});
        tmpSv = new TempFile( fdSv);
        tmpSv.setNoOfKey(1);
        tmpSv.setKey(0, new String[]{"submitNo"});
      }

      XTempList xtl = yy.equals("") ? 
                      billingCollectionData.selectDsubmitByTempPolicyNo(tempNo) : 
                      billingCollectionData.selectDsubmitYYByTempPolicyNo(yy, tempNo);

      for (boolean ok = xtl.first(); ok; ok = xtl.next())
      { 
        // Submit rows whose originalStatus is B are left out of the account rows.
        if (((String)xtl.get("originalStatus")).compareTo( "B") != 0)
        { fdDsm = setDsubmit( xtl, yy);
          tmpDsm.insertRecord( fdDsm.copy());
        }
        // The equal check on submitNo loads a submit number's summary vouchers only the first time
        // it is met, so several submit rows sharing one number do not duplicate voucher rows.
        if (tmpSv.equal( (String) xtl.get("submitNo")) == false)
        { XTempList xtlFdSv = yy.equals("") ? 
                        billingCollectionData.selectSummaryvoucherBySubmitNo((String) xtl.get("submitNo")) : 
                        billingCollectionData.selectSummaryvoucherYYBySubmitNo(yy, (String) xtl.get("submitNo"));
          for (boolean c = xtlFdSv.first(); c; c = xtlFdSv.next())
          { fdSv = setSummaryvoucher( yy, xtlFdSv);
            tmpSv.insertRecord( fdSv.copy());
          }
        }
      }
    }
    for (boolean ok = tmpDsm.first(); ok; ok = tmpDsm.next()) // acc key
    { // insert unwacc
      M.addnum( (String) tmpDsm.get("premium"), (String) tmpDsm.get("extraPrem"));
      // The key joins submitBranch, premiumFlag and submitNo in the same order as tmpUnw's branch,
      // premiumType and submitNo key. Submit rows sharing all three therefore produce a single
      // account row, whose rpNo comes from the first of them met.
      String key = (String) tmpDsm.get("submitBranch") + 
                   (String) tmpDsm.get("premiumFlag") + 
                   (String) tmpDsm.get("submitNo");
      if (tmpUnw.equal( key) == false)
      {
        tmpUnw.newRecord();
        tmpUnw.initRecord( '0');

        tmpUnw.set( "branch", (String) tmpDsm.get("submitBranch"));
        tmpUnw.set( "policyType", String.valueOf( policyType));
        tmpUnw.set( "approveType", "2");
        tmpUnw.set( "policyNo", tempNo);
        tmpUnw.set( "premiumType", (String) tmpDsm.get("premiumFlag"));
        tmpUnw.set( "submitNo", (String) tmpDsm.get("submitNo"));
        tmpUnw.set( "rpNo", (String) tmpDsm.get("rpNo"));
        tmpUnw.set( "name", fdApp.get( "firstName") + " " + 
                                 fdApp.get( "lastName"));
        tmpUnw.set( "totalSum", fdApp.get( "lifeSum"));
        tmpUnw.set( "totalPremium", (String) fdApp.get("totalPrem"));
        tmpUnw.set( "accountFlag", "N");
        tmpUnw.set( "tempPolicy", tempNo);
        tmpUnw.set( "documentDate", "00000000");
        tmpUnw.set( "documentNo", "00000");

        // approvePlace is P for a blank attachment and H otherwise; forAny is A only for a PA plan
        // code; forBranch comes from the branch row's caseOwnerBranch.
        tmpUnw.set( "approvePlace", (((String)fdApp.get("attachment")).trim().length() == 0 ? "P" : "H"));
        tmpUnw.set( "approveDate", (String)fdApp.get("sysDate"));
        tmpUnw.set( "forAny", PlanType.isPAPlan((String) fdApp.get("planCode")) ? "A" : "");
        tmpUnw.set( "forBranch", (String) fdBap.get("caseOwnerBranch"));
        tmpUnw.set( "reserve", "");
        tmpUnw.add();
      }
    }
    // Rows reach finance accounting only after the loop above has merged them, one insert per
    // distinct key.
    for (boolean ok = tmpUnw.first(); ok; ok = tmpUnw.next())
    {
      financeAccountingData.insertUnwtoacc(user, UnwtoaccRecord.getUnwtoaccBean(tmpUnw.tempRecord()));
    }

    // After the inserts, the blbranch RefuseCase entry point is called through PublicRte with the
    // temp policy number.
    PublicRte.getResult( "blbranch", "rte.bl.branch.deduct.RefuseCase", tempNo);
  }
  /**
   * Copies every default field of the list's current row into a new submit record, using the YY
   * layout when yy is non-empty.
   */
  private Record setDsubmit( XTempList xtl, String yy) throws Exception
  {  
    ArrayList<String> field = xtl.getDefaultFields();
    Record rec = yy.equals( "") ? DsubmitRecord.getRecord(DsubmitBean.newInstance()) : DsubmitYYRecord.getRecord(DsubmitYYBean.newInstance());
    for (String f : field) 
    { rec.set(f,  (String) xtl.get(f));
    }
    return rec;
  }
  /**
   * Same field-by-field copy as setDsubmit, but into a summary-voucher record, plain or YY
   * according to yy.
   */
  private Record setSummaryvoucher( String yy, XTempList xtl) throws Exception 
  {  
    ArrayList<String> field = xtl.getDefaultFields();
    Record rec = yy.equals( "") ? SummaryvoucherRecord.getRecord(SummaryvoucherBean.newInstance()) : SummaryvoucherYYRecord.getRecord(SummaryvoucherYYBean.newInstance());
    for (String f : field) 
    { rec.set(f,  (String) xtl.get(f));
    }
    return rec;
  }
  /**
   * Loads the branch new-business row for tempNo and takes its old-bean copy. A blank number
   * returns with nothing loaded, and a missing row aborts through exit. this.tempNo is set only
   * after the row is found.
   */
  private void openBranch( String tempNo) throws Exception
  {
    if (tempNo.trim().length() == 0)
    {
      return;
    }
    fdBap = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, tempNo);
    if (fdBap == null)
    {
      exit( M.stou( "ไม่พบกธ.ชั่วคราว ") + tempNo);
    }
    fdBapBeanOld = NbapplicationRecord.getNbapplicationBean(fdBap);
    this.tempNo = tempNo;
  }
  /**
   * A yymm that passes the '0' check first creates the application through CInsertApplication,
   * which returns its yymm and number in str[0] and str[1], and then loads it. The new numbers are
   * written into fdBap in memory only; because fdBapBeanOld was taken earlier in openBranch, the
   * later updateNbapplication call saves them.
   */
  private void openTransaction() throws Exception
  {
    if ( M.itis((String) fdBap.get("yymm"), '0')) // no app
    { System.out.println( "I am no app");
      CInsertApplication cInsert = new CInsertApplication();
	    String[] str = cInsert.insertApplication( "001", tempNo, "cbranch");
      System.out.println( "after insert ="+str[0]+" "+str[1]);
	    openTransaction(str[0], str[1]);
	    fdBap.set( "yymm", yymm);
		  fdBap.set( "applicationNo", appno);
    }
    else
    {
    	openTransaction((String) fdBap.get("yymm"), (String) fdBap.get("applicationNo"));
    }
  }
  /**
   * Loads the application row, copies it and derives policyType. A missing row aborts through exit
   * before yymm and appno are overwritten.
   */
  private void openTransaction( String yymm, String appno) throws Exception
  {
    fdApp = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
    if (fdApp == null)
    { 
    	exit(M.stou( "ไม่พบคำขอ ") + appno);
    }
    fdAppOldBean = ApplnYYMMRecord.getApplnYYMMBean(fdApp);
    policyType = ( PlanType.isIndustrialPlan((String) fdApp.get("planCode")) ? 'I' : 'O');
    this.yymm = yymm;
    this.appno = appno;
  }
  /**
   * Turns an error message into an Exception, so a failed lookup aborts the constructor and no
   * object is returned.
   */
  private void exit( String str) throws Exception
  {
    throw new Exception( str);
  }
  /**
   * Prints each refuse field name and its value to standard output.
   */
  private void showRefuse()
  {
    String[] field = rcRef.layout().fieldName();
    for (int i = 0; i < field.length; i++)
    {
      System.out.println( field[ i] + " " + rcRef.get( field[ i]));
    }
  }
  /**
   * Fills rcRef from the application: names, plan, dates, branch, submit data, sales unit and
   * division, and premiums. With no temp policy, the sales structure comes from the agent's master
   * data and premiums from the application. Otherwise sales come from characters 2 to 5 of payDate
   * plus the branch salesID, and premiums from fromDsubmit.
   */
  private void initialRefuseRecord() throws Exception
  {
    GetSaleStruct gsale = new GetSaleStruct();
    String[][] sale = tempNo == null ? gsale.getMasterSales( (String) fdApp.get("agent")) :
                      gsale.getSales( ((String) fdApp.get("payDate")).substring( 2, 6),
                                       (String) fdBap.get("salesID"));
    rcRef.set( '0');
    rcRef.set( "flag", "1");
    rcRef.set( "policyType", policyType == 'I' ? "1" : "2");
    rcRef.set( "preName", fdApp.get( "preName"));
    rcRef.set( "firstName", fdApp.get( "firstName"));
    rcRef.set( "lastName", fdApp.get( "lastName"));
    rcRef.set( "referenceNo", fdApp.get( "applicationNo"));
    rcRef.set( "effectiveDate", fdApp.get( "effectiveDate"));
    rcRef.set( "planCode", fdApp.get( "planCode"));
    rcRef.set( "mode", fdApp.get( "mode"));
    rcRef.set( "tempRpNo", fdApp.get( "tempRpNo"));
    rcRef.set( "paymentType", fdApp.get( "paymentType"));
    rcRef.set( "branchCode", fdApp.get( "branch"));
    rcRef.set( "sysDate", today);
    rcRef.set( "cancelDate", today);

    rcRef.set( "submitNo", fdApp.get( "submitNo"));
    rcRef.set( "payDate", fdApp.get( "payDate"));
    rcRef.set( "tempPolicyNo", fdApp.get( "tempPolicyNo"));
    rcRef.set( "reserve", "N");

    // sale[1] supplies the unit and sale[2] the division. The code is characters 1 to 8 of entry
    // 0, and the name is built by UNW.getFullName from entries 3, 1 and 2; a null sale leaves all
    // four fields empty.
    rcRef.set( "unitCode", sale == null ? "" : sale[1][ 0].substring( 1, 9));
    rcRef.set( "unitName", sale == null ? "" : UNW.getFullName( sale[1][ 3], sale[1][ 1], sale[1][ 2]).trim());
    rcRef.set( "divisionCode", sale == null ? "" : sale[2][ 0].substring( 1, 9));
    rcRef.set( "divisionName", sale == null ? "" : UNW.getFullName( sale[2][ 3], sale[2][ 1], sale[2][ 2]).trim());
    // The commission field starts with the insured age passed through M.setlen with width 2,
    // followed by "0000".
    rcRef.set( "commission", M.setlen( (String) fdApp.get("insureAge"), 2) + "0000");
    // Defaults for the values that refuseNewCase overwrites; dishonorCheque keeps them.
    rcRef.set( "yyyy", "0000");
    rcRef.set( "bookNo", "00000");
    rcRef.set( "icCard", "");
    rcRef.set( "performance", "N");
    if (tempNo == null)  // case insert app
    {
      fromAppPremium();
    }
    else
    {
      fromDsubmit();
    }
  }
  /**
   * Computes premiums with CalAppPremium from the application: one life entry built from fdApp,
   * one rider entry per HRID row and one DPD entry per HDPD row, each rider and DPD entry marked
   * status N, plus the HKBN row when present. Indexes 1 to 4 of getForRefuse feed the total,
   * next-year, SP and VIP premiums with widths 9, 9, 5 and 6.
   */
  private void fromAppPremium() throws Exception
  {
    Vector vRd = new Vector();
    Vector vDp = new Vector();
    //-- read life premium
    TmpRider rdLife = new TmpRider();
    rdLife.setLife( fdApp.copy(), null);
    vRd.add( rdLife);
    //-- read rider premium
    XTempList xtlFdRd = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
    for (boolean ok = xtlFdRd.first(); ok; ok = xtlFdRd.next())
    {
      TmpRider rdRd = new TmpRider();
      Record fdRd = getHridYYMM(xtlFdRd);
      rdRd.setRider( fdRd.copy(), null);
      rdRd.set( "status", "N");
      vRd.add( rdRd);
    }
    //-- read dpd premium
    XTempList xtlFdDp = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm, appno);
    for (boolean ok = xtlFdDp.first(); ok; ok = xtlFdDp.next())
    {
    	TmpDpd rdDp = new TmpDpd();
      Record fdDp = getHdpdYYMM(xtlFdDp);
    	rdDp.setValue(fdDp.copy(), "0");
      rdDp.set( "status", "N");
      vDp.add( rdDp);
    }
    Record rec = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user, yymm, appno);
    Record rdKb = rec == null ? null : rec.copy();
    CalAppPremium cal = new CalAppPremium( fdApp.copy(), rdKb, vRd, vDp);
    String[] forRefuse = cal.getForRefuse();
    rcRef.set( "totalPremium", M.setlen( forRefuse[ 1], 9));
    rcRef.set( "spPremium", M.setlen( forRefuse[ 3], 5));
    rcRef.set( "nextYearPrem", M.setlen( forRefuse[ 2], 9));
    rcRef.set( "vipPremium", M.setlen( forRefuse[ 4], 6));
  }
  /**
   * Computes premiums from the branch change files of the month given by the first six characters
   * of recordDate. The change rows are scanned until one has a reference other than OLD_SUBMIT; if
   * none does, including when there are no rows, fromAppPremium is used instead.
   */
  private void fromDsubmit() throws Exception
  {
    boolean newSubmit = false;

    XTempList xtlFdChg = new SelectNbchangeYYYYMMCbranch().selectByTempPolicyNo(((String) fdBap.get("recordDate")).substring( 0, 6), tempNo);
    boolean ok = xtlFdChg.first();
    while( newSubmit == false && ok)
    {
      newSubmit = ((String) xtlFdChg.get("reference")).compareTo( OLD_SUBMIT) != 0;
      ok = xtlFdChg.next();
    }
    if (newSubmit == false)
    { fromAppPremium();
      return;
    }
    String firstYr = "0";
    String nextYr = "0";
    String spPrem = "0";
    String vipPrem = "0";

    XTempList xtlFdChr = new SelectNbchangeriderYYYYMMCbranch().selectByTempPolicyNo(((String) fdBap.get("recordDate")).substring( 0, 6), tempNo);
    // Rider change rows with flag 1 go to the first-year total and all others to the next-year
    // total; a changeType T row's premium gets a leading minus first. First-year rows of Acc3, SP
    // or Sr rider types also go to spPrem; among the rest, VIP riders go to vipPrem.
    for (boolean b = xtlFdChr.first(); b; b = xtlFdChr.next())
    {
      String prem = ((String) xtlFdChr.get("changeType")).compareTo( "T") == 0 ? 
                    "-" + ((String) xtlFdChr.get("premium")) :
                    (String) xtlFdChr.get("premium");
      if (((String) xtlFdChr.get("flag")).compareTo( "1") == 0)
      {
        firstYr = M.addnum( firstYr, prem);
                // รวม ส.ป. ค่าธรรมเนียม ส.อ.
        if ( RiderType.isAcc3((String) xtlFdChr.get("riderType")) || 
             RiderType.isAnySP((String) xtlFdChr.get("riderType")) ||
             RiderType.isSr((String) xtlFdChr.get("riderType")))
        {
          spPrem = M.addnum( spPrem, prem);
        }
        else
        {
        	if (RiderType.isVip((String) xtlFdChr.get("riderType")))
          {
        		vipPrem = M.addnum( vipPrem, prem);
          }
        }
      }
      else
      {
        nextYr = M.addnum( nextYr, prem);
      }
    }
    rcRef.set( "totalPremium", M.setlen( firstYr, 9));
    rcRef.set( "spPremium", M.setlen( spPrem, 5));
    rcRef.set( "nextYearPrem", M.setlen( nextYr, 9));
    rcRef.set( "vipPremium", M.setlen( vipPrem, 6));
  }
  /**
   * Assembles the remark arguments in slots 0 to 3: temp policy number, a string of seven zeros
   * and two message texts. It then passes them to the blbranch InsertRemark entry point through
   * PublicRte.
   */
  private void insertBranchRemark()
  {
    String[] ss = new String[ 5];
    ss[ 0] = tempNo;
    ss[ 1] = "0000000";
    ss[ 2] = M.stou( "ยกเลิกเช็คไม่ผ่าน");
    ss[ 3] = M.stou( "ยกเลิกการรับประกัน เนื่องจากเช็คไม่ผ่าน");
    String[] str = ss;
    PublicRte.getResult( "blbranch", "rte.bl.branch.newcase.InsertRemark", str);
  }
  /**
   * Copies the current rider list row field by field into a new HRID record for fromAppPremium.
   */
  private Record getHridYYMM(XTempList xtl) throws Exception
  {
    ArrayList<String> field = xtl.getDefaultFields();
    Record rec = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
    for (String f : field) 
    { rec.set(f,  (String) xtl.get(f));
    }
    return rec;
  }
  /**
   * Same copy for a DPD list row, into a new HDPD record.
   */
  private Record getHdpdYYMM(XTempList xtl) throws Exception
  {  
    ArrayList<String> field = xtl.getDefaultFields();
    Record rec = HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance());
    for (String f : field) 
    { rec.set(f,  (String) xtl.get(f));
    }
    return rec;
  }
}
