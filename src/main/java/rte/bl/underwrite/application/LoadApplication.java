/*
 * Loads one underwriting application, picked by a yymm period and an application number, and
 * gathers what the underwriter needs into an AppSet that result() returns in serialized form.
 * result() makes a single long pass. It reads the appln row and adds, in order: bank-branch
 * delivery, movement, loan and sales-structure details; mortgage data; sale structure and
 * privilege flags; names, addresses, phones, beneficiaries, payers and riders; FATCA answers; and
 * the paid premiums. Along the way it writes the recomputed totalPaid back to the appln row
 * through updateApplnYYMM. When forHQ is set it also collects jobs, matched unpaid applications
 * and the policy, claim and health history, and adds up a maximum cash value over them. The
 * private get…Record helpers turn the current row of an XTempList into a typed Record, and the
 * four public helpers wrap the sale-structure, sales-privilege, privilege-code and
 * matched-application lookups.
 */
package rte.bl.underwrite.application;

import insure.Insure;
import insure.PlanType;
import insure.RiderType;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.adc.ApplinkerBean;
import layout.bean.adc.ApplinkerRecord;
import layout.bean.adc.ApproveloanBean;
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
import utility.underwrite.NewBMI;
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
 * Remote service whose result() builds an AppSet. The built set stays on the instance so that
 * getAppSet can hand it out after the call.
 */
public class LoadApplication extends MrteUsr {
    /**
     * Replaced at each result() call right after parameters are parsed. It is null before the
     * first call, and after a not-found failure it holds a freshly created, nearly empty set.
     */
    AppSet set;

    /**
     * Nine data-access helpers. result() creates new instances of all of them at the start of
     * every call, so they are null until then and no state carries over between calls.
     */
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
     * Switches PublicRte to remote mode and constructs an instance. It never calls result(), so no
     * application is loaded here.
     */
    public static void main(String[] args) throws Exception {
        PublicRte.setRemote(true);
        new LoadApplication();
        System.out.println("DEV HC");
    }

