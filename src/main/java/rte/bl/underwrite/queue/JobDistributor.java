/*
 * Assigns underwriting work to underwriters in two kinds of run. The first handles new-business
 * applications waiting in a pre-underwriting queue (tmppreunderwrt or expressqueue). The second
 * handles post-issue policy jobs waiting in tmppostunderwrt. The precord and forwork strings given
 * to the constructor pick which tables are read and written, and one shared WhoWork supplies
 * employee lists, rotation pointers, quotas and the surname pedigree. For each item the code picks
 * an employee by pedigree, former owner, responsible person or rotation, records the choice in the
 * month application file or post table, adds job-history rows and removes the item from its source
 * queue. Batch runs start with getTimeOfDistribute and end with updateTimeOfDistribute, and
 * methods read fields left by earlier calls, such as the time, actionIndex and lastPerson fields.
 */
package rte.bl.underwrite.queue;

import insure.PlanType;

import java.lang.reflect.Field;
import java.util.ArrayList;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.DocumentBean;
import layout.bean.cunderwrite.ExpressqueueBean;
import layout.bean.cunderwrite.ExpressqueueRecord;
import layout.bean.cunderwrite.InnerconsultBean;
import layout.bean.cunderwrite.InnerconsultRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.PostunderwrtBean;
import layout.bean.cunderwrite.PostunderwrtRecord;
import layout.bean.cunderwrite.PreunderwrtBean;
import layout.bean.cunderwrite.PreunderwrtRecord;
import layout.bean.cunderwrite.RandomappBean;
import layout.bean.cunderwrite.RandomappRecord;
import layout.bean.cunderwrite.TmppostunderwrtBean;
import layout.bean.cunderwrite.TmppostunderwrtRecord;
import layout.bean.cunderwrite.TmppreunderwrtBean;
import layout.bean.cunderwrite.TmppreunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.cunderwrite.UnwjobprocessRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.adc.RteSearchFamilyData;
import rte.bl.underwrite.content.HeadMaster;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDocumentCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExpressqueueCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInnerconsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPostunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectTmppostunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectTmppreunderwrtCunderwrite;

import utility.cfile.XTempList;
import utility.log.LogFile;
import utility.support.Branch;
import utility.support.CText;
import utility.support.DateInfo;
import utility.underwrite.AppFnc;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.Structure;
import utility.underwrite.UnderwrtJob;

public class JobDistributor {       

  /**
   * Every constructor replaces this default with the UserInfo passed in, and that user is handed
   * to each CunderwriteCenter and CbranchCenter call.
   */
  UserInfo user = UserInfo.getInstance();

  // Indexed by getIndexOfJob(jobNo).
  // [][0] : 1 = give the job back to the former underwriter of the policy
  // [][1] : 0 = divide among employees, 1 = responsible person of branch/sales
  private static final int[][] howToDistribute={{0,0},{0,1},{0,0},{1,0},{1,0},
                       {0,0},{1,0},{0,0},{0,0},{1,0},{1,0},{1,0},{0,0},{0,0},{0,0},
                       {0,0},{0,0},{0,0}};

  /**
   * Labels used in the "no responsible employee" error messages, read with the same getIndexOfJob
   * index as howToDistribute; for example job "13" gives index 3, "Additional rider".
   */
  private static final String[] action = { "New Case", "Check newcase", "Invalid data policy",
  	"Additional rider", "Ask for the justice", "Claim IC.", "Restatement", "Free look period",
  	"other cancellations", "Review extra premium or renewal SP", "Review cancellation",
    "Duplicate Policy", "Advice  from  Claim",
    "Restatement From Clinic ", "Cheque Not Past","IC From Pakee"};

  /**
   * Every employee lookup, rotation pointer read or write, quota update and pedigree lookup goes
   * through this one WhoWork, built in each constructor; the pre paths load its pre-underwriter
   * list before assigning.
   */
  WhoWork w;  //Open By : JobDistributor.
  HeadMaster headmaster;
  /**
   * Taken once when the object is built, so every queue date, send date and job date this instance
   * writes uses the construction date even if a run crosses midnight.
   */
  String sysdate = DateInfo.sysDate();
  /**
   * Name of the queue table read from; getPrecord, equalPrecord, deletePrecord and
   * getPRecordFromFile act only for "tmppreunderwrt" and "expressqueue", and the post paths insert
   * into postunderwrt only when it is "postunderwrt".
   */
  String precord;
  /**
   * Name of the table written to; insertToPre writes only when it is "preunderwrt", and getForwork
   * reads and distributePost(String) deletes only when it is "tmppostunderwrt".
   */
  String forwork;

  //Cunderwrite
  CunderwriteCenter cunderwrite = new CunderwriteCenter();
  CbranchCenter cbranch = new CbranchCenter();
  SelectJobYYMMCunderwrite     selJob = new SelectJobYYMMCunderwrite();
  SelectInnerconsultCunderwrite selInconsult = new SelectInnerconsultCunderwrite();
  SelectDocumentCunderwrite    selDoc = new SelectDocumentCunderwrite();   
  SelectPostunderwrtCunderwrite selPost = new SelectPostunderwrtCunderwrite();

  /**
   * The queue row being handled; distributePre(String) refills it for each row, and the
   * two-argument insertToPre takes applicationNo, inYYMM and quota from it.
   */
  Record pRec;
  /**
   * The row to be written out: a preunderwrt row in the pre paths, the copied tmppostunderwrt row
   * in distributePost(String).
   */
  Record  workRec;

  /**
   * Set only by the three-argument constructor, when precord starts with "express"; it selects the
   * "E" run counter instead of "P" and marks applications with isSecondPolicy "E".
   */
  boolean isExpress = false;
  /**
   * Run number from getTimeOfDistribute. It names the pre log file, is stored as the print flag of
   * pre rows and as flagPrintTabian of post rows, and is written back by updateTimeOfDistribute.
   * distributePost(String) reads it without setting it, so a run must set it first, as
   * distributeAllPostJob does.
   */
  String time;

  /**
   * pRec and workRec are built only for the table names tested here and stay null for any other
   * name, so the batch pre path's insertToPre needs forwork "preunderwrt" from this constructor.
   */
  public JobDistributor(UserInfo user, String precord, String forwork)
      throws Exception {
    this.user = user;
    this.precord = precord;
    this.forwork = forwork;
    if (this.precord.equals("postunderwrt"))
    	pRec = PostunderwrtRecord.getRecord(PostunderwrtBean.newInstance());
    else if (this.precord.equals("tmppreunderwrt"))
    	pRec = TmppreunderwrtRecord.getRecord(TmppreunderwrtBean.newInstance());
    else if (this.precord.equals("tmppostunderwrt"))
    	pRec = TmppostunderwrtRecord.getRecord(TmppostunderwrtBean.newInstance());

    if (this.forwork.equals("tmppostunderwrt"))
    	workRec = TmppostunderwrtRecord.getRecord(TmppostunderwrtBean.newInstance());
    else if (this.forwork.equals("preunderwrt"))
    	workRec = PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance());

    try {
      w = new WhoWork();
      System.out.println("open document success");
      System.out.println("open randomapp  success"+precord);
      // Only this constructor can mark the instance as express.
      if (precord.startsWith(("express")))
      	isExpress = true;
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * forwork stays null with this constructor; distributePre(Record) assigns it before it is read.
   */
  public JobDistributor(UserInfo user, String precord) throws Exception {
    this.user = user;
    this.precord = precord;
    if (this.precord.equals("preunderwrt")) {
    	pRec = PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance());
    }
    try {
      w = new WhoWork();
    }
    catch (Exception e) {
      throw e;
    }
  }

  /**
   * Sets neither precord nor forwork, so only methods that do not read those names can run on this
   * instance, such as distributePre(Record), which sets forwork itself.
   */
  public JobDistributor(UserInfo user) throws Exception {
    this.user = user;
    try {
      w = new WhoWork();
    }
    catch (Exception e) {
      throw e;
    }
    System.out.println("open preunderwrt success");
  }

  /**
   * One row per job number, two characters wide; filled by distributeAllPostJob and walked by
   * getSameInsuredName to search other jobs for the same insured.
   */
  XTempList xJob = new XTempList(new String[] {"jobNo" }, new int[] {2
      });

