package rte.bl.underwrite.application;

import insure.Insure;
import insure.PlanType;
import insure.RiderType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.adc.ApplinkerBean;
import layout.bean.adc.ApplinkerRecord;
import layout.bean.adc.BankappdetailBean;
import layout.bean.adc.BankappdetailRecord;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.bean.adc.DeliveryBean;
import layout.bean.adc.DeliveryRecord;
import layout.bean.amlo.FatcaBean;
import layout.bean.amlo.FatcaRecord;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.DistributorBean;
import layout.bean.cunderwrite.DistributorRecord;
import layout.bean.cunderwrite.EmailYYMMBean;
import layout.bean.cunderwrite.EmailYYMMRecord;
import layout.bean.cunderwrite.ForeignadrYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HdpdYYMMRecord;
import layout.bean.cunderwrite.HealthansYYMMBean;
import layout.bean.cunderwrite.HealthansYYMMRecord;
import layout.bean.cunderwrite.HisYYMMBean;
import layout.bean.cunderwrite.HisYYMMRecord;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.NameYYMMRecord;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PayerYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.license.LicenseBean;
import layout.bean.mortgage.AppYYYYMMBean;
import layout.bean.mortgage.AppYYYYMMRecord;
import layout.bean.mortgage.AppdetailBean;
import layout.bean.mortgage.AppdetailRecord;
import layout.bean.sales.PersonBean;
import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;
import layout.unitlink.master.UnitLink;
import layout.unitlink.master.UnitLinkMaster;
import layout.unitlink.newcase.Runitlink_register;
import layout.unitlink.newcase.Runitlink_registerRecord;
import layout.unitlink.receipt.UlipReceipt;
import layout.unitlink.receipt.Uliprctrl;
import layout.unitlink.receipt.Uliprprider;
import layout.universal.Rulrctrl;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.MrteUsr;
import rte.RteException;
import rte.bl.adc.GetSMEName;
import rte.bl.adc.MatchPayment;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CimbCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.MortgageData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectApproveloanAdc;
import rte.bl.underwrite.datarequest.internal.SelectBillpaymentAdc;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConfuseidYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectInsextpmCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationCbranch;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPrepaidcreditAdc;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRegion_forwardappCunderwrite;
import rte.bl.underwrite.newcase.PaymentInfo;
import rte.bl.underwrite.privilege.Customer;
import rte.bl.underwrite.privilege.Exercise;
import rte.bl.underwrite.privilege.RteCheckSaleNew;
import rte.bl.underwrite.servicerequest.external.MortgageService;
import rte.bl.underwrite.servicerequest.external.ReceiptService;
import rte.bl.underwrite.servicerequest.external.SalesStructureService;
import rte.bl.underwrite.servicerequest.external.UnitlinkService;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.branch.SMFunction;
import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.service.MaxCV;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpAdr;
import utility.underwrite.tempfile.TmpAppln;
import utility.underwrite.tempfile.TmpBankAppDet;
import utility.underwrite.tempfile.TmpBankTransfer;
import utility.underwrite.tempfile.TmpBnf;
import utility.underwrite.tempfile.TmpDpd;
import utility.underwrite.tempfile.TmpEmail;
import utility.underwrite.tempfile.TmpFAdr;
import utility.underwrite.tempfile.TmpFamily;
import utility.underwrite.tempfile.TmpFatca;
import utility.underwrite.tempfile.TmpGuardian;
import utility.underwrite.tempfile.TmpHAns;
import utility.underwrite.tempfile.TmpHiv;
import utility.underwrite.tempfile.TmpHpol;
import utility.underwrite.tempfile.TmpHyellow;
import utility.underwrite.tempfile.TmpImp;
import utility.underwrite.tempfile.TmpJob;
import utility.underwrite.tempfile.TmpMother;
import utility.underwrite.tempfile.TmpName;
import utility.underwrite.tempfile.TmpPayer;
import utility.underwrite.tempfile.TmpPayerPhone;
import utility.underwrite.tempfile.TmpPhone;
import utility.underwrite.tempfile.TmpRenewPremium;
import utility.underwrite.tempfile.TmpRider;

/**
 * Loads one underwriting application, identified by yymm and application number, from several data
 * centers into an AppSet. It returns the AppSet serialized by AppSet.sent(). Loading also writes
 * back to the appln record (totalPaid) and to his records whose index is rewritten.
 */
public class LoadApplication extends MrteUsr {

    /**
     * Rebuilt on every call to result(). getAppSet() returns the set from the most recent load.
     */
    AppSet set;

    //-------------- Daos --------------//
    private CunderwriteCenter cunderwriteCenter;
    private AdcCenter adcCenter;
    private CimbCenter cimbCenter;
    private MortgageData mortgageData;
    private CbranchCenter cbranchCenter;
    private SalesStructureData salesStructureData;
    private PolicyData policyData;
    private ComplianceData complianceData;
    private BillingCollectionData billingCollectionData;

    /**
     * Runs locally (setRemote(false)) with forHQ forced true. args[0] is yymm and args[1] is the
     * application number.
     */
    public static void main(String[] args) throws Exception {
        utility.rteutility.PublicRte.setRemote(false);

        LoadApplication gt = new LoadApplication();
        gt.result(new Object[]{true, args[0], args[1]});
    }

    //@param: [flagForHQ],"yymm","appno"
    public boolean paramOK(Object o) {
        // Accepts either String[2] {yymm, appno} or Object[3] {Boolean forHQ, yymm, appno}.
        // result() tests the String[] form first, so a String[2] always means forHQ = true.
        if (!CheckParam.checkStringArray(o, 2)
                && !CheckParam.checkObjectArray(o, 3)) {
            return false;
        }
        return true;
    }

    public AppSet getAppSet() {
        return set;
    }

