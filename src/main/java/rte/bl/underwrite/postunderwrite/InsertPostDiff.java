/*
 * Standalone job, run with a policy type letter and a policy number, that compares the commission
 * and premium a policy should have produced with what the sales benefit files show as paid, and
 * records any difference in cunderwrite postdiffapprove. The constructor loads the master, person,
 * rider, dependent, extra and guardian records and applies first-issue and new-business
 * application overrides. It then calls getTotalCommission for the expected figures and getPaidComm
 * for the paid ones. When both pairs match nothing is written; otherwise the sales structure is
 * climbed from the salesID to an 'L' parent, and a row keyed by today, that parent's code and the
 * policy number is updated or inserted.
 */
package rte.bl.underwrite.postunderwrite;

import insure.Mpremium;
import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.ul.ULCommission;

public class InsertPostDiff
{

    /**
     * Only the first character of args[0] is read as the type letter, and args[1] is the policy
     * number; failures are printed rather than rethrown.
     */
    public static void main(String args[])
    {
        try
        {
            PublicRte.setRemote(false);
            char type = args[0].charAt(0);
            String policyNo = args[1];
            new InsertPostDiff(type, policyNo);
        }
        catch(Exception exception)
        {
            System.out.println((new StringBuffer("Cal Master : ")).append(exception.getMessage()).toString());
            exception.printStackTrace();
        }
    }

    /**
     * Maps the type letter to the rider file name: 'I' and 'O' use mstpolicy files and 'U' the
     * universal file; any other letter yields null.
     */
    private String riderName(char type)
    {
        String name = null;
        switch(type)
        {
        case 73: // 'I'
            name = "indrider@mstpolicy";
            break;

        case 79: // 'O'
            name = "rider@mstpolicy";
            break;

        case 85: // 'U'
            name = "ulrider@universal";
            break;
        }
        return name;
    }

    /**
     * Master file name per type, using the same letters as riderName and null for any other
     * letter.
     */
    private String masterName(char type)
    {
        String name = null;
        switch(type)
        {
        case 73: // 'I'
            name = "indmast@mstpolicy";
            break;

        case 79: // 'O'
            name = "ordmast@mstpolicy";
            break;

        case 85: // 'U'
            name = "universallife@universal";
            break;
        }
        return name;
    }

    /**
     * 'I' and 'O' share one extra-premium file while 'U' has its own; other letters give null.
     */
    private String extraName(char type)
    {
        String name = null;
        switch(type)
        {
        case 73: // 'I'
        case 79: // 'O'
            name = "extrapremium@mstpolicy";
            break;

        case 85: // 'U'
            name = "ulextrapremium@universal";
            break;
        }
        return name;
    }