  /**
   * Starts a post run. It takes a run number for counter "S", keys xJob by job number and loads it
   * with the ID of every field declared in ProcessID. It then distributes jobs 11 to 25 in the
   * fixed order below, which leaves out 21, and saves the run number last.
   */
  public void distributeAllPostJob() throws Exception {
    time = w.getTimeOfDistribute("S", sysdate);

    // The key on jobNo is what xJob.equal(jobNo) in getSameInsuredName searches by.
    xJob.addKey(new String[] {"jobNo"});

    Field[] fld = Class.forName("utility.underwrite.ProcessID").
        getDeclaredFields();
    CText cProcess = new CText("utility.underwrite.ProcessID",
                               "utility.underwrite.ProcessText");
    for (Field f : fld) {
       String fname = f.getName();
      // CText maps each ProcessID field name to its ID through the paired ProcessText class, and
      // that ID becomes one jobNo row.
      xJob.set("jobNo", cProcess.getID(fname));
      xJob.insert();
    }
    System.out.println("chk xJob recordSize = "+xJob.recordSize());

    distributePost("11");
    distributePost("12");
    distributePost("13");
    distributePost("14");
    distributePost("15");
    distributePost("16");
    distributePost("17");
    distributePost("18");
    distributePost("19");
    distributePost("20");
    distributePost("22");
    distributePost("23");
    distributePost("24");
    distributePost("25");
    // Reached only when every distributePost call returns; an exception in any job skips saving
    // the run number.
    w.updateTimeOfDistribute("S", sysdate, time);
  }

  /**
   * Checks only the first three characters, so a number shorter than three characters makes
   * substring throw; matching applications are dropped from the queue in distributePre(String)
   * without being assigned.
   */
  boolean isFromBUW(String applicationNo) {
    return (applicationNo.substring(0, 3).compareTo("804") == 0 ||
            applicationNo.substring(0, 3).compareTo("805") == 0 ||
            applicationNo.substring(0, 3).compareTo("806") == 0);
  }
  /**
   * Class "2" marks a large case: a sum above 20000000 for GIO plans or above 5000000 for other
   * plans, compared with M.cmps on the sum string. For example a non-GIO sum of "6000000" gives
   * "2" and one of "5000000" gives "1". The class feeds WhoWork's band and rotation lookups.
   */
  String getUClass(String planCode, String sum, String reserve) {
    System.out.println(" GIO = "+PlanType.isGIOPlan(planCode)+" "+sum);
    String uClass = "1";
    if (PlanType.isGIOPlan(planCode)) {
      if (M.cmps(sum, "20000000") > 0)
        uClass = "2";
    }
    else {
      if (M.cmps(sum, "5000000") > 0)
        uClass = "2";
    }
    System.out.println("in method "+uClass);
    return uClass;
  }

  /**
   * Assigns one queue record at once and returns the chosen employee's name. It reads the record's
   * applicationNo, inYYMM, sum, quota, reserve and bookNo. It updates the month application file
   * and writes job-history rows and a preunderwrt row, but it deletes nothing from any queue.
   */
  public String distributePre(Record rec) throws Exception {
    int sumIndex = -1;
    String level = "";
    String forEmployee = "0000000";
    String lastEmployee = "0000000";
    String reserve = "0";
    boolean needUpdateLast = false;
  System.out.println("ZA 1");
    w.getAllPreEmployeeCanDo(); //ดึงชื่อพนักงานทั้งหมดที่เป็น pre เก็บไว้ (needEmp)

  System.out.println("ZA 22");
      // The month file is picked by characters 2 to 5 of inYYMM; for a six-character value such as
      // "256804" that is "6804". A missing application aborts with an exception naming the number
      // and month.
      ApplnYYMMBean appStruct = cunderwrite.getApplnYYMMByApplicationNo(user, rec.get("inYYMM").substring(2,6),rec.get("applicationNo"));
      if (appStruct == null) {
        throw new  Exception (M.stou("ไม่พบใบคำขอเลขที่ ")+ rec.get("applicationNo")
                                    + M.stou(" ในแฟ้มเดือน ")+rec.get("inYYMM"));
      }
      String uClass = getUClass(appStruct.getPlanCode(), rec.get("sum"),
                                rec.get("reserve"));
      if (!w.sameSumIndex(sumIndex, rec.get("sum"), rec.get("quota"),
                          M.ctoi(uClass))) {
      }
      // sumIndex starts at -1 in this method, so the band and its level are always computed here
      // from sum, quota and uClass.
      sumIndex = w.sumIndex(rec.get("sum"), rec.get("quota"), M.ctoi(uClass));
      level = w.getLevel(sumIndex);

    System.out.println("Sumindex - "+sumIndex+ " " +level);

      char   fq = rec.get("reserve").charAt(0);
      // M = reserve '2', otherwise N
      String sectionType = fq == '2' ? "M" : "N";
      String tempRpNo = appStruct.getTempRpNo();
      // reserve is still "0" here, so the queue section is always worked out. It comes from the
      // sales ID on the branch new-business application when there is a temporary policy number
      // and that application exists, and otherwise from branch and agent.
      if (reserve.charAt(0) == '0') {
        String queueSection;
        String agentID = appStruct.getAgent();
        NbapplicationBean nb = cbranch.getNbapplicationByTempPolicyNo(user, appStruct.getTempPolicyNo());
        if (appStruct.getTempPolicyNo().trim().length()!=0 && nb!=null) {
            String salesID = nb.getSalesID();
            String responsible = Structure.underwriteBySalesID(DateInfo.sysDate(),
                                                               appStruct.
                                                               getBranch(),
                                                               salesID);
            queueSection = Structure.unwSectionCode(responsible, sectionType);
        }
        else {
          queueSection = Structure.unwSectionCode(Structure.underwriteBySalesB(DateInfo.sysDate(),appStruct.getBranch(),appStruct.getAgent()),sectionType);
        }

        // The section code becomes the one-character table suffix joined to every rotation key
        // below, such as "01"+reserve.
        reserve = getWhichTableForQueue(queueSection);
      }

      // Plan routing: UL plans rotate on key "UN"+reserve, ULIP plans on "UL"+reserve, GIO plans
      // take getNextPerson on "GO"+reserve, and all other plans go through the pedigree and then
      // the "01" rotation.
      if (!PlanType.isUL(appStruct.getPlanCode())) {
        if (PlanType.isULIP(appStruct.getPlanCode())) {
          System.out.println("Queue ULIP ");
          forEmployee = w.getLastULIPPerson("UL" + reserve, "PP", "1");

        }
        else {
          if(PlanType.isGIOPlan(appStruct.getPlanCode()))
          {
            forEmployee = w.getNextPerson("GO"+reserve,"PP",uClass);
          }
          else 
          {
            // A surname already handled for this table keeps its underwriter; "0000000" means
            // there is no pedigree entry.
            forEmployee = w.searchInPedigree(appStruct.getLastName(),reserve,level,uClass);
                        
            needUpdateLast = false;
            if (forEmployee.compareTo("0000000") == 0) { //ไม่มีใน pedigree
              lastEmployee = w.getLastPerson("01"+reserve,"PP",uClass);
              System.out.println("lasterPerson = "+lastEmployee);
              // The result is read as a seven-character ID plus one flag character. An ID of
              // "xxxxxxx" triggers the retry and the manager fallback, and a flag of 'U' makes the
              // "01" rotation pointer move to this employee.
              forEmployee = w.byDivideLevelEmployee(reserve, lastEmployee,
                  rec.get("quota"), level, uClass);
              if (forEmployee.substring(0, 7).compareTo("xxxxxxx") == 0) {
                // The retry first sets the record's reserve to "2", the M section type. If that
                // also gives "xxxxxxx", the table's manager is used with flag 'N', which leaves
                // the pointer where it is.
                rec.set("reserve", "2"); //change to M
                forEmployee = w.byDivideLevelEmployee(reserve, lastEmployee,
                    rec.get("quota"), level, uClass);
                if (forEmployee.substring(0, 7).compareTo("xxxxxxx") == 0) {
                  forEmployee = w.getManager(reserve) + "N";
                }
              }
              if (forEmployee.charAt(7) == 'U')
                needUpdateLast = true;
              forEmployee = forEmployee.substring(0, 7);
              // The new choice is stored as pedigree, so later applications with this surname in
              // the same table go to the same person.
              w.insertPedigree(appStruct.getLastName(),reserve,forEmployee);
            }
                      
          }
        }

      }
      else
        forEmployee = w.getLastULIPPerson("UN" + reserve, "PP", "1");

      // The quota is charged to the employee on every route, while the rotation pointer moves only
      // when the divide step flagged 'U'.
      w.updateQuota("01", forEmployee, rec.get("quota"));
      if (needUpdateLast)
        w.updateLastPerson("01"+reserve,"PP",uClass,forEmployee);

      //update total sum ; inYYMM;

      ApplnYYMMBean appSt = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(appStruct));
      // appSt is an edited copy built through a record of appStruct; updateApplnYYMM receives both
      // the original and the copy, which carries the underwriter, the sum set to nine characters,
      // the quota set to two and the express flag.
      appSt.setUnderwriter(forEmployee);
      appSt.setTotalSum(M.setlen(rec.get("sum"),9));
      appSt.setScore(M.setlen(rec.get("quota"),2));
      appSt.setIsSecondPolicy(isExpress?"E":"");