    @Override
    public Object result(Object o) throws Exception {
        //--------------- get parameters --------------//
        boolean forHQ = true;
        String yymm = null, appno = null;
        // The data-center objects are recreated on every call, so nothing is carried over from a
        // previous load.
        this.cunderwriteCenter = new CunderwriteCenter();
        this.adcCenter = new AdcCenter();
        this.cimbCenter = new CimbCenter();
        this.mortgageData = new MortgageData();
        this.cbranchCenter = new CbranchCenter();
        this.salesStructureData = new SalesStructureData();
        this.policyData = new PolicyData();
        this.complianceData = new ComplianceData();
        this.billingCollectionData = new BillingCollectionData();
        if (CheckParam.checkStringArray(o, 2)) {
            String[] po = (String[]) o;
            yymm = po[0];
            appno = po[1];
        } else {
            Object[] ob = (Object[]) o;
            // The unboxing cast throws if ob[0] is not a Boolean. yymm and appno go through
            // toString(), so any object type is accepted for them.
            forHQ = (boolean) ob[0];
            yymm = ob[1].toString();
            appno = ob[2].toString();
        }
        System.out.println("===In LoadApplication====" + yymm + " " + appno);
        //----------------------------------------//

        String xappno = appno;
        //payHPCP[0]: paid for HP, payHPCP[1]: paid for CP
        String[] payHPCP = {"0", "0"};

        // For an all-zero yymm, a purely numeric appno is looked up with an "S" prefix. For
        // example, 123456 becomes S123456. xappno keeps the unprefixed value for MasterToApp.
        if (M.itis(yymm, '0') && M.numeric(appno)) {
            appno = "S" + appno;
        }

        set = new AppSet();

        //------- 2. APPLN --------//
        Record hp = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
        System.out.println("YAHappno=" + appno + ", chk hp==null " + (hp == null));

        if (hp == null) {
            System.out.println("appno=" + appno);

            // Only the all-zero yymm may fall back to MasterToApp and then retry the lookup. Any
            // other yymm fails with error code 9 on the first miss.
            if (!M.itis(yymm, '0')) {
                throw new RteException(M.stou("ไม่พบคำขอที่ระบุ"), 9);
            } else {
                new MasterToApp(xappno);
            }

            hp = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
            if (hp == null) {
                throw new RteException(M.stou("ไม่พบคำขอที่ระบุ"), 9);
            }
        }

        //set old ApplnYYMMBean for update check before send data to cunderwrite
        ApplnYYMMBean applnYYMMBeanOld = ApplnYYMMRecord.getApplnYYMMBean(hp);

        set.yymm = yymm;
        set.appno = appno;

        set.app = new TmpAppln();
        // The whole record is first blanked, so any field not copied from hp stays as spaces.
        // income gets its own "0" default so that it is numeric.
        set.app.set(' ');
        set.bdet = new TmpBankAppDet();
        set.bdet.set(' ');
        set.bdet.set("income", "0");

        //fot MRTA check TmpBankAppDet
        if (PlanType.isHealthMRTAPlan(hp.get("planCode"))) {
            System.out.println("*** PlanCode ***" + hp.get("planCode") + " |" + hp.get("agent") + " |" + hp.get("tempPolicyNo"));
            // The first three characters of agent are used as the bank code throughout this
            // method. The agent value must therefore have at least three characters.
            XTempList appLoanList = new SelectApproveloanAdc().selectByBankCodeTempPolicyNo(hp.get("agent").substring(0, 3), hp.get("tempPolicyNo"));
            String loanCon;
            boolean ok = appLoanList.first();
            while (ok) {
                loanCon = appLoanList.get("loanContractNo");
                XTempList apploanList = new SelectApproveloanAdc().selectByLoanContractNo(hp.get("agent").substring(0, 3), loanCon);
                boolean x = apploanList.first();
                while (x) {
                    //check MRTA
                    if (apploanList.get("tempPolicyNo").compareTo(appLoanList.get("tempPolicyNo")) != 0) {
                        NbapplicationBean nbappBean = new CbranchCenter().getNbapplicationByTempPolicyNo(user, apploanList.get("tempPolicyNo"));
                        if (nbappBean != null) {
                            if (!PlanType.isHealthMRTAPlan(nbappBean.getPlanCode())) {
                                set.bdet.set("creditYYMM", nbappBean.getYymm());
                                set.bdet.set("creditAppNo", nbappBean.getApplicationNo());
                                set.bdet.set("creditAppStatus", nbappBean.getApplicationStatus());
                            }
                        }
                    }
                    x = apploanList.next();
                }
                ok = appLoanList.next();
            }
            System.out.println("creditAppNo : " + set.bdet.get("creditAppNo"));
            System.out.println("creditAppStatus : " + set.bdet.get("creditAppStatus"));
        }

        String[] fld = hp.layout().fieldName();
        String[] fld2 = set.app.layout().fieldName();
        // Copies every field whose name exists in both the appln layout and TmpAppln. Fields that
        // exist only in TmpAppln keep the blanks set above.
        for (int i = 0; i < fld.length; i++) {
            for (int j = 0; j < fld2.length; j++) {
                if (fld[i].compareTo(fld2[j]) == 0) {
                    set.app.set(fld[i], hp.get(fld[i]));
                }
            }
        }

        String flpFlag = " ";
        String appDate = "00000000";
        String submitOnlineDate = "00000000";
        String mailOutDate = "00000000";
        String arDate = "00000000";
        String cif = "";
        String smeCode = "";
        String smeName = "";
        String receiveApp = DateInfo.sysDate();
        //------ FLP ------//
        if (flpFlag.trim().length() == 0) {
            Record flp = cunderwriteCenter.getNofreelookRecordByApplicationNo(user, yymm, appno);
            if (flp != null) {
                flpFlag = flp.get("reason");
            }
        }

        String prefix = "";
        if (BankAssure.inT(hp.get("branch"))) {
            prefix = "T";
        }

        System.out.println("A ===In LoadApplication====" + yymm + " " + appno);
        //IF branch is ADC
        if (Branch.isADC(hp.get("branch"))) {
            System.out.println("A.1===In LoadApplication====" + yymm + " " + appno);
            //mailOutData
            DeliveryBean deliveryBean = adcCenter.getDeliveryByApplicationNo(user, yymm, appno);
            Record fdel = deliveryBean != null ? DeliveryRecord.getRecord(deliveryBean) : null;
            if (fdel != null) {
                flpFlag = fdel.get("viaAdr");
                mailOutDate = fdel.get("sendDate");
                arDate = fdel.get("receiveDate");
            }

            //apptypes bankappdetail
            BankmovementBean bankMovementBean = adcCenter.getBankmovementByTempPolicyNo(user, hp.get("agent").substring(0, 3), hp.get("tempPolicyNo"));
            // A missing bank movement falls back to an empty new instance rather than null. fmov
            // is therefore never null below, which matters because fmov.get("bankCode") is read
            // outside this block.
            Record fmov = bankMovementBean != null ? BankmovementRecord.getRecord(bankMovementBean) : BankmovementRecord.getRecord(BankmovementBean.newInstance());
            if (fmov != null) {
                receiveApp = fmov.get("receiveDate");
                appDate = fmov.get("signDate");
                cif = fmov.get("CIF");
                smeCode = fmov.get("smeCode");

                // The SME name is looked up only when smeCode is neither blank nor all zeros.
                if (smeCode.trim().length() != 0 && !M.itis(smeCode, '0')) {
                    GetSMEName searchName = new GetSMEName();
                    Object value = searchName.result(new String[]{fmov.get("bankCode"), smeCode});
                    smeName = (String) value;
                }
            }
            System.out.println("A.1.1===In LoadApplication====" + yymm + " " + appno);
            //adcapdate ที่ระบบ ADC web
            Record fcnb = cimbCenter.getNbapplicationCimbRecordByTempPolicyNo(user, hp.get("tempPolicyNo"));
            if (fcnb != null) {
                submitOnlineDate = fcnb.get("payDate");
            }

            System.out.println("A.1.2===In LoadApplication====" + yymm + " " + appno);
            // for Balloon
            AdcCenter adcDAO = new AdcCenter();

            //applinker
            ApplinkerBean applinkerBean = adcDAO.getApplinkerByTempPolicyNoHP(user, hp.get("tempPolicyNo"));
            Record applinkerFile = applinkerBean != null ? ApplinkerRecord.getRecord(applinkerBean) : null;
            if (applinkerFile != null) {
                set.bdet.set("tempPolicyNoBalloon", applinkerFile.get("tempPolicyNoCP"));
                NbapplicationBean cpApplicationBean = cbranchCenter.getNbapplicationByTempPolicyNo(user, applinkerFile.get("tempPolicyNoCP"));
                if (cpApplicationBean != null) {
                    // The CP premium is read from the same yymm as the HP application. If no CP
                    // appln row exists, totalPremBalloon is set to "0".
                    Record cp = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, cpApplicationBean.getApplicationNo());
                    System.out.println("CP  " + yymm + cpApplicationBean.getApplicationNo() + "is NULL >> " + (cp == null));
                    if (cp != null) {
                        set.bdet.set("totalPremBalloon", cp.get("totalPrem"));
                    } else {
                        set.bdet.set("totalPremBalloon", "0");
                    }
                }
            }

            //certlinker | policyNoBalloon
            Record certlinkerFile = mortgageData.getCertlinkerRecordByCertNoHP(user, hp.get("planCode"), hp.get("policyNo"));
            if (certlinkerFile != null) {
                set.bdet.set("policyNoBalloon", certlinkerFile.get("certNoCP"));
            }
            System.out.println("A.1.3===In LoadApplication====" + yymm + " " + appno);
            //bankappdetail
            BankappdetailBean bankappdetailBean = adcDAO.getBankappdetailByTempPolicyNo(user, hp.get("tempPolicyNo"));
            Record bdtFile = bankappdetailBean != null ? BankappdetailRecord.getRecord(bankappdetailBean) : null;
            if (bdtFile != null) {
                set.bdet.set("appStaffType", bdtFile.get("appStaffType"));
                set.bdet.set("appStaffID", bdtFile.get("appStaffID"));
                // When prefix is "T", the "t" variants of the employee and sales-structure lookups
                // are used throughout the ADC block.
                Record dempFile = prefix.equals("") ? cunderwriteCenter.getDistributoremployeeRecordByEmployeeID(user, fmov.get("bankCode"), bdtFile.get("appStaffID"))
                        : cunderwriteCenter.getDistributoremployeetRecordByEmployeeID(user, fmov.get("bankCode"), bdtFile.get("appStaffID"));
                if (dempFile != null) {
                    set.bdet.set("appStaffFirstName", dempFile.get("firstName"));
                    set.bdet.set("appStaffLastName", dempFile.get("lastName"));
                    set.bdet.set("appStaffSME", dempFile.get("SMEcode"));
                }
                set.bdet.set("income", bdtFile.get("income"));
                set.bdet.set("marriageStatus", bdtFile.get("marriageStatus"));
                set.bdet.set("uobApplicationNo", bdtFile.get("applicationNo"));
                set.bdet.set("zeroPercent", bdtFile.get("zeroPercent"));
                set.bdet.set("productType", bdtFile.get("productType").trim());
                set.bdet.set("financialProduct", bdtFile.get("financialProduct").trim());
                set.bdet.set("loanFirstDueDate", bdtFile.get("loanFirstDueDate").trim());
                set.bdet.set("notifyDate", bdtFile.get("notifyDate").trim());
                // Blank dates default to "00000000", and blank amounts default to "0", so that
                // later numeric and date handling does not see empty strings.
                set.bdet.set("dmDate", (bdtFile.get("dmDate").trim().length() == 0) ? "00000000" : bdtFile.get("dmDate").trim());
                set.bdet.set("remark3", bdtFile.get("remark3").trim());
                set.bdet.set("hpa", (bdtFile.get("hpa").trim().length() == 0) ? "0" : bdtFile.get("hpa").trim());
                set.bdet.set("premiumInput", (bdtFile.get("premiumInput").trim().length() == 0) ? "0" : bdtFile.get("premiumInput").trim());
                set.bdet.set("balloonAmount", (bdtFile.get("balloonAmount").trim().length() == 0) ? "0" : bdtFile.get("balloonAmount").trim());

                System.out.println("search in MatchPayment");
                System.out.println(hp.get("branch") + ":" + fmov.get("bankCode") + ":" + hp.get("tempPolicyNo"));
                String[] allMatch;
                MatchPayment searchMatchClass = new MatchPayment();
                allMatch = searchMatchClass.searchWaitMatch(hp.get("branch"), fmov.get("bankCode"), hp.get("tempPolicyNo"), "S", "");

                System.out.println("search out MatchPayment");
                // waitMatch is the sum of the first two values returned by searchWaitMatch, with 0
                // decimal places.
                set.bdet.set("waitMatch", M.addnum(allMatch[0], allMatch[1], 0));
            }

            System.out.println("A.1.4===In LoadApplication====" + yymm + " " + appno);
            //apptypes bankappdetail
            String bankBranch = hp.get("agent").substring(3);
            String beSalesID;
            NbapplicationBean nbapplicationBean = cbranchCenter.getNbapplicationByTempPolicyNo(user, hp.get("tempPolicyNo"));
            Record fnb = nbapplicationBean != null ? NbapplicationRecord.getRecord(nbapplicationBean) : null;
            DistributorBean distributorBean = cunderwriteCenter.getDistributorBySalesID(user, fnb.get("salesID"));
            Record disFile = distributorBean != null ? DistributorRecord.getRecord(distributorBean) : null;
            if (disFile != null) {
                // Otherwise the branch comes from parentStrID. Characters 1 to 3 are passed along
                // with the full ID.
                bankBranch = BankAssure.getBranchCode(disFile.get("parentStrID").substring(1, 4), disFile.get("parentStrID"));
            }

            System.out.println("A.1.5===In LoadApplication====" + yymm + " " + appno);

            //------- 11. BE in CBRANCH --------//
            System.out.println("A.1.6===In LoadApplication====" + yymm + " " + appno);
            String chBank = BankAssure.charBank(fmov.get("bankCode"));
            beSalesID = "";
            System.out.println("A.1.7===In LoadApplication====" + yymm + " " + appno);
            // The BE sales ID is taken from the team record for the SME code first. The branch
            // record is used only when no team record exists. The branch code is padded or cut to
            // 5 characters.
            Record scdsaFile = salesStructureData.getScdsaRecordByTeamCode(user, chBank, smeCode);
            if (scdsaFile != null) {
                beSalesID = scdsaFile.get("salesID");
            } else {
                Record fscb = prefix.equals("") ? salesStructureData.getScbranchRecordByBranchCode(user, chBank, M.setlen(bankBranch, 5))
                        : salesStructureData.getScbranchtRecordByBranchCode(user, chBank, M.setlen(bankBranch, 5));
                if (fscb != null) {
                    beSalesID = fscb.get("salesID");
                }
            }

            System.out.println("A.1.8===In LoadApplication====" + yymm + " " + appno);
            Record fscp = prefix.equals("") ? salesStructureData.getScpersonRecordBySalesID(user, chBank, M.setlen(beSalesID, 5)) : salesStructureData.getScpersontRecordBySalesID(user, chBank, M.setlen(beSalesID, 5));
            if (fscp != null) {
                String mobilePhone = fscp.get("mobilePhone").trim();
                // Phone numbers are cut to 30 characters before they are stored, in both the BE
                // block and the RBM block.
                if (mobilePhone.length() > 30) {
                    mobilePhone = mobilePhone.substring(0, 30);
                }

                set.bdet.set("beFirstName", fscp.get("firstName").trim());
                set.bdet.set("beLastName", fscp.get("lastName").trim());
                set.bdet.set("bePhone", mobilePhone);
                //-------------cbranch-----------//
                Record fsct = prefix.equals("") ? salesStructureData.getScstructRecordBySalesID(user, chBank, beSalesID) : salesStructureData.getScstructtRecordBySalesID(user, chBank, beSalesID);
                // If the person found is not in position "BE", the BE fields are cleared and the
                // person is stored as RBM instead. beSalesID is blanked, so the RBM lookup below
                // is made with an empty sales ID.
                if (fsct != null && fsct.get("salesPosition").compareTo("BE") != 0) {
                    set.bdet.set("beFirstName", "");
                    set.bdet.set("beLastName", "");
                    set.bdet.set("bePhone", "");
                    set.bdet.set("rbmFirstName", fscp.get("firstName").trim());
                    set.bdet.set("rbmLastName", fscp.get("lastName").trim());
                    set.bdet.set("rbmPhone", mobilePhone);
                    beSalesID = "";
                }
            }

            //-------------- 12. RBM --------------//
            //cbranch
            Record fsct = prefix.equals("") ? salesStructureData.getScstructRecordBySalesID(user, chBank, beSalesID) : salesStructureData.getScstructtRecordBySalesID(user, chBank, beSalesID);
            if (fsct != null) {
                // The RBM is the parent of the BE in the sales structure. If no struct is found,
                // fscp keeps the BE person, but the guard below requires fsct, so the RBM fields
                // are not overwritten in that case.
                fscp = prefix.equals("") ? salesStructureData.getScpersonRecordBySalesID(user, chBank, fsct.get("parentID")) : salesStructureData.getScpersontRecordBySalesID(user, chBank, fsct.get("parentID"));
            }

            System.out.println("A.1.9===In LoadApplication====" + yymm + " " + appno);
            System.out.println("A.1.10===In chBankchBank + beSalesID ====" + chBank + beSalesID);

            if (fsct != null && fscp != null) {
                String mobilePhone = fscp.get("mobilePhone").trim();
                if (mobilePhone.length() > 30) {
                    mobilePhone = mobilePhone.substring(0, 30);
                }
                System.out.println("A.1.11===In chBankchBank + beSalesID ====" + chBank + beSalesID);

                set.bdet.set("rbmFirstName", fscp.get("firstName").trim());
                System.out.println("A.1.12===In chBankchBank + beSalesID ====" + chBank + beSalesID);
                set.bdet.set("rbmLastName", fscp.get("lastName").trim());
                System.out.println("A.1.13===In chBankchBank + beSalesID ====" + chBank + beSalesID);
                set.bdet.set("rbmPhone", mobilePhone);
    
                System.out.println("A.1.14===In chBankchBank + beSalesID ====" + chBank + beSalesID);

            }
            System.out.println("-----------------LoadApp: BE:" + set.bdet.get("rbmFirstName"));
        }


        System.out.println("B===In LoadApplication====" + yymm + " " + appno);

        //------ FLP ------//
        if (flpFlag.trim().length() == 0) {
            Record flp = cunderwriteCenter.getNofreelookRecordByApplicationNo(user, yymm, appno);
            if (flp != null) {
                flpFlag = flp.get("reason");
            }
        } else {
            flpFlag = (flpFlag.charAt(0) == 'I') ? "S" : (flpFlag.charAt(0) == 'B') ? "" : flpFlag;
        }

        //------- 4. HPAY --------//
        System.out.println("===LoadApplication====");
        System.out.println("A---LoadApplication=======salesID:" + set.app.get("salesID"));

        Record hy = cunderwriteCenter.getHpayYYMMRecordByApplicationNo(user, yymm, appno);
        if (hy != null) {
            // Copies are passed, so setValue cannot change hp itself. hp is written back to the
            // database later.
            set.app.setValue(hp.copy(), hy.copy(), flpFlag);
        } else {
            set.app.setValue(hp.copy(), null, flpFlag);
        }
        //CBRANCH
//------- 13. NBAPPLICATION --------//     
        System.out.println("=======TempPolicyNo:" + hp.get("tempPolicyNo"));
        NbapplicationBean nbapplicationBean = cbranchCenter.getNbapplicationByTempPolicyNo(user, hp.get("tempPolicyNo"));
        Record fnb = nbapplicationBean != null ? NbapplicationRecord.getRecord(nbapplicationBean) : null;
        System.out.println("LoadApp YAH >> " + fnb);

