/*
 * Assigns underwriting work items to employees and records each assignment in the underwriting
 * files. In the pre-underwriting flow, new applications are taken from a queue.
 * distributePre(Record) takes one record and distributePre() reads precord from last to first.
 * Each application is routed to a bank underwriter, the universal-life underwriter, an earlier
 * holder of the same surname, or the next person in a rotation by sum level. The month's
 * application record is updated, job-process rows are written and an entry is queued in forwork.
 * The post flow runs the other way: distributePost moves jobs from forwork into precord after
 * choosing an employee by the rules in howToDistribute, and it sets actionIndex and lastPerson,
 * which getEmployee then reads. For the batch post run, distributeAllPostJob must set time and
 * open unwprocess first.
 */
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.underwrite.content.HeadMaster;
import rte.bl.underwrite.queue.WhoWork;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.AppFnc;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.Structure;
import utility.underwrite.UnderwrtJob;

public class JobDistributor{
    // Indexed by getIndexOfJob(jobNo).
    // [0] : 1 --> give the job to the person who rejected it before, 0 --> pick a person
    // [1] : 0 --> divide in turn among employees, 1 --> person responsible for branch / sales
    private static final int howToDistribute[][] =
         {{0,0}, //{10} 0
          {0,1}, //{11} 1
          {0,0}, //{12} 2
          {1,0}, //{13} 3
          {1,0}, //{14} 4
          {0,0}, //{15} 5
          {1,0}, //{16} 6
          {0,0}, //{17} 7
          {0,0}, //{18} 8
          {1,0}, //{19} 9
          {1,0}, //{20} 10
          {1,0}, //{21} 11
          {0,0}, //{22} 12
          {0,0}, //{23} 13
          {0,0}, //{24} 14
          {0,0}, //{25} 15
          {0,0}, //{26} 16
          {0,0}};//{27} 17

    /**
     * Job names, indexed with the same getIndexOfJob numbering, so its 16 entries cover jobs 10 to
     * 25. The name is appended to the exception raised when no employee can take a rotation job,
     * and getActionIndex looks a name up in the reverse direction.
     */
    private static final String action[] =
    {"New Case",                                             //   0  {10}
     "Check newcase",                                        //   1  {11}
     "Invalid data policy",                                  //   2  {12}
     "Additional rider",                                     //   3  {13}
     "Ask for the justice",                                  //   4  {14}
     "Claim IC.",                                            //   5  {15}
     "Restatement",                                          //   6  {16}
     "Free look period",                                     //   7  {17}
     "other cancellations",                                  //   8  {18}
     "Review extra premium or renewal SP",                   //   9  {19}
     "Review cancellation",                                  //   10 {20}
     "Duplicate Policy",                                     //   11 {21}
     "Advice  from  Claim",                                  //   12 {22}
     "Restatement From Clinic ",                             //   13 {23}
     "Cheque Not Past",                                      //   14 {24}
     "IC From Pakee"};                                       //   15 {25}

    /**
     * The pre flow reads this as its input queue and deletes each handled entry. The post flow
     * inserts distributed jobs here, and getOldPerson and getSameInsuredName search it on keys 2
     * and 3.
     */
    Mrecord precord; //postrecord
    /**
     * The pre flow inserts queue entries for the chosen employees here. The post flow reads
     * pending jobs from here in job order and deletes each one once it has been copied to precord.
     */
    Mrecord forwork; //preworkfile
    /**
     * Answers every employee question (lists, pedigree, rotation pointers, quotas, managers) and
     * stores the rotation pointers and distribution round numbers.
     */
    WhoWork w;
    HeadMaster headmaster;
    Mrecord fdoc;
    Mrecord randomapp;
    Mrecord innerConsult;
    /**
     * Captured once when the object is built, and used as "today" by every stamp this instance
     * writes.
     */
    String sysdate= DateInfo.sysDate();
    /**
     * Distribution round number. It is set only by distributeAllPostJob (type "S") and
     * distributePre() (type "P"), and it is written into the queue reserve and flagPrintTabian
     * fields.
     */
    String time;
    /**
     * Opened only in distributeAllPostJob, and distributePost(String) reads it, so that method
     * needs the batch entry point to run first.
     */
    Mrecord unwprocess;
    /**
     * Sets everything the batch post run needs except unwprocess and time. innerConsult is
     * switched to index 1 once here, and the job 16 search by policy number in distributePost runs
     * on that index.
     */
    public JobDistributor(Mrecord precord,Mrecord forwork)
                         throws Exception{
       this.precord  = precord;
       this.forwork  = forwork;
       try{
           w= new WhoWork();
           fdoc = CFile.opens("document@unwunderwrt");
           System.out.println("open document success");
           randomapp = CFile.opens("randomapp@unwpost");
           this.innerConsult = CFile.opens("innerconsult@cunderwrite");
           innerConsult.start(1);
           System.out.println("open randomapp  success");
        }catch (Exception e){
          throw e;
        }

    }

    /**
     * Leaves forwork and innerConsult unset, so it suits distributePost(String, Record) and the
     * document methods, which use only precord, fdoc and w.
     */
    public JobDistributor(Mrecord precord)
                         throws Exception{
       this.precord  = precord;
       try{
           w= new WhoWork();
           fdoc = CFile.opens("document@unwunderwrt");
           randomapp = CFile.opens("randomapp@unwpost");
        }catch (Exception e){
          throw e;
        }
    }

    /**
     * Opens forwork on the preunderwrt file as the target queue and leaves precord unset. Of the
     * pre-flow methods, only distributePre(Record) can run on this instance, because the batch
     * version reads precord.
     */
    public JobDistributor()
           throws Exception{
        try{
            w= new WhoWork();
            fdoc = CFile.opens("document@unwunderwrt");
            randomapp = CFile.opens("randomapp@unwpost");
            this.innerConsult = CFile.opens("innerconsult@cunderwrite");
            innerConsult.start(1);
        }catch (Exception e){
          throw e;
        }
        forwork = CFile.opens("preunderwrt@unwapplication");
        System.out.println("open preunderwrt success");
    }


