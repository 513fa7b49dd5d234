/*
 * Decides the underwriting outcome for one bank MRTA application and, where it passes, approves it
 * and issues a policy. result loads the application from two stores, adjusts the first payment and
 * reloads both records. It then runs the checks in checkProcess, or a shortcut for attachment or
 * consumer-finance cases. Each check ends by calling Mrte.exit with a status code, and that status
 * comes back as an RteException in result's catch. The catch then approves, forwards the case to
 * head office, joins error text, or passes the status on. checkProcess stores the
 * ordinary-condition error text in vText and the loaded application set in appSet, and the later
 * steps read them from there.
 */
package rte.bl.underwrite.checker;

import insure.PlanType;
import insure.UnwCondition;

import java.util.Vector;

import layout.bean.adc.AdcmasterBean;
import layout.bean.adc.AdcmasterRecord;
import layout.bean.adc.ApproveBankAppBean;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.bean.amlo.FatcaBean;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.DistributorRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.branch.newcase.RteSearchNbnewappfield;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.application.UpdateHistory;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import rte.bl.underwrite.servicerequest.external.BranchService;
import rte.bl.underwrite.urte.ApproveApplication;
import rte.bl.underwrite.urte.FirstPayAdjustment;
import rte.bl.underwrite.urte.ForwardApp;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.text.ThaiConsonant;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.MessageText;
import utility.underwrite.NewBMI;
import utility.underwrite.OrdCondition;

public class CheckForBankMRTA extends MrteUsr {
    /**
     * Instance state is shared across the private checks, so one instance should serve one result
     * call at a time.
     */
    private static final long serialVersionUID = 25550720001L;
    /**
     * Read only by updateHIVFlagAppln. When true and the stored flag is "N", that method rewrites
     * the flag to "Y".
     */
    private boolean hivReq = false;
    /**
     * Error lines from OrdCondition.startCheck. They are filled in checkProcess and read again by
     * the SOME_PROBLEM branch in result. When the ordinary-condition check is skipped, the vector
     * keeps its earlier contents.
     */
    private Vector vText = new Vector();
    /**
     * Set by checkProcess from ClientApp.getApplication. checkFatca reads maxCV from it, so it
     * must be set before checkFatca runs.
     */
    private AppSet appSet;
    private UnwCondition unwCondition = new UnwCondition();
    private ThaiConsonant thaiConsonant = new ThaiConsonant();
    private MessageText messageText = new MessageText();

    /**
     * Outcome codes passed to Mrte.exit and matched against re.status() in result. Status 9 is
     * used separately for not-found and head-office-only stops.
     */
    private int APPROVE = 100;
    private int SEND_TO_HEAD = 101;
    private int SOME_PROBLEM = 102;
    private int OPERATE = 103;
    private int APP_OK = 104;
    private int EXCEPTION = 105;
    private int BANK_SUPER = 106;
    private int CONDITION = 107;
    private ComplianceData complianceData = new ComplianceData();
    private CunderwriteCenter cunderwriteCenter = new CunderwriteCenter();
    private CbranchCenter cbranchCenter = new CbranchCenter();
    private AdcCenter adcCenter = new AdcCenter();
    private SkipAttachmentChecker skipChecker = new SkipAttachmentChecker();
    private PremiumDiffChecker premCheck = new PremiumDiffChecker();
    private FirstPayAdjustment fstPayAdj=new FirstPayAdjustment();