    /**
     * Accepts a two-element String array {yymm, appno} or a three-element Object array {forHQ,
     * yymm, appno}. result() casts p assuming one of these two shapes, so paramOK must be checked
     * first.
     */
    public boolean paramOK(Object p) {
        if (!CheckParam.checkStringArray(p, 2)
            && !CheckParam.checkObjectArray(p, 3)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same AppSet object the last result() call filled, not a copy, so changes made by
     * the caller are seen by later users of this instance.
     */
    public AppSet getAppSet() {
        return set;
    }

    /**
     * Loads an application with its sale structure and client history.
     * param - {yymm, appno} or {forHQ, yymm, appno}
     * return - the serialized AppSet
     */
    @Override
    public Object result(Object p) throws Exception {
        // forHQ defaults to true, so the two-string form always loads the job and history section.
        // Only the Object form can turn it off.
        String yymm = null;
        String appno = null;
        boolean forHQ = true;

        // Fresh helpers per call. The lookups below all go through these instances, with a few
        // places creating extra AdcCenter, CbranchCenter or CunderwriteCenter objects inline.
        cunderwriteCenter = new CunderwriteCenter();
        adcCenter = new AdcCenter();
        cimbCenter = new CimbCenter();
        mortgageData = new MortgageData();
        cbranchCenter = new CbranchCenter();
        salesStructureData = new SalesStructureData();
        policyData = new PolicyData();
        complianceData = new ComplianceData();
        billingCollectionData = new BillingCollectionData();

        if (CheckParam.checkStringArray(p, 2)) {
            String[] po = (String[]) p;
            yymm = po[0];
            appno = po[1];
        } else {
            Object[] ob = (Object[]) p;
            // ob[0] must be a Boolean or the cast throws. ob[1] and ob[2] are read through
            // toString(), so any object type with a suitable text form is accepted there.
            forHQ = ( (Boolean) ob[0]).booleanValue();
            yymm = ob[1].toString();
            appno = ob[2].toString();
        }
        System.out.println("===In LoadApplication====" + yymm + " " + appno);
        String xappno = appno;
        // Paid totals split by temp number. Element 0 gathers dsubmit payments for this
        // application's own tempPolicyNo and element 1 those for the linked tempPolicyNoCP.
        // Element 0 is written back to the appln row when a link exists.
        String[] payHPCP = {"0", "0"};

        // When M.itis(yymm, '0') holds and M.numeric accepts appno, the number gets an "S" prefix:
        // "1234567" is searched as "S1234567". The prefixed value is what set.appno, every later
        // table read and the charAt(0) == 'S' test near the end see.
        if (M.itis(yymm, '0') && M.numeric(appno)) {
            appno = "S" + appno;
        }

        // The new AppSet is created before the existence check, so even a failed call replaces
        // whatever set an earlier call built.
        set = new AppSet();
        Record hp = null;
        // With a blank yymm or appno no read is made and hp stays null, which leads into the
        // not-found handling below.
        if (yymm.trim().length() > 0 && appno.trim().length() > 0) {
            hp = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
        }
        System.out.println("DEVappno=" + appno + ", chk hp==null " + (hp == null));

        // A missing application always ends in RteException with code 9. For a yymm that
        // M.itis(yymm, '0') accepts, the same lookup is made once more before giving up.
        if (hp == null) {
            System.out.println("appno=" + appno);
            if (M.itis(yymm, '0')) {
                hp = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user, yymm, appno);
                if (hp == null) {
                    throw new RteException(M.stou(
                        "ไม่พบคำขอที่ระบุ"), 9);
                }
            } else {
                throw new RteException(M.stou(
                    "ไม่พบคำขอที่ระบุ"), 9);
            }
        }
        // Snapshot of the row exactly as read. It is the old bean given to updateApplnYYMM near
        // the end, so it has to be taken before hp is changed.
        ApplnYYMMBean applnYYMMBeanOld = ApplnYYMMRecord.getApplnYYMMBean(hp);

        set.yymm = yymm;
        set.appno = appno;

        // set.app is blanked with spaces before any field is copied into it. Fields that neither
        // the copy loop nor later steps write therefore stay as spaces.
        set.app = new TmpAppln();
        set.app.set(' ');

        // Bank detail starts blank with income "0", so income is numeric even for non-bank
        // branches or when no bankappdetail row is found.
        set.bdet = new TmpBankAppDet();
        set.bdet.set(' ');
        set.bdet.set("income", "0");
        System.out.println("*** PlanCode ***" + hp.get("planCode") + " |" + hp.get("agent") + " |" + hp.get("tempPolicyNo"));
        // Copies every field whose name occurs in both the appln layout and TmpAppln's layout.
        // Fields present on only one side are untouched. The nested scan costs fields(hp) ×
        // fields(app) string comparisons.
        String fld[] = hp.layout().fieldName();
        String fld2[] = set.app.layout().fieldName();
        for (int i = 0; i < fld.length; i++) {
            for (int j = 0; j < fld2.length; j++) {
                if (fld[i].compareTo(fld2[j]) == 0) {
                    set.app.set(fld[i], hp.get(fld[i]));
                }
            }
        }

        // Defaults that the bank-branch block may overwrite. Dates start as "00000000", receiveApp
        // as today's system date, and cif and the SME values as empty.
        String flpFlag = " ";
        String appDate = "00000000";
        String submitOnlineDate = "00000000";
        String mailOutDate = "00000000";
        String arDate = "00000000";
        String cif = "";
        String smeCode = "";
        String smeName = "";
        String receiveApp = DateInfo.sysDate();
        // flpFlag is still the single space assigned just above, so this no-freelook lookup always
        // runs. A found row's reason replaces the flag and is mapped again after the bank-branch
        // block.
        if (flpFlag.trim().length() == 0) {
            Record flp = cunderwriteCenter.getNofreelookRecordByApplicationNo(user,
                yymm, appno);
            if (flp != null) {
                flpFlag = flp.get("reason");
            }
        }

        String prefix = "";

        // prefix "T" selects the table variants ending in t for the distributor-employee and
        // sales-structure lookups below. An empty prefix uses the plain tables.
        if (BankAssure.inT(hp.get("branch"))) {
            prefix = "T";
        }

        //--------- For ADC
        System.out.println("A ===In LoadApplication====" + yymm + " " + appno);
        // This whole block runs only for branches Branch.isADC accepts. It fills the delivery and
        // movement dates, set.bdet bank details, the linked credit and health flags, and the BE
        // and RBM names. Other branches keep the defaults.
        if (Branch.isADC(hp.get("branch"))) {
            System.out.println("A.1===In LoadApplication====" + yymm + " " +
                               appno);
            // Get delivery
            DeliveryBean deliveryBean = adcCenter.getDeliveryByApplicationNo(user,
                yymm, appno);
            Record fdel = null;
            if (deliveryBean != null) {
                fdel = DeliveryRecord.getRecord(deliveryBean);
            }

            // A delivery row overrides flpFlag with viaAdr and sets the send and receive dates. A
            // blank viaAdr makes the later check look up nofreelook again.
            if (fdel != null) {
                flpFlag = fdel.get("viaAdr");
                mailOutDate = fdel.get("sendDate");
                arDate = fdel.get("receiveDate");
            }

            // The movement is keyed by the first three characters of agent and by tempPolicyNo, so
            // agent needs at least three characters or substring throws.
            BankmovementBean bankMovementBean = adcCenter.getBankmovementByTempPolicyNo(user,
                hp.get("agent").substring(0, 3), hp.get("tempPolicyNo"));
            Record fmov = null;
            if (bankMovementBean != null) {
                fmov = BankmovementRecord.getRecord(bankMovementBean);
            } else {
                // Without a movement row, a record built from a new bean stands in. fmov is then
                // non-null for the many fmov.get("bankCode") calls later in this block.
                fmov = BankmovementRecord.getRecord(BankmovementBean.newInstance());
            }

            if (fmov != null) {
                // The movement's receiveDate becomes receiveApp and its signDate becomes appDate.
                // appDate later becomes applicationDate unless the mortgage or pre-underwrite
                // steps replace it.
                receiveApp = fmov.get("receiveDate");
                appDate = fmov.get("signDate");

                cif = fmov.get("CIF");
                smeCode = fmov.get("smeCode");

                // The SME name is fetched only for an smeCode that is not blank and not
                // M.itis(smeCode, '0'). GetSMEName receives {bankCode, smeCode} and its result is
                // cast to String.
                if (smeCode.trim().length() != 0 &&
                    !M.itis(smeCode, '0')) {

                    GetSMEName searchName = new GetSMEName();
                    Object o = searchName.result(new String[] {fmov.get("bankCode"), smeCode});
                    smeName = (String)o;
                }
            }

            System.out.println("A.1.1===In LoadApplication====" + yymm + " " +
                               appno);
            // CIMB flag
            Record fcnb = cimbCenter.getNbapplicationCimbRecordByTempPolicyNo(user,
                hp.get("tempPolicyNo"));
            // An nbapplication row from cimbCenter supplies submitOnlineDate from its payDate.
            // Without one the value stays "00000000".
            if (fcnb != null) {
                submitOnlineDate = fcnb.get("payDate");
            }
            System.out.println("A.1.2===In LoadApplication====" + yymm + " " +
                               appno);
            // Get applinker (CP-HP reference)
            AdcCenter adcDAO = new AdcCenter();
            // The applinker row pairs this application's tempPolicyNo with a CP temp number. The
            // same link is read again in the payment section and at the write-back, where it
            // decides whether CP payments are scanned and which total hp gets.
            ApplinkerBean applinkerBean = adcDAO.getApplinkerByTempPolicyNoHP(user,
                hp.get("tempPolicyNo"));
            Record applinkerFile = null;
            if (applinkerBean != null) {
                applinkerFile = ApplinkerRecord.getRecord(applinkerBean);
            }

            if (applinkerFile != null) {
                // tempPolicyNoBalloon is set whenever the link exists. totalPremBalloon is set
                // only when the CP's nbapplication row is found: from the CP's appln row in the
                // same yymm, or "0" when that row is missing.
                set.bdet.set("tempPolicyNoBalloon", applinkerFile.get("tempPolicyNoCP"));

                // Get link appno
                NbapplicationBean cpApplicationBean = cbranchCenter.getNbapplicationByTempPolicyNo(user,
                    applinkerFile.get("tempPolicyNoCP"));
                Record cp = null;
                if (cpApplicationBean != null) {
                    cp = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(user,
                        yymm, cpApplicationBean.getApplicationNo());
                    System.out.println("CP  " + yymm +
                                       cpApplicationBean.getApplicationNo() +
                                       "is NULL >> " + (cp == null));
                    if (cp != null) {
                        set.bdet.set("totalPremBalloon", cp.get("totalPrem"));
                    } else {
                        set.bdet.set("totalPremBalloon", "0");
                    }
                }
            }
            // Get link mrtacert
            Record certlinkerFile = mortgageData.getCertlinkerRecordByCertNoHP(user,
                hp.get("planCode"), hp.get("policyNo"));
            if (certlinkerFile != null) {
                set.bdet.set("policyNoBalloon", certlinkerFile.get("certNoCP"));
            }
            System.out.println("A.1.3===In LoadApplication====" + yymm + " " +
                               appno);
            BankappdetailBean bankappdetailBean = adcDAO.getBankappdetailByTempPolicyNo(user,
                hp.get("tempPolicyNo"));
            Record bdtFile = null;
            if (bankappdetailBean != null) {
                bdtFile = BankappdetailRecord.getRecord(bankappdetailBean);
            }
            // All the bank-application fields below need a bankappdetail row. Without one, staff,
            // product and health fields keep their defaults and healthSendHQ, healthBMI and
            // healthAns are never written.
            if (bdtFile != null) {
                set.bdet.set("appStaffType", bdtFile.get("appStaffType"));
                set.bdet.set("appStaffID", bdtFile.get("appStaffID"));
                Record dempFile = null;
                // Employee names come from the plain or "T" distributor-employee table, keyed by
                // the movement's bankCode and appStaffID. A missing employee leaves the three name
                // fields blank.
                if (prefix.equals("")) {
                    dempFile = cunderwriteCenter.
                        getDistributoremployeeRecordByEmployeeID(user,
                        fmov.get("bankCode"), bdtFile.get("appStaffID"));
                } else {
                    dempFile = cunderwriteCenter.
                        getDistributoremployeetRecordByEmployeeID(user,
                        fmov.get("bankCode"), bdtFile.get("appStaffID"));
                }
                if (dempFile != null) {
                    set.bdet.set("appStaffFirstName", dempFile.get("firstName"));
                    set.bdet.set("appStaffLastName", dempFile.get("lastName"));
                    set.bdet.set("appStaffSME", dempFile.get("SMEcode"));
                }

                set.bdet.set("income", bdtFile.get("income"));
                set.bdet.set("marriageStatus", bdtFile.get("marriageStatus"));
                set.bdet.set("uobApplicationNo", bdtFile.get("applicationNo"));
                set.bdet.set("zeroPercent", bdtFile.get("zeroPercent"));

                // Text fields are stored trimmed. Date and amount fields are replaced when blank:
                // a dmDate of spaces becomes "00000000", and an empty hpa, premiumInput or
                // balloonAmount becomes "0".
                set.bdet.set("productType", bdtFile.get("productType").trim());
                set.bdet.set("financialProduct", bdtFile.get("financialProduct").trim());
                set.bdet.set("loanFirstDueDate", bdtFile.get("loanFirstDueDate").trim());
                set.bdet.set("notifyDate", bdtFile.get("notifyDate").trim());
                set.bdet.set("dmDate", bdtFile.get("dmDate").trim().length() == 0 ? "00000000" : bdtFile.get("dmDate").trim());
                set.bdet.set("remark3", bdtFile.get("remark3").trim());
                set.bdet.set("hpa", bdtFile.get("hpa").trim().length() == 0 ? "0" : bdtFile.get("hpa").trim());
                set.bdet.set("premiumInput", bdtFile.get("premiumInput").trim().length() == 0 ? "0" : bdtFile.get("premiumInput").trim());
                set.bdet.set("balloonAmount", bdtFile.get("balloonAmount").trim().length() == 0 ? "0" : bdtFile.get("balloonAmount").trim());

                // compute waitMatch
                System.out.println("search in MatchPayment");

                System.out.println(hp.get("branch") + ":" + fmov.get("bankCode") +
                                   ":" + hp.get("tempPolicyNo"));

                MatchPayment searchMatchClass = new MatchPayment();
                // searchWaitMatch gets branch, bankCode and tempPolicyNo plus the fixed arguments
                // "S" and "". Its first two elements are passed to M.addnum, and the result is
                // stored as waitMatch.
                String allMatch[] = searchMatchClass.searchWaitMatch(hp.get("branch"),
                    fmov.get("bankCode"), hp.get("tempPolicyNo"), "S", "");

                System.out.println("TTT search out MatchPayment");

                // These three flags keep these defaults unless the special branch below changes
                // them. All three are written to bdet once per bankappdetail row.
                String sendHQ = "N";
                String healthAns = "Y";
                String healthBMI = "Y";
                set.bdet.set("waitMatch", M.addnum(allMatch[0], allMatch[1], 0)); // รอจัดคู่

                // Toyota
                if (hp.get("branch").compareTo(BankAssure.TLBRANCH_TOYOTA) == 0) {

                    ApproveloanBean loanFile = (new AdcCenter()).getApproveloanByTempPolicyNo(user,
                        fmov.get("bankCode"), hp.get("tempPolicyNo"));
                    // Without a loan row, or with a blank sendTCLD, nothing in this branch runs
                    // and the defaults stand.
                    if (loanFile != null && loanFile.getSendTCLD().trim().length() > 0) {
                        ApproveloanBean approveBean = (new AdcCenter()).getApproveloanByLoanID(user,
                            fmov.get("bankCode"), loanFile.getSendTCLD().trim());

                        // For health MRTA plans the linked application is recorded in the credit
                        // fields. For other plans it is recorded in the health fields.
                        if (PlanType.isHealthMRTAPlan(hp.get("planCode"))) {

                            // Status "N" stores the placeholder number "XXXXXXXXX" and
                            // creditApprove "N". A status other than "N" or "Y" sets none of the
                            // credit fields.
                            if (approveBean.getStatus().compareTo("N") == 0) {
                                set.bdet.set("creditAppNo", "XXXXXXXXX");
                                set.bdet.set("creditApprove", "N");
                            } else if (approveBean.getStatus().compareTo("Y") == 0) {
                                System.out.println("nbappBean >> " +
                                    approveBean.getTempPolicyNo());
                                NbapplicationBean nbappBean = (new CbranchCenter()).
                                    getNbapplicationByTempPolicyNo(user,
                                    approveBean.getTempPolicyNo());

                                set.bdet.set("creditYYMM", nbappBean.getYymm());
                                set.bdet.set("creditAppNo",
                                             nbappBean.getApplicationNo());
                                set.bdet.set("creditAppStatus",
                                             nbappBean.getApplicationStatus());
                                ApplnYYMMBean applnBean = (new CunderwriteCenter()).
                                    getApplnYYMMByApplicationNo(user,
                                    nbappBean.getYymm(),
                                    nbappBean.getApplicationNo());

                                // A linked application with attachment "N" forces sendHQ to "Y".
                                if (applnBean.getAttachment().compareTo("N") == 0) {
                                    sendHQ = "Y";
                                }

                                // บันทึก creditApprove
                                String haveAM = "N";
                                System.out.println("creditAppStatus >> " +
                                    set.bdet.get("creditAppStatus") + " XXX " +
                                    set.bdet.get("creditAppStatus").trim().indexOf(
                                        "MP"));
                                System.out.println("creditAppStatus >> " +
                                    set.bdet.get("creditAppStatus") + " XXX " +
                                    "M".indexOf("MP"));
                                System.out.println("creditAppStatus >> " +
                                    set.bdet.get("creditAppStatus") + " XXX " +
                                    "MP".indexOf("M"));

                                // creditApprove becomes "Y" when the untrimmed linked status
                                // occurs inside "MP": "M" gives 0, "P" gives 1, and an empty
                                // string also gives 0 under String.indexOf. "A" or a padded "M "
                                // gives -1 and falls through to the job scan.
                                if ("MP".indexOf(set.bdet.get("creditAppStatus")) >= 0) {

                                    haveAM = "Y";

                                } else {
                                    haveAM = "N";

                                    XTempList jobCCList = null;

                                    // The job scan looks at the linked application's job rows for
                                    // processNo "AM"; the first hit sets "Y" and stops. Any
                                    // exception is printed and leaves "N".
                                    try {

                                        jobCCList = (new SelectJobYYMMCunderwrite()).
                                            selectByApplicationNo(set.bdet.
                                            get("creditYYMM"),
                                            set.bdet.get("creditAppNo"));

                                        boolean bjob = jobCCList.first();
                                        while (bjob) {
                                            if (jobCCList.get("processNo").
                                                compareTo("AM") == 0) {
                                                haveAM = "Y";
                                                break;
                                            }
                                            bjob = jobCCList.next();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                set.bdet.set("creditApprove", haveAM);
                            }
                        } else { // Not a health MRTA plan: read the health status of the linked application

                            // Same "N"/"Y" split as the credit branch. Here "N" only stores the
                            // placeholder healthAppNo, and no credit fields are touched.
                            if (approveBean.getStatus().compareTo("N") == 0) {
                                set.bdet.set("healthAppNo", "XXXXXXXXX");
                            } else if (approveBean.getStatus().compareTo("Y") == 0) {
                                NbapplicationBean nbappBean = (new CbranchCenter()).
                                    getNbapplicationByTempPolicyNo(user,
                                    approveBean.getTempPolicyNo());
                                set.bdet.set("healthYYMM", nbappBean.getYymm());
                                set.bdet.set("healthAppNo",
                                             nbappBean.getApplicationNo());
                                set.bdet.set("healthAppStatus",
                                             nbappBean.getApplicationStatus());

                                ApplnYYMMBean applnBean = (new CunderwriteCenter()).
                                    getApplnYYMMByApplicationNo(user,
                                    nbappBean.getYymm(),
                                    nbappBean.getApplicationNo());

                                // แนบ สุขภาพ
                                if (applnBean.getAttachment().compareTo("N") != 0) {

                                    XTempList ansHCList = (new SelectHealthansYYMMCunderwrite()).
                                        selectByApplicationNo(set.bdet.get(
                                        "healthYYMM"), set.bdet.get("healthAppNo"));
                                    boolean bans = ansHCList.first();
                                    while (bans) {
                                        if (ansHCList.get("answer").compareTo("Y") ==
                                            0) {
                                            healthAns = "N";
                                            break;
                                        }
                                        bans = ansHCList.next();
                                    }

                                } else {
                                    sendHQ = "Y";
                                }

                                // Check BMI
                                String policyType = PlanType.isPAPlan(applnBean.getPlanCode()) ?
                                    "P" : "O";
                                // The linked application's appinfo row supplies the weight and
                                // height checked here, otherwise the zero strings are used.
                                // set.app's own weight and height are reset too and are set again
                                // after this block.
                                String hcWeight = "000.00";
                                String hcHeight = "000.0";
                                set.app.set("weight", "000.00");
                                set.app.set("height", "000.0");
                                Record finfo = cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(user,
                                    set.bdet.get("healthYYMM"), set.bdet.get("healthAppNo"));
                                if (finfo != null) {
                                    hcWeight = finfo.get("weight");
                                    hcHeight = finfo.get("height");
                                }
                                try {
                                    System.out.println("B----NewBMI.acceptBMI==" +
                                        applnBean.getBirthDate() + " " +
                                        applnBean.getEffectiveDate() + " " +
                                        hcHeight + " " + hcWeight);
                                    // A rejected BMI sets healthBMI to "N". An exception from
                                    // acceptBMI is only printed, which leaves "Y".
                                    boolean ok = NewBMI.acceptBMI(applnBean.
                                        getSex(), applnBean.getBirthDate(),
                                        applnBean.getEffectiveDate(),
                                        hcHeight, hcWeight, policyType);
                                    System.out.println(
                                        "NewBMI.acceptBMI===is:" + ok);
                                    if (!ok) {
                                        healthBMI = "N";
                                    }
                                } catch (Exception e) {
                                    System.out.println("ERROR:" +
                                        e.getMessage());
                                }
                            }
                        }
                        System.out.println("creditAppNo : " +
                                           set.bdet.get("creditAppNo"));
                        System.out.println("healthAppNo : " +
                                           set.bdet.get("healthAppNo"));
                    }
                }
                // Written for every application with a bankappdetail row. Outside the special
                // branch these are always "N", "Y" and "Y".
                set.bdet.set("healthSendHQ", sendHQ);
                set.bdet.set("healthBMI", healthBMI);
                set.bdet.set("healthAns", healthAns);
                System.out.println(
                    "A.1.3.9===In LoadApplication==== healthSendHQ " + sendHQ);
                System.out.println(
                    "A.1.3.9===In LoadApplication==== healthBMI " + healthBMI);
                System.out.println(
                    "A.1.3.9===In LoadApplication==== healthAns " + healthAns);

            }
            // Get broker
            System.out.println("A.1.4===In LoadApplication====" + yymm + " " +
                               appno);

            // bankBranch starts as agent from its fourth character on. It is replaced when the
            // nbapplication's salesID has a distributor row: getBranchCode receives characters 1
            // to 3 of parentStrID (so "X123…" gives "123") together with the whole parentStrID.
            String bankBranch = hp.get("agent").substring(3); // ค่าเริ่มต้น  bcode
            NbapplicationBean nbapplicationBean = cbranchCenter.getNbapplicationByTempPolicyNo(user,
                hp.get("tempPolicyNo"));
            Record fnb = null;
            if (nbapplicationBean != null) {
                fnb = NbapplicationRecord.getRecord(nbapplicationBean);
            }
            if (fnb != null) {
                DistributorBean distributorBean = cunderwriteCenter.getDistributorBySalesID(user,
                    fnb.get("salesID"));
                Record disFile = null;
                if (distributorBean != null) {
                    disFile = DistributorRecord.getRecord(distributorBean);
                    bankBranch = BankAssure.getBranchCode(disFile.get(
                        "parentStrID").substring(1, 4),
                        disFile.get("parentStrID"));
                }
            }
            System.out.println("A.1.5===In LoadApplication====" + yymm + " " +
                               appno);
            System.out.println("A.1.6===In LoadApplication====" + yymm + " " +
                               appno);
            // chBank comes from the movement's bankCode and keys every sales-structure lookup that
            // follows.
            String chBank = BankAssure.charBank(fmov.get("bankCode"));

            String beSalesID = "";

            System.out.println("A.1.7===In LoadApplication====" + yymm + " " +
                               appno);

            // The BE sales id comes from the team-code row for smeCode when one exists. Otherwise
            // it comes from the plain or "T" branch row for bankBranch passed through M.setlen
            // with 5. If neither row exists, beSalesID stays empty.
            Record scdsaFile =
                salesStructureData.getScdsaRecordByTeamCode(user,
                chBank, smeCode);
            if (scdsaFile != null) {
                beSalesID = scdsaFile.get("salesID");
            } else {
                Record fscb = null;
                if (prefix.equals("")) {
                    fscb =
                        salesStructureData.getScbranchRecordByBranchCode(user,
                        chBank, M.setlen(bankBranch, 5));
                } else {
                    fscb =
                        salesStructureData.getScbranchtRecordByBranchCode(user,
                        chBank, M.setlen(bankBranch, 5));
                }
                if (fscb != null) {
                    beSalesID = fscb.get("salesID");
                }
            }
            System.out.println("A.1.8===In LoadApplication====" + yymm + " " +
                               appno);

            Record fscp = null;
            if (prefix.equals("")) {
                fscp =
                    salesStructureData.getScpersonRecordBySalesID(user,
                    chBank, M.setlen(beSalesID, 5));
            } else {
                fscp =
                    salesStructureData.getScpersontRecordBySalesID(user,
                    chBank, M.setlen(beSalesID, 5));
            }
            if (fscp != null) {

                // A mobile number longer than 30 characters is cut to its first 30 before being
                // stored. The same cut is repeated for the RBM phone below.
                String mobilePhone = fscp.get("mobilePhone").trim();
                if (mobilePhone.length() > 30) {
                    mobilePhone = mobilePhone.substring(0, 30);
                }

                set.bdet.set("beFirstName", fscp.get("firstName").trim());
                set.bdet.set("beLastName", fscp.get("lastName").trim());
                set.bdet.set("bePhone", mobilePhone);

                Record fsct = null;

                if (prefix.equals("")) {
                    fsct =
                        salesStructureData.getScstructRecordBySalesID(user,
                        chBank, beSalesID);
                } else {
                    fsct =
                        salesStructureData.getScstructtRecordBySalesID(user,
                        chBank, beSalesID);
                }

                // Not a BE: the person found is taken as the RBM instead
                if (fsct != null && fsct.get("salesPosition").compareTo("BE") != 0) {
                    // In this case the names move from the BE fields to the RBM fields and
                    // beSalesID is cleared, so the parent lookup below runs with an empty id.
                    // These RBM values are replaced only if that lookup returns both a structure
                    // row and a parent person.
                    set.bdet.set("beFirstName", "");
                    set.bdet.set("beLastName", "");
                    set.bdet.set("bePhone", "");

                    set.bdet.set("rbmFirstName", fscp.get("firstName").trim());
                    set.bdet.set("rbmLastName", fscp.get("lastName").trim());
                    set.bdet.set("rbmPhone", mobilePhone);

                    beSalesID = "";
                }
            }

            // The BE's structure row, if any, gives parentID, and that person is taken as the RBM.
            // When no structure row is found, fscp still holds the person found above and the RBM
            // step below is skipped.
            Record fsct = null;
            if (prefix.equals("")) {
                fsct = salesStructureData.getScstructRecordBySalesID(user,
                    chBank, beSalesID);
            } else {
                fsct = salesStructureData.getScstructtRecordBySalesID(user,
                    chBank, beSalesID);
            }

            if (fsct != null) {
                if (prefix.equals("")) {
                    fscp = salesStructureData.getScpersonRecordBySalesID(user,
                        chBank, fsct.get("parentID"));
                } else {
                    fscp = salesStructureData.getScpersontRecordBySalesID(user,
                        chBank, fsct.get("parentID"));
                }
            }

            System.out.println("A.1.9===In LoadApplication====" + yymm + " " +
                               appno);

            System.out.println("A.1.10===In chBankchBank + beSalesID ===="
                               +
                               chBank +
                               beSalesID);

            // RBM fields are filled only when both the structure row and its parent person were
            // found. Otherwise they keep the values from the non-BE case or stay blank.
            if (fsct != null && fscp != null) {

                String mobilePhone = fscp.get("mobilePhone").trim();
                if (mobilePhone.length() > 30) {
                    mobilePhone = mobilePhone.substring(0, 30);
                }

                System.out.println("A.1.11===In chBankchBank + beSalesID ===="
                                   +
                                   chBank +
                                   beSalesID);

                set.bdet.set("rbmFirstName", fscp.get("firstName").trim());
                System.out.println(
                    "A.1.12===In chBankchBank + beSalesID ====" + chBank +
                    beSalesID);
                set.bdet.set("rbmLastName", fscp.get("lastName").trim());
                System.out.println(
                    "A.1.13===In chBankchBank + beSalesID ====" + chBank +
                    beSalesID);
                set.bdet.set("rbmPhone", mobilePhone);

                System.out.println("A.1.14===In chBankchBank + beSalesID ===="
                                   +
                                   chBank +
                                   beSalesID);
            }
            System.out.println("-----------------LoadApp: BE:" +
                               set.bdet.get("rbmFirstName"));

        }
        System.out.println("B===In LoadApplication====" + yymm + " " + appno);
        // Second pass over the free-look flag. A blank flag is looked up again in nofreelook. A
        // non-blank flag is mapped by its first character: 'I' gives "S", 'B' gives "", and
        // anything else is kept, so "I " becomes "S".
        if (flpFlag.trim().length() == 0) {
            Record flp = cunderwriteCenter.getNofreelookRecordByApplicationNo(
                user, yymm, appno);
            if (flp != null) {
                flpFlag = flp.get("reason");
            }
        } else {
            flpFlag = flpFlag.charAt(0) == 'I' ? "S" :
                flpFlag.charAt(0) == 'B' ? "" : flpFlag;
        }
        System.out.println("===LoadApplication====");
        System.out.println("A---LoadApplication=======salesID:" +
                           set.app.get("salesID"));
        // set.app.setValue receives copies of the appln row, of the hpay row or null, and the
        // final flpFlag. It runs after the field-copy loop, so whatever it writes replaces the
        // copied values.
        Record hy = cunderwriteCenter.getHpayYYMMRecordByApplicationNo(user,
            yymm, appno);
        if (hy != null) {
            set.app.setValue(hp.copy(), hy.copy(), flpFlag);
        } else {
            set.app.setValue(hp.copy(), null, flpFlag);
        }
        System.out.println("=======TempPolicyNo:" + hp.get("tempPolicyNo"));

        // The branch nbapplication row supplies salesID and planPA. It also supplies receiveApp
        // from its payDate when M.itis(receiveApp, '0') holds.
        NbapplicationBean nbapplicationBean = cbranchCenter.
            getNbapplicationByTempPolicyNo(user, hp.get("tempPolicyNo"));

        Record fnb = null;
        if (nbapplicationBean != null) {
            fnb = NbapplicationRecord.getRecord(nbapplicationBean);
        }
        System.out.println("LoadApp DEV >> " + fnb);
        if (fnb != null) {
            receiveApp = M.itis(receiveApp, '0') ?
                fnb.get("payDate") : receiveApp;
            set.app.set("salesID", fnb.get("salesID"));
            System.out.println("=======planPA:" + fnb.get("planPA"));
            set.app.set("planPA", fnb.get("planPA"));

            System.out.println("=======salesID:" + fnb.get("salesID"));
        }
        System.out.println("App=======salesID:" + set.app.get("salesID"));
        // These writes come after setValue and override it. usIndicia starts at "N" here, and
        // every later check can only raise it to "Y".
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
        // Get application weight height
        set.app.set("weight", "000.00");
        set.app.set("height", "000.0");
        // Weight and height are reset, then read from appinfo plus yymm (for example appinfo6401
        // for "6401"). This happens only when that table exists in cunderwrite.
        if (DBFactory.isExist(
            new StringBuilder("appinfo").append(yymm).toString(),
            "cunderwrite")) {
            Record finfo = cunderwriteCenter.
                getAppinfoYYMMRecordByApplicationNo(user, yymm, appno);
            if (finfo != null) {
                set.app.set("weight", finfo.get("weight"));
                set.app.set("height", finfo.get("height"));
            }
        }

        // Mortgage values kept for the max-CV search at the end. They stay "00" and "0" unless a
        // mortgage application row is found.
        String period = "00";
        String em = "0";
        String clLifeSum = "0";
        String clAccSum = "0";

        // Get application Mortgage
        System.out.println("A1---LoadApplication=======salesID:" +
                           set.app.get("salesID"));
        // Bank MRTA plans read the mortgage application: yyyymm is "25" + yymm, or "77"/"88" +
        // yymm when M.itis(yymm, '7') or ('8') holds, so "6401" gives "256401". The application
        // number is prefixed with "000".
        if (PlanType.isBankMRTA(hp.get("planCode"))) { // MRTA
            String yyyymm = "25" + set.yymm;
            if (M.itis(set.yymm, '7')) {
                yyyymm = "77" + set.yymm;
            } else if (M.itis(set.yymm, '8')) {
                yyyymm = "88" + set.yymm;
            }
            AppYYYYMMBean appYYYYMMBean = mortgageData.getAppYYYYMMByAppNo(user,
                yyyymm, hp.get("planCode"), "000" + hp.get("applicationNo"));
            Record fapp = null;
            if (appYYYYMMBean != null) {
                fapp = AppYYYYMMRecord.getRecord(appYYYYMMBean);
            }

            if (fapp != null) {
                // rate starts at "10" and is replaced by the appdetail interest when an appdetail
                // row exists.
                set.app.set("rate", "10");

                set.app.set("reqDate", fapp.get("reqDate"));
                set.app.set("loan_period", fapp.get("loan_term"));
                set.app.set("period", fapp.get("period"));
                set.app.set("cash", fapp.get("cash"));

                System.out.println("cash >> " + set.app.get("cash"));

                set.app.set("loanNo1", fapp.get("prmiseNo"));
                set.app.set("loanNo2", fapp.get("prmiseNo2"));
                set.app.set("loanType", fapp.get("loanType"));

                // The mortgage weight and height are used only when the appinfo step left values
                // M.cmps judges equal to "0". Weight 65 is stored as "65.00" and height 170 as
                // "170.0".
                if (M.cmps(set.app.get("weight"), "0") == 0) {
                    set.app.set("weight", new StringBuilder(String.valueOf(fapp.
                        get("weight"))).append(".00").toString());
                }
                if (M.cmps(set.app.get("height"), "0") == 0) {
                    set.app.set("height", new StringBuilder(String.valueOf(fapp.
                        get("height"))).append(".0").toString());
                }

                set.app.set("loanAmount", fapp.get("loanAmount"));
                set.app.set("loanStatus", fapp.get("filler"));
                set.app.set("loanApproveDate", fapp.get("loanApproveDate"));
                // applicationDate takes the mortgage request date, replacing the sign date set
                // earlier. The pre-underwrite step below can still replace it for non-bank
                // branches.
                set.app.set("applicationDate", fapp.get("reqDate"));
                period = fapp.get("period");
                em = fapp.get("em");
                clLifeSum = fapp.get("lifeSum");
                clAccSum = fapp.get("accidentSum");

                AppdetailBean appdetailBean = mortgageData.getAppdetailByIdNo(
                    user,
                    fapp.get("policyNo"), fapp.get("appNo"), fapp.get("idNo"));
                Record adtFile = null;
                if (appdetailBean != null) {
                    adtFile = AppdetailRecord.getRecord(appdetailBean);
                }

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

            System.out.println("B---LoadApplication=======salesID:" +
                               set.app.get("salesID"));

            // Co-creditors are numbered from 1 into coFirstName<n>, coSum<n> and so on, with n
            // from M.itoc(no). coSum1 to coSum3 are first set from M.clears('0', 8), so slots
            // without a co-creditor keep that value.
            int no = 1;
            set.app.set("coSum1", M.clears('0', 8));
            set.app.set("coSum2", M.clears('0', 8));
            set.app.set("coSum3", M.clears('0', 8));
            XTempList co = mortgageData.selectCocreditorByIdNo(hp.
                get("planCode"), "000" + hp.get("applicationNo"), hp.get("idNo"));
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
        System.out.println("C---LoadApplication=======salesID:" +
                           set.app.get("salesID"));
        // Pre-underwrite queue date for applications with attachments
        if (hp.get("attachment").trim().length() > 0 &&
            !Branch.isADC(hp.get("branch"))) {
            System.out.println("open preunderwrt@cunderwrite");
            XTempList pre = new SelectPreunderwrtCunderwrite().
                selectByApplicationNo(hp.get("applicationNo"));
            if (pre.first()) {
                System.out.println("APPNO : " + pre.get("applicationNo"));
                if (M.cmps(pre.get("jobStatus"), StatusID.NEW_RECORD) ==
                    0 ||
                    M.cmps(pre.get("jobStatus"), StatusID.PENDING_RECORD) ==
                    0) {

                    // dd is 3 when medical starts with 'M', 'A' or 'B', otherwise 2. It is passed
                    // with lastDate to DateInfo.nextWorkDay, whose result becomes applicationDate.
                    int dd = 2;
                    if (hp.get("medical").charAt(0) == 'M' ||
                        hp.get("medical").charAt(0) == 'A' ||
                        hp.get("medical").charAt(0) == 'B') {
                        dd = 3;
                    }
                    String lastDate = pre.get("queueDate");
                    System.out.println("queueDate : " + lastDate);
                    // lastDate becomes the latest psReceiveDate among jobs whose processNo is none
                    // of UCC_INFORM, UCC_EXECUTE, UCC_CONTACT or OTHER, and never earlier than
                    // queueDate. The job period is inYYMM without its first two characters, so
                    // "256401" gives "6401".
                    XTempList fjob = new SelectJobYYMMCunderwrite().
                        selectByApplicationNo(pre.get("inYYMM").substring(2),
                                              pre.get("applicationNo"));
                    boolean fok = fjob.first();
                    while (fok) {
                        if (!fjob.get("processNo").
                            equals(
                            ProcessID.
                            UCC_INFORM) &&
                            !fjob.get("processNo").
                            equals(
                            ProcessID.
                            UCC_EXECUTE) &&
                            !fjob.get("processNo").
                            equals(
                            ProcessID.
                            UCC_CONTACT) &&
                            !fjob.get("processNo").
                            equals(
                            ProcessID.OTHER) &&
                            M.cmps(fjob.get(
                            "psReceiveDate"), lastDate) >= 0) {
                            lastDate = fjob.get("psReceiveDate");
                        }
                        fok = fjob.next();
                    }

                    System.out.println("TTTT lastDate : " + lastDate +
                                       "    medical : " +
                                       hp.get("medical") + "   " + dd);

                    String date = DateInfo.nextWorkDay(lastDate, dd);
                    System.out.println("date : " + date);
                    set.app.set("applicationDate", date);
                }
            }
        }
        // Both privilege flags start at "N". salePrivilege depends on the project lookup below,
        // and custPrivilege is checked only when salePrivilege is "Y".
        set.app.set("salePrivilege", "N");
        set.app.set("custPrivilege", "N");
        String salesID = set.app.get("salesID");
        // sale can be null, as getSaleStruct shows. Everything below that reads it is inside the
        // sale != null guard.
        String sale[][] = getSaleStruct(hp, salesID);

        // chkDate is payDate, or effectiveDate when M.itis(payDate, '0') holds. It is the date
        // passed to every sales-privilege check.
        String chkDate = M.itis(hp.get("payDate"), '0') ?
            hp.get("effectiveDate") : hp.get("payDate");
        // For UL plans illustID is the first illustration row's latestID for tempPolicyNo. Only
        // when there is no row is the list positioned by equal on policyNo, and then only for a
        // policyNo that M.itis(…, '0') rejects.
        if (PlanType.isUL(hp.get("planCode"))) {
            XTempList fit = policyData.selectUlillustrationByPolicyNo(hp.
                get("tempPolicyNo"));

            if (fit.first()) {
                set.app.set("illustID", fit.get("latestID"));
            } else if (!M.itis(hp.get("policyNo"), '0') && fit.equal(hp.get("policyNo"))) {
                set.app.set("illustID", fit.get("latestID"));
            }
        }

        // ULIP plans read illustID from the unit-link register. A number not starting with "WAP"
        // is first mapped through getMatched to row 1 of its result as {yymm, appno}, then
        // searched with type "6". Each register row with a blank remark sets illustID, so the last
        // such row wins.
        if (PlanType.isULIP(hp.get("planCode"))) {

            String wappno = appno;
            String wyymm = yymm;
            // find match
            if (!wappno.substring(0, 3).equals("WAP")) {
                String str[][] = getMatched(yymm, appno);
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

            System.out.println("search illustrationNo appno=" + appno +
                               "  yymm=" + yymm + " >>>  " +
                               wyymm + " " + wappno);
            ArrayList<Runitlink_register> arl = (new UnitlinkService()).newCaseRegiste(vParam);
            if (!arl.isEmpty()) {
                for (Runitlink_register reg : arl) {
                    Record rReg = Runitlink_registerRecord.getRecord(reg);
                    System.out.println(rReg.get("yymm") + " " +
                                       rReg.get("applicationNo") + "  " +
                                       rReg.get("saleIllusCode") + "  " +
                                       rReg.get("remark"));
                    if (rReg.get("remark").trim().length() == 0) {
                        set.app.set("illustID", rReg.get("saleIllusCode"));
                    }
                }
            }
        }
        String[] phField = {"phoneA", "phoneB", "phoneD", "phoneG", "phoneH",
            "phoneL"};
        Object oproject = null;

        // For yymm "8888" the privilege check uses the salesID of the person whose citizen id is
        // on the application's licence. A non-null result here prevents the sale-structure checks
        // below, which run only while oproject is null.
        if (yymm.compareTo("8888") == 0) {
            LicenseBean licBean = salesStructureData.getLicenseByLicenseNo(user, hp.get("licenseNo"));
            if (licBean != null) {
                PersonBean prsBean = salesStructureData.getPersonByCitizenID(user, licBean.getCitizenID());
                if (prsBean != null) {
                    oproject = checkSaleNew(prsBean.getSalesID(), chkDate, hp.get("planCode"));
                }
            }
        }

        if (sale != null) {

            System.out.println("-- check sale " + sale[0][4] + "/" + sale[1][4]);
            System.out.println("-- check sale agent:" + sale[1][0] + "/" + sale[2][0]);
            // Row 0's salesID is checked when it is not blank, and row 1's only when row 0's is
            // blank. A null result for row 0 does not fall through to row 1.
            if (oproject == null && sale[0][4].trim().length() > 0) {
                oproject = checkSaleNew(sale[0][4], chkDate, hp.get("planCode"));
            } else {
                if (oproject == null && sale[1][4].trim().length() > 0) {
                    oproject = checkSaleNew(sale[1][4], chkDate, hp.get("planCode"));
                }
            }
            // Names are "first last" built from trimmed columns 1 and 2 of rows 0, 1, 2, 3 and 5.
            // agent and codeD take characters 1 to 8 of column 0, so "A12345678" gives "12345678".
            set.app.set("nameA", new StringBuilder(String.valueOf(sale[0][1].trim())).
                        append(" ").append(sale[0][2].trim()).toString());
            set.app.set("nameB", new StringBuilder(String.valueOf(sale[1][1].trim())).
                        append(" ").append(sale[1][2].trim()).toString());
            set.app.set("agent", sale[1][0].substring(1, 9));
            set.app.set("codeD", sale[2][0].substring(1, 9));
            set.app.set("nameD", new StringBuilder(String.valueOf(sale[2][1].trim())).
                        append(" ").append(sale[2][2].trim()).toString());
            set.app.set("nameG", new StringBuilder(String.valueOf(sale[3][1].trim())).
                        append(" ").append(sale[3][2].trim()).toString());
            set.app.set("nameL", new StringBuilder(String.valueOf(sale[5][1].trim())).
                        append(" ").append(sale[5][2].trim()).toString());
            // Each phone field is first set to a fixed M.stou text. It is then replaced by element
            // 3 of searchMobilePhoneNo({"S", salesID, ""}) when that is non-null. Rows 4 and 6 are
            // skipped, so phoneH at index 4 is not written here.
            for (int i = 0; i < sale.length; i++) {
                if ( (i == 4) || (i == 6)) continue;
                set.app.set(phField[i], M.stou("ไม่มี"));
                String[] searchKey = new String[] {"S", sale[i][4], ""};
                String[] sphone = new SalesStructureService().
                    searchMobilePhoneNo(searchKey);
                if (sphone != null) {
                    System.out.println("searchMobilePhoneNo >>>  " +
                                       phField[i] + "---" + sphone[3]);
                    set.app.set(phField[i], sphone[3]);
                }
            }

        }

        System.out.println("E---LoadApplication=======salesID:" +
                           set.app.get("salesID"));

        // check privilege
        if (oproject == null) {
            // Without a project, saleProject is "000". Otherwise it is oproject's toString() and
            // salePrivilege is "Y".
            set.app.set("salePrivilege", "N");
            set.app.set("saleProject", "000");
        } else {
            set.app.set("salePrivilege", "Y");
            set.app.set("saleProject", oproject.toString());
        }

        Customer cust = null;
        // Customer privilege is granted when the customer matches by idNo, or failing that by
        // first name, last name and birth date. cust stays null when salePrivilege is "N".
        if (set.app.get("salePrivilege").compareTo("Y") == 0) {
            cust = new Customer(user);
            if (cust.checkByID(hp.get("idNo"))) {
                set.app.set("custPrivilege", "Y");
            } else if (cust.checkByName(hp.get("firstName"),
                                        hp.get("lastName"),
                                        hp.get("birthDate"))) {
                set.app.set("custPrivilege", "Y");
            }
        }

        // Get application names
        XTempList hn = (new SelectNameYYMMCunderwrite()).selectByApplicationNo(
            yymm, appno);
        // Every name row is copied into tName in the order the select returns it.
        boolean ok = hn.first();
        while (ok) {
            TmpName tmp = new TmpName();
            tmp.setValue(getNameYYMMRecord(hn).copy());
            set.tName.insertRecord(tmp);
            if (set.app.get("salePrivilege").compareTo("Y") == 0 &&
                set.app.get("custPrivilege").compareTo("N") == 0 &&
                cust == null) {
                if (cust.checkByName(hp.get("firstName"), hp.get("lastName"),
                                     hp.get("birthDate"))) {
                    set.app.set("custPrivilege", "Y");
                }
            }
            ok = hn.next();
        }

        Record insFile = cbranchCenter.getNbinsuredRecordByTempPolicyNo(user,
            hp.get("tempPolicyNo"));
        // Either nationality equal to "USA", compared untrimmed, raises usIndicia to "Y".
        if (insFile != null) {
            set.app.set("national1", insFile.get("national1"));
            set.app.set("national2", insFile.get("national2"));
            if (insFile.get("national1").compareTo("USA") == 0) {
                set.app.set("usIndicia", "Y");
            }
            if (insFile.get("national2").compareTo("USA") == 0) {
                set.app.set("usIndicia", "Y");
            }
        }
        // Get application Address
        String fieldName[] = (new TmpFAdr()).layout().fieldName();
        System.out.println("pFieldName.length = " + fieldName.length);

        System.out.println("F---LoadApplication=======salesID:" +
                           set.app.get("salesID"));
        boolean haveLocal = false;
        SelectAdrYYMMCunderwrite selectAdrYYMMCunderwrite = new SelectAdrYYMMCunderwrite();
        SelectForeignadrYYMMCunderwrite selectForeignadrYYMMCunderwrite = new SelectForeignadrYYMMCunderwrite();
        // First pass reads local addresses, second pass foreign addresses
        for (int i = 0; i < 2; i++) {
            XTempList adrFile = null;
            if (i == 0) {
                adrFile = selectAdrYYMMCunderwrite.selectByApplicationNo(yymm,
                    appno);
            } else {
                // The foreign pass is dropped when the foreignadr table for yymm does not exist in
                // cunderwrite.
                if (!DBFactory.isExist(new StringBuilder("foreignadr").append(
                    yymm).toString(), "cunderwrite")) {
                    break;
                }
                adrFile = selectForeignadrYYMMCunderwrite.selectByApplicationNo(yymm,
                    appno);
            }
            boolean ast = adrFile.first();

            while (ast) {
                // Only addressType 'I' rows are used. In the local pass countryCode is forced to
                // "THA" instead of being read from the row.
                if (adrFile.get("addressType").charAt(0) == 'I') {
                    Record rFAdr = (new TmpFAdr()).copy();
                    for (int j = 0; j < fieldName.length; j++) {
                        if ( (i == 0) &&
                            (fieldName[j].compareTo("countryCode") == 0)) {
                            rFAdr.set("countryCode", "THA");
                        } else {
                            System.out.println("field Address:" + fieldName[j] +
                                               "==" + adrFile.get(fieldName[j]));
                            rFAdr.set(fieldName[j], adrFile.get(fieldName[j]));
                        }
                    }
                    System.out.println("1------zipCode:" + rFAdr.get("zipCode") +
                                       " ==== checkCurrent:" +
                                       adrFile.get("sequence"));
                    // sequence picks the slot: '1' contact, a TmpAdr filled from the whole row
                    // rather than rFAdr; '2' local_2; '3' current; '4' office. The foreign pass
                    // runs second, so a foreign row replaces a local one with the same sequence.
                    if (adrFile.get("sequence").charAt(0) == '1') {
                        System.out.println("A------");
                        set.contact = new TmpAdr();

                        System.out.println("A1111111");
                        set.contact.setValue(i == 0 ? getAdrYYMMRecord(adrFile).
                                             copy() :
                                             getForeignadrYYMMRecord(adrFile).copy());
                        System.out.println("A------");
                    } else if (adrFile.get("sequence").charAt(0) == '2') {
                        set.local_2 = new TmpFAdr();
                        set.local_2.setValue(rFAdr);
                        System.out.println("B------");
                        haveLocal = true;
                    } else if (adrFile.get("sequence").charAt(0) == '3') {
                        System.out.println("C------");
                        set.current = new TmpFAdr();
                        System.out.println("C1------");
                        set.current.setValue(rFAdr);
                        System.out.println("C2------");
                    } else if (adrFile.get("sequence").charAt(0) == '4') {
                        set.office = new TmpFAdr();
                        System.out.println("D------");
                        set.office.setValue(rFAdr);
                    }
                    System.out.println("E------");
                    // Only foreign rows can raise usIndicia here, since local rows have
                    // countryCode forced to "THA".
                    if (i == 1 &&
                        adrFile.get("countryCode").compareTo("USA") == 0) {
                        set.app.set("usIndicia", "Y");
                    }
                    System.out.println("End Set Address ");
                }
                ast = adrFile.next();
            }

        }
        // check exist local record
        System.out.println("before set Local");
        if (set.local_2 != null) {
            System.out.println("---Address:" + set.local_2.get("address") + " " +
                               set.local_2.get("zipCode"));
        }
        // Get application Mother
        System.out.println("loadapp  mother " + yymm);
        // The mother row and the first family-policy row (sequence "1") are each optional. When
        // missing, their AppSet slots are not touched.
        Record hm = cunderwriteCenter.getMotherYYMMRecordByApplicationNo(user,
            yymm, appno);
        if (hm != null) {
            set.mother = new TmpMother();
            set.mother.setValue(hm.copy());
        }

        System.out.println("loadapp 8");

        Record hf = cunderwriteCenter.getFamilypolicyYYMMRecordBySequence(user,
            yymm, appno, "1");
        if (hf != null) {
            set.family = new TmpFamily();
            set.family.setValue(hf.copy());
        }

        System.out.println("loadapp 9");
        // hkbn is set from hk itself, not a copy, and explicitly nulled when missing. hk stays in
        // scope because the history case 'H' reads its idNo and birthDate.
        Record hk = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(user,
            yymm, appno);
        if (hk != null) {
            set.hkbn = new TmpGuardian();
            set.hkbn.setValue(hk);
            System.out.println("set hkbn " + set.hkbn.get("birthDate"));
        } else {
            set.hkbn = null;
        }
        // Get application Phone
        XTempList ph = (new SelectPhoneYYMMCunderwrite()).selectByApplicationNo(
            yymm, appno);
        // addressType "I" phones go to the list for sequence 1 to 4, and other sequences are
        // dropped. addressType "P" phones go to tPhone. An insured phone whose number starts with
        // '1' raises usIndicia, so phoneNo must not be empty there.
        ok = ph.first();
        while (ok) {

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
                if (ph.get("phoneNo").charAt(0) == '1') {
                    set.app.set("usIndicia", "Y");
                }
            } else if (ph.get("addressType").compareTo("P") == 0) {
                TmpPayerPhone tmp = new TmpPayerPhone();
                tmp.setValue(getPhoneYYMMRecord(ph).copy());
                set.tPhone.insertRecord(tmp);
            }
            ok = ph.next();
        }
        // Get beneficiary
        XTempList hb = (new SelectBnfYYMMCunderwrite()).selectByApplicationNo(
            yymm, appno);
        // For each beneficiary sequence, the person and organization rows with role "B" are copied
        // when present. Either may be passed as null to setValue.
        ok = hb.first();
        while (ok) {
            TmpBnf tmp = new TmpBnf();
            Record pr = null, or = null;
            Record ps = cunderwriteCenter.getPersonYYMMRecordBySequence(user,
                yymm, appno, "B", hb.get("sequence"));
            if (ps != null) {
                pr = ps.copy();
            }
            Record og = cunderwriteCenter.getOrganizeYYMMRecordBySequence(user,
                yymm, appno, "B", hb.get("sequence"));
            if (og != null) {
                or = og.copy();
            }
            tmp.setValue(getBnfYYMMRecord(hb).copy(), pr, or);
            set.tBnf.insertRecord(tmp);
            ok = hb.next();
        }
        // Get payer
        XTempList he = (new SelectPayerYYMMCunderwrite()).selectByApplicationNo(
            yymm, appno);
        // Same pattern with role "P", plus the payer's address row read from adrYYMM by sequence.
        ok = he.first();
        while (ok) {
            TmpPayer tmp = new TmpPayer();
            Record pr = null, or = null, ar = null;
            Record ps = cunderwriteCenter.getPersonYYMMRecordBySequence(user,
                yymm, appno, "P", he.get("sequence"));
            if (ps != null) {
                pr = ps.copy();
            }
            Record og = cunderwriteCenter.getOrganizeYYMMRecordBySequence(user,
                yymm, appno, "P", he.get("sequence"));
            if (og != null) {
                or = og.copy();
            }
            Record ha = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm,
                appno, "P", he.get("sequence"));
            if (ha != null) {
                ar = ha.copy();
            }

            tmp.setValue(getPayerYYMMRecord(he).copy(), pr, or, ar);
            set.tPayer.insertRecord(tmp);

            ok = he.next();
        }
        // Rider
        String option = "0";
        // option is "0" unless the first appdetail row belongs to this application (its appNo
        // minus the first three characters equals applicationNo) and has a non-blank option.
        // yyyymm here is "77" + yymm when M.itis(yymm, '7') holds and "25" + yymm otherwise.
        String yyyymm = "";
        if (M.itis(yymm, '7')) {
            yyyymm = "77" + yymm;
        } else {
            yyyymm = "25" + yymm;
        }

        XTempList appd = mortgageData.selectAppdetailByAppNo(yyyymm,
            hp.get("planCode"), "000" + hp.get("applicationNo"));
        if (appd.first()) {
            if (hp.get("applicationNo").compareTo(appd.get("appNo").substring(3)) ==
                0) {
                System.out.println("HI option is - " + option);
                if (appd.get("option").trim().length() > 0) {
                    option = appd.get("option").substring(0, 1);
                }
            }
        }
        System.out.println("LoadApplication option - " + option);
        // Life rider
        if (M.itis(hp.get("lifeSum"), '0') == false ||
            hp.get("planCode").startsWith("B")) {
            // A life rider row is added when lifeSum fails M.itis(…, '0') or the plan code starts
            // with "B". With an extra row for RiderType.LIFE, setLife gets the extra and option;
            // without one, the two-argument form is used.
            TmpRider tmp = new TmpRider();
            Record xt = cunderwriteCenter.getExtraYYMMRecordByRiderType(user,
                yymm, appno, RiderType.LIFE);
            if (xt != null) {
                tmp.setLife(hp.copy(), xt.copy(),
                            option);
            } else {
                tmp.setLife(hp.copy(), null);
            }
            set.tRider.insertRecord(tmp);
            System.out.println("rider 1=====:" + set.tRider.get("premium"));
            System.out.println("rider 1=====:" + set.tRider.get("extraPremium"));
            System.out.println("rider 1=====em:" + set.tRider.get("EmRate"));
        }
        // Health Rider
        XTempList hr = (new SelectHridYYMMCunderwrite()).selectByApplicationNo(
            yymm, appno);
        ok = hr.first();
        while (ok) {
            TmpRider tmp = new TmpRider();
            String rdType = hr.get("riderType");
            // Rider types are right-padded with spaces to three characters for the extra lookup,
            // so "HS" is searched as "HS ". Longer types are left as they are.
            while (rdType.length() < 3) {
                rdType = rdType + " ";
            }
            Record xt = cunderwriteCenter.getExtraYYMMRecordByRiderType(user,
                yymm, appno, rdType);
            if (xt != null) {
                tmp.setRider(getHridYYMMRecord(hr).copy(), xt.copy());
            } else {
                tmp.setRider(getHridYYMMRecord(hr).copy(), null);
            }
            set.tRider.insertRecord(tmp);
            System.out.println("rider 2=====:" + set.tRider.get("riderType"));
            System.out.println("rider 2=====:" + set.tRider.get("premium"));
            System.out.println("rider 2=====:" +
                               set.tRider.get("extraPremium"));
            System.out.println("rider 2=====em:" + set.tRider.get("EmRate"));
            ok = hr.next();
        }
        XTempList im = (new SelectImpYYMMCunderwrite()).selectByApplicationNo(
            yymm, appno);
        // Every imp row is copied into tImp in select order.
        ok = im.first();
        while (ok) {
            TmpImp tmp = new TmpImp();
            tmp.setValue(getImpYYMMRecord(im).copy());
            set.tImp.insertRecord(tmp);
            ok = im.next();
        }
        // Get FATCA
        String idNo = hp.get("idNo");
        // FATCA is read only when tempPolicyNo is not blank or policyNo fails M.itis(…, '0'). It
        // is looked up first by tempPolicyNo as reference number, then by policyNo.
        if (hp.get("tempPolicyNo").trim().length() != 0 ||
            !M.itis(hp.get("policyNo"), '0')) {

            Record fatFile = complianceData.getFatcaRecordByReferenceNo(user,
                hp.get("tempPolicyNo"));
            if (fatFile == null) {
                fatFile = complianceData.getFatcaRecordByReferenceNo(user,
                    hp.get("policyNo"));
            }
            if (fatFile != null) {
                TmpFatca tmp = new TmpFatca();
                tmp.setValue(fatFile.copy());
                set.fatca.insertRecord(tmp);
                // An answer containing "1", "N", "2" or "3" anywhere raises usIndicia. So "YYNY"
                // does and "YYYY" does not.
                if (fatFile.get("answer").indexOf("1") >= 0 ||
                    fatFile.get("answer").indexOf("N") >= 0 ||
                    fatFile.get("answer").indexOf("2") >= 0 ||
                    fatFile.get("answer").indexOf("3") >= 0) {
                    set.app.set("usIndicia", "Y");
                }
                idNo = fatFile.get("idNo");
            }
            else
            { // WAP applications
                // Without a FATCA row, ULIP applications whose number starts with "WAP" use the
                // first FATCA row stored under appno and yymm, with the same usIndicia rule.
                if (PlanType.isULIP(hp.get("planCode")) && appno.substring(0, 3).equals("WAP")) {
                    XTempList xtl_fatFile = complianceData.selectFatcaByApplicationYYMM(appno,
                        yymm);
                    if (xtl_fatFile.first()) {
                        TmpFatca tmp = new TmpFatca();
                        tmp.setValue(getFatcaRecord(xtl_fatFile).copy());

                        set.fatca.insertRecord(tmp);
                        if (xtl_fatFile.get("answer").indexOf("1") >= 0 ||
                            xtl_fatFile.get("answer").indexOf("N") >= 0 ||
                            xtl_fatFile.get("answer").indexOf("2") >= 0 ||
                            xtl_fatFile.get("answer").indexOf("3") >= 0) {
                            set.app.set("usIndicia", "Y");
                        }
                        idNo = xtl_fatFile.get("idNo");
                    }
                }
            }
        }
        System.out.println("FATCA HISTORY======IDNO:" + idNo);
        // History is read only for an idNo that is not blank and whose part after the first
        // character fails M.itis(…, '0'). The row whose referenceNo equals tempPolicyNo is skipped
        // because the lookup above already added it when it was found that way.
        if (idNo.trim().length() > 0 && !M.itis(idNo.substring(1), '0')) {
            XTempList xtl_fatFile = complianceData.selectFatcaByIdNo(idNo.trim());
            boolean st = xtl_fatFile.first();
            while (st) {
                if (xtl_fatFile.get("referenceNo").compareTo(hp.get("tempPolicyNo")) !=
                    0) {
                    TmpFatca tmp = new TmpFatca();
                    tmp.setValue(getFatcaRecord(xtl_fatFile).copy());
                    set.fatca.insertRecord(tmp);
                }
                st = xtl_fatFile.next();
            }
        }

        // Get FATCA MRTA
        if (idNo.trim().length() > 0 &&
            !M.itis(idNo.substring(1), '0')) {

            // Each MRTA FATCA row becomes a TmpFatca first filled with '0'. Its referenceNo is
            // policyNo plus rTmp, a counter that starts at "0000" and is passed through M.addnum
            // and M.setlen with 4 for every row.
            XTempList xtl_fatclFile = complianceData.selectFatca_mrtaByIdNo(idNo);
            String rTmp = "0000";
            boolean st = xtl_fatclFile.first();
            while (st) {
                rTmp = M.setlen(M.addnum(rTmp, "1"), 4);

                TmpFatca tmp = new TmpFatca();

                tmp.set('0');
                tmp.set("referenceNo",
                        new StringBuilder(String.valueOf(xtl_fatclFile.get(
                    "policyNo"))).append(rTmp).toString());
                tmp.set("answer", xtl_fatclFile.get("answer"));
                tmp.set("status", xtl_fatclFile.get("status"));
                tmp.set("idNo", xtl_fatclFile.get("idNo"));
                tmp.set("receiveDate", xtl_fatclFile.get("receiveDate"));
                set.fatca.insertRecord(tmp);

                st = xtl_fatclFile.next();
            }
        }
        System.out.println("loadapp 16");
        // Get total Payment
        String totalPaid = "0";
        // Payments are gathered only when status is not "O". The source depends on the case:
        // insextpm rows when tempPolicyNo is blank or M.itis(…, '0'); receipts by policy for
        // numbers starting 'S'; otherwise UL submits or dsubmit rows, plus receipts or unit-link
        // payments for status "M".
        if (hp.get("status").compareTo("O") != 0) {
            if (hp.get("tempPolicyNo").trim().length() == 0 ||
                M.itis(hp.get("tempPolicyNo"), '0')) {
                XTempList fins = (new SelectInsextpmCunderwrite())
                    .selectByApplicationNo(appno);
                boolean iok = fins.first();
                while (iok) {
                    set.tPayment.newRecord();
                    // tempRpNo is prefixed with M.clears('0', 4). submitNo is rebuilt as branch +
                    // "000" + submitNo.
                    set.tPayment.set("tempRpNo",
                                     M.clears('0', 4) + fins.get("tempRpNo"));
                    set.tPayment.set("payDate", fins.get("payDate"));
                    set.tPayment.set("branch", fins.get("branch"));
                    set.tPayment.set("submitNo",
                                     fins.get("branch") + "000" +
                                     fins.get("submitNo"));
                    set.tPayment.set("status", fins.get("status"));
                    set.tPayment.set("premium", fins.get("premium"));
                    set.tPayment.add();
                    totalPaid = M.addnum(totalPaid, fins.get("premium"));
                    iok = fins.next();
                }
            } else if (hp.get("applicationNo").charAt(0) == 'S') {
                // The receipt search gets "U" for UL plans, "I" for industrial plans and "O"
                // otherwise, with policyNo and "PBE". Vector entries from index 2 on are decoded
                // with Rulrctrl, Rirctrl or Rorctrl to match.
                String arRcp[] = new String[] {
                    (PlanType.isUL(hp.get("planCode")) ? "U" : PlanType.isIndustrialPlan(hp.get("planCode")) ? "I" : "O"),
                    hp.get(
                    "policyNo"), "PBE", ""};
                Vector<byte[]> vRcp = (new ReceiptService())
                    .searchByPolicy(arRcp);

                for (int i = 2; i < vRcp.size(); i++) {
                    byte[] rpbyte = vRcp.get(i);

                    Record rpRec = (PlanType.isUL(hp.get("planCode")) ? new Rulrctrl() :
                                    PlanType.isIndustrialPlan(hp.get("planCode")) ?
                                    new Rirctrl() : new Rorctrl());
                    rpRec.putBytes(rpbyte);

                    set.tPayment.newRecord();
                    set.tPayment.set("tempRpNo", rpRec.get("rpNo"));
                    set.tPayment.set("payDate", rpRec.get("payDate"));
                    set.tPayment.set("branch", rpRec.get("submitBranch"));
                    set.tPayment.set("submitNo", rpRec.get("submitNo"));
                    set.tPayment.set("status", rpRec.get("currentStatus"));
                    set.tPayment.set("premium", rpRec.get("premium"));
                    set.tPayment.add();
                    totalPaid = M.addnum(totalPaid, rpRec.get("premium"));
                }
                // overPrm is M.subnum of the row's totalPaid and the receipt total. When M.cmps
                // finds it above "0", one more row with status "N" carries it, using the
                // application's own receipt number, pay date, branch and submit number.
                String overPrm = M.subnum(hp.get("totalPaid"), totalPaid);
                if (M.cmps(overPrm, "0") > 0) {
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
                // UL plans list every submit for tempPolicyNo and store the net amount from
                // getNetPayAmount. Finding at least one sets ULOK, which skips the dsubmit scan.
                if (PlanType.isUL(hp.get("planCode"))) {
                    TempFile tpay = PaymentInfo.getAllSubmit(hp.get(
                        "tempPolicyNo"));
                    ok = tpay.first();
                    while (ok) {
                        ULOK = true;
                        set.tPayment.newRecord();
                        set.tPayment.set("tempRpNo", tpay.get("tempRpNo"));
                        set.tPayment.set("payDate", tpay.get("payDate"));
                        set.tPayment.set("branch", tpay.get("submitBranch"));
                        set.tPayment.set("submitNo", tpay.get("submitNo"));
                        set.tPayment.set("status", tpay.get("originalStatus"));
                        set.tPayment.set("paymentType", "");
                        String netAmount = PaymentInfo.getNetPayAmount(tpay.get(
                            "submitBranch"),
                            tpay.get("paymentID"),
                            tpay.get("submitNo"),
                            tpay.get("submitAmount"));
                        set.tPayment.set("premium", netAmount);
                        set.tPayment.add();
                        totalPaid = M.addnum(totalPaid, netAmount);
                        ok = tpay.next();
                    }
                }
                System.out.println("ULOK=" + ULOK);
                System.out.println("payDate=" + hp.get("payDate"));

                if (!ULOK) {

                    System.out.println("loadapp 19");
                    // changeKey(1) switches tPayment's key before the equal(rpNo) lookups in the
                    // scan below.
                    set.tPayment.changeKey(1);
                    // dsubFiles gives the dsubmit table names for payDate, and only names that
                    // exist in cbranch are read. A 7-character name uses the plain select; a
                    // longer one passes the characters after position 7 as yy, so "dsubmit64"
                    // gives "64".
                    String dsFile[] = SMFunction.dsubFiles(hp.get("payDate"));
                    Vector vd = new Vector();

                    SelectPrepaidcreditAdc selectPrepaidcreditAdc = new SelectPrepaidcreditAdc();
                    SelectBillpaymentAdc selectBillpaymentAdc = new SelectBillpaymentAdc();

                    for (int d = 0; d < dsFile.length; d++) {
                        System.out.println("1FILE------> " + dsFile[d]);
                        if (DBFactory.isExist(dsFile[d], "cbranch")) {
                            String yy = dsFile[d].length() == 7 ? "" :
                                dsFile[d].substring(7);
                            System.out.println("appln" + yymm +
                                               "@cunderwrite get tempPolicyNo >>> " +
                                               hp.get("tempPolicyNo") +
                                               " and  dsubmit@cbranch |" + yy +
                                               "|" + dsFile[d]);
                            String tempALL[] = null;
                            ApplinkerBean applinkerBean = adcCenter.getApplinkerByTempPolicyNoHP(user,
                                hp.get("tempPolicyNo"));
                            Record applinkerFile = null;
                            if (applinkerBean != null) {
                                applinkerFile = ApplinkerRecord.getRecord(
                                    applinkerBean);
                            }

                            // With an applinker link, and unless the plan is a consumer-finance
                            // MRTA or OL plan, the own tempPolicyNo (index 0) and the CP's (index
                            // 1) are both scanned. Only then can payHPCP[1] grow.
                            if (applinkerFile != null &&
                                !PlanType.isConsumerFinanceMRTAPlan(hp.get(
                                "planCode")) &&
                                !PlanType.isConsumerFinanceOLPlan(hp.get(
                                "planCode"))) {
                                tempALL = new String[] {
                                    hp.get("tempPolicyNo"),
                                    applinkerFile.get("tempPolicyNoCP")};
                            } else {
                                tempALL = new String[] {hp.get("tempPolicyNo")};
                            }

                            for (int i = 0; i < tempALL.length; i++) {
                                XTempList xtl_ds = yy.equals("") ?
                                    billingCollectionData.selectDsubmitByTempPolicyNo(tempALL[i]) :
                                    billingCollectionData.selectDsubmitYYByTempPolicyNo(yy,
                                    tempALL[i]);
                                ok = xtl_ds.first();

                                while (ok) {
                                    // dskey joins submitNo, rpNo and sequenceRpno. vd keeps every
                                    // key seen across all tables and both temp numbers, so a row
                                    // returned more than once is counted once.
                                    String dskey = xtl_ds.get("submitNo") +
                                        xtl_ds.get("rpNo") +
                                        xtl_ds.get("sequenceRpno");
                                    // Skip dsubmit rows already taken
                                    if (vd.contains(dskey)) {
                                        ok = xtl_ds.next();
                                        continue;
                                    } else {
                                        vd.add(dskey);
                                    }
                                    // A row counts only when originalStatus is not "B", submitNo
                                    // starts with submitBranch, and submitNo does not start with
                                    // "ADJ".
                                    if ( (xtl_ds.get("originalStatus").compareTo("B") !=
                                          0) &&
                                        (xtl_ds.get("submitNo").startsWith(xtl_ds.get(
                                        "submitBranch"))) &&
                                        !xtl_ds.get("submitNo").startsWith("ADJ")) {
                                        // When tPayment already holds a row for this rpNo, a new
                                        // row is added only if its submitNo differs from that
                                        // row's. An equal submitNo drops the dsubmit row.
                                        if (set.tPayment.equal(xtl_ds.get("rpNo"))) {
                                            if (xtl_ds.get("submitNo").compareTo(set.
                                                tPayment.get("submitNo")) != 0) {
                                                set.tPayment.newRecord();
                                                set.tPayment.set("tempRpNo",
                                                    xtl_ds.get("rpNo"));
                                                set.tPayment.set("payDate",
                                                    xtl_ds.get("sysDate"));
                                                set.tPayment.set("branch",
                                                    xtl_ds.get("submitBranch"));
                                                set.tPayment.set("submitNo",
                                                    xtl_ds.get("submitNo"));
                                                set.tPayment.set("status",
                                                    xtl_ds.get("originalStatus"));
                                                set.tPayment.set("paymentType",
                                                    xtl_ds.get("paymentType"));
                                                // paymentType becomes "7" when a prepaidcredit row
                                                // exists for tempPolicyNo and submitNo. Failing
                                                // that, it becomes "7" when a billpayment row has
                                                // the same submitNo and txCode "CRC". Otherwise the
                                                // dsubmit paymentType stays.
                                                XTempList pcredit = selectPrepaidcreditAdc.
                                                    selectByKey1(xtl_ds.get(
                                                    "tempPolicyNo"),
                                                                 xtl_ds.get(
                                                    "submitNo"));
                                                if (!pcredit.first()) {
                                                    XTempList billFile =
                                                        selectBillpaymentAdc.
                                                        selectByTempPolicyNo(xtl_ds.
                                                        get("tempPolicyNo"));
                                                    boolean bst = billFile.first();
                                                    while (bst) {
                                                        if (xtl_ds.get("submitNo").
                                                            compareTo(billFile.get(
                                                                "submitNo")) == 0 &&
                                                            billFile.get("txCode").
                                                            compareTo("CRC") == 0) {
                                                            set.tPayment.set(
                                                                "paymentType", "7");
                                                        }
                                                        bst = billFile.next();
                                                    }
                                                } else {
                                                    set.tPayment.set("paymentType",
                                                        "7");
                                                }

                                                // Get premium
                                                Object opay[] = new Object[] {
                                                    Boolean.FALSE,
                                                    tempALL[i],
                                                    xtl_ds.get("submitNo")
                                                };
                                                // The premium comes from blbranch GetPayDetail with
                                                // {FALSE, scanned temp number, submitNo}. A non-zero
                                                // status ends the whole call through exit with code
                                                // 9.
                                                Result rsPay = PublicRte.getResult(
                                                    "blbranch",
                                                    "rte.bl.branch.newcase.GetPayDetail",
                                                    opay);
                                                if (rsPay.status() != 0) {
                                                    exit(
                                                        "blbranch:GetPayDetail:" +
                                                        rsPay.value().toString(), 9);
                                                }
                                                String amount = rsPay.value().
                                                    toString();
                                                // Everything from the first '.' on is dropped, so
                                                // "1500.75" becomes "1500"; a '.' at position 0 is
                                                // kept. The amount is added both to totalPaid and to
                                                // the payHPCP element of the temp number being
                                                // scanned.
                                                if (amount.indexOf(".") > 0) {
                                                    amount = amount.substring(0,
                                                        amount.indexOf("."));
                                                }
                                                set.tPayment.set("premium", amount);
                                                set.tPayment.add();
                                                totalPaid = M.addnum(totalPaid,
                                                    amount);
                                                payHPCP[i] = M.addnum(payHPCP[i],
                                                    amount);
                                            }
                                        } else {
                                            // First row for this rpNo. The paymentType and premium
                                            // rules are the same as in the branch above, and the
                                            // totals are updated the same way.
                                            set.tPayment.newRecord();
                                            set.tPayment.set("tempRpNo",
                                                xtl_ds.get("rpNo"));
                                            set.tPayment.set("payDate",
                                                xtl_ds.get("sysDate"));
                                            set.tPayment.set("branch",
                                                xtl_ds.get("submitBranch"));
                                            set.tPayment.set("submitNo",
                                                xtl_ds.get("submitNo"));
                                            set.tPayment.set("status",
                                                xtl_ds.get("originalStatus"));
                                            set.tPayment.set("paymentType",
                                                xtl_ds.get("paymentType"));
                                            XTempList pcredit =
                                                selectPrepaidcreditAdc.selectByKey1(
                                                xtl_ds.get("tempPolicyNo"),
                                                xtl_ds.get("submitNo"));
                                            if (!pcredit.first()) {
                                                XTempList billFile =
                                                    selectBillpaymentAdc.
                                                    selectByTempPolicyNo(xtl_ds.get(
                                                    "tempPolicyNo"));
                                                boolean bst = billFile.first();
                                                while (bst) {
                                                    if (xtl_ds.get("submitNo").
                                                        compareTo(billFile.get(
                                                            "submitNo")) == 0 &&
                                                        billFile.get("txCode").
                                                        compareTo("CRC") == 0) {
                                                        set.tPayment.set(
                                                            "paymentType", "7");
                                                    }
                                                    bst = billFile.next();
                                                }
                                            } else {
                                                set.tPayment.set("paymentType",
                                                    "7");
                                            }

                                            // Get premium
                                            Object opay[] = new Object[] {
                                                Boolean.FALSE, tempALL[i],
                                                xtl_ds.get("submitNo")
                                            };
                                            Result rsPay = PublicRte.getResult(
                                                "blbranch",
                                                "rte.bl.branch.newcase.GetPayDetail",
                                                opay);
                                            if (rsPay.status() != 0) {
                                                exit(
                                                    "blbranch:GetPayDetail:" +
                                                    rsPay.value().toString(), 9);
                                            }
                                            String amount = rsPay.value().toString();
                                            if (amount.indexOf(".") > 0) {
                                                amount = amount.substring(0,
                                                    amount.indexOf("."));
                                            }
                                            set.tPayment.set("premium", amount);
                                            set.tPayment.add();
                                            totalPaid = M.addnum(totalPaid, amount);
                                            payHPCP[i] = M.addnum(payHPCP[i],
                                                amount);
                                        }
                                    }
                                    ok = xtl_ds.next();
                                }
                            }
                            System.out.println("loadapp 19");
                        }
                    }
                }

                System.out.println("loadapp 20");
                System.out.println("policyNo=" + hp.get("policyNo") + "   status=" +
                                   hp.get("status") + "   planCode=" +
                                   hp.get("planCode"));
                // Status "M" policies with a policyNo failing M.itis(…, '0'), other than bank MRTA
                // and ULIP, add receipts from searchreceipt. A failing search ends the call
                // through Mrte.exit with the result's own status.
                if (!M.itis(hp.get("policyNo"), '0') &&
                    hp.get("status").compareTo("M") == 0 &&
                    !PlanType.isBankMRTA(hp.get("planCode")) &&
                    !PlanType.isULIP(hp.get("planCode"))) {

                    // next12 is M.nextdate(policyDate, 12). It is the cut-off compared with each
                    // receipt's payDate below.
                    String next12 = M.nextdate(hp.get("policyDate"), 12);

                    String policyType = "O";
                    if (PlanType.isIndustrialPlan(hp.get("planCode"))) {
                        policyType = "I";
                    } else if (PlanType.isUL(hp.get("planCode"))) {
                        policyType = "U";
                    }

                    String rp[] = new String[] {policyType, hp.get("policyNo"),
                        "PBE", ""};
                    System.out.println("Search Receipt - 2 " + policyType + " " +
                                       hp.get("policyNo"));

                    Result res = PublicRte.getResult("searchreceipt",
                        "rte.search.receipt.SearchByPolicy", rp);

                    if (res.status() != 0) {
                        Mrte.exit(res.value().toString(), res.status());
                    }
                    Vector vRcp = (Vector) res.value();

                    // Entries are read from index 2 of the returned vector, each decoded with the
                    // layout matching policyType.
                    for (int c = 2; c < vRcp.size(); c++) {
                        String submitNo = "";
                        String tempRpNo = "";
                        String payDate = "00000000";
                        String branch = "000";
                        String status = "";
                        String premium = "0";

                        // Industrial
                        if (policyType.compareTo("I") == 0) {
                            Rirctrl irc = new Rirctrl();
                            irc.putBytes( (byte[]) vRcp.get(c));
                            // Receipts with a non-numeric rpNo, or whose rpNo after the first
                            // three characters satisfies M.itis(…, '0'), are skipped.
                            if (M.numeric(irc.get("rpNo"))) {
                                if (M.itis(irc.get("rpNo").substring(3), '0')) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                            // Skip receipts paid later than 12 months after the policy date
                            if (M.cmps(next12, irc.get("payDate")) < 0) {
                                continue;
                            }
                            // Industrial receipts whose first eight rpNo characters equal policyNo
                            // are also skipped. The UL and ordinary branches make no such check.
                            if (irc.get("rpNo").substring(0, 8).compareTo(hp.get(
                                "policyNo")) == 0) {
                                continue;
                            }

                            submitNo = irc.get("submitNo");
                            tempRpNo = irc.get("rpNo");
                            premium = irc.get("premium");
                            payDate = irc.get("payDate");
                            branch = irc.get("submitBranch");
                            status = irc.get("originalStatus");
                        } else if (policyType.compareTo("U") == 0) { // UL
                            Rulrctrl orc = new Rulrctrl();
                            orc.putBytes( (byte[]) vRcp.get(c));
                            if (M.numeric(orc.get("rpNo"))) {
                                if (M.itis(orc.get("rpNo").substring(3), '0')) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                            // Skip receipts paid later than 12 months after the policy date
                            if (M.cmps(next12, orc.get("payDate")) < 0) {
                                continue;
                            }

                            submitNo = orc.get("submitNo");
                            tempRpNo = orc.get("rpNo");
                            premium = orc.get("premium");
                            payDate = orc.get("payDate");
                            branch = orc.get("submitBranch");
                            status = orc.get("originalStatus");
                        } else { // Ordinary
                            Rorctrl orc = new Rorctrl();
                            orc.putBytes( (byte[]) vRcp.get(c));
                            if (M.numeric(orc.get("rpNo"))) {
                                if (M.itis(orc.get("rpNo").substring(3), '0')) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                            // Skip receipts paid later than 12 months after the policy date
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
                        // Receipts with originalStatus "N" are neither listed nor added to
                        // totalPaid.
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
                } else if (!M.itis(hp.get("policyNo"), '0') &&
                           hp.get("status").compareTo("M") == 0 &&
                           PlanType.isULIP(hp.get("planCode"))) {

                    // Status "M" ULIP policies walk pay periods from "0101" up to the master's
                    // payPeriod, asking blunitlink for each period's receipts.
                    System.out.println("loadapp 24");

                    UnitLinkMaster mst = (new UnitlinkService()).getUnitLinkMaster(hp.
                        get("policyNo"));
                    UnitLink ul = mst.getUnitLink();
                    mst.getSubUnitlink();
                    mst.getRider();
                    ArrayList<UlipReceipt> allrc = new ArrayList();

                    String payPeriod = "0101";

                    // The walk stops after the master pay period, on a non-zero result status, or
                    // after the first period for single-premium plans. Insure.nextPayPeriod with
                    // the policy mode gives the next period.
                    while (M.cmps(payPeriod, ul.getPayPeriod()) <= 0) {
                        System.out.println("payPeriod=" + payPeriod + "   " +
                                           ul.getPayPeriod());
                        Result resRpt = PublicRte.getResult("blunitlink",
                            "rte.bl.unitlink.receipt.RteGetReceiptData",
                            new String[] {hp.get("policyNo"), payPeriod, "PBE"});
                        System.out.println("resRpt.status()=" + resRpt.status());
                        if (resRpt.status() != 0) {
                            break;
                        }
                        int loop = 0;
                        allrc = (ArrayList) resRpt.value();
                        System.out.println("UlipReceipt record size =" +
                                           allrc.size());
                        System.out.println(
                            "---------------- set UlipRpCommission ----------------");
                        Uliprctrl uliprp = null;
                        ArrayList<Uliprprider> rprider = null;
                        for (UlipReceipt urc : allrc) {
                            System.out.println("loop=" + loop++);
                            uliprp = urc.getUliprctrl();
                            rprider = urc.getUliprprider();
                            // Each rider line of each receipt becomes its own payment row.
                            // tempRpNo, payDate and branch come from the master ul, submitNo and
                            // status from the receipt header, and premium from the rider line.
                            for (Uliprprider rp : rprider) {
                                System.out.println(hp.get("policyNo") + " rpNo=" +
                                    rp.getRpNo() + "  payPeriod=" +
                                    rp.getRpNo().substring(8) + "  riderType=" +
                                    rp.getRiderType() + "  premium=" +
                                    rp.getPremium());
                                String orgStatus = uliprp.getOriginalStatus();

                                set.tPayment.newRecord();
                                set.tPayment.set("tempRpNo", ul.getRpNo());
                                set.tPayment.set("payDate", ul.getPayDate());
                                set.tPayment.set("branch", ul.getBranch());
                                set.tPayment.set("submitNo", uliprp.getSubmitNo());
                                set.tPayment.set("status", orgStatus);
                                set.tPayment.set("premium", rp.getPremium());
                                set.tPayment.add();
                                totalPaid = M.addnum(totalPaid, rp.getPremium());
                            }

                        }

                        if (PlanType.isSinglePremiumPlan(ul.getPlanCode())) {
                            break;
                        }

                        payPeriod = Insure.nextPayPeriod(payPeriod, ul.getMode());
                    }

                }

            }
        }
        System.out.println("------------------------ T1");
        // For numbers starting 'S', the displayed total is the row's own totalPaid and hp is left
        // as read. Otherwise hp.totalPaid becomes payHPCP[0] when a link exists, or the full total
        // when none does. payHPCP[0] is filled only by the dsubmit scan.
        if (appno.charAt(0) == 'S') {
            totalPaid = hp.get("totalPaid");
        } else {
            AdcCenter adcDAO = new AdcCenter();
            ApplinkerBean applinkerBean = adcDAO.getApplinkerByTempPolicyNoHP(user,
                hp.get("tempPolicyNo"));
            Record applinkerFile = null;
            if (applinkerBean != null) {
                applinkerFile = ApplinkerRecord.getRecord(applinkerBean);
            }
            if (applinkerFile != null) {
                hp.set("totalPaid", payHPCP[0]);
            } else {
                hp.set("totalPaid", totalPaid);
            }
        }

        System.out.println("------------------------ T2");
        System.out.println("----> totalpaid " + totalPaid);
        // set.app always gets totalPaid, which in the linked case includes CP payments, while hp
        // may hold only payHPCP[0].
        set.app.set("totalPaid", totalPaid);
        // The update pairs the snapshot taken after the first read with hp as it is now. totalPaid
        // is the only hp field this method changes.
        ApplnYYMMBean applnYYMMBeanNew = ApplnYYMMRecord.getApplnYYMMBean(hp);
        cunderwriteCenter.updateApplnYYMM(user, yymm, applnYYMMBeanOld, applnYYMMBeanNew);

        XTempList hv = (new SelectHivYYMMCunderwrite()).selectByApplicationNo(
            yymm, appno);
        // Every hiv row is copied into tHiv in select order.
        ok = hv.first();
        while (ok) {
            TmpHiv tmp = new TmpHiv();
            tmp.setValue(getHivYYMMRecord(hv).copy());
            set.tHiv.insertRecord(tmp);
            ok = hv.next();
        }
        System.out.println("------------------------ T3");
        // comment comes from region_approve unless yymm is "9999". For bank branches, a
        // region_forwardapp remark, when one exists, replaces it.
        if (yymm.compareTo("9999") != 0) {
            Record rgc = cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo(user,
                yymm, appno);
            if (rgc != null) {
                set.comment = rgc.get("comment");
            }
        }

        if (Branch.isADC(hp.get("branch"))) {
            SelectRegion_forwardappCunderwrite selectRegion_forwardappCunderwrite = new SelectRegion_forwardappCunderwrite();
            XTempList rgf = selectRegion_forwardappCunderwrite.searchBykey1(hp.
                get("branch"), hp.get("tempPolicyNo"));
            boolean st = rgf.first();
            if (st) {
                set.comment = rgf.get("remark");
            }
        }

        // These lists are filled in the history pass and used only by the max-CV sum. vOLPolicy
        // and vCLPolicy hold {referenceNo, planCode}, vOLApp holds {planCode, sex, age, sumLife},
        // and vCLApp holds the maxCV arrays.
        Vector vOLPolicy = new Vector();
        Vector vCLPolicy = new Vector();
        Vector vOLApp = new Vector();
        Vector vCLApp = new Vector();

        // Runs only when forHQ is true. Without it, tJob, tHpol, tHclaim and tHyellow stay empty,
        // every tDpd row gets oldSr "0", and max CV covers only this application.
        if (forHQ) {
            XTempList jb = (new SelectJobYYMMCunderwrite())
                .selectByApplicationNo(yymm, appno);
            ok = jb.first();
            while (ok) {
                // This application's own jobs are stored with flag false. Jobs of matched unpaid
                // applications below use true.
                TmpJob tmp = new TmpJob();
                tmp.setValue(false, getJobYYMMRecord(jb).copy());
                set.tJob.insertRecord(tmp);
                ok = jb.next();
            }
            // Match Job
            Record mt = cunderwriteCenter.getMatchappRecordByApplicationNo(user,
                appno);
            SelectJobYYMMCunderwrite selectJobYYMMCunderwrite = new SelectJobYYMMCunderwrite();
            // Follows the matchapp chain: each record names an unpaidApplicationNo, whose own
            // matchapp record is read next, until none is found. When ClientApp.getYYMM gives
            // null, that number's jobs are skipped but the chain goes on.
            while (mt != null) {
                String japp = mt.get("unpaidApplicationNo");
                String jyymm = ClientApp.getYYMM(japp);
                if (jyymm == null) {
                    mt = cunderwriteCenter.getMatchappRecordByApplicationNo(user, japp);
                    continue;
                }
                XTempList fj = selectJobYYMMCunderwrite
                    .selectByApplicationNo(jyymm, japp);
                ok = fj.first();
                while (ok) {
                    TmpJob tmp = new TmpJob();
                    tmp.setValue(true, getJobYYMMRecord(fj).copy());
                    set.tJob.insertRecord(tmp);
                    ok = fj.next();
                }
                mt = cunderwriteCenter.getMatchappRecordByApplicationNo(user, japp);
            }

            // Get policies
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

            Record nb = null;
            XTempList hs = (new SelectHisYYMMCunderwrite()).
                selectByApplicationNo(yymm, appno);

            SelectHdpdYYMMCunderwrite selectHdpdYYMMCunderwrite = new SelectHdpdYYMMCunderwrite();
            SelectNbapplicationCbranch selectNbapplicationCbranch = new SelectNbapplicationCbranch();

            SelectConfuseidYYMMCunderwrite selectConfuseidYYMMCunderwrite = new
                SelectConfuseidYYMMCunderwrite();

            System.out.println("XTempList HS : " + hs.recordSize());

            ok = hs.first();
            while (ok) {

                // infoType's first character picks how index is resolved. Each entry is
                // independent: an exception drops only that entry, and unknown types add nothing.
                char inf = hs.get("infoType").charAt(0);
                String index = hs.get("index");

                System.out.println("infoType : " + hs.get("infoType") +
                                   " index : " + index);
                try {
                    switch (inf) {
                        case 'A':
                        case 'B':
                        case 'M':
                        case 'R':
                        case 'T':
                        case 'U':
                        case 'X':

                            // For these types a Happ built from user, type and index supplies tmp.
                            // A null tmp adds nothing.
                            Happ happ = (new Happ(user, inf, index));
                            System.out.println(">>>>>> HAPP TMP : " +
                                               (happ.tmp == null));
                            if (happ.tmp != null) {
                                // When changeYYMM is set, the "7777" marker in index is replaced
                                // by happ.yymm and the his row is updated. "77770012" with yymm
                                // "6401" gives "64010012", and "A7777B" gives "A6401B".
                                if (happ.changeYYMM) {
                                    HisYYMMBean oldBean = HisYYMMRecord.getHisYYMMBean(
                                        getHisYYMMRecord(hs));
                                    int idx = index.indexOf("7777");
                                    index = idx == 0 ? happ.yymm + index.substring(4) :
                                        index.substring(0, idx) + happ.yymm +
                                        index.substring(idx + 4);
                                    hs.set("index", index);
                                    cunderwriteCenter.updateHisYYMM(user, yymm, oldBean,
                                        HisYYMMRecord.getHisYYMMBean(getHisYYMMRecord(
                                            hs)));
                                }

                                // The entry is marked confuse "Y" only when UNW.getConfuseIndex
                                // yields a key and a confuseid row exists for it under this
                                // application. The key elements are passed in order 2, 1, 0.
                                String ckey[] = UNW.getConfuseIndex(inf, index);
                                Record ci = null;
                                if (ckey != null) {
                                    ci = cunderwriteCenter.
                                        getConfuseIDYYMMRecordByPerson(user,
                                        yymm, appno, ckey[2], ckey[1], ckey[0]);
                                }
                                if ( (ckey != null) && (ci != null)) {
                                    happ.tmp.set("confuse", "Y");
                                } else {
                                    happ.tmp.set("confuse", "N");
                                }
                                set.tHpol.insertRecord(happ.tmp);

                                // Each such entry also queues {planCode, sex, age, sumLife} in
                                // vOLApp. The sex comes from this application, not from the
                                // history entry.
                                vOLApp.add(new String[] {
                                           happ.tmp.get("planCode"),
                                           set.app.get("sex"),
                                           happ.tmp.get("age"),
                                           happ.tmp.get("sumLife")});
                            }
                            break;
                        case 'C':
                        case 'E':
                        case 'F':
                        case 'P':
                            // Hclaim's vClaim and vDetail go to tHclaim and tHclaimDet. Claims
                            // left without a tHpol row are completed after the loop.
                            Hclaim hc = new Hclaim(inf, index);
                            set.tHclaim.insertRecord(hc.vClaim);
                            set.tHclaimDet.insertRecord(hc.vDetail);
                            break;
                        case 'D':
                        case 'H':
                        case 'J':
                        case 'Y':
                            // yid and ydob default to this application's idNo and birthDate. Type
                            // 'D' uses the hdpd row for "00000" plus the first three characters of
                            // index, and type 'H' uses the hkbn record read earlier.
                            String yid = hp.get("idNo");
                            String ydob = hp.get("birthDate");

                            if (inf == 'D') {

                                XTempList hd = selectHdpdYYMMCunderwrite.
                                    selectByApplicationNo(yymm,
                                    "00000" + index.substring(0, 3));
                                if (hd.first()) {
                                    yid = hd.get("idNo");
                                    ydob = hd.get("birthDate");
                                }
                            } else if (inf == 'H') {
                                yid = hk.get("idNo");
                                ydob = hk.get("birthDate");
                            }
                            Hyellow hyellow = new Hyellow(inf, index, yid,
                                ydob);
                            TmpHyellow ty = hyellow.nextCard();

                            while (ty != null) {
                                // key joins infoType, type, sequence and yptr, and a card already
                                // in tHyellow is skipped. A 'Y' card is also skipped when a 'J'
                                // card with the same type, sequence and yptr is already present.
                                String key = ty.get("infoType") + ty.get("type") +
                                    ty.get("sequence") + ty.get("yptr");

                                System.out.println(
                                    "-------Check Yellow------" + key);

                                if (!set.tHyellow.equal(key)) {
                                    if (ty.get("infoType").compareTo("Y") == 0) {
                                        String xkey = "J" + ty.get("type") +
                                            ty.get("sequence") + ty.get("yptr");
                                        if (set.tHyellow.equal(xkey)) {
                                            ty = hyellow.nextCard();
                                            continue;
                                        }
                                    }
                                    System.out.println(
                                        "-------1 insert Yellow------" + ty);
                                    set.tHyellow.insertRecord(ty);
                                    System.out.println(
                                        "-------2 insert Yellow------" + ty);
                                    // A HyellowDet is read only when great does not place
                                    // tHyellowDet on a row with this healthCode, so each code's
                                    // detail is loaded once.
                                    if (!set.tHyellowDet.great(ty.get(
                                        "healthCode")) ||
                                        set.tHyellowDet.get("healthCode").
                                        compareTo(ty.get("healthCode")) != 0) {
                                        HyellowDet hydet = new HyellowDet(ty.get(
                                            "healthCode"));
                                        set.tHyellowDet.insertRecord(hydet.
                                            vector);
                                    }
                                }
                                ty = hyellow.nextCard();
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

                            // Hmast resolves policy entries using the application's payDate.
                            // Entries whose referenceNo has a cancelnewpolicy row, or equals this
                            // application's policyNo, are left out: the break only exits the
                            // switch, so nothing is inserted.
                            Hmast hmast = (new Hmast(user, inf, index,
                                hp.get("payDate")));

                            if (hmast.tmp != null) {
                                Record cpn = cunderwriteCenter.getCancelnewpolicyRecordByPolicyNo(user,
                                    hmast.tmp.get("referenceNo"));

                                if (cpn != null ||
                                    hmast.tmp.get("referenceNo").trim().compareTo(hp.
                                    get("policyNo")) == 0) {
                                    break;
                                }

                                String ckey[] = UNW.getConfuseIndex(inf, index);
                                Record ci = null;
                                if (ckey != null) {
                                    ci = cunderwriteCenter.
                                        getConfuseIDYYMMRecordByPerson(user,
                                        yymm, appno, ckey[2], ckey[1], ckey[0]);
                                }
                                if ( (ckey != null) && (ci != null)) {
                                    hmast.tmp.set("confuse", "Y");
                                } else {
                                    hmast.tmp.set("confuse", "N");
                                }

                                // nb is assigned once, so only the first 'O' entry whose policy
                                // has an nbapplication row gets privilegeCode, which is empty when
                                // the code is null. Later 'O' entries keep what Hmast set, and
                                // every other type gets "".
                                if (inf == 'O') {
                                    if (nb == null) {
                                        XTempList xtl_nb = selectNbapplicationCbranch.
                                            selectByPolicyNo(hmast.policyNo);
                                        if (xtl_nb.first()) {
                                            ArrayList<String> arl = xtl_nb.
                                                getDefaultFields();
                                            nb = NbapplicationRecord.getRecord(
                                                NbapplicationBean.
                                                newInstance());

                                            for (String f : arl) {
                                                nb.set(f, xtl_nb.get(f));
                                            }
                                            String pvCode = getgetPrivilegeCode(
                                                nb.get("tempPolicyNo"));

                                            hmast.tmp.set("privilegeCode",
                                                pvCode == null ? "" : pvCode);
                                        }
                                    }
                                } else {
                                    hmast.tmp.set("privilegeCode", "");
                                }

                                set.tHpol.insertRecord(hmast.tmp);
                                // Entries with a non-empty strPolicy[0] are queued in vOLPolicy
                                // for the max-CV sum.
                                if (hmast.strPolicy[0].length() > 0) {
                                    System.out.println("-----ADD OldPolicy:" +
                                        hmast.tmp.get("referenceNo"));
                                    vOLPolicy.add(new String[] {
                                                  hmast.tmp.get("referenceNo"),
                                                  hmast.tmp.get("planCode")});

                                }
                            }
                            break;
                        case 'K':
                            // Hdmapp entries are only listed in tHpol and do not take part in max
                            // CV.
                            Hdmapp dm = new Hdmapp(user, inf, index);
                            if (dm.tmp != null) {
                                set.tHpol.insertRecord(dm.tmp);
                            }
                            break;
                        case 'b':
                            // Hcert entries are listed and queued in vCLPolicy, which is searched
                            // with SearchCVByPolicy later.
                            Hcert hcert = new Hcert(user, inf, index);
                            if (hcert.tmp != null) {
                                set.tHpol.insertRecord(hcert.tmp);
                                vCLPolicy.add(new String[] {
                                              hcert.tmp.get("referenceNo"),
                                              hcert.tmp.get("planCode")});
                            }
                            break;
                        case 'c':
                            // Hmrta entries are listed, and their maxCV array is queued when its
                            // first element is not empty.
                            Hmrta hmrta = new Hmrta(user, inf, index);
                            if (hmrta.tmp != null) {
                                set.tHpol.insertRecord(hmrta.tmp);
                                if (hmrta.maxCV[0].length() > 0) {
                                    vCLApp.add(hmrta.maxCV);
                                }
                            }
                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    // History entries that fail to load are skipped
                }
                ok = hs.next();
            }
            // Claims whose policyNo has no tHpol row get one from Hmast with type '#' and index
            // type + sequence + policyNo. The claim's select flag is copied, and confuse is set
            // when a confuseid row exists for the reference number.
            for (ok = set.tHclaim.first(); ok; ok = set.tHclaim.next()) {
                if (!set.tHpol.equal(set.tHclaim.get("policyNo"))) {
                    Record rclaim = set.tHclaim.tempRecord();
                    String indx = rclaim.get("type") + rclaim.get("sequence") +
                        rclaim.get("policyNo");

                    Hmast hmast = new Hmast(user, '#', indx);
                    if (hmast.tmp != null) {
                        hmast.tmp.set("select", rclaim.get("select"));

                        XTempList ci = selectConfuseidYYMMCunderwrite.
                            selectByReferenceNo(yymm, appno,
                                                hmast.tmp.get("referenceNo"));
                        if (ci.first()) {
                            hmast.tmp.set("confuse", "Y");
                        } else {
                            hmast.tmp.set("confuse", "N");
                        }

                        set.tHpol.insertRecord(hmast.tmp);
                    }
                }
            }
        }
        //Health Answer
        SelectHealthansYYMMCunderwrite selectHealthansYYMMCunderwrite = new
            SelectHealthansYYMMCunderwrite();
        SelectEmailYYMMCunderwrite selectEmailYYMMCunderwrite = new SelectEmailYYMMCunderwrite();
        XTempList hd = (new SelectHdpdYYMMCunderwrite()).selectByApplicationNo(
            yymm, appno);
        // Each hdpd row gets oldSr: the sum of sumSr over tHpol rows that UNW.hisTypeOK accepts
        // for "D" and that share its type and sequence. With no such rows oldSr stays "0".
        ok = hd.first();
        while (ok) {
            TmpDpd tmp = new TmpDpd();
            String oldSr = "0";
            boolean ok2 = set.tHpol.first();
            while (ok2) {
                Record dp = set.tHpol.tempRecord();
                boolean addSum = false;
                if (dp.get("infoType").compareTo("*") == 0) {
                    addSum = false;
                }
                if (UNW.hisTypeOK("D", dp.get("infoType")) &&
                    dp.get("type").compareTo(hd.get("type")) == 0 &&
                    dp.get("sequence").compareTo(hd.get("sequence")) == 0) {
                    addSum = true;
                }
                if (addSum) {
                    oldSr = M.addnum(oldSr, dp.get("sumSr"));
                }
                ok2 = set.tHpol.next();
            }
            tmp.setValue(getHdpdYYMMRecord(hd).copy(), oldSr);
            set.tDpd.insertRecord(tmp);
            ok = hd.next();
        }

        // Compute max CV
        String maxCV = "0";
        // The application's own max CV comes from MortgageService for bank MRTA plans, using the
        // period, em and sums read from the mortgage row, and from MaxCV.maxCV otherwise. A first
        // element other than "0" from the search ends the call with exit code 9.
        if (PlanType.isBankMRTA(set.app.get("planCode"))) {
            String str[] = new String[] {
                set.app.get("planCode"), set.app.get("insureAge"),
                set.app.get("sex"), period, clLifeSum, clAccSum, em};

            String data[] = (new MortgageService()).searchMaxCV(str);
            if (!data[0].equals("0")) {
                exit("blcunderwrite : SearchMaxCV:" + data[1], 9);
            }
            maxCV = data[1];
        } else {
            maxCV = MaxCV.maxCV(set.app.get("planCode"),
                                set.app.get("sex"),
                                set.app.get("insureAge"),
                                set.app.get("lifeSum"));
        }

        System.out.println("MaxCV My App:" + maxCV);
        // Each queued certificate adds column 2 of every row SearchCVByPolicy returns. A failing
        // call exits with code 9.
        for (int i = 0; i < vCLPolicy.size(); i++) {
            String sDetail[] = (String[]) vCLPolicy.elementAt(i);
            Result result = PublicRte.getResult("blcunderwrite",
                "rte.bl.grouplife.mortgage.SearchCVByPolicy", sDetail);
            if (result.status() != 0) {
                exit("blcunderwrite : SearchCVByPolicy:" +
                     result.value().toString(), 9);
            }
            Vector vResult = (Vector) result.value();
            for (int iv = 0; iv < vResult.size(); iv++) {
                String str[] = (String[]) vResult.elementAt(iv);
                maxCV = M.addnum(maxCV, str[2]);
                System.out.println("MaxCV Policy CL:" + str[2]);
            }
        }

        // Each queued MRTA history entry adds element 1 of its maxCV array.
        for (int i = 0; i < vCLApp.size(); i++) {
            String mcl[] = (String[]) vCLApp.elementAt(i);
            System.out.println("==MaxCV APP:" + mcl[0] + " : " + mcl[1]);
            maxCV = M.addnum(maxCV, mcl[1]);
        }

        // All queued policies go to RteMaxCV in one call, and each returned row adds its element
        // 1. Pending applications then add MaxCV.maxCV for their plan, sex, age and sum.
        if (vOLPolicy.size() > 0) {
            System.out.println("Check Policy=====" + vOLPolicy.size());
            Result result = PublicRte.getResult("blservice",
                "rte.bl.service.RteMaxCV",
                vOLPolicy);
            if (result.status() != 0) {
                exit("blservice : RteMaxCV:" + result.value().toString(), 9);
            }
            Vector vCV = (Vector) result.value();
            for (int i = 0; i < vCV.size(); i++) {
                String str[] = (String[]) vCV.elementAt(i);
                maxCV = M.addnum(maxCV, str[1]);
                System.out.println("CHECK=======" + str[0] + " MaxCV:" + str[1] +
                                   "====Total:" + maxCV);
            }
        }
        for (int i = 0; i < vOLApp.size(); i++) {
            String str[] = (String[]) vOLApp.elementAt(i);
            maxCV = M.addnum(maxCV,
                             MaxCV.maxCV(str[0],
                                         str[1],
                                         str[2],
                                         str[3]));
        }
        System.out.println("End -----MaxCV:" + maxCV);

        // The final total is stored after passing through M.addnum(maxCV, "0", 0).
        set.app.set("maxCV", M.addnum(maxCV, "0", 0));
        // renewpremium and banktransfer rows are read by tempPolicyNo only when it is not blank
        // and the table exists in cunderwrite. The found record itself is handed to setValue.
        if (set.app.get("tempPolicyNo").trim().length() > 0 &&
            DBFactory.isExist("renewpremium", "cunderwrite")) {
            Record fbtr = cunderwriteCenter.getRenewpremiumRecordByTempPolicyNo(
                user,
                set.app.get("tempPolicyNo"));
            if (fbtr != null) {
                set.brenew = new TmpRenewPremium();
                set.brenew.setValue(fbtr);
            }
        }

        if (set.app.get("tempPolicyNo").trim().length() > 0 &&
            DBFactory.isExist("banktransfer", "cunderwrite")) {
            Record fbtr = cunderwriteCenter.getBanktransferRecordByTempPolicyNo(
                user,
                set.app.get("tempPolicyNo"));
            if (fbtr != null) {
                set.bnftrans = new TmpBankTransfer();
                set.bnftrans.setValue(fbtr);
            }
        }
        //health Answer
        if (DBFactory.isExist(
            new StringBuilder("healthans").append(yymm).toString(),
            "cunderwrite")) {
            XTempList fhans = selectHealthansYYMMCunderwrite
                .selectByApplicationNo(yymm, appno);
            ok = fhans.first();
            while (ok) {
                TmpHAns tmp = new TmpHAns();
                tmp.setValue(getHealthansYYMMRecord(fhans).copy());
                set.tHAns.insertRecord(tmp);
                ok = fhans.next();
            }
        }
        // Get application email
        if (DBFactory.isExist(
            new StringBuilder("email").append(yymm).toString(), "cunderwrite")) {
            XTempList femail = selectEmailYYMMCunderwrite.
                selectByApplicationNo(yymm, appno);

            ok = femail.first();
            while (ok) {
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
                ok = femail.next();
            }
        }

        System.out.println("-----------------LoadApp: BE:" +
                           set.bdet.get("rbmFirstName"));
        System.out.println("LoadApplication=======salesID:" +
                           set.app.get("salesID"));
        // set.sent() turns the AppSet into a list of byte-array lists, which is what the caller
        // receives.
        ArrayList<ArrayList<byte[]>> listAppSet = set.sent();

        return listAppSet;
    }

    /**
     * Builds a HivYYMM record for the XTempList's current row by copying every field from
     * getDefaultFields into a record made from a new bean. The list is not moved, so callers
     * advance it themselves.
     */
    private Record getHivYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a job row. Used both for this application's jobs and for the matched
     * applications' jobs in tJob.
     */
    private Record getJobYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = JobYYMMRecord.getRecord(JobYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a his row. It runs twice around an index change, to build the old and
     * new beans for updateHisYYMM.
     */
    private Record getHisYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = HisYYMMRecord.getRecord(HisYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for an hdpd row, feeding tDpd together with the computed oldSr.
     */
    private Record getHdpdYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a health-answer row, used only when the healthans table for yymm exists.
     */
    private Record getHealthansYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = HealthansYYMMRecord.getRecord(HealthansYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for an email row, which result() then routes by sequence.
     */
    private Record getEmailYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a name row stored in tName.
     */
    private Record getNameYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = NameYYMMRecord.getRecord(NameYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a local address row. Only the sequence '1' contact address is built from
     * it; the other slots use rFAdr.
     */
    private Record getAdrYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a foreign address row, used for the contact address in the foreign pass.
     */
    private Record getForeignadrYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = ForeignadrYYMMRecord.getRecord(ForeignadrYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a beneficiary row, joined in result() with the person and organization
     * rows of the same sequence.
     */
    private Record getBnfYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a payer row, joined with its person, organization and address rows.
     */
    private Record getPayerYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = PayerYYMMRecord.getRecord(PayerYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a health rider row, passed to setRider with or without its extra row.
     */
    private Record getHridYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for an imp row stored in tImp.
     */
    private Record getImpYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a FATCA row from a select list, used in the WAP lookup and the FATCA
     * history by idNo.
     */
    private Record getFatcaRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = FatcaRecord.getRecord(FatcaBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Same field copy for a phone row, used for both insured and payer phones.
     */
    private Record getPhoneYYMMRecord (XTempList xtl) throws Exception {
        ArrayList<String> arl = xtl.getDefaultFields();
        Record rec = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
        for (String f : arl) {
            rec.set(f, xtl.get(f));
        }
        return rec;
    }

    /**
     * Returns the sale-structure rows for the application. It returns null when none of the three
     * cases applies: neither a pay date outside status "O", nor status "O" with a tempPolicyNo,
     * nor a usable agent.
     */
    public String[][] getSaleStruct(Record hp, String salesID) throws Exception{

        // Get sale structure
        String[][] sale = null;
        GetSaleStruct gs = new GetSaleStruct();

        boolean isChannel = Branch.isChannelBranch(hp.get("branch"));
        // Paid applications not in status "O", and "O" applications with a tempPolicyNo, start
        // from getSales on tempPolicyNo. They fall back to getMasterSales for the agent when that
        // is null or row 1 column 0 is blank, passing isChannel from Branch.isChannelBranch.
        if (!M.itis(hp.get("payDate"), '0') &&
            hp.get("status").compareTo("O") != 0) {
            sale = gs.getSales(hp.get("tempPolicyNo"));
            if (sale == null ||
                sale[1][0].trim().length() == 0) {
                // Branch channel
                sale = gs.getMasterSales(isChannel, hp.get("agent"));
            }
        } else if (hp.get("status").compareTo("O") == 0 &&
                   hp.get("tempPolicyNo").trim().length() > 0) {
            sale = gs.getSales(hp.get("tempPolicyNo"));
            if (sale == null ||
                sale[1][0].trim().length() == 0) {
                // Branch channel
                sale = gs.getMasterSales(isChannel, hp.get("agent"));
            }
        } else if (hp.get("agent").trim().length() > 0 &&
                   !M.itis(hp.get("agent"), '0')) {
            // Otherwise a non-blank agent that fails M.itis(…, '0') must resolve through
            // getMasterSales. A null result, or a null sale[0][0], throws with the agent code in
            // the message.
            sale = gs.getMasterSales(isChannel, hp.get("agent"));
            if (sale == null ||
                sale[0][0] == null) {
                throw new Exception(M.stou(
                    "ไม่พบโครงสร้างหน่วย " +
                    hp.get("agent") +
                    "เปลี่ยนรหัสหน่วยด้วย"));
            }
        } else {
            System.out.println("D---LoadApplication =======salesID:" +
                               salesID);
        }
        return sale;
    }

    /**
     * Asks RteCheckSaleNew with {salesID, chkDate, planCode}. result() treats any non-null answer
     * as the sale project code.
     */
    public Object checkSaleNew(String salesID, String chkDate, String planCode) throws Exception{
        RteCheckSaleNew chn = new RteCheckSaleNew();
        return chn.result(new String[] {salesID, chkDate, planCode});
    }

    /**
     * Reads the privilege code for a temp policy number through Exercise with the service user.
     * result() stores an empty string when this returns null.
     */
    public String getgetPrivilegeCode(String tempPolicyNo) throws Exception {
        Exercise exer = new Exercise(user);
        return exer.getPrivilege(tempPolicyNo);
    }

    /**
     * Calls GetMatched through PublicRte. A non-zero status is printed and turned into null;
     * otherwise the value is cast to String[][], and result() reads its row 1 as {yymm, appno}.
     */
    private String[][] getMatched(String yymm, String appno) throws Exception {
        Result result = PublicRte.getResult("blcunderwrite",
            "rte.bl.underwrite.preunderwrite.GetMatched",
            new String[] {yymm, appno});
        if (result.status() != 0) {
            System.out.println("error GetMatched : " + result.value().toString());
            return null; // error return null
        }else{
            return (String[][]) result.value();
        }
    }

}