        if (fnb != null) {
            // payDate from nbapplication is used only when receiveApp is all zeros, for example
            // when the bank movement supplied no receive date.
            receiveApp = M.itis(receiveApp, '0') ? fnb.get("payDate") : receiveApp;
            set.app.set("salesID", fnb.get("salesID"));

            System.out.println("=======planPA:" + fnb.get("planPA"));
            set.app.set("planPA", fnb.get("planPA"));
            System.out.println("=======salesID:" + fnb.get("salesID"));
        }
        System.out.println("App=======salesID:" + set.app.get("salesID"));
        // applicationDate is first set to the bank sign date. It may be replaced below by the
        // mortgage request date, or by the date computed from the preunderwriting queue.
        set.app.set("applicationDate", appDate);
        set.app.set("loanApproveDate", "00000000");
        set.app.set("receiveApp", receiveApp);
        set.app.set("usIndicia", "N");
        set.app.set("submitOnlineDate", submitOnlineDate);
        set.app.set("sendDate", mailOutDate);
        set.app.set("receiveDate", arDate);

        set.app.set("cif", cif);
        set.app.set("smeCode", smeCode);
        set.app.set("smeName", smeName);


        //------- appinfo  --------//
        set.app.set("weight", "000.00");
        // Zero defaults keep the fixed weight and height formats ("000.00" and "000.0") when no
        // appinfo table exists for this yymm.
        set.app.set("height", "000.0");
        if (DBFactory.isExist("appinfo" + yymm, "cunderwrite")) {
            Record finfo = cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(user, yymm, appno);
            if (finfo != null) {
                set.app.set("weight", finfo.get("weight"));
                set.app.set("height", finfo.get("height"));
            }
        }
        String period = "00", em = "0", clLifeSum = "0", clAccSum = "0";

        //------- 7. APPDETAIL @MICS --------//
        System.out.println("A1---LoadApplication=======salesID:" + set.app.get("salesID"));
        if (PlanType.isBankMRTA(hp.get("planCode"))) {
            // Builds the six-character mortgage period. For example, yymm 6601 gives 256601, 7xxx
            // gives 777xxx, and 8xxx gives 888xxx. The rider section below builds the same value
            // but has no '8' branch.
            String yyyymm = "25" + set.yymm;
            if (M.itis(set.yymm, '7')) {
                yyyymm = "77" + set.yymm;
            } else if (M.itis(set.yymm, '8')) {
                yyyymm = "88" + set.yymm;
            }

            // Mortgage application numbers carry three leading zeros. For example, 1234567 is
            // looked up as 0001234567.
            AppYYYYMMBean appYYYYMMBean = mortgageData.getAppYYYYMMByAppNo(user, yyyymm, hp.get("planCode"), "000" + hp.get("applicationNo"));
            Record fapp = appYYYYMMBean != null ? AppYYYYMMRecord.getRecord(appYYYYMMBean) : null;

            if (fapp != null) {
                // "10" is the default rate. It is replaced by the interest field when an appdetail
                // record exists.
                set.app.set("rate", "10");

                set.app.set("reqDate", fapp.get("reqDate"));
                set.app.set("loan_period", fapp.get("loan_term"));
                set.app.set("period", fapp.get("period"));
                set.app.set("cash", fapp.get("cash"));
                System.out.println("cash >> " + set.app.get("cash"));

                set.app.set("loanNo1", fapp.get("prmiseNo"));
                set.app.set("loanNo2", fapp.get("prmiseNo2"));
                set.app.set("loanType", fapp.get("loanType"));
                // Weight and height from the mortgage record are used only when appinfo left them
                // at zero. The decimal part is appended to match the app format, so 65 becomes
                // "65.00".
                if (M.cmps(set.app.get("weight"), "0") == 0) {
                    set.app.set("weight", fapp.get("weight") + ".00");
                }
                if (M.cmps(set.app.get("height"), "0") == 0) {
                    set.app.set("height", fapp.get("height") + ".0");
                }
                set.app.set("loanAmount", fapp.get("loanAmount"));
                set.app.set("loanStatus", fapp.get("filler"));
                set.app.set("loanApproveDate", fapp.get("loanApproveDate"));
                set.app.set("applicationDate", fapp.get("reqDate"));
                // These four values are kept for the MRTA max CV search near the end. Non-MRTA
                // plans leave them at their defaults.
                period = fapp.get("period");
                em = fapp.get("em");
                clLifeSum = fapp.get("lifeSum");
                clAccSum = fapp.get("accidentSum");

                AppdetailBean appdetailBean = mortgageData.getAppdetailByIdNo(user, fapp.get("policyNo"), fapp.get("appNo"), fapp.get("idNo"));
                Record adtFile = appdetailBean != null ? AppdetailRecord.getRecord(appdetailBean) : null;

                if (adtFile != null) {
                    set.app.set("loanAcc1", adtFile.get("loanAcc1"));
                    set.app.set("loanAcc2", adtFile.get("loanAcc2"));
                    set.app.set("mortgageDate", adtFile.get("mortgageDate"));
                    set.app.set("carType", adtFile.get("carType"));
                    set.app.set("loanMonth", adtFile.get("loanMonth"));
                    set.app.set("rate", adtFile.get("interest"));
                    set.bdet.set("remark1", adtFile.get("remark1"));
                    set.bdet.set("remark2", adtFile.get("remark2"));
                    set.bdet.set("smi", adtFile.get("smi"));
                    set.bdet.set("familyType", adtFile.get("familyType"));
                }
            }

            System.out.println("B---LoadApplication=======salesID:" + set.app.get("salesID"));
            int no = 1;
            // The three co-creditor sums default to eight zeros. The loop then fills slots 1, 2, 3
            // and so on, in list order.
            set.app.set("coSum1", M.clears('0', 8));
            set.app.set("coSum2", M.clears('0', 8));
            set.app.set("coSum3", M.clears('0', 8));

            XTempList co = mortgageData.selectCocreditorByIdNo(hp.get("planCode"), "000" + hp.get("applicationNo"), hp.get("idNo"));
            boolean st = co.first();
            while (st) {
                set.app.set("coFirstName" + M.itoc(no), co.get("firstName"));
                set.app.set("coLastName" + M.itoc(no), co.get("lastName"));
                set.app.set("coSum" + M.itoc(no), co.get("sum"));
                set.app.set("coIdNo" + M.itoc(no), co.get("coIdNo"));
                set.app.set("coBirthDate" + M.itoc(no), co.get("birthDate"));

                no++;
                st = co.next();
            }
        }
        System.out.println("C---LoadApplication=======salesID:" + set.app.get("salesID"));

        //------- 9. PREUNDERWRT --------//
        if (hp.get("attachment").trim().length() > 0 && !Branch.isADC(hp.get("branch"))) {
            System.out.println("open preunderwrt@cunderwrite");

            XTempList pre = new SelectPreunderwrtCunderwrite().selectByApplicationNo(hp.get("applicationNo"));

            if (pre.first()) {
                System.out.println("APPNO : " + pre.get("applicationNo"));
                if (M.cmps(pre.get("jobStatus"), StatusID.NEW_RECORD) == 0 || M.cmps(pre.get("jobStatus"), StatusID.PENDING_RECORD) == 0) {
                    // The result is two working days after the last date, or three when medical
                    // starts with M, A or B.
                    int dd = 2;
                    // Attach or Not
                    if (hp.get("medical").charAt(0) == 'M' || hp.get("medical").charAt(0) == 'A' || hp.get("medical").charAt(0) == 'B') {
                        dd = 3;
                    }
                    String lastDate = pre.get("queueDate");
                    System.out.println("queueDate : " + lastDate);
                    // inYYMM is cut to its last part (substring(2)) to select the job table.
                    XTempList fjob = new SelectJobYYMMCunderwrite().selectByApplicationNo(pre.get("inYYMM").substring(2), pre.get("applicationNo"));
                    boolean fok = fjob.first();
                    while (fok) {
                        // These UCC and OTHER process steps do not move the date. Any other job
                        // with a psReceiveDate on or after the current last date advances it.
                        if (fjob.get("processNo").equals(ProcessID.UCC_INFORM)
                                || fjob.get("processNo").equals(ProcessID.UCC_EXECUTE)
                                || fjob.get("processNo").equals(ProcessID.UCC_CONTACT)
                                || fjob.get("processNo").equals(ProcessID.OTHER)) {
                            // these processes do not move the last date
                        } else {
                            if (M.cmps(fjob.get("psReceiveDate"), lastDate) >= 0) {
                                lastDate = fjob.get("psReceiveDate");
                            }
                        }
                        fok = fjob.next();
                    }
                    System.out.println("TTTT lastDate : " + lastDate + "    medical : " + hp.get("medical") + "   " + dd);
                    String date = DateInfo.nextWorkDay(lastDate, dd);
                    System.out.println("date : " + date);
                    set.app.set("applicationDate", date);
                }
            }
        }

        //------- 3. SALE --------//
        set.app.set("salePrivilege", "N");
        set.app.set("custPrivilege", "N");

        String salesID = set.app.get("salesID");
        
        String[][] sale = this.getSaleStruct(hp, salesID);

        // When payDate is all zeros, effectiveDate is used instead. This date is used for the
        // privilege checks.
        String chkDate = (M.itis(hp.get("payDate"), '0')) ? hp.get("effectiveDate") : hp.get("payDate");

        //UL illustration ID
        if (PlanType.isUL(hp.get("planCode"))) {
            XTempList fit = policyData.selectUlillustrationByPolicyNo(hp.get("tempPolicyNo"));
            // The first illustration row for the temp policy is used. The list is searched by
            // policyNo only when that first row does not exist.
            if (fit.first()) {
                set.app.set("illustID", fit.get("latestID"));
            } else {
                if (!M.itis(hp.get("policyNo"), '0')) {
                    if (fit.equal(hp.get("policyNo"))) {
                        set.app.set("illustID", fit.get("latestID"));
                    }
                }
            }
        }

        //ULIP illustration ID from unit link register
        if (PlanType.isULIP(hp.get("planCode"))) {
            String wappno = appno, wyymm = yymm;
            // Applications not already numbered "WAP" are mapped to their matched application.
            // str[1] holds that match's yymm and appno. On failure the original values are kept.
            if (!wappno.substring(0, 3).equals("WAP")) {
                String[][] str = this.getMatched(yymm, appno);
                if (str != null) {
                    wyymm = str[1][0];
                    wappno = str[1][1];
                }
            }
            String type = "6";
            Vector vParam = new Vector();
            vParam.add(type);
            vParam.add(wappno);
            vParam.add(wyymm);
            System.out.println("search illustrationNo appno=" + appno + "  yymm=" + yymm
                    + " >>>  " + wyymm + " " + wappno);
            ArrayList< Runitlink_register> arl = new UnitlinkService().newCaseRegiste(vParam);

            if (!arl.isEmpty()) {
                for (Runitlink_register reg : arl) {
                    Record rReg = Runitlink_registerRecord.getRecord(reg);
                    System.out.println(rReg.get("yymm") + " "
                            + rReg.get("applicationNo") + "  " + rReg.get("saleIllusCode")
                            + "  " + rReg.get("remark"));
                    // Only registrations with a blank remark count. When several match, the last
                    // one in list order wins.
                    if (rReg.get("remark").trim().length() == 0) {
                        set.app.set("illustID", rReg.get("saleIllusCode"));
                    }
                }
            }
        }

        //------- 8. PERSON | Sale BE PC RLP LCK Searcher --------//

        String[] phField = {"phoneA", "phoneB", "phoneD", "phoneG", "phoneH", "phoneL"};
        Object oproject = null;
        // For yymm "8888", privilege is checked first through the license holder's sales ID. The
        // sale-structure checks below run only if that check returned null.
        if (yymm.compareTo("8888") == 0) {
            LicenseBean licBean = salesStructureData.getLicenseByLicenseNo(user, hp.get("licenseNo"));
            if (licBean != null) {
                PersonBean prsBean = salesStructureData.getPersonByCitizenID(user, licBean.getCitizenID());
                if (prsBean != null) {
                    oproject = this.checkSaleNew(prsBean.getSalesID(), chkDate, hp.get("planCode"));
                }
            }
        }
        
        if (sale != null) {
            System.out.println("-- check sale " + sale[0][4] + "/" + sale[1][4]);
            System.out.println("-- check sale agent:" + sale[1][0] + "/" + sale[2][0]);

            // The sales ID in row 0 takes precedence. Row 1 is tried only when row 0's sales ID is
            // blank.
            if (oproject == null && sale[0][4].trim().length() > 0) { //(salesId 0)
                oproject = this.checkSaleNew(sale[0][4], chkDate, hp.get("planCode"));
            } else if (oproject == null && sale[1][4].trim().length() > 0) {         //(salesId 1) 
                oproject = this.checkSaleNew(sale[1][4], chkDate, hp.get("planCode"));
            }

            set.app.set("nameA", sale[0][1] + " " + sale[0][2]);
            set.app.set("nameB", sale[1][1] + " " + sale[1][2]);
            // Characters 1 to 8 of the structure code are used as the agent and D codes. Those
            // codes must be at least 9 characters long.
            set.app.set("agent", sale[1][0].substring(1, 9));
            set.app.set("codeD", sale[2][0].substring(1, 9));
            set.app.set("nameD", sale[2][1] + " " + sale[2][2]);
            set.app.set("nameG", sale[3][1] + " " + sale[3][2]);
            set.app.set("nameL", sale[5][1] + " " + sale[5][2]);


            // phField index i matches sale row i. Rows 4 and 6 get no phone. Each phone defaults
            // to the "none" text until the service returns a number.
            for (int i = 0; i < sale.length; i++) {
                if (i != 4 && i != 6) {
                    set.app.set(phField[i], M.stou("ไม่มี"));
                    String[] searchKey = {"S", sale[i][4], ""};
                    
                    String[] sphone = new SalesStructureService().searchMobilePhoneNo(searchKey);
                    
                    if (sphone != null) {
                        System.out.println("searchMobilePhoneNo >>>  " + phField[i] + "---" + sphone[3]);
                        set.app.set(phField[i], sphone[3]);
                    }
                }
            }
        }


