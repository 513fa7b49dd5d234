import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.content.HeadMaster;
import rte.bl.underwrite.preunderwrite.InsertJob;
import rte.bl.underwrite.queue.WhoWork;

import utility.cfile.CFile;
import utility.log.LogFile;
import utility.support.DateInfo;
import utility.underwrite.AppFnc;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.Structure;
import utility.underwrite.UnderwrtJob;

public class JobDistributorTemp {
  /**
   * Runs only the preunderwrite pass. The temporary queue becomes precord, which is read and
   * emptied, and the preunderwrt file becomes forwork, which receives the assignments. A failure,
   * including one while the constructor opens its files, is only printed.
   */
  public static void main(String[] args) {
	  Mrecord preUnderwrt = null;
	  Mrecord tmpQueue = null;
	  try {
		preUnderwrt = CFile.opens("preunderwrt@unwpreunderwrite");
		tmpQueue = CFile.opens("tmppreunderwrt@unwqueueing");
		new JobDistributorTemp(tmpQueue,preUnderwrt).distributePre();
	  }
	  catch (Exception a) {
		a.printStackTrace();
	  }	
  }

  /**
   * One row per job index from getIndexOfJob. A 1 in column 0 makes getEmployee first look for an
   * earlier handler through getOldPerson. A 0 in column 1 selects division: distributePost then
   * checks getAllEmployeeCanDo, looks for the same insured name and falls back to
   * byDivisionEmployee, while a 1 selects the responsible person through responsPerson. For
   * example, job "11" maps to row 1, {0,1}, and job "16" maps to row 6, {1,0}.
   */
  private static final int[][] howToDistribute = {
    {0,0},{0,1},{0,0},{1,0},{1,0},{0,0},{1,0},{0,0},{0,0},{1,0},
    {1,0},{1,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}}
   ;

  /**
   * Labels indexed like howToDistribute, used in the exception messages of distributePost and
   * searched by getActionIndex; the list has 16 entries against the table's 18 rows.
   */
  private static final String[] action = {
    "New Case",
    "Check newcase",
    "Invalid data policy",
    "Additional rider",
    "Ask for the justice",
    "Claim IC.",
    "Restatement",
    "Free look period",
    "other cancellations",
    "Review extra premium or renewal SP",
    "Review cancellation",
    "Duplicate Policy",
    "Advice  from  Claim",
    "Restatement From Clinic ",
    "Cheque Not Past",
    "IC From Pakee" }
    ;

  /**
   * In the preunderwrite pass precord is the queue being drained and forwork receives the
   * assignments; in the post pass forwork holds the pending jobs and precord receives the copies,
   * which getOldPerson and getSameInsuredName later search.
   */
  Mrecord precord;
  Mrecord forwork;
  WhoWork w;
  HeadMaster headmaster;

  /**
   * fdoc backs insertDocument and checkStatusDocument; randomapp keeps a per-employee counter that
   * distributePost updates for job 11.
   */
  Mrecord fdoc, randomapp;
  /**
   * Opened only by the two-argument and no-argument constructors, so job 16 cannot be distributed
   * by an instance built with the single-argument constructor.
   */
  Mrecord innerConsult;
  /**
   * Looked up by an application's tempPolicyNo to get the salesID used for the which lookup.
   */
  Mrecord nbfile;

  /**
   * Captured once when the object is built and used as the queue, send and status date for the
   * whole run.
   */
  String sysdate = DateInfo.sysDate();
  /**
   * Set by getTimeOfDistribute in distributePre() and distributeAllPostJob, and written into
   * forwork's reserve or flagPrintTabian; distributePre(Record) does not set it.
   */
  String time;

  /**
   * Opened only in distributeAllPostJob; distributePost(String) reads it for every record, so it
   * must be called through that method.
   */
  Mrecord unwprocess;

  /**
   * Opens every file used by both passes, including innerConsult set to access path 1 for its
   * policyNo lookups in job 16.
   */
  public JobDistributorTemp(Mrecord precord,Mrecord forwork) throws Exception {
    this.precord = precord;
    this.forwork = forwork;

    try {
      w = new WhoWork();
      fdoc = CFile.opens("document@unwunderwrt");
	  System.out.println("open document success");
      randomapp = CFile.opens("randomapp@unwpost");
      innerConsult = CFile.opens("innerconsult@cunderwrite");
      innerConsult.start(1);
      nbfile = CFile.opens("nbapplication@cbranch"); //(for salesID)
	  System.out.println("open randomapp  success");
    }
    catch (Exception r) {
      throw r;
    }
  }

  /**
   * Leaves forwork and innerConsult unset, which fits distributePost(String, Record): that method
   * and the lookups it calls read and write only precord.
   */
  public JobDistributorTemp(Mrecord precord) throws Exception {

    this.precord = precord;
    try {
      w = new WhoWork();
      fdoc = CFile.opens("document@unwunderwrt");
      randomapp = CFile.opens("randomapp@unwpost");
      nbfile = CFile.opens("nbapplication@cbranch"); //(for salesID)
    }
    catch (Exception r) {
      throw r;
    }
  }
  
  /**
   * Leaves precord unset, which fits distributePre(Record), since its only queue write goes to
   * forwork through insertToPre(Record, ...).
   */
  public JobDistributorTemp() throws Exception {

    try {
      w = new WhoWork();
      fdoc = CFile.opens("document@unwunderwrt");
      randomapp = CFile.opens("randomapp@unwpost");
      nbfile = CFile.opens("nbapplication@cbranch");

      innerConsult = CFile.opens("innerconsult@cunderwrite");
      innerConsult.start(1);
    }
    catch (Exception r) {
      throw r;
    }
	forwork = CFile.opens("preunderwrt@unwapplication");
	System.out.println("open preunderwrt success");
  }

