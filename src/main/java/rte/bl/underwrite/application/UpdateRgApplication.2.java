package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.adc.BankappdetailBean;
import layout.bean.adc.BankappdetailRecord;
import layout.bean.adc.BankmovementBean;
import layout.bean.adc.BankmovementRecord;
import layout.bean.adc.DeliveryBean;
import layout.bean.adc.DeliveryRecord;
import layout.bean.adc.MapsmeRecord;
import layout.bean.amlo.FatcaBean;
import layout.bean.amlo.FatcaRecord;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cbranch.underwrite.NbinsuredRecord;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.AppinfoYYMMBean;
import layout.bean.cunderwrite.AppinfoYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BanktransferBean;
import layout.bean.cunderwrite.BanktransferRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.ConfuseIdYYMMBean;
import layout.bean.cunderwrite.ConfuseIdYYMMRecord;
import layout.bean.cunderwrite.EmailYYMMBean;
import layout.bean.cunderwrite.EmailYYMMRecord;
import layout.bean.cunderwrite.ExtraYYMMBean;
import layout.bean.cunderwrite.ExtraYYMMRecord;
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
import layout.bean.cunderwrite.HivpositiveBean;
import layout.bean.cunderwrite.HivpositiveRecord;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HkbnYYMMRecord;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.HridYYMMRecord;
import layout.bean.cunderwrite.ImpYYMMBean;
import layout.bean.cunderwrite.ImpYYMMRecord;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.MotherYYMMRecord;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.NameYYMMRecord;
import layout.bean.cunderwrite.NofreelookBean;
import layout.bean.cunderwrite.NofreelookRecord;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.OrganizeYYMMRecord;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PayerYYMMRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.Region_approveYYMMBean;
import layout.bean.cunderwrite.Region_approveYYMMRecord;
import layout.bean.cunderwrite.RenewpremiumBean;
import layout.bean.cunderwrite.RenewpremiumRecord;
import layout.grouplife.mortgage.Rmortpolicy;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.RteException;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectConfuseidYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectEmailYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectExtraYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHdpdYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHealthansYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHisYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHivpositiveCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectImpYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNameYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectOrganizeYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPayerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectSmartcaseSmartcase;
import rte.bl.underwrite.master.UpdateMasterProcess;
import rte.bl.underwrite.servicerequest.external.BranchService;
import rte.bl.underwrite.urte.InsertCheckQueue;
import rte.bl.underwrite.urte.URTE;
import rte.bl.underwrite.urte.UpdateDailyReport;
import rte.bl.underwrite.urte.UpdateForTransferFile;

import utility.cfile.XTempList;
import utility.grouplife.mortgage.MortgageService;
import utility.support.Branch;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;
import utility.underwrite.UNW;

/**
 * Saves one underwriting application from an AppSet into the monthly cunderwrite tables and
 * related branch, ADC and compliance data. Most child tables are rewritten by deleting every row
 * for the application and then inserting the current rows again, so running it twice for the same
 * application leaves the same result.
 */
public class UpdateRgApplication extends MrteUsr {

    AppSet appSet;
    String yymm, yymmHP, appno;
    private CunderwriteCenter cunderwriteCenter;
    private CbranchCenter cbranchCenter;
    private AdcCenter adcCenter;
    private SalesStructureData salesStructureData;

    /**
     * Command-line entry point. LoadApplication turns the arguments into the ArrayList this class
     * expects, and any failure is only printed, so the process exits normally even when the update
     * did not happen.
     */
    public static void main(String[] args) {
        try {
            LoadApplication app;
            UpdateRgApplication upd;
            Object o;
            app = new LoadApplication();
            o = app.result(args);
            upd = new UpdateRgApplication();
            upd.result(o);
        } catch (Exception e) {
            System.out.println("Error =" + e.getMessage());
        }
    }

    /**
     * The only accepted input is the ArrayList of byte-array lists that AppSet is built from.
     */
    public boolean paramOK(Object o) {
        return o instanceof ArrayList;
    }

    /**
     * Writes the main application first. If the input carries a balloon temp policy number, it
     * points appSet at the balloon application, recalculates its riders and premiums, and runs
     * updateData a second time. The return value always comes from the first pass.
     */
    public Object result(Object o) throws Exception {
        String hpPlanCode;
        Object res;
        Record nbFile, applnFile;
        Rmortpolicy rmpol;
        String emRate, totalPremium, lifepremR, smiR, lifesumR, premiumR, sumR,
                code, type, rate, interest, fee, age, sex, term, sum, sum2,
                totPremium, remark1, remark2, vatRate, rpNo, emRateR;
        String riderType[], allTLT[][];
        TLPlan tlp;
        int i;

        System.out.println("NEWUpdateRgApplication");
        System.out.println("upd 1");
        // Unchecked cast; paramOK is the guard that makes it hold.
        ArrayList<ArrayList<byte[]>> fname = (ArrayList) o;
        appSet = new AppSet(fname);
        yymm = appSet.yymm;
        // Kept separately so the balloon pass can put yymm back to the month of the main
        // application before it looks up the balloon records.
        yymmHP = appSet.yymm;
        cunderwriteCenter = new CunderwriteCenter();

        cbranchCenter = new CbranchCenter();
        adcCenter = new AdcCenter();
        salesStructureData = new SalesStructureData();

        // First pass, for the main application exactly as it was loaded.
        res = updateData();
        System.out.println("tempPolicyNo = "
                + (String) appSet.app.get("tempPolicyNo"));
        System.out
                .println("tempPolicyNoBalloon = "
                        + (String) appSet.bdet
                                .get("tempPolicyNoBalloon"));

        // A blank balloon temp policy number means there is no second application, and only the
        // first pass runs.
        if (appSet.bdet
                .get("tempPolicyNoBalloon").trim().length() != 0) {

            // Update balloon and rider
            System.out.println("updateBalloon");
            // Read before appSet.app is overwritten with the balloon planCode below. It stays the
            // plan code passed to the premium calculation.
            hpPlanCode = (String) appSet.app.get("planCode");
            PlanType.getBalloonPlan(hpPlanCode).trim();

            nbFile = cbranchCenter.getNbapplicationRecordByTempPolicyNo(
                    super.user,
                            (String) appSet.bdet
                                    .get("tempPolicyNoBalloon"));

            // When the balloon application is not in cbranch, the second pass is skipped without
            // any error.
            if (nbFile != null) {
                yymm = yymmHP;
                applnFile = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(super.user, yymm,
                        nbFile.get("applicationNo"));
                // Stays at the all-zero value when there is no appln row for the balloon
                // application. It is only read here and nothing else uses it.
                rpNo = "00000000";
                if (applnFile != null) {
                    rpNo = applnFile.get("rpNo");
                }

                // From here on appSet describes the balloon application. updateData reads appno,
                // planCode and policyNo from it, so these must be set before the second call.
                appSet.app.set("planCode",
                        nbFile.get("planCode"));
                appSet.app.set("tempPolicyNo",
                        nbFile.get("tempPolicyNo"));
                appSet.appno = nbFile
                        .get("applicationNo");
                appSet.app.set("policyNo",
                        nbFile.get("policyNo"));

                appSet.tPayment.set("tempRpNo",
                        nbFile.get("tempRpNo"));

                // recalculate premiums
                emRate = "0";
                // The life rider's EmRate has to be read before the rider table is cleared on the
                // next lines. After that it is the only rate carried into the recalculation.
                if (appSet.tRider.equal(RiderType.LIFE)) {
                    emRate = appSet.tRider.get("EmRate");
                }
                totalPremium = "0";

                // The rider table is rebuilt from nothing: one life row, then one row for each
                // rider of the balloon plan.
                appSet.tRider.removeAllData();
                appSet.tRider.newRecord();
                appSet.tRider.initRecord('0');

                // These defaults are used when MortgageService has no EQUAL policy for the plan
                // code.
                code = hpPlanCode;
                type = "A";
                rate = "10";
                interest = "0.00";
                rmpol = MortgageService.accessMortPolicy("EQUAL",
                        code);

                if (rmpol != null) {
                    type = (String) rmpol.get("type");
                    rate = (String) rmpol.get("rate");
                }

                fee = "0";
                age = (String) appSet.app.get("insureAge");
                sex = (String) appSet.app.get("sex");
                term = (String) appSet.app.get("period");
                // The amount passed as the main sum is the loan minus the balloon part, and the
                // balloon amount goes in separately. Example: a loan of 500000 with a balloon of
                // 150000 gives 350000 and 150000.
                sum = M.subnum(
                        appSet.app
                                .get("loanAmount"),
                        appSet.bdet
                                .get("balloonAmount"));
                sum2 =appSet.bdet
                        .get("balloonAmount");
                totPremium =  appSet.bdet
                        .get("premiumInput");
                remark1 = appSet.bdet.get("remark1");
                remark2 = appSet.bdet.get("remark2");

                interest = appSet.app.get("rate");
                // A remark2 of "4" is the only case that passes a fee of 800 to the calculation.
                // Every other value passes "0".
                if (remark2.compareTo("4") == 0) {
                    fee = "800";
                }
                vatRate = BankAssure.getVat(DateInfo.sysDate(), code);

                allTLT = null;
                // The calculation is chosen by the plan code now in appSet.app, which is the
                // balloon plan at this point. The NISSAN variant takes no remarks and no fee, and
                // it passes "1" in their place.
                if (BankAssure.isNISSANLeasing(appSet.app.get("planCode"))) {
                    allTLT = MortgageService.getAllNissan(code, type, rate,
                            M.addnum(emRate, "0", 0), M.addnum(emRate, "0", 0), age,
                            sex, term, sum, sum2, totPremium, interest, "1",
                            vatRate);
                } else {
                    allTLT = MortgageService.getAllTLT(code, type, rate,
                            M.addnum(emRate, "0", 0), M.addnum(emRate, "0", 0), age,
                            sex, term, sum, sum2, totPremium, interest,
                            remark1, remark2, vatRate, fee);
                }

                // Columns of result row 1 as used here: 0 total premium, 1 life premium, 2 TPD
                // premium, 3 ADD premium, 5 AME premium, 6 smi, 7 life sum, 8 TPD sum, 9 ADD sum,
                // 11 AME sum.
                totalPremium =allTLT[1][0];
                lifepremR = allTLT[1][1];
                smiR = allTLT[1][6];
                lifesumR = allTLT[1][7];

                appSet.app.set("lifePremium",
                        lifepremR);
                appSet.bdet.set("smi", smiR);
                appSet.app.set("lifeSum", lifesumR);

                // Life row. It is written to the extra table by updateData only when EmRate or
                // EpUnderwrt is non-zero.
                appSet.tRider.set("riderType",
                        RiderType.LIFE);
                appSet.tRider.set("year", "1");
                appSet.tRider.set("status", "N");
                appSet.tRider.set("sum", lifesumR);
                appSet.tRider.set("premium", lifepremR);
                appSet.tRider.set("EmRate",
                        M.addnum(emRate, "0", 1));
                appSet.tRider.set("EpFromEm",
                        "0.0");
                appSet.tRider.set("EpUnderwrt",
                        "0.0");
                appSet.tRider.add();
                System.out
                        .println("updateRider planCode = "
                                + (String) nbFile
                                        .get("planCode"));
                // The riders come from the balloon plan's spec, not from the rows the input
                // carried.
                tlp = PlanSpec.getPlan(nbFile
                        .get("planCode"));
                riderType = tlp.riderType();
                System.out.println("updateRider riderType.length = "
                        + riderType.length);
                // Only the TPD rider keeps the life EmRate. ADD and AME get 0, and any other rider
                // type is stored with a sum and premium of 0.
                for (i = 0; riderType != null && i < riderType.length; i++) {
                    System.out.println("riderType=" + riderType[i]);
                    emRateR = "0";
                    premiumR = "0";
                    sumR = "0";
                    if (RiderType.isTPD(riderType[i])) {
                        premiumR = allTLT[1][2];
                        sumR = allTLT[1][8];
                        emRateR = emRate;
                    } else if (RiderType.isADD(riderType[i])) {
                        premiumR = allTLT[1][3];
                        sumR = allTLT[1][9];
                    } else if (RiderType.isAME(riderType[i])) {
                        premiumR = allTLT[1][5];
                        sumR = allTLT[1][11];
                    }
                    appSet.tRider.set("riderType",
                            riderType[i]);
                    appSet.tRider.set("year", "1");
                    appSet.tRider.set("status", "N");
                    appSet.tRider.set("sum", sumR);
                    appSet.tRider.set("premium",
                            premiumR);
                    appSet.tRider.set("EmRate",
                            M.addnum(emRateR, "0", 1));
                    appSet.tRider.set("EpFromEm",
                            "0.0");
                    appSet.tRider.set("EpUnderwrt",
                            "0.0");
                    appSet.tRider.add();
                    System.out.print("riderType>>"
                            + (String) appSet.tRider
                                    .get("riderType"));
                    System.out.print("premium>>"
                            + (String) appSet.tRider
                                    .get("premium"));
                    System.out.print("sum>>"
                            + (String) appSet.tRider.get("sum"));
                }

                appSet.app.set("totalPrem", totalPremium);

                System.out.println("1app:"
                        + (String) applnFile
                                .get("applicationNo"));
                System.out.println("totalPaid:"
                        + M.addnum((String) applnFile
                                .get("totalPaid"), "0", 0));
                // totalPaid is copied from the balloon application's existing appln row, so the
                // rewrite in updateData leaves it unchanged.
                appSet.app.set("totalPaid",
                        M.addnum((String) applnFile
                                .get("totalPaid"), "0", 0));
                System.out.println("2app:"
                        + (String) applnFile
                                .get("applicationNo"));

                // Second pass. Its return value is ignored.
                updateData();
                System.out.println("3app:"
                        + (String) applnFile
                                .get("applicationNo"));
            }
        }

        return res;
    }