        System.out.println("E---LoadApplication=======salesID:" + set.app.get("salesID"));
        //check salePrivilege
        if (oproject == null) {
            set.app.set("salePrivilege", "N");
            set.app.set("saleProject", "000");
        } else {
            set.app.set("salePrivilege", "Y");
            set.app.set("saleProject", oproject.toString());
        }
        //-------check ง่ายๆ ว่า ลูกค้าเก่ามั้ย ---------//
        Customer cust = null;
        // Customer privilege is checked only for a sale with privilege. The ID match is tried
        // first, then name plus birth date.
        if (set.app.get("salePrivilege").compareTo("Y") == 0) {

            //1. เช็ค idno
            cust = new Customer(user);
            if (cust.checkByID(hp.get("idNo"))) {
                set.app.set("custPrivilege", "Y");
            }
            //2. เช็คชื่อ
            else if (cust.checkByName(hp.get("firstName"), hp.get("lastName"), hp.get("birthDate"))) {
                set.app.set("custPrivilege", "Y");
            }
        }


//------- 5. NAME --------//
        XTempList hn = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        boolean okName = hn.first();
        while (okName) {
            TmpName tmp = new TmpName();
            // Each name row is copied into its own TmpName. The database list is not shared with
            // it.
            tmp.setValue(getNameYYMMRecord(hn).copy());
            set.tName.insertRecord(tmp);

            //เผื่อ ไม่เจอรายชือใน Privilege ใน Policy ก็เช็คในคำขอ
            if (set.app.get("salePrivilege").compareTo("Y") == 0 && set.app.get("custPrivilege").compareTo("N") == 0) {
                //-------check ง่ายๆ ว่า ลูกค้าเก่ามั้ย ---------//
                if (cust == null && cust.checkByName(hp.get("firstName"), hp.get("lastName"), hp.get("birthDate"))) {
                    set.app.set("custPrivilege", "Y");
                }
            }
            okName = hn.next();
        }
//----------------Insured-------------------//

        Record insFile = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user, hp.get("tempPolicyNo"));
        if (insFile != null) {
            set.app.set("national1", insFile.get("national1"));
            set.app.set("national2", insFile.get("national2"));

            // Either nationality equal to "USA" sets usIndicia. It is never reset to N after that.
            if (insFile.get("national1").compareTo("USA") == 0) {
                set.app.set("usIndicia", "Y");
            }
            if (insFile.get("national2").compareTo("USA") == 0) {
                set.app.set("usIndicia", "Y");
            }
        }

//------- 6. ADDRESS - CONTACT NOW CURRENT OFFICE --------//

        String[] fieldName = (new TmpFAdr()).layout().fieldName();
        System.out.println("pFieldName.length = " + fieldName.length);

        System.out.println("F---LoadApplication=======salesID:" + set.app.get("salesID"));
        boolean haveLocal = false;
        SelectAdrYYMMCunderwrite selectAdrYYMMCunderwrite = new SelectAdrYYMMCunderwrite();
        SelectForeignadrYYMMCunderwrite selectForeignadrYYMMCunderwrite = new SelectForeignadrYYMMCunderwrite();
        //Check foreignadr
        for (int i = 0; i < 2; i++) {
            XTempList adrFile;
            if (i == 0) {
                adrFile = selectAdrYYMMCunderwrite.selectByApplicationNo(yymm, appno);
            } else {
                if (DBFactory.isExist("foreignadr" + yymm, "cunderwrite")) {
                    adrFile = selectForeignadrYYMMCunderwrite.selectByApplicationNo(yymm, appno);
                } else {
                    break;
                }
            }

            boolean ast = adrFile.first();
            while (ast) {
                // Only rows of address type 'I' are loaded, for both addresses and phones.
                if (adrFile.get("addressType").charAt(0) == 'I') {
                    Record rFAdr = (new TmpFAdr()).copy();

                    for (int j = 0; j < fieldName.length; j++) {
                        // Local rows have no country field of their own, so countryCode is forced
                        // to "THA" on the pass 0 copy.
                        if (i == 0 && fieldName[j].compareTo("countryCode") == 0) {
                            rFAdr.set("countryCode", "THA");
                        } else {
                            System.out.println("field Address:" + fieldName[j] + "==" + adrFile.get(fieldName[j]));
                            rFAdr.set(fieldName[j], adrFile.get(fieldName[j]));
                        }

                    }

                    System.out.println("1------zipCode:" + rFAdr.get("zipCode") + " ==== checkCurrent:" + adrFile.get("sequence"));
                    //contactAddress

                    if (adrFile.get("sequence").charAt(0) == '1') {
                        System.out.println("A------");
                        set.contact = new TmpAdr();
                        System.out.println("A1111111");
                        set.contact.setValue((i == 0) ? getAdrYYMMRecord(adrFile).copy() : getForeignadrYYMMRecord(adrFile).copy());
                        System.out.println("A------");
                        //localAddress                                                                             
                    } else if (adrFile.get("sequence").charAt(0) == '2') {
                        set.local = new TmpFAdr();
                        set.local.setValue(rFAdr);
                        System.out.println("B------");
                        haveLocal = true;
                        //CurrentAddresst
                    } else if (adrFile.get("sequence").charAt(0) == '3') {
                        System.out.println("C------");
                        set.current = new TmpFAdr();
                        System.out.println("C1------");
                        set.current.setValue(rFAdr);
                        System.out.println("C2------");
                        //officeAddress
                    } else if (adrFile.get("sequence").charAt(0) == '4') {
                        set.office = new TmpFAdr();
                        System.out.println("D------");
                        set.office.setValue(rFAdr);
                    }
                    System.out.println("E------");
                    // USA indicia is taken only from foreign addresses. Local rows always have
                    // "THA".
                    if (i == 1 && adrFile.get("countryCode").compareTo("USA") == 0) {
                        set.app.set("usIndicia", "Y");
                    }
                    System.out.println("End Set Address ");
                }
                ast = adrFile.next();
            }
        }
        System.out.println("before set Local");
        if (set.local != null) {
            System.out.println("---Address:" + set.local.get("address") + " " + set.local.get("zipCode"));
        }
//------- 10. MEMBER --------//
//mother Beneficiary
        System.out.println("loadapp  mother " + yymm);
        Record hm = cunderwriteCenter.getMotherYYMMRecordByApplicationNo(user, yymm, appno);

        if (hm != null) {
            set.mother = new TmpMother();
            set.mother.setValue(hm.copy());
        }
        System.out.println("loadapp 8");

        // Only the family-policy record with sequence "1" is loaded.
        Record hf = cunderwriteCenter.getFamilypolicyYYMMRecordBySequence(user, yymm, appno, "1");
        if (hf != null) {
            set.family = new TmpFamily();
            set.family.setValue(hf.copy());
        }

        System.out.println("loadapp 9");
        Record hk = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user, yymm, appno);
        if (hk != null) {
            // hk is kept and used again for infoType 'H' in the history loop.
            set.hkbn = new TmpGuardian();
            set.hkbn.setValue(hk);
            System.out.println("set hkbn " + set.hkbn.get("birthDate"));
        } else {
            set.hkbn = null;
        }

//------- 11. PHONE --------//
        XTempList ph = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        boolean ok6 = ph.first();
        while (ok6) {
            if (ph.get("addressType").compareTo("I") == 0) {
                TmpPhone tmp = new TmpPhone();
                tmp.setValue(getPhoneYYMMRecord(ph).copy());
                if (ph.get("sequence").compareTo("1") == 0) {
                    set.tContact.insertRecord(tmp);
                } else if (ph.get("sequence").compareTo("2") == 0) {
                    set.tLocal.insertRecord(tmp);
                } else if (ph.get("sequence").compareTo("3") == 0) {
                    set.tCurrent.insertRecord(tmp);
                } else if (ph.get("sequence").compareTo("4") == 0) {
                    set.tOffice.insertRecord(tmp);
                }
                // A contact phone number starting with '1' also sets usIndicia.
                if (ph.get("phoneNo").charAt(0) == '1') {
                    set.app.set("usIndicia", "Y");
                }
            } else if (ph.get("addressType").compareTo("P") == 0) {
                TmpPayerPhone tmp = new TmpPayerPhone();
                tmp.setValue(getPhoneYYMMRecord(ph).copy());
                set.tPhone.insertRecord(tmp);
            }
            ok6 = ph.next();
        }

//------- BENEFICIARY --------//
        XTempList hb = new SelectBnfYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        boolean okBnf = hb.first();
        while (okBnf) {
            TmpBnf tmp = new TmpBnf();
            Record pr = null, or = null;

            // Each beneficiary or payer row is joined to its person and organization records by
            // type ("B" or "P") and sequence. Either of these may be null.
            Record ps = cunderwriteCenter.getPersonYYMMRecordBySequence(user, yymm, appno, "B", hb.get("sequence"));
            if (ps != null) {
                pr = ps.copy();
            }
            Record og = cunderwriteCenter.getOrganizeYYMMRecordBySequence(user, yymm, appno, "B", hb.get("sequence"));
            if (og != null) {
                or = og.copy();
            }
            tmp.setValue(getBnfYYMMRecord(hb).copy(), pr, or);
            set.tBnf.insertRecord(tmp);
            okBnf = hb.next();
        }

//------- 12. PAYER --------//
        XTempList he = new SelectPayerYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        boolean ok5 = he.first();
        while (ok5) {
            TmpPayer tmp = new TmpPayer();
            Record pr = null, or = null, ar = null;
            Record ps = cunderwriteCenter.getPersonYYMMRecordBySequence(user, yymm, appno, "P", he.get("sequence"));
            if (ps != null) {
                pr = ps.copy();
            }
            Record og = cunderwriteCenter.getOrganizeYYMMRecordBySequence(user, yymm, appno, "P", he.get("sequence"));
            if (og != null) {
                or = og.copy();
            }
            Record ha = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm, appno, "P", he.get("sequence"));
            if (ha != null) {
                ar = ha.copy();
            }
            tmp.setValue(getPayerYYMMRecord(he).copy(), pr, or, ar);
            set.tPayer.insertRecord(tmp);
            ok5 = he.next();
        }

//------- 13. RIDER --------// 

        String option = "0";
        String yyyymm = "";
        // The mortgage period here has only the '7' branch. An '8' yymm gets the "25" prefix,
        // unlike the MRTA block above.
        if (M.itis(yymm, '7')) {
            yyyymm = "77" + yymm;
        } else {
            yyyymm = "25" + yymm;
        }

        XTempList appd = mortgageData.selectAppdetailByAppNo(yyyymm, hp.get("planCode"), "000" + hp.get("applicationNo"));
        // The first appdetail row is used only if its appNo, without the three-character prefix,
        // equals this application number. The first character of the option becomes the rider
        // option, and the default is "0".
        if (appd.first() && hp.get("applicationNo").compareTo(appd.get("appNo").substring(3)) == 0) {
            System.out.println("HI option is - " + option);
            if (appd.get("option").trim().length() > 0) {
                option = appd.get("option").substring(0, 1);
            }
        }

        System.out.println("LoadApplication option - " + option);

        // A life row is added when lifeSum is not zero or the plan code starts with "B". The
        // option is passed only when an extra record exists.
        if (!M.itis(hp.get("lifeSum"), '0') || hp.get("planCode").startsWith("B")) {
            TmpRider tmp = new TmpRider();

            Record xt = cunderwriteCenter.getExtraYYMMRecordByRiderType(user, yymm, appno, RiderType.LIFE);
            
            if (xt != null) {
                tmp.setLife(hp.copy(), xt.copy(), option);
            } else {
                tmp.setLife(hp.copy(), null);
            }
            set.tRider.insertRecord(tmp);
            System.out.println("rider 1=====:" + set.tRider.get("premium"));
            System.out.println("rider 1=====:" + set.tRider.get("extraPremium"));
            System.out.println("rider 1=====em:" + set.tRider.get("EmRate"));
        }

        XTempList hr = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        boolean okRider = hr.first();

        while (okRider) {
            TmpRider tmp = new TmpRider();
            String rdType = hr.get("riderType");

            // Rider types are padded with spaces to three characters for the extra lookup. For
            // example, "AB" becomes "AB ".
            while (rdType.length() < 3) {
                rdType += " ";
            }

            Record xt = cunderwriteCenter.getExtraYYMMRecordByRiderType(user, yymm, appno, rdType);
            
            if (xt != null) {
                tmp.setRider(getHridYYMMRecord(hr).copy(), xt.copy());
            } else {
                tmp.setRider(getHridYYMMRecord(hr).copy(), null);
            }
            set.tRider.insertRecord(tmp);
            System.out.println("rider 2=====:" + set.tRider.get("riderType"));
            System.out.println("rider 2=====:" + set.tRider.get("premium"));
            System.out.println("rider 2=====:" + set.tRider.get("extraPremium"));
            System.out.println("rider 2=====em:" + set.tRider.get("EmRate"));
            okRider = hr.next();
        }