  /**
   * The distribute time is read with key "S" before any job runs and written back with the same
   * value after all of them, so every row moved in this run carries that value in flagPrintTabian.
   */
  public void distributeAllPostJob() throws Exception {
    time = w.getTimeOfDistribute("S",sysdate);
    // Must be open before the first distributePost call below, which looks up each policy's
    // process row in it.
    unwprocess = CFile.opens("unwjobprocess@unwjobprocess");


    distributePost("11");
    distributePost("12");
    distributePost("13");
    distributePost("14");
    distributePost("15");
    /*job 16*/ distributePost("16");
    distributePost("17");
    distributePost("18");
    distributePost("19");
    distributePost("20");
    /* job 21 is not distributed here */
    distributePost("22");
    distributePost("23");
    distributePost("24");
    distributePost("25");

    w.updateTimeOfDistribute("S",sysdate,time);

  }

  /**
   * Compares the first three characters of the application number, so "8041234" is true and
   * "8061234" is false; a number shorter than three characters throws
   * StringIndexOutOfBoundsException.
   */
  boolean isFromBUW(String applicationNo) {
    return (applicationNo.substring(0,3).compareTo("804") == 0 || applicationNo.substring(0,3).compareTo("805") == 0) ;
  }


  /**
   * Assigns one queued record and returns the chosen employee's name. Unlike distributePre(), it
   * throws when the application is missing and gives forwork a reserve of "0" instead of the
   * distribute time.
   */
  public String distributePre(Record record) throws Exception {
	int sumIndex = -1;
    String level = "";
    String emp = "0000000";
    String lEmp = "0000000";
    String which = "0";
    int sw = 0 ;
    System.out.println("ZA 1");
    // Loads the pre-underwriter collection that searchInPedigree and byDivideLevelEmployee choose
    // from, so it has to run before either call.
    w.getAllPreEmployeeCanDo(); /* Get All preUnderwriter Collection */

    System.out.println("ZA 22");

    String lastPerson = null; // last person of each section.

    // The file name uses characters 2 to 5 of inYYMM, so an inYYMM of "abcdef" opens
    // "applncdef@unwmainapplication"; inYYMM needs at least six characters.
    Mrecord application =
        CFile.opens("appln"+record.get("inYYMM").substring(2,6)+
                    "@unwmainapplication");

    // BUW applications return an empty name and write nothing.
    if (isFromBUW(record.get("applicationNo"))) {
      return "";
    }

	if (isFromBUW(record.get("applicationNo"))) {
      /*** From BUW ***/
	  	String broker_underwriter;
		broker_underwriter = w.getBancUnderwritor(record.get("reserve"));
	  	insertToPre(record,broker_underwriter,"0");
		System.out.println("bingo__9 "+broker_underwriter);
		if(application.equal(record.get("applicationNo"))) {
			application.set("underwriter",broker_underwriter);
			application.update();

			String d = DateInfo.sysDate();
			InsertJob.insertJob(record.get("inYYMM").substring(2),
								record.get("applicationNo"),
								ProcessID.GOT_DOCUMENT,
								d,d,
								"00000000","");
		}
		return w.employeeName(broker_underwriter);
    }

     System.out.println("Distribute --> "+ record.get("applicationNo")+" which = "+which);

    // sumIndex starts at -1 on every call, and the level is taken from whatever index sumIndex
    // returns for this record's sum, quota and reserve.
    if (! w.sameSumIndex(sumIndex,record.get("sum"),record.get("quota"),
                            M.ctoi(record.get("reserve")))) {
     sumIndex = w.sumIndex(record.get("sum"),record.get("quota"),
     						M.ctoi(record.get("reserve")));
     level = w.getLevel(sumIndex);
    }

    String lastApplicationNo = M.clears('0',8);
    Mrecord job = CFile.opens("job"+record.get("inYYMM").substring(2,6)+
                              "@unwapplication");
    // The application must exist in the file for its month; the exception is thrown before any
    // file is written.
    if (! application.equal(record.get("applicationNo")) ) {
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e3\u00ba\u00a4\u00d3\u00a2\u00cd\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+record.get("applicationNo")+
                          M.stou(" \u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00e0\u00b4\u00d7\u00cd\u00b9 ")+
                          record.get("inYYMM"));
    }

    String agent ;
    String temp = application.get("tempRpNo");
    // which is still "0" here, so the lookup always runs: a blank tempPolicyNo uses the
    // application's agent; otherwise the nbfile salesID is used if the policy is found, and the
    // agent if it is not.
    if (which.charAt(0) == '0') {
      agent = application.get("agent");
      if ( application.get("tempPolicyNo").trim().length() == 0 ) {
        which = Structure.underwriteBySalesB(DateInfo.sysDate(),
                                             application.get("branch"),
                                             application.get("agent"));


      }
      else {
        if (nbfile.equal(application.get("tempPolicyNo"))) { // salesID
          agent = nbfile.get("salesID");
          which = Structure.underwriteBySalesID(DateInfo.sysDate(),
                                                application.get("branch"),
                                                agent);
        }
        else {
          which = Structure.underwriteBySalesB(DateInfo.sysDate(),
                                               application.get("branch"),
                                               application.get("agent"));
        }
      }
    }


	// UL plans skip the pedigree and division steps, and sw stays 0, so the last-person pointer is
	// not moved for them.
	if(!PlanType.isUL(application.get("planCode"))) {
      emp = w.searchInPedigree(application.get("lastName"),which,level,record.get("reserve"));

      sw = 0 ;
      // A miss in the pedigree leads to a level division that starts after the stored last person
      // for "01"+which.
      if ( emp.compareTo("0000000") == 0 ) { // not found in Pedigree
        lastPerson = w.getLastPerson("01"+which,"PP",record.get("reserve"));
        System.out.println("lasterPerson = "+lastPerson);
        lEmp = w.byDivideLevelEmployee(which,lastPerson,record.get("quota"),level,record.get("reserve"));
          // If division returns "xxxxxxx", it is retried with the reserve forced to "3"; that new
          // reserve is also the key later used by updateLastPerson. If the retry fails too, the
          // manager is chosen with flag "N".
          if ( lEmp.substring(0,7).compareTo("xxxxxxx") == 0 ) {
		    record.set("reserve","3");
            lEmp = w.byDivideLevelEmployee(which,lastPerson,record.get("quota"),level,record.get("reserve"));
            if( lEmp.substring(0,7).compareTo("xxxxxxx") == 0 ) lEmp = w.getManager(which)+"N";
          }
        // The division result is read as a seven-character ID plus a flag at index 7; only 'U'
        // moves the last-person pointer.
        if ( lEmp.charAt(7) == 'U' ) sw = 1;
        emp = lEmp.substring(0,7);

        // Records the pick under the last name and which code so that a later application with the
        // same last name finds this employee in searchInPedigree.
        w.insertPedigree(application.get("lastName"),which,emp);

      }
    }
	else {
		emp = w.getULUnderwritor(which);
	}