      cunderwrite.updateApplnYYMM(user, rec.get("inYYMM").substring(2,6),appStruct, appSt);

      //Insert to Job
      ApplnYYMMBean appStruct2 = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(appSt));
      JobYYMMBean job = JobYYMMBean.newInstance();
      job.setApplicationNo(rec.get("applicationNo"));
      // Job rows go into JobYYMM for the application's month, normally a single row with seqNo
      // "01" and a zero receive date.
      job.setPsReceiveDate(M.clears('0', 8));
        job.setSeqNo("01");

        // Applications whose number starts with "PHO" get process PEHO_CASE and no book-number
        // remark; all others get GOT_DOCUMENT with the incoming book number.
        if (M.cmps(rec.get("applicationNo").substring(0,3),"PHO") != 0) {
          job.setProcessNo(ProcessID.GOT_DOCUMENT);
          job.setRemark(M.stou("เลขที่หนังสือเข้า : ") + rec.get("bookNo"));
        }
        else
        {
          job.setProcessNo(ProcessID.PEHO_CASE);
        }

        job.setReturnDate("00000000");
        job.setSendDate(appStruct2.getPayDate());

        // When AppFnc.getJobNo gives "01" for the application and its status is not "O", two rows
        // are written from one bean. The document row goes in first as seqNo "02", and then the
        // same bean is changed into the GET_PREMIUM row, seqNo "01", carrying the temporary
        // receipt number. That insert must come before the setters that follow it.
        if ( ("01".compareTo(AppFnc.getJobNo(rec.get("applicationNo"))) == 0) && (!(appStruct2.getStatus().equals("O")))) {

           job.setSeqNo("02");
           cunderwrite.insertJobYYMM(user, rec.get("inYYMM").substring(2,6), job);

           job.setPsReceiveDate("00000000");
           job.setProcessNo(ProcessID.GET_PREMIUM);
           job.setSeqNo("01");
           job.setRemark(M.stou("เลขที่ใบเสร็จชั่วคราว ") + tempRpNo);
           cunderwrite.insertJobYYMM(user, rec.get("inYYMM").substring(2,6), job);
         }  else  cunderwrite.insertJobYYMM(user, rec.get("inYYMM").substring(2,6), job);

      System.out.println("bingo__8");
      //insert to PRE
      forwork = "preunderwrt";

      workRec = PreunderwrtRecord.getRecord(PreunderwrtBean.newInstance());
      // Flag "0" goes into the row's reserve field, where the batch run stores its run number or a
      // letter.
      insertToPre( rec,forEmployee,"0");
      System.out.println("bingo__9");

      return w.employeeName(forEmployee);
  }

  /**
   * Maps a section code to its position in the list, returned through M.itoc. For example "1113"
   * is position 3 and an empty code is position 0, while any code not listed maps to 9. The result
   * is the table suffix joined to rotation keys such as "01", "UL", "GO" and "30".
   */
  private String getWhichTableForQueue( String queueSection)
  {
      String [] sectionCodes = {"","1111","1112","1113","1114","1121","1122"};
      for (int i =0;i<sectionCodes.length;i++) {
          if (sectionCodes[i].compareTo(queueSection)==0) return M.itoc(i);
      }
      return M.itoc(9);
  }
  /**
   * Batch run over the whole queue with no selection.
   */
  public void distributePre() throws Exception {
    distributePre("");
  }
  /**
   * Batch pre run over the queue named by precord, walking the cursor from its last row backwards
   * with previous(). A non-empty selection of at least 21 characters narrows the cursor with
   * equalPrecord and starts at its first row. With any non-empty selection, processing stops at
   * the first row whose application number does not end the selection string.
   */
  public void distributePre(String additionalSelection) throws Exception
  {
    System.out.println("Start Distribute !!"+isExpress+" "+sysdate);

    // Express and normal pre runs keep separate run counters, "E" and "P".
    time = w.getTimeOfDistribute(isExpress?"E":"P",sysdate);
    System.out.println("End GetTime  "+time);
    // Each run logs to its own file under /tmp, named from sysdate from position 6 onward and from
    // the run number.
    LogFile.setOutputTo("/tmp/equeuepre"+sysdate.substring(6)+"_"+time+".log",false);

    int sumIndex = -1;
    String level = "";
    String forEmployee = "0000000";
    String lastEmployee = "0000000";
    String reserve = "0";
    boolean needUpdateLast = false;

    System.out.println(" GetALL Emp ");
    w.getAllPreEmployeeCanDo(); //ดึงชื่อพนักงานทั้งหมดที่เป็น pre เก็บไว้ (needEmp)

    XTempList precord = getPrecord();
    boolean ok = precord.last();
    if(additionalSelection.length()>0 && additionalSelection.length()>=21)
    {
      // Selection layout: characters 0 to 9 hold the sum, set to nine characters with M.setlen;
      // characters 10 and 11 hold the quota; characters 12 to 20 hold inYYMM; and the application
      // number is expected at the end.
      precord = equalPrecord( M.setlen(additionalSelection.substring(0,10),9),additionalSelection.substring(10,12),additionalSelection.substring(12,21));
      if(precord!=null)
          ok = precord.first();
    }
    String cInYYMM = null;
    // An empty queue ends the run with an exception before any row is touched and before the run
    // number is saved.
    if (ok)
        cInYYMM = precord.get("inYYMM");
    else
        throw new Exception(M.stou("ไม่มีข้อมูลใน Queue"));

    System.out.println("precord == "+this.precord+", forwork == "+forwork);
    while (ok) {
      // A fresh table record is filled from the cursor's current row, so pRec never carries values
      // over from the previous row.
      pRec = getRecord( getPRecordFromFile(), precord);
      System.out.println("ss Loop : " + pRec.get("applicationNo"));
      String appNo = pRec.get("applicationNo");

      if(additionalSelection.length()>0 && !additionalSelection.endsWith(appNo))
          break;

      if(cInYYMM.compareTo( pRec.get("inYYMM")) != 0)
        cInYYMM = pRec.get("inYYMM");
      // reserve2 and needUpdateLast restart for every row, whereas sumIndex and level carry over
      // and are recomputed only when the band changes.
      String reserve2 = "0";
      needUpdateLast = false;

      System.out.println("Ztarting .......... ");

      // Applications starting with 804, 805 or 806 are removed from the queue without any
      // assignment.
      if (isFromBUW(pRec.get("applicationNo"))) {
        deletePrecord(pRec);
      }
      else {
        ApplnYYMMBean appStruct2 = cunderwrite.getApplnYYMMByApplicationNo(
            user, pRec.get("inYYMM").substring(2, 6), pRec.get("applicationNo"));
            // A missing application is only logged; its queue row is not deleted, so it stays
            // queued for a later run.
            if (appStruct2 == null) { //ไม่เจอ
              System.out.println("Not found  :" +pRec.get("applicationNo")+"in hpol month :" + pRec.get("inYYMM"));
            }
            else {
                System.out.println("GetUClass = "+appStruct2.getPlanCode()+" "+pRec.get("sum"));
                String uClass = getUClass(appStruct2.getPlanCode(),
                                          pRec.get("sum"), pRec.get("reserve"));
                System.out.println(" GetUClass - "+uClass);
                // The previous row's sumIndex and level are reused while sum, quota and class stay
                // in the same band, so sorted rows save a lookup each.
                if (!w.sameSumIndex(sumIndex, pRec.get("sum"),
                                    pRec.get("quota"), M.ctoi(uClass))) {
                  sumIndex = w.sumIndex(pRec.get("sum"), pRec.get("quota"),
                                        M.ctoi(uClass));
                  level = w.getLevel(sumIndex);
                }

                System.out.println("precord............................."+uClass+" "+pRec.get("applicationNo")+"sum = "+pRec.get("sum")+" "+reserve2+" "+sumIndex+" "+level);

                char   fq = pRec.get("reserve").charAt(0);
                // M = reserve '2', otherwise N
                String sectionType = fq == '2' ? "M" : "N";
                String tempRpNo = appStruct2.getTempRpNo();

                if (reserve2.charAt(0) == '0') {
                  String queueSection;
                  String agentID = appStruct2.getAgent();
                  NbapplicationBean nb = cbranch.getNbapplicationByTempPolicyNo(user, appStruct2.getTempPolicyNo());
                  if (appStruct2.getTempPolicyNo().trim().length()!=0 && nb!=null) {
                      String salesID = nb.getSalesID();
                      String responsible = Structure.underwriteBySalesID(DateInfo.sysDate(),
                                                                         appStruct2.
                                                                         getBranch(),
                                                                         salesID);
                      System.out.println("WHICH = "+responsible);
                      // When no underwriter is defined for the sales ID, the branch-and-agent
                      // lookup is used instead, the same as when there is no sales ID.
                      if(responsible==null)
                        responsible = Structure.underwriteBySalesB(DateInfo.sysDate(),appStruct2.getBranch(),appStruct2.getAgent());
                      queueSection = Structure.unwSectionCode(responsible, sectionType);
                  }
                  else {
                      queueSection = Structure.unwSectionCode(Structure.underwriteBySalesB(DateInfo.sysDate(),appStruct2.getBranch(),appStruct2.getAgent()),sectionType);
                  }

                  reserve2 = getWhichTableForQueue(queueSection);
                  System.out.println("ZA get which -- >  "+reserve2+" "+appStruct2.getBranch()+" "+appStruct2.getAgent());
                }

                // The remark becomes " " wherever the choice came from rotation rather than from
                // the pedigree.
                String queueMessage="(from ped.)";
                System.out.println("PRECORD = "+pRec.get("reserve")+"/"+pRec.get("bookNo"));
                // A row is a pedigree case when its bookNo ends with '*', or when its reserve ends
                // with '*' and its application number starts with "WAP". Such rows keep the
                // employee stored on the queue row unless that is "0000000", in which case the
                // surname pedigree and then the rotation are tried as on the normal route.
                if ((pRec.get("bookNo").endsWith("*"))||(pRec.get("reserve").endsWith("*")&&(pRec.get("applicationNo").startsWith("WAP")))) { //เจอใน ped.
                  lastEmployee = pRec.get("employeeID");
                  needUpdateLast = false;
                  if (lastEmployee.compareTo("0000000") == 0) { //ใน ped. มี 0000000
                    lastEmployee=w.searchInPedigree(appStruct2.getLastName(),reserve2,level,uClass);
              System.out.println("in pedigree"+appStruct2.getLastName()+lastEmployee);
                    if (lastEmployee.compareTo("0000000") == 0) {
                      queueMessage = ""+" ";
                      lastEmployee = w.getLastPerson("01"+reserve2,"PP",uClass);
                      forEmployee = w.byDivideLevelEmployee(reserve2,
                          lastEmployee, pRec.get("quota"), level, uClass);
                      System.out.println("emp from divide" + forEmployee);
                      if (forEmployee.substring(0, 7).compareTo("xxxxxxx") == 0) {
                        pRec.set("reserve", "2"); //change to M
                        forEmployee = w.byDivideLevelEmployee(reserve2,
                            lastEmployee, pRec.get("quota"), level, uClass);
                        if (forEmployee.substring(0, 7).compareTo("xxxxxxx") == 0) {
                          forEmployee = w.getManager(reserve2) + "N";
                        }
                      }
                      if (forEmployee.charAt(7) == 'U') {
                        needUpdateLast = true;
                      }
                      forEmployee = forEmployee.substring(0, 7);
                      w.insertPedigree(appStruct2.getLastName(),reserve2,forEmployee);
                    }
                    else {
                      forEmployee = lastEmployee; //เคยมีใน Pedigree
                    }
                  }
                  else {
                    forEmployee = pRec.get("employeeID");
                  }
                  //update total sum; inYYMM
                  ApplnYYMMBean appSt2 = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.
                      getRecord(appStruct2));
                  // Unlike the normal route, only the underwriter and the express flag change. The
                  // total sum and score in the application file stay as they were, and the quota
                  // charged below is that stored score.
                  appSt2.setUnderwriter(forEmployee);
                  appSt2.setIsSecondPolicy(isExpress?"E":"");

                  cunderwrite.updateApplnYYMM(user,
                      pRec.get("inYYMM").substring(2, 6), appStruct2, appSt2);

                  //Insert to Job
                  appStruct2 = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.
                      getRecord(appSt2));

                  w.updateQuota("01", forEmployee, appStruct2.getScore());
                  if (needUpdateLast)
                    w.updateLastPerson("01"+reserve2,"PP",uClass,forEmployee);

                  // The REVIEW job is appended after the highest seqNo already on file for the
                  // application, starting from "01". With rows "01" and "03" present, seq becomes
                  // "03", and the new row gets M.inc("03") set to two characters.
                  String seq = "01";

                  XTempList jobList = selJob.selectByApplicationNo(pRec.get("inYYMM").substring(2,6),appStruct2.getApplicationNo());
                  for(boolean hasJ = jobList.first();hasJ;hasJ=jobList.next())
                  {
                    if(seq.compareTo(jobList.get("seqNo"))<0)
                      seq = jobList.get("seqNo");
                  }

                  JobYYMMBean job = JobYYMMBean.newInstance();
                  job.setApplicationNo(pRec.get("applicationNo"));
                  job.setSeqNo(M.setlen(M.inc(seq),2));
                  job.setProcessNo(ProcessID.REVIEW);

                  job.setSendDate(sysdate);
                  job.setRemark(queueMessage);

                  cunderwrite.insertJobYYMM(user, pRec.get("inYYMM").substring(2,6), job);
                  // The print flag is the run number turned into a letter by adding 64, so run "1"
                  // gives "A" and run "2" gives "B".
                  insertToPre(forEmployee,String.valueOf((char) (M.ctoi(time) + 64)));
                }
              else { //not ped.
                // Rows whose reserve starts with 'S' get no assignment here but are still deleted
                // from the queue below.
                if (pRec.get("reserve").charAt(0) != 'S') {
                  System.out.println("start ................."+pRec.get("applicationNo")+" "+reserve2
                                     +" isULIP = "+PlanType.isULIP(appStruct2.getPlanCode()));
                  // Consumer-finance PT08 applications are handled as a family, found through the
                  // temporary policy number. Every member goes to the current consumer-finance
                  // rotation person on key "30"+reserve2.
                  if (Branch.isConsumerFinance(appStruct2.getBranch()) && appStruct2.getPlanCode().equals("PT08"))
                  {
                    lastEmployee = w.getLastCFPerson("30"+reserve2,"PP","1");
                    System.out.println("---- start call RteSearchFamilyData "+appStruct2.getTempPolicyNo());
                    ArrayList family = (ArrayList) new RteSearchFamilyData().result(appStruct2.getTempPolicyNo());
                    System.out.println("---- end call RteSearchFamilyData "+family.size());
                    // the whole family is queued only when this application is flagged "1"
                    boolean queueConsumer = false;
                    for (int i = 0; i < family.size(); i++) {
                      String[] member = (String[]) family.get(i);
                      String flag = member[0];
                      String memberAppNo = member[1];
                      if (appStruct2.getApplicationNo().equals(memberAppNo) && flag.trim().compareTo("1") == 0) {
                        queueConsumer = true;
                        break;
                      }
                    }
                    System.out.println("queueConsumer "+queueConsumer+", applicationNo "+appStruct2.getApplicationNo());
                    // When this application is not flagged "1", nothing is assigned. Because the
                    // final delete leaves out PT08 consumer-finance rows, its row stays queued
                    // until a flagged member of the family is processed.
                    if (queueConsumer) {
                      for (int i = 0; i < family.size(); i++) {
                        String[] member = (String[]) family.get(i);
                        String flag = member[0];
                        String memberAppNo = member[1];
                        // Members are read from tmppreunderwrt by application number whatever
                        // precord names; members with no row there are skipped.
                        Record tmpRec = cunderwrite.getTmppreunderwrtRecordByApplicationNo(user, memberAppNo);
                        System.out.println("flag "+flag+", applicationNo "+memberAppNo+"  "+(tmpRec == null));
                        if (tmpRec != null) {
                          TmppreunderwrtBean tmpPre = TmppreunderwrtRecord.getTmppreunderwrtBean(tmpRec);
                          // needUpdateLast is reset for each record and is never set on this path,
                          // so the rotation does not move here.
                          w.updateQuota("01", lastEmployee, tmpPre.getQuota());
                          if (needUpdateLast)
                            w.updateLastPerson("01"+reserve2,"PP",uClass,lastEmployee);
                          // Each member is updated in its own month file, keyed by its own inYYMM
                          // from the third character on.
                          String memberYYMM = tmpPre.getInYYMM().substring(2);
                          ApplnYYMMBean memberApp = cunderwrite.getApplnYYMMByApplicationNo(user, memberYYMM, memberAppNo);
                          System.out.println("chk appBean "+(memberApp == null)+", yymm "+memberYYMM);
                          if (memberApp != null) {
                            //update total sum; inYYMM
                            ApplnYYMMBean memberSt = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.
                                getRecord(memberApp));
                            memberSt.setUnderwriter(lastEmployee);
                            memberSt.setTotalSum(M.setlen(tmpPre.getSum(),9));
                            memberSt.setScore(M.setlen(tmpPre.getQuota(),2));
                            memberSt.setIsSecondPolicy(isExpress?"E":"");

                            cunderwrite.updateApplnYYMM(user,
                                tmpPre.getInYYMM().substring(2, 6), memberApp, memberSt);

                            //Insert to Job
                            ApplnYYMMBean memberApp2 = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.
                                getRecord(memberSt));
                            JobYYMMBean job = JobYYMMBean.newInstance();
                            job.setApplicationNo(tmpPre.getApplicationNo());
                            job.setPsReceiveDate(sysdate);
                            job.setSeqNo("01");
                            job.setProcessNo(ProcessID.GOT_DOCUMENT);
                            // A book number ending in 'N' is written into the remark without that
                            // letter, and the 'N' moves to the reserve field of the GET_PREMIUM
                            // row; "1234N" gives remark number "1234" and reserve "N".
                            int ln = tmpPre.getBookNo().length();
                            if (ln>0 && tmpPre.getBookNo().charAt(ln-1) == 'N')
                               job.setRemark(M.stou("เลขที่หนังสือเข้า : ") + tmpPre.getBookNo().substring(0,ln-1)+queueMessage);
                            else
                               job.setRemark(M.stou("เลขที่หนังสือเข้า : ") + tmpPre.getBookNo()+queueMessage);

                            job.setReturnDate("00000000");
                            job.setSendDate(memberApp2.getPayDate());

                            if ( ("01".compareTo(AppFnc.getJobNo(tmpPre.getApplicationNo())) == 0) && (!(memberApp2.getStatus().equals("O")))) {

                                job.setSeqNo("02");
                                cunderwrite.insertJobYYMM(user, tmpPre.getInYYMM().substring(2,6), job);

                                job.setPsReceiveDate("00000000");
                                job.setProcessNo(ProcessID.GET_PREMIUM);
                                job.setSeqNo("01");
                                if (ln>0 && tmpPre.getBookNo().charAt(ln-1) == 'N')
                                     job.setReserve(tmpPre.getBookNo().substring(ln-1));
                                job.setRemark( M.stou("เลขที่ใบเสร็จชั่วคราว ") + tempRpNo );
                                cunderwrite.insertJobYYMM(user, tmpPre.getInYYMM().substring(2,6), job);
                            }  else  cunderwrite.insertJobYYMM(user, tmpPre.getInYYMM().substring(2,6), job);

                            System.out.println("This App - "+tmpPre.getApplicationNo()+" --->> "+lastEmployee);
                            //insert to PRE
                            insertToPre(tmpRec, lastEmployee, time);
                            deletePrecord(tmpRec);
                          }
                        }
                      }
                    }
                  }
                  else {
                    // Other consumer-finance plans use the same "30" rotation but one application
                    // at a time; needUpdateLast stays false on this route, so the pointer does not
                    // move.
                    if (Branch.isConsumerFinance(appStruct2.getBranch()) && !appStruct2.getPlanCode().equals("PT08"))
                      lastEmployee = w.getLastCFPerson("30"+reserve2,"PP","1");
                    else if (!PlanType.isUL(appStruct2.getPlanCode()))
                      if (PlanType.isULIP(appStruct2.getPlanCode())) {
                        lastEmployee = w.getLastULIPPerson("UL" + reserve2, "PP", "1");

                      }else {
                          // Plans that are not UL, ULIP or GIO go through the pedigree and then
                          // the "01" rotation, the same as in distributePre(Record).
                          if(!PlanType.isGIOPlan(appStruct2.getPlanCode()))
                          {
                            lastEmployee = w.searchInPedigree(appStruct2.getLastName(),reserve2,level,uClass);
                            System.out.println("in pedigree"+appStruct2.getLastName()+lastEmployee);
                            needUpdateLast = false;
                            if (lastEmployee.compareTo("0000000") == 0) {
                              queueMessage = ""+" ";
                              System.out.println("Last person key = "+reserve2+" "+uClass);
                              String previousPerson = w.getLastPerson("01"+reserve2,"PP",uClass);
                              System.out.println("last person = "+previousPerson);
                              forEmployee = w.byDivideLevelEmployee(reserve2,
                                  previousPerson, pRec.get("quota"), level, uClass);
                              System.out.print("lEMP = "+forEmployee);
                              System.out.println("emp from divide" + forEmployee);
                              if (forEmployee.substring(0, 7).compareTo("xxxxxxx") == 0) {
                                pRec.set("reserve", "2"); //change to M
                                forEmployee = w.byDivideLevelEmployee(reserve2,
                                    previousPerson, pRec.get("quota"), level, uClass);
                                if (forEmployee.substring(0, 7).compareTo("xxxxxxx") == 0) {
                                  forEmployee = w.getManager(reserve2) + "N";
                                }
                              }
                              if (forEmployee.charAt(7) == 'U') {
                                needUpdateLast = true;
                              }
                              lastEmployee = forEmployee.substring(0, 7);
                              w.insertPedigree(appStruct2.getLastName(),reserve2,lastEmployee);
                            }
                          }
                          else
                          {
                            lastEmployee = w.getNextPerson("GO"+reserve2,"PP",uClass);
                          }
                      }
                    else
                      lastEmployee = w.getLastULIPPerson("UN" + reserve2, "PP", "1");

                    // On this route the quota charged and the application's total sum and score
                    // all come from the queue row.
                    w.updateQuota("01", lastEmployee, pRec.get("quota"));

                    if (needUpdateLast)
                      w.updateLastPerson("01"+reserve2,"PP",uClass,lastEmployee);

                    //update total sum; inYYMM
                    ApplnYYMMBean appSt2 = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.
                        getRecord(appStruct2));
                    appSt2.setUnderwriter(lastEmployee);
                    appSt2.setTotalSum(M.setlen(pRec.get("sum"),9));
                    appSt2.setScore(M.setlen(pRec.get("quota"),2));
                    appSt2.setIsSecondPolicy(isExpress?"E":"");

                    cunderwrite.updateApplnYYMM(user,
                        pRec.get("inYYMM").substring(2, 6), appStruct2, appSt2);

                    //Insert to Job
                    appStruct2 = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.
                        getRecord(appSt2));
                    JobYYMMBean job = JobYYMMBean.newInstance();
                    job.setApplicationNo(pRec.get("applicationNo"));
                    // Unlike distributePre(Record), the document row here carries today's date as
                    // its receive date instead of zero.
                    job.setPsReceiveDate(sysdate);
                    job.setSeqNo("01");

                       job.setProcessNo(ProcessID.GOT_DOCUMENT);
                       int ln = pRec.get("bookNo").length();
                       if (ln>0 && pRec.get("bookNo").charAt(ln-1) == 'N')
                          job.setRemark(M.stou("เลขที่หนังสือเข้า : ") + pRec.get("bookNo").substring(0,ln-1)+queueMessage);
                       else
                          job.setRemark(M.stou("เลขที่หนังสือเข้า : ") + pRec.get("bookNo")+queueMessage);

                       job.setReturnDate("00000000");
                       job.setSendDate(appStruct2.getPayDate());

                       if ( ("01".compareTo(AppFnc.getJobNo(pRec.get("applicationNo"))) == 0) && (!(appStruct2.getStatus().equals("O")))) {

                           job.setSeqNo("02");
                           cunderwrite.insertJobYYMM(user, pRec.get("inYYMM").substring(2,6), job);

                           job.setPsReceiveDate("00000000");
                           job.setProcessNo(ProcessID.GET_PREMIUM);
                           job.setSeqNo("01");
                           if (ln>0 && pRec.get("bookNo").charAt(ln-1) == 'N')
                                job.setReserve(pRec.get("bookNo").substring(ln-1));
                           job.setRemark( M.stou("เลขที่ใบเสร็จชั่วคราว ") + tempRpNo );
                           cunderwrite.insertJobYYMM(user, pRec.get("inYYMM").substring(2,6), job);
                       }  else  cunderwrite.insertJobYYMM(user, pRec.get("inYYMM").substring(2,6), job);

                    System.out.println("This App - "+pRec.get("applicationNo")+" --->> "+lastEmployee);
                    //insert to PRE
                    insertToPre(lastEmployee, time);
                  }
                }
              }

              // consumer finance PT08 records are removed with their family above
              if(!Branch.isConsumerFinance(appStruct2.getBranch()) ||
              (Branch.isConsumerFinance(appStruct2.getBranch()) && !appStruct2.getPlanCode().equals("PT08"))) {
                  deletePrecord(pRec);
              }
            }
      }
      ok = precord.previous();
    }

    // Saved only after the whole queue loop ends; an exception during the loop leaves this run
    // number unsaved.
    w.updateTimeOfDistribute(isExpress?"E":"P", sysdate, time);
  }

  /**
   * Fills the shared workRec from the current pRec and inserts it as a preunderwrt row with status
   * NEW_RECORD; for any other forwork it only fills the record. workRec must already exist, either
   * from the three-argument constructor with "preunderwrt" or from distributePre(Record).
   */
  private void insertToPre(String employee,String flagPrint) throws Exception {
  //insert to preUnderwrt
      workRec.set("employeeID", employee);
      workRec.set("applicationNo", pRec.get("applicationNo"));
      workRec.set("jobStatus", StatusID.NEW_RECORD);
      workRec.set("inYYMM", pRec.get("inYYMM"));
      workRec.set("reserve", flagPrint);
    workRec.set("score", pRec.get("quota"));
    workRec.set("queueDate", sysdate);
    if (forwork.equals("preunderwrt")) {
    	PreunderwrtBean tmp =PreunderwrtRecord.getPreunderwrtBean(workRec);
    	cunderwrite.insertPreunderwrt(user,tmp);
    }
  }


  /**
   * Same as the other insertToPre but takes the application fields from the given record, which
   * lets the family route write rows for members other than pRec.
   */
  private void insertToPre(Record masterRec, String employee,String flagPrint) throws Exception {
  //insert to preUnderwrt
      workRec.set("employeeID", employee);
      workRec.set("applicationNo", masterRec.get("applicationNo"));
      workRec.set("jobStatus", StatusID.NEW_RECORD);
      workRec.set("inYYMM", masterRec.get("inYYMM"));
      workRec.set("reserve", flagPrint);
    workRec.set("score", masterRec.get("quota"));
    workRec.set("queueDate", sysdate);
    if (forwork.equals("preunderwrt")) {
    	PreunderwrtBean tmp =PreunderwrtRecord.getPreunderwrtBean(workRec);
    	cunderwrite.insertPreunderwrt(user,tmp);
    	System.out.println("Zinsert = "+workRec.get("applicationNo"));
    }
  }

  int actionIndex = 0;
  String lastPerson;

  boolean divflag;

  /**
   * True when the job's howToDistribute row divides the work among employees; "12" maps to index 2
   * and is such a job, while "11" maps to index 1 and is not.
   */
  public static boolean isRandomJob(String jobNo)
  {
      int cur = getIndexOfJob(jobNo);
      return howToDistribute[cur][1]==0;
  }
  /**
   * Distributes every tmppostunderwrt row for one job number. It returns quietly when there is no
   * cursor, when the cursor is empty, or when its first row belongs to another job. Otherwise each
   * row gets an employee and a score, is inserted into postunderwrt when precord is
   * "postunderwrt", and is deleted from tmppostunderwrt.
   */
  public void distributePost(String jobNo) throws
      Exception {

    String emp = "0000000";
    // actionIndex and lastPerson are fields that getEmployee reads later, so they are reset for
    // each job before the loop.
    actionIndex = getIndexOfJob(jobNo);
    lastPerson = "0000000";

    XTempList forward = getForwork(jobNo);
    if(forward==null) return;
    boolean ok = forward.first();

    if (!ok)
        return;

    if(jobNo.compareTo(forward.get("jobNo"))!=0)
        return;

    // Divided jobs need WhoWork's employee list for this job; without one the run stops with an
    // error naming the job's label.
    divflag = howToDistribute[actionIndex][1] == 0;
    if (divflag && !w.getAllEmployeeCanDo(jobNo))
      throw new Exception(M.stou("ไม่มีข้อมูลพนักงานผู้รับผิดชอบ งาน  ") + action[actionIndex]);

    headmaster = new HeadMaster(user);
    while (ok) {
      // workRec is rebuilt from the cursor for each row, because the end of the loop replaces it
      // with the row re-read for deletion.
      workRec = getRecord(getForworkRecordFromFile(), forward);
      System.out.println("I'm : " + workRec.get("policyNo"));
      String samePolicy = "0000000";
      Record master = headmaster.getMasterRecord(workRec.get("policyNo"),
          workRec.get("typeOfPolicy"));
      // Only divided jobs look for an underwriter who already holds an unfinished job for an
      // insured with the same first and last name.
      if (howToDistribute[actionIndex][1] == 0) {
        samePolicy = getSameInsuredName(workRec.get("firstName"),
                                        workRec.get("lastName"),
                                        workRec.get("jobNo"),
                                        master.get("branch"),
                                        master.get("salesID"));
      System.out.println("emp == "+samePolicy);
      }
      System.out.println("iPol- "+workRec.get("policyNo")+" "+master.get("branch")
                         +" emp - "+samePolicy);
      if (samePolicy.compareTo("0000000") == 0) {
                               
        // Jobs "12" and above never end with an empty or all-zero employee, because the fixed ID
        // 9003091 is used instead.
        if(jobNo.compareTo("12")>=0)
        { 
          String employee = getEmployee(jobNo,workRec.get("policyNo"),master.get("branch"),master.get("salesID"));
          if(employee==null || employee.trim().length()==0 || M.itis(employee,'0'))
              employee = "9003091";
          workRec.set("employeeID",employee);                
        }
        else if (jobNo.compareTo("11") == 0 &&
            workRec.get("letterNo").charAt(0) == 'H') {
          workRec.set("employeeID",
                      getManager(master.get("branch"), master.get("salesID")));
        }
        else {
          System.out.println("Before getEmployee - "+workRec.get("employeeID"));
          workRec.set("employeeID",getEmployee(jobNo,workRec.get("policyNo"),master.get("branch"),master.get("salesID")));
          System.out.println("After  getEmployee - "+workRec.get("employeeID")+" "+workRec.get("policyNo")+" "+master.get("branch"));
        }
        workRec.set("score", UnderwrtJob.getJobScore(jobNo));
      }
      else {
        workRec.set("employeeID", samePolicy);
        // When an existing owner takes the job, only jobs "12" and "17" keep their score here.
        if (jobNo.compareTo("17") == 0 || "12".compareTo(jobNo)==0)
          workRec.set("score", UnderwrtJob.getJobScore(jobNo));
        else
          workRec.set("score", "0");
      }

      // Job "11" keeps a count in Randomapp per section "1710", policy period, employee, sender
      // branch (the first three characters of sender) and policy type. An existing row's count
      // becomes M.inc of the old count set to five characters; otherwise a new row starts at
      // "00001".
      if (jobNo.compareTo("11") == 0) {
        String random = "1710";
        RandomappBean rand = cunderwrite.getRandomapp(user, random,
            workRec.get("policyPeriod"), workRec.get("employeeID"),
            workRec.get("sender").substring(0, 3),
            workRec.get("typeOfPolicy"));
        if (rand != null) {
          RandomappBean rand2 = RandomappRecord.getRandomappBean(RandomappRecord.
              getRecord(rand));
          rand2.setCount(M.setlen(M.inc(rand.getCount()), 5));
          cunderwrite.updateRandomapp(user, rand, rand2);
          rand2= RandomappRecord.getRandomappBean(RandomappRecord.getRecord(rand2));
        }
        else {
          RandomappBean r = RandomappBean.newInstance();
          r.setSection(random);
          r.setPolicyPeriod(workRec.get("policyPeriod"));
          r.setEmployeeID(workRec.get("employeeID"));
          r.setBranch(workRec.get("sender").substring(0, 3));
          r.setTypeOfPolicy(workRec.get("typeOfPolicy"));
          r.setCount("00001");
          cunderwrite.insertRandomapp(user, r);
        }
      }
      // Job "16" hands every inner-consult record of the policy that has no underwriter
      // ("0000000") to this employee, stamped with today's receive date. The loop reuses ok, which
      // forward.next() sets again at the end of the outer loop.
      if (jobNo.compareTo("16") == 0) {
        System.out.println("Job 16");
        XTempList inList = selInconsult.selectByPolicyNo(workRec.get("policyNo"));
        ok = inList.first();
        while (ok) {
          Record inconsult = InnerconsultRecord.getRecord(InnerconsultBean.
              newInstance());
          inconsult = getRecord(inconsult, inList);
          InnerconsultBean inTmp = InnerconsultRecord.getInnerconsultBean(inconsult);
          System.out.println("innerConsult = "+inTmp.getUnderwriter());

          if(inTmp.getUnderwriter().compareTo("0000000")==0)
          {
            InnerconsultBean newInTmp = InnerconsultRecord.getInnerconsultBean(inconsult);
            newInTmp.setUnderwriter(workRec.get("employeeID"));
            newInTmp.setReceiveDate(DateInfo.sysDate());
            cunderwrite.updateInnerconsult(user, inTmp, newInTmp);
          }
          ok = inList.next();
        }

      }
      System.out.println("WHO = "+workRec.get("employeeID"));

      //insert to postUnderwrite
      workRec.set("postStatusDate", sysdate);
      // The run number marks every post row written in this run.
      workRec.set("flagPrintTabian",time);

        if (precord.equals("postunderwrt")) {
        	PostunderwrtBean tmp = PostunderwrtRecord.getPostunderwrtBean(workRec);
            cunderwrite.insertPostunderwrt(user,tmp);
        }

          // The job-process row for this policy, receive date, job and seqNo "01" takes today's
          // date as its receive date when it held another date; the policy key is padded with one
          // space.
          UnwjobprocessBean unwjobbydistribute = cunderwrite.getUnwjobprocessBySeqNo(user,workRec.get("policyNo")+" ",workRec.get("receiveDate"),jobNo,"01");
          if (unwjobbydistribute != null) {
               if(unwjobbydistribute.getPsReceiveDate().compareTo(sysdate)!=0) {
                UnwjobprocessBean unwbydistri =  UnwjobprocessRecord.getUnwjobprocessBean(UnwjobprocessRecord.getRecord(unwjobbydistribute));
                unwbydistri.setPsReceiveDate(sysdate);
                cunderwrite.updateUnwjobprocess(user,unwjobbydistribute,unwbydistri);
               }
          }


        // Re-reading before the delete means a row already gone from tmppostunderwrt is skipped.
        // workRec becomes that re-read record, or null, until the next iteration rebuilds it.
        if (this.forwork.equals("tmppostunderwrt")) {
          workRec = cunderwrite.getTmppostunderwrtRecordByPolicyNo(user,workRec.get("jobNo"), workRec.get("policyNo"));
          if(workRec!=null)
              cunderwrite.deleteTmppostunderwrt(user,workRec.get("jobNo"), workRec.get("policyNo"));
        }
        ok = forward.next();
    }
  }

  /**
   * Records a borrowed document as job "11", seqNo "02". It has type "1", status "N", today's
   * borrow date, zero receive and return dates, and the document number also serves as the
   * reference.
   */
  public void insertDocument(String employeeID,String documentNo,String receiveDate,String preName,String firstName,String lastName) throws Exception
  {
      DocumentBean doc = DocumentBean.newInstance();
      doc.setEmployeeID(employeeID);
      doc.setDocumentNo(documentNo);
      doc.setDocumentType("1");
      doc.setBorrowDate(sysdate);
      doc.setBorrowNo(M.clears('0', 8));
      doc.setPreName(preName);
      doc.setFirstName(firstName);
      doc.setLastName(lastName);
      doc.setStatus("N");
      doc.setDocReceiveDate(M.clears('0', 8));
      doc.setDocReturnDate(M.clears('0', 8));
      doc.setRemark("  ");
      doc.setReferenceNo(documentNo);
      doc.setReceiveDate(receiveDate);
      doc.setJobNo("11");
      doc.setSeqNo("02");
      doc.setReturnStatus("Y");
      this.cunderwrite.insertDocument(user, doc);
  }

  /**
   * True unless some document with this number has a status starting with 'N', 'S' or 'R'; a
   * number with no documents also gives true.
   */
  public boolean checkStatusDocument(String documentNo) throws Exception
  {
     XTempList docList = selDoc.selectDocumentByDocumentNo(documentNo);
     boolean isTrue = true;
     for(boolean ok = docList.first();ok;ok = docList.next()) {
          if ("NSR".indexOf(docList.get("status").charAt(0)) >= 0) {
              isTrue = false;
              break;
          }
     }
     return isTrue;
  }

  /**
   * Single-policy form of distributePost(String) that returns the chosen employee ID. It assigns
   * the employee and score to the given record and replaces any postunderwrt row for the same
   * policy, receive date and job. It takes the first three characters of sender as the branch for
   * the same-name search, writes flagPrintTabian "0", and has neither the 9003091 fallback nor the
   * job 11 manager rule.
   */
  public String distributePost(String jobNo, Record rec) throws Exception {
     actionIndex = getIndexOfJob(jobNo);
     lastPerson = "0000000";

     String samePolicy = "0000000";
     headmaster = new HeadMaster(user);
     Record master = headmaster.getMasterRecord(rec.get("policyNo"), rec.get("typeOfPolicy"));
     System.out.println("Post 1");

     // The employee-list check applies only to divided jobs, the same rule as in the batch path.
     if (howToDistribute[actionIndex][1] == 0 &&
         !w.getAllEmployeeCanDo(jobNo))
       throw new Exception(M.stou("ไม่มีข้อมูลพนักงานผู้รับผิดชอบ งาน  ") +
                           action[actionIndex]);
    System.out.println("Post 2");
     if (howToDistribute[actionIndex][1] == 0) {
       samePolicy = getSameInsuredName(rec.get("firstName"), rec.get("lastName"),rec.get("jobNo"),rec.get("sender").substring(0, 3),master.get("salesID"));
       System.out.println("emp === "+samePolicy);
     }
     System.out.println("Post 3");
     if (samePolicy.compareTo("0000000") == 0) {
       rec.set("employeeID", getEmployee(jobNo,rec.get("policyNo"),master.get("branch"),master.get("salesID")));
       rec.set("score", UnderwrtJob.getJobScore(jobNo));
     }
     else {
       rec.set("employeeID", samePolicy);
       if (jobNo.compareTo("17") == 0 || "12".compareTo(jobNo)==0)
         rec.set("score",  UnderwrtJob.getJobScore(jobNo));
       else
         rec.set("score", "0");
     }

     System.out.println("Post 4");

     //insert to postUnderwrite
     rec.set("postStatusDate", sysdate);

     rec.set("flagPrintTabian","0");
     if (precord.equals("postunderwrt"))
     {
     	// The existing row is deleted under its own employee ID before the insert, so a repeated
     	// distribution leaves a single row for the new employee.
     	PostunderwrtBean pst = cunderwrite.getPostunderwrtByPolicyNo(user,rec.get("policyNo"),rec.get("receiveDate"),jobNo);
     	if(pst!=null)
     	 	cunderwrite.deletePostunderwrt(user,pst.getEmployeeID(),pst.getPolicyNo(),pst.getReceiveDate(),pst.getJobNo());
     	pst = PostunderwrtRecord.getPostunderwrtBean(rec);
     	cunderwrite.insertPostunderwrt(user,pst);
     }

     return rec.get("employeeID");
  }
  /**
   * Returns the manager of queue section 1710 through WhoWork.
   */
  public String getManager(String branch, String salesID) {
    String queue_section ="1710"; 
    return w.getManager(queue_section);
  }

  /**
   * Chooses the employee for one post job from the actionIndex the caller set. Job "24" goes to
   * the manager of section 1710. Jobs "19" and "16" go to a pre-underwriter of the table found
   * from the sales structure with section type "M". Other jobs go to the former underwriter when
   * the job's first column is 1, and otherwise, by the second column, to the rotation or to the
   * responsible person.
   */
  public String getEmployee(String jobNo, String policyNo, String branch,
                            String salesID) throws Exception {
    String employeeID = "0000000";
    String underwriteBranch = "1710";
    if(jobNo.compareTo("24")==0)
    {
       return w.getManager(underwriteBranch);
    }
    if(jobNo.compareTo("19")==0 || jobNo.compareTo("16")==0)
    {
      String reserve2 = getWhichTableForQueue(Structure.unwSectionCode(Structure.underwriteBySalesID(branch, salesID),"M"));
      return w.getPreUnderwritor(reserve2,jobNo);
    }

    System.out.println("policyNo == "+policyNo+" how to distrib == "+howToDistribute[actionIndex][0]+" "+salesID+" "+branch);

    if (howToDistribute[actionIndex][0] == 1) {
      employeeID = getOldPerson(policyNo, jobNo,underwriteBranch);
    }

    // M.itis(employeeID, '0') tests for the all-zero ID, so the fallback runs both when no former
    // underwriter was looked up and when none qualified.
    if (M.itis(employeeID, '0'))
      switch (howToDistribute[actionIndex][1]) {
        case 0:
          System.out.println("Division - "+jobNo+" "+underwriteBranch);

          // Divided jobs rotate per job and section on the key jobNo+"1710", for example "121710"
          // for job "12", and the person chosen becomes lastPerson.
          lastPerson = w.getLastPerson(jobNo+underwriteBranch,"SS","0");
          System.out.println("GetLastPerson  - "+jobNo+" "+underwriteBranch+" "+lastPerson);
          employeeID = w.byDivisionEmployee(jobNo, lastPerson,underwriteBranch);
          System.out.println(" at 0 - > "+employeeID+" "+policyNo);
          lastPerson = employeeID;

          break;
        case 1:
          // Responsible-person jobs look first at the sales level "S" and then at the branch level
          // "B". When neither gives an ID, the job fails with an error naming the job, the sales
          // ID and the branch.
          employeeID = w.responsPerson("S", branch, salesID);
          if (employeeID.compareTo("0000000") == 0) { //ยังไม่มีใน structue
            employeeID = w.responsPerson("B", branch, salesID);
          }

          System.out.println(" at 1 - > "+employeeID+" "+policyNo);
          if (employeeID.compareTo("0000000") == 0) {
            throw new Exception(M.stou("ไม่ได้กำหนดผู้รับผิดชอบ ") + jobNo + " " + salesID + " " +
                                M.stou("  สาขา ") +branch);
          }

          break;
      }
    // The pointer is saved whenever lastPerson holds an ID; lastPerson keeps its value across the
    // rows of one job, since only the distributePost methods reset it.
    if(lastPerson.compareTo("0000000")!=0)
      w.updateLastPerson(jobNo+underwriteBranch,"SS","0",lastPerson);

    return employeeID;
  }

  /**
   * Finds the underwriter who rejected this same job on the policy within a day window. The scan
   * stops at the first postunderwrt row for the job with status REJECT inside the window. For jobs
   * 13, 16 and 21 that row counts only when WhoWork.checkPostConcludeCuase accepts it, and
   * otherwise the result stays zero.
   */
  public String getOldPerson(String policyNo, String jobNo,String queueCode) throws Exception {

    String employeeID = "0000000";

    // Day window: 180 for job "16", 365 for job "13" and 999999 for every other job.
    int day = 999999;
    if (jobNo.compareTo("16") == 0) {
      day = 180;
    }
    else if (jobNo.compareTo("13") == 0) {
      day = 365;
    }
    System.out.println("day === "+day);

    XTempList postList = selPost.selectByPolicyNo(policyNo);
    boolean ok = postList.first();
    while (ok) {
      System.out.println("in for loop   policyNo === "+policyNo);
      if (jobNo.compareTo(postList.get("jobNo")) == 0) {
        System.out.println("policyNo = "+policyNo+" "+postList.get("postStatus"));
        if (postList.get("postStatus").compareTo(StatusID.REJECT) == 0) {

          System.out.println("policyNo reject = "+policyNo);
          // The day count from DateInfo.calDay between the row's receive date and today is
          // compared with the window; for job 16 a count of 200 exceeds 180 and the row is passed
          // over.
          if (DateInfo.calDay(postList.get("receiveDate"), sysdate,new byte[3],new byte[3]) <= day) {
            System.out.println("policyNo reject = "+policyNo);
            if(jobNo.compareTo("13")==0 || jobNo.compareTo("16")==0 || jobNo.compareTo("21")==0) {
              if(w.checkPostConcludeCuase(postList.get("policyNo"),postList.get("postStatusDate")))
                employeeID = postList.get("employeeID");
            }
            else
            {
              employeeID = postList.get("employeeID");
            }
            break;
          }

        }
      }

      ok = postList.next();
    }

    // Someone who has left or who works in pre-underwriting is never returned; zeros send
    // getEmployee on to its fallback.
    if (w.quitEmployee(employeeID) || w.isPreUnderwrt(employeeID)) {
      return "0000000";
    }

    return employeeID;

  }

  /**
   * Looks for an employee who already holds an unfinished post job for an insured with the same
   * first and last name. Starting at xJob's entry for jobNo it walks forward through xJob, so it
   * depends on distributeAllPostJob having filled xJob. For each job number it scans postunderwrt
   * by last name, and the last matching row that UnderwrtJob.isConclude does not count as
   * concluded wins.
   */
  public String getSameInsuredName(String firstName, String lastName,
                                   String jobNo, String branch,
                                   String salesID) throws Exception {

    String employee = "0000000";

    System.out.println("getSame - 1"+branch+" "+salesID);

    Structure.underwriteBySalesID(
        branch, salesID);

    System.out.println("getSame - 1.1"+branch+" "+salesID);

    System.out.println("getSame - 2");
    boolean ok = xJob.equal(jobNo);
    while (ok) {
      XTempList postList = selPost.selectByLastName(xJob.get("jobNo"), lastName);
      boolean okPost = postList.first();
      while (okPost) {
        if (firstName.compareTo(postList.get("firstName")) == 0) {
          if (!UnderwrtJob.isConclude(postList.get("postStatus")))
            employee = postList.get("employeeID");
        }
        okPost = postList.next();
      }

      ok = xJob.next();
    }
    System.out.println("getSame - 3");

    // A found employee is dropped when they have left, are a pre-underwriter, or belong to a
    // section other than 1710.
    if (w.quitEmployee(employee) || w.isPreUnderwrt(employee) ||
        w.getUnderwrtSection(employee).compareTo("1710") !=
        0)
      employee = "0000000";
    return employee;
  }

  /**
   * Turns a two-digit job number into a row index: 10 times (first digit minus 1) plus the second
   * digit, or 0 for anything starting with '0'. For example "16" gives 6, "20" gives 10 and "25"
   * gives 15.
   */
  public static int getIndexOfJob(String jobID) {
    if (jobID.charAt(0) == '0')
      return 0;
    return 10 * (M.ctoi(jobID.substring(0, 1)) - 1) +
        M.ctoi(jobID.substring(1, 2));
  }

  /**
   * Returns 99 when no label matches exactly.
   */
  public static int getActionIndex(String actionName) {
    for (int i = 0; i < action.length; i++)
      if (actionName.compareTo(action[i]) == 0)
        return i;
    return 99;
  }

  public void closeAllFile() {
  }

  /**
   * Cursor over every row of the queue named by precord, or null for any other name.
   */
  XTempList getPrecord() throws Exception {
    XTempList precordx = null;
    if(precord.equals("tmppreunderwrt")) precordx = new SelectTmppreunderwrtCunderwrite().selectAll();
    else if(precord.equals("expressqueue")) precordx = new SelectExpressqueueCunderwrite().selectAll();
    return precordx;
  }
  /**
   * Cursor over tmppostunderwrt rows for one job; null for any other forwork, which makes
   * distributePost(String) return at once.
   */
  XTempList getForwork(String jobNo) throws Exception {
    XTempList forworkx = null;
    if(this.forwork.equals("tmppostunderwrt")) forworkx =new SelectTmppostunderwrtCunderwrite().selectByJobNo(jobNo);
    return forworkx;
  }
  /**
   * Cursor over queue rows with the given sum, quota and inYYMM, used for the selection in
   * distributePre(String); null for any other queue name.
   */
  XTempList equalPrecord(String sumX,String quota,String inYYMM) throws Exception
  {
    XTempList precordx = null;
    if(precord.equals("tmppreunderwrt")) precordx = new SelectTmppreunderwrtCunderwrite().selectBySum(sumX,quota,inYYMM);
    else if(precord.equals("expressqueue")) precordx = new SelectExpressqueueCunderwrite().selectBySum(sumX,quota,inYYMM);
    return precordx;
  }
  /**
   * Deletes the queue row by application number only if the row still exists, so a second call for
   * the same application does nothing.
   */
  void deletePrecord(Record precordx) throws Exception {
  System.out.println("--chk deletePrecord "+precord+", appNo "+precordx.get("applicationNo"));
    if (precord.equals("tmppreunderwrt")) {
    if(cunderwrite.getTmppreunderwrtRecordByApplicationNo(user,precordx.get("applicationNo"))!=null)
	cunderwrite.deleteTmppreunderwrt(user,precordx.get("applicationNo"));
    }
    else if (precord.equals("expressqueue")) {
    if(cunderwrite.getExpressqueueByApplicationNo(user,precordx.get("applicationNo"))!=null)
    	cunderwrite.deleteExpressqueue(user,precordx.get("applicationNo"));
    }
    System.out.println("--end deletePrecord");
  }
  /**
   * Blank record with the queue table's layout, or a plain Record for any other name.
   */
  Record getPRecordFromFile() {
    Record precordx = new  Record();
    if(precord.equals("tmppreunderwrt")) precordx = TmppreunderwrtRecord.getRecord(TmppreunderwrtBean.newInstance());
    else if(precord.equals("expressqueue")) precordx = ExpressqueueRecord.getRecord(ExpressqueueBean.newInstance());
    return precordx;
  }
  Record getForworkRecordFromFile() {
    Record forworkx = new Record();
    if (forwork.equals("tmppostunderwrt")) forworkx = TmppostunderwrtRecord.getRecord(TmppostunderwrtBean.newInstance());
    return forworkx;
  }
  /**
   * Copies every default field of the cursor's current row into recordFile and returns that same
   * object; fields the cursor does not list keep their old values.
   */
  Record getRecord(Record recordFile,XTempList cursorX) {
    for (String fld : (ArrayList<String>) (ArrayList) cursorX.getDefaultFields())
    	recordFile.set(fld,cursorX.get(fld));
    return recordFile;
  }
}
