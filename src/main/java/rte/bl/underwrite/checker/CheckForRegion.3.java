package rte.bl.underwrite.checker;
import insure.PlanType;
import java.util.Vector;

import layout.bean.adc.AdcmasterBean;
import layout.bean.adc.AdcmasterRecord;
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
import rte.bl.underwrite.urte.ForwardApp;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;

public class CheckForRegion extends MrteUsr {
  private int APPROVE        = 100;
  private int SEND_TO_HEAD   = 101;
  private int SOME_PROBLEM   = 102;
  private int OPERATE        = 103;
  private int APP_OK         = 104;
  private int EXCEPTION      = 105;
  private int BANK_SUPER     = 106;
  private int CONDITION      = 107;

  Record      apRc;

  String      yymm,
              appno,
              today,
              planCode,
              regionCode,
              empID;
  Record  insFile;

  Vector vPrv;
  Vector vMessage = new Vector();
  boolean hivReq = false;
  boolean haveSP80 =false;
  boolean readyToApprove = true;

  String tproject = null;
  char   planType;

  private CunderwriteCenter cunderwriteCenter;
  private ComplianceData complianceData;
  private CbranchCenter cbranchCenter;
  private AdcCenter adcCenter;

  /**
  * param: regionCode, empID, yymm, appno and an optional fifth value "Y" that sets readyToApprove
  * @throws Exception
  */
  public Object result(Object param) throws Exception {
    System.out.println("YAH-TEST = "+(param instanceof String[]));
    String[] p = ( String[])(String[]) param;
    regionCode = p[0];
    empID      = p[1];
    yymm       = p[2];
    appno      = p[3];
    // readyToApprove is true only when a fifth value is given and equals "Y" exactly; anything
    // else, including a missing value, gives false.
    readyToApprove = (p.length>4)?(p[4].compareTo("Y")==0):false;

    for(int i=0;i<p.length;i++)
      System.out.println("param["+i+"] = " + p[i]);
    System.out.println("----------------------/="+appno+" readyToApprove:"+readyToApprove);
    vPrv      = new Vector();
    today = DateInfo.sysDate();
    cunderwriteCenter = new CunderwriteCenter();
    complianceData = new ComplianceData();
    cbranchCenter = new CbranchCenter();
    adcCenter = new AdcCenter();

    // Only the first queue found is cleared, checked in the order "o", "i", "p"; if the
    // application sits in more than one, the later entries stay.
    if(cunderwriteCenter.getRegion_checkqueueTRecordByRegionCode(user, "o", regionCode, appno)!=null){
        cunderwriteCenter.deleteRegion_checkqueueT(user, "o", regionCode, appno);
    }else
    if(cunderwriteCenter.getRegion_checkqueueTRecordByRegionCode(user, "i", regionCode, appno)!=null){
        cunderwriteCenter.deleteRegion_checkqueueT(user, "i", regionCode, appno);
    }else
    if(cunderwriteCenter.getRegion_checkqueueTRecordByRegionCode(user, "p", regionCode, appno)!=null){
        cunderwriteCenter.deleteRegion_checkqueueT(user, "p", regionCode, appno);
    }

    apRc = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm,
        appno);

    // Exit status 9 ends the run before any check, so no approval or forward happens for an
    // unknown application number.
    if (apRc==null)
      Mrte.exit( M.stou("ไม่พบคำขอ " + appno), 9 );