    // The queue record's quota is charged to the chosen employee whether the pick came from the
    // pedigree, division or the UL rule.
    w.updateQuota("01",emp,record.get("quota"));
    if ( sw != 0 )
      w.updateLastPerson("01"+which,"PP",record.get("reserve"),emp);

    application.set("underwriter",emp);
    application.set("totalSum",M.setlen(record.get("sum"),9));
    application.set("score",M.setlen(record.get("quota"),2));
    application.update();

    job.set(' ');
    job.set("applicationNo",record.get("applicationNo"));
    job.set("psReceiveDate",M.clears('0',8));
    job.set("seqNo","01");

    // Applications starting with "PHO" get the PEHO_CASE process and no book-number remark; all
    // others get GOT_DOCUMENT with the book number appended to the remark.
    if( M.cmps(record.get("applicationNo").substring(0,3),"PHO") != 0 ) {
        job.set("processNo",ProcessID.GOT_DOCUMENT);
        job.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ")+record.get("bookNo"));
    }
    else {
        job.set("processNo",ProcessID.PEHO_CASE);
    }
    job.set("returnDate","00000000");
    job.set("sendDate",application.get("payDate"));
    // For job number "01" two rows are written: the document row as seqNo "02" and a GET_PREMIUM
    // row as seqNo "01" with tempRpNo in its remark. Other jobs get the single row with seqNo
    // "01".
    if( "01".compareTo(AppFnc.getJobNo(record.get("applicationNo")))==0 ) {
      job.set("seqNo","02");
      job.insert();
      job.set("psReceiveDate","00000000");
      job.set("processNo",ProcessID.GET_PREMIUM);
      job.set("seqNo","01");
      job.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ")+temp);
      job.insert();
    }
    else {
      job.insert();
    }
	  System.out.println("bingo__8");
    application.close();
    // Reserve "0" marks this single-record assignment in forwork, where the batch pass writes its
    // distribute time instead.
    insertToPre(record,emp,"0");