    /**
     * All lookups start from policyNo. A missing master, name or person record throws with the
     * matching message, while a branch recognised by Branch.isADC ends the run without writing
     * anything.
     */
    public InsertPostDiff(char type, String policyNo)
        throws Exception
    {
        Mrecord master = CFile.opens(masterName(type));
        Mrecord rider = CFile.opens(riderName(type));
        Mrecord person = CFile.opens("mstperson", "person");
        Mrecord name = CFile.opens("mstperson", "name");
        Mrecord guardian = CFile.opens("mstpolicy", "guardian");
        Mrecord dependent = CFile.opens("mstpolicy", "dependent");
        Mrecord extra = CFile.opens(extraName(type));
        Mrecord firstIssue = CFile.opens("mstpolicy", "firstissue");
        String message = M.stou("Master Not Found");
        if(!master.equal(policyNo))
            throw new Exception(message);
        if(Branch.isADC(master.get("branch")))
            return;
        message = M.stou("Name Not Found");
        if(!name.equal(master.get("nameID")))
            throw new Exception(message);
        message = M.stou("Person Not Found");
        if(!person.equal(name.get("personID")))
            throw new Exception(message);
        Vector riders = new Vector();
        Vector dependents = new Vector();
        Vector extras = new Vector();
        // Each collection loop starts with great(policyNo), copies each record, and stops at the
        // first record whose policyNo differs.
        for(boolean found = rider.great(policyNo); found && rider.get("policyNo").compareTo(policyNo) == 0; found = rider.next())
            riders.add(rider.copy());

        for(boolean found = dependent.great(policyNo); found && dependent.get("policyNo").compareTo(policyNo) == 0; found = dependent.next())
            dependents.add(dependent.copy());

        for(boolean found = extra.great(policyNo); found && extra.get("policyNo").compareTo(policyNo) == 0; found = extra.next())
            extras.add(extra.copy());

        Record guardianRecord = null;
        // The guardian is optional; null is passed on when none exists.
        if(guardian.equal(policyNo))
            guardianRecord = guardian.copy();
        boolean payRiderComm = false;
        String firstPayDate = master.get("effectiveDate");
        // A firstissue record replaces the master effective date as the rate date. Rider
        // commission is paid for any payRiderComm value other than "N"; without that record,
        // riders earn nothing.
        if(firstIssue.equal(policyNo))
        {
            firstPayDate = firstIssue.get("firstPayDate");
            payRiderComm = firstIssue.get("payRiderComm").compareTo("N") != 0;
        }
        // New-business data, when found, supplies the temporary policy number, the pay date and
        // the sales ID. Otherwise the pay date and sales ID fall back to the master, and the
        // temporary number stays null.
        String nbInfo[] = getNBInfo(policyNo);
        String tempPolicyNo = nbInfo[0];
        String payDate = nbInfo[1] != null ? nbInfo[1] : master.get("effectiveDate");
        String salesID = nbInfo[2] != null ? nbInfo[2] : master.get("salesID");
        String totals[] = getTotalCommission(type, payRiderComm, master.copy(), person.copy(), guardianRecord, dependents, riders, extras, firstPayDate);
        String paids[] = getPaidComm(type, payDate, policyNo, tempPolicyNo);
        String totalComm = totals[0];
        String totalPrem = totals[1];
        String paidComm = paids[0];
        String paidPrem = paids[1];
        System.out.println((new StringBuffer("TOTAL : ")).append(totalComm).append(" ").append(paidComm).toString());
        System.out.println((new StringBuffer("TOTAL : ")).append(totalPrem).append(" ").append(paidPrem).toString());
        // Commission and premium must both match for the policy to be skipped.
        if(M.cmps(totalComm, paidComm) == 0 && M.cmps(totalPrem, paidPrem) == 0)
            return;
        String today = DateInfo.sysDate();
        System.out.println((new StringBuffer("TODAY : ")).append(today).toString());
        String submitDate = DateInfo.getSubmitDate(false, today);
        System.out.println((new StringBuffer("SUBMIT : ")).append(submitDate).toString());
        String salesDb = "sales";
        String submitYear = submitDate.substring(2, 4);
        String payYear = payDate.substring(2, 4);
        String structName = "struct";
        // When the submit year differs from the pay date's year, the structure file for the pay
        // date's period is used: "str" followed by characters 2 to 5 of payDate.
        if(submitYear.compareTo(payYear) != 0)
            structName = (new StringBuffer("str")).append(payDate.substring(2, 6)).toString();
        Mrecord postDiff = CFile.opens("cunderwrite", "postdiffapprove");
        Mrecord struct = CFile.opens(salesDb, structName);
        System.out.println((new StringBuffer("NAME : ")).append(struct.name()).toString());
        // Index 1 finds the salesID's entry, whose parent becomes the starting point; index 0 is
        // used afterwards to look up parents by strid.
        struct.start(1);
        String strid = null;
        if(struct.equal(salesID))
            strid = struct.get("parentStrid");
        System.out.println((new StringBuffer("STR : ")).append(strid).toString());
        struct.start(0);
        // climb the sales structure until an 'L' level parent is reached
        while(strid.charAt(0) != 'L' && struct.equal(strid))
        {
            strid = struct.get("parentStrid");
            System.out.println((new StringBuffer("PSTR : ")).append(strid).toString());
            if(strid.charAt(0) == 'L')
                break;
        }

        // The key joins today, the three characters after the leading 'L' of strid, and the policy
        // number. Reruns on the same day therefore overwrite the stored differences instead of
        // adding a row.
        if(postDiff.equal((new StringBuffer(String.valueOf(today))).append(strid.substring(1, 4)).append(policyNo).toString()))
        {
            // Both differences are computed from the paid and expected values with M.subnum.
            postDiff.set("diffPrem", M.subnum(paidPrem, totalPrem, 0));
            postDiff.set("diffComm", M.subnum(paidComm, totalComm, 0));
            postDiff.update();
        } else
        {
            postDiff.set("modifyDate", today);
            postDiff.set("codeL", strid.substring(1, 4));
            postDiff.set("policyNo", policyNo);
            postDiff.set("diffPrem", M.subnum(paidPrem, totalPrem, 0));
            postDiff.set("diffComm", M.subnum(paidComm, totalComm, 0));
            postDiff.insert();
        }
    }

