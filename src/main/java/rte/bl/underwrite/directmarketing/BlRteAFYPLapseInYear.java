/*
 * Builds a one-month report on direct-marketing applications for one plan code, and optionally one
 * channel. It counts cases and annual first-year premium, then separates feel-look cancellations
 * from lapses. result reads the DM application list for the requested month and the month after
 * it. For each matching application it loads the individual or ordinary master record and that
 * policy's receipts, then adds counts and premiums into a two-column table with three rows per
 * month and six trailing total rows. It also fills a ten-slot summary array, and returns both
 * arrays in a Vector. polData and unwCenter are recreated on every result call, so one instance
 * carries no figures from one call to the next.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;
import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class BlRteAFYPLapseInYear extends MrteUsr {
    /**
     * Supplies the INDMAST and ORDMAST lookups, which take the inherited user; reassigned at the
     * start of each result call.
     */
    PolicyData polData;
    CunderwriteCenter unwCenter;
    Vector vDT = new Vector();

    String Time = "";

    /**
     * Delegates the check to CheckParam with a required size of 4, matching the four strings that
     * result reads by index.
     */
    public boolean paramOK(Object param) {
        System.out.println("---->>>checkParam");
        return CheckParam.checkStringArray(param, 4);
    }

    @Override
    public Object result(Object param) throws Exception {
        // The parameters are the month as yyyymm, the channel, the plan code and the option, in
        // that order; channel and plan code are trimmed before they are compared.
        String[] sParam = (String[]) param;
        String yyyymm = sParam[0];
        String channel = sParam[1].trim();
        String planCode = sParam[2].trim();
        String option = sParam[3];

        // Running totals kept as zero-padded strings and combined through M's string arithmetic;
        // they only reach the log at the end, while the returned figures come from sReturn and
        // sReturn2.
        String totalCase = "0000";
        String totalFYPremium = "000000000";
        String feelookCase = "0000";
        String totalFLPremium = "000000000";
        String lapeCase = "0000";
        String totalLapePremium = "000000000";

        polData = new PolicyData();
        unwCenter = new CunderwriteCenter();

        Vector vReturn = new Vector();
        String[][] sCancel = new String[13][6];
        // appMonth keeps the requested month fixed, because yyyymm is advanced after the first
        // pass and every record is matched against appMonth.
        String appMonth = yyyymm;
        for (int i = 0; i < 13; i++)
            for (int j = 0; j < 6; j++)
                sCancel[i][j] = "000000000";

        String[][] sFlp = new String[13][6];
        for (int i = 0; i < 13; i++)
            for (int j = 0; j < 6; j++)
                sFlp[i][j] = "000000000";

        // nYear is the year after the application year, as two digits. If it is the current year,
        // only the months elapsed so far are added. If it is earlier, a full 12 are added. If it is
        // later, none are added.
        String nYear = M.inc(yyyymm.substring(2, 4));
        int noOfMonth = 0;
        if (nYear.compareTo(DateInfo.sysDate().substring(2, 4)) == 0)
            noOfMonth = M.ctoi(DateInfo.sysDate().substring(4, 6));
        else if (nYear.compareTo(DateInfo.sysDate().substring(2, 4)) < 0)
            noOfMonth = 12;
        // Each month of the span gets three rows: count/premium issued, feel-look cancel and
        // lapse. The extra 1 + 5 rows hold the grand totals written at the end. For example, an
        // application year equal to the current one gives (0 + 12) * 3 + 6 = 42 rows.
        noOfMonth = (noOfMonth + 12) * 3 + 1 + 5;
        System.out.println("NoOfMonth:" + noOfMonth);
        String[][] sReturn = new String[noOfMonth][2];
        for (int i = 0; i < noOfMonth; i++)
            for (int j = 0; j < 2; j++)
                sReturn[i][j] = "000000000";

        // Slot meanings, as filled below: 1 and 2 are case count and annual premium, 3 is premium
        // of cases that are not feel-look, 4 and 5 are feel-look count and premium, 6 and 7 are
        // lapse count and premium, 0 is set from the month number, and 8 and 9 are net count and
        // premium.
        String[] sReturn2 = new String[10];
        for (int i = 0; i < 9; i++)
            sReturn2[i] = "000000000";
        try {
            System.out.println("---->>>checkParam 1");

            SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();

            // Process the application month and the month after it
            for (int loop = 0; loop < 2; loop++) {

                System.out.println("---->>>yyyymm:" + yyyymm);
                String year = yyyymm.substring(0, 4);
                String idx = "00";
        		// The query takes yyMM, since substring(2) drops the first two digits of the year.
        		XTempList xdmapp = selDmapp.selectAllByPolicyNo(yyyymm.substring(2));

                for (boolean st = xdmapp.first(); st; st = xdmapp.next()) {

                // Skips a record when M.itis flags its policy number with '0', or when its plan
                // differs. The channel is compared only when M.numeric accepts the channel
                // parameter, so a non-numeric channel admits every channel.
                if (M.itis(xdmapp.get("policyNo"),'0') || (xdmapp.get("planCode").compareTo(planCode)!=0) || (M.numeric(channel) && (xdmapp.get("channelCode").compareTo(channel)!=0)) )
                    continue;

                // Only applications effective in appMonth are kept, so the second pass counts rows
                // listed under the next month that still took effect in the requested month.
                if (M.cmps(appMonth,xdmapp.get("effectiveDate").substring(0,6))!=0)
                    continue;

                System.out.println("----T2");
                Vector vResult = new Vector();

                Record masterFile = null;
                String policyType = "O";

                System.out.println("----T3");
                // DM individual plans are read from INDMAST with receipt type "I"; every other
                // plan is read from ORDMAST with "O". Applications without a master record are
                // dropped before anything is counted.
                if (PlanType.isDMINDPlan(xdmapp.get("planCode"))) {
                    // Individual case. read INDMAST
                    Record indRec = polData.getIndmastRecordByPolicyNo(user,xdmapp.get("policyNo"));
                    if (indRec == null) {
                        continue;
                    }
                    vResult = SearchReceipt.searchReceipt("I",xdmapp.get("policyNo"),"999");
                    masterFile = indRec;
                    policyType = "I";
                }
                else {
                    // Ordinary case. read ORDMAST
                    Record ordRec = polData.getOrdmastRecordByPolicyNo(user,xdmapp.get("policyNo"));
                    if (ordRec == null) {
                        continue;
                    }
                    System.out.println("----T4");
                    vResult = SearchReceipt.searchReceipt("O",xdmapp.get("policyNo"),"999");
                    masterFile = ordRec;
                }
                System.out.println("-------1");

                String[] pmData = new String[12];

                // Annual first-year premium from the DM application
                totalCase = M.inc(totalCase);
                System.out.println("-------2");
                // fyPM is life plus rider premium. The annual figure multiplies it by 12 for mode
                // '0' or plans DB and DC, and otherwise by the mode value, e.g. fyPM 1000 with
                // mode 4 gives 4000.
                String fyPM = M.setlen(M.addnum(xdmapp.get("lifePremium"),xdmapp.get("riderPremium")),9);
                String totalFYPM = M.multiply(fyPM,xdmapp.get("mode"),0);
                System.out.println("-------3");
                String totalFLPM  = "000000000";
                String totalLPPM  = "000000000";
                if (xdmapp.get("mode").charAt(0) =='0' || M.cmps(xdmapp.get("planCode").trim(), "DB") == 0 || M.cmps(xdmapp.get("planCode").trim(), "DC") == 0)
                  totalFYPM = M.multiply(fyPM,"12",0);
                else
                  totalFYPM = M.multiply(fyPM,xdmapp.get("mode"),0);

                  totalFYPM = M.setlen(totalFYPM,9);
                totalFYPremium = M.setlen(M.addnum(totalFYPM,totalFYPremium),9);
                // Month rows come from the master record: the effective month places the issue row
                // and the status-date month places the lapse row.
                String pStatusM = masterFile.get("policyStatusDate1").substring(4,6);
                String effMonth = masterFile.get("effectiveDate").substring(4,6);

                int aMonth = M.ctoi(effMonth);
                int pMonth = M.ctoi(pStatusM);

                // A status month earlier than the effective month belongs to the following year.
                // For example, effective 11 and status 02 give pMonth 14, so the rows are aMonth
                // 30 and pMonth 39.
                if (pMonth < aMonth)  pMonth += 12;
                aMonth = (aMonth - 1) * 3;
                pMonth = (pMonth - 1) * 3;
                System.out.println("-------aMonth:" + aMonth);
                // Column 0 of the issue row counts every accepted case, whatever its status.
                sReturn[aMonth][0] = M.inc(sReturn[aMonth][0]);

                sReturn2[1] = M.inc(sReturn2[1]);
                sReturn2[2] = M.setlen(M.addnum(totalFYPM,sReturn2[2]),9);
                System.out.println("-------4");

                // Calculate Feel Look

                if (masterFile.get("policyStatus1").charAt(0) == '#') {
                    // Feel Look
                    System.out.println("-------5");
                    feelookCase = M.inc(feelookCase);
                    for (int j = 0; j < vResult.size(); j++) {
                        String[] data = (String[]) vResult.elementAt(j);
                        // totalFLPM sums receipt amounts from data[4], but the cancel row and
                        // sReturn2[5] take the annual figure totalFYPM.
                        totalFLPM = M.setlen(M.addnum(totalFLPM,data[4]),9);
                        totalFLPremium = M.setlen(M.addnum(totalFLPremium,data[4]),9);
                    }
                    System.out.println("----1--policyNo---" +masterFile.get("policyNo") + " " +masterFile.get("policyStatus1"));

                    // Set Cancel Premium
                    sReturn[aMonth+1][0] = M.inc(sReturn[aMonth+1][0]);
                    System.out.println("----2--policyNo---" +masterFile.get("policyNo") + " " +masterFile.get("policyStatus1") + "  " + totalFYPM);

                    sReturn[aMonth+1][1] = M.setlen(M.addnum(sReturn[aMonth+1][1],totalFYPM),9);
                    System.out.println("----3--policyNo---" +masterFile.get("policyNo") + " " +masterFile.get("policyStatus1") + "  totFL:"+sReturn[aMonth][1]);

                    sReturn2[4] = M.inc(sReturn2[4]);
                    sReturn2[5] = M.setlen(M.addnum(sReturn2[5],totalFYPM),9);
                }
                else {
                    // Lape Premium
                    sReturn[aMonth][1] = M.setlen(M.addnum(totalFYPM,sReturn[aMonth][1]),9);
                    sReturn2[3] = M.setlen(M.addnum(totalFYPM,sReturn2[3]),9);

                    // indexOf matches when the status text occurs inside "LKDN", e.g. any of the
                    // single letters L, K, D or N.
                    if ("LKDN".indexOf(masterFile.get("policyStatus1")) >= 0) {
                        String mode = "0";
                        // Individual policies are always treated as mode "0"; ordinary ones use
                        // the master record's mode.
                        if (policyType.charAt(0) == 'O') mode = masterFile.get("mode");
                        String noPay = Insure.calNoOfPayFromPayPeriod(mode,masterFile.get("payPeriod"));
                        // Only modes 0, 2 and 4 can count as a lapse, and only when fewer
                        // instalments were paid than the limit for that mode (12, 2 or 4).
                        if ((mode.charAt(0) == '0' && M.ctoi(noPay) < 12)
                        ||  (mode.charAt(0) == '2' && M.ctoi(noPay) < 2)
                        ||  (mode.charAt(0) == '4' && M.ctoi(noPay) < 4)) {
                                lapeCase = M.inc(lapeCase);
                                // The unpaid periods are priced at fyPM, e.g. mode 4 with 1
                                // payment gives 3 × fyPM; mode 0 uses 12 - noPay instead.
                                String lapePeriod = M.subnum(mode,noPay);
                                if(mode.charAt(0) == '0')
                                  lapePeriod = M.subnum("12",noPay);
                                String lapePremium = M.multiply(fyPM,lapePeriod,0);
                                totalLPPM = M.setlen(M.addnum(totalLPPM,lapePremium),9);
                                totalLapePremium = M.setlen(M.addnum(totalLapePremium,lapePremium),9);
                                M.setlen(M.subnum(totalFYPM, totalLPPM),9);

                                // Lapses go into the third row of the status month. totalLPPM
                                // starts at zero for each application, so only this policy's lapse
                                // premium is added.
                                sReturn[pMonth + 2][0] = M.inc(sReturn[pMonth+2][0]);
                                sReturn[pMonth + 2][1] = M.setlen(M.addnum(sReturn[pMonth+2][1],totalLPPM),9);

                                sReturn2[6] = M.inc(sReturn2[6]);
                                sReturn2[7] = M.setlen(M.addnum(sReturn2[7],totalLPPM),9);

                                M.setlen(M.subnum(totalFYPM, totalLPPM),9);
                            }
                     }
                }
                // Search Receipt
                for (int j = 0; j < vResult.size(); j++) {
                    System.out.println("size:"+vResult.size() + " " + j);
                    String[] data = (String[]) vResult.elementAt(j);
                    String payPeriod = data[0];
                    String payDate = data[1];
                    // Ordinary receipts are considered only when the second character of the pay
                    // period is '1'; each one is then checked against the effective date plus 12
                    // months.
                    if (policyType.charAt(0) == 'O')
                        if (payPeriod.charAt(1) != '1') continue;
                    String maxFYPeriod=DateInfo.nextMonth(masterFile.get("effectiveDate"),12);
                    if (M.cmps(payPeriod,maxFYPeriod.substring(0,6)) <= 0) {
                        System.out.println("----- step 8--4:" +masterFile.get("policyNo")+" "+policyType+" "+masterFile.get("effectiveDate")+" "+payPeriod +" "+payDate+" "+data[3]);

                        String effDate = masterFile.get("effectiveDate");
                        if (effDate.substring(0,4).compareTo(year) !=0) {
                            effDate = year.substring(0,4)+masterFile.get("effectiveDate").substring(4);
                            System.out.println("----ERROR effDate==== policyNo:" +masterFile.get("policyNo")+" effDate:"+masterFile.get("effectiveDate"));
                        }
                    }
                }

                System.out.println("----- : next Rec");
            }
                System.out.println("----- step11:");
                // Advances to the following month for the second pass.
                yyyymm = DateInfo.nextMonth(yyyymm);
                System.out.println("-2--yyyymm:" + yyyymm);
            }
        } catch (Exception e) {
            // Any failure leaves result as a plain Exception whose message is "Error" followed by
            // the original message.
            throw new Exception("Error" + e.getMessage());
        }

        System.out.println("-return-"+totalCase+" "+totalFYPremium+" "+feelookCase+" "+totalFLPremium+ " "+lapeCase+" "+totalLapePremium);

        // Feel-look and lapse figures are combined so that slots 8 and 9 hold the cases and
        // premium that remain after both.
        String flc = M.addnum(sReturn2[4],sReturn2[6]);
        String pFl = M.addnum(sReturn2[5],sReturn2[7]);
        // Slot 0 is filled by M.getmonth from the numeric month of appMonth.
        sReturn2[0] = M.getmonth(M.ctoi(appMonth.substring(4)));
        sReturn2[8] = M.setlen(M.subnum(sReturn2[1],flc),9);
        sReturn2[9] = M.setlen(M.subnum(sReturn2[2],pFl),9);

        // The last six rows hold the totals. With 42 rows, rows 36 to 40 get issued, feel-look,
        // lapse, combined and net figures, and row 41 keeps its zero fill. Column 1 of the issued
        // row takes slot 3, not slot 2.
        sReturn[sReturn.length - 6][0] = sReturn2[1];
        sReturn[sReturn.length - 6][1] = sReturn2[3];

        sReturn[sReturn.length - 5][0] = sReturn2[4];
        sReturn[sReturn.length - 5][1] = sReturn2[5];

        sReturn[sReturn.length - 4][0] = sReturn2[6];
        sReturn[sReturn.length - 4][1] = sReturn2[7];

        sReturn[sReturn.length - 3][0] = M.setlen(flc,9);
        sReturn[sReturn.length - 3][1] = M.setlen(pFl,9);


        sReturn[sReturn.length - 2][0] = sReturn2[8];
        sReturn[sReturn.length - 2][1] = sReturn2[9];

        // Callers get the table first and the summary array second.
        vReturn.add(sReturn);
        vReturn.add(sReturn2);

        return vReturn;
    }
}
