package rte.bl.underwrite.checker;
import insure.PlanType;
import java.util.Vector;

import layout.bean.adc.AdcmasterBean;
import layout.bean.adc.AdcmasterRecord;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.DistributorRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import rte.Mrte;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.servicerequest.external.BranchService;
import rte.bl.underwrite.urte.ApproveApplication;
import rte.bl.underwrite.urte.FirstPayAdjustment;
import rte.bl.underwrite.urte.ForwardApp;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.BankAssure;

public class CheckForRegion extends MrteUsr
{
  char planType;

  /**
   * Exit statuses shared with the caller. Each branch of the RteException handler in result
   * matches one of them, so changing a value changes what the caller receives.
   */
  private int APPROVE = 100;
  private int SEND_TO_HEAD = 101;
  private int SOME_PROBLEM = 102;
  private int OPERATE = 103;
  private int APP_OK = 104;
  private int EXCEPTION = 105;
  private int BANK_SUPER = 106;
  private int CONDITION = 107;

  Record apRc;
  String yymm;
  String appno;
  String today;
  String planCode;
  String regionCode;
  String empID;
  Record insFile;
  Vector vPrv;
  Vector vMessage = new Vector();
  boolean hivReq = false;
  boolean haveSP80 = false;
  boolean readyToApprove = true;
  String tproject = null;

  private CunderwriteCenter cunderwriteCenter;
  private ComplianceData complianceData;
  private CbranchCenter cbranchCenter;
  private AdcCenter adcCenter;
  private FirstPayAdjustment fstPayAdj = new FirstPayAdjustment();