//------- 14. IMPORTANTDOC --------//
        XTempList im = new SelectImpYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        boolean okImp = im.first();
        while (okImp) {
            TmpImp tmp = new TmpImp();
            tmp.setValue(getImpYYMMRecord(im).copy());
            set.tImp.insertRecord(tmp);
            okImp = im.next();
        }
//------- 15. FATCA ---------//

        String idNo = hp.get("idNo");
        // FATCA is searched by tempPolicyNo first, then by policyNo. The ULIP/WAP lookup by
        // application and yymm is tried only when both of those miss.
        if (hp.get("tempPolicyNo").trim().length() != 0 || !M.itis(hp.get("policyNo"), '0')) {
            Record fatFile = complianceData.getFatcaRecordByReferenceNo(user, hp.get("tempPolicyNo"));
            if (fatFile == null) {
                fatFile = complianceData.getFatcaRecordByReferenceNo(user, hp.get("policyNo"));
            }
            if (fatFile != null) {
                TmpFatca tmp = new TmpFatca();
                tmp.setValue(fatFile.copy());
                set.fatca.insertRecord(tmp);
                // An answer containing 1, N, 2 or 3 sets usIndicia.
                if (fatFile.get("answer").indexOf("1") >= 0
                        || fatFile.get("answer").indexOf("N") >= 0
                        || fatFile.get("answer").indexOf("2") >= 0
                        || fatFile.get("answer").indexOf("3") >= 0) {
                    set.app.set("usIndicia", "Y");
                }
                // A FATCA record found here replaces the applicant idNo used by the history
                // searches below.
                idNo = fatFile.get("idNo");
            } else if (PlanType.isULIP(hp.get("planCode")) && appno.substring(0, 3).equals("WAP")) {

                XTempList xtl_fatFile = complianceData.selectFatcaByApplicationYYMM(appno, yymm);
                if (xtl_fatFile.first()) {
                    TmpFatca tmp = new TmpFatca();
                    tmp.setValue(getFatcaRecord(xtl_fatFile).copy());
                    set.fatca.insertRecord(tmp);
                    if (xtl_fatFile.get("answer").indexOf("1") >= 0
                            || xtl_fatFile.get("answer").indexOf("N") >= 0
                            || xtl_fatFile.get("answer").indexOf("2") >= 0
                            || xtl_fatFile.get("answer").indexOf("3") >= 0) {
                        set.app.set("usIndicia", "Y");
                    }
                    idNo = xtl_fatFile.get("idNo");
                }
            }
        }

//------- 16. FATCA (History by idNo) ---------//
        System.out.println("FATCA HISTORY======IDNO:" + idNo);
        // The history searches are skipped for a blank idNo, or one that is all zeros after its
        // first character.
        if (idNo.trim().length() > 0 && !M.itis(idNo.substring(1), '0')) {
            XTempList xtl_fatFile = complianceData.selectFatcaByIdNo(idNo.trim());
            boolean st = xtl_fatFile.first();

            while (st) {
                // The current application's own FATCA row, matched by referenceNo, is excluded so
                // that it is not added twice.
                if (xtl_fatFile.get("referenceNo").compareTo(hp.get("tempPolicyNo")) != 0) {
                    TmpFatca tmp = new TmpFatca();
                    tmp.setValue(getFatcaRecord(xtl_fatFile).copy());
                    set.fatca.insertRecord(tmp);

                }
                st = xtl_fatFile.next();
            }
        }

        //------- FATCA (History by idNo of MRTA) ---------//
        if (idNo.trim().length() > 0 && !M.itis(idNo.substring(1), '0')) {
            XTempList xtl_fatclFile = complianceData.selectFatca_mrtaByIdNo(idNo);
            boolean st;
            String rTmp = "0000";
            st = xtl_fatclFile.first();

            while (st) {
                // MRTA FATCA rows get a synthetic referenceNo: policyNo followed by a four-digit
                // counter. For example, the first row gets "0001" and the second "0002", so rows
                // of one policy stay distinct.
                rTmp = M.setlen(M.addnum(rTmp, "1"), 4);
                TmpFatca tmp = new TmpFatca();
                tmp.set('0');
                tmp.set("referenceNo", xtl_fatclFile.get("policyNo") + rTmp);
                tmp.set("answer", xtl_fatclFile.get("answer"));
                tmp.set("status", xtl_fatclFile.get("status"));
                tmp.set("idNo", xtl_fatclFile.get("idNo"));
                tmp.set("receiveDate", xtl_fatclFile.get("receiveDate"));
                set.fatca.insertRecord(tmp);
                st = xtl_fatclFile.next();
            }
        }