    public void distributeAllPostJob()
                throws Exception{
        // Reads today's "S" round before any job is moved. The same value is stamped into
        // flagPrintTabian of every record that distributePost copies into precord.
        time = w.getTimeOfDistribute("S",sysdate);

        // Must be open before the distributePost calls below, which update the process rows
        // through it.
        unwprocess = CFile.opens("unwjobprocess@unwjobprocess");



        // Jobs are handled in this fixed order. 10 and 21 are not in the list. Each call drains
        // every forwork entry of that job number before the next job starts.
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


        // The round is saved only after every job has finished. An exception in any distributePost
        // call skips this save.
        w.updateTimeOfDistribute("S",sysdate, time);
    }

   /**
    * Bank-channel applications are those whose first three characters are "804" or "805". An
    * application number shorter than three characters makes substring throw.
    */
   boolean isFromBUW(String applicationNo){
      return applicationNo.substring(0,3).compareTo("804")==0||
             applicationNo.substring(0,3).compareTo("805")==0 ;
   }



   /**
    * Distributes one pre-underwriting record and returns the chosen employee's name as given by
    * w.employeeName. The record is queued in forwork and the month's application file is updated.
    * It follows the same selection as the batch distributePre(), but it has no '*' or 'S' reserve
    * branches, and it throws when the application is missing instead of skipping it.
    */
   public String distributePre(Record record)
          throws Exception
   {
         int prevIndex=-1;String divideIndex="";
         String whereFound = "0000000";
         String lastEmployeeKey = "0000000";
         String which = "0";

         int exitcode=0;
         System.out.println("ZA 1");

         // Loads the pre-underwriting employees into w before any selection. The return value is
         // not checked.
         w.getAllPreEmployeeCanDo();
         System.out.println("ZA 22");
         Mrecord pedigreeRec = null;
         // The month file name uses characters 2 to 5 of inYYMM, so inYYMM "ZZ1234" opens
         // "appln1234@unwmainapplication".
         Mrecord hpol = CFile.opens("appln"+(record.get("inYYMM").substring(2,6))+"@unwmainapplication");
         // Bank applications take the bank underwriter keyed by reserve and return early. They
         // skip quota, pedigree and job-process rows, and the application's underwriter is set
         // only if the application is found.
         if(this.isFromBUW(record.get("applicationNo")))
         {
            String whichEmp = w.getBancUnderwritor(record.get("reserve"));
            insertToPre(record,whichEmp,"0");
            System.out.println("bingo__9 "+whichEmp);
            if(hpol.equal(record.get("applicationNo"))) {
               hpol.set("underwriter",whichEmp);
               hpol.update();
            }
            return w.employeeName(whichEmp);
         }
         else if(M.cmps(record.get("sum"),"24000000") >=0){
            Result r = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.urte.ReinsInfo", new String[]{record.get("inYYMM").substring(2,6),record.get("applicationNo")});
            // A non-zero status aborts the distribution and uses r.value() as the message text.
            if(r.status() != 0)
               throw new Exception("Finding NAR For 24,000,000 error --> "+(String)r.value());
           Vector reinsInfo = (Vector) r.value();

           if(!reinsInfo.isEmpty())
           {
                String rein[] = (String[]) reinsInfo.elementAt(1);
                String nar  = M.addnum(rein[3],rein[4]);
                if(M.cmps(nar,"24000000")>0) which = "6";
           }
        }

        System.out.println("Distribute --> "+record.get("applicationNo")+" which = "+which);

        // prevIndex is -1 here, so the sum band is compared against -1. If w reports a match,
        // divideIndex stays empty.
        if(!w.sameSumIndex(prevIndex,record.get("sum"),record.get("quota"),M.ctoi(record.get("reserve"))))
        {
             prevIndex  = w.sumIndex(record.get("sum"),record.get("quota"),M.ctoi(record.get("reserve")));
             divideIndex = w.getLevel(prevIndex);
        }
        String rpNo = M.clears('0',8);
        Mrecord pid = CFile.opens("job"+(record.get("inYYMM").substring(2,6))+"@unwapplication");




        // The application must exist in its month file. Otherwise an exception naming the
        // application number and inYYMM stops the distribution before any write except the
        // quota-free checks above.
        if(hpol.equal(record.get("applicationNo")))
        {
           ;
        }else {
           throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e3\u00ba\u00a4\u00d3\u00a2\u00cd\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ")+record.get("applicationNo")+M.stou(" \u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00e0\u00b4\u00d7\u00cd\u00b9 ")+record.get("inYYMM"));
        }
        // Kept for the remark of the premium row written for job 01.
        String tempRpNo = hpol.get("tempRpNo");
        // "0" means no group was forced by the net-amount check, so the group comes from today's
        // date, the branch and the agent.
        if(which.charAt(0)=='0')
           which = Structure.underwriteBySalesB(DateInfo.sysDate(),hpol.get("branch"),hpol.get("agent"));
        // Universal-life plans go straight to the group's UL underwriter. exitcode stays 0, so the
        // rotation pointer is not moved.
        if(PlanType.isUL(hpol.get("planCode"))){
           whereFound = w.getULUnderwritor(which);
        }
        else
        {
            // Looks for an employee who earlier took an application with the same surname in this
            // group. "0000000" means none was found.
            whereFound = w.searchInPedigree(hpol.get("lastName"),which,divideIndex,record.get("reserve"));
            if(whereFound.compareTo("0000000")==0){
               // The rotation pointer key is "01" plus the group, for example "016" for group 6,
               // with type "PP" and the record's reserve.
               String last = w.getLastPerson("01"+which,"PP",record.get("reserve"));
               System.out.println("lasterPerson = " + last);
               String emp = w.byDivideLevelEmployee(which,last,record.get("quota"),divideIndex,record.get("reserve"));
               // "xxxxxxx" means nobody at that level can take it. The search is retried with
               // reserve set to "3", and if that also fails the group manager is used with an "N"
               // flag.
               if(emp.substring(0,7).compareTo("xxxxxxx")==0){
                   record.set("reserve","3");
                   emp  = w.byDivideLevelEmployee(which,last,record.get("quota"),divideIndex,record.get("reserve"));
                   if(emp.substring(0,7).compareTo("xxxxxxx")==0)
                       emp = w.getManager(which)+"N";
               }

               // The eighth character is a flag from the selection. Only 'U' advances the rotation
               // pointer, so a manager fallback ("N") never moves it.
               if(emp.charAt(7)=='U')
                    exitcode=1;
               whereFound = emp.substring(0,7);
               // Recording the surname here makes the next application with the same surname in
               // this group go to the same person.
               w.insertPedigree(hpol.get("lastName"),which,whereFound);
            }
        }

        // Charges the record's quota to the chosen underwriter.
        w.updateQuota("01",whereFound,record.get("quota"));

        if(exitcode!=0)
          w.updateLastPerson("01"+which,"PP",record.get("reserve"),whereFound);
        // totalSum is padded to 9 characters and score to 2 before the application is rewritten.
        hpol.set("underwriter",whereFound);
        hpol.set("totalSum",M.setlen(record.get("sum"),9));
        hpol.set("score",M.setlen(record.get("quota"),2));
        hpol.update();
        // Blanks the job-process buffer so that fields not set below are blank rather than left
        // over from an earlier row.
        pid.set(' ');
        pid.set("applicationNo",record.get("applicationNo"));
        pid.set("psReceiveDate",M.clears('0',8));
        pid.set("seqNo","01");
        // Applications beginning "PHO" get the PEHO_CASE process with no book-number remark. All
        // others get GOT_DOCUMENT with the book number.
        if(M.cmps(record.get("applicationNo").substring(0,3),"PHO") != 0 )
        {
           pid.set("processNo",ProcessID.GOT_DOCUMENT);
           pid.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ")+record.get("bookNo"));
        }
        else
        {
           pid.set("processNo",ProcessID.PEHO_CASE);
        }

        pid.set("returnDate","00000000");
        pid.set("sendDate",hpol.get("payDate"));
        // Job 01 writes two rows: the document row as seqNo 02, then a GET_PREMIUM row as seqNo 01
        // with a zero receive date and tempRpNo in its remark. Other jobs write the single row as
        // seqNo 01.
        if("01".compareTo(AppFnc.getJobNo(record.get("applicationNo")))==0)
        {
            pid.set("seqNo","02");
            pid.insert();
            pid.set("psReceiveDate","00000000");
            pid.set("processNo",ProcessID.GET_PREMIUM);
            pid.set("seqNo","01");
            pid.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ")+tempRpNo);
            pid.insert();
        }
        else
        {
           pid.insert();
        }
        System.out.println("bingo__8");
        hpol.close();
        // The queue entry is written only after the application and the job rows, and it always
        // carries reserve "0".
        insertToPre(record,whereFound,"0");
        System.out.println("bingo__9");
        return w.employeeName(whereFound);
   }