    /**
     * Sums commission and premium across every file that SMFunction.dsubFiles returns for the type
     * and pay date, reading through index 1. Only records whose benefitType is "C" or whose
     * originalStatus is "X" are counted.
     */
    private String[] getPaidComm(char type, String payDate, String policyNo, String tempPolicyNo)
        throws Exception
    {
        String comm = "0";
        String prem = "0";
        System.out.println("before ds file ");
        String files[] = SMFunction.dsubFiles(type, payDate);
        System.out.println("after ds file ");
        System.out.println(files == null);
        for(int i = 0; i < files.length; i++)
        {
            System.out.println((new StringBuffer("DS : ")).append(files[i]).toString());
            Mrecord benefit = CFile.opens(files[i]);
            benefit.start(1);
            // Records under the temporary number are added first. The same tempPolicyNo field is
            // then searched with the final policy number, so a policy stored under both keys
            // contributes from both.
            if(tempPolicyNo != null)
            {
                for(boolean found = benefit.equal(tempPolicyNo); found && benefit.get("tempPolicyNo").compareTo(tempPolicyNo) == 0;)
                {
                    System.out.println((new StringBuffer("BENEFIT : ")).append(benefit.get("originalStatus")).append(" ").append(benefit.get("currentStatus")).append(" ").append(benefit.get("benefitType")).append(" ").append(benefit.get("saleBenefit")).append(" ").append(benefit.get("payPeriod")).toString());
                    if(benefit.get("benefitType").compareTo("C") == 0 || benefit.get("originalStatus").compareTo("X") == 0)
                    {
                        comm = M.addnum(comm, benefit.get("saleBenefit"));
                        prem = M.addnum(prem, benefit.get("premium"));
                    }
                    found = benefit.next();
                }

            }
            for(boolean found = benefit.equal(policyNo); found && benefit.get("tempPolicyNo").compareTo(policyNo) == 0;)
            {
                System.out.println((new StringBuffer("RBENEFIT : ")).append(benefit.get("originalStatus")).append(" ").append(benefit.get("currentStatus")).append(" ").append(benefit.get("benefitType")).append(" ").append(benefit.get("saleBenefit")).append(" ").append(benefit.get("payPeriod")).toString());
                if(benefit.get("benefitType").compareTo("C") == 0 || benefit.get("originalStatus").compareTo("X") == 0)
                {
                    comm = M.addnum(comm, benefit.get("saleBenefit"));
                    prem = M.addnum(prem, benefit.get("premium"));
                }
                found = benefit.next();
            }

        }

        return (new String[] {
            comm, prem
        });
    }

    /**
     * Looks in cbranch and then hbranch on index 3 of nbapplication. The first match wins, and no
     * match gives three nulls for the constructor to handle.
     */
    private String[] getNBInfo(String policyNo)
        throws Exception
    {
        String branches[] = {
            "cbranch", "hbranch"
        };
        for(int i = 0; i < branches.length; i++)
        {
            Mrecord application = CFile.opens(branches[i], "nbapplication");
            application.start(3);
            if(application.equal(policyNo))
                return (new String[] {
                    application.get("tempPolicyNo"), application.get("payDate"), application.get("salesID")
                });
        }

        return (new String[] {
            null, null, null
        });
    }