//------- 17. PAYMENT --------//
        System.out.println("loadapp 16");
        String totalPaid = "0";
        // Applications with status "O" load no payments. Their totalPaid then depends on the
        // branch rule below.
        if (hp.get("status").compareTo("O") != 0) {
            if (hp.get("tempPolicyNo").trim().length() == 0 || M.itis(hp.get("tempPolicyNo"), '0')) {

                // Without a temp policy number, payments come from insextpm. The receipt number is
                // padded with four leading zeros, and submitNo is branch + "000" + submitNo.
                XTempList fins = new SelectInsextpmCunderwrite().selectByApplicationNo(appno);

                boolean iok = fins.first();
                while (iok) {
                    set.tPayment.newRecord();
                    set.tPayment.set("tempRpNo", M.clears('0', 4) + fins.get("tempRpNo"));
                    set.tPayment.set("payDate", fins.get("payDate"));
                    set.tPayment.set("branch", fins.get("branch"));
                    set.tPayment.set("submitNo", fins.get("branch") + "000" +
                            fins.get("submitNo"));
                    set.tPayment.set("status", fins.get("status"));
                    set.tPayment.set("premium", fins.get("premium"));
                    set.tPayment.add();
                    totalPaid = M.addnum(totalPaid, fins.get("premium"));
                    iok = fins.next();
                }
            } else if (hp.get("applicationNo").charAt(0) == 'S') {
                String[] arRcp = {(PlanType.isUL(hp.get("planCode"))) ? "U"
                            : (PlanType.isIndustrialPlan(hp.get("planCode"))) ? "I" : "O", hp.get("policyNo"), "PBE", ""
                };

                Vector<byte[]> vRcp = new ReceiptService().searchByPolicy(arRcp);

                // Receipt rows start at index 2 of the returned vector.
                for (int i = 2; i < vRcp.size(); i++) {
                    byte[] rpbyte = vRcp.get(i);
                    Object o1 = (PlanType.isUL(hp.get("planCode"))) ? new Rulrctrl() :
                        (PlanType.isIndustrialPlan(hp.get("planCode"))) ?  new Rirctrl(): new Rorctrl();
                    
                    ((Record)o1).putBytes(rpbyte);
                    set.tPayment.newRecord();
                    set.tPayment.set("tempRpNo", ((Record)o1).get("rpNo"));
                    set.tPayment.set("payDate", ((Record)o1).get("payDate"));
                    set.tPayment.set("branch", ((Record)o1).get("submitBranch"));
                    set.tPayment.set("submitNo",  ((Record)o1).get("submitNo"));
                    set.tPayment.set("status",  ((Record)o1).get("currentStatus"));
                    set.tPayment.set("premium",  ((Record)o1).get("premium"));
                    set.tPayment.add();
                    totalPaid = M.addnum(totalPaid, ((Record)o1).get("premium"));
                }
                
                // If hp.totalPaid exceeds the receipts found, the difference is added as one
                // status "N" row. For example, 5000 paid and 3000 found adds a row of 2000.
                String overPrm = M.subnum(hp.get("totalPaid"), totalPaid);
                if(M.cmps(overPrm,"0") >  0){
                    set.tPayment.newRecord();
                    set.tPayment.set("tempRpNo", hp.get("tempRpNo"));
                    set.tPayment.set("payDate", hp.get("payDate"));
                    set.tPayment.set("branch", hp.get("branch"));
                    set.tPayment.set("submitNo", hp.get("submitNo"));
                    set.tPayment.set("status", "N");
                    set.tPayment.set("premium", overPrm);
                    set.tPayment.add();
                }
            } else {
                System.out.println("loadapp 18");
                boolean ULOK = false;
                System.out.println("1ULOK=" + ULOK);
                if (PlanType.isUL(hp.get("planCode"))) {
                    // For UL plans with submissions, premium is the net pay amount per submission.
                    // The dsubmit scan below is then skipped.
                    TempFile tpay = PaymentInfo.getAllSubmit(hp.get("tempPolicyNo"));
                    for (boolean ok = tpay.first(); ok; ok = tpay.next()) {
                        ULOK = true;
                        set.tPayment.newRecord();
                        set.tPayment.set("tempRpNo", tpay.get("tempRpNo"));
                        set.tPayment.set("payDate", tpay.get("payDate"));
                        set.tPayment.set("branch", tpay.get("submitBranch"));
                        set.tPayment.set("submitNo", tpay.get("submitNo"));
                        set.tPayment.set("status", tpay.get("originalStatus"));
                        set.tPayment.set("paymentType", "");
                        String netAmount = PaymentInfo.getNetPayAmount(tpay.get("submitBranch"), tpay.get("paymentID"),
                                tpay.get("submitNo"), tpay.get("submitAmount"));
                        set.tPayment.set("premium", netAmount);
                        set.tPayment.add();

                        totalPaid = M.addnum(totalPaid, netAmount);
                    }
                }
                System.out.println("ULOK=" + ULOK);
                System.out.println("payDate=" + hp.get("payDate"));

                if (!ULOK) {
                    System.out.println("loadapp 19");
                    // tPayment is switched to key 1 before equal() is used on rpNo below.
                    set.tPayment.changeKey(1);

                    String[] dsFile = SMFunction.dsubFiles(hp.get("payDate"));
                    Vector vd = new Vector();

                    SelectPrepaidcreditAdc selectPrepaidcreditAdc = new SelectPrepaidcreditAdc();
                    SelectBillpaymentAdc selectBillpaymentAdc = new SelectBillpaymentAdc();
                    for (int d = 0; d < dsFile.length; d++) {
                        System.out.println("1FILE------> " + dsFile[d]);
                        //open file dsubmit in cbranch
                        if (DBFactory.isExist(dsFile[d], "cbranch")) {
                            // Files with names longer than 7 characters carry a year suffix, which
                            // selects the yearly dsubmit table.
                            String yy = (dsFile[d].length() == 7) ? "" : dsFile[d].substring(7);
                            System.out.println("appln" + yymm + "@cunderwrite get tempPolicyNo >>> "
                                    + hp.get("tempPolicyNo") + " and  dsubmit" + "@cbranch |" + yy + "|" + dsFile[d]);

                            String[] tempALL = null;
                            ApplinkerBean applinkerBean = adcCenter.getApplinkerByTempPolicyNoHP(user, hp.get("tempPolicyNo"));
                            Record applinkerFile = applinkerBean == null ? null : ApplinkerRecord.getRecord(applinkerBean);
                            // The CP temp policy is included unless the plan is consumer-finance
                            // MRTA or OL. tempALL[0] is always HP and tempALL[1] is CP, matching
                            // payHPCP.
                            if ( applinkerFile != null && !PlanType.isConsumerFinanceMRTAPlan( hp.get("planCode") ) && !PlanType.isConsumerFinanceOLPlan( hp.get("planCode") ) ){                                
                                    tempALL = new String[]{hp.get("tempPolicyNo"),applinkerFile.get("tempPolicyNoCP")};
                            } else {
                                tempALL = new String[]{hp.get("tempPolicyNo")};
                            }
                            
                            for (int i = 0; i < tempALL.length; i++) {
                                //dsubmit
                                XTempList xtl_ds = yy.equals("")
                                        ? billingCollectionData.selectDsubmitByTempPolicyNo(tempALL[i])
                                        : billingCollectionData.selectDsubmitYYByTempPolicyNo(yy, tempALL[i]);

                                boolean ok = xtl_ds.first();
                                while (ok) {
                                    // submitNo + rpNo + sequenceRpno identifies a dsubmit row
                                    // across all files and both temp policies. Each row is counted
                                    // only once.
                                    String dskey = xtl_ds.get("submitNo") + xtl_ds.get("rpNo") + xtl_ds.get("sequenceRpno");
                                    if (vd.contains(dskey)) {
                                        ok = xtl_ds.next();
                                        continue;
                                    }
                                    vd.add(dskey);

                                    // Rows with original status B are skipped, as are rows whose
                                    // submitNo does not start with the submit branch and ADJ
                                    // adjustments.
                                    if (xtl_ds.get("originalStatus").compareTo("B") == 0
                                            || !xtl_ds.get("submitNo").startsWith(xtl_ds.get("submitBranch"))
                                            || xtl_ds.get("submitNo").startsWith("ADJ")) {
                                        ok = xtl_ds.next();
                                        continue;
                                    }

                                    //dsRecord
                                    if (set.tPayment.equal(xtl_ds.get("rpNo"))) {
                                        // When the rpNo is already present, a row is added only if
                                        // its submitNo differs from the row found by equal().
                                        if (xtl_ds.get("submitNo").compareTo(set.tPayment.get("submitNo")) != 0) {
                                            set.tPayment.newRecord();
                                            set.tPayment.set("tempRpNo", xtl_ds.get("rpNo"));
                                            set.tPayment.set("payDate", xtl_ds.get("sysDate"));
                                            set.tPayment.set("branch", xtl_ds.get("submitBranch"));
                                            set.tPayment.set("submitNo", xtl_ds.get("submitNo"));
                                            set.tPayment.set("status", xtl_ds.get("originalStatus"));
                                            set.tPayment.set("paymentType", xtl_ds.get("paymentType"));

                                            XTempList pcredit = selectPrepaidcreditAdc.selectByKey1(xtl_ds.get("tempPolicyNo"), xtl_ds.get("submitNo"));
                                            // Payment type 7 is used when a prepaid credit exists,
                                            // or when a bill payment with txCode CRC has the same
                                            // submitNo.
                                            if (!pcredit.first()) {
                                                XTempList billFile = selectBillpaymentAdc.selectByTempPolicyNo(xtl_ds.get("tempPolicyNo"));
                                                boolean bst = billFile.first();
                                                while (bst) {
                                                    if (xtl_ds.get("submitNo").compareTo(billFile.get("submitNo")) == 0
                                                            && billFile.get("txCode").compareTo("CRC") == 0) {
                                                        set.tPayment.set("paymentType", "7");
                                                    }

                                                    bst = billFile.next();
                                                }
                                            } else {
                                                set.tPayment.set("paymentType", "7");
                                            }

                                            Object[] opay = {false,tempALL[i],xtl_ds.get("submitNo")};
                                            Result rsPay = PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetPayDetail",opay);                                                                
                                            // Any failure from GetPayDetail stops the whole load
                                            // with code 9.
                                            if (rsPay.status() != 0) exit("blbranch:GetPayDetail:"+rsPay.value().toString(), 9);
                                            
                                            String amount = rsPay.value().toString();

                                            // The amount is cut at the decimal point, not rounded.
                                            // For example, "1500.75" becomes "1500".
                                            if (amount.indexOf(".") > 0) {
                                                amount = amount.substring(0, amount.indexOf("."));
                                            }
                                            set.tPayment.set("premium", amount);
                                            set.tPayment.add();
                                            totalPaid = M.addnum(totalPaid, amount);
                                            // The amount is added both to the total and to its HP
                                            // or CP share, by tempALL index.
                                            payHPCP[i] = M.addnum(payHPCP[i], amount);
                                        }
                                    } else {
                                        set.tPayment.newRecord();
                                        set.tPayment.set("tempRpNo", xtl_ds.get("rpNo"));
                                        set.tPayment.set("payDate", xtl_ds.get("sysDate"));
                                        set.tPayment.set("branch", xtl_ds.get("submitBranch"));
                                        set.tPayment.set("submitNo", xtl_ds.get("submitNo"));
                                        set.tPayment.set("status", xtl_ds.get("originalStatus"));
                                        set.tPayment.set("paymentType", xtl_ds.get("paymentType"));

                                        XTempList pcredit = selectPrepaidcreditAdc.selectByKey1(xtl_ds.get("tempPolicyNo"), xtl_ds.get("submitNo"));
                                        if (!pcredit.first()) {
                                            XTempList billFile = selectBillpaymentAdc.selectByTempPolicyNo(xtl_ds.get("tempPolicyNo"));
                                            boolean bst = billFile.first();
                                            while (bst) {
                                                if (xtl_ds.get("submitNo").compareTo(billFile.get("submitNo")) == 0
                                                        && billFile.get("txCode").compareTo("CRC") == 0) {
                                                    set.tPayment.set("paymentType", "7");
                                                }

                                                bst = billFile.next();
                                            }
                                        } else {
                                            set.tPayment.set("paymentType", "7");
                                        }
                                        Object[] opay = {false,tempALL[i],xtl_ds.get("submitNo")};
                                        Result rsPay= PublicRte.getResult("blbranch", "rte.bl.branch.newcase.GetPayDetail",opay);                                       
                                        if (rsPay.status() != 0) {
                                            exit("blbranch:GetPayDetail:"+rsPay.value().toString(), 9);
                                        }
                                        
                                        String amount  = rsPay.value().toString();

                                        if (amount.indexOf(".") > 0) {
                                            amount = amount.substring(0, amount.indexOf("."));
                                        }
                                        set.tPayment.set("premium", amount);
                                        set.tPayment.add();
                                        totalPaid = M.addnum(totalPaid, amount);
                                        payHPCP[i] = M.addnum(payHPCP[i], amount);
                                    }
                                    ok = xtl_ds.next();
                                }
                            }
                            System.out.println("loadapp 19");
                        }
                    }
                }
                System.out.println("loadapp 20");

                System.out.println("policyNo=" + hp.get("policyNo")
                        + "   status=" + hp.get("status") + "   planCode=" + hp.get("planCode"));
                // Receipts after issue are loaded for issued (status M) policies other than bank
                // MRTA and ULIP. These rows are added to any found above.
                if (!M.itis(hp.get("policyNo"), '0') && hp.get("status").compareTo("M") == 0 && !PlanType.isBankMRTA(hp.get("planCode")) && !PlanType.isULIP(hp.get("planCode"))) {
                    String next12 = M.nextdate(hp.get("policyDate"), 12);
                    String policyType = (PlanType.isIndustrialPlan(hp.get("planCode"))) ? "I" : (PlanType.isUL(hp.get("planCode"))) ? "U" : "O";
                    String[] forRcp = {policyType, hp.get("policyNo"), "PBE", ""};

                    System.out.println("Search Receipt - 2 " + policyType + " " + hp.get("policyNo"));

                    Result res = utility.rteutility.PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchByPolicy", forRcp);
                    if (res.status() != 0) {
                        Mrte.exit(res.value().toString(), res.status());
                    }
                    Vector vRcp = (Vector) res.value();
                    for (int c = 2; c < vRcp.size(); c++) {
                        String submitNo = "", tempRpNo = "", payDate = "00000000", branch = "000";
                        String status = "", premium = "0";
                        if (policyType.compareTo("I") == 0) {
                            Rirctrl irc = new Rirctrl();
                            irc.putBytes((byte[]) vRcp.get(c));
                            // Receipts are skipped when rpNo is not numeric, when rpNo is all
                            // zeros after its first 3 characters, or when payDate is later than 12
                            // months after policyDate. Industrial receipts are also skipped when
                            // they belong to this policy number.
                            if (!M.numeric(irc.get("rpNo"))) {
                                continue;
                            }
                            if (M.itis(irc.get("rpNo").substring(3), '0')) {
                                continue;
                            }
                            if (M.cmps(next12, irc.get("payDate")) < 0) {
                                continue;
                            }
                            if (irc.get("rpNo").substring(0, 8).compareTo(hp.get("policyNo")) == 0) {
                                continue;
                            }

                            submitNo = irc.get("submitNo");
                            tempRpNo = irc.get("rpNo");
                            premium = irc.get("premium");
                            payDate = irc.get("payDate");
                            branch = irc.get("submitBranch");
                            status = irc.get("originalStatus");
                        } else if (policyType.compareTo("U") == 0) {
                            Rulrctrl orc = new Rulrctrl();
                            orc.putBytes((byte[]) vRcp.get(c));
                            if (!M.numeric(orc.get("rpNo"))) {
                                continue;
                            }
                            if (M.itis(orc.get("rpNo").substring(3), '0')) {
                                continue;
                            }
                            if (M.cmps(next12, orc.get("payDate")) < 0) {
                                continue;
                            }
                            submitNo = orc.get("submitNo");
                            tempRpNo = orc.get("rpNo");
                            premium = orc.get("premium");
                            payDate = orc.get("payDate");
                            branch = orc.get("submitBranch");
                            status = orc.get("originalStatus");
                        } else {
                            Rorctrl orc = new Rorctrl();
                            orc.putBytes((byte[]) vRcp.get(c));
                            if (!M.numeric(orc.get("rpNo"))) {
                                continue;
                            }
                            if (M.itis(orc.get("rpNo").substring(3), '0')) {
                                continue;
                            }
                            if (M.cmps(next12, orc.get("payDate")) < 0) {
                                continue;
                            }
                            submitNo = orc.get("submitNo");
                            tempRpNo = orc.get("rpNo");
                            premium = orc.get("premium");
                            payDate = orc.get("payDate");
                            branch = orc.get("submitBranch");
                            status = orc.get("originalStatus");
                        }
                        // Status "N" receipts are never added.
                        if (status.compareTo("N") != 0) {
                            set.tPayment.newRecord();
                            set.tPayment.set("tempRpNo", tempRpNo);
                            set.tPayment.set("payDate", payDate);
                            set.tPayment.set("branch", branch);
                            set.tPayment.set("submitNo", submitNo);
                            set.tPayment.set("status", status);
                            set.tPayment.set("premium", premium);
                            set.tPayment.add();
                            totalPaid = M.addnum(totalPaid, premium);
                        }
                    }
                }// end Get Receipt point 2: Policy from HP
                else if (!M.itis(hp.get("policyNo"), '0') && hp.get("status").compareTo("M") == 0 && PlanType.isULIP(hp.get("planCode"))){
                System.out.println("loadapp 24");
                UnitLinkMaster mst = new UnitlinkService().getUnitLinkMaster(hp.get("policyNo"));
                UnitLink ul =mst.getUnitLink();
                mst.getSubUnitlink();
                mst.getRider();
                ArrayList<String> pps = new ArrayList<>();
                String yearPay = "0101";
               // ULIP receipts are read per pay period, from "0101" up to the policy's payPeriod,
               // moving forward by mode. The loop stops on a read failure, or after one period for
               // a single-premium plan.
               while (M.cmps(yearPay,ul.getPayPeriod()) <= 0){
                   System.out.println("payPeriod="+yearPay+"   "+ul.getPayPeriod());
                    Result resRpt = PublicRte.getResult( "blunitlink", "rte.bl.unitlink.receipt.RteGetReceiptData", 
                    new String[]{ hp.get("policyNo"), yearPay, "PBE" } );
                   
                    System.out.println("resRpt.status()="+resRpt.status());
                    if(resRpt.status() != 0 ){
                        break;
                    }
                    int loop = 0;
                    ArrayList<UlipReceipt> allrc = (ArrayList<UlipReceipt>)resRpt.value();
                    System.out.println("UlipReceipt record size ="+allrc.size());
                    System.out.println("---------------- set UlipRpCommission ----------------");

                    for(UlipReceipt urc :allrc){
                        System.out.println("loop="+loop++);
                        Uliprctrl uliprp = urc.getUliprctrl(); 
                        ArrayList<Uliprprider> rprider = urc.getUliprprider();
                        //loop rpNo
                         for(Uliprprider rp : rprider){
                                System.out.println( hp.get("policyNo") + " rpNo="+ rp.getRpNo()  
                                         +"  payPeriod="+ rp.getRpNo().substring(8) + "  riderType="+rp.getRiderType()
                                         + "  premium="+rp.getPremium());
                                String orgStatus = uliprp.getOriginalStatus();
                                    set.tPayment.newRecord();    
                                    // The receipt number, date and branch come from the unit-link
                                    // master. Only submitNo, status and premium vary per rider
                                    // row.
                                    set.tPayment.set("tempRpNo",ul.getRpNo());
                                    set.tPayment.set("payDate", ul.getPayDate());
                                    set.tPayment.set("branch", ul.getBranch());
                                    set.tPayment.set("submitNo", uliprp.getSubmitNo());
                                    set.tPayment.set("status", orgStatus);
                                    set.tPayment.set("premium", rp.getPremium());
                                    set.tPayment.add();
                                    totalPaid = M.addnum(totalPaid, rp.getPremium());
                         }// end for rprider                        
                        }// end for urc   
                    yearPay = Insure.nextPayPeriod(yearPay,ul.getMode()); 
                    if(PlanType.isSinglePremiumPlan(ul.getPlanCode())){
                        break;
                    }
                 }                    
                }// end if because unitlink must read every year and every submitNo by payPeriod field on receiptMaster
            }
        }
        System.out.println("------------------------ T1");

        //------- 4.1 --------//
        if (appno.charAt(0) == 'S') {//by MICS
            // For S-numbered applications, the stored hp totalPaid replaces the total that was
            // just computed.
            totalPaid = hp.get("totalPaid");
        } else {//by ADC
            // for Balloon
            AdcCenter adcDAO = new AdcCenter();

            //applinker2
            ApplinkerBean applinkerBean = adcDAO.getApplinkerByTempPolicyNoHP(user, hp.get("tempPolicyNo"));
            Record applinkerFile = applinkerBean != null ? ApplinkerRecord.getRecord(applinkerBean) : null;
            // With a balloon link, hp stores only the HP share. set.app still gets the combined
            // total, so the two can differ.
            if (applinkerFile != null) {
                hp.set("totalPaid", payHPCP[0]);
            } else {
                hp.set("totalPaid", totalPaid);
            }
        }
        System.out.println("------------------------ T2");
        System.out.println("----> totalpaid " + totalPaid);
        set.app.set("totalPaid", totalPaid);

        ApplnYYMMBean applnYYMMBeanNew = ApplnYYMMRecord.getApplnYYMMBean(hp);                
        // Writes hp back using the snapshot taken before the changes.
        cunderwriteCenter.updateApplnYYMM(user, yymm, applnYYMMBeanOld, applnYYMMBeanNew);

