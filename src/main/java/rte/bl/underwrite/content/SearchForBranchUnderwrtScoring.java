/*
 * Selects one month's new policies for branch underwriting, queues some of them for underwriter
 * checking, and records the work done. startSearchForBranchUnderwrt walks the month's daily
 * records by region. For each policy it loads the application record, filters it with
 * checkConditionQueue, inserts tmppostunderwrt, unwjobprocess and policy-scoring rows, and marks
 * the application retrieveForPost "Y" so it is not taken again; headOfficeCase and randomCase then
 * pick from sorted temp files. Every insert reuses the shared tmppostBean and jobprocessBean
 * templates, so a start method must fill them first; the running counts and totals then update the
 * monthly newcasejob row. searchSomeInBranchUnderwrt instead handles a given list of policy
 * numbers, searching back through the monthly application tables.
 */
package rte.bl.underwrite.content;

import insure.PlanType;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMRecord;
import layout.bean.cunderwrite.NewcasejobBean;
import layout.bean.cunderwrite.NewcasejobRecord;
import layout.bean.cunderwrite.PercentqueueBean;
import layout.bean.cunderwrite.PercentqueueRecord;
import layout.bean.cunderwrite.PolicyscoringYYYYMMBean;
import layout.bean.cunderwrite.PolicyscoringYYYYMMRecord;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.cunderwrite.PortbookRecord;
import layout.bean.cunderwrite.TmppostunderwrtBean;
import layout.bean.cunderwrite.TmppostunderwrtRecord;
import layout.bean.cunderwrite.UnwjobprocessBean;
import layout.bean.mstpolicy.OrdmastBean;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.DBFactory;
import rte.bl.dataaccess.cunderwrite.NewcasejobDAO;
import rte.bl.dataaccess.cunderwrite.PolicyscoringYYYYMMDAO;
import rte.bl.dataaccess.cunderwrite.TmppostunderwrtDAO;
import rte.bl.dataaccess.cunderwrite.UnwjobprocessDAO;
import rte.bl.underwrite.contentreport.EmployeePosition;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectApplnYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.underwrite.DI;
import utility.underwrite.MarketLine;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

//!- Branch underwrite
//to insert tmpPostUnderwrt and assign underwriter

public class SearchForBranchUnderwrtScoring  {

    /**
     * Passed to every DAO and lookup so that all reads and writes run for the same user.
     */
    UserInfo user;
    /**
     * Gives checkFromMasterIsSecond the other master policies held under the same name ID.
     */
    HeadMaster headmast;
    
    /**
     * Month chosen at construction; it picks the daily table read by each search and the
     * policy-scoring table that poScoringDAO writes to.
     */
    String  month;

    /**
     * Shared insert template; the start methods fill its common fields, and each insert path then
     * overwrites the policy, name and letterNo fields before writing it.
     */
    TmppostunderwrtBean     tmppostBean;
    
    /**
     * Shared unwjobprocess template; insertJobProcess only sets the reference number, process
     * number and receive date before each insert.
     */
    UnwjobprocessBean       jobprocessBean;
    /**
     * Master record of the daily record being handled; the caller sets it before calling
     * checkConditionQueue, which reads its status from this field.
     */
    OrdmastBean             ordBean;
    
    /**
     * Whole daily list for the month; it is only tested for being empty, which ends a search with
     * "".
     */
    XTempList  xdaily;
    
    /**
     * tmppostDAO writes queued policies, jpsDAO job-process rows, ncaseDAO the monthly totals and
     * poScoringDAO the month's policy-scoring rows.
     */
    DAOInterface    tmppostDAO;
    DAOInterface    jpsDAO;
    DAOInterface    ncaseDAO;
    DAOInterface    poScoringDAO;   
     
    /**
     * Lookups and updates for the application, portbook, percentqueue, tmppostunderwrt and
     * newcasejob tables.
     */
    CunderwriteCenter    cunderwrite = new CunderwriteCenter();
    PolicyData          pol = new PolicyData();
    
    /**
     * Readers for the monthly daily table and the per-month application tables.
     */
    SelectDailyYYYYMMCunderwrite    selDaily = new SelectDailyYYYYMMCunderwrite();
    SelectApplnYYMMCunderwrite      selAppln = new SelectApplnYYMMCunderwrite();
  
    /**
     * Uses the current UserInfo instance for the user.
     */
    public SearchForBranchUnderwrtScoring(String month) throws Exception {
        this(UserInfo.getInstance(),month);
    }
    
    public SearchForBranchUnderwrtScoring(UserInfo user,String month) throws Exception {
        this.user = user;
        this.month = month;
        
        tmppostDAO =  new TmppostunderwrtDAO(user);
        jpsDAO =  new UnwjobprocessDAO(user);
        ncaseDAO =  new NewcasejobDAO(user);
        // The scoring DAO is tied to the constructor's month, so scoring rows from every later
        // search go to that month's table.
        poScoringDAO = new PolicyscoringYYYYMMDAO(user,month);

        headmast = new HeadMaster(user);

        System.out.println("openfile .............master");
        new EmployeePosition(user);
    }
    
    /**
     * Running counts (o for type "O", i for type "I") and eight-digit running sums of lifeSum and
     * totalPaid, grown with M.addnum; startSearchForBranchUnderwrt resets them, and
     * updateNewcaseJob adds them to the month's row.
     */
    int counto=0;
    int counti=0;
    String totalSumo="00000000";
    String totalPreo="00000000";
    String totalSumi="00000000";
    String totalPrei="00000000";
    