	System.out.println("bingo__9");
	return w.employeeName(emp);
  }

  /**
   * Drains the whole preunderwrite queue. Records whose application is missing are printed and
   * left in the queue; all others are assigned and deleted.
   */
  public void distributePre() throws Exception {

    /*
    *  1. Preunderwrite (Role & Score)
    */
    time = w.getTimeOfDistribute("P",sysdate);
    // The log name combines sysDate from position 6 onward with the distribute time, so each run
    // in a day writes to a separate file.
    LogFile.setOutputTo("/tmp/queuepre"+DateInfo.sysDate().substring(6)+
                        "_"+time+".log"
                        ,false);
    int sumIndex = -1;
    String level = "";
    String emp = "0000000";
    String lEmp = "0000000";
    String which = "0";
    boolean sw = false ;

    w.getAllPreEmployeeCanDo(); /* Get All preUnderwriter Collection */
    // The queue is walked from last to first; deleting the current row and then calling previous()
    // keeps the walk going.
    boolean r = precord.last(); /* go to last record */
    String lastPerson = null; // last person of each section.
    // An empty queue raises an exception before any file is changed.
    if ( ! r )
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9 Queue"));

    // The application file is reopened only when inYYMM changes between consecutive records, so
    // runs of the same month share one open file.
    String inYYMM = precord.get("inYYMM");

    Mrecord application =
        CFile.opens("appln"+precord.get("inYYMM").substring(2,6)+
                    "@unwmainapplication");

    while( r ) {
      if( inYYMM.compareTo(precord.get("inYYMM")) != 0) {
        application.close();
        application = CFile.opens("appln"+precord.get("inYYMM").substring(2,
            6) + "@unwmainapplication");
        inYYMM = precord.get("inYYMM");
      }

      String which2 = "0";
      System.out.println("Ztarting .......... ");
      // BUW records are removed from the queue without being assigned.
      if (isFromBUW(precord.get("applicationNo"))) {
        precord.delete();
      }
      else {
        // sumIndex and level carry over between records, so the level is recalculated only when
        // sameSumIndex reports that this record does not fit the previous index.
        if ( !w.sameSumIndex(sumIndex, precord.get("sum"),
                             precord.get("quota"),
                             M.ctoi(precord.get("reserve"))) ) {
          sumIndex = w.sumIndex(precord.get("sum"), precord.get("quota"),
                                M.ctoi(precord.get("reserve")));
          level = w.getLevel(sumIndex);

        }
        System.out.println("precord....................................." +
                           precord.get("applicationNo") +
                           "sum = " + precord.get("sum") + " " + which2 + " " +
                           sumIndex + " " + level);
        String lastApplicationNo = M.clears('0', 8);
        // Opened for every record and closed after the record is handled, whichever branch ran.
        Mrecord job = CFile.opens("job" + precord.get("inYYMM").substring(2, 6) +
                                  "@unwapplication");
        String agent = "";

        // A record whose application is missing is only reported; the delete further down is on
        // the found path, so the record stays queued for the next run.
        if (!application.equal(precord.get("applicationNo"))) {
          System.out.println("Not found  :" + precord.get("applicationNo") +
                             "in hpol month :" + precord.get("inYYMM"));
        }
        else {

          String temp = application.get("tempRpNo");
          // which2 is reset to "0" for each record, so the which lookup always runs.
          if (which2.charAt(0) == '0') {
            agent = application.get("agent");
            if (application.get("tempPolicyNo").trim().length() == 0) {
              which2 = Structure.underwriteBySalesB(DateInfo.sysDate(),
                  application.get("branch"),
                  application.get("agent"));
            }
            else {
              if (nbfile.equal(application.get("tempPolicyNo"))) { //salesID
                agent = nbfile.get("salesID");
                which2 = Structure.underwriteBySalesID(DateInfo.sysDate(),
                    application.get("branch"),
                    agent);
              }
              else {
                which2 = Structure.underwriteBySalesB(DateInfo.sysDate(),
                    application.get("branch"),
                    application.get("agent"));
              }
            }
            System.out.println("ZA get which -- >  " + which2 + " " +
                               application.get("branch") + " " +
                               application.get("agent"));
          }

          String fromPedigree = "(from ped.)";
          System.out.println("PRECORD = "+precord.get("reserve")+"/");
          // A reserve starting with '*' carries its own employeeID; the pedigree and division are
          // used only when that ID is "0000000". The job row added here is a REVIEW step appended
          // after the application's existing job rows.
          if (precord.get("reserve").charAt(0) == '*') {
            emp = precord.get("employeeID");
            sw = false;
            if (emp.compareTo("0000000") == 0) {
              emp = w.searchInPedigree(application.get("lastName"), which2,
                                       level, precord.get("reserve"));
              System.out.println("in pedigree" +
                                 application.get("lastName") +
                                 emp);
              if (emp.compareTo("0000000") == 0) {
                fromPedigree = " ";
                lastPerson = w.getLastPerson("01" + which2, "PP",
                                             precord.get("reserve"));
                lEmp = w.byDivideLevelEmployee(which2, lastPerson,
                                               precord.get("quota"),
                                               level, precord.get("reserve"));
                 System.out.println("emp from divide"+lEmp);
                if (lEmp.substring(0, 7).compareTo("xxxxxxx") == 0) {
                  precord.set("reserve","3");
                  lEmp = w.byDivideLevelEmployee(which2, lastPerson,
                                                 precord.get("quota"),
                                                 level, precord.get("reserve"));
                  if (lEmp.substring(0, 7).compareTo("xxxxxxx") == 0) {
                    lEmp = w.getManager(which2) + "N";
                  }
                }
                if (lEmp.charAt(7) == 'U') {
                  sw = true;}
                emp = lEmp.substring(0, 7);

                w.insertPedigree(application.get("lastName"), which2, emp);
              }
            }
            application.set("underwriter", emp);
            application.update();
            // Here the quota comes from the application's stored score, not from the queue
            // record's quota as in the other branches.
            w.updateQuota("01", emp, application.get("score"));
            if (sw)
              w.updateLastPerson("01" + which2, "PP", precord.get("reserve"), emp);

            String seq = "01";

            // check seqNo from job
            boolean r2 = job.great(application.get("applicationNo"));
            while (r2 &&
                   application.get("applicationNo").compareTo(job.
                get("applicationNo")) == 0) {
              if (seq.compareTo(job.get("seqNo")) < 0) {
                seq = job.get("seqNo");
              } // if
              r2 = job.next();
            } // while
            // The new row's seqNo is built from the highest seqNo found, and its remark shows
            // "(from ped.)" only when the employee came from the pedigree.
            job.set('0');
            job.set("applicationNo", precord.get("applicationNo"));
            job.set("seqNo", M.setlen(M.inc(seq), 2));
            job.set("processNo", ProcessID.REVIEW);
            job.set("sendDate", sysdate);
            job.set("remark", fromPedigree);
            job.insert();

            // The reserve holds the character whose code is 64 more than M.ctoi(time); a value of
            // 1 gives 'A', 2 gives 'B'.
            insertToPre(emp, (char) (M.ctoi(time) + 64) +"");
          }
          /*
           *  S O C I A L
           */
          else if (precord.get("reserve").charAt(0) == 'S') {
            emp = w.getOperatorWorker(which2);

            application.set("underwriter", "0000000");
            application.set("totalSum", M.setlen(precord.get("sum"), 9));
            application.set("score", M.setlen(precord.get("quota"), 2));
            application.update();

            job.set(' ');
            job.set("applicationNo", precord.get("applicationNo"));
            job.set("psReceiveDate", sysdate);
            job.set("seqNo", "01");
            job.set("processNo", ProcessID.GOT_DOCUMENT);
            // A book number ending in 'N' is written without that letter, so "12345N" gives a
            // remark ending in "12345".
            int len = precord.get("bookNo").length();
            if( len > 0 &&
              precord.get("bookNo").charAt(len - 1) == 'N') {
                job.set("remark", M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ") + precord.get("bookNo").substring(0,len-1));
            }
            else {
                job.set("remark", M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ") + precord.get("bookNo"));
            }
            job.set("returnDate", "00000000");
            job.set("sendDate", application.get("payDate"));

            if ("01".compareTo(AppFnc.getJobNo(precord.get("applicationNo"))) ==
                0) {
              job.set("seqNo", "02");
              job.insert();
              job.set("psReceiveDate", "00000000");
              job.set("processNo", ProcessID.GET_PREMIUM);
              job.set("seqNo", "01");
              if( len > 0 &&
                  precord.get("bookNo").charAt(len-1)== 'N')
              {
                // For the same book number the GET_PREMIUM row also gets reserve "N", the final
                // character.
                job.set("reserve", precord.get("bookNo").substring(len-1));
              }
              job.set("remark", M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ") + temp);
              job.insert();
            }
            else {
              job.insert();
            }

            insertToPre(emp, time);

          } // S O C I A L

          else {
           // Every other reserve takes the standard path, which matches distributePre(Record) but
           // also marks pedigree picks in the remark and handles the trailing 'N' in the book
           // number.
           System.out.println("start ................." + precord.get("applicationNo") + " " + which2);

            if(!PlanType.isUL(application.get("planCode"))) {

             emp = w.searchInPedigree(application.get("lastName"),
                                      which2, level, precord.get("reserve"));

            System.out.println("in pedigree" + application.get("lastName") +
                               emp);

            sw = false;

            if (emp.compareTo("0000000") == 0) { // not found in Pedigree
              fromPedigree = " ";
              System.out.println("Last person key = "+which2+" "+precord.get("reserve"));
              lastPerson = w.getLastPerson("01" + which2, "PP",
                                           precord.get("reserve"));
              System.out.println("last person = " + lastPerson);
              lEmp = w.byDivideLevelEmployee(which2, lastPerson,
                                             precord.get("quota"), level,
                                             precord.get("reserve"));
              System.out.print("lEMP = " + lEmp);

               System.out.println("emp from divide"+lEmp);

                // Same fallback as in distributePre(Record): retry with reserve "3", then the
                // manager of which2 with flag "N".
                if (lEmp.substring(0, 7).compareTo("xxxxxxx") == 0) {
                  precord.set("reserve","3");
                  lEmp = w.byDivideLevelEmployee(which2, lastPerson,
                                                 precord.get("quota"),
                                                 level, precord.get("reserve"));
                  if (lEmp.substring(0, 7).compareTo("xxxxxxx") == 0) {
                    lEmp = w.getManager(which2) + "N";
                  }
                }
                if (lEmp.charAt(7) == 'U') {
                  sw = true;}
                emp = lEmp.substring(0, 7);

                w.insertPedigree(application.get("lastName"), which2, emp);

            }
            }
            else { // -- UL policy
                sw = false;
                emp = w.getULUnderwritor(which2);
            }

          // sw is set only by a 'U' flag from division, so pedigree and UL picks never move the
          // last-person pointer.
          w.updateQuota("01", emp, precord.get("quota"));
          if (sw)
            w.updateLastPerson("01" + which2, "PP", precord.get("reserve"), emp);

            application.set("underwriter", emp);
            application.set("totalSum", M.setlen(precord.get("sum"), 9));
            application.set("score", M.setlen(precord.get("quota"), 2));
            application.update();

            job.set(' ');
          job.set("applicationNo", precord.get("applicationNo"));
          job.set("psReceiveDate", sysdate);
          job.set("seqNo", "01");
          job.set("processNo", ProcessID.GOT_DOCUMENT);
          int len = precord.get("bookNo").length();
          if (len > 0 &&
              precord.get("bookNo").charAt(len - 1) == 'N') {
            // fromPedigree stays "(from ped.)" only when searchInPedigree found the employee;
            // otherwise it is reset to a blank.
            job.set("remark",
                    M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ") +
                    precord.get("bookNo").substring(0,len-1)+fromPedigree);
          }
          else {
            job.set("remark", M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ") + precord.get("bookNo")+fromPedigree);
          }
          job.set("returnDate", "00000000");
          job.set("sendDate", application.get("payDate"));

          if ("01".compareTo(AppFnc.getJobNo(precord.get("applicationNo"))) ==
              0) {
            job.set("seqNo", "02");
            job.insert();
            job.set("psReceiveDate", "00000000");
            job.set("processNo", ProcessID.GET_PREMIUM);
            job.set("seqNo", "01");
            if (len > 0 &&
                precord.get("bookNo").charAt(len - 1) == 'N') {
              job.set("reserve", precord.get("bookNo").substring(len-1));
            }
            job.set("remark", M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ") + temp);
            job.insert();
          }
          else {
            job.insert();
          }


		    System.out.println("This App - "+precord.get("applicationNo")+" --->> "+emp);
		    insertToPre(emp, time);
		} // else

      // Reached only after a branch has written its assignment, so only assigned records leave the
      // queue.
      precord.delete();
	  }//else
        job.close();

      } // else

      r = precord.previous();
    } // while

    // Saves the time read at the start under key "P" once the whole queue has been walked; an
    // exception stops the run before this point.
    w.updateTimeOfDistribute("P", sysdate, time);


  }

  /**
   * Copies the current precord row's keys and quota into forwork as a NEW_RECORD assignment and
   * throws RuntimeException if the insert fails; precord must still be on that row, which is why
   * it runs before the delete.
   */
  private void insertToPre(String emp,String time) {
    forwork.set("employeeID",emp);
    forwork.set("applicationNo",precord.get("applicationNo"));
    forwork.set("jobStatus",StatusID.NEW_RECORD);
    forwork.set("inYYMM",precord.get("inYYMM"));
    forwork.set("reserve",time);
    forwork.set("score",precord.get("quota"));
    forwork.set("queueDate",sysdate);

    if (!forwork.insert())
      throw new RuntimeException("Insert Fail Filename preunderwrt Error No. : "+forwork.lastError());
  }

  /**
   * Fills forwork from the given record instead of the current precord row.
   */
  private void insertToPre(Record r,String emp,String time) {
    forwork.set("employeeID",emp);
    forwork.set("applicationNo",r.get("applicationNo"));
    forwork.set("jobStatus",StatusID.NEW_RECORD);
    forwork.set("inYYMM",r.get("inYYMM"));
    forwork.set("score",r.get("quota"));
    forwork.set("queueDate",sysdate);
    forwork.set("reserve",time);
    // The insert runs while the message is being built, so removing this print would also remove
    // the insert; its result is printed, not checked.
    System.out.println("Zinsert = "+forwork.get("applicationNo")+" "+forwork.insert()+
		"lastError  - "+forwork.lastError());
  }

  /**
   * actionIndex and lastPerson pass state from distributePost to getEmployee; lastPerson is reset
   * once per job, so within a job it carries the last division pick from one record to the next.
   */
  int actionIndex = 0;
  String lastPerson;
  boolean divflag;

  /**
   * Uses the same index as distributePost; for example, "13" maps to row 3, whose column 1 is 0,
   * so it is true, while "11" maps to row 1 and gives false.
   */
  public static boolean isRandomJob(String jobNo) {
    int i = getIndexOfJob(jobNo);
    return (howToDistribute[i][1] == 0);
  }

  /**
   * Moves every forwork row of jobNo into precord with an assigned employeeID and score, deleting
   * each from forwork. When jobNo has no rows, nothing is checked or written.
   */
  public void distributePost(String jobNo) throws Exception {
    String emp = "0000000";
    actionIndex = getIndexOfJob(jobNo);
    lastPerson = "0000000";
    boolean r = forwork.great(jobNo); /* go to first record of the job */
    if (r && jobNo.compareTo(forwork.get("jobNo")) == 0) {
      /* init lastPerson for each job of each employee */

      divflag = (howToDistribute[actionIndex][1] == 0) ;
      // Division jobs need the employee pool loaded by getAllEmployeeCanDo; if it cannot be
      // loaded, the job is refused before any row is touched.
      if (divflag && !w.getAllEmployeeCanDo(jobNo)) {
        throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba \u00a7\u00d2\u00b9  ")+action[actionIndex]);
      }

      headmaster = new HeadMaster();
      while (r && jobNo.compareTo(forwork.get("jobNo")) == 0) {
        System.out.println("I'm : "+forwork.get("policyNo"));
        String emps = "0000000";
        Record record = /* in master but iPolicyNo = bPolicyNo */
                        headmaster.getMasterRecord(forwork.get("policyNo"),
                           forwork.get("typeOfPolicy"));
        // Find emp case if insert firstname and lastname to PEDIGREE
        // in master and newcase table
        if (howToDistribute[actionIndex][1] == 0) {
          // For division jobs, a person already holding an unconcluded job of this number for the
          // same insured name is reused if they still qualify.
          emps = getSameInsuredName(forwork.get("firstName"),
                                    forwork.get("lastName"),
                                    forwork.get("jobNo"),
                                    record.get("branch"),
                                    record.get("salesID"));
        System.out.println("emp == "+emps);
        }
        System.out.println("iPol- "+forwork.get("policyNo")+" "+record.get("branch")+" emp - "+emps);
        if (emps.compareTo("0000000") == 0) {  // ! sameInsured
          // Find emp
          // between JOB 11 and Other

            if ( jobNo.compareTo("12") >=0 ) {
                   // String comparison sends "12" and above, including every "2x" job, to
                   // getEmployee; job "11" goes to the manager when letterNo starts with 'H' and
                   // to getEmployee otherwise.
                   forwork.set("employeeID",
                               getEmployee(jobNo,
                                           forwork.get("policyNo") ,
                                           record.get("branch") ,
                                           record.get("salesID") ));
            }
            else if (jobNo.compareTo("11") == 0 && forwork.get("letterNo") .charAt(0) == 'H') {
              forwork.set("employeeID",
                          getManager(record.get("branch"),
                                      record.get("salesID")));
            }
            else {
            	System.out.println("Before getEmployee - "+forwork.get("employeeID"));
                forwork.set("employeeID",
                            getEmployee(jobNo,
                                        forwork.get("policyNo") ,
                                        record.get("branch") ,
                                        record.get("salesID") ));
            System.out.println("After  getEmployee - "+forwork.get("employeeID")+" "+
								forwork.get("policyNo")+" "+record.get("branch") );
            }
           // A fresh assignment always gets the job's score.
           forwork.set("score",UnderwrtJob.getJobScore(jobNo));
          }
          else { // If name the same Insure Just put the same person as before
            forwork.set("employeeID",emps);
            // A reused person scores again only for jobs "12" and "17"; other jobs get "0".
            if (jobNo.compareTo("17") == 0 ||"12".compareTo(jobNo) ==0  ) {
              forwork.set("score",UnderwrtJob.getJobScore(jobNo));
            } else {
              forwork.set("score","0");
            }
          }

          // For job 11 each assignment is counted per section "1710", policy period, employee,
          // first three characters of sender and type of policy: an existing counter row is
          // incremented, a missing one starts at "00001".
          if( jobNo.compareTo("11") == 0 ) {

            String section = "1710";

            if ( randomapp.equal(
                   new StringBuffer()
                     .append(section)
                     .append(forwork.get("policyPeriod"))
                     .append(forwork.get("employeeID"))
                     .append(forwork.get("sender").substring(0,3))
                     .append(forwork.get("typeOfPolicy")).toString()) ) {

              randomapp.set("count",M.setlen(M.inc(randomapp.get("count")),5));
              randomapp.update();
            }
            else {
              randomapp.set("section",section);
              randomapp.set("policyPeriod",forwork.get("policyPeriod"));
              randomapp.set("employeeID",forwork.get("employeeID"));
              randomapp.set("branch",forwork.get("sender").substring(0,3));
              randomapp.set("typeOfPolicy",forwork.get("typeOfPolicy"));
              randomapp.set("count","00001");
              randomapp.insert();
            }

          }

          // For job 16, every innerConsult row of this policy whose underwriter is still "0000000"
          // is given to the chosen employee and stamped with today's date; rows that already have
          // an underwriter are left alone.
          if (jobNo.compareTo("16") == 0) {
          	System.out.println("Job 16");
            boolean f;
            f = innerConsult.equal(forwork.get("policyNo"));
            while (f && forwork.get("policyNo").compareTo(innerConsult.get("policyNo")) == 0) {
				System.out.println("innerConsult = "+innerConsult.get("underwriter"));
              if (innerConsult.get("underwriter").compareTo("0000000") == 0) { // not Response
                innerConsult.set("underwriter",forwork.get("employeeID"));
                innerConsult.set("receiveDate",DateInfo.sysDate());
                innerConsult.update();
              } // if
              f = innerConsult.next();
            } // while
          } // if job 16


		System.out.println("WHO = "+forwork.get("employeeID"));

        forwork.set("postStatusDate",sysdate);
		forwork.set("flagPrintTabian",time);
        // A copy goes into precord because forwork's current row is deleted straight afterwards.
        precord.insert(forwork.copy());

        // The process row is keyed by policyNo, a space, receiveDate, jobNo and "01"; its
        // psReceiveDate is rewritten only when it is not already sysdate.
        if (unwprocess.equal(forwork.get("policyNo") + " " +
                             forwork.get("receiveDate") + jobNo + "01")) {
          if (unwprocess.get("psReceiveDate").compareTo(sysdate) != 0) {
            unwprocess.set("psReceiveDate", sysdate);
            unwprocess.update();
          }
        } // receiveDate
         // The loop then moves on with next(), continuing while the jobNo still matches.
         forwork.delete();
        r = forwork.next();
      } // while
    }
  }

  /**
   * Writes one document row for job 11 with seqNo "02", status "N" and the document number reused
   * as the reference number; a failed insert throws with the file's last error.
   */
  public void insertDocument(String employeeID,String documentNo,
                             String receiveDate ,String preName, String firstName,String lastName) throws Exception {
    fdoc.set(' ');
    fdoc.set("employeeID",employeeID);
    fdoc.set("documentNo",documentNo);
    fdoc.set("documentType","1");
    fdoc.set("borrowDate",sysdate);
    fdoc.set("borrowNo",M.clears('0',8));
    fdoc.set("preName",preName);
	fdoc.set("firstName",firstName);
    fdoc.set("lastName",lastName);
    fdoc.set("status","N");
    fdoc.set("docReceiveDate",M.clears('0',8));
    fdoc.set("docReturnDate",M.clears('0',8));
    fdoc.set("remark","  ");
    fdoc.set("referenceNo",documentNo);
    fdoc.set("receiveDate",receiveDate);
	  fdoc.set("jobNo","11");
	  fdoc.set("seqNo","02");
	  fdoc.set("returnStatus","Y");

    if (!fdoc.insert())
      throw new Exception("Insert Fail Filename document Error No. : "+fdoc.lastError());
  }

  /**
   * Returns false if any document row with this number has a status starting with 'N', 'S' or 'R',
   * and true otherwise, including when there are no rows.
   */
  public boolean checkStatusDocument(String documentNo) {
    if (fdoc.equal(documentNo)) {
      do {
        if ("NSR".indexOf(fdoc.get("status").charAt(0)) >= 0)
          return false;
      }
      while(fdoc.next() && fdoc.get("documentNo").equals(documentNo));
    }
    return true;
  }

  /**
   * Assigns one post job and returns its employeeID. Any precord row with the same policyNo,
   * receiveDate and jobNo is replaced, and forwork is not used.
   */
  public String distributePost(String jobNo, Record r) throws Exception {

    actionIndex = getIndexOfJob(jobNo);
    lastPerson = "0000000";
    String emps = "0000000";
    headmaster = new HeadMaster();
    Record record = /* in master but iPolicyNo = bPolicyNo */
                    headmaster.getMasterRecord(r.get("policyNo"),
                       r.get("typeOfPolicy"));

    System.out.println("Post 1");
    if (howToDistribute[actionIndex][1] == 0 && !w.getAllEmployeeCanDo(jobNo))
      throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba \u00a7\u00d2\u00b9  ")+
                          action[actionIndex]);

    System.out.println("Post 2");
    if (howToDistribute[actionIndex][1] == 0) {
      // The branch here is the first three characters of sender, whereas distributePost(String)
      // passes the master record's branch.
      emps = getSameInsuredName(r.get("firstName"),
                                r.get("lastName"),
                                r.get("jobNo"),
                                r.get("sender").substring(0,3) ,
                                record.get("salesID"));
    System.out.println("emp === "+emps);
    }
    System.out.println("Post 3");
    if (emps.compareTo("0000000") == 0) {  /* ! sameInsured */
      r.set("employeeID",
            getEmployee(jobNo,
                        r.get("policyNo") ,
                        record.get("branch") ,
                        record.get("salesID")));
              r.set("score",UnderwrtJob.getJobScore(jobNo));

    }
    else { // If name the same Insure just put the same person as before
      r.set("employeeID",emps);
      if (jobNo.compareTo("17") == 0 ||"12".compareTo(jobNo) ==0) {
        r.set("score",UnderwrtJob.getJobScore(jobNo));
      } else {
        r.set("score","0");
      }
    }
    System.out.println("Post 4");
	    r.set("postStatusDate",sysdate);

	    // flagPrintTabian is "0" here instead of the batch distribute time.
	    r.set("flagPrintTabian","0");

    // Path 2 takes lookups by policyNo+receiveDate+jobNo; switching back to 0 before returning
    // keeps later calls on the shared precord from searching with this key.
    precord.start(2);
    if (precord.equal(r.get("policyNo")+ r.get("receiveDate") + jobNo))
      precord.delete();

    precord.insert(r);
    precord.start(0);

	return r.get("employeeID");
  }

  /**
   * Returns the manager of section "1710" whatever branch and salesID are passed.
   */
  public String getManager(String branch, String salesID) {
    return w.getManager("1710");
  }

  /**
   * Needs actionIndex set for the same jobNo, since it reads howToDistribute[actionIndex] for
   * every job other than 24 and 19.
   */
  public String getEmployee(String jobNo, String policyNo, String branch,
                            String salesID) throws Exception {
    String emps = "0000000";
    String section = "1710";


    // Job 24 always goes to the section manager and job 19 to a pre-underwriter of the salesID's
    // section; both return before the table is read and without touching lastPerson.
    if( jobNo.compareTo("24") == 0 ) {
      return w.getManager(section);
    }
    else if (jobNo.compareTo("19") == 0 ) {
      section = Structure.underwriteBySalesID(branch,salesID);
      return w.getPreUnderwritor(section, jobNo);
    }
    // get employee from policy no.
    System.out.println("policyNo == "+policyNo+" how to distrib == "+ howToDistribute[actionIndex][0] +" "+salesID+" "+branch);
    // Only rows with column 0 equal to 1 look for an earlier handler of the same policy and job.
    if (howToDistribute[actionIndex][0] == 1) {
      emps = getOldPerson(policyNo, jobNo, section);
    }

    if (M.itis(emps,'0')) { // ! sameInsured
      switch (howToDistribute[actionIndex][1]) {
        case 0: // Division
          System.out.println("Division - "+jobNo+" "+section);
	      // Division starts from the last person stored under jobNo+section with "SS" and reserve
	      // "0", and the pick becomes the new last person.
	      lastPerson = w.getLastPerson(jobNo+section, "SS", "0");
	      System.out.println("GetLastPerson  - "+jobNo+" "+section+" "+lastPerson);
          emps = w.byDivisionEmployee(jobNo, lastPerson, section);
          System.out.println(" at 0 - > "+emps+" "+policyNo);
        	lastPerson = emps;
          break;


        case 1: // respon
          // Tries the "S" responsible person first and then "B"; if both give "0000000", the job
          // cannot be assigned and an exception is thrown.
          emps = w.responsPerson("S", branch, salesID);
          if (emps.compareTo("0000000") == 0) {
            emps = w.responsPerson("B", branch, salesID);
          }
          System.out.println(" at 1 - > "+emps+" "+policyNo);
          if (emps.compareTo("0000000") == 0) {
            throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00a1\u00d3\u00cb\u00b9\u00b4\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba ")+jobNo+" "+
                                salesID+" "+M.stou("  \u00ca\u00d2\u00a2\u00d2 ")+branch);
          }
          break;
      } // switch
    }

	// Saves lastPerson after any pick while it is not "0000000", including a pick left from an
	// earlier record of the same job.
	if ( lastPerson.compareTo("0000000") != 0 )
      w.updateLastPerson(jobNo+section, "SS", "0", lastPerson);

    return emps;

  }

  /**
   * Returns the employee of a recent rejected row for this policy and job, or "0000000". region is
   * not used.
   */
  public String getOldPerson(String policyNo, String jobNo, String region) {
    String emp = "0000000";
    precord.start(2);

    // Jobs 16 and 13 look back 180 and 365 days; all others use 999999, which in effect has no
    // limit.
    int day = 999999;

    // Find in the last 180 days. (only job 16)
    if (jobNo.compareTo("16") == 0) {
      day = 180;
    }
    // Find in the last 365 days. (only job 13)
    else if (jobNo.compareTo("13") == 0) {
      day = 365;
    }
    System.out.println("day === "+day);
    // Walks precord on path 2 from policyNo while policyNo matches; rows of other jobs and rows
    // not in REJECT status are passed over.
    boolean r = precord.great(policyNo);
    while (r && policyNo.compareTo(precord.get("policyNo")) == 0) {
      System.out.println("in for loop   policyNo === "+policyNo);
      if (jobNo.compareTo(precord.get("jobNo")) == 0) {
        System.out.println("policyNo = "+policyNo+" "+precord.get("postStatus"));
        if (precord.get("postStatus").compareTo(StatusID.REJECT) != 0) {
          r = precord.next();
          continue;
        }
        System.out.println("policyNo reject = "+policyNo);
        // The row qualifies when DateInfo.calDay(receiveDate, sysdate, ...) is at most day; for
        // job 16, a result of 200 exceeds 180, so the walk moves on.
        if (DateInfo.calDay(precord.get("receiveDate"),sysdate,new byte[3],
                            new byte[3]) <= day) {
          System.out.println("policyNo reject = "+policyNo);
          // For jobs 13, 16 and 21 the first qualifying row ends the search, but its employee is
          // used only if checkPostConcludeCuase accepts it; other jobs take the employee directly.
          if (jobNo.compareTo("13") == 0 || jobNo.compareTo("16") == 0 ||
              jobNo.compareTo("21") == 0 ) {
            if (w.checkPostConcludeCuase(precord.get("policyNo"),
                                         precord.get("postStatusDate"))) {
              emp = precord.get("employeeID");
            }
            break;
          }
          else { // Don't check region
            emp = precord.get("employeeID");
            break;
          }
        }
      }
      r = precord.next();
    }
    precord.start(0);
    // An employee who has quit or is a pre-underwriter is dropped, so the caller falls back to
    // division or the responsible person.
    if (w.quitEmployee(emp) || w.isPreUnderwrt(emp))
      emp = "0000000";
    return emp;
  }

  /**
   * Finds a holder of an unconcluded job for the same first and last name, returning "0000000"
   * when none qualifies.
   */
  public String getSameInsuredName(String firstName, String lastName,
                                   String jobNo,
                                   String branch, String salesID) {
    String emp = "0000000";

    System.out.println("getSame - 1"+branch+" "+salesID);

    Structure.underwriteBySalesID(branch,salesID);

    System.out.println("getSame - 1.1"+branch+" "+salesID);

    // Path 3 takes lookups by jobNo+lastName; the walk then continues while lastName matches, and
    // path 0 is restored afterwards.
    precord.start(3);

    System.out.println("getSame - 2");
    boolean r = precord.equalGreat(jobNo + lastName);

    // Later matches overwrite earlier ones, so the last matching row in key order decides.
    while (r && lastName.compareTo(precord.get("lastName")) == 0) {
      if (firstName.compareTo(precord.get("firstName")) == 0 &&
          !UnderwrtJob.isConclude(precord.get("postStatus")) )
        emp = precord.get("employeeID");
      r = precord.next();
    }
    System.out.println("getSame - 3");
    precord.start(0);

    // The match is kept only if that employee is still active, is not a pre-underwriter and
    // belongs to section "1710".
    if (w.quitEmployee(emp) || w.isPreUnderwrt(emp))
      emp = "0000000";
    else {
      if (w.getUnderwrtSection(emp).compareTo("1710") != 0)
        emp = "0000000";
    }
    return emp;
  }

  /**
   * Any job number starting with '0' maps to row 0. Otherwise, if M.ctoi yields each digit's
   * value, "23" gives 10*(2-1)+3 = 13; only "10" through "27" fall inside the 18-row table.
   */
  public static int getIndexOfJob(String jobNo) {
	  	if( jobNo.charAt(0) == '0') return 0;
		return 10*(M.ctoi(jobNo.substring(0,1))-1)+M.ctoi(jobNo.substring(1,2));
  }

  /**
   * Returns the position of an exact label match; 99 means no match and lies beyond both arrays,
   * so it must not be used as an index.
   */
  public static int getActionIndex(String action1) {
    for ( int n = 0 ; n < JobDistributorTemp.action.length ; n++ ) {
      if( action1.compareTo(JobDistributorTemp.action[n]) == 0 ) return n;
    }
    return 99;
  }

  public void closeAllFile() {
  }
}