//------- 18. HIV --------//
        XTempList hv = new SelectHivYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        boolean okHiv = hv.first();
        
        while (okHiv) {
            TmpHiv tmp = new TmpHiv();
            tmp.setValue(getHivYYMMRecord(hv).copy());
            set.tHiv.insertRecord(tmp);
            okHiv = hv.next();
        }
//------- 19-20. COMMENT --------//
        System.out.println("------------------------ T3");

        // yymm "9999" skips the region approval comment. For ADC branches, a region forward remark
        // replaces it.
        if (yymm.compareTo("9999") != 0) {
            Record rgc = cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(user, yymm, appno);
            if (rgc != null) {
                set.comment = rgc.get("comment");
            }
        }

        if (Branch.isADC(hp.get("branch"))) {
            XTempList rgf = new SelectRegion_forwardappCunderwrite().searchBykey1(hp.get("branch"), hp.get("tempPolicyNo"));
            if (rgf.first()) {
                set.comment = rgf.get("remark");
            }
        }

        //------- only when get Data From HQ --------//
        Vector vOLPolicy = new Vector(), vCLPolicy = new Vector();
        Vector vOLApp = new Vector(), vCLApp = new Vector();

        // History, jobs and max CV sources are built only when forHQ is true. Otherwise the max CV
        // below comes from this application alone.
        if (forHQ) {
//------- 21- 26. JOB, JOB_MATCHED, HISTORY, MATCHAPP --------//

            XTempList jb = new SelectJobYYMMCunderwrite().selectByApplicationNo(yymm, appno);
            boolean ok3 = jb.first();
            while (ok3) {
                TmpJob tmp = new TmpJob();
                tmp.setValue(false, getJobYYMMRecord(jb).copy());
                set.tJob.insertRecord(tmp);
                ok3 = jb.next();
            }

            Record mt = cunderwriteCenter.getMatchappRecordByApplicationNo(user, appno);
            SelectJobYYMMCunderwrite selectJobYYMMCunderwrite = new SelectJobYYMMCunderwrite();
            // This follows the matchapp chain: each unpaid application's jobs are added with a
            // true flag. The loop ends only when a lookup returns null.
            while (mt != null) {
                String japp = mt.get("unpaidApplicationNo");
                String jyymm = ClientApp.getYYMM(japp);
                if (jyymm == null) {
                    mt = cunderwriteCenter.getMatchappRecordByApplicationNo(user, japp);
                    continue;
                }

                XTempList fj = selectJobYYMMCunderwrite.selectByApplicationNo(jyymm, japp);
                boolean ok4 = fj.first();
                while (ok4) {
                    TmpJob tmp = new TmpJob();
                    tmp.setValue(true, getJobYYMMRecord(fj).copy());
                    set.tJob.insertRecord(tmp);
                    ok4 = fj.next();
                }
                mt = cunderwriteCenter.getMatchappRecordByApplicationNo(user, japp);
            }

//ลูกค้า
            TmpHpol cpol = new TmpHpol();
            cpol.init();
            cpol.set("infoType", "*");
            cpol.fromApp(set.app, set.hkbn, set.tRider.allData());
            cpol.set("select", "Y");
            cpol.set("type", "I");
            cpol.set("sequence", "00");
            cpol.set("referenceNo", appno);
            cpol.set("confuse", "N");
            set.tHpol.insertRecord(cpol);

//-Happ, Hyellow, Hmast , Hdmapp 
            Record nb = null;
            XTempList hs = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno);

            SelectHdpdYYMMCunderwrite selectHdpdYYMMCunderwrite = new SelectHdpdYYMMCunderwrite();
            SelectNbapplicationCbranch selectNbapplicationCbranch = new SelectNbapplicationCbranch();
            SelectConfuseidYYMMCunderwrite selectConfuseidYYMMCunderwrite = new SelectConfuseidYYMMCunderwrite();

            System.out.println("XTempList HS : " + hs.recordSize());
            boolean st = hs.first();
            
            while (st) {
                char inf = hs.get("infoType").charAt(0);
                String index = hs.get("index");
                System.out.println("infoType : " + hs.get("infoType") + " index : " + index);

                // กัน Error บรรทัดเดียว แล้วไม่มีข้อมูล สุขภาพ
                try {
                    switch (inf) {
                        case 'A':
                        case 'B':
                        case 'M':
                        case 'R':
                        case 'T':
                        case 'U':
                        case 'X':
                            Happ happ = new Happ(user, inf, index);
                            System.out.println(">>>>>> HAPP TMP : " + (happ.tmp == null));
                            
                            // กรณีไม่พบ ResultBean
                            if(happ.tmp != null){
                                // changeYYMM replaces the first "7777" in the index with the new
                                // yymm and persists the row. For example, index "AB7777C" with
                                // yymm 6601 becomes "AB6601C".
                                if (happ.changeYYMM) {
                                    HisYYMMBean oldBean = HisYYMMRecord.getHisYYMMBean(getHisYYMMRecord(hs));
                                    
                                    int idx = index.indexOf("7777");
                                    index = idx == 0
                                            ? happ.yymm + index.substring(4)
                                            : index.substring(0, idx) + happ.yymm + index.substring(idx + 4);
                                    
                                    hs.set("index", index);
                                    
                                    cunderwriteCenter.updateHisYYMM(user, yymm, oldBean, HisYYMMRecord.getHisYYMMBean(getHisYYMMRecord(hs)));  // cunderwrite
                                }
                                
                                String[] ckey = UNW.getConfuseIndex(inf, index);
                                Record ci = null;
                                if (ckey != null) {
                                    ci = cunderwriteCenter.getConfuseIDYYMMRecordByPerson(user, yymm, appno, ckey[2], ckey[1], ckey[0]);
                                }
                                // confuse is "Y" only when a confuse key can be built and a
                                // matching confuseid row exists.
                                if (ckey != null && ci != null) {
                                    happ.tmp.set("confuse", "Y");
                                } else {
                                    happ.tmp.set("confuse", "N");
                                }
                                set.tHpol.insertRecord(happ.tmp);
                                vOLApp.add(new String[]{happ.tmp.get("planCode"), set.app.get("sex"), happ.tmp.get("age"), happ.tmp.get("sumLife")});
                            }
                            break;
                            
                        case 'C':
                        case 'E':
                        case 'F':
                        case 'P':
                            Hclaim hc = new Hclaim(inf, index);
                            set.tHclaim.insertRecord(hc.vClaim);
                            set.tHclaimDet.insertRecord(hc.vDetail);
                            break;
                            
                        case 'D':
                        case 'H':
                        case 'J':
                        case 'Y':
                            String yid = hp.get("idNo"), ydob = hp.get("birthDate");
                            if (inf == 'D') {
                                XTempList hd = selectHdpdYYMMCunderwrite.selectByApplicationNo(yymm, "00000" + index.substring(0, 3));
                                if (hd.first()) {
                                    yid = hd.get("idNo");
                                    ydob = hd.get("birthDate");
                                }
                            } else if (inf == 'H') {
                                // For 'D' the dependent's ID and birth date come from hdpd keyed
                                // by the first 3 index characters. For 'H' they come from the
                                // guardian record, and otherwise from the applicant.
                                yid = hk.get("idNo");
                                ydob = hk.get("birthDate");
                            }

                            Hyellow hyellow = new Hyellow(inf, index, yid, ydob);
                            for (TmpHyellow ty = hyellow.nextCard(); ty != null; ty = hyellow.nextCard()) {
                                String key = ty.get("infoType") + ty.get("type") + ty.get("sequence") + ty.get("yptr");
                                System.out.println("-------Check Yellow------" + key);
                                // A yellow card is added once per key. A 'Y' card is also skipped
                                // when the 'J' card with the same key exists.
                                if (!set.tHyellow.equal(key)) {
                                    if (ty.get("infoType").compareTo("Y") == 0) {
                                        String xkey = "J" + ty.get("type") + ty.get("sequence") + ty.get("yptr");
                                        if (set.tHyellow.equal(xkey)) {
                                            continue;
                                        }
                                    }
                                    System.out.println("-------1 insert Yellow------" + ty);
                                    set.tHyellow.insertRecord(ty);
                                    System.out.println("-------2 insert Yellow------" + ty);
                                    // Health detail is loaded only for health codes not yet in
                                    // tHyellowDet.
                                    if (!set.tHyellowDet.great(ty.get("healthCode"))
                                            || set.tHyellowDet.get("healthCode").compareTo(ty.get("healthCode")) != 0) {
                                        HyellowDet hydet = new HyellowDet(ty.get("healthCode"));
                                        set.tHyellowDet.insertRecord(hydet.vector);
                                    }
                                }
                            }
                            break;
                            
                        case 'G':
                        case 'I':
                        case 'L':
                        case 'N':
                        case 'O':
                        case 'Q':
                        case 'S':
                        case 'V':
                        case 'W':
                        case 'Z':
                        case 'a':
                        case 'd':
                            Hmast hmast = new Hmast(user, inf, index, hp.get("payDate"));
                            
                            //กรณีไม่พบ ResultBean
                            if(hmast.tmp != null){
                                Record cpn = cunderwriteCenter.getCancelnewpolicyRecordByPolicyNo(user, hmast.tmp.get("referenceNo"));
                                // Master policies that are cancelled, or that are this
                                // application's own policy, are left out.
                                if (cpn != null || hmast.tmp.get("referenceNo").trim().compareTo(hp.get("policyNo")) == 0) {
                                    break;
                                }
                                
                                String[] ckey = UNW.getConfuseIndex(inf, index);
                                Record ci = null;
                                if (ckey != null) {
                                    ci = cunderwriteCenter.getConfuseIDYYMMRecordByPerson(user, yymm, appno, ckey[2], ckey[1], ckey[0]);
                                }
                                if (ckey != null && ci != null) {
                                    hmast.tmp.set("confuse", "Y");
                                } else {
                                    hmast.tmp.set("confuse", "N");
                                }
                                if (inf == 'O') {
                                    // nb is loaded once per load. Only the first 'O' row whose
                                    // policy is found in nbapplication gets a privilege code.
                                    // Later 'O' rows keep whatever Hmast set.
                                    if (nb == null) {
                                        XTempList xtl_nb = selectNbapplicationCbranch.selectByPolicyNo(hmast.policyNo);
                                        if (xtl_nb.first()) {
                                            ArrayList< String> arl = xtl_nb.getDefaultFields();
                                            nb = NbapplicationRecord.getRecord(NbapplicationBean.newInstance());
                                            for (String f : arl) {
                                                nb.set(f, xtl_nb.get(f));
                                            }
                                            String pvCode = this.getgetPrivilegeCode(nb.get("tempPolicyNo") );
                                            hmast.tmp.set("privilegeCode", pvCode == null ? "" : pvCode);
                                        }
                                    }
                                } else {
                                    hmast.tmp.set("privilegeCode", "");
                                }
                                set.tHpol.insertRecord(hmast.tmp);

                                // Policies with a non-empty strPolicy[0] are added to the max CV
                                // request below.
                                if (hmast.strPolicy[0].length() > 0) {
                                    System.out.println("-----ADD OldPolicy:" + hmast.tmp.get("referenceNo"));
                                    vOLPolicy.add(new String[]{hmast.tmp.get("referenceNo"),
                                                hmast.tmp.get("planCode")}
                                    );
                                }
                            }
                            break;
                            
                        case 'K':
                            Hdmapp dm = new Hdmapp(user, inf, index);
                            
                            if(dm.tmp != null){
                                set.tHpol.insertRecord(dm.tmp);
                            }
                            break;
                            
                        case 'b':
                            Hcert hcert = new Hcert(user, inf, index);
                            if(hcert.tmp != null){
                                set.tHpol.insertRecord(hcert.tmp);
                                vCLPolicy.add(new String[]{hcert.tmp.get("referenceNo"),
                                    hcert.tmp.get("planCode")}
                                );
                            }
                            break;
                            
                        case 'c':
                            Hmrta hmrta = new Hmrta(user, inf, index);
                            if(hmrta.tmp != null){
                            set.tHpol.insertRecord(hmrta.tmp);

                            // An MRTA application adds its max CV only when maxCV[0] is not empty.
                            if (hmrta.maxCV[0].length() > 0) {
                                vCLApp.add(hmrta.maxCV);
                            }
                        }
                        break;
                           
                    }
                } catch(Exception e){
                    
                }
                st = hs.next();
            }//End While
            
            //policies referenced by claims but not yet in history
            boolean ok = set.tHclaim.first();
            
            // Each claim policy missing from history is loaded as a master policy with infoType
            // '#', and keeps the claim's select flag.
            while (ok) {
                if (!set.tHpol.equal(set.tHclaim.get("policyNo"))) {
                    Record rclaim = set.tHclaim.tempRecord();
                    String indx = rclaim.get("type") + rclaim.get("sequence") + rclaim.get("policyNo");
                    Hmast hmast = new Hmast(user, '#', indx);
                    
                    if(hmast.tmp != null){
                        hmast.tmp.set("select", rclaim.get("select"));

                        XTempList ci = selectConfuseidYYMMCunderwrite.selectByReferenceNo(yymm, appno, hmast.tmp.get("referenceNo"));
                        if (ci.first()) {
                            hmast.tmp.set("confuse", "Y");
                        } else {
                            hmast.tmp.set("confuse", "N");
                        }
                        set.tHpol.insertRecord(hmast.tmp);
                    }
                }
                ok = set.tHclaim.next();
            }
            
        }