    /**
     * Delegates the parameter check to CheckParam.checkStringArray with 0. result itself reads
     * indexes 0 to 3 unconditionally and index 4 only when it is present.
     */
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param,0);
    }

    /**
     * Parameters are region code, underwriter, yymm, application number and an optional "Y"
     * meaning stamp approval. The single pass through the do/while(false) runs the checks. Their
     * Mrte.exit status is turned into the final outcome in the first catch. Exits raised inside
     * that catch skip the sibling catch and leave result directly. When no exit fires, the method
     * returns null.
     */
    @Override
    public Object result(Object param) throws Exception {
        NbapplicationBean nbApp;
        ApplnYYMMBean appln;
        String regionCode;
        String underwriter;
        String yymm;
        String applicationNo;
        boolean readyToApprove = false; //approve => Y
        boolean canApprovedOD_PL = false;

        String[] v = (String[]) param;
        regionCode=v[0];

        underwriter=v[1];
        yymm = v[2];
        applicationNo = v[3];
        // Only an exact "Y" turns on readyToApprove. Any other fifth value, or no fifth value,
        // leaves it false.
        if (v.length > 4) {
            readyToApprove = (v[4].compareTo("Y") == 0);
        }

        do {
            // Both records are read before the first-payment adjustment, because adjustFirstPay
            // needs them along with the branch and bank codes derived from the plan code.
            appln = checkExitWithNoAppln(yymm, applicationNo);
            nbApp = checkExitWithNoNbapplication(appln.getTempPolicyNo());

            fstPayAdj.adjustFirstPay(user, appln, nbApp, BankAssure.branchCodeFromPlan(nbApp.getPlanCode()),
                    BankAssure.bankCodeFromPlan(nbApp.getPlanCode()));

            // Re-read after the adjustment, so the checks below work from the stored rows rather
            // than from the copies read before it.
            appln = checkExitWithNoAppln(yymm, applicationNo);
            nbApp = checkExitWithNoNbapplication(appln.getTempPolicyNo());

            // The bank code comes from the seller's distributor record. It feeds the
            // skip-attachment decision together with branch and plan code.
            String bankCode = getBankCodeBySalesID(nbApp.getSalesID());
            boolean skipAttachment = skipChecker.isSkipAttachment(appln.getBranch(),bankCode,appln.getPlanCode());
            boolean attachmentApproved = false;
            // A non-blank attachment on a non-skipped plan requires an ADC branch and an
            // approve-bank-app status other than "N". Otherwise the call exits with status 9
            // before any approval. Passing both marks the case for immediate approval.
            if(!skipAttachment){
                if(appln.getAttachment().trim().length()>0){
                    checkBranchExitWithMedCase(appln.getBranch());
                    checkApproveBankAppStatusExitWithMedCase(adcCenter.getApproveBankAppByTempPolicyNo(user, appln.getTempPolicyNo()));
                    attachmentApproved=true;
                }
            }
            // For consumer-finance MRTA plans, the job history alone can approve the case. This
            // needs an "AM" job row and a "01" job row with a non-zero pay date.
            if(PlanType.isConsumerFinanceMRTAPlan(appln.getPlanCode())){
                canApprovedOD_PL=canApprovedConsumerFinance(nbApp.getYymm(), nbApp.getApplicationNo(),nbApp.getPayDate());
            }
            char planTypeCode = PlanType.planType(appln.getPlanCode());
            String attachType = appln.getPlanCode();
            try {
                // These shortcut exits skip checkProcess entirely, so none of its identity,
                // health, authority or FATCA checks run for these cases.
                if(attachmentApproved){
                    Mrte.exit("", APPROVE);
                }
                if(canApprovedOD_PL){
                    Mrte.exit("", APPROVE);
                }
                // Each path that reaches the end of checkProcess finishes in Mrte.exit, so the
                // outcome arrives in the catch below as a status.
                checkProcess(nbApp, appln, readyToApprove);
                updateHIVFlagAppln(yymm, appln);
                break;
            } catch (RteException re) {
                int status = re.status();
                String message = re.getMessage();
                BranchService branchService = new BranchService();
                if (status == APPROVE) {
                    String PrePayStatus="";
                    String BalloonStatus="";

                    // The premium shortfall check is skipped only for yymm "7777". Every other
                    // period compares the booked total premium with the premium on the bank
                    // payment order.
                    if (yymm.compareTo("7777") != 0) {
                        // A non-zero first element means the payment lookup failed. Its second
                        // element then carries the message, and the call exits with status 9.
                        Object[] obj=branchService.getPayment(appln.getTempPolicyNo());
                        if (((Integer)obj[0]).intValue()!=0) Mrte.exit((String) obj[1], 9);
                        Object[] objPow = (Object[]) obj[1];
                        String orderPrem = objPow[1].toString();
                        // diffPrem is totalPrem minus the order premium. For example, 1000 booked
                        // against an order of 950 gives 50. With a region maximum of 20, cmps(20,
                        // 50) is negative, so the case counts as under-paid.
                        String diffPrem = M.subnum(appln.getTotalPrem(), orderPrem);
                        String maxDiff=premCheck.getMaxDiffByRegionCode(regionCode);
                        if (M.cmps(maxDiff,diffPrem) < 0) {
                            // For balloon plans, the shortfall is also measured on the balloon
                            // payment as element 2 minus element 1. Above the maximum, it is
                            // recorded as a text containing "CP". That text both routes the exit
                            // to OPERATE and is appended to the message.
                            if(PlanType.getBalloonPlan(appln.getPlanCode()).trim().length() != 0) {
                                Object[] obj2=branchService.getBalloonPayment(appln.getTempPolicyNo());
                                if (obj2 != null) {
                                    BalloonStatus = M.subnum(obj2[2].toString(), obj2[1].toString());
                                    if(M.cmps(maxDiff, BalloonStatus) < 0) {
                                        PrePayStatus =  M.stou("เบี้ย CP ขาด ");
                                        PrePayStatus += M.edits(BalloonStatus);
                                    }
                                }
                            }
                            // With no balloon shortfall, the plain Mrte.exit carries no status
                            // code, unlike the OPERATE exit above.
                            if(PrePayStatus.trim().length() != 0 && PrePayStatus.indexOf("CP") >= 0) {
                                message = M.stou("เบี้ยขาด ") + M.edits(diffPrem) + "Balloon = " + PrePayStatus;
                                Mrte.exit(message, OPERATE);
                            } else {
                                message = M.stou("เบี้ยขาด ") + M.edits(diffPrem);
                                Mrte.exit(message);
                            }
                        }
                    }

                    // The health-answer count is checked only for ADC branches whose healthans
                    // table exists for this yymm.
                    if(Branch.isADC(appln.getBranch()) && DBFactory.isExist("healthans" + yymm, "cunderwrite")) {
                        // The expected number of health answers is 7 by default and 4 for TLP
                        // products. Within TLP, specific plan families override it in order of
                        // precedence. Plans that need no reply and are not medical-document plans
                        // expect 0. MRTA PA plans and GT12 expect 2, consumer finance expects 9,
                        // OL health plans expect 8 and health MRTA plans expect 16.
                        int countQA=7;
                        if (BankAssure.isTLPProduct(appln.getPlanCode())) {
                            countQA = 4;
                            if(PlanType.notReplyHealthQA(appln.getPlanCode())&&!PlanType.isMedDocument(appln.getPlanCode())) countQA=0;
                            else if (PlanType.isMRTAPAPlan(appln.getPlanCode())||appln.getPlanCode().compareTo("GT12")==0) countQA=2;
                            else if (PlanType.isConsumerFinanceMRTAPlan(appln.getPlanCode())) countQA=9;
                            else if (PlanType.isMrtaAnsHealthOL(appln.getPlanCode())) countQA=8;
                            else if (PlanType.isHealthMRTAPlan(appln.getPlanCode())) countQA=16;
                        }
                        int countFoundHAns = 0;
                        XTempList xt = new SelectHealthansYYMMCunderwrite()
                                .selectByApplicationNo(yymm,
                                                       appln.getApplicationNo());
                        // Counts rows whose questionNo is "01" to "16". Rows with other question
                        // numbers are ignored.
                        for (boolean found = xt.first(); found; found = xt.next()) {
                            if (xt.get("questionNo").compareTo("01") == 0 || xt.get("questionNo").compareTo("02") == 0 || xt.get("questionNo").compareTo("03") == 0
                                    || xt.get("questionNo").compareTo("04") == 0 || xt.get("questionNo").compareTo("05") == 0 || xt.get("questionNo").compareTo("06") == 0
                                    || xt.get("questionNo").compareTo("07") == 0 || xt.get("questionNo").compareTo("08") == 0 || xt.get("questionNo").compareTo("09") == 0
                                    || xt.get("questionNo").compareTo("10") == 0 || xt.get("questionNo").compareTo("11") == 0 || xt.get("questionNo").compareTo("12") == 0
                                    || xt.get("questionNo").compareTo("13") == 0 || xt.get("questionNo").compareTo("14") == 0
                                    || xt.get("questionNo").compareTo("15") == 0 || xt.get("questionNo").compareTo("16") == 0) {
                                countFoundHAns++;
                            }
                            // For GT12, the scan stops after counting the row whose question
                            // number converts to 2. The literal 02 is octal and equals 2, so a
                            // GT12 case counts at most up to that row.
                            if(appln.getPlanCode().compareTo("GT12")==0 && M.ctoi(xt.get("questionNo"))==02) break;
                        }
                        // The count must match exactly, so both missing and extra answers stop
                        // approval with OPERATE.
                        if (countFoundHAns != countQA) {
                            message = M.stou("ตอบคำถามสุขภาพไม่ครบ");
                            Mrte.exit(message, OPERATE);
                        }
                    }

                    // The same attachment condition that set attachmentApproved still blocks
                    // consumer-finance plans here, so those go back to OPERATE even after the
                    // shortcut approval.
                    if (!skipAttachment && appln.getAttachment().trim().length()>0) {
                        if (Branch.isADC(appln.getBranch())){
                            if(PlanType.isConsumerFinanceMRTAPlan(appln.getPlanCode())){
                                message = M.stou("เป็นคำขอ สนญ.");
                                Mrte.exit(message, OPERATE);
                            }
                        }
                    }

                    // The approving underwriter is written onto the stored application. applnTmp
                    // is a copy of the unchanged bean that updateApplnYYMM receives as the old
                    // row.
                    ApplnYYMMBean applnUpdate = cunderwriteCenter.getApplnYYMMByApplicationNo(user, yymm, applicationNo);
                    if (applnUpdate != null) {
                        ApplnYYMMBean applnTmp = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(applnUpdate));
                        applnUpdate.setUnderwriter(underwriter);
                        cunderwriteCenter.updateApplnYYMM(user, yymm, applnTmp, applnUpdate);
                    }

                    // ApproveApplication receives seven strings. The region code appears twice,
                    // and the last slot holds the underwriter for ADC branches and is empty
                    // otherwise.
                    String[] values;
                    values = new String[] {
                             regionCode,
                             regionCode,
                             applicationNo,
                             yymm,
                             planTypeCode + "",
                             applnUpdate.getHivFlag(),
                             "",
                    };

                    // applnUpdate is used here without a null test, so the application row must
                    // still exist at this point.
                    if (Branch.isADC(applnUpdate.getBranch())) {
                        values = new String[] {
                                 regionCode,
                                 regionCode,
                                 applicationNo,
                                 yymm,
                                 planTypeCode + "",
                                 applnUpdate.getHivFlag(),
                                 applnUpdate.getUnderwriter(),
                        };
                    }
                    // Any failure while issuing the policy or writing the ADC master row is turned
                    // into EXCEPTION with its message. An RteException, including the APPROVE exit
                    // below, is rethrown as is.
                    try {
                        String policyNo = (new ApproveApplication().result(values)).toString();
                        if (Branch.isADC(applnUpdate.getBranch())) {
                            // For ADC branches, an adcmaster row is created for the new policy
                            // number from the branch application's seller.
                            Record nbapp = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user,
                                    applnUpdate.getTempPolicyNo());
                            if (nbapp != null) {
                                //adcmaster
                                Record adcmaster = AdcmasterRecord.getRecord(AdcmasterBean.newInstance());
                                adcmaster.set("policyNo", policyNo);
                                // The seller ID is characters 5 to 8 of salesID, so salesID must
                                // be at least 9 characters long.
                                adcmaster.set("sellerID", nbapp.get("salesID").substring(5, 9));
                                Record distributor = cunderwriteCenter
                                        .getDistributorRecordBySalesID(user,
                                        nbapp.get("salesID"));
                                // The location ID is the salesID of the seller's parent
                                // distributor, found by parentStrID. If either distributor lookup
                                // comes back empty, the location ID is left unset.
                                if (distributor != null) {
                                    String parentStrID = distributor.get("parentStrID");
                                    DistributorBean bean2 = cunderwriteCenter.getDistributorByStrID(user,parentStrID);
                                    Record dis17 = null;
                                    if (bean2 != null)
                                        dis17 = DistributorRecord.getRecord(bean2);
                                    if (dis17 != null)
                                        adcmaster.set("locationID", dis17.get("salesID"));
                                }
                                adcCenter.insertAdcmaster(user,
                                        AdcmasterRecord.getAdcmasterBean(adcmaster));
                            }
                        }
                        // Success is reported as APPROVE with the issued policy number as the
                        // message.
                        Mrte.exit(policyNo, APPROVE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (ex instanceof RteException) throw ex;
                        Mrte.exit(ex.getMessage(), EXCEPTION);
                    }
                } else if (status == SEND_TO_HEAD) {
                    if (readyToApprove) {
                        System.out.println("send to head " + message);
                        new ForwardApp().forwardApp(regionCode, appln.getBranch(), appln.getTempPolicyNo(), message);
                    }
                    throw re;
                } else if (status == SOME_PROBLEM) {
                    System.out.println("IN SOME " + vText.size());
                    String temp = "";
                    for (int i = 0; i < vText.size(); i++) {
                        if (vText.get(i) != null) {
                            System.out.println("VTEXT = " + vText.elementAt(i).toString());
                            temp += vText.elementAt(i).toString() + "\n";
                        }
                    }
                    Mrte.exit(temp, status);

                } else if (status == OPERATE || status == BANK_SUPER) {
                    System.out.println("operate " + message);
                    throw re;
                } else if (status == CONDITION) {
                    throw re;
                } else if (status == APP_OK) {
                    throw re;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof RteException) throw e;
                Mrte.exit(e.getMessage(), EXCEPTION);
            }
        } while (false);
        return null;
    }
    /**
     * Runs the underwriting checks in a fixed order, and the first check that fails decides the
     * outcome through Mrte.exit. The order runs from automatic approval and ordinary conditions,
     * through identity and residence, document statements, BMI and health answers, then bank
     * authority and health and credit links. It ends with FATCA, risk and approval stamping for
     * unissued policies. The history is updated before the application set is loaded.
     */
    private void checkProcess(NbapplicationBean nbApp, ApplnYYMMBean appln, boolean stampApprove) throws Exception {
        UpdateHistory uHis = new UpdateHistory();
        uHis.updateHistory(appln.getApplicationNo().startsWith("BRA") ||
                           appln.getApplicationNo().startsWith("TLF"),
                           nbApp.getYymm(), nbApp.getApplicationNo());

        // appSet must be loaded before the checks below and before checkFatca, which read
        // planCode, bdet fields and maxCV from it.
        appSet = ClientApp.getApplication(true, nbApp.getYymm(), nbApp.getApplicationNo());
        // Automatic approval needs all of the following: a TLP product whose plan is listed as an
        // exception, uApprove starting with 'Y', an unissued (all '0') policy number, a non-blank
        // attachment and a non-zero pay date.
        boolean automateApprove=BankAssure.isTLPProduct(appSet.app .get("planCode")) &&
                PlanType.isTCRBException(appln.getPlanCode()) && appln.getUApprove().charAt(0)=='Y' &&
                M.itis(appln.getPolicyNo(),'0') && appln.getAttachment().trim().length()>0 && !M.itis(appln.getPayDate(),'0');
        if(automateApprove){
            Mrte.exit("", APPROVE);
        }
        //Check isSkipOrdCondition
        boolean isSkipOrdCondition = isSkipCheckOrdCondition(nbApp.getYymm(), nbApp.getApplicationNo() ,nbApp.getPayDate());
        System.out.println("isSkipOrdCondition >> " + isSkipOrdCondition);
        // ordCondition
        OrdCondition ordCondition = new OrdCondition();
        // When the job history marks the ordinary-condition check as skipped, OrdCondition is not
        // run. vText then keeps its earlier contents, and the bank-authority check further down is
        // also skipped.
        if(!isSkipOrdCondition) {
            ordCondition.startCheck(appSet);
            vText = ordCondition.getErrorText();
        }
        // onlyErrorOda stays true only when every non-null error line starts with the specific
        // Thai premium-shortfall prefix. An empty vText also leaves it true.
        boolean onlyErrorOda=true;
        for (int i = 0; i < vText.size(); i++) {
            if (vText.get(i) != null) {
                String temp = (String) vText.elementAt(i);
                if(!temp.startsWith(M.stou("เบี้ยประกันขาด"))) onlyErrorOda=false;
                System.out.println("Error:" + temp);
            }
        }

        // Consumer-finance plans stop with SOME_PROBLEM on any other error, even when the
        // ordinary-condition check was skipped.
        if(PlanType.isConsumerFinanceMRTAPlan(appSet.app.get("planCode"))&&!onlyErrorOda){
            Mrte.exit( "", SOME_PROBLEM);
        }
        if (!isSkipOrdCondition) {
            System.out.println("bankCanApprove >> " + ordCondition.bankCanApprove);
            if(!ordCondition.bankCanApprove) Mrte.exit( "", SOME_PROBLEM);
        }

        // An ID number starting with '0', '6' or '7' is sent to head office. An empty ID would
        // fail on charAt(0) and end as EXCEPTION.
        if (appln.getIdNo().charAt(0) == '0' || appln.getIdNo().charAt(0) == '6' || appln.getIdNo().charAt(0) == '7') {
            Mrte.exit(M.stou("เลขที่บัตรประชาชนไม่ใช่สัญชาติไทย"),SEND_TO_HEAD);
        }

        // For ADC branches with card type "04", an ID of at least three characters that does not
        // start with "THA" is sent to head office.
        if (Branch.isADC(appln.getBranch()) && appln.getCardType().compareTo("04") == 0 && appln.getIdNo().trim().length() >= 3 && appln.getIdNo().substring(0, 3).compareTo("THA") != 0) {
            Mrte.exit(M.stou("เลขที่หนังสือเดินทางไม่ใช่สัญชาติไทย"),SEND_TO_HEAD);
        }

        // Any foreign-address row with a non-blank country code sends the case to head office.
        XTempList xtFor = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(nbApp.getYymm(), nbApp.getApplicationNo());
        for (boolean found = xtFor.first(); found; found = xtFor.next()) {
            if (xtFor.get("countryCode").trim().length() > 0) {
                Mrte.exit(M.stou("ผู้เอาประกันมีถิ่นที่อยู่/สถานที่ทำงาน ต่างประเทศ"),SEND_TO_HEAD);
            }
        }

        System.out.println("-----checkNbNewappfield-----"+appSet.app.get("payDate") );
        String[] nbnewfieldString = (String[])new RteSearchNbnewappfield()
                .result(new String[] {"0", appSet.app
                                .get("tempPolicyNo")});
        System.out.println("chk document tempPolicyNo = " + appSet.app .get("tempPolicyNo"));
        // The document statement is checked only when stamping, when applicationDate is on or
        // after the fixed cutoff in string order, and when the search returns four fields. Field 3
        // is the document status code.
        if(stampApprove && M.cmps(appSet.app.get("applicationDate") ,"25620401")>=0 && nbnewfieldString.length == 4) {
            String documentStatus = nbnewfieldString[3];
            // The checks apply when the plan has an MLTA document or the status is not "1". Status
            // "1" on an MLTA-document plan goes to head office. Otherwise, the forbidden codes
            // depend on the plan family: "3"/"4" for the MLTA and OD_PL families, "2"/"4" for MRTA
            // and "2"/"3" for balloon.
            if(PlanType.isHaveMLTADocument(appSet.app.get("planCode")) || documentStatus.compareTo("1") != 0) {
                if(PlanType.isMLTADocument_MLTA(appSet.app.get("planCode"))) {
                    if(PlanType.isHaveMLTADocument(appSet.app.get("planCode")) && documentStatus.compareTo("1") == 0) {
                        Mrte.exit("ไม่มีเอกสารสำคัญก่อนการทำประกัน MLTA",SEND_TO_HEAD);
                    } else if(documentStatus.compareTo("3") == 0||documentStatus.compareTo("4") == 0) {
                        Mrte.exit("แถลงเอกสารสำคัญก่อนการทำประกันไม่ถูกต้อง",SEND_TO_HEAD);
                    }
                } else if (PlanType.isMLTADocument_MRTA(appSet.app.get("planCode"))) {
                    if(documentStatus.compareTo("2") == 0||documentStatus.compareTo("4") == 0) {
                        Mrte.exit("แถลงเอกสารสำคัญก่อนการทำประกันไม่ถูกต้อง",SEND_TO_HEAD);
                    }
                } else if (PlanType.isMLTADocument_OD_PL(appSet.app.get("planCode"))) {
                    if(documentStatus.compareTo("3") == 0 || documentStatus.compareTo("4") == 0) {
                        Mrte.exit("แถลงเอกสารสำคัญก่อนการทำประกันไม่ถูกต้อง",SEND_TO_HEAD);
                    }
                } else if (PlanType.isMLTADocument_BALLOON(appSet.app.get("planCode"))) {
                    if(documentStatus.compareTo("2") == 0 || documentStatus.compareTo("3") == 0) {
                        Mrte.exit("แถลงเอกสารสำคัญก่อนการทำประกันไม่ถูกต้อง",SEND_TO_HEAD);
                    }
                }
            }
        }

        // BMI is judged only for ADC branches and only when both height and weight are above zero.
        // GIO plans and plans marked as not using BMI are exempt.
        if (Branch.isADC(appln.getBranch())) {
            Record recAppInfoYYMM = cunderwriteCenter.
                    getAppinfoYYMMRecordByApplicationNo(user,
                    nbApp.getYymm(), nbApp.getApplicationNo());
            if (recAppInfoYYMM != null) {
                boolean checkBMI = NewBMI.acceptBMI(appln.getSex(), appln.getBirthDate(),
                                                    appln.getEffectiveDate(),
                                                    recAppInfoYYMM.get("height"),
                                                    recAppInfoYYMM.get("weight"),
                                                    "M", appln.getBranch());
                if (M.cmps(recAppInfoYYMM.get("height"), "0") > 0 && M.cmps(recAppInfoYYMM.get("weight"), "0") > 0) {
                    if (!checkBMI && !PlanType.isGIOPlan(appSet.app.get("planCode")) && !PlanType.notBMI(appSet.app.get("planCode"))) {
                        Mrte.exit(messageText.OVER_WEIGHT_HEIGHT, SEND_TO_HEAD);
                    }
                }
            }
        }
        // Each plan family has its own questions that must be answered 'N'. Question "06" must be
        // 'Y' where it is checked. Health MRTA plans require 'N' on every row. The test sits
        // inside the loop, so the first failing answer exits.
        if (Branch.isADC(appln.getBranch())) {
            boolean existHealthans=DBFactory.isExist("healthans" + nbApp.getYymm(), "cunderwrite");
            if(existHealthans){
                boolean noTakeAppoints = false;
                XTempList xt = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(nbApp.getYymm(), nbApp.getApplicationNo());
                for (boolean found=xt.first();found;found=xt.next()) {
                    if(PlanType.isHealthMRTAPlan(appln.getPlanCode())){
                        System.out.println("isHealthMRTAPlan  fhans >> "+xt.get("questionNo")+" "+xt.get("answer"));
                        if(xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                    } else if(PlanType.isMrtaAnsHealthOL(appln.getPlanCode())){
                        if(xt.get("questionNo").compareTo("02") == 0) {
                            if(xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("03") == 0) {
                            if (xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("04") == 0) {
                            if (xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("06") == 0) {
                            if (xt.get("answer").charAt(0) != 'Y') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("07") == 0) {
                            if (xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("08") == 0) {
                            if (xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }
                    } else if(PlanType.isMRTAPAPlan(appln.getPlanCode())) {
                        if(xt.get("questionNo").compareTo("01") == 0) {
                            if(xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("02") == 0) {
                            if (xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }
                    } else if(PlanType.isConsumerFinanceMRTAPlan(appln.getPlanCode())) {
                        if(xt.get("questionNo").compareTo("01") == 0) {
                            if(xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }
                    } else if(BankAssure.isTLPProduct(appln.getPlanCode())) {
                        if(xt.get("questionNo").compareTo("01") == 0) {
                            if(xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("02") == 0) {
                            if(xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("03") == 0) {
                            if (xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("04") == 0) {
                            if (xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }
                    } else {
                        if(xt.get("questionNo").compareTo("01") == 0) {
                            if(xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("02") == 0) {
                            if(xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("06") == 0) {
                            if (xt.get("answer").charAt(0) != 'Y') noTakeAppoints = true;
                        }  else if(xt.get("questionNo").compareTo("07") == 0) {
                            if (xt.get("answer").charAt(0) != 'N') noTakeAppoints = true;
                        }
                    }

                    if (noTakeAppoints) {
                        Mrte.exit(M.stou("พบปัญหาบางประการจากคำถามสุขภาพ"), SEND_TO_HEAD);
                    }
                }
            }
        }
        // The authority lookup uses a fixed underwriter ID and the insured sum from OrdCondition,
        // so it runs only when OrdCondition ran.
        BankAuthorize bankAuthorize = new BankAuthorize();
        String underwriter = "9004734";
        if (!isSkipOrdCondition) {
            String[] authorizeID = bankAuthorize.getAuthorizeID(underwriter ,appln.getPlanCode(),ordCondition.getInsuredSum());
            // A null result means no authority covers the sum, so the case goes to head office. A
            // different ID means the application is transferred to that approver, and the call
            // exits with BANK_SUPER and the returned message.
            if(authorizeID == null) {
                Mrte.exit(messageText.HO_SUM_OVER_AUTH, SEND_TO_HEAD);
            } else if (authorizeID[0].compareTo(underwriter) != 0) {
                bankAuthorize.transferTo(nbApp.getYymm(),nbApp.getApplicationNo(),authorizeID[0]);
                Mrte.exit(authorizeID[1], BANK_SUPER);
            }
        }

        // Flags in the bank detail record: healthSendHQ "Y", healthAns "N" or healthBMI "N" each
        // send the case to head office with its own message.
        if(appSet.bdet.get("healthSendHQ").compareTo("Y") == 0) {
            Mrte.exit("", SEND_TO_HEAD);
        }
        if(appSet.bdet.get("healthAns").compareTo("N") == 0) {
            Mrte.exit(M.stou("พบปัญหาบางประการจากคำถามสุขภาพ"), SEND_TO_HEAD);
        }
        if(appSet.bdet.get("healthBMI").compareTo("N") == 0) {
            Mrte.exit(messageText.OVER_WEIGHT_HEIGHT, SEND_TO_HEAD);
        }
        // Health MRTA plans need a linked credit application that is neither blank nor all 'X' and
        // whose creditApprove is not "N". For other plans, a non-blank healthAppNo made only of
        // 'X' stops the case with CONDITION.
        if (PlanType.isHealthMRTAPlan(appSet.app.get("planCode"))) {
            if(appSet.bdet.get("creditAppNo").trim().length() == 0 || M.itis(appSet.bdet.get("creditAppNo").trim(), 'X')) {
                Mrte.exit(M.stou("ต้องซื้อคู่กับแบบประกัน Credit Care") ,CONDITION );
            } else {
                if(appSet.bdet.get("creditApprove").compareTo("N") == 0) {
                    Mrte.exit(M.stou("ยังไม่ได้ออก กธ. แบบประกัน Credit Care") ,CONDITION );
                }
            }
        } else {
            System.out.println("CHECK PT22 V5");
            if(appSet.bdet.get("healthAppNo").trim().length() != 0&& M.itis(appSet.bdet.get("healthAppNo").trim(), 'X')) {
                Mrte.exit(M.stou("มีแบบประกัน Health Care ที่ยังไม่รับใบคำขอ") ,CONDITION );
            }
        }
        // Only an unissued policy number (all '0') goes through FATCA, risk and stamping. An
        // already issued policy exits with APP_OK.
        if (M.itis(appln.getPolicyNo(), '0')) {
            this.checkFatca(nbApp, appln);

            // Risk scores from the application set are added as numeric strings. A total over 100
            // needs a BOD job note with the Thai medium-risk text. For example, scores 60 and 50
            // give 110 and stop without that note.
            Vector vId = (Vector) appSet.getRiskAssessment();
            String sum = "0";
            for (int i = 0; i < vId.size(); i++) {
                sum = M.addnum(sum, (String) vId.elementAt(i));
            }
            if (M.cmps(sum, "100") > 0 && (!bodCanApprove(nbApp.getYymm(), nbApp.getApplicationNo(), M.stou("ความเสี่ยงกลาง")))) {
                Mrte.exit(M.stou("มีปัญหาบางประการ ความเสี่ยงกลาง") ,CONDITION );
            }

            System.out.println("uApprove:" + appln.getUApprove() + " readyToApprove:" + stampApprove + " Approve:" + APPROVE);
            // Without underwriter approval and with no attachment, the region-approve comment is
            // returned as OPERATE, or a fixed Thai message if no row exists. Otherwise, stamping
            // gives APPROVE and a plain check gives OPERATE with a no-problem message.
            if (appln.getUApprove().compareTo("Y") != 0&& appln.getAttachment().trim().length()<=0) {
                Record recop = cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(user,
                        nbApp.getYymm(), nbApp.getApplicationNo());
                if (recop != null) {
                    Mrte.exit(recop.get("comment"), OPERATE);
                } else {
                    Mrte.exit(M.stou("ดำเนินการเพิ่มเติม/ส่ง สนญ."), OPERATE);
                }
            } else if (stampApprove) {
                Mrte.exit("", APPROVE);
            } else {
                Mrte.exit(M.stou("ไม่พบปัญหาใด"), OPERATE);
            }
        } else {
            Mrte.exit("", APP_OK);
        }
    }

    /**
     * Loads the cunderwrite application or exits with status 9 and the application number in the
     * message, so callers can use the result without a null test.
     */
    private ApplnYYMMBean checkExitWithNoAppln(String yymm,String appNo)
            throws Exception {
        ApplnYYMMBean appln = cunderwriteCenter.
                getApplnYYMMByApplicationNo(user,
                yymm, appNo);
        if (appln == null) {
            Mrte.exit(M.stou("ไม่พบคำขอ "+appNo), 9);
        }
        return appln;
    }
    /**
     * Loads the branch application by temporary policy number, or exits with status 9 when it is
     * missing.
     */
    private NbapplicationBean checkExitWithNoNbapplication(String tempPolicyNo)
        throws Exception {
        NbapplicationBean nbApp =cbranchCenter.
                getNbapplicationByTempPolicyNo(user,
                tempPolicyNo );
        if (nbApp == null) {
            Mrte.exit(M.stou("ไม่พบคำขอ "+tempPolicyNo), 9);
        }
        return nbApp;
    }
    /**
     * Attachment cases are allowed only for ADC branches. Any other branch exits with status 9.
     */
    private void checkBranchExitWithMedCase(String branch)throws Exception {
        if (!Branch.isADC(branch)) {
            Mrte.exit(M.stou("เป็นคำขอ สนญ."), 9);
        }
    }
    /**
     * A missing approve-bank-app row passes. Only a row with status "N" exits with status 9.
     */
    private void checkApproveBankAppStatusExitWithMedCase(ApproveBankAppBean approveBankApp)throws Exception {
        if (approveBankApp != null) {
            if (approveBankApp.getStatus().compareTo("N") == 0) {
                Mrte.exit(M.stou("เป็นคำขอ สนญ."), 9);
            }
        }
    }


    /**
     * Uses characters 1 to 3 of the parent structure ID when it has at least four characters. For
     * example, "B123X" gives "123". Shorter IDs are returned whole, and a missing distributor
     * gives "".
     */
    private String getBankCodeBySalesID(String salesID) throws Exception{
        DistributorBean bean = cunderwriteCenter.getDistributorBySalesID(user, salesID);
        String ret;
        if (bean != null && bean.getParentStrID().trim().length() >= 4) {
            ret=bean.getParentStrID().substring(1, 4);
        } else ret= (bean != null) ? bean.getParentStrID() : "";
        return ret;
    }

    /**
     * The old bean is copied before the flag is changed, so updateApplnYYMM receives both the
     * previous and the new row.
     */
    private void updateHIVFlagAppln(String yymm,
                                    ApplnYYMMBean bean) throws Exception {
        if (hivReq && bean.getHivFlag().compareTo("N") == 0) {
            ApplnYYMMBean oldbean = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(bean));
            bean.setHivFlag("Y");
            cunderwriteCenter.updateApplnYYMM(user, yymm, oldbean, bean);
        }
    }

    /**
     * True when a job row has process "03", a remark containing the given text and a non-zero
     * psReceiveDate. The scan stops at the first row for another application number, so rows must
     * be grouped by application.
     */
    private boolean bodCanApprove(String yymm,String applicationNo,String comment) throws Exception {
        boolean canApprove = false;
        XTempList xtJob = new SelectJobYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
        for (boolean found=xtJob.first();found;found=xtJob.next()) {
          if (xtJob.get("applicationNo").compareTo(applicationNo) != 0) break;
          if (xtJob.get("processNo").compareTo("03") == 0&&xtJob.get("remark").indexOf(comment) >= 0&&(!M.itis(xtJob.get("psReceiveDate"),'0'))) {
            canApprove = true;
          }
        }
       return canApprove;
     }

    /**
     * Needs both an "AM" job row and a "01" job row while the pay date is non-zero. The pay date
     * is the one passed in, not a job-row field. With no job rows, the result is false.
     */
    private boolean canApprovedConsumerFinance(String yymm, String applicationNo,String PayDate) throws Exception{
      boolean AMFound = false;
      boolean PayDtFound = false;
      boolean canApprove = false;
      XTempList xtJobYYMM = new SelectJobYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
      for (boolean found = xtJobYYMM.first(); found; found = xtJobYYMM.next()) {
        if (xtJobYYMM.get("applicationNo").compareTo(applicationNo) != 0)break;
        if (xtJobYYMM.get("processNo").compareTo("AM") == 0) {
          AMFound = true;
        }
        if (xtJobYYMM.get("processNo").compareTo("01") == 0 && !M.itis(PayDate, '0')) {
          PayDtFound = true;
        }
      }
      canApprove = AMFound & PayDtFound;
      return canApprove;
    }

    /**
     * Starts as true, and the last process "10" row decides this part: a zero psReceiveDate clears
     * it, and a non-zero one sets it again. The result also needs an "AM" row and a "01" row with
     * a non-zero pay date. For example, the rows AM, 01 and 10 with a zero receive date give
     * false.
     */
    private boolean isSkipCheckOrdCondition(String yymm, String applicationNo, String payDate) throws Exception {
        boolean AMFound = false;
        boolean PayDtFound = false;
        boolean isSkipOrdCondition = true;
        XTempList xtJobYYMM = new SelectJobYYMMCunderwrite().selectByApplicationNo(yymm, applicationNo);
        for (boolean found = xtJobYYMM.first(); found; found = xtJobYYMM.next()) {
            if (xtJobYYMM.get("applicationNo").compareTo(applicationNo) != 0)break;
                if (xtJobYYMM.get("processNo").compareTo("AM") == 0) {
                    AMFound = true;
                }
                if (xtJobYYMM.get("processNo").compareTo("01") == 0 && !M.itis(payDate, '0')) {
                    PayDtFound = true;
                }
                if(xtJobYYMM.get("processNo").compareTo("10") == 0)  {
                    if (M.itis(xtJobYYMM.get("psReceiveDate"),'0')) {
                        isSkipOrdCondition = false;
                    } else {
                        isSkipOrdCondition = true;
                    }
                }
        }
        isSkipOrdCondition = AMFound & PayDtFound & isSkipOrdCondition;
        return isSkipOrdCondition;
    }

    /**
     * Returns normally when FATCA does not block the case, and otherwise exits with CONDITION or
     * SEND_TO_HEAD. Consumer-finance plans and plans marked as not checked return at once. A
     * maximum cash value above 1,500,000 counts as high and cannot be excused.
     */
    private void checkFatca(NbapplicationBean nbApp, ApplnYYMMBean appln) throws Exception {
        System.out.println("-------CheckFatca--------");
        if (PlanType.isConsumerFinanceMRTAPlan(appln.getPlanCode())||PlanType.isNotCheckFatca(appln.getPlanCode())) {
            return;
        }

        String sumCV = appSet.app.get("maxCV");
        boolean isHighAmount = M.cmps(sumCV, "1500000") > 0;
        String payDate = appln.getPayDate();
        //region Check receive date
        if (Branch.isADC(appln.getBranch())) {
            // The bank movement is looked up by the first three characters of the agent code
            // together with the temporary policy number.
            BankmovementBean bean = adcCenter.getBankmovementByTempPolicyNo(user,appln.getAgent().substring(0,3) ,appln.getTempPolicyNo());
            Record bankmovement = null;
            if (bean != null) bankmovement = BankmovementRecord.getRecord(bean);
            // Cases received before the earlier cutoff are exempt. A missing movement gives an
            // empty receive date, which compares below any date, so it goes into the check.
            if (bankmovement != null && bankmovement.get("receiveDate").compareTo("25570701") < 0) {
                return;
            }
            String receiveDate = (bankmovement != null) ? bankmovement.get("receiveDate") : ""; //25[yy]MMdd
            if (receiveDate.compareTo("25570801") < 0) {
                // BOD approval is taken from the generic helper and then again from the same
                // "03"/FATCA/receive-date rule in a second scan. Either scan can set it.
                boolean canApproveBOD = bodCanApprove(nbApp.getYymm(), nbApp.getApplicationNo(), "FATCA");
                XTempList xtJob = new SelectJobYYMMCunderwrite().selectByApplicationNo(nbApp.getYymm(), nbApp.getApplicationNo());
                for (boolean found = xtJob.first(); found; found = xtJob.next()) {
                    if (xtJob.get("applicationNo").compareTo(nbApp.getApplicationNo()) != 0) {
                        break;
                    }
                    if (xtJob.get("processNo").compareTo("03") == 0 && xtJob.get("remark").indexOf("FATCA") >= 0&&
                        (!M.itis(xtJob.get("psReceiveDate"),'0'))) {
                        canApproveBOD = true;
                    }
                }
                FatcaBean fatcaBean = complianceData.getFatcaByReferenceNo(user,appln.getTempPolicyNo());
                // A missing record, a blank answer or an answer of exactly four 'X' characters
                // counts as no FATCA data. Below the high amount, a BOD note lets the case
                // through; otherwise it exits with CONDITION.
                if (fatcaBean == null || fatcaBean.getAnswer().trim().length() == 0 || fatcaBean.getAnswer().trim().length() == 4 && M.itis(fatcaBean.getAnswer(), 'X')) {
                    if (!isHighAmount) {
                        if(canApproveBOD) return ;
                        Mrte.exit(M.stou("ขออนุโลม /ไม่มีข้อมูล FATCA "), CONDITION);
                    } else {
                        Mrte.exit(M.stou("ดำเนินการเพิ่มเติม / FATCA"), CONDITION);
                    }
                }
                // An answer without any '1', '2', '3' or 'N' but with at least one 'X' counts as
                // incomplete and follows the same BOD and amount rule.
                if (fatcaBean.getAnswer().indexOf("1") < 0 && fatcaBean.getAnswer().indexOf("2") < 0 && fatcaBean.getAnswer().indexOf("3") < 0 &&
                    fatcaBean.getAnswer().indexOf("N") < 0 && fatcaBean.getAnswer().indexOf("X") >= 0) {
                    if (!isHighAmount) {
                        if(canApproveBOD) return ;
                        Mrte.exit(M.stou("ขออนุโลม /กรอกข้อมูล FATCA ไม่ครบถ้วน"), CONDITION);
                    } else {
                        Mrte.exit(M.stou("ดำเนินการเพิ่มเติม / FATCA"), CONDITION);
                    }
                }
            }
        } else {
            // Outside ADC, only high-amount cases paid on or after the cutoff are checked. They
            // need a FATCA record whose answer is non-blank and numeric.
            String payDtFrom = "25570701";
            if (payDate.compareTo(payDtFrom) < 0) {
                return;
            } else {
                if (!isHighAmount) {
                    return;
                }
            }
            System.out.println("CheckForRegion ==== Region Check FatCaFrom =====:"+appln.getTempPolicyNo());
            FatcaBean fatcaBean = complianceData.getFatcaByReferenceNo(user,appln.getTempPolicyNo());
            if (fatcaBean == null)
                Mrte.exit(M.stou("ดำเนินการเพิ่มเติม/ FATCA"), CONDITION);
            if (fatcaBean.getAnswer().trim().length() == 0 || !M.numeric(fatcaBean.getAnswer())) {
                Mrte.exit(M.stou("ดำเนินการเพิ่มเติม/ FATCA"), CONDITION);
            }
        }
        // Both the US-indicia and the answer-change checks run after the receive-date checks and
        // send the case to head office. ADC branches get their own message texts, and other
        // branches get a fixed Thai text.
        if (isUsIndicia(nbApp)) {
            if (Branch.isADC(appln.getBranch())) {
                Mrte.exit(messageText.US_INDICIA, SEND_TO_HEAD);
            } else  {
                Mrte.exit(M.stou("ส่งพิจารณาสนญ."), SEND_TO_HEAD);
            }
        }
        if (answerChange(appln.getTempPolicyNo())) {
            if (Branch.isADC(appln.getBranch())) {
                Mrte.exit(messageText.CHANGE_FATCA, SEND_TO_HEAD);
            } else {
                Mrte.exit(M.stou("ส่งพิจารณาสนญ."), SEND_TO_HEAD);
            }
        }
    }

    /**
     * US indicia is any one of: a USA first or second nationality, a foreign address in USA (when
     * that table exists), a non-blank phone number starting with '1', or a FATCA answer that is
     * not all '0'. No insured record gives false.
     */
    private boolean isUsIndicia(NbapplicationBean bnapp)throws Exception {
        boolean ret = false;
        // nbapplication to nbinsured
        NbinsuredBean nbinsured =cbranchCenter.getNbinsuredByTempPolicyNo(user, bnapp.getTempPolicyNo());
        if (bnapp != null && nbinsured != null) {
            if (nbinsured.getNational1().compareTo("USA") == 0||
                nbinsured.getNational2().compareTo("USA") == 0 ) {
              ret = true;
            } else {
                if(DBFactory.isExist("foreignadr" + bnapp.getYymm(), "cunderwrite")) {
                XTempList xt = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(bnapp.getYymm(), bnapp.getApplicationNo());
                for(boolean found=xt.first();found;found=xt.next()) {
                        if (xt.get("countryCode").compareTo("USA") == 0) {
                    return true;
                }
                }
                }
                XTempList xt = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(bnapp.getYymm(), bnapp.getApplicationNo());
                for(boolean found=xt.first();found;found=xt.next()) {
                    if (xt.get("phoneNo").trim().length() > 0) {
                      if (xt.get("phoneNo").charAt(0) == '1') {
                          return true;
                      }
                    }
                }
                // compliance_fatca
                FatcaBean ca=complianceData.getFatcaByReferenceNo(user, bnapp.getTempPolicyNo());
                if (ca != null && !M.itis(ca.getAnswer(), '0')) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Compares this FATCA record with the other records of the same ID number received no later
     * than it. The last qualifying record in scan order, whose date must not fall below the
     * previous one, decides: a different answer means change. No record for the reference gives
     * true.
     */
    private boolean answerChange(String referenceNo) throws Exception{
        boolean change = false;
        String latestDate = "00000000";
        String idNo;
        String answer;
        String receiveDate;
        FatcaBean bean = complianceData.getFatcaByReferenceNo(user, referenceNo);
        if (bean == null) {
            change = true;
        } else {
            idNo = bean.getIdNo();
            answer = bean.getAnswer();
            receiveDate = bean.getReceiveDate();
            XTempList xt = complianceData.selectFatcaByIdNo(idNo);
            // For example, with this answer "0000", another record on date d1 with "0000" sets
            // change to false and latestDate to d1. A later one on d2 with "0100" sets change to
            // true, which holds when d2 is not after this record's date.
            for(boolean found=xt.first();found;found=xt.next()) {
                if (xt.get("referenceNo").compareTo(referenceNo) != 0) {
                  if (xt.get("receiveDate").compareTo(latestDate) >= 0 && xt.get("receiveDate").compareTo(receiveDate) <= 0) {
                    if (xt.get("answer").compareTo(answer) != 0) {
                      change = true;
                    } else {
                      change = false;
                    }
                    latestDate = xt.get("receiveDate");
                  }
                }
            }
            XTempList xt2 = complianceData.selectFatcaByIdNo(idNo);
            // The second scan runs only when the first ended with no change. It uses the
            // latestDate left by the first scan, so only records on or after that date can set
            // change again.
            for(boolean found=xt2.first()&&!change;found;found=xt2.next()) {
                if (xt2.get("referenceNo").compareTo(referenceNo) != 0) {
                  if (xt2.get("receiveDate").compareTo(latestDate) >= 0 && xt2.get("receiveDate").compareTo(receiveDate) <= 0) {
                    if (xt2.get("answer").compareTo(answer) != 0) {
                      change = true;
                    } else {
                      change = false;
                    }
                    latestDate = xt2.get("receiveDate");
                  }
                }
            }
        }
        return change;
    }
    /**
     * Runs the check locally with the command-line arguments as the parameter array, then prints
     * the status, value class and value of the returned Result.
     */
    public static void main(String[] args) {
        try {
            PublicRte.setRemote(false);
            Result in = (Result) new CheckForBankMRTA().result(args);
            System.out.println("Status : " + in.status());
            System.out.println("Value : " +in.value().getClass().getName());
            System.out.println("Strinv value : " +in.value().toString());
        } catch (Exception ex) {
            System.out.println("Except : " + ex.getMessage());
            ex.printStackTrace();
        }
    }

}