    insFile = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));

    if(insFile==null)
      Mrte.exit( M.stou("ไม่พบข้อมูลผู้เอาประกัน "+appno), 9 );

    Record nbapplication = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, apRc.get("tempPolicyNo"));
    if(nbapplication!=null) {
        System.out.println("-----"+nbapplication.get("applicationNo")+" : " +nbapplication.get("salesID")+" : " +apRc.get("payDate"));
        Result r = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.privilege.RteCheckSaleNew", new String[]{nbapplication.get("salesID"),apRc.get("payDate")});
        System.out.println("Status NUT : "+r.status());
        // A non-zero status from the sales privilege check stops the run with that check's
        // message; only a zero status lets tproject be set.
        if(r.status()!=0){
            Mrte.exit(r.value().toString());
        }
        tproject = (r.value()==null)?null:r.value().toString();
    }

    int n=0;
    if( apRc.get("attachment").trim().length()>0){
    }

    // Later reads use this copy, while updates below fetch the stored record again and compare old
    // and new beans, so the copy is never written back.
    apRc = apRc.copy();
    planType = PlanType.planType(apRc.get("planCode"));
    planCode = apRc.get("planCode");
    haveSP80 = false;

    // checkProcess is expected to end by throwing an RteException whose status picks the branch
    // below; the hivFlag update only runs if it returns normally.
    try{
        if(n!=0)
            Mrte.exit("",APPROVE);
        checkProcess();
        System.out.println("After ----checkProcess");

        if(hivReq) {
            // hivFlag is only raised from "N" to "Y"; the update passes both the old and new bean
            // so only the changed field differs.
            if(apRc.get("hivFlag").compareTo("N")==0) {
            ApplnYYMMBean applnYYMMBean;
            ApplnYYMMBean applnYYMMBeanNew;
            Record appYYMM = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
               if (appYYMM!=null) {
                  applnYYMMBean = ApplnYYMMRecord.getApplnYYMMBean(appYYMM);
                  appYYMM.set("hivFlag","Y");
                  applnYYMMBeanNew = ApplnYYMMRecord.getApplnYYMMBean(appYYMM);
                  cunderwriteCenter.updateApplnYYMM(user, yymm, applnYYMMBean, applnYYMMBeanNew);
            }
          }
        }
    }catch(RteException rte){
        int stat  = rte.status();
        String message2 = rte.getMessage();
        System.out.println("RteException >> "+stat+" "+ message2);
        // Approval is final only after the premium, weight/height and health answer checks below
        // pass; any of them exits with OPERATE instead.
        if(stat == APPROVE)
        {
            System.out.println("RteException >> 01");
            checkSP80(apRc.get("insureAge"));

            // Period "7777" skips the payment check entirely.
            if(yymm.compareTo("7777")!=0) {
                System.out.println("RteException >> 02");
                BranchService sBranch = new BranchService();
                Object[] obj = sBranch.getPayment(apRc.get("tempPolicyNo"));
                System.out.println("RteException >> 03");
                if(((Integer)obj[0]).intValue()!=0){
                    Mrte.exit((String)obj[1],9);
                }
                System.out.println("RteException >> 04");
                Object[] o = (Object[])obj[1];
                System.out.println("RteException >> 05");
                // netPrem is the premium still owed: totalPrem minus the paid amount, e.g. 12000 -
                // 11600 = 400, which is within the 500 allowance and passes.
                String netPrem = M.subnum(apRc.get("totalPrem"),o[1].toString());
                // Region P99 and ADC regions allow no shortfall at all; others accept up to 500
                // owed.
                String levelupAmt = (regionCode.compareTo("P99")==0 || Branch.isADC(regionCode))?"0":"500";
                System.out.println("RteException >> 06");
                if(M.cmps(levelupAmt, netPrem)<0) {
                      Mrte.exit( M.stou("เบี้ยขาด ") + M.edits(netPrem), OPERATE);
                }
            }
            System.out.println("RteException PASS..01");

            if(Branch.isADC(apRc.get("branch"),apRc.get("planCode"))) {
                // An ADC application must have exactly limitAns health answers: 8 normally, 5 for
                // consumer finance OL plans; GIO plans skip both this and the weight/height check.
                int limitAns = 8;
                if(PlanType.isConsumerFinanceOLPlan(apRc.get("planCode")))
                    limitAns = 5;
                if(!PlanType.isGIOPlan(apRc.get("planCode")))
                {
                    // A missing appinfo table for the period is treated the same as missing weight
                    // or height; blank or zero values also fail.
                    if(DBFactory.isExist("appinfo"+yymm, "cunderwrite")){
                        Record appinfo = cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(user, yymm, apRc.get("applicationNo"));
                        if( !( appinfo!=null && appinfo.get("weight").trim().length()!=0 && M.cmps(appinfo.get("weight"),"0")!=0 &&
                                      appinfo.get("height").trim().length()!=0 && M.cmps(appinfo.get("height"),"0")!=0 ))
                           Mrte.exit( M.stou("ไม่สามารถอนุมัติกรมธรรม์ได้ ขาดข้อมูลน้ำหนัก/ส่วนสูง"), OPERATE);
                    }else Mrte.exit( M.stou("ไม่สามารถอนุมัติกรมธรรม์ได้ ขาดข้อมูลน้ำหนัก/ส่วนสูง"), OPERATE);

                    if(!(PlanType.isPAPlan(apRc.get("planCode"))))
                    {
                        // PA plans skip the health answer count but still need weight and height.
                        if(DBFactory.isExist("healthans"+yymm, "cunderwrite")){
                        // count answered health questions 01-08 up to limitAns
                        int comp=0;
                        XTempList xhealth = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(yymm, apRc.get("applicationNo"));
                        for(boolean h=xhealth.first();h;h=xhealth.next()){
                            // Only question numbers "01" to "08" at or below limitAns are counted,
                            // so with limitAns 5 questions 06-08 are ignored; a repeated answer
                            // row would be counted twice.
                            if( M.cmps(xhealth.get("questionNo"),limitAns+"") <= 0 )
                               if( xhealth.get("questionNo").compareTo("01") == 0    ||
                                       xhealth.get("questionNo").compareTo("02") == 0||
                                       xhealth.get("questionNo").compareTo("03") == 0||
                                       xhealth.get("questionNo").compareTo("04") == 0||
                                       xhealth.get("questionNo").compareTo("05") == 0||
                                       xhealth.get("questionNo").compareTo("06") == 0||
                                       xhealth.get("questionNo").compareTo("07") == 0||
                                       xhealth.get("questionNo").compareTo("08") == 0 ) comp++;
                        }
                        System.out.println("comp >> "+comp);
                            System.out.println("noOfAns >> "+limitAns);
                        // The count must equal limitAns exactly, so extra duplicate rows fail as
                        // much as missing ones.
                        if(comp!=limitAns)
                           Mrte.exit( M.stou("ตอบคำถามสุขภาพไม่ครบ"), OPERATE);
                        }else Mrte.exit( M.stou("ตอบคำถามสุขภาพไม่ครบ"), OPERATE);
                    }
                }
            }

            System.out.println("RteException PASS..02");

            Record appYYMM = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
            ApplnYYMMBean applnYYMMBean;
            ApplnYYMMBean applnYYMMBeanNew;
            if (appYYMM!=null) {
              applnYYMMBean = ApplnYYMMRecord.getApplnYYMMBean(appYYMM);
              // The underwriter is stamped before approval so ApproveApplication can read it from
              // the stored record.
              appYYMM.set("underwriter",empID);
              applnYYMMBeanNew = ApplnYYMMRecord.getApplnYYMMBean(appYYMM);
              cunderwriteCenter.updateApplnYYMM(user, yymm, applnYYMMBean, applnYYMMBeanNew);
            }

            System.out.println("RteException PASS..03 "+ regionCode);
            System.out.println("canApprove "+message2 +"  "+empID);

            String[] args= new String[]{regionCode, regionCode, appno, yymm, String.valueOf(planType), apRc.get("hivFlag"), empID};

            // For ADC the last argument is the underwriter already on the application copy read
            // earlier, not empID.
            if(Branch.isADC(apRc.get("branch"),apRc.get("planCode"))) {
                args= new String[]{regionCode , regionCode, appno, yymm, String.valueOf(planType),apRc.get("hivFlag"), apRc.get("underwriter")};
            }

            try {
                System.out.println("GET APPROVE0 "+M.systime());
                String policyNo = new ApproveApplication().result(args).toString();
                System.out.println("GET APPROVE1  = " + (policyNo==null));
                System.out.println("GET APPROVE2  = " +  policyNo.getClass().getName() );
                System.out.println("GET APPROVE2  = " +  policyNo.toString()+" "+M.systime() );

                if(Branch.isADC(apRc.get("branch"),apRc.get("planCode"))) {
                    Record nbapp = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,apRc.get("tempPolicyNo"));
                    if(nbapp!=null) {
                        Record adcmaster = AdcmasterRecord.getRecord(AdcmasterBean.newInstance());
                        adcmaster.set("policyNo",policyNo);
                        // salesID must have at least 9 characters; characters 5 to 8 become the
                        // sellerID.
                        adcmaster.set("sellerID",nbapp.get("salesID").substring(5,9));
                        DistributorBean distributor =cunderwriteCenter.getDistributorBySalesID(user,nbapp.get("salesID"));
                        Record chkDistributor = (distributor!=null)?DistributorRecord.getRecord(distributor):null;
                        String parentcode;
                        if(chkDistributor != null){
                            parentcode= chkDistributor.get("parentStrID");
                            cunderwriteCenter.getDistributorByStrID(user, parentcode);
                            if(chkDistributor!=null)
                                adcmaster.set("locationID",chkDistributor.get("salesID"));
                        }
                        adcCenter.insertAdcmaster(user, AdcmasterRecord.getAdcmasterBean(adcmaster));
                    }
                }
                System.out.println("RteException PASS..04");
                System.out.println("Return policyNo - "+M.systime());
                // The policy number is returned by exiting with APPROVE status, which is thrown as
                // an RteException and rethrown by the catch below.
                Mrte.exit(policyNo, APPROVE);

            } catch (Exception e) {
                System.out.println("RteException2");
                e.printStackTrace();
                // RteExceptions, including the APPROVE exit above, pass through unchanged; other
                // errors become an EXCEPTION exit with their message.
                if(e instanceof  RteException)
                    throw e;
                Mrte.exit(e.getMessage(), EXCEPTION);
            }

        }
        else if( stat == SEND_TO_HEAD )
        {
          // The application is forwarded only when the caller passed "Y"; the SEND_TO_HEAD status
          // is returned either way.
          if(readyToApprove) {
             System.out.println("send to head "+message2);
             new ForwardApp().forwardApp(regionCode, apRc.get("branch"), apRc.get("tempPolicyNo"), message2);
          }
          throw rte;
        }
        else if( stat==SOME_PROBLEM )
        {
          System.out.println("IN SOME "+vMessage.size());
          String allm = "";
          // Each collected message is joined with a trailing newline and returned under
          // SOME_PROBLEM.
          for(int i = 0 ; i < vMessage.size() ; i++)
          {
                System.out.println("VMES = "+vMessage.get(i).toString());
                allm += vMessage.get(i).toString() + "\n";
          }
          Mrte.exit( allm, stat);

        }
        else if( stat == OPERATE || stat == BANK_SUPER)
        {
              System.out.println("chekStatus 1="+stat);
              checkSP80(apRc.get("insureAge"));
              System.out.println("chekStatus ="+stat);
              System.out.println("operate "+message2);
              throw rte;
        }else if( stat == CONDITION)
        {
              checkSP80(apRc.get("insureAge"));
              throw rte;
        }else if( stat == APP_OK)
        {
            checkSP80(apRc.get("insureAge"));
            throw rte;
        }
    } catch(Exception e){
        // RteExceptions carry the result status to the caller, so they must not be turned into
        // EXCEPTION exits here.
        if(e instanceof  RteException) {
            throw e;
        } else
            Mrte.exit(e.getMessage(), EXCEPTION);
    }

    // Only reached if checkProcess returns normally or a status matches none of the branches.
    return null;
  }

}