    /**
     * Rewrites every table for appSet.appno in month yymm and then pushes the application to the
     * branch, the master files and the reports. It fails with RteException code 9 when there is no
     * appln row for the application. Returns the month it wrote to.
     */
    public Object updateData() throws Exception {
        Record ps, py, fh, fa, ph, fp, rc, fadrFile, bf, og, ar, finfo, fcm, flp, fdel;
        Record setFh, emFile, fhans, fbank, insFile, rec;
        Record hk, hr, hc, hv, hd, hx, hn, im, fm, hs;
        XTempList listfa, listfadr, listpn;
        XTempList xtl_bf, xtl_ps, xtl_og, xtl_py, xtl_hn, xtl_hd, xtl_hr, xtl_hx,
                xtl_fhans, xtl_hs, xtl_fv, xtl_ht, xtl_hc;
        FatcaBean fatcabean;
        String[] ck, seq;
        boolean stdt, xr;

        char policyType = ' ';
        String totRisk, psRisk;
        Record recSet,fmov, fbank1,bdtFile, rec_bdtFile, recFile_fmov;
        String policyNo, em, eu, hseq, planType, eseq;
        int i, j;
        System.out.println("upd 1");
        appno = appSet.appno;

        System.out.println("yymm=" + yymm);
        System.out.println("appno=" + appno);
        System.out.println("upd 2 " + yymm + " " + appno);
        fh = cunderwriteCenter.getApplnYYMMRecordByApplicationNo(super.user, yymm,
                appno);
        if (fh == null) {
            throw new RteException(M
                    .stou("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e04\u0e33\u0e02\u0e2d\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38\u0e43\u0e19\u0e41\u0e1f\u0e49\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"), 9);
        }
        System.out.println("---------A****DUEDATE:app:"
                + (String) appSet.app.get("dueDate") + " appFile:"
                + (String) fh.get("dueDate"));
        // Two beans are built from the same row. The first keeps the stored values for
        // updateApplnYYMM, and the second becomes the changed record.
        ApplnYYMMBean beanOld_fh = ApplnYYMMRecord.getApplnYYMMBean(fh);
        ApplnYYMMBean beanNew_fh = ApplnYYMMRecord.getApplnYYMMBean(fh);

        setFh = ApplnYYMMRecord.getRecord(beanNew_fh);
        policyNo = setFh.get("policyNo");
        // 'I' for industrial plans, 'P' for PA plans, 'O' for all others. This is taken from the
        // stored planCode before appSet overwrites it, and it is the plan type sent to the check
        // queue.
        policyType = PlanType.isIndustrialPlan(setFh.get("planCode")) ? 'I'
                : PlanType.isPAPlan(setFh.get("planCode")) ? 'P' : 'O';

        System.out.println("upd 3 " + (String) appSet.app.get("insureAge"));
        // All fields of appSet.app overwrite the stored row, so a field left blank in the input is
        // saved as blank.
        appSet.app.moveToRec(setFh);
        System.out.println("---------B***DUEDATE:app:"
                + (String) appSet.app.get("dueDate") + " appFile:"
                + (String) setFh.get("dueDate"));

        setFh.set("uApprove", appSet.app.get("uApprove"));

        // SET plans are always saved with uApprove "N", whatever the input holds.
        if (PlanType.isSETPlan(setFh.get("planCode"))) {
            setFh.set("uApprove", "N");
        }

        cunderwriteCenter.updateApplnYYMM(super.user, yymm, beanOld_fh,
                ApplnYYMMRecord.getApplnYYMMBean(setFh));
        System.out.println("---------in UpdateRg--- noFreeLook:" + appno + "----"
                + (String) appSet.app.get("noFreeLook"));
        System.out.println("---------DUEDATE:" + appno + "----"
                + (String) fh.get("dueDate"));
        // ADC branches: the no-free-look row is always removed first. It is added back with reason
        // "S" only when the input flag is "S". The delivery row is then marked "I" for "S" and "B"
        // for every other value.
        if (Branch.isADC(fh.get("branch"))) {
            flp = cunderwriteCenter
                    .getNofreelookRecordByApplicationNo(super.user, yymm, appno);
            if (flp != null) {
                cunderwriteCenter.deleteNofreelook(super.user, yymm,
                        flp.get("applicationNo"));
            }
            System.out.println("---------ADC-----in UpdateRg--- noFreeLook:"
                    + appno + "-----" + (String) appSet.app.get("noFreeLook"));
            if (appSet.app.get("noFreeLook").compareTo("S") == 0) {
                flp = NofreelookRecord.getRecord(NofreelookBean
                        .newInstance());
                flp.set("yymm", yymm);
                flp.set("applicationNo", appno);
                flp.set("reason", "S");

                cunderwriteCenter.insertNofreelook(super.user,
                        NofreelookRecord.getNofreelookBean(flp));
            }
            // Flag in Delivery
            fdel = null;
            DeliveryBean deliveryBean = adcCenter.getDeliveryByApplicationNo(
                    super.user, yymm, appno);
            if (deliveryBean != null) {
                fdel = DeliveryRecord.getRecord(deliveryBean);
            }

            if (fdel != null) {
                DeliveryBean oldBean = DeliveryRecord.getDeliveryBean(fdel);
                DeliveryBean newBean = DeliveryRecord.getDeliveryBean(fdel);
                newBean.setViaAdr(appSet.app.get("noFreeLook").compareTo("S") == 0 ? "I" : "B");
                adcCenter.updateDelivery(super.user, oldBean, newBean);
            }
        } else {
            // Other branches: nothing is changed when payDate is all zeros. Otherwise the old row
            // is removed, and a new one is written only when NoFreeLook.checkSale accepts the pay
            // date, branch and agent.
            if (!M.itis((String) fh.get("payDate"),'0')) {
                flp = cunderwriteCenter
                        .getNofreelookRecordByApplicationNo(super.user, yymm,
                                appno);
                if (flp != null) {
                    cunderwriteCenter.deleteNofreelook(super.user, yymm, flp
                            .get("applicationNo"));
                }
                NoFreeLook nof = new NoFreeLook();
                Boolean chkFlp = nof.checkSale((String) fh.get("payDate"), fh.get("branch"), fh.get("agent"));
                if (chkFlp.equals(Boolean.TRUE)) {
                    // An input flag of "C" gives reason "C". For any other flag, reason "S" is
                    // written only when the insured's citizen ID is found in the sales structure.
                    if (appSet.app.get("noFreeLook").compareTo("C") == 0) {
                        flp = NofreelookRecord.getRecord(NofreelookBean
                                .newInstance());
                        flp.set("yymm", yymm);
                        flp.set("applicationNo", appno);
                        flp.set("reason", "C");
                        cunderwriteCenter.insertNofreelook(super.user,
                                NofreelookRecord.getNofreelookBean(flp));
                    } else {
                        XTempList fprs = salesStructureData.selectPersonByCitizenID(fh.get("idNo"));
                        if(fprs.first()){
                            flp = NofreelookRecord.getRecord(NofreelookBean
                                    .newInstance());
                            flp.set("yymm", yymm);
                            flp.set("applicationNo", appno);
                            flp.set("reason", "S");
                            cunderwriteCenter.insertNofreelook(super.user,
                                    NofreelookRecord.getNofreelookBean(flp));
                        }
                    }
                }
            }
        }
        System.out.println("upd 4 " + (fh != null));
        fp = cunderwriteCenter.getHpayYYMMRecordByApplicationNo(super.user, yymm,
                appno);
        if (fp != null) {
            HpayYYMMBean oldBean = HpayYYMMRecord.getHpayYYMMBean(fp);

            // The cheque fields are copied only for payment type "3". The hpay row is written back
            // in every case.
            if (fh.get("paymentType").compareTo("3") == 0) {
                fp.set("chequeNo", appSet.app.get("chequeNo"));
                fp.set("bankName", appSet.app.get("bankName"));
                fp.set("bankBranch", appSet.app.get("bankBranch"));
                fp.set("chequeAccount", appSet.app.get("chequeAccount"));
                fp.set("chequeDate", appSet.app.get("chequeDate"));
            }

            cunderwriteCenter.updateHpayYYMM(super.user, yymm, oldBean,
                    HpayYYMMRecord.getHpayYYMMBean(fp));
        }
        String pseq = "1";

        System.out.println("2---------DUEDATE:" + appno + "----"
                + (String) fh.get("dueDate"));

        System.out.println("upd 5");
        // update address
        System.out.println("upd 5");
        listfa = new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("before fa "
                + listfa.recordSize());
        // Every address row for the application is deleted before the new ones go in. This
        // includes the payer addresses, which are written again further down.
        for (boolean ok = listfa.first(); ok; ok = listfa.next()) {
            cunderwriteCenter.deleteAdrYYMM(super.user, yymm, listfa
                    .get("applicationNo"), listfa.get("addressType"), listfa
                    .get("sequence"));
        }

        listfa = new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("after fa "
                + listfa.recordSize());

        listfadr = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(
                yymm, appno);
        System.out.println("before fadrFile "
                + listfadr.recordSize());
        for (boolean ok = listfadr.first(); ok; ok = listfadr.next()) {
            cunderwriteCenter.deleteForeignadrYYMM(super.user, yymm, listfadr
                    .get("applicationNo"), listfadr.get("addressType"), listfadr.get("sequence"));
        }

        listfadr =new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("after fadrFile "
                + listfadr.recordSize());

        // Insured addresses use addressType "I" with fixed sequences: 1 contact, 2 local, 3
        // current, 4 office. The contact address always goes to the Thai table.
        fa = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
        fa.set("applicationNo", appno);
        fa.set("addressType", "I");
        fa.set("sequence", "1");
        appSet.contact.moveToRec(fa);
        cunderwriteCenter.insertAdrYYMM(super.user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));