  @Override
  public Object result(Object objParam) throws Exception
  {

      System.out.println("YAH-TEST = "+(objParam instanceof String[]));
      // param[0] to param[3] are required: region code, employee id, yymm and application number.
      // param[4] is optional, and only "Y" enables readyToApprove.
      String[] param = (String[])objParam;
      this.regionCode = param[0];
      this.empID = param[1];
      this.yymm = param[2];
      this.appno = param[3];
      // A missing fifth parameter means not ready to approve.
      this.readyToApprove = param.length > 4 ? param[4].compareTo("Y") == 0 : false;
      for (int i = 0; i < param.length; i++) {
          System.out.println("param["+i+"] = " + param[i]);
      }
      System.out.println("----------------------/=" + this.appno + " readyToApprove:" + this.readyToApprove);

      vPrv = new Vector();
      today = DateInfo.sysDate();

      Record rc;

      cunderwriteCenter = new CunderwriteCenter();
      complianceData = new ComplianceData();
      cbranchCenter = new CbranchCenter();
      adcCenter = new AdcCenter();

      // Only the first queue entry found, checked in the order "o", "i", "p", is removed. An
      // application queued under more than one of these keeps its other entries.
      if (cunderwriteCenter.getRegion_checkqueueTRecordByRegionCode(this.user,"o",this.regionCode,this.appno) != null) {
          cunderwriteCenter.deleteRegion_checkqueueT(this.user,"o",this.regionCode,this.appno);
      } else if (cunderwriteCenter.getRegion_checkqueueTRecordByRegionCode(this.user,"i",this.regionCode,this.appno) != null) {
          cunderwriteCenter.deleteRegion_checkqueueT(this.user,"i",this.regionCode,this.appno);
      } else if (cunderwriteCenter.getRegion_checkqueueTRecordByRegionCode(this.user,"p",this.regionCode,this.appno) != null) {
          cunderwriteCenter.deleteRegion_checkqueueT(this.user,"p",this.regionCode,this.appno);
      }

      rc = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(this.user,this.yymm,this.appno);
      // Status 9 is used for missing data and for payment lookup failures.
      if (rc == null)
          Mrte.exit(M.stou("ไม่พบคำขอ " + this.appno), 9);

      this.insFile = cbranchCenter.getNbinsuredRecordByTempPolicyNo(this.user,rc.get("tempPolicyNo"));
      if( this.insFile == null ) {
        Mrte.exit(M.stou("ไม่พบข้อมูลผู้เอาประกัน "+appno),9);
      }

      Record recNBapplication = cbranchCenter.getNbapplicationRecordByTempPolicyNo(this.user,rc.get("tempPolicyNo"));

        if (recNBapplication != null) {

            System.out.println("-----"+ recNBapplication.get("applicationNo") +" : "+recNBapplication.get("salesID")+" : "+rc.get("payDate") );

            // A non-zero status from the sales check stops processing with its message. Otherwise
            // its value, which may be null, becomes tproject.
            Result res = PublicRte.getResult("blcunderwrite",
            "rte.bl.underwrite.privilege.RteCheckSaleNew",new String[]{recNBapplication.get("salesID"),rc.get("payDate")});
            System.out.println("Status NUT : " + res.status());
            if (res.status()!= 0)
            {
                Mrte.exit(res.value().toString());
            }
            tproject = res.value()==null?null:res.value().toString();
       }
        // adjustFirstPay can change the stored application records, so both records are read again
        // below. Checks after this point must see the adjusted values.
        fstPayAdj.adjustFirstPay(this.user,ApplnYYMMRecord.getApplnYYMMBean(rc),NbapplicationRecord.getNbapplicationBean(recNBapplication),BankAssure.branchCodeFromPlan(recNBapplication.get("planCode")),BankAssure.bankCodeFromPlan(recNBapplication.get("planCode")));
        rc = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(this.user,this.yymm,this.appno);
        recNBapplication = cbranchCenter.getNbapplicationRecordByTempPolicyNo(this.user,rc.get("tempPolicyNo"));

      int errCode = 0;
      if (rc.get("attachment").trim().length() > 0 ){
      }

        // apRc is a copy taken before the underwriter is set further down. Later reads of
        // "underwriter" from apRc therefore return the value stored at this point, not empID.
        this.apRc =  rc.copy();
        boolean isConsumerFinance = false;
        System.out.println("PlanCode:" + planCode);
        if(PlanType.isConsumerFinanceOLPlan(this.apRc.get("planCode")))
        {
          // For consumer-finance plans that pass this check, all other checks are skipped and the
          // application goes straight to approval.
          isConsumerFinance = canApprovedConsumerFinance();
        }
        planType = PlanType.planType(this.apRc.get("planCode"));
        planCode = this.apRc.get("planCode");
        haveSP80 = false;
        // The outcome is reported through exit statuses. Each Mrte.exit inside this try arrives in
        // the RteException handler below, which dispatches on its status. A normal return from
        // checkProcess approves nothing by itself.
        try {

            if(errCode != 0){
                Mrte.exit("",this.APPROVE);
            }

            if(isConsumerFinance)
            {
              Mrte.exit("",this.APPROVE);
            }

            checkProcess();
            System.out.println("After ----checkProcess");

            // This runs only when checkProcess returns without an exit status. The stored hivFlag
            // is switched from N to Y when an HIV test was found to be required.
            if(hivReq && this.apRc.get("hivFlag").compareTo("N")==0){
                Record recApplnYYMM;
                recApplnYYMM = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(this.user,this.yymm,this.appno);
                if (recApplnYYMM!=null)
                {
                 ApplnYYMMBean beforeRecord = ApplnYYMMRecord.getApplnYYMMBean(recApplnYYMM);
                 recApplnYYMM.set("hivFlag","Y");
                 ApplnYYMMBean afterRecord = ApplnYYMMRecord.getApplnYYMMBean(recApplnYYMM);
                 cunderwriteCenter.updateApplnYYMM(this.user,this.yymm,beforeRecord,afterRecord);
                }
             }

        }catch(RteException re){
            int st = re.status();
            String message = re.getMessage();
            System.out.println("RteException >> "+st+" "+message);
            if(st == APPROVE){
                System.out.println("RteException >> 01");
                checkSP80(this.apRc.get("insureAge"));
                // Applications filed under yymm "7777" skip the payment check.
                if( yymm.compareTo("7777") != 0 ){
                  System.out.println("RteException >> 02");
                  //get payable amount
                  Object[] rteMess = new BranchService().getPayment(this.apRc.get("tempPolicyNo"));
                  System.out.println("RteException >> 03");
                  if(((Integer)rteMess[0]).intValue() != 0){
                      Mrte.exit((String)rteMess[1],9);
                  }
                  System.out.println("RteException >> 04");
                  Object[] mess = (Object[])rteMess[1];
                  System.out.println("RteException >> 05");
                  // diff is the shortfall: totalPrem minus the amount already paid. The tolerance
                  // is 0 for region P99 or an ADC region and 500 elsewhere. For example, with
                  // totalPrem 10500 and 10000 paid, diff is 500. That does not exceed 500, so it
                  // passes at a normal site but fails at P99.
                  String diff = M.subnum(this.apRc.get("totalPrem"),mess[1].toString());
                  String siteAdjust = (regionCode.compareTo("P99") == 0 || Branch.isADC(regionCode)) ? "0" : "500";
                  System.out.println("RteException >> 06");
                  if(M.cmps(siteAdjust,diff)<0){
                      Mrte.exit(M.stou("เบี้ยขาด ")+M.edits(diff),this.OPERATE);

                  }
                }

           System.out.println("RteException PASS..01");

            // ====== Check ADC ====== //
            if(Branch.isADC(this.apRc.get("branch"),this.apRc.get("planCode"))){
              // For ADC business outside GIO plans, weight and height must be present and
              // non-zero. Outside PA plans, the health answers must also add up to the plan's
              // required count.
              int maxRequireQuestion = getMaxRequireQuestion(this.apRc.get("planCode"));
              //check GIO PLAN
              if(!PlanType.isGIOPlan(this.apRc.get("planCode"))){

                //check weight/height
                if(DBFactory.isExist("appinfo"+this.yymm,"cunderwrite")) {
                    Record recAppinfo =  cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(this.user,this.yymm,this.apRc.get("applicationNo"));
                    if (!(recAppinfo==null) && !(recAppinfo.get("weight").trim().length() == 0 || M.cmps(recAppinfo.get("weight"),"0" )==0 || recAppinfo.get("height").trim().length()==0 || M.cmps(recAppinfo.get("height"),"0")==0)) {

                    }else{
                        Mrte.exit(M.stou("ไม่สามารถอนุมัติกรมธรรม์ได้ ขาดข้อมูลน้ำหนัก/ส่วนสูง"), OPERATE);
                    }
                }else{
                    Mrte.exit(M.stou("ไม่สามารถอนุมัติกรมธรรม์ได้ ขาดข้อมูลน้ำหนัก/ส่วนสูง"), OPERATE);
                }

                //check PA PLAN
                 if(!PlanType.isPAPlan(this.apRc.get("planCode"))){

                    //check health question answers
                   if(DBFactory.isExist("healthans"+this.yymm,"cunderwrite")){

                   int answerCount = countRecordHealthQuestion(this.yymm,this.apRc.get("applicationNo"),maxRequireQuestion,this.apRc.get("planCode"));
                   System.out.println("answer count >> "+answerCount);
                   System.out.println("maxQuestion >> "+maxRequireQuestion);

                   if(answerCount != maxRequireQuestion){
                     Mrte.exit(M.stou("ตอบคำถามสุขภาพไม่ครบ") ,OPERATE);
                   }
                   }else {
                     Mrte.exit(M.stou("ตอบคำถามสุขภาพไม่ครบ"), OPERATE);
                   }
                 }

              }//End if : Check GIO PLAN

            }//End if Check ADC.

           System.out.println("RteException PASS..02");
           Record recAppln;
           // The approving employee is recorded before ApproveApplication runs.
           recAppln = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(this.user,yymm,appno);
            if (recAppln!=null)
            {
                ApplnYYMMBean beforeRecord = ApplnYYMMRecord.getApplnYYMMBean(recAppln);
                recAppln.set("underwriter",this.empID);
                ApplnYYMMBean afterRecord = ApplnYYMMRecord.getApplnYYMMBean(recAppln);
                cunderwriteCenter.updateApplnYYMM(this.user,yymm,beforeRecord,afterRecord);
            }

           System.out.println("RteException PASS..03 " + regionCode);

           System.out.println("canApprove " + message + "  " + empID);
           // Parameter order: region, region, application no, yymm, plan type, hivFlag,
           // underwriter. ADC business passes the underwriter already on the application instead
           // of the current employee.
           String[] approveParam = {regionCode,regionCode,appno,yymm,String.valueOf(planType),this.apRc.get("hivFlag"),this.empID};
           if(Branch.isADC(this.apRc.get("branch"),this.apRc.get("planCode"))){
             approveParam = new String[]{regionCode,regionCode,appno,yymm,String.valueOf(planType),this.apRc.get("hivFlag"),this.apRc.get("underwriter")};
           }

            try{
               System.out.println("GET APPROVE0 " + M.systime());
                String res = new ApproveApplication().result(approveParam).toString();
                  System.out.println("GET APPROVE1  = " + (res == null));
                  System.out.println("GET APPROVE2  = " + res.getClass().getName());
                  System.out.println("GET APPROVE2  = " + res.toString() + " " + M.systime());
                  String polNo = res.toString();
                  if(Branch.isADC(this.apRc.get("branch"),this.apRc.get("planCode"))){

                     Record nbapplication = cbranchCenter.getNbapplicationRecordByTempPolicyNo(this.user,this.apRc.get("tempPolicyNo"));
                     if(nbapplication != null){
                       Record recADCMaster = AdcmasterRecord.getRecord(AdcmasterBean.newInstance());
                       recADCMaster.set("policyNo",polNo);

                       // salesID must be at least 9 characters long. Characters 5 to 8 become the
                       // 4-character sellerID.
                       String agentCode = nbapplication.get("salesID").substring(5,9);
                       recADCMaster.set("sellerID",agentCode);

                       //find locationID
                       DistributorBean bean = cunderwriteCenter.getDistributorBySalesID(this.user,nbapplication.get("salesID"));
                       Record recDist = bean != null?DistributorRecord.getRecord(bean):null;
                       if(recDist != null){
                         String strID = recDist.get("parentStrID");
                         cunderwriteCenter.getDistributorByStrID(this.user,strID);
                         if(recDist != null){
                           recADCMaster.set("locationID",recDist.get("salesID"));
                         }
                       }//end if null

                       adcCenter.insertAdcmaster(this.user,AdcmasterRecord.getAdcmasterBean(recADCMaster));
                     }

                 }//ADC

              System.out.println("RteException PASS..04");
              System.out.println("Return policyNo - "+M.systime());
              // The policy number is returned through the APPROVE status, not through the return
              // value.
              Mrte.exit(polNo, this.APPROVE);
            }catch(Exception re3){

                System.out.println("RteException2");
                re3.printStackTrace();
                // RteExceptions, including the APPROVE exit just above, are rethrown unchanged so
                // their status reaches the caller. Any other failure is reported as EXCEPTION with
                // its message.
                if(re3 instanceof RteException){
                  throw re3;
              }else{
                  Mrte.exit(re3.getMessage(),this.EXCEPTION);
              }
            }

          }else if(st == SEND_TO_HEAD){    //SEND TO MANAGER
              // The application is forwarded to the head office only when the caller passed "Y" as
              // the fifth parameter. The SEND_TO_HEAD status is rethrown either way.
              if(readyToApprove){
                System.out.println("send to head "+message);
                new ForwardApp().forwardApp(this.regionCode,this.apRc.get("branch"),this.apRc.get("tempPolicyNo"),message);
              }
              throw re;
            }else if(st == SOME_PROBLEM){
              System.out.println("IN SOME "+vMessage.size());
              // The messages collected in vMessage are joined, one per line, into the exit text.
              String mess = "";
              for(int i=0;i<vMessage.size();i++){
                System.out.println("VMES = "+vMessage.get(i).toString());
                mess+=vMessage.get(i).toString()+"\n";
              }
              Mrte.exit(mess,st);

            }else if(st == this.OPERATE || st == this.BANK_SUPER){
             System.out.println("chekStatus 1="+st);
                checkSP80(this.apRc.get("insureAge"));
                System.out.println("chekStatus ="+st);
                System.out.println("operate "+message);
                throw re;
            }else if( st == this.CONDITION ){
              checkSP80(this.apRc.get("insureAge"));
              throw re;
            }else if( st == this.APP_OK ){
              checkSP80(this.apRc.get("insureAge"));
              throw re;
            }
        }catch(Exception e){
            // An RteException thrown inside the handler above, including rethrown ones, reaches
            // this outer catch only if it escapes the inner handler. Non-RteException failures are
            // mapped to EXCEPTION.
            if(e instanceof RteException){
                throw e;
            }else{
               Mrte.exit(e.getMessage(),this.EXCEPTION);
            }
        }

            return null;
  }