    /**
     * In-memory sorted files: tmppost keyed by policyNo holds candidates for randomCase, and
     * tmphead keyed by underwriter holds head-office candidates.
     */
    TempFile    tmppost,tmphead;

    /**
     * Returns a status message, or "" when there is nothing to do. haveio picks the passes: a
     * value of 2 or more runs the "O" pass and then has 2 taken off it, and a remaining 1 runs the
     * "I" pass. For example, 3 runs both passes, 2 runs only "O" and 1 runs only "I". perc is the
     * percentage that randomCase samples in the "I" pass.
     */
    public String startSearchForBranchUnderwrt(String date,String seqNo,String branch,String yymm,int haveor,int haveio,String perc) throws Exception {
      // The log file is named after seqNo, and one line is written per application record handled
      // in the "O" pass.
      FileOutputStream  log = new FileOutputStream("/logfile/underwrite"+seqNo+".txt");
      System.out.println("========================= branch ============================"+branch);
      System.out.println("========================= period ============================"+yymm);
      System.out.println("---------- receiveDate ---------- "+date);
      String period = yymm;
      // Fill the shared templates before any insert, because every insert path below writes these
      // objects.
      tmppostBean = TmppostunderwrtBean.newInstance(); 
      tmppostBean.setReceiveDate(date);
      tmppostBean.setLetterNo(seqNo);
      tmppostBean.setJobNo("11");
      tmppostBean.setPolicyPeriod(yymm);
      tmppostBean.setPostStatus(StatusID.WAIT_FOR_CHECK);
      tmppostBean.setSender(branch);
      jobprocessBean = UnwjobprocessBean.newInstance();
      jobprocessBean.setSendDate("00000000");
      jobprocessBean.setSeqNo("01");
      jobprocessBean.setReceiveDate(date);
      jobprocessBean.setJobNo("11");
      jobprocessBean.setReturnDate("00000000");
  
      String  yymm1st = period+"01";
      String  yymm31st = period+"31";
  
      // Reset the totals so the message and the newcasejob update count only this call's work.
      counto=0;
      counti=0;
      totalSumo="00000000";
      totalPreo="00000000";
      totalSumi="00000000";
      totalPrei="00000000";
  
    // "000" means head office; it stays "000" when seqNo does not start with 'B' or the branch has
    // no portbook row.
    String regionCode = "000";
  
    // Reads the month chosen in the constructor, not the yymm argument; an empty list returns ""
    // at the end of the method.
    xdaily = selDaily.selectAll(month);

    // The temp files are only built when the daily list has data.
    if(xdaily.first()){
        // This result is only printed in the trace below.
        DailyYYYYMMBean DailyBean = DailyYYYYMMRecord.getDailyYYYYMMBean(getRecord(DailyYYYYMMRecord.getRecord(DailyYYYYMMBean.newInstance()),xdaily));
        
        Record      record;
        record       = ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance());
        
        // Both temp files copy the application record layout, so they can hold whole application
        // records.
        tmppost             = new TempFile(record.copy());
        tmppost.setNoOfKey(1);
    
        tmppost.setKey(0,new String[]{"policyNo"});
        
        // Keyed by underwriter so that headOfficeCase can go through the candidates one
        // underwriter at a time.
        tmphead             = new TempFile(record.copy());
        tmphead.setNoOfKey(1);
    
        tmphead.setKey(0,new String[]{"underwriter"});
      
        System.out.println("============================ MODIFY Scoring ============================== ");
        System.out.println("branch >>>>> "+branch);
        System.out.println("yymm >>>> "+DailyBean.getYymm());
        System.out.println("Z :> letterNo > "+seqNo);
        // Only a letter number that starts with 'B' looks up the branch's own region.
        if(seqNo.charAt(0) == 'B'){
            Record portBookRecord = cunderwrite.getPortbookRecordByBranch(user,branch);
            
            if(portBookRecord != null){
              regionCode = PortbookRecord.getPortbookBean(portBookRecord).getRegionCode();
            }
        }else{
            regionCode = "000";
        }
        System.out.println("Z :) regionCode  > "+regionCode);

        int count= 0,sum= 0;
        System.out.println("indord >>>>>> "+haveio);
      // "O" pass over the daily records of this region.
      if(haveio >= 2){
          Record applnRecord;
          
          
          XTempList xrDaily;
          // Selects the daily rows whose regionCode and policyType match; the loop below still
          // checks both fields itself.
          xrDaily = selDaily.select(month, new String[]{"regionCode","policyType"},new String[]{regionCode,"O"}, 0);
          if(xrDaily.recordSize() != 0){
              for(boolean comp = xrDaily.first();comp; comp = xrDaily.next()){
                  DailyYYYYMMBean regionBean = DailyYYYYMMRecord.getDailyYYYYMMBean(getRecord(DailyYYYYMMRecord.getRecord(DailyYYYYMMBean.newInstance()),xrDaily));
                  System.out.println("policy Daily > > > > > > > > > > > > > "+regionBean.getPolicyNo());
                  // Row is skipped unless its policyType starts with 'O'.
                  if(regionBean.getPolicyType().charAt(0) != 'O')
                    continue;
                      
                  count++;
                  if(count%1000 == 0){
                    System.out.println("count == "+count);
                  }
                    
                  // For a non-head-office region, the first row from another region stops the
                  // whole scan instead of skipping just that row.
                  if("000".compareTo(regionCode) != 0 &&
                      regionCode.compareTo(regionBean.getRegionCode()) != 0){
                      break;
                  }

                  // region "000" takes attached policies, other regions take the unattached ones
                  if((regionCode.compareTo("000") == 0 ? regionBean.getAttachment().charAt(0) != ' '
                          : regionBean.getAttachment().charAt(0) == ' ') &&
                      regionBean.getPolicyType().charAt(0) == 'O'){
                      // A row with no master record is skipped and stays unmarked, so a later run
                      // can pick it up.
                      ordBean = pol.getOrdmastByPolicyNo(user,regionBean.getPolicyNo());
                      if(ordBean == null)
                          continue;
                      // The application is looked up in the table of the row's own yymm, which can
                      // differ from the period being searched.
                      applnRecord = cunderwrite.getApplnYYMMRecordByApplicationNo(user,regionBean.getYymm(),regionBean.getApplicationNo());
                        
                      if(applnRecord != null){
                          ApplnYYMMBean applnBean = ApplnYYMMRecord.getApplnYYMMBean(applnRecord);
                                      
                          System.out.println("Sum >>>>>>>>>>>>>> "+sum);    
                          
                          // Counts every application found, including ones already marked, for the
                          // trace line after the loop.
                          sum++;
                                                
                          System.out.println("INZ  = "+applnBean.getApplicationNo()+" "+applnBean.getRetrieveForPost()+" "+applnBean.getPolicyNo());
                          // An application already marked 'Y' was taken by an earlier run and is
                          // skipped; only the log line is still written.
                          if(applnBean.getRetrieveForPost().charAt(0) != 'Y'){

                              // Head-office branch: attached applications are gathered for
                              // headOfficeCase, and PA plans are marked without being gathered.
                              if((regionCode.compareTo("000") == 0 && 
                                      applnBean.getAttachment().charAt(0) != ' ')){
                          
                                  System.out.println("in hpol.................."+applnBean.getPolicyNo());
                                        
                                  if(!PlanType.isPAPlan(applnBean.getPlanCode())){
                                    System.out.println("insert temphead");
                                    tmphead.insertRecord(applnRecord.copy());
                                  }
                                
                                // Marking 'Y' happens whether or not the record went into tmphead.
                                ApplnYYMMBean _applnBean = ApplnYYMMRecord.getApplnYYMMBean(applnRecord);
                                _applnBean.setRetrieveForPost("Y");
                                cunderwrite.updateApplnYYMM(user,regionBean.getYymm(),applnBean,_applnBean);
                                System.out.println("++update appln applicationNo "+regionBean.getApplicationNo());
                                        
                              } else if(regionCode.compareTo("000") != 0 &&
                                      applnBean.getAttachment().charAt(0) == ' '){
                                  
                                  // PA plans in a region branch are skipped unmarked and are not
                                  // logged.
                                  if(PlanType.isPAPlan(applnBean.getPlanCode())) {
                                      continue;
                                  }
            
                                  // 0 means a policy-scoring row is still to be written, 1 means
                                  // checkConditionQueue already queued it, and 2 means the policy
                                  // is left alone.
                                  int cond = checkConditionQueue(applnRecord,yymm,"O",date,ordBean.getNameID());       
                                  System.out.println("CheckCondition = "+cond);

                                  System.out.println("finishish > > > > > "+applnBean.getPolicyNo());
                                  // Result 2 leaves the application unmarked, so a later run looks
                                  // at it again.
                                  if(cond > 1)
                                      continue;
                                    
                                  // Only result 0 writes a policy-scoring row; both 0 and 1 then
                                  // mark the application.
                                  if(cond == 0){
                                    System.out.println("=====================================");
                                    insertPolicyScoring(applnRecord);
                                    }
                                  ApplnYYMMBean _applnBean = ApplnYYMMRecord.getApplnYYMMBean(applnRecord);
                                  _applnBean.setRetrieveForPost("Y");
                                  cunderwrite.updateApplnYYMM(user,regionBean.getYymm(),applnBean,_applnBean);
                                            
                                  System.out.println("++update appln applicationNo "+regionBean.getApplicationNo());
                                        
                                            
                              }  
                          // M.utos turns the text into bytes before it is written to the log
                          // stream.
                          log.write(M.utos("policyNo:"+applnBean.getPolicyNo()+"\n"));
                          System.out.println("finish --> "+applnBean.getPolicyNo());
                          }
                                            
                      }
                  }
              }
          }

          // Takes the "O" flag off haveio, so a remaining 1 runs the "I" pass below.
          haveio -=2;
          System.out.println("Branch = "+regionCode+" "+"Sum = "+sum);
      }
      
      // A head-office run ends here. The gathered records go to headOfficeCase with seqNo "H", and
      // newcasejob is not updated; when nothing was gathered, for example because haveio was below
      // 2, the method returns "".
      if("000".compareTo(regionCode) == 0) {
        if(tmphead.fileSize() == 0)
          return "";
          headOfficeCase(tmphead,2,date,"O","H");
          return M.stou("ดำเนินการเรียบร้อยแล้ว");
      }
        
		// "I" pass, which only region branches reach.
		if(haveio == 1) {
			System.out.println("================ indord ===============");
			if(xdaily.first()){
          
				ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance());
				// A fresh tmppost, so that only this pass's candidates are sampled.
				tmppost             = new TempFile(record.copy());
				tmppost.setNoOfKey(1);
				tmppost.setKey(0,new String[]{"policyNo"});
              
				Record applnRecord;
			boolean comp;
    		XTempList xrDaily;
    		// Same region filter as the "O" pass, this time for policyType "I".
    		xrDaily = selDaily.select(month, new String[]{"regionCode","policyType"},new String[]{regionCode,"I"}, 0);
    	    if(xrDaily.recordSize() != 0){
    	    	for(comp = xrDaily.first();comp; comp = xrDaily.next()){
    	        	DailyYYYYMMBean regionBean = DailyYYYYMMRecord.getDailyYYYYMMBean(getRecord(DailyYYYYMMRecord.getRecord(DailyYYYYMMBean.newInstance()),xrDaily));
        	        applnRecord = cunderwrite.getApplnYYMMRecordByApplicationNo(user,regionBean.getYymm(),regionBean.getApplicationNo());
        	        if(applnRecord != null){
        	            ApplnYYMMBean applnBean = ApplnYYMMRecord.getApplnYYMMBean(applnRecord);
        	            // Already-marked applications are skipped; every other one found is marked
        	            // 'Y' below, even when it is not added as a candidate.
        	            if(applnBean.getRetrieveForPost().charAt(0) == 'Y')
        	                continue;
						// Only unattached applications become candidates for sampling.
						if(applnBean.getAttachment().charAt(0) == ' ')
        	        	tmppost.insertRecord(applnRecord.copy());
        	        ApplnYYMMBean _applnBean = ApplnYYMMRecord.getApplnYYMMBean(applnRecord);
        	        _applnBean.setRetrieveForPost("Y");
        	        cunderwrite.updateApplnYYMM(user,regionBean.getYymm(),applnBean,_applnBean);
        	
        	        System.out.println("++update appln applicationNo "+regionBean.getApplicationNo());
        	            }
        	        }
        	        // Runs once, after the whole list has been read, and only when the select
        	        // returned rows; perc is read as an integer percentage, and sampled rows get
        	        // letterNo prefix "B".
        	        randomCase(tmppost,M.ctoi(perc),date,"I","B");
        	    }
          } else
              return "";
      }
    } else
        return "";
    // Neither pass queued anything, so the method returns the no-data message for the branch.
    if(counti+counto == 0)
        return "ไม่มีข้อมูล กรมธรรม์ของสาขา "+branch;
    // The message lists only the counts that are above zero.
    String mess ="สาขา "+branch+" ";
    if(counto > 0)
       mess =mess+ "กรมธรรม์รายงวด  "+M.itoc(counto)+" ราย  ";
    if(counti > 0)
       mess += "กรมธรรม์รายเดือน  "+M.itoc(counti)+" ราย";
    
    // period is the yymm argument, so the totals go to that month's newcasejob row.
    updateNewcaseJob(period,totalSumi,totalPrei,counti,totalSumo,totalPreo,counto);
  
    return mess;
    }

    /**
     * Exact match against a fixed list of twelve branch codes.
     */
    private boolean itisBangkok(String branch){
        final String polBKK[]= new String[]{"012","007","017","281","591","571","987","994","998",
        "282","803","801"};

        for(int j=0;j<polBKK.length;j++){
            if(branch.compareTo(polBKK[j]) == 0)
                return true;
        }
        return false;
    }
        
    /**
     * True when the branch's percentqueue percent compares at or above "70" with M.cmps; false
     * when the branch has no row.
     */
    boolean isRandomGroup3(String branchCode) throws Exception {
               
        Record record = cunderwrite.getPercentqueueRecordByBranchCode(user,branchCode);
        
        if(record != null){
            PercentqueueBean bean = PercentqueueRecord.getPercentqueueBean(record);
            if(M.cmps(bean.getPercent(),"70") >= 0)
                return true;
        }
                 
        return false;
    }

    /**
     * Returns 2 for policies that are not queued and 1 for policies it queued itself through
     * insertTempPostUnderwrt. It returns 0 only when the life sum compares above "100000", the
     * plan is not a W or ES plan in a random group, and the branch is on the itisBangkok list. It
     * reads the ordBean field, so the caller must set that first.
     */
    private int checkConditionQueue(Record applnRecord,String yymm,String policyType,String receiveDate,String nameId) throws Exception {
        System.out.println("=============== checkCondition ================");

        System.out.println("Check 1.2");
        ApplnYYMMBean bean = ApplnYYMMRecord.getApplnYYMMBean(applnRecord);

        System.out.println("Status >>>>> "+ordBean.getPolicyStatus1());
      // A policy whose first status character is one of L, X, D, # or * is never queued.
      if("LXD#*".indexOf(ordBean.getPolicyStatus1().charAt(0)) >= 0)
        return 2;
            
      // Excluded plans are never queued.
      if(!planToQueue(bean.getPlanCode()))
        return 2;
      

        System.out.println("Check 1.3");
        
        System.out.println("Check 1");
        // Small sums: only a branch off the itisBangkok list that itIsSecondPolicy reports as a
        // second policy is queued; anything else returns 2.
        if(M.cmps(bean.getLifeSum(),"100000") <= 0){
            if(!itisBangkok(bean.getBranch())){
                    System.out.println("lifeSum ****************************");
                    if(itIsSecondPolicy(bean.getPolicyNo(),bean.getFirstName(),bean.getLastName()," ",bean.getBranch(),bean.getEffectiveDate(),nameId)== true){
                    System.out.println("lifeSum ====================");
                insertTempPostUnderwrt(applnRecord,yymm,policyType,receiveDate);
                return 1;
            }
            }
            return 2;
        } else
            if(bean.getPlanCode().charAt(0) == 'W' || bean.getPlanCode().compareTo("ES") == 0){
              if(isRandomGroup3(bean.getBranch()))  {  
                insertTempPostUnderwrt(applnRecord,yymm,policyType,receiveDate);
                return 1;
              }
          }
            
        System.out.println("Check 1.1");
        // Otherwise every branch off the itisBangkok list is queued, whatever itIsSecondPolicy
        // returns.
        if(!itisBangkok(bean.getBranch())){        
        if(itIsSecondPolicy(bean.getPolicyNo(),bean.getFirstName(),bean.getLastName()," ",bean.getBranch(),bean.getEffectiveDate(),nameId) == true){
            // the result does not change the outcome here
        }
        insertTempPostUnderwrt(applnRecord,yymm,policyType,receiveDate);
        return 1;
    }
    // Reached only for listed branches; the caller then writes a policy-scoring row.
    return 0;
    }

	/**
	 * False for any plan code that starts with 'Z' or equals an entry in the list exactly; true
	 * for all other codes.
	 */
	private boolean planToQueue(String planCode){
		final String NotIncludeFinalPlanCode[] = new String[]{"EH","EI","EZ","SH","EU","EV","SH","NL","NM","NW","NA","SN","SG","TE01","TE02","TE03","EW","EY","YE","YF","YD"};
		
		if(planCode.charAt(0) == 'Z')
			return false;
		
		for(int j=0;j<NotIncludeFinalPlanCode.length;j++)
			if(planCode.compareTo(NotIncludeFinalPlanCode[j]) == 0)
				return false;
		return true;
	}
    

    private boolean isMarketLineToCheck(String branch){
        final String checkedLines[] = new String[]{"9","10","12","13","14"};

        System.out.println("branch ------ : "+branch);

        String mline =  MarketLine.getMarketLine(branch,"");
        System.out.println("mline : "+mline);
        
        for(int j=0;j<checkedLines.length;j++)
            if(mline.compareTo(checkedLines[j]) == 0)
                return true;
        
        return false;
    }

    /**
     * Both callers in this class pass a blank pswd, so the answer comes from the market-line test
     * and then the master lookup.
     */
    private boolean itIsSecondPolicy(String policyNo,String firstName,String lastName,String pswd,String branch,String esDate,String nameId) throws Exception {
        System.out.println("polbranch : "+branch);
    
        //  only some market lines are checked
        if(isMarketLineToCheck(branch) == false)
            return false;
    
        // A pswd of 'N' or 'Y' decides the answer directly, without the master lookup.
        if(pswd.charAt(0) == 'N')
            return false;
    
        if(pswd.charAt(0) == 'Y')
            return true;

        if(checkFromMasterIsSecond(policyNo,firstName,lastName,esDate,nameId)  == true)
                return true;
                
        return false;
    } 

    /**
     * True when any other "O" master policy under the same name ID has an effectiveDate that
     * compares at or before esDate. The comparison is a plain string compare, so both dates must
     * share one fixed-width format.
     */
    private boolean checkFromMasterIsSecond(String policyNo,String firstName,String lastName,String esDate,String nameId) throws Exception {
        Vector v;
        Record recMast;
   
        System.out.println("in check From master is second...............");
  
        // Returns a Vector of master Records for the name ID; an empty Vector gives false.
        v = headmast.getMasterByNameID("O",nameId);
    
        System.out.println("size : >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+v.size());
        for(int i=0;i<v.size();i++){
            recMast = (Record)v.elementAt(i);
            System.out.println("policyNo : "+recMast.get("policyNo"));
            System.out.println("nameID : "+recMast.get("nameID"));
            if(recMast == null)
                return false;
        
            // The policy's own master record is ignored.
            if(recMast.get("policyNo").compareTo(policyNo) != 0){
            if(esDate.compareTo(recMast.get("effectiveDate")) >= 0){
            return true;
        }    
            }
        }
  
        return false;
    }
    
    /**
     * Queues one policy for checking, counts it as type "O" whatever policyType is passed in, and
     * writes its job-process row.
     */
    public void insertTempPostUnderwrt(Record applnRecord,String yymm,String policyType,String receiveDate) throws Exception {
        tmppostBean.setPolicyNo(applnRecord. get("policyNo"));
        tmppostBean.setTypeOfPolicy(policyType);
        tmppostBean.setPreName(Prename.getAbb(applnRecord.get("preName")));
        tmppostBean.setFirstName(applnRecord.get("firstName"));
        tmppostBean.setLastName(applnRecord.get("lastName"));
        
        // M.addnum adds the record's lifeSum and totalPaid to the running sums.
        totalSumo = M.addnum(totalSumo,applnRecord.get("lifeSum"));
        totalPreo = M.addnum(totalPreo,applnRecord.get("totalPaid"));
        // Policies queued by checkConditionQueue always get this fixed letter number, whatever
        // seqNo was given.
        tmppostBean.setLetterNo("B00000000000000000000000");
        counto++;

        tmppostDAO.insert(tmppostBean);
        System.out.println("++insert tmppostunderwrt policyNo "+applnRecord.get("policyNo"));
        insertJobProcess(tmppostBean.getPolicyNo(),receiveDate);
     }

    /**
     * Builds the scoring bean straight from the application record, so the scoring layout must
     * share field names with it.
     */
    public void insertPolicyScoring(Record applnRecord) throws Exception {
       
      PolicyscoringYYYYMMBean    bean = PolicyscoringYYYYMMRecord.getPolicyscoringYYYYMMBean(applnRecord);
      
      poScoringDAO.insert(bean);
      System.out.println("++insert policyscoring policyNo "+applnRecord.get("policyNo"));
    }
    
    /**
     * Returns the branch's whichUnderwrt code from portbook, or "0" when the branch has no
     * portbook row.
     */
    public String whichUnderwrt(String branch) throws Exception {
        PortbookBean        portbookBean;
        
        Record portbookRec  = cunderwrite.getPortbookRecordByBranch(user,branch);
        
        if(portbookRec!=null){
            portbookBean    = PortbookRecord.getPortbookBean(portbookRec);
             System.out.println("  which "+portbookBean.getWhichUnderwrt());
            return portbookBean.getWhichUnderwrt();
        } else
            return "0";        
    }

    /**
     * Gives at most two candidates to each underwriter in tpost, taking only those from branches
     * whose whichUnderwrt code matches the underwriter's type. Candidates not taken are never
     * inserted.
     */
    private void headOfficeCase(TempFile tpost,int percent,String date,String policyType,String seqNo) throws Exception {
        System.out.println("head officer case post ---------------------------------------"+tpost.fileSize());
    
        if(tpost.fileSize() == 0)
            return;

        System.out.println("file size before random === "+tpost.fileSize());
        int nextPick = 0;
        String underwrt = "0000000";
    
        // Starts at the first underwriter key after "0000000", then after each group calls great
        // with the current underwriter to move on to the next group.
        boolean comp1 = tpost.great(underwrt);
        System.out.println("tpost.great(underwrt) ====="+tpost.great("0000000") + "   "+comp1);
    while(comp1){
        String tmpUnderwrt = tpost.get("underwriter");

        System.out.println("underwrt ------------"+tmpUnderwrt+"    "+EmployeePosition.preOrPost(tmpUnderwrt));
        // skip underwriters whose position is 'B'
        if(EmployeePosition.preOrPost(tmpUnderwrt).charAt(0) == 'B'){
          comp1 = tpost.great(tmpUnderwrt);
          continue;
        }
      
        int count = 0;
        // The underwriter's type code; it is compared with the portbook whichUnderwrt code of each
        // candidate's branch.
        String type = EmployeePosition.whichUnderwrt(tmpUnderwrt);
      // at most two policies per underwriter, only from branches of the same underwriter type
      while(comp1 && tmpUnderwrt.compareTo(tpost.get("underwriter")) == 0 && count != 2){
        if(type.compareTo(whichUnderwrt(tpost.get("branch"))) == 0){
          
            System.out.print(tpost.get("policyNo")+"   "+tpost.get("branch"));
           
            tmppostBean.setPolicyNo(tpost.get("policyNo"));
      
            tmppostBean.setTypeOfPolicy(policyType);
            tmppostBean.setPreName(Prename.getAbb(tpost.get("preName")));
            tmppostBean.setFirstName(tpost.get("firstName"));
            tmppostBean.setLastName(tpost.get("lastName"));
       
            // The letter number carries seqNo, the branch, thirteen zeros and the assigned
            // underwriter, so the assignment is kept in the tmppostunderwrt row.
            tmppostBean.setLetterNo(seqNo+tpost.get("branch")+"0000000000000"+tmpUnderwrt);
            
            // Only type "O" is counted here; the only caller passes "O".
            if(policyType.charAt(0) == 'O'){
                totalSumo = M.addnum(totalSumo,tpost.get("lifeSum"));
                totalPreo = M.addnum(totalPreo,tpost.get("totalPaid"));
                counto++;
            }
       
            tmppostDAO.insert(tmppostBean);
            System.out.println("++insert unwjobprocess policyNo "+tpost.get("policyNo"));
            insertJobProcess(tpost.get("policyNo"),date);
                count++;
            // The cursor moves on whether or not the candidate matched, so a non-matching policy
            // is passed over for good.
            comp1 = tpost.next();
        } else {
        comp1 = tpost.next();
       }
      }
        System.out.println(" ");
        // Jumps past any rows left for this underwriter once two were taken or the group ended.
        comp1 = tpost.great(tmpUnderwrt);
    }
    }

    /**
     * Picks the first percent positions of each block of 100 records and stops at total1 =
     * total*percent/100 picks overall. For example, with 250 records and percent 10, total1 is 25:
     * records 1-10 are picked, then at record 100 the counter resets and total1 drops to 15.
     * Records 101-110 follow, total1 drops to 5, and then only records 201-205 are picked, 25 in
     * all.
     */
    private void randomCase(TempFile tpost,int percent,String date,String policyType,String seqNo) throws Exception {
        System.out.println("============ ramdomCase =============");
    final int total = tpost.fileSize();
    System.out.println("total == "+total);
        // Integer division rounds down; for example, 25 records at 10 percent give 2 picks.
        int total1 = total*percent/100;
    System.out.println("total after == "+total1+"percen == "+percent);
    int randomBreak=0;
        boolean comp = tpost.first();
    while(comp){
      randomBreak++;
          System.out.print(randomBreak+"<--->"+tpost.get("policyNo"));
      // A policy already in tmppostunderwrt for job "11" still uses its slot without being
      // inserted again.
      if(randomBreak <= percent && randomBreak <= total1){
        Record postRec = cunderwrite.getTmppostunderwrtRecordByPolicyNo(user,"11",tpost.get("policyNo"));
        if(postRec == null){
      
            tmppostBean.setPolicyNo(tpost.get("policyNo"));
      
            tmppostBean.setTypeOfPolicy(policyType);
            tmppostBean.setPreName(Prename.getAbb(tpost.get("preName")));
            tmppostBean.setFirstName(tpost.get("firstName"));
            tmppostBean.setLastName(tpost.get("lastName"));
       
            tmppostBean.setLetterNo(seqNo+"00000000000000000000000");
            
            if(policyType.charAt(0) == 'O'){
                totalSumo = M.addnum(totalSumo,tpost.get("lifeSum"));
                totalPreo = M.addnum(totalPreo,tpost.get("totalPaid"));
                counto++;
            }
            else {
                totalSumi = M.addnum(totalSumi,tpost.get("lifeSum"));
                totalPrei = M.addnum(totalPrei,tpost.get("totalPaid"));
                counti++;
            }
             
            System.out.print("insert  post File");
            tmppostDAO.insert(tmppostBean);
            insertJobProcess(tmppostBean.getPolicyNo(),date);
            
            comp = tpost.next();
        }
        else{
          System.out.print(" allready in temp post File");
        comp = tpost.next();
        }
        // Each full block of 100 positions resets the counter and takes one block's share off the
        // remaining quota.
        if(randomBreak == 100){
          randomBreak=0;
              total1 -= percent;
        }

      }
      else if(randomBreak == 100){
        // Same reset for positions outside the picked slots.
        total1-=percent;
          randomBreak=0;

      comp = tpost.next();
    }
        else
          comp = tpost.next();
      
    System.out.println(" ");
    }
    }
    
    /**
     * Writes one GOT_DOCUMENT process row for the policy from the shared jobprocessBean; the start
     * methods must have filled that template first.
     */
    private void insertJobProcess(String policyNo,String date) throws Exception{
        System.out.println("insertJobProcess");
      jobprocessBean.setReferenceNo(policyNo);
      jobprocessBean.setProcessNo(ProcessID.GOT_DOCUMENT);
      jobprocessBean.setPsReceiveDate(date);
      jpsDAO.insert(jobprocessBean);
      System.out.println("++insert unwjobprocess referenceNo "+policyNo);
    }
  
  /**
   * Adds the given counts and sums to the month's newcasejob row, or creates the row when there is
   * none. M.setlen fixes counts to five characters and sums to ten.
   */
  public void updateNewcaseJob(String income,String isum,String iprem,int icount,String osum,String oprem,int ocount) throws Exception{
    System.out.println("updateNewcaseJob");
    Record  newRecord = cunderwrite.getNewcasejobRecordByMonth(user,income);
    // First write for the month: the given values are stored as they are.
    if(newRecord == null){
      NewcasejobBean    bean = NewcasejobBean.newInstance();
      bean.setMonth(income);
      bean.setIndCount(M.setlen(M.itoc(icount),5));
      bean.setIndSum(M.setlen(isum,10));
      bean.setIndPrem(M.setlen(iprem,10));
      bean.setOrdCount(M.setlen(M.itoc(ocount),5));
      bean.setOrdSum(M.setlen(osum,10));
      bean.setOrdPrem(M.setlen(oprem,10));
        
      ncaseDAO.insert(bean);
      System.out.println("++insert newcasejob month "+income);
    } else {
      // The old and new beans both come from the stored record and are passed to updateNewcasejob
      // as the before and after values.
      NewcasejobBean    ncaseBean = NewcasejobRecord.getNewcasejobBean(newRecord);
      NewcasejobBean    nNcaseBean = NewcasejobRecord.getNewcasejobBean(newRecord);
      nNcaseBean.setMonth(income);
      // Each stored field is increased by the matching argument with M.addnum.
      nNcaseBean.setIndCount(M.setlen(M.addnum(ncaseBean.getIndCount(),M.itoc(icount)),5));
      nNcaseBean.setIndSum(M.setlen(M.addnum(isum,ncaseBean.getIndSum()),10));
      nNcaseBean.setIndPrem(M.setlen(M.addnum(iprem,ncaseBean.getIndPrem()),10));
      nNcaseBean.setOrdCount(M.setlen(M.addnum(ncaseBean.getOrdCount(),M.itoc(ocount)),5));
      nNcaseBean.setOrdSum(M.setlen(M.addnum(osum,ncaseBean.getOrdSum()),10));
      nNcaseBean.setOrdPrem(M.setlen(M.addnum(oprem,ncaseBean.getOrdPrem()),10));
    
      cunderwrite.updateNewcasejob(user,ncaseBean,nNcaseBean);
      System.out.println("++update newcasejob month "+income);
    }
  
  
  }
    

    /**
     * Marks each listed policy as taken, queues it and returns the same Vector. Each found policy
     * is replaced by null, so the entries left non-null are policies not found in the twelve
     * months searched.
     */
    public Vector searchSomeInBranchUnderwrt(Vector v,String date,String seqNo,String branch,String yymm) throws Exception {
      
      int i=0;
    String  period;

        period = yymm;
        // The templates are filled with status PASSED, unlike the WAIT_FOR_CHECK used by the
        // scoring search.
        tmppostBean = TmppostunderwrtBean.newInstance(); 
        tmppostBean.setReceiveDate(date);
        tmppostBean.setLetterNo(seqNo);
        tmppostBean.setJobNo("11");
        tmppostBean.setPolicyPeriod(period);
        tmppostBean.setPostStatus(StatusID.PASSED);
        tmppostBean.setSender(branch);
        jobprocessBean = UnwjobprocessBean.newInstance();
        jobprocessBean.setSendDate("00000000");
        jobprocessBean.setSeqNo("01");
        jobprocessBean.setReceiveDate(date);
        jobprocessBean.setJobNo("11");
        jobprocessBean.setReturnDate("00000000");

        // Built on the tmppostunderwrt layout so that insertTmpPostUnderwrt can set typeOfPolicy.
        tmppost             = new TempFile(TmppostunderwrtRecord.getRecord(tmppostBean).copy());
        tmppost.setNoOfKey(1);
        tmppost.setKey(0,new String[]{"policyNo"});

        String  yymm11st = period+"11";
        String  yymm10st = DI.nextMonth(period)+"10";
        
        Record portRec  = cunderwrite.getPortbookRecordByBranch(user,branch);
        if(portRec!=null){
            PortbookRecord.getPortbookBean(portRec).getRegionCode();
        }
        
    // Entries must be policy-number Strings; each one is searched starting from period.
    for(i=0;i<v.size();i++){
      if(searchAndUpdateHpol((String)v.elementAt(i),period,"Y",date)== true)
          v.setElementAt(null,i);
  }

    return v;
    
    }

    /**
     * period is six characters, a four-digit year then a two-digit month, and substring(2,6) gives
     * the table suffix yymm. The first month whose table holds the policy is updated, and the
     * method returns true; it returns false after twelve misses or when a month's table does not
     * exist.
     */
    private boolean searchAndUpdateHpol(String policyNo,String period,String flag,String date) throws Exception {
        System.out.println("searchAndUpdateHpol");
      boolean retFlag=false;
      String yymm = period;
    
      Record  applnRec;
    // look back month by month, at most twelve months
    for(int i=0;i<12;i++){
      // A failed select is only rethrown when the month's appln table exists.
      try{
        
        // The first matching row is used.
        XTempList tmpList = selAppln.selectByPolicyNo(period.substring(2,6),policyNo);
          
        if(tmpList.first()){
          
          // The copy taken next keeps the old values, which updateApplnYYMM needs as the before
          // image.
          applnRec = getRecord(ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance()),tmpList);
          ApplnYYMMBean applnBean = ApplnYYMMRecord.getApplnYYMMBean(applnRec.copy());
          applnRec.set("retrieveForPost",flag);
          cunderwrite.updateApplnYYMM(user,period.substring(2,6),applnBean,ApplnYYMMRecord.getApplnYYMMBean(applnRec));
          System.out.println("++update appln policyNo "+policyNo);
          if(flag.charAt(0) == 'Y'){
              // Queues the policy in the in-memory tmppost, writes its job process and adds one
              // "O" case to the newcasejob row of the month searched first, not the month where
              // the policy was found.
              insertTmpPostUnderwrt(applnRec,"O");
              insertJobProcess(applnRec.get("policyNo"),date);
              updateNewcaseJob(yymm,"000000000","000000000",0,applnRec.get("lifeSum"),applnRec.get("totalPaid"),1);
          }
          retFlag= true;
      }
      if(retFlag)
        break;
    } catch(Exception e){
        // A missing monthly table ends the search early with false.
        if(!DBFactory.isExist("appln"+period.substring(2,6),"cunderwrite"))
        break;
          throw e;
    }
      // Steps back one month before the next try.
      period = prevMonth(period);
      }

    return retFlag;
    }

    /**
     * Takes a six-character year-month and returns the month before it. When the decremented month
     * is "00" it becomes "12" and the year is decremented too.
     */
    private String prevMonth(String yymm){
      String  mm = yymm.substring(4);
    String  yy = yymm.substring(0,4);
      String  invmm = M.dec(mm);
      if(invmm.compareTo("00")==0){
      invmm = "12";
      yy    = M.dec(yy);
    }
      yy+= invmm;
      return yy;
    }
    
    /**
     * Adds a row to the in-memory tmppost only; nothing is written to the database here.
     */
    private void    insertTmpPostUnderwrt(Record applnRecord,String policyType){
        System.out.println("insertTmpPostUnderwrt");
      // This writes to the in-memory tmppost file searchSomeInBranchUnderwrt builds on the
      // tmppostunderwrt layout, which holds typeOfPolicy.
      tmppost.set("policyNo",applnRecord.get("policyNo"));
      tmppost.set("typeOfPolicy",policyType);
      tmppost.set("preName",applnRecord.get("preName"));
      tmppost.set("firstName",applnRecord.get("firstName"));
      tmppost.set("lastName",applnRecord.get("lastName"));
    tmppost.add();
    }
    
    /**
     * Copies each default field of the list's current row into rec and returns the same rec, so
     * the caller must position the list first.
     */
    Record getRecord(Record rec,XTempList xlist){
  
    // Only fields named in getDefaultFields are copied; any other field of rec keeps its earlier
    // value.
    for(String field : (ArrayList<String>) xlist.getDefaultFields()) {
      rec.set(field,xlist.get(field));
      System.out.println("-- key : "+field+" -->> value : "+xlist.get(field));
    }
    
      return rec;
    }
    
    
}