        // The local, current and office records are copied field by field using the contact
        // layout's field names. Only those fields reach fa or fadrFile.
        String [] layout1 = appSet.contact.layout().fieldName() ;

        fadrFile = ForeignadrYYMMRecord.getRecord(ForeignadrYYMMBean.newInstance());
        fadrFile.set("applicationNo", appno);
        fadrFile.set("addressType", "I");
        fadrFile.set("sequence", "1");

        if (appSet.local != null) {
            // A countryCode of "THA" sends the address to AdrYYMM. Any other code sends it to
            // ForeignadrYYMM. The same fa and fadrFile records are reused, and only the sequence
            // changes between inserts.
            if (appSet.local .get("countryCode").compareTo("THA")== 0) {
                for( i=0 ; i < layout1.length ; i++ ) {

                    fa.set (layout1[i],appSet.local .get(layout1[i])) ;
                }
                fa.set("sequence", "2");
                cunderwriteCenter.insertAdrYYMM(super.user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));
            } else {
                for( i=0 ; i < layout1.length ; i++ ) {

                    fadrFile.set (layout1[i],appSet.local .get(layout1[i])) ;
                }
                fadrFile .set ("sequence","2") ;
                fadrFile.set("countryCode",
                        appSet.local.get("countryCode"));
                cunderwriteCenter.insertForeignadrYYMM(super.user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrFile));
            }
        }

        if (appSet.current != null) {
            if (appSet.current .get ("countryCode").compareTo("THA")== 0) {
                for( i=0 ; i < layout1.length ; i++ ) {

                    fa.set (layout1[i],appSet.current .get (layout1[i])) ;
                }
                fa .set ("sequence","3") ;
                cunderwriteCenter.insertAdrYYMM(super.user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));
            } else {
                for( i=0 ; i < layout1.length ; i++ ) {

                    fadrFile.set (layout1[i],appSet.current .get (layout1[i])) ;
                }
                fadrFile .set ("sequence","3") ;
                fadrFile.set("countryCode",
                        appSet.current.get("countryCode"));
                cunderwriteCenter.insertForeignadrYYMM(super.user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrFile));
            }
        }

        if (appSet.office != null) {
            if (appSet.office.get("countryCode").compareTo("THA")== 0) {
                for( i=0 ; i < layout1.length ; i++ ) {

                    fa.set (layout1[i],appSet.office .get (layout1[i])) ;
                }
                fa .set ("sequence","4") ;
                cunderwriteCenter.insertAdrYYMM(super.user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));
            } else {
                for( i=0 ; i < layout1.length ; i++ ) {

                    fadrFile.set (layout1[i],appSet.office .get (layout1[i])) ;
                }
                fadrFile .set ("sequence","4") ;
                fadrFile.set("countryCode",
                        appSet.office.get("countryCode"));
                cunderwriteCenter.insertForeignadrYYMM(super.user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(fadrFile));
            }
        }

        // update phone

        System.out.println("upd 6");
        listpn = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("before listpn "
                + listpn.recordSize());
        for (boolean ok = listpn.first(); ok; ok = listpn.next()) {
            cunderwriteCenter.deletePhoneYYMM(super.user, yymm, listpn
                    .get("applicationNo"), listpn.get("addressType"), listpn
                    .get("sequence"), listpn.get("type"), listpn.get("phoneSeq"));
        }

        listpn = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        System.out.println("after fadrFile "
                + listpn.recordSize());

        // The phone sequence restarts at 1 for each insured address, so the key is address
        // sequence plus phoneSeq.
        pseq = "1";
        ph = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
        for (boolean ok = appSet.tContact.first(); ok; ok = appSet.tContact.next()) {
            ar = appSet.tContact.tempRecord();

            // The shared phone record is blanked before each row, so a field the input leaves out
            // does not carry over from the previous phone.
            ph.set(' ');
            ph.set("applicationNo", appno);
            ph.set("addressType", "I");
            ph.set("sequence", "1");
            ph.set("type", (String) ar
                    .get("type"));
            ph.set("phoneSeq", pseq);
            ph.set("phoneNo", (String) ar
                    .get("phoneNo"));
            ph.set("extension", (String) ar
                    .get("extension"));

            cunderwriteCenter.insertPhoneYYMM(super.user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));

            pseq = M.inc(pseq);
        }

        pseq = "1";
        // repeat for local address
        System.out.println("upd 7");
        // The local, current and office phone lists may be null and are then skipped. The contact
        // list is used without a null check.
        for (boolean ok = appSet.tLocal != null
                && appSet.tLocal.first(); ok; ok = appSet.tLocal
                .next()) {
            ar = appSet.tLocal.tempRecord();

            ph.set(' ');
            ph.set("applicationNo", appno);
            ph.set("addressType", "I");
            ph.set("sequence", "2");
            ph.set("type", (String) ar
                    .get("type"));
            ph.set("phoneSeq", pseq);
            ph.set("phoneNo", (String) ar
                    .get("phoneNo"));
            ph.set("extension", (String) ar
                    .get("extension"));

            cunderwriteCenter.insertPhoneYYMM(super.user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));
            pseq = M.inc(pseq);
        }

        pseq = "1";
        // repeat for current address
        for (boolean ok = appSet.tCurrent != null
                && appSet.tCurrent.first(); ok; ok = appSet.tCurrent
                .next()) {
            ar = appSet.tCurrent.tempRecord();

            ph.set(' ');
            ph.set("applicationNo", appno);
            ph.set("addressType", "I");
            ph.set("sequence", "3");
            ph.set("type", (String) ar
                    .get("type"));
            ph.set("phoneSeq", pseq);
            ph.set("phoneNo", (String) ar
                    .get("phoneNo"));
            ph.set("extension", (String) ar
                    .get("extension"));

            cunderwriteCenter.insertPhoneYYMM(super.user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));
            pseq = M.inc(pseq);
        }

        pseq = "1";
        // repeat for office
        for (boolean ok = appSet.tOffice != null && appSet.tOffice.first(); ok; ok = appSet.tOffice.next()) {
            ar = appSet.tOffice.tempRecord();

            ph.set(' ');
            ph.set("applicationNo", appno);
            ph.set("addressType", "I");
            ph.set("sequence", "4");
            ph.set("type", (String) ar
                    .get("type"));
            ph.set("phoneSeq", pseq);
            ph.set("phoneNo", (String) ar
                    .get("phoneNo"));
            ph.set("extension", (String) ar
                    .get("extension"));

            cunderwriteCenter.insertPhoneYYMM(super.user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));
            pseq = M.inc(pseq);
        }

        // Email
        eseq = "1";
        XTempList xtl_email = new SelectEmailYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (boolean ok = xtl_email.first(); ok; ok = xtl_email.next()) {
            cunderwriteCenter.deleteEmailYYMM(super.user, yymm, xtl_email.get("applicationNo"), xtl_email.get("addressType"), xtl_email.get("sequence"), xtl_email.get("emailSeq"));
        }
        // Emails follow the same numbering as phones: address sequence 1 to 4, with emailSeq
        // restarting at 1 for each address.
        for (boolean ok = appSet.temContact.first(); ok; ok = appSet.temContact.next()) {
            ar = appSet.temContact.tempRecord();
            emFile = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
            emFile.set("applicationNo", appno);
            emFile.set("addressType", "I");
            emFile.set("sequence", "1");
            emFile.set("emailSeq", eseq);
            emFile.set("email", ar.get("email"));
            cunderwriteCenter.insertEmailYYMM(super.user, yymm, EmailYYMMRecord.getEmailYYMMBean(emFile));
            eseq = M.inc(eseq);
        }
        eseq = "1";
        for (boolean ok = appSet.temLocal != null && appSet.temLocal.first(); ok; ok = appSet.temLocal.next()) {
            ar = appSet.temLocal.tempRecord();
            emFile = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
            emFile.set("applicationNo", appno);
            emFile.set("addressType", "I");
            emFile.set("sequence", "2");
            emFile.set("emailSeq", eseq);
            emFile.set("email", ar.get("email"));
            cunderwriteCenter.insertEmailYYMM(super.user, yymm, EmailYYMMRecord.getEmailYYMMBean(emFile));
            eseq = M.inc(eseq);
        }
        eseq = "1";
        for (boolean ok = appSet.temCurrent != null && appSet.temCurrent.first(); ok; ok = appSet.temCurrent.next()) {
            ar = appSet.temCurrent.tempRecord();
            emFile = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
            emFile.set("applicationNo", appno);
            emFile.set("addressType", "I");
            emFile.set("sequence", "3");
            emFile.set("emailSeq", eseq);
            emFile.set("email", ar.get("email"));
            cunderwriteCenter.insertEmailYYMM(super.user, yymm, EmailYYMMRecord.getEmailYYMMBean(emFile));
            eseq = M.inc(eseq);
        }
        eseq = "1";
        for (boolean ok = appSet.temOffice != null && appSet.temOffice.first(); ok; ok = appSet.temOffice.next()) {
            ar = appSet.temOffice.tempRecord();
            emFile = EmailYYMMRecord.getRecord(EmailYYMMBean.newInstance());
            emFile.set("applicationNo", appno);
            emFile.set("addressType", "I");
            emFile.set("sequence", "4");
            emFile.set("emailSeq", eseq);
            emFile.set("email", ar.get("email"));
            cunderwriteCenter.insertEmailYYMM(super.user, yymm, EmailYYMMRecord.getEmailYYMMBean(emFile));
            eseq = M.inc(eseq);
        }

        System.out.println("upd 8");
        // update beneficiaries
        ps = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
        // These flags check whether the stored person layout, the beneficiary layout and the payer
        // layout are the newer kind. ID number and birth date are written only when the stored
        // layout is new. When the input layout is older, or the ID number is blank, the row gets
        // CitizenID.BLANK_ID and a birth date of "00000000".
        boolean newFile = ClientApp.isNewPerson(ps.layout());
        boolean newBenef = ClientApp.isNewPerson(
                appSet.tBnf.tempRecord().layout());
        boolean newPayer = ClientApp.isNewPerson(
                appSet.tPayer.tempRecord().layout());
        System.out.println("Person : UpdateRgApplication : " + newFile + " "
                + newBenef + " " + newPayer);

        pseq = "1";
        boolean b;

        // Beneficiary, person and organisation rows are all deleted here. This covers the payer
        // persons and organisations too, which the payer loop writes again.
        xtl_bf = new SelectBnfYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (b = xtl_bf.first(); b; b = xtl_bf.next()) {
            cunderwriteCenter.deleteBnfYYMM(super.user, yymm, xtl_bf.get("applicationNo"), xtl_bf.get("sequence"));
        }

        xtl_ps = new SelectPersonYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (b = xtl_ps.first(); b; b = xtl_ps.next()) {
            cunderwriteCenter.deletePersonYYMM(super.user, yymm, xtl_ps.get("applicationNo"), xtl_ps.get("type"), xtl_ps.get("sequence"));
        }

        xtl_og = new SelectOrganizeYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (b = xtl_og.first(); b; b = xtl_og.next()) {
            cunderwriteCenter.deleteOrganizeYYMM(super.user, yymm, xtl_og.get("applicationNo"), xtl_og.get("type"), xtl_og.get("sequence"));
        }

        // One counter gives the beneficiary row and its person or organisation row the same
        // sequence, with type "B". bnfType "P" means a person, and any other value means an
        // organisation.
        for (boolean ok = appSet.tBnf.first(); ok; ok = appSet.tBnf.next()) {
            rc = appSet.tBnf.tempRecord();
            bf = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance());

            bf.set("applicationNo", appno);
            bf.set("sequence", pseq);
            bf.set("bnfType", (String) rc
                    .get("type"));
            bf.set("relationshipCode", (String) rc.get("relationshipCode"));
            bf.set("percentShare", (String) rc.get("percentShare"));
            cunderwriteCenter.insertBnfYYMM(super.user, yymm, BnfYYMMRecord.getBnfYYMMBean(bf));

            if (bf.get("bnfType").compareTo("P") == 0) {

                ps = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
                ps.set("applicationNo", appno);
                ps.set("type", "B");
                ps.set("sequence", pseq);
                ps.set("preName", (String) rc.get("preName"));
                ps.set("firstName", (String) rc.get("firstName"));
                ps.set("lastName", (String) rc.get("lastName"));
                if (newFile) {
                    if (newBenef) {
                        if (rc.get("idNo")
                                .trim().length() == 0) {
                            ps.set("idNo", CitizenID.BLANK_ID);
                            ps.set("birthDate", "00000000");
                        } else {
                            ps.set("idNo", (String) rc.get(
                                    "idNo"));
                            ps.set("birthDate", (String) rc.get(
                                    "birthDate"));
                            ps.set("reserve", (String) rc.get(
                                    "reserve"));
                        }
                    } else {
                        ps.set("idNo", CitizenID.BLANK_ID);
                        ps.set("birthDate", "00000000");
                    }
                }
                cunderwriteCenter.insertPersonYYMM(super.user, yymm, PersonYYMMRecord.getPersonYYMMBean(ps));
            } else {
                og = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance());
                og.set("applicationNo", appno);
                og.set("type", "B");
                og.set("sequence", pseq);
                og.set("organizationName", (String) rc
                        .get("organizationName"));
                cunderwriteCenter.insertOrganizeYYMM(super.user, yymm, OrganizeYYMMRecord.getOrganizeYYMMBean(og));
            }
            pseq = M.inc(pseq);
        }

        System.out.println("upd 9");
        pseq = "1";
        boolean b2;

        xtl_py = new SelectPayerYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (b2 = xtl_py.first(); b2; b2 = xtl_py.next()) {
            cunderwriteCenter.deletePayerYYMM(super.user, yymm, xtl_py.get("applicationNo"), xtl_py.get("sequence"));
        }

        // Payers follow the beneficiary pattern with type "P". The payer's address is written only
        // when the address field is not blank. It uses addressType "P" and the payer's own
        // sequence.
        for (boolean ok = appSet.tPayer.first(); ok; ok = appSet.tPayer.next()) {

            rc = appSet.tPayer.tempRecord();
            py = PayerYYMMRecord.getRecord(PayerYYMMBean.newInstance());
            py.set("applicationNo", appno);
            py.set("sequence", pseq);
            py.set("payerType", (String) rc.get("type"));
            py.set("relationshipCode", (String) rc.get("relationshipCode"));
            py.set("percentShare", (String) rc.get("percentShare"));
            cunderwriteCenter.insertPayerYYMM(super.user, yymm, PayerYYMMRecord.getPayerYYMMBean(py));

            if (py.get("payerType").compareTo("P") == 0) {
                ps = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
                ps.set("applicationNo", appno);
                ps.set("type", "P");
                ps.set("sequence", pseq);
                ps.set("preName", (String) rc.get("preName"));
                ps.set("firstName", (String) rc.get("firstName"));
                ps.set("lastName", (String) rc.get("lastName"));
                if (newFile) {
                    if (newPayer) {
                        if (rc.get("idNo")
                               .trim().length() == 0) {
                            ps.set("idNo", CitizenID.BLANK_ID);
                            ps.set("birthDate", "00000000");
                        } else {
                            ps.set("idNo", (String) rc.get(
                                    "idNo"));
                            ps.set("birthDate", (String) rc.get(
                                    "birthDate"));
                            ps.set("reserve", (String) rc.get(
                                    "reserve"));
                        }
                    } else {
                        ps.set("idNo", CitizenID.BLANK_ID);
                        ps.set("birthDate", "00000000");
                    }
                }
                cunderwriteCenter.insertPersonYYMM(super.user, yymm, PersonYYMMRecord.getPersonYYMMBean(ps));
            } else {
                og = OrganizeYYMMRecord.getRecord(OrganizeYYMMBean.newInstance());
                og.set(' ');
                og.set("applicationNo", appno);
                og.set("type", "P");
                og.set("sequence", pseq);
                og.set("organizationName", (String) rc
                        .get("organizationName"));
                cunderwriteCenter.insertOrganizeYYMM(super.user, yymm, OrganizeYYMMRecord.getOrganizeYYMMBean(og));
            }

            if (rc.get("address").trim()
                    .length() > 0) {
                fa = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());

                fa.set("applicationNo", appno);
                fa.set("addressType", "P");
                fa.set("sequence", pseq);
                fa.set("address", (String) rc
                        .get("address"));
                fa.set("tumbon", (String) rc
                        .get("tumbon"));
                fa.set("zipCode", (String) rc
                        .get("zipCode"));

                cunderwriteCenter.insertAdrYYMM(super.user, yymm, AdrYYMMRecord.getAdrYYMMBean(fa));
            }

            // Phone
            hseq = "1";
            // tPhone is keyed by payer sequence. equal() positions on the first row for this
            // payer, and the loop reads on while the sequence still matches. This relies on the
            // rows being grouped by sequence. hseq restarts at 1 for each payer.
            xr = appSet.tPhone.equal(pseq);
            while (xr &&appSet.tPhone.get("sequence").compareTo(pseq) == 0) {
                ar = appSet.tPhone.tempRecord();

                ph = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
                ph.set("applicationNo", appno);
                ph.set("addressType", "P");
                ph.set("sequence", pseq);
                ph.set("type", (String) ar.get(
                        "type"));
                ph.set("phoneSeq", hseq);
                ph.set("phoneNo", (String) ar.get(
                        "phoneNo"));
                ph.set("extension", (String) ar
                        .get("extension"));

                cunderwriteCenter.insertPhoneYYMM(super.user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(ph));
                xr = appSet.tPhone.next();
                hseq = M.inc(hseq);
            }

            pseq = M.inc(pseq);
        }

        pseq = "1";

        System.out.println("upd 10");
        boolean b3;

        xtl_hn = new SelectNameYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (b3= xtl_hn.first(); b3; b3 = xtl_hn.next()) {
            cunderwriteCenter.deleteNameYYMM(super.user, yymm, xtl_hn.get("applicationNo"), xtl_hn.get("sequence"));
        }

        // Name sequences are two-digit strings starting at "01".
        String nSeq = "01";
        for (boolean ok = appSet.tName.first(); ok; ok = appSet.tName.next()) {
            rc = appSet.tName.tempRecord();
            hn = NameYYMMRecord.getRecord(NameYYMMBean.newInstance());
            hn.set("applicationNo", appno);
            hn.set("sequence", nSeq);
            hn.set("preName", (String) rc.get("preName"));
            hn.set("firstName", (String) rc.get("firstName"));
            hn.set("lastName", (String) rc.get("lastName"));

            cunderwriteCenter.insertNameYYMM(super.user, yymm, NameYYMMRecord.getnameYYMMBean(hn));

            nSeq = M.inc(nSeq);
        }

        System.out.println("upd 11");

        boolean b4;

        xtl_hd = new SelectHdpdYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (b4 = xtl_hd.first(); b4; b4 = xtl_hd.next()) {
            cunderwriteCenter.deleteHdpdYYMM(super.user, yymm, xtl_hd.get("applicationNo"), xtl_hd.get("type"), xtl_hd.get("sequence"));
        }

        // The dpd sequence is taken from the input as it stands, not renumbered.
        for (boolean ok = appSet.tDpd.first(); ok; ok = appSet.tDpd.next()) {
            rc = appSet.tDpd.tempRecord();
            hd = HdpdYYMMRecord.getRecord(HdpdYYMMBean.newInstance());

            hd.set("applicationNo", appno);
            hd.set("type", (String) rc.get("type"));
            hd.set("sequence",
                    (String) rc.get("sequence"));
            hd.set("preName", (String) rc.get("preName"));
            hd.set("firstName", (String) rc.get("firstName"));
            hd.set("lastName", (String) rc.get("lastName"));

            hd.set("birthDate", (String) rc.get("birthDate"));
            hd.set("age", (String) rc.get("age"));
            hd.set("sex", (String) rc.get("sex"));
            hd.set("idNo", (String) rc.get("idNo"));
            hd.set("cardType",(String) rc.get("cardType"));
            hd.set("status", (String) rc.get("status"));

            cunderwriteCenter.insertHdpdYYMM(super.user, yymm, HdpdYYMMRecord.getHdpdYYMMBean(hd));
        }
        System.out.println("upd 12");
        // update rider

        boolean haveKB = false;

        boolean b5;

        xtl_hr = new SelectHridYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (b5 = xtl_hr.first(); b5; b5 = xtl_hr.next()) {
            cunderwriteCenter.deleteHridYYMM(super.user, yymm, xtl_hr.get("applicationNo"), xtl_hr.get("riderType"));
        }

        boolean b6;

        xtl_hx = new SelectExtraYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (b6 = xtl_hx.first(); b6; b6 = xtl_hx.next()) {
            cunderwriteCenter.deleteExtraYYMM(super.user, yymm, xtl_hx.get("applicationNo"), xtl_hx.get("riderType"));
        }

        // The life rider never gets a rider row. Any rider whose EmRate or EpUnderwrt is non-zero
        // once the dot is removed also gets an extra row. A KB rider among them is what allows the
        // hkbn row below.
        for (boolean ok = appSet.tRider.first(); ok; ok = appSet.tRider.next()) {
            rc = appSet.tRider.tempRecord();

            if ( ! RiderType.isLife(rc.get("riderType"))) {
                haveKB = haveKB || RiderType.isKb(rc.get("riderType"));
                hr = HridYYMMRecord.getRecord(HridYYMMBean.newInstance());
                hr.set("applicationNo", appno);
                hr.set("riderType", (String) rc.get("riderType"));
                hr.set("sum", (String) rc.get("sum"));
                hr.set("premium", (String) rc.get("premium"));
                hr.set("status", (String) rc.get("status"));

                cunderwriteCenter.insertHridYYMM(super.user, yymm, HridYYMMRecord.getHridYYMMBean(hr));
            }

            em = M.undot((String) rc.get("EmRate"));
            eu = M.undot((String) rc.get("EpUnderwrt"));
            if ( ! M.itis(em,'0') || ! M.itis(eu,'0')) {
                hx = ExtraYYMMRecord.getRecord(ExtraYYMMBean.newInstance());

                hx.set("applicationNo", appno);
                hx.set("riderType", (String) rc.get("riderType"));
                hx.set("EmRate", (String) rc.get("EmRate"));
                hx.set("EpFromEm", (String) rc.get("EpFromEm"));
                hx.set("EpUnderwrt", (String) rc.get("EpUnderwrt"));
                hx.set("extraPremium",
                        (String) rc.get("extraPremium"));
                hx.set("year", (String) rc.get("year"));
                cunderwriteCenter.insertExtraYYMM(super.user, yymm, ExtraYYMMRecord.getExtraYYMMBean(hx));
            }
        }
        System.out.println("upd 13 " + haveKB + " " + (appSet.hkbn == null));
        hk = cunderwriteCenter.getHkbnYYMMRecordByApplicationNo(super.user, yymm,
                appno);
        if (hk != null) {
            cunderwriteCenter.deleteHkbnYYMM(super.user, yymm, hk.get("applicationNo"));
        }

        // The old hkbn row is always removed. A new one is written only when there is a KB rider,
        // hkbn data is present and the first name is not blank.
        if (haveKB &&appSet.hkbn != null) {
            System.out.println("H = " + (String) appSet.hkbn
                    .get("firstName"));
            int length = appSet.hkbn.get("firstName").trim().length();
            System.out.println("LEN = " + length);
            if (length > 0) {
                System.out.println("INSERT HK");

                hk = HkbnYYMMRecord.getRecord(HkbnYYMMBean.newInstance());

                hk.set("applicationNo", appno);
                hk.set("preName", (String) appSet.hkbn.get("preName"));
                hk.set("firstName", (String) appSet.hkbn
                        .get("firstName"));
                hk.set("lastName", (String) appSet.hkbn
                        .get("lastName"));
                hk.set("sex", (String) appSet.hkbn.get("sex"));

                hk.set("birthDate", (String) appSet.hkbn
                        .get("birthDate"));
                hk.set("age", (String) appSet.hkbn.get("age"));
                hk.set("parentClass", "N");
                hk.set("idNo", (String) appSet.hkbn.get("idNo"));
                hk.set("cardType",  (String) appSet.hkbn.get("cardType"));

                cunderwriteCenter.insertHkbnYYMM(super.user, yymm, HkbnYYMMRecord.getHkbnYYMMBean(hk));
                System.out.println("insert hkbn = ");
            }

        }

        System.out.println("upd 14");

        // existing records are selected but not deleted
        new SelectImpYYMMCunderwrite().selectByApplicationNo(yymm, appno);

        for (boolean ok = appSet.tImp.first(); ok; ok = appSet.tImp.next()) {
            rc = appSet.tImp.tempRecord();

            im = ImpYYMMRecord.getRecord(ImpYYMMBean.newInstance());

            im.set("applicationNo", appno);
            im.set("riderSequence",
                    (String) rc.get("riderSequence"));
            im.set("messageLine1",
                    (String) rc.get("messageLine1"));
            im.set("messageLine2",
                    (String) rc.get("messageLine2"));
            im.set("messageLine3",
                    (String) rc.get("messageLine3"));

            cunderwriteCenter.insertImpYYMM(super.user, yymm, ImpYYMMRecord.getImpYYMMBean(im));

        }
        //check fatca
        System.out.println("insert Fatca");

        ComplianceData compData = new ComplianceData();

        String ans = "";

        // When the FATCA record belongs to this temp policy number, it is updated by referenceNo
        // if it already exists and inserted otherwise. When it does not belong to it, any stored
        // record with that referenceNo is deleted.
        if(appSet.fatca !=null ){
                if(appSet.fatca.equal(appSet.app.get("tempPolicyNo"))){

                System.out.println("A-----In UpdateRgApplication===Answer:"+appSet.fatca.get("answer"));
                boolean fst = false;
                fatcabean = compData.getFatcaByReferenceNo(super.user, appSet.fatca.get("referenceNo"));
                if (fatcabean==null){
                    fatcabean = FatcaBean.newInstance();
                }else{
                    fst =true;
                }
                recSet = FatcaRecord.getRecord(fatcabean);
                System.out.println("recSet = "+recSet);
                recSet.set("answer",appSet.fatca.get("answer"));
                recSet.set("status",appSet.fatca.get("status"));
                recSet.set("idNo",appSet.fatca.get("idNo"));
                recSet.set("yymm",appSet.fatca.get("yymm"));
                recSet.set("applicationNo",appSet.fatca.get("applicationNo"));
                recSet.set("receiveDate",appSet.fatca.get("receiveDate"));
                if (fst){
                    ans = recSet.get("answer");
                    compData.updateFatca(super.user,fatcabean, FatcaRecord.getFatcaBean(recSet));
                }else{
                    ans = recSet.get("answer");
                    recSet.set("referenceNo",appSet.fatca.get("referenceNo"));
                    recSet.set("receiveDate",appSet.fatca.get("receiveDate"));

                    compData.insertFatca(super.user,FatcaRecord.getFatcaBean(recSet));
                }
            }else{

                fatcabean = compData.getFatcaByReferenceNo(super.user, appSet.fatca.get("referenceNo"));

                if (fatcabean!=null){
                    ans = fatcabean.getAnswer();
                    compData.deleteFatca(super.user,fatcabean.getReferenceNo());
                }

            }
            System.out.println("B---In UpdateRgApplication===Answer:"+ans);

        }else {

            fatcabean = compData.getFatcaByReferenceNo(super.user, appSet.fatca.get("referenceNo"));

            if (fatcabean!=null){
                compData.deleteFatca(super.user,fatcabean.getReferenceNo());
            }


        }

        System.out.println("upd healthans" );
        System.out.println("upd healthans.size = " + appSet.tHAns.fileSize());

        boolean b9;

        xtl_fhans = new SelectHealthansYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (b9 = xtl_fhans.first(); b9; b9 = xtl_fhans.next()) {
            cunderwriteCenter.deleteHealthansYYMM(super.user, yymm, xtl_fhans.get("applicationNo"), xtl_fhans.get("questionNo"));
        }

        // Health answers are keyed by questionNo and replace the old set entirely.
        for (boolean ok = appSet.tHAns.first(); ok; ok = appSet.tHAns.next()) {
            rc = appSet.tHAns.tempRecord();

            fhans = HealthansYYMMRecord.getRecord(HealthansYYMMBean.newInstance());

            fhans.set("applicationNo", appno);
            fhans.set("questionNo", (String) rc.get("questionNo"));
            fhans.set("answer", (String) rc.get("answer"));
            fhans
                    .set("disease", (String) rc.get("disease"));
            fhans.set("detail", (String) rc.get("detail"));

            cunderwriteCenter.insertHealthansYYMM(super.user, yymm, HealthansYYMMRecord.getHealthansYYMMBean(fhans));
        }
        System.out.println("upd healthans ok1");

        // update application info
        AppinfoYYMMBean oldBean = cunderwriteCenter.getAppinfoYYMMByApplicationNo
                (super.user, yymm, appno);
        // An existing appinfo row always gets the new weight and height. A new row is created only
        // when one of the two is above "0".
        if (oldBean != null) {
            finfo = AppinfoYYMMRecord.getRecord(oldBean);
            finfo.set("weight", appSet.app.get("weight"));
            finfo.set("height", appSet.app.get("height"));
            cunderwriteCenter.updateAppinfoYYMM(super.user, yymm, oldBean, AppinfoYYMMRecord.getAppinfoYYMMBean(finfo));

        } else if (M.cmps((String) appSet.app.get("weight"), "0") > 0 || M.cmps((String) appSet.app.get("height"), "0") > 0) {
            finfo = AppinfoYYMMRecord.getRecord(AppinfoYYMMBean.newInstance());

            finfo.set("applicationNo", appno);
            finfo.set("weight", appSet.app.get("weight"));
            finfo.set("height", appSet.app.get("height"));

            cunderwriteCenter.insertAppinfoYYMM(super.user, yymm, AppinfoYYMMRecord.getAppinfoYYMMBean(finfo));
        }
        System.out.println("upd 15");

        MotherYYMMBean motherYYMMBean = cunderwriteCenter.getMotherYYMMByApplicationNo(super.user, yymm, appno);
        // The mother row is deleted here and written again once for each HIV row whose relation is
        // UNW.HIV_MOTHER.
        if (motherYYMMBean!=null) {
            cunderwriteCenter.deleteMotherYYMM(super.user, yymm, motherYYMMBean.getApplicationNo());
        }
        // hivpositive

        boolean b10;

        xtl_hs = new SelectHivpositiveCunderwrite().selectBykey1(yymm,appno);
        for (b10 = xtl_hs.first(); b10; b10 = xtl_hs.next()) {
            cunderwriteCenter.deleteHivpositive(super.user, xtl_hs.get("yymm"), xtl_hs.get("applicationNo"));
        }

        boolean b11;

        xtl_fv = new SelectHivYYMMCunderwrite().selectByApplicationNo(yymm,appno);
        for (b11 = xtl_fv.first(); b11; b11 = xtl_fv.next()) {
            cunderwriteCenter.deleteHivYYMM(super.user, yymm, xtl_fv.get("applicationNo"), xtl_fv.get("relation"));
        }

        for (boolean ok = appSet.tHiv.first(); ok; ok = appSet.tHiv.next()) {
            rc = appSet.tHiv.tempRecord();

            hv = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());

            hv.set("applicationNo", appno);
            hv.set("relation", (String) rc.get("relation"));
            hv.set("marriageStatus", (String) rc.get("marriageStatus"));
            hv.set("checkFrom", (String) rc.get("checkFrom"));
            hv.set("result", (String) rc.get("result"));
            hv.set("collectPlace", (String) rc.get("collectPlace"));
            hv.set("collectProvince",
                    (String) rc.get("collectProvince"));
            hv.set("collectDate", (String) rc.get("collectDate"));
            hv.set("checkPlace", (String) rc.get("checkPlace"));
            hv.set("checkProvince",
                    (String) rc.get("checkProvince"));
            hv.set("checkDate", (String) rc.get("checkDate"));
            hv.set("occCode", (String) rc.get("occCode"));
            hv
                    .set("localProvince",
                            (String) rc.get("localProvince"));

            cunderwriteCenter.insertHivYYMM(super.user, yymm, HivYYMMRecord.getHivYYMMBean(hv));

            if (rc.get("relation").compareTo(UNW.HIV_MOTHER) == 0) {
                fm = MotherYYMMRecord.getRecord(MotherYYMMBean.newInstance());

                fm.set("applicationNo", appno);
                fm.set("firstName", appSet.mother.get("firstName"));
                fm.set("lastName", appSet.mother.get("lastName"));
                fm.set("idNo", appSet.mother.get("idNo"));
                fm.set("age", appSet.mother.get("age"));

                cunderwriteCenter.insertMotherYYMM(super.user, yymm, MotherYYMMRecord.getMotherYYMMBean(fm));
            }

            // A result of "1" adds an HIV-positive row. Its ID number comes from the insured for
            // relation "1", from the mother for "2", and from hkbn for anything else.
            if (hv.get("result").compareTo("1") == 0) {
                hs = HivpositiveRecord.getRecord(HivpositiveBean.newInstance());
                if (hv.get("relation")
                      .compareTo("1") == 0) {
                    hs.set("idNo", appSet.app.get("idNo"));
                } else if (hv.get("relation")
                             .compareTo("2") == 0) {
                    hs.set("idNo", appSet.mother.get("idNo"));
                } else {
                    hs.set("idNo", appSet.hkbn.get("idNo"));
                }
                hs.set("yymm", yymm);
                hs.set("applicationNo", appno);

                cunderwriteCenter.insertHivpositive(super.user, HivpositiveRecord.getHivpositiveBean(hs));
            }

        }
        System.out.println("3---------DUEDATE:" + appno + "----"
                + (String) fh.get("dueDate"));

        if (Branch.isADC(appSet.app
                .get("branch"))) {
            // update checkout
            System.out.println("upd 17 " + appSet.checkOut.size());
            // Checkout history and confuse-ID rows are rebuilt only for ADC branches.
            ck = appSet.checkOut.isEmpty() ? null : new String[appSet.checkOut
                    .size()];
            for (i = 0; i < appSet.checkOut.size(); i++){
                ck[i] = appSet.checkOut.elementAt(i).toString();
            }

            // One sequence counter for each info type, indexed by letter from 'A'. The 35 slots
            // cover offsets 0 to 34, and each starts at "01".
            seq = new String[35];
            i = 0;
            while (i < seq.length){
                seq[i++] = "01";
            }

            boolean b13;

            xtl_ht = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno);
            for (b13= xtl_ht.first(); b13; b13 = xtl_ht.next()) {
                cunderwriteCenter.deleteHisYYMM(super.user, yymm, xtl_ht.get("applicationNo"), xtl_ht.get("infoType"), xtl_ht.get("sequence"));
            }

            boolean b8;

            xtl_hc = new SelectConfuseidYYMMCunderwrite().selectByApplicationNo(yymm, appno);
            for (b8 = xtl_hc.first(); b8; b8 = xtl_hc.next()) {
                cunderwriteCenter.deleteConfuseidYYMM(super.user, yymm, xtl_hc.get("applicationNo"), xtl_hc.get("referenceNo"), xtl_hc.get("hPerson"), xtl_hc.get("person"));
            }

            // the third character of a checkout entry is the info type and picks its sequence counter
            for (i = 0; ck != null && i < ck.length; i++) {
                // An entry holds, in order: position 0 the confuse flag, position 1 a character
                // that goes at the end of the index, position 2 the info type, and position 3
                // onward the index. Example: for "YxC123", j is 2, infoType is "C", index is
                // "123x", and a confuse row is added.
                j = ck[i].charAt(2) - 'A';
                Record ht = HisYYMMRecord.getRecord(HisYYMMBean.newInstance());
                ht.set("applicationNo", appno);
                ht.set("infoType", ck[i].substring(2, 3));
                ht.set("sequence", seq[j]);
                System.out.println("ck[i]=" + ck[i]);
                ht.set("index", ck[i].substring(3) + ck[i].substring(1,2));
                System.out.println("HT Index = " + (String) ht.get("index"));
                cunderwriteCenter.insertHisYYMM(super.user, yymm, HisYYMMRecord.getHisYYMMBean(ht));
                // If the confuse-ID insert fails, the failure is only printed. The history row is
                // already stored and the counter still moves on.
                try {
                    if (ck[i].substring(0, 1)
                             .compareTo("Y") == 0) {
                        hc = ConfuseIdYYMMRecord.getRecord(ConfuseIdYYMMBean.newInstance());
                        hc.set(' ');
                        hc.set("applicationNo", appno);
                        String[] conf = UNW.getConfuseIndex(ck[i].charAt(2),
                                ck[i].substring(3).trim());
                        hc.set("person", conf[0]);
                        hc.set("hPerson", conf[1]);
                        hc.set("referenceNo", conf[2]);
                        cunderwriteCenter.insertConfuseidYYMM(super.user, yymm, ConfuseIdYYMMRecord.getConfuseIdYYMMBean(hc));
                    }
                } catch (Exception e) {
                    System.out.println(ck[i] + " Insert Confuse Error = "
                            + e.getMessage());
                }
                // Each info type is numbered on its own. Two "C" entries get "01" and "02", even
                // when other types come between them.
                seq[j] = M.inc(seq[j]);
            }

            boolean ok3;

            xtl_ht = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno);
            for (ok3 = xtl_ht.first(); ok3; ok3 = xtl_ht.next()) {
                System.out.println("A========History:"
                        + (String) xtl_ht.get("index"));
            }

        }
        System.out.println("updrg 17 " + (appSet.comment == null));
        fcm = cunderwriteCenter.getRegion_approveYYMMRecordByApplicationNo  (super.user,
                yymm, appno);
        // The region approval comment is replaced. With no comment in the input, the old row is
        // removed and nothing is written.
        if (fcm != null) {
            cunderwriteCenter.deleteRegion_approveYYMM  (super.user, yymm, fcm
                    .get("applicationNo"));
        }

        if (appSet.comment != null) {
            fcm = Region_approveYYMMRecord.getRecord(Region_approveYYMMBean.newInstance());

            fcm.set("applicationNo", appno);
            fcm.set("comment", appSet.comment);

            cunderwriteCenter.insertRegion_approveYYMM  (super.user, yymm,
                    Region_approveYYMMRecord.getRegion_approveYYMMBean(fcm));
        }
        if (DBFactory.isExist("renewpremium","cunderwrite")) {
        }

        // The renew premium and bank transfer rows are keyed by the stored temp policy number and
        // replaced in the same way.
        fbank = cunderwriteCenter.getRenewpremiumRecordByTempPolicyNo  (
                super.user,  fh.get("tempPolicyNo"));
        if (fbank != null) {
            cunderwriteCenter.deleteRenewpremium (super.user, fbank
                    .get("tempPolicyNo"));
        }

        if (appSet.brenew != null) {
            fbank = RenewpremiumRecord.getRecord(RenewpremiumBean.newInstance());
            appSet.brenew.setToRec(fbank);
            fbank.set("tempPolicyNo",
                    fh.get("tempPolicyNo"));

            cunderwriteCenter.insertRenewpremium (super.user,
                    RenewpremiumRecord.getRenewpremiumBean(fbank));
        }

        if (DBFactory.isExist("banktransfer","cunderwrite")) {
        }

        fbank1 = cunderwriteCenter.getBanktransferRecordByTempPolicyNo  (super.user,
                fh.get("tempPolicyNo"));

        if (fbank1 != null) {
            cunderwriteCenter.deleteBanktransfer  (super.user, fbank1
                    .get("tempPolicyNo"));
        }
        if (appSet.bnftrans != null) {
            fbank1 = BanktransferRecord.getRecord(BanktransferBean.newInstance());

            appSet.bnftrans.setToRec(fbank1);
            fbank1.set("tempPolicyNo",
                    fh.get("tempPolicyNo"));

            cunderwriteCenter.insertBanktransfer  (super.user, BanktransferRecord
                    .getBanktransferBean(fbank1));
        }

        // queue the application for checking unless it is already a smart case
        XTempList xtl_smc = new SelectSmartcaseSmartcase().selectByTempPolicyNo(fh.get("tempPolicyNo"));
        if(!xtl_smc.first()){
            InsertCheckQueue cq = new InsertCheckQueue();
            cq.insertCheckQueue(URTE.getRegionCode(appSet.app.get("branch"), appSet.app.get("planCode")), String.valueOf(policyType),appno,yymm);
        }

        System.out.println("updrg 18");

        // This is the same I/P/O rule as policyType, but read from appSet.app after the rewrite.
        // It is the value passed to the transfer file.
        planType = PlanType.isIndustrialPlan((String) appSet.app
                .get("planCode")) ? "I" : (PlanType.isPAPlan((String) appSet.app
                .get("planCode"))) ? "P" : "O";

        if (Branch.isADC(appSet.app
                .get("branch"))) {
            System.out.println("DO UPDATE HISTORY");
            UpdateHistory upd = new UpdateHistory();
            upd.updateHistory(false, yymm, appno);

        }
        // Update national codes of the insured
        insFile = cbranchCenter.getNbinsuredRecordByTempPolicyNo(super.user, fh
                .get("tempPolicyNo"));
        // Only the two national codes of the insured change, and they are saved trimmed.
        if (insFile != null) {
            NbinsuredBean oldBeanNbi = NbinsuredRecord.getNbinsuredBean(insFile);
             rec = insFile;
            rec.set("national1", appSet.app.get(
                    "national1").trim());
            rec.set("national2", appSet.app.get(
                    "national2").trim());
            cbranchCenter.updateNbinsured(super.user, oldBeanNbi, NbinsuredRecord.getNbinsuredBean(rec));
        }

        System.out.println("upd 19");
        // The branch service returns "" on success. Otherwise the text is "message|code", and the
        // application exits with that message and the code as an integer.
        if (fh.get("tempPolicyNo").trim().length() > 0) {
            String status;

            String[] str = new String[4];
            str[0] = "cbranch";
            str[1] = fh.get("tempPolicyNo");
            str[2] = yymm;
            str[3] = appno;
            status = new BranchService().updateToBranch(str);
            if (!status.equals("")) {
                // status is "message|code"
                String[] ss = status.split("\\|");
                exit(ss[0],Integer.parseInt(ss[1]));
            }
        }
        // An all-zero policyNo means no policy number has been issued, so the transfer file, the
        // daily report and the master files are left alone.
        if ( ! M.itis(policyNo,'0')){
            UpdateForTransferFile upt = new UpdateForTransferFile();
            upt.updateForTransferFile(appno, yymm, planType);
            //Present Daily Report
            UpdateDailyReport upr = new UpdateDailyReport();
            upr.updateDailyReport(yymm,appno);
            // Only status "M" goes on to the master files. Bank MRTA plans also update the
            // certificate after that.
            if (fh.get("status").compareTo("M") == 0){
                // update both intermediate and final master
                new UpdateMasterProcess().updateToBothMaster(appno, yymm);
                if (PlanType.isBankMRTA(appSet.app
                        .get("planCode"))) {
                    new rte.bl.underwrite.servicerequest.external.MortgageService()
                            .updateToCert(appno, yymm);
                }
            }

        }

        System.out.println("3---------DUEDATE:" + appno + "----"
                + (String) fh.get("dueDate"));
        if (Branch.isADC(appSet.app
                .get("branch"))) {

            Vector vRisk = appSet.getRiskAssessment();

            // When the first risk entry is "FREEZE", the score saved is "FRZ". Otherwise it is the
            // sum of all entries. Example: "2", "3", "1" gives "6". totScore repeats the same sum
            // and is only printed.
            totRisk = (String) vRisk.elementAt(0);
            if (totRisk.compareTo("FREEZE") != 0) {
                totRisk = "0";
                for (i = 0; i < vRisk.size(); i++) {
                    psRisk = (String) vRisk.elementAt(i);
                    totRisk = M.addnum(totRisk, psRisk);
                    System.out.println(i + "----CallRisk---" + psRisk
                            + "- RISK=" + totRisk);
                }
                String totScore = "0";
                boolean freeze = false;
                String fz = (String) vRisk.elementAt(0);
                System.out.println("Check FREEZE:" + fz);
                if (fz.compareTo("FREEZE") == 0) {
                    freeze = true;
                }
                System.out.println("Laundering freeze:" + freeze);

                for (i = 0; i < vRisk.size() &&  ! freeze; i++) {
                    psRisk = (String) vRisk.elementAt(i);
                    totScore = M.addnum(totScore, psRisk);
                }
                System.out.println("Risk:" + totScore);
                System.out.println("TotScore:" + totScore);
            } else {
                totRisk = "FRZ";
            }

            System.out
                    .println("In UpdateRgApplication ===== RISK=" + totRisk);
            System.out.println("In UpdateRgApplication tempPolicyNo  ======"
                    + (String) appSet.app.get("tempPolicyNo"));
            // The bank movement row is found by the first three characters of the agent code
            // together with the temp policy number.
            fmov = BankmovementRecord.getRecord(adcCenter.getBankmovementByTempPolicyNo
                    (super.user, ((String)appSet.app.get(
                            "agent")).substring(0,3), (String)appSet.app.get("tempPolicyNo")));

            if (fmov != null) {
                BankmovementBean oldBean_fmov = BankmovementRecord.getBankmovementBean(fmov);
                rec = fmov;
                rec.set("signDate", appSet.app.get("applicationDate"));
                rec.set("CIF", appSet.app.get("cif"));
                rec.set("smeCode",appSet.app.get("smeCode").trim());
                rec.set("receiveDate", appSet.app.get("receiveApp"));
                rec.set("scoreDate", DateInfo.sysDate());
                rec.set("amlScore", totRisk);
                // For agent prefix "025", a numeric smeCode is kept as it is. Any other smeCode is
                // mapped through Mapsme and left unchanged when no mapping is found.
                if ( ((String) appSet.app.get("agent")).substring(0,3).compareTo("025")==0 ){
                    if (M.numeric(appSet.app.get("smeCode"))){
                        rec.set("smeCode", appSet.app.get(
                        "smeCode"));
                    }else{
                        recFile_fmov = MapsmeRecord.getRecord(adcCenter.getMapsmeByMapSmeCode
                            (super.user, appSet.app.get("smeCode")));

                        if(recFile_fmov!=null){
                            rec.set("smeCode", recFile_fmov.get("smecode"));
                        }
                    }
                }
                adcCenter.updateBankmovement(super.user, oldBean_fmov, BankmovementRecord.getBankmovementBean(rec));

                bdtFile = BankappdetailRecord.getRecord(adcCenter.getBankappdetailByTempPolicyNo
            (super.user, fmov.get("tempPolicyNo")));
                stdt = (bdtFile != null);
                System.out.println("stdt = " + stdt);
                // The bank application detail is written when a row already exists, or when any of
                // these fields holds something. An income made only of zeros does not count, and
                // neither does a marriage status whose first character is NUL.
                if (stdt || appSet.bdet
                        .get( "productType").trim().length()!=0 ||
                        appSet.bdet
                                .get( "appStaffType").trim().length()!=0 ||
                        appSet.bdet
                                .get( "appStaffID").trim().length()!=0 ||
                        (appSet.bdet
                                .get( "income").trim().length()!=0 && !M.itis(appSet.bdet
                                .get( "income"),'0')) ||
                        ( appSet.bdet
                                .get( "marriageStatus").trim().length()!=0 && appSet.bdet
                                .get( "marriageStatus").charAt(0)!=(char)0)
                        ) {
                    // Update
                    BankappdetailBean oldBankappdetailBean = null;
                    if (stdt) {
                        oldBankappdetailBean = BankappdetailRecord.getBankappdetailBean(bdtFile);
                        rec_bdtFile = bdtFile;
                    }
                    else {
                        rec_bdtFile = BankappdetailRecord.getRecord(BankappdetailBean.newInstance());
                        rec_bdtFile.set("tempPolicyNo", appSet.app.get("tempPolicyNo"));
                    }
                    rec_bdtFile.set("appStaffType", appSet.bdet.get("appStaffType"));
                    rec_bdtFile.set("appStaffID", appSet.bdet.get("appStaffID"));
                    rec_bdtFile.set("income", appSet.bdet.get("income"));
                    rec_bdtFile.set("marriageStatus", appSet.bdet
                            .get("marriageStatus"));
                    rec_bdtFile.set("zeroPercent", appSet.bdet
                            .get("zeroPercent"));
                    rec_bdtFile.set("applicationNo", appSet.bdet
                            .get("uobApplicationNo"));
                    rec_bdtFile.set("productType", appSet.bdet
                            .get("productType"));
                    rec_bdtFile.set("loanFirstDueDate", appSet.bdet
                            .get("loanFirstDueDate"));
                    rec_bdtFile.set("notifyDate", appSet.bdet
                            .get("notifyDate"));
                    // These values are cut or padded to fixed widths: 8 for the date and 9 for the
                    // amounts.
                    rec_bdtFile.set("dmDate", M.setlen(appSet.bdet
                            .get("dmDate"),8));
                    rec_bdtFile.set("hpa" ,M.setlen(appSet.bdet.get("hpa"),9));
                    rec_bdtFile.set("premiumInput" , M.setlen(appSet.bdet.get("premiumInput"),9));
                    rec_bdtFile.set("balloonAmount" , M.setlen(appSet.bdet.get("balloonAmount"),9));

                    if (stdt){
                        adcCenter.updateBankappdetail(super.user, oldBankappdetailBean, BankappdetailRecord.getBankappdetailBean(rec_bdtFile));
                    }
                    else{
                        adcCenter.insertBankappdetail(super.user, BankappdetailRecord.getBankappdetailBean(rec_bdtFile));
                    }
                }

            }
            if (PlanType.isBankMRTA(appSet.app.get("planCode"))) {
                new UpdateMRTA(user, yymm,appno,appSet);
            }
        }

        Vector vRisk = appSet.getRiskAssessment();

        totRisk = (String) vRisk.elementAt(0);
        if (totRisk.compareTo("FREEZE") != 0) {
            totRisk = "0";
            for (i = 0; i < vRisk.size(); i++) {
                psRisk = (String) vRisk.elementAt(i);
                totRisk = M.addnum(totRisk, psRisk);

                System.out.println(i + "----E******* CallRisk---" + psRisk
                        + "- RISK=" + totRisk);
            }
        } else {
            totRisk = "FRZ";
        }
        XTempList ht = new SelectHisYYMMCunderwrite().selectByApplicationNo(yymm, appno);
        for (boolean ok = ht.first(); ok; ok = ht.next()) {
            System.out.println("N========History:" + (String) ht.get("index"));
        }
        System.out.println("4---------DUEDATE:" + appno + "----"
                + (String) fh.get("dueDate"));

        // This is the month the rows were written under. In the balloon pass it is the main
        // application's month.
        return yymm;
    }


}