    /**
     * Returns the expected total commission and total premium (standard plus extra) over the
     * number of premium periods derived from the payment mode.
     */
    private String[] getTotalCommission(char type, boolean payRiderComm, Record master, Record person, Record guardian, Vector dependents, Vector riders, Vector extras, String firstPayDate)
        throws Exception
    {
        // Type 'I' is treated as mode "0". Mode "9" counts one period, "0" counts twelve, and any
        // other mode counts as its own value, e.g. mode "3" gives three periods.
        String mode = type != 'I' ? master.get("mode") : "0";
        String periodCount;
        if (mode.compareTo("9") == 0) {
        	periodCount = "1";
        }
        else if(mode.compareTo("0") == 0) {
        	periodCount = "12";
        }
        else {
        	periodCount = mode;
        }
        String one = "1";
        String payPeriods;
        // For 'I', the calyymmdd result is read as years in characters 0-1 and months in 2-3 and
        // converted to months, e.g. "0203" gives 2*12+3 = 27. Other types use periodCount when the
        // first two payPeriod characters exceed "01", and the rest of payPeriod otherwise.
        if(type == 'I')
        {
            payPeriods = DateInfo.calyymmdd(master.get("effectiveDate"), (new StringBuffer(String.valueOf(master.get("payPeriod")))).append("01").toString());
            payPeriods = M.addnum(M.multiply(payPeriods.substring(0, 2), "12", 0), payPeriods.substring(2, 4));
        } else
        {
            payPeriods = M.cmps(master.get("payPeriod").substring(0, 2), "01") > 0 ? periodCount : master.get("payPeriod").substring(2);
        }
        // A policy paying for fewer periods than the mode implies lowers the count, e.g.
        // periodCount "12" with payPeriods "06" becomes "06".
        if(M.cmps(payPeriods, periodCount) < 0)
            periodCount = payPeriods;
        System.out.println((new StringBuffer("PAY PERIOD : ")).append(master.get("payPeriod")).toString());
        String effectiveDate = master.get("effectiveDate");
        String insuredAge = master.get("insuredAge");
        String branch = master.get("branch");
        String benefitRate = master.get("benefitRate");
        String planCode = master.get("planCode");
        TempFile premiums = Mpremium.calForMaster(master, person, guardian, dependents, riders, extras).getSomePeriod(M.ctoi(periodCount));
        // 'P' is rated as 'O'; other letters are used as they are.
        String policyType = type != 'P' ? String.valueOf(type) : String.valueOf('O');
        String totalComm = "0";
        String totalPrem = "0";
        for(boolean found = premiums.first(); found; found = premiums.next())
        {
            System.out.println((new StringBuffer("pmt ")).append(premiums.get("riderType")).append(" ").append(premiums.get("standard")).append(" ").append(premiums.get("yrpd")).toString());
            String premiumFlag = SMFunction.getPremiumFlag(policyType, effectiveDate, premiums.get("yrpd"));
            String rateDate = firstPayDate;
            String commsRate = "0";
            // UL plans take a top-up rate for top-up riders and a regular rate for the life rider,
            // keeping the last rate ULCommission returns. Every other case, including all non-UL
            // plans, uses SMFunction.getCommsRate.
            if(PlanType.isUL(planCode))
                if(RiderType.isTopUp(premiums.get("riderType")))
                {
                    commsRate = ULCommission.getTopupCommissionRate();
                    System.out.println((new StringBuffer("TOP UP COmm = ")).append(commsRate).toString());
                } else
                if(RiderType.isLife(premiums.get("riderType")))
                {
                    Vector standards = new Vector();
                    standards.add(premiums.get("standard"));
                    Vector rates = ULCommission.getRegularCommissionRate(standards, planCode, policyType, RiderType.LIFE, rateDate, insuredAge, premiums.get("yrpd"), branch, rateDate);
                    for(int i = 0; i < rates.size(); i++)
                    {
                        commsRate = ((Record)rates.get(i)).get("commsRate");
                        System.out.println((new StringBuffer("ul comrate = ")).append(commsRate).toString());
                    }

                } else
                {
                    commsRate = SMFunction.getCommsRate(planCode, policyType, premiums.get("riderType"), rateDate, insuredAge, premiums.get("yrpd"), branch, rateDate);
                }
            else
                commsRate = SMFunction.getCommsRate(planCode, policyType, premiums.get("riderType"), rateDate, insuredAge, premiums.get("yrpd"), branch, rateDate);
            String rate;
            // Premium flag "1" scales the commission rate by the policy's benefit rate; otherwise
            // the rate is used as it is. Both forms go through M.endot and M.undot with four
            // decimals.
            if(premiumFlag.compareTo("1") == 0)
                rate = M.undot(M.multiply(M.endot(commsRate, 4), M.endot(benefitRate, 2), 4));
            else
                rate = M.undot(M.multiply(M.endot(commsRate, 4), "1", 4));
            String appliedRate = rate;
            String riderType = premiums.get("riderType");
            // Life riders are renamed to the plan code so that the check below treats them as the
            // base plan.
            if(RiderType.isLife(riderType))
                riderType = planCode;
            // riders earn no commission unless rider commission is paid
            if(riderType.compareTo(planCode) != 0 && !RiderType.isLife(riderType) && !payRiderComm)
                appliedRate = M.clears('0', 5);
            premiums.get("sum");
            String standard = premiums.get("standard");
            // Commission is the standard premium times the applied rate, kept to two decimals. A
            // zeroed rate adds nothing to commission, but that premium still counts toward the
            // total.
            String commission = M.multiply(premiums.get("standard"), M.endot(appliedRate, 4), 2);
            System.out.println((new StringBuffer(String.valueOf(riderType))).append(" ").append(" COM3 ").append(appliedRate).append(" ").append(premiums.get("standard")).append(" ").append(commission).toString());
            totalComm = M.addnum(totalComm, commission);
            totalPrem = M.addnum(totalPrem, standard);
            totalPrem = M.addnum(totalPrem, premiums.get("extra"));
        }

        return (new String[] {
            totalComm, totalPrem
        });
    }
}