//------- 21. DPD --------//
        SelectHealthansYYMMCunderwrite selectHealthansYYMMCunderwrite = new SelectHealthansYYMMCunderwrite();
        SelectEmailYYMMCunderwrite selectEmailYYMMCunderwrite = new SelectEmailYYMMCunderwrite();
        XTempList fhans;
        
        XTempList hd = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        boolean ok2 = hd.first();
        while (ok2) {
            TmpDpd tmp = new TmpDpd();
            String oldSr = "0";
            boolean ok3 = set.tHpol.first();
            
            while (ok3) {
                Record dp = set.tHpol.tempRecord();
                boolean addSum = false;
                // Only history rows of a D-compatible type with the same type and sequence as the
                // dependent row count. The "*" row never counts. Their sumSr values are added
                // together.
                if (dp.get("infoType").compareTo("*") == 0) {
                    addSum = false;
                }
                if (UNW.hisTypeOK("D", dp.get("infoType")) && dp.get("type").compareTo(hd.get("type")) == 0 && dp.get("sequence").compareTo(hd.get("sequence")) == 0) {
                    addSum = true;
                }
                if (addSum) {
                    oldSr = M.addnum(oldSr, dp.get("sumSr"));
                }
                ok3 = set.tHpol.next();
            }
            tmp.setValue(getHdpdYYMMRecord(hd).copy(), oldSr);
            set.tDpd.insertRecord(tmp);
            ok2 = hd.next();
        }
        
//------- 22. Cal MAXCV --------//
        String maxCV = "0";
        // The base max CV comes from the mortgage service for bank MRTA plans, using the values
        // saved from the mortgage record, and from MaxCV otherwise. Any failure ends the load with
        // code 9.
        if (PlanType.isBankMRTA(set.app.get("planCode"))) {
            String[] str = {set.app.get("planCode"), set.app.get("insureAge"),
                set.app.get("sex"), period,
                clLifeSum, clAccSum, em};
        
            String data[] = new MortgageService().searchMaxCV(str);
            if (!data[0].equals("0")) {
                exit("blcunderwrite : SearchMaxCV:" + data[1], 9);
            }
            maxCV = data[1];
        } else {
            maxCV = MaxCV.maxCV(set.app.get("planCode"), set.app.get("sex"),
                    set.app.get("insureAge"), set.app.get("lifeSum"));
        }


        System.out.println("MaxCV My App:" + maxCV);

        // Certificate, MRTA, old-policy and other-application values are added to the base. Each
        // remote failure ends the load with code 9.
        for (int i = 0; i < vCLPolicy.size(); i++) {
            String[] sDetail = (String[]) vCLPolicy.elementAt(i);
            Result result = PublicRte.getResult("blcunderwrite", "rte.bl.grouplife.mortgage.SearchCVByPolicy", sDetail);
            if (result.status() != 0) {
                exit("blcunderwrite : SearchCVByPolicy:" + result.value().toString(), 9);
            }
            Vector vResult = (Vector) result.value();
            int iv = 0;
            while (iv < vResult.size()) {
                String[] str = (String[]) vResult.elementAt(iv);
                maxCV = M.addnum(maxCV, str[2]);
                System.out.println("MaxCV Policy CL:" + str[2]);
                iv++;
            }
        }

        for (int i = 0; i < vCLApp.size(); i++) {
            String[] mcl = (String[]) vCLApp.elementAt(i);
            System.out.println("==MaxCV APP:" + mcl[0] + " : " + mcl[1]);
            maxCV = M.addnum(maxCV, mcl[1]);
        }

        if (vOLPolicy.size() > 0) {
            System.out.println("Check Policy=====" + vOLPolicy.size());
            
            Result result = PublicRte.getResult("blservice", "rte.bl.service.RteMaxCV", vOLPolicy);
            if (result.status() != 0) {
                exit("blservice : RteMaxCV:" + result.value().toString(), 9);
            }

            Vector vCV = (Vector) result.value();
            for (int i = 0; i < vCV.size(); i++) {
                String[] str = (String[]) vCV.elementAt(i);
                maxCV = M.addnum(maxCV, str[1]);
                System.out.println("CHECK=======" + str[0] + " MaxCV:" + str[1] + "====Total:" + maxCV);
            }
        }

        //APP
        for (int i = 0; i < vOLApp.size(); i++) {
            String[] str = (String[]) vOLApp.elementAt(i);
            maxCV = M.addnum(maxCV, MaxCV.maxCV(str[0], str[1], str[2], str[3]));
        }

        System.out.println("End -----MaxCV:" + maxCV);

        // The total is stored with 0 decimal places.
        set.app.set("maxCV", M.addnum(maxCV, "0", 0));

        //------- 23. DM BANK_TRANSFER --------//

        if (set.app.get("tempPolicyNo").trim().length() > 0 && DBFactory.isExist("renewpremium", "cunderwrite")) {
            Record fbtr = cunderwriteCenter.getRenewpremiumRecordByTempPolicyNo(user, set.app.get("tempPolicyNo"));

            if (fbtr != null) {
                set.brenew = new TmpRenewPremium();
                set.brenew.setValue(fbtr);
            }
        }

        if (set.app.get("tempPolicyNo").trim().length() > 0 && DBFactory.isExist("banktransfer", "cunderwrite")) {
            Record fbtr = cunderwriteCenter.getBanktransferRecordByTempPolicyNo(user, set.app.get("tempPolicyNo"));
            if (fbtr != null) {
                set.bnftrans = new TmpBankTransfer();
                set.bnftrans.setValue(fbtr);
            }
        }

        //------- 24. HEALTH_ANSWER --------//
        if (DBFactory.isExist("healthans" + yymm, "cunderwrite")) {
            fhans = selectHealthansYYMMCunderwrite.selectByApplicationNo(yymm, appno);
            boolean ok7 = fhans.first();
            
            while (ok7) {
                TmpHAns tmp = new TmpHAns();
                tmp.setValue(getHealthansYYMMRecord(fhans).copy());
                set.tHAns.insertRecord(tmp);
                ok7 = fhans.next();
            }
        }

//------- 25. EMAIL --------//
        if (DBFactory.isExist("email" + yymm, "cunderwrite")) {
            XTempList femail = selectEmailYYMMCunderwrite.selectByApplicationNo(yymm, appno);
            boolean ok8 = femail.first();
            
            while (ok8) {
                if (femail.get("addressType").compareTo("I") == 0) {
                    TmpEmail tmp = new TmpEmail();
                    tmp.setValue(getEmailYYMMRecord(femail).copy());
                    if (femail.get("sequence").compareTo("1") == 0) {
                        set.temContact.insertRecord(tmp);
                    } else if (femail.get("sequence").compareTo("2") == 0) {
                        set.temLocal.insertRecord(tmp);
                    } else if (femail.get("sequence").compareTo("3") == 0) {
                        set.temCurrent.insertRecord(tmp);
                    } else if (femail.get("sequence").compareTo("4") == 0) {
                        set.temOffice.insertRecord(tmp);
                    }
                }
                ok8 = femail.next();
            }
        }

        System.out.println("-----------------LoadApp: BE:" + set.bdet.get("rbmFirstName"));
        System.out.println("LoadApplication=======salesID:" + set.app.get("salesID"));

        // The returned value is the serialized set. The set itself stays readable through
        // getAppSet().
        ArrayList<ArrayList<byte[]>> listAppSet = set.sent();
        return listAppSet;
    }

//Function for Load HiV
    private Record getHivYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

//Function for Load Job
    private Record getJobYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = JobYYMMRecord.getRecord(JobYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
//Function for Load His

    private Record getHisYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = HisYYMMRecord.getRecord(HisYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

//Function for Load Hpd
    private Record getHdpdYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
//Function for Health Answser

    private Record getHealthansYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = HealthansYYMMRecord.getRecord(HealthansYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
//Function Get Email

    private Record getEmailYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
    
    private Record getNameYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = NameYYMMRecord.getRecord(NameYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
    
    private Record getAdrYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    private Record getForeignadrYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = ForeignadrYYMMRecord.getRecord(ForeignadrYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
    private Record getBnfYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
    
    private Record getPayerYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = PayerYYMMRecord.getRecord(PayerYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
    
    private Record getHridYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
    
    private Record getImpYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
    
    private Record getFatcaRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = FatcaRecord.getRecord(FatcaBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
    
    private Record getPhoneYYMMRecord(XTempList xtl) throws Exception {
        ArrayList< String> arl = xtl.getDefaultFields();
        Record rec = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }
    /**
     * Returns {?, {yymm, appno}} of the matched application, as read by the caller from row 1.
     * Returns null when the remote call fails.
     */
    private String[][] getMatched(String yymm, String appno) throws Exception {
        Result result = PublicRte.getResult("blcunderwrite", "rte.bl.underwrite.preunderwrite.GetMatched", new String[]{yymm, appno});
        if (result.status() != 0) {
            System.out.println("error GetMatched : " + result.value().toString());
            return null;
        }
        return (String[][]) result.value();
    }
    
        /**
         * Paid applications that are not "O", and "O" applications with a temp policy, use the
         * policy's sales structure. When it is missing or row 1 is blank, they fall back to the
         * master sales of the agent.
         */
        public String[][] getSaleStruct(Record hp, String salesID) throws Exception {
        //get sale struct
        GetSaleStruct gs = new GetSaleStruct();
        String[][] sale = null;
        boolean isChannel = Branch.isChannelBranch(hp.get("branch"));
        
        if (!M.itis(hp.get("payDate"), '0') && hp.get("status").compareTo("O") != 0) {    // Gen sale struct
            sale = gs.getSales(hp.get("tempPolicyNo"));
            if (sale == null || sale[1][0].trim().length() == 0) {    // Gen sale struct
                sale = gs.getMasterSales(isChannel, hp.get("agent"));
            }
        } else if (hp.get("status").compareTo("O") == 0 && hp.get("tempPolicyNo").trim().length() > 0) { // Gen sale struct
            sale = gs.getSales(hp.get("tempPolicyNo"));
            if (sale == null || sale[1][0].trim().length() == 0) {    // Gen sale struct
                sale = gs.getMasterSales(isChannel, hp.get("agent"));
            }
        } else if (hp.get("agent").trim().length() > 0 && !M.itis(hp.get("agent"), '0')) {    // Gen sale struct
            sale = gs.getMasterSales(isChannel, hp.get("agent"));
            if (sale == null || sale[0][0] == null) //if regis07 ไม่มีค่านี้ต้องไม่ทำ
            //sale[0][0] == null สำหรับ tmasterSale ของ S50,S60
            {
                throw new Exception(M.stou("ไม่พบโครงสร้างหน่วย " + hp.get("agent") + "เปลี่ยนรหัสหน่วยด้วย"));
            }
        } else {
            System.out.println("D---LoadApplication =======salesID:" + salesID);
        }

        return sale;
    }
        
    /**
     * Returns the project from RteCheckSaleNew, or null when there is no privilege.
     */
    public Object checkSaleNew(String salesID, String chkDate, String planCode) throws Exception {
        RteCheckSaleNew chn = new RteCheckSaleNew();
        return chn.result(new String[]{salesID, chkDate, planCode});
    }
    
    /**
     * Returns the privilege code for the temp policy. The caller stores "" when this is null.
     */
    public String getgetPrivilegeCode(String tempPolicyNo) throws Exception {
        Exercise exer = new Exercise(user);
        return exer.getPrivilege(tempPolicyNo);
    }
}