  /**
   * Counts health answers numbered 01 to 08 that do not exceed maxQuestion, as compared by M.cmps.
   * With maxQuestion 5, answers 01 to 05 count and 06 to 08 are ignored. A question answered twice
   * is counted twice, so the caller's exact match with maxQuestion can fail on duplicates.
   */
  private int countRecordHealthQuestion(String yymm, String applicationNo, int maxQuestion, String planCode) throws Exception
  {
    int count = 0;
    XTempList resultList = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(yymm,applicationNo);
    //check data have Question 01
    boolean have01 = false;
    boolean have08 = false;

    for(boolean b =resultList.first();b;b=resultList.next()){
      if(resultList.get("questionNo").compareTo("01")==0){
        have01 = true;
      }

      //check question no 8
      if(resultList.get("questionNo").compareTo("08")==0){
        have08 = true;
      }

      if(M.cmps(resultList.get("questionNo"),new Integer(maxQuestion).toString())<=0){
        if((resultList.get("questionNo").compareTo("01")==0)||
           (resultList.get("questionNo").compareTo("02")==0)||
           (resultList.get("questionNo").compareTo("03")==0)||
           (resultList.get("questionNo").compareTo("04")==0)||
           (resultList.get("questionNo").compareTo("05")==0)||
           (resultList.get("questionNo").compareTo("06")==0)||
           (resultList.get("questionNo").compareTo("07")==0)||
           (resultList.get("questionNo").compareTo("08")==0)) count++;
      }
    }

    // For plan GE21, a missing answer 01 or 08 is still credited, so those two questions are never
    // required for that plan.
    if(planCode.equals("GE21")){
      if(!have01) count++;

      if(!have08) count++;
    }

    return count;
  }

  /**
   * Returns 8 required health questions by default and 5 for consumer-finance plans. This value is
   * also the upper bound used when counting answers.
   */
  private int getMaxRequireQuestion(String planCode){
    int max = 8;
    if(PlanType.isConsumerFinanceOLPlan(planCode)){
      max = 5;
    }
    return max;
  }

}