   /**
    * Batch form of the pre distribution. It walks precord from its last entry back to its first,
    * routes each application, and deletes each entry whose application is found. At the end it
    * saves the "P" round.
    */
   public void distributePre()
          throws Exception
   {

         time = w.getTimeOfDistribute("P",sysdate);


         // These survive across records, so the sum band and its level are recomputed only when a
         // record's band differs from the previous one.
         int prevIndex=-1;String divideIndex="";
         String which = "0";
         String whereFound = "0000000";
         String lastEmployeeKey = "0000000";


         int exitcode=0;

         w.getAllPreEmployeeCanDo();

         // Entries are processed from last to first. An empty queue throws before anything is
         // opened.
         boolean have = precord.last();
         Mrecord pedigreeRec = null;
         Mrecord hpol = null;
         if(!have) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00b9 Queue"));
         // yymm tracks which month file hpol holds. It is reopened only when a record's month
         // differs from the previous one, so records grouped by month cost one open per month.
         String yymm = precord.get("inYYMM");
         hpol = CFile.opens("appln"+(precord.get("inYYMM").substring(2,6))+"@unwmainapplication");
         while(have){

            // Reset for each record so one record's group never carries over to the next.
            String which2 = "0";
            if(yymm.compareTo(precord.get("inYYMM"))!=0)
            {
               hpol.close();
               hpol = CFile.opens("appln"+(precord.get("inYYMM").substring(2,6))+"@unwmainapplication");
               yymm = precord.get("inYYMM");
            }
            System.out.println("Ztarting .......... ");
            // Bank records are queued to the bank underwriter with reserve "0". They skip
            // pedigree, quota and job-process rows.
            if(this.isFromBUW(precord.get("applicationNo")))
            {
               System.out.println("BANK APP = "+precord.get("reserve"));
               String whichEmp = w.getBancUnderwritor(precord.get("reserve"));
               insertToPre(precord,whichEmp,"0");
               System.out.println("Banc queue to "+whichEmp);
               if(hpol.equal(precord.get("applicationNo"))) {
                  hpol.set("underwriter",whichEmp);
                  hpol.update();
               }
            }
            else
            {
               if(M.cmps(precord.get("sum"),"24000000") >=0){
                   Result r = PublicRte.getResult("blcunderwrite","rte.bl.underwrite.urte.ReinsInfo", new String[]{precord.get("inYYMM").substring(2,6),precord.get("applicationNo")});
                   if(r.status() != 0)
                      throw new Exception("Finding NAR For 24,000,000 error --> "+(String)r.value());
                   Vector reinsInfo = (Vector) r.value();
                   if(!reinsInfo.isEmpty()){
                      String rein[] = (String[]) reinsInfo.elementAt(1);
                      String nar  = M.addnum(rein[3],rein[4]);
                      System.out.println("NAR ---> " +nar);
                      if(M.cmps(nar,"24000000")>0) which2 = "6";
                   }
                }
                // The level is recomputed only when the band changes. The first record always
                // computes it against -1.
                if(!w.sameSumIndex(prevIndex,precord.get("sum"),precord.get("quota"),M.ctoi(precord.get("reserve"))))
                {
                     prevIndex  = w.sumIndex(precord.get("sum"),precord.get("quota"),M.ctoi(precord.get("reserve")));
                     divideIndex = w.getLevel(prevIndex);
                }
                System.out.println("precord....................................."+precord.get("applicationNo")+"sum = "+precord.get("sum")+" "+which2+" "+prevIndex+" "+divideIndex);
                String rpNo = M.clears('0',8);
                System.out.println("RPNO == "+rpNo);
                Mrecord pid = CFile.opens("job"+(precord.get("inYYMM").substring(2,6))+"@unwapplication");
                System.out.println("HPOL OPEN : "+(hpol==null)+" "+(precord==null)+" "+(pid==null));
                System.out.println("APPNO ="+precord.get("applicationNo")+" "+hpol.name());
                System.out.println("equa ="+hpol.equal(precord.get("applicationNo")));
                // An application missing from its month file is only logged. Its queue entry is
                // not deleted, so it stays in precord.
                if(hpol.equal(precord.get("applicationNo"))==false)
                {
                   System.out.println("Not found  :"+precord.get("applicationNo")+"in hpol month :"+precord.get("inYYMM"));
                }
                else
                {

                    // tpol is the same object as hpol, so the updates below rewrite the month file
                    // record found by equal.
                    Mrecord tpol = hpol;
                    System.out.println("RPNO : "+tpol.get("rpNo")+" "+which2);
                    String tempRpNo = tpol.get("tempRpNo");

                    if(which2.charAt(0)=='0'){
                       System.out.println("TPOL : "+tpol.get("branch")+" "+tpol.get("agent"));
                       which2 = Structure.underwriteBySalesB(DateInfo.sysDate(),tpol.get("branch"),tpol.get("agent"));
                       System.out.println("WHICH : "+(which2 == null));
                       System.out.println("ZA get which -- >  "+which2+" "+tpol.get("branch")+" "+tpol.get("agent"));
                    }
                    // The remark suffix stays "(from ped.)" unless a fresh rotation pick sets it
                    // to a blank. That includes a kept underwriter and a pedigree hit.
                    String note = "(from ped.)";
                    System.out.println("PRECORD = "+precord.get("reserve")+"/");
                    // A reserve starting with '*' marks a review. The current underwriter is kept,
                    // and selection runs only when that field is "0000000".
                    if(precord.get("reserve").charAt(0)=='*')
                    {
                        whereFound = tpol.get("underwriter");
                        exitcode=0;

                        if(whereFound.compareTo("0000000")==0)
                        {
                            whereFound = w.searchInPedigree(tpol.get("lastName"),which2,divideIndex,precord.get("reserve"));

                            System.out.println("in pedigree"+tpol.get("lastName")+whereFound);

                            if(whereFound.compareTo("0000000")==0){
                                note = " ";
                                String ykey = "01"+which2;
                                String lastPerson = w.getLastPerson(ykey,"PP",precord.get("reserve"));
                                String emp = w.byDivideLevelEmployee(which2,lastPerson,precord.get("quota"),divideIndex,precord.get("reserve"));
                                System.out.println("emp from divide"+emp);
                                if(emp.substring(0,7).compareTo("xxxxxxx")==0){
                                   precord.set("reserve","3");
                                   emp = w.byDivideLevelEmployee(which2,lastPerson,precord.get("quota"),divideIndex,precord.get("reserve"));

                                      if(emp.substring(0,7).compareTo("xxxxxxx")==0)
                                          emp=w.getManager(which2)+"N";

                                }

                                if(emp.charAt(7)=='U')
                                    exitcode = 1;
                                whereFound = emp.substring(0,7);
                                w.insertPedigree(tpol.get("lastName"),which2,whereFound);
                            }


                        }

                        tpol.set("underwriter",whereFound);
                        tpol.update();
                        // A review charges the application's stored score, not the queue's quota.
                        w.updateQuota("01",whereFound,tpol.get("score"));
                        if(exitcode!=0)
                           w.updateLastPerson("01"+which2,"PP",precord.get("reserve"),whereFound);
                        // Finds the highest seqNo already written for this application. With rows
                        // "01" and "02" the new REVIEW row gets M.inc("02") padded to 2, giving
                        // "03".
                        String seqNo="01";
                        boolean yes = pid.great(tpol.get("applicationNo"));
                        while(yes && tpol.get("applicationNo").compareTo(pid.get("applicationNo"))==0)
                        {

                          if(seqNo.compareTo(pid.get("seqNo"))<0)
                             seqNo = pid.get("seqNo");
                          yes = pid.next();
                        }


                        // Zero-fills the buffer, unlike the other branches, which blank it with
                        // spaces.
                        pid.set('0');
                        pid.set("applicationNo",precord.get("applicationNo"));
                        pid.set("seqNo",M.setlen(M.inc(seqNo),2));
                        pid.set("processNo",ProcessID.REVIEW);
                        pid.set("sendDate",sysdate);
                        pid.set("remark",note);
                        pid.insert();
                        // The review entry's reserve is the round as a letter. M.ctoi(time)+64
                        // turns round "2" into 66, which is 'B'.
                        insertToPre(whereFound,""+(char)(M.ctoi(time)+64));

                    }
                    else if(precord.get("reserve").charAt(0)=='S')
                    {
                          String underwrtId = w.getOperatorWorker(which2);
                          tpol.set("underwriter","0000000");
                          tpol.set("totalSum",M.setlen(precord.get("sum"),9));
                          tpol.set("score",M.setlen(precord.get("quota"),2));
                          tpol.update();

                          pid.set(' ');
                          pid.set("applicationNo",precord.get("applicationNo"));
                          pid.set("psReceiveDate",sysdate);
                          pid.set("seqNo","01");
                          pid.set("processNo",ProcessID.GOT_DOCUMENT);
                          // A trailing 'N' on bookNo is dropped from the remark, so "4711N" shows
                          // as "4711". For job 01 the 'N' is carried into the premium row's
                          // reserve. The len > 0 test keeps charAt from reading index -1.
                          int len = precord.get("bookNo").length();
                          if(len >0 &&precord.get("bookNo").charAt(len-1)=='N')
                              pid.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ")+precord.get("bookNo").substring(0,len-1));
                          else
                              pid.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ")+precord.get("bookNo"));
                          pid.set("returnDate","00000000");
                          pid.set("sendDate",tpol.get("payDate"));
                          if("01".compareTo(AppFnc.getJobNo(precord.get("applicationNo")))==0)
                          {
                              pid.set("seqNo","02");
                              pid.insert();
                              pid.set("psReceiveDate","00000000");
                              pid.set("processNo",ProcessID.GET_PREMIUM);

                              pid.set("seqNo","01");
                              if(len >0 && precord.get("bookNo").charAt(len-1)=='N')
                                   pid.set("reserve",precord.get("bookNo").substring(len-1));
                              pid.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ")+tempRpNo);
                              pid.insert();
                          }
                          else
                              pid.insert();
                          // The operator's entry carries the plain round number as its reserve.
                          insertToPre(underwrtId,time);
                    }
                    else
                    {
                        System.out.println("start ................."+precord.get("applicationNo")+" "+which2);
                        // Universal-life plans go to the group's UL underwriter with no pedigree
                        // search, and exitcode is cleared so the last person is not moved.
                        if(!PlanType.isUL(tpol.get("planCode")))
                        {
                            // Normal case: pedigree first, then rotation, with the same "xxxxxxx"
                            // retry and manager fallback as in distributePre(Record).
                            whereFound = w.searchInPedigree(tpol.get("lastName"),which2,divideIndex,precord.get("reserve"));
                            System.out.println("in pedigree"+tpol.get("lastName")+whereFound);
                            exitcode=0;

                            if(whereFound.compareTo("0000000")==0){
                                note = " ";
                                String ykey = "01"+which2;
                                System.out.println("Last person key = "+which2+" "+precord.get("reserve"));
                                String lastPerson = w.getLastPerson(ykey,"PP",precord.get("reserve"));
                                System.out.println("last person = "+lastPerson);
                                String emp = w.byDivideLevelEmployee(which2,lastPerson,precord.get("quota"),divideIndex,precord.get("reserve"));
                                System.out.print("lEMP = " + emp);
                                System.out.println("emp from divide"+emp);
                                if(emp.substring(0,7).compareTo("xxxxxxx")==0){
                                   precord.set("reserve","3");
                                   emp = w.byDivideLevelEmployee(which2,lastPerson,precord.get("quota"),divideIndex,precord.get("reserve"));
                                       if(emp.substring(0,7).compareTo("xxxxxxx")==0)
                                           emp=w.getManager(which2)+"N";

                                }

                                if(emp.charAt(7)=='U')
                                    exitcode = 1;
                                whereFound = emp.substring(0,7);
                                w.insertPedigree(tpol.get("lastName"),which2,whereFound);
                            }
                        }
                        else
                        {
                            exitcode=0;
                            whereFound = w.getULUnderwritor(which2);
                        }

                        // Normal cases charge the queue's quota to the chosen underwriter.
                        w.updateQuota("01",whereFound,precord.get("quota"));
                        if(exitcode!=0)
                           w.updateLastPerson("01"+which2,"PP",precord.get("reserve"),whereFound);

                        tpol.set("underwriter",whereFound);
                        tpol.set("totalSum",M.setlen(precord.get("sum"),9));
                        tpol.set("score",M.setlen(precord.get("quota"),2));
                        tpol.update();
                        pid.set(' ');
                        pid.set("applicationNo",precord.get("applicationNo"));
                        pid.set("psReceiveDate",sysdate);
                        pid.set("seqNo","01");
                        pid.set("processNo",ProcessID.GOT_DOCUMENT);
                        int len = precord.get("bookNo").length();
                        if(len >0 &&precord.get("bookNo").charAt(len-1)=='N')
                            pid.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ")+precord.get("bookNo").substring(0,len-1)+note);
                        else
                            pid.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd\u00e0\u00a2\u00e9\u00d2 : ")+precord.get("bookNo")+note);
                        pid.set("returnDate","00000000");
                        pid.set("sendDate",tpol.get("payDate"));
                        if("01".compareTo(AppFnc.getJobNo(precord.get("applicationNo")))==0)
                        {
                            pid.set("seqNo","02");
                            pid.insert();
                            pid.set("psReceiveDate","00000000");
                            pid.set("processNo",ProcessID.GET_PREMIUM);

                            pid.set("seqNo","01");
                            if(len >0 && precord.get("bookNo").charAt(len-1)=='N')
                                 pid.set("reserve",precord.get("bookNo").substring(len-1));
                            pid.set("remark",M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ")+tempRpNo);
                            pid.insert();
                        }
                        else
                            pid.insert();


                        System.out.println("This App - "+precord.get("applicationNo")+" --->> "+whereFound);
                        insertToPre(whereFound,time);
                    }
                    // Deleting here happens only after every write for a found application has
                    // succeeded, because any exception above leaves the entry in the queue.
                    precord.delete();
                }
                // A job file is opened and closed for each record, unlike hpol, which is kept open
                // per month.
                pid.close();
             }

           have = precord.previous();
      }

      hpol.close();
      // The "P" round is saved only after the whole queue has been walked.
      w.updateTimeOfDistribute("P",sysdate, time);
   }


  // Insert to PreUnderwriting File
  private void insertToPre(String employee,String reserve){
     forwork.set("employeeID",employee);
     forwork.set("applicationNo",precord.get("applicationNo"));
     forwork.set("jobStatus",StatusID.NEW_RECORD);
     forwork.set("inYYMM",precord.get("inYYMM"));
     forwork.set("reserve",reserve);
     forwork.set("score",precord.get("quota"));
     forwork.set("queueDate",sysdate);
     if(!forwork.insert()) throw new RuntimeException("Insert Fail Filename preunderwrt Error No. : "+forwork.lastError());
  }

  /**
   * Same queue entry built from the given record. The insert runs inside the println argument, so
   * removing that line would remove the insert. A failure is only printed, and lastError is read
   * after the insert because Java evaluates the concatenation left to right.
   */
  private void insertToPre(Record record,String  employee,String reserve){
      forwork.set("employeeID",employee);
      forwork.set("applicationNo",record.get("applicationNo"));
      forwork.set("jobStatus",StatusID.NEW_RECORD);
      forwork.set("inYYMM",record.get("inYYMM"));
      forwork.set("score",record.get("quota"));
      forwork.set("queueDate",sysdate);
      forwork.set("reserve",reserve);
      System.out.println("Zinsert = "+forwork.get("applicationNo")+" "+forwork.insert()+"lastError  - "+forwork.lastError());
  }

  /**
   * Set by both distributePost methods and read by getEmployee, so getEmployee gives table-based
   * answers only after one of them has run.
   */
  int actionIndex =0;
  /**
   * Rotation pointer. It is reset per distributePost call, updated by getEmployee's round-robin
   * case and saved through w.updateLastPerson.
   */
  String lastPerson;
  boolean divflag;
  /// PostRecord
  public static boolean isRandomJob(String jobNo){
      int i = getIndexOfJob(jobNo);
      return (howToDistribute[i][1]==0);
  }

  /**
   * Moves every forwork entry of one job number into precord. For each entry it picks an employee,
   * sets the score and updates the counters tied to jobs 11 and 16. Each handled entry is then
   * deleted from forwork. It needs the two-argument constructor, plus distributeAllPostJob for
   * unwprocess and time.
   */
  public void distributePost(String jobNo)
         throws Exception
   {

      String prevEmployeeKey = "0000000";

      actionIndex = getIndexOfJob(jobNo);
      lastPerson = "0000000";

      // great positions at the first entry at or after jobNo. If that entry belongs to another
      // job, none is queued and nothing is done.
      boolean have = forwork.great(jobNo);
      if(!have || jobNo.compareTo(forwork.get("jobNo"))!=0) return ;

      divflag = (howToDistribute[actionIndex][1]==0);
      // Rotation jobs need at least one eligible employee. Otherwise the exception names the job
      // from action.
      if(divflag && !w.getAllEmployeeCanDo(jobNo))
        throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba \u00a7\u00d2\u00b9  ")+action[actionIndex].toString());


      headmaster  = new HeadMaster();
      Record master;
      while(have && jobNo.compareTo(forwork.get("jobNo"))==0)
      {

          String emp = "0000000";
          // The master record supplies the branch and sales ID that drive the same-insured and
          // responsible-person lookups.
          master = headmaster.getMasterRecord(forwork.get("policyNo"),forwork.get("typeOfPolicy"));

          //Check one insured name have the same iss in preunderwriting
          if(howToDistribute[actionIndex][1]==0)
          {
             emp = getSameInsuredName(forwork.get("firstName"),forwork.get("lastName"),forwork.get("jobNo"),master.get("branch"),master.get("salesID"));
             System.out.println("emp == " + emp);
          }
          if(emp.compareTo("0000000")==0)
          {
              // String comparison orders the two-digit job numbers like numbers. Only job 11
              // letters starting with 'H' go to the section manager; everything else uses
              // getEmployee.
              if(jobNo.compareTo("12")>=0)
                   forwork.set("employeeID",getEmployee(jobNo,forwork.get("policyNo"),master.get("branch"),master.get("salesID")));
              else if(jobNo.compareTo("11")==0&&forwork.get("letterNo").charAt(0)=='H')
                   forwork.set("employeeID",getManager(master.get("branch"),master.get("salesID")));
              else
                   forwork.set("employeeID",getEmployee(jobNo,forwork.get("policyNo"),master.get("branch"),master.get("salesID")));
              // A freshly chosen employee is charged the job's full score.
              forwork.set("score",UnderwrtJob.getJobScore(jobNo));
          }
          else
          {
              // An employee who already holds the same insured name is charged score "0", except
              // for jobs 17 and 12, which keep the full score.
              forwork.set("employeeID",emp);
              if(jobNo.compareTo("17")==0 || "12".compareTo(jobNo)==0) forwork.set("score",UnderwrtJob.getJobScore(jobNo));
              else forwork.set("score","0");

          }
          // Job 11 keeps a per-section counter keyed by "1710", the policy period, the employee,
          // the sender's first three characters and the policy type. An existing count "00004"
          // becomes "00005"; a new key starts at "00001".
          if(jobNo.compareTo("11")==0)
          {
               String ss = "1710";
               if(randomapp.equal(ss+forwork.get("policyPeriod")+forwork.get("employeeID")+forwork.get("sender").substring(0,3)+forwork.get("typeOfPolicy"))) {
                     randomapp.set("count",M.setlen(M.inc(randomapp.get("count")),5));
                     randomapp.update();
               }
               else{
                     randomapp.set("section",ss);
                     randomapp.set("policyPeriod",forwork.get("policyPeriod"));
                     randomapp.set("employeeID",forwork.get("employeeID"));
                     randomapp.set("branch",forwork.get("sender").substring(0,3));
                     randomapp.set("typeOfPolicy",forwork.get("typeOfPolicy"));
                     randomapp.set("count","00001");
                     randomapp.insert();
               }

          }


          // Job 16 stamps the assigned employee and today's date on every inner-consult row of
          // this policy that has no underwriter yet. Rows already assigned are left alone.
          if(jobNo.compareTo("16")==0)
          {
              System.out.println("Job 16");
              boolean yes = innerConsult.equal(forwork.get("policyNo"));
              while(yes && forwork.get("policyNo").compareTo(innerConsult.get("policyNo"))==0)
              {
                   System.out.println("innerConsult = "+innerConsult.get("underwriter"));
                   if(innerConsult.get("underwriter").compareTo("0000000")==0){
                          innerConsult.set("underwriter",forwork.get("employeeID"));
                          innerConsult.set("receiveDate",DateInfo.sysDate());
                          innerConsult.update();
                   }
                   yes = innerConsult.next();
              }
          }



          System.out.println("WHO = "+forwork.get("employeeID"));

          forwork.set("postStatusDate",sysdate);

          forwork.set("flagPrintTabian",time);
          // A copy of the whole forwork entry, including the new employee, score and stamps,
          // becomes the post record.
          precord.insert(forwork.copy());
          // The process row key is policyNo, a space, receiveDate, jobNo and "01". It is rewritten
          // only when its receive date is not already today.
          if(unwprocess.equal(forwork.get("policyNo")+" "+forwork.get("receiveDate")+jobNo+"01") && unwprocess.get("psReceiveDate").compareTo(sysdate)!= 0)
          {
             unwprocess.set("psReceiveDate",sysdate);
             unwprocess.update();
          }
          // The entry is deleted before next moves on, so a rerun does not distribute it again.
          forwork.delete();
          have = forwork.next();
      }

   }


 /**
  * Writes one borrowed-document row for the receipt: type "1", status "N", job 11, seqNo "02",
  * referenceNo equal to documentNo, and zeroed borrow number and receive/return dates. A failed
  * insert throws with the file's last error.
  */
 public void insertDocument(String emp,String receiptNo,String rdate,String preName,String fname,String lname)
         throws Exception{
     fdoc.set(' ');
     fdoc.set("employeeID",emp);
     fdoc.set("documentNo",receiptNo);
     fdoc.set("documentType","1");
     fdoc.set("borrowDate",sysdate);
     fdoc.set("borrowNo",M.clears('0',8));
     fdoc.set("preName",preName);
     fdoc.set("firstName",fname);
     fdoc.set("lastName",lname);
     fdoc.set("status","N");
     fdoc.set("docReceiveDate",M.clears('0',8));
     fdoc.set("docReturnDate",M.clears('0',8));
     fdoc.set("remark","  ");
     fdoc.set("referenceNo",receiptNo);
     fdoc.set("receiveDate",rdate);
     fdoc.set("jobNo","11");
     fdoc.set("seqNo","02");
     fdoc.set("returnStatus","Y");

     if(!fdoc.insert()) throw new Exception("Insert Fail Filename document Error No. : "+fdoc.lastError());

 }

 /**
  * Returns false as soon as any row for this document number has status N, S or R, and true when
  * none does or no row exists. A row just written by insertDocument (status "N") makes it return
  * false.
  */
 public boolean checkStatusDocument(String letterNo){
    if(fdoc.equal(letterNo)){
      while (true) {
         char sts = fdoc.get("status").charAt(0);
         if("NSR".indexOf(sts)>=0) return false;
         if(!fdoc.next()) return true;
         if(!fdoc.get("documentNo").equals(letterNo)) return true;
      }
    }
    else return true;
 }


  /**
   * Assigns one post record and returns the employee ID. The same-insured lookup uses the sender's
   * first three characters as the branch. There is no manager rule for 'H' letters, and
   * flagPrintTabian is "0" instead of a round.
   */
  public String distributePost(String jobNo,Record postrecord)
                throws Exception
  {

     actionIndex = getIndexOfJob(jobNo);
      lastPerson = "0000000";
      String emp = "0000000";
      headmaster = new HeadMaster();
      Record master = headmaster.getMasterRecord(postrecord.get("policyNo"),postrecord.get("typeOfPolicy"));
      System.out.println("Post 1");
      // Rotation jobs need an eligible employee list. Otherwise the exception names the job from
      // action.
      if(howToDistribute[actionIndex][1]==0 && !w.getAllEmployeeCanDo(jobNo))
        throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba \u00a7\u00d2\u00b9  ")+action[actionIndex].toString());
      System.out.println("Post 2");
      if(howToDistribute[actionIndex][1]==0)
      {
        emp = getSameInsuredName(postrecord.get("firstName"),postrecord.get("lastName"),postrecord.get("jobNo"),postrecord.get("sender").substring(0,3),master.get("salesID"));
        System.out.println("emp === " + emp);
      }
      System.out.println("Post 3");
      if(emp.compareTo("0000000")==0){
         postrecord.set("employeeID",getEmployee(jobNo,postrecord.get("policyNo"),master.get("branch"),master.get("salesID")));
         postrecord.set("score",UnderwrtJob.getJobScore(jobNo));
      }
      else{
          postrecord.set("employeeID",emp);
          if(jobNo.compareTo("17")==0 || "12".compareTo(jobNo)==0) postrecord.set("score",UnderwrtJob.getJobScore(jobNo));
          else postrecord.set("score","0");
      }
      System.out.println("Post 4");
      postrecord.set("postStatusDate",sysdate);
      postrecord.set("flagPrintTabian","0");
      // Key 2 starts with policyNo, receiveDate and jobNo, so an existing post record for the same
      // job is deleted and replaced rather than duplicated. start(0) then restores the key that
      // the other precord lookups start from.
      precord.start(2);

      if(precord.equal(postrecord.get("policyNo")+postrecord.get("receiveDate")+jobNo))
        precord.delete();
      precord.insert(postrecord);
      precord.start(0);
      return postrecord.get("employeeID");
  }


  /**
   * Returns the manager of section "1710", whatever branch and sales are passed.
   */
  public String getManager(String branch,String sales){
       String ss = "1710";
       return w.getManager(ss);
  }

  /**
   * Picks an employee for a post job. Job 24 goes to the section manager, and job 19 goes to the
   * pre-underwriter of the sales ID's group. Both return before the rotation pointer is saved.
   * Other jobs use howToDistribute[actionIndex], which distributePost must have set.
   */
  public String getEmployee(String jobNo,String policyNo,String branch,String sales)throws Exception{
      String emp="0000000";
      String ss ="1710";
      if(jobNo.compareTo("24")==0){
          return w.getManager(ss);
      }
      else if(jobNo.compareTo("19")==0){
        String e = Structure.underwriteBySalesID(branch,sales);
        return w.getPreUnderwritor(e, jobNo);
      }
      System.out.println("policyNo == "+policyNo+" how to distrib == "+howToDistribute[actionIndex][0]+" "+sales+" "+branch);
      // Column 0 set to 1 means the job goes back to whoever rejected the same job on this policy,
      // if getOldPerson finds one.
      if(howToDistribute[actionIndex][0]==1)
        emp = getOldPerson(policyNo,jobNo,ss);
      if(M.itis(emp,'0'))
      {
          // Case 0 rotates through the section on key jobNo+"1710" with type "SS". Case 1 tries
          // the sales-responsible person, then the branch-responsible one, and throws when neither
          // exists.
          switch(howToDistribute[actionIndex][1]){
                case 0:
                        System.out.println("Division - "+jobNo+" "+ss);
                        lastPerson = w.getLastPerson(jobNo+ss,"SS","0");
                        System.out.println("GetLastPerson  - "+jobNo+" "+ss+" "+lastPerson);
                        emp  = w.byDivisionEmployee(jobNo,lastPerson,ss);

                        System.out.println(" at 0 - > "+emp+" "+policyNo);
                        lastPerson = emp;
                        break;
                case 1:
                        emp = w.responsPerson("S",branch,sales);
                        if(emp.compareTo("0000000")==0)
                              emp = w.responsPerson("B",branch,sales);
                        System.out.println(" at 1 - > "+emp+" "+policyNo);
                        if(emp.compareTo("0000000")==0) throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00e4\u00b4\u00e9\u00a1\u00d3\u00cb\u00b9\u00b4\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bc\u00d4\u00b4\u00aa\u00cd\u00ba ")+jobNo+" "+sales+" "+M.stou("  \u00ca\u00d2\u00a2\u00d2 ")+branch);
                        break;
           }
      }
      // lastPerson is non-zero only after a rotation pick, so only rotations move the stored
      // pointer.
      if(lastPerson.compareTo("0000000")!=0)
         w.updateLastPerson(jobNo+ss,"SS","0",lastPerson);
      return emp;
  }

  /**
   * Finds who rejected the same job on this policy within a time window: 180 days for job 16, 365
   * for job 13, otherwise 999999. For example, a job 16 reject received 200 days ago is skipped.
   */
  public String getOldPerson(String policyNo,String jobNo,String ss){
      String found = "0000000";
      precord.start(2);
      int day = 999999;
      if(jobNo.compareTo("16")==0) day = 180;
      else if(jobNo.compareTo("13")==0) day = 365;
      System.out.println("day === " + day);
      boolean have = precord.great(policyNo);
      while(have && policyNo.compareTo(precord.get("policyNo"))==0)  {
         System.out.println("in for loop   policyNo === "+policyNo);
         if(jobNo.compareTo(precord.get("jobNo"))==0)
         {
           System.out.println("policyNo = "+policyNo+" "+precord.get("postStatus"));
           // The first in-window reject ends the scan. For jobs 13, 16 and 21 its employee is used
           // only when w.checkPostConcludeCuase accepts it; otherwise the result stays "0000000".
           if(precord.get("postStatus").compareTo(StatusID.REJECT)==0){
             System.out.println("policyNo reject = "+policyNo);
             int days = DateInfo.calDay(precord.get("receiveDate"),sysdate,new byte[3],new byte[3]);
             if(days <= day)
             {
               System.out.println("policyNo reject = "+policyNo);
               if(jobNo.compareTo("13")==0 || jobNo.compareTo("16")==0 || jobNo.compareTo("21")==0){
                  if(w.checkPostConcludeCuase(precord.get("policyNo"),precord.get("postStatusDate")))
                     found  = precord.get("employeeID");
               }
               else found  = precord.get("employeeID");
               break;
             }

           }
         }
         have = precord.next();
      }
      // Restores key 0 before returning. A person who has quit or is a pre-underwriter is replaced
      // by "0000000" so that the caller rotates instead.
      precord.start(0);
      if(w.quitEmployee(found) || w.isPreUnderwrt(found)) found = "0000000";
      return found;
  }

  /**
   * Scans key 3 from jobNo plus surname while the surname matches. Among entries with the same
   * first name whose post status is not concluded, the last one found wins. The result is cleared
   * unless that employee is active, not a pre-underwriter and in section "1710".
   */
  public String getSameInsuredName(String fname,String lname,String jobNo,String branch,String sales){
      String found = "0000000";
      System.out.println("getSame - 1"+branch+" "+sales);
      String remark = Structure.underwriteBySalesID(branch,sales);
      System.out.println("getSame - 1.1"+branch+" "+sales);
      precord.start(3);
      System.out.println("getSame - 2");
      boolean have =precord.equalGreat(jobNo+lname);
      while(have && lname.compareTo(precord.get("lastName"))==0){
          if(fname.compareTo(precord.get("firstName"))==0 )
          {
             if(!UnderwrtJob.isConclude(precord.get("postStatus")))
                   found  = precord.get("employeeID");
          }
          have = precord.next();
      }
      System.out.println("getSame - 3");
      precord.start(0);
      if(w.quitEmployee(found) || w.isPreUnderwrt(found) || w.getUnderwrtSection(found).compareTo("1710")!=0) found = "0000000";
      return found;
   }

  public void closeAllFile(){
  }
  /**
   * Maps a two-digit job number to a row: 10*(first digit - 1) + second digit, so "10" gives 0 and
   * "25" gives 15. Any number starting with '0' maps to 0.
   */
  public static int getIndexOfJob(String jobNo){
     if(jobNo.charAt(0)=='0') return 0;
     else{
          int i = M.ctoi(jobNo.substring(0,1));
          int j = M.ctoi(jobNo.substring(1,2));
          return (10*(i-1)+j);
     }
  }

  /**
   * Returns the action's position, or 99 when no name matches. 99 is past the end of both tables,
   * so callers must check it before indexing.
   */
  public static int getActionIndex(String actionName){
    for(int i=0;i<action.length;i++)
        if(actionName.compareTo(action[i])==0)
            return i;
    return 99;
  }



}
