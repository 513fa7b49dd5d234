/*
 * Runs underwriting checks on one application, found by a year-month file suffix and an
 * application number, and prints each finding as a line rather than returning it. The constructor
 * does all the work. It opens that month's application, rider, parent, dependent, name and address
 * files and reads the plan and insured fields. It then checks plan availability, ages, dependents,
 * mode, sum and premium, and next the bankruptcy names and remote search services. Each finding
 * goes through message, which can only clear the shared netPay and toRegion flags. createNameTemp
 * builds the name and id lists that the later searches send, so it must run before them.
 */
package rte.bl.underwrite.checker;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.TLPlan;
import insure.UnwCondition;

import java.util.Vector;

import layout.branch.Nappln;
import layout.branch.Nguardian;
import layout.branch.Nrider;
import layout.master.Rguardian;
import layout.master.Rindmast;
import layout.master.Rordmast;
import layout.master.Rrider;
import layout.master.Rwhlmast;
import layout.underwrite.Rapplnyymm;
import layout.underwrite.Rhkbnyymm;
import layout.underwrite.Rhridyymm;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.text.ThaiConsonant;
import utility.underwrite.AppFnc;
import utility.underwrite.MessageID;

public class BranchChecker
{
    ThaiConsonant  thaiConsonant;
    UnwCondition unwCondition;
    MessageID messageId;
    TLPlan tlplan;
    char planType;
    String planCode;
    String age;
    String occupation;
    String mode;
    String lifeSum;
    String lifePrm;
    boolean netPay;
    /**
     * Result of DateInfo.sysDate() taken in initVariables; queryHistory passes it to each
     * OldPolicy.
     */
    boolean toRegion;
    String today;
    /**
     * Citizen ids of the insured, parent and dependents, gathered only when CitizenID reports them
     * defined; sent to the remote HIV and yellow-card checks.
     */
    Vector vIdNo;
    /**
     * Two-element String arrays of first and last name, one per person, in the order they were
     * read.
     */
    Vector vName;

    /**
     * args[0] is the year-month suffix and args[1] the application number; any exception,
     * including a missing argument, is printed and not rethrown.
     */
    public static void main(String args[])
    {
        try
        {
            PublicRte.setRemote(false);

            String s = args[0];
            String s1 = args[1];

            new BranchChecker(s, s1);
        }
        catch(Exception exception)
        {
            System.out.println((new StringBuilder("BranchCheckerException = ")).append(exception.getMessage()).toString());
        }
    }

    public BranchChecker(String yymm, String appno)
        throws Exception
    {
        this.yymm = yymm;
        this.appno = appno;
        // openFiles must come first because it positions fdApp on the application that the field
        // reads below use. initVariables must run before any message call, since message reads
        // netPay and toRegion.
        openFiles();
        initVariables();
        planCode = fdApp.get("planCode");
        planPA = fdApp.get("planPA");
        occupation = fdApp.get("occupationType");
        age = fdApp.get("insureAge");
        mode = fdApp.get("mode");
        lifeSum = fdApp.get("lifeSum");
        lifePrm = fdApp.get("lifePremium");
        tlplan = PlanSpec.getPlan(planCode);
        planType = AppFnc.whichPlanType(planCode);
        nonMed = PlanType.isNonMedPlan(planCode);
        nonHIV = PlanType.isNonHIVPlan(planCode);
        // Only slots 0 to 3 are set here; the other five of the nine stay false from
        // initVariables. Slot 3 is true when the medical field is M or B.
        blackCase[0] = true;
        blackCase[1] = true;
        blackCase[2] = PlanType.isHighProtectionPlan(planCode);
        blackCase[3] = fdApp.get("medical").compareTo("M") == 0 || fdApp.get("medical").compareTo("B") == 0;
        // Passing true as the first argument leaves netPay as it is; toRegion is kept only for the
        // disable, SET and Islam plan kinds.
        if(unwCondition.issueAtHead(planCode))
            message(true, PlanType.isDisablePlan(planCode) || PlanType.isSETPlan(planCode) || PlanType.isIslamPlan(planCode), messageId.PLAN_NOT_SALE_IN_BRANCH);
        // The rider prefix is built from two ThaiConsonant constants; any rider of this
        // application whose type starts with it yields an HO_JP line.
        if(rider((new StringBuilder(String.valueOf(thaiConsonant.CYMBAL))).append(thaiConsonant.TRAY).toString()) != null)
            message(true, false, "HO_JP", "");
        if(planType == 'P')
        {
            // For PA plans the second age check runs only when the first passes, so at most one
            // CANNOT_BUY_THIS_PA line is printed.
            if(!unwCondition.ageOccOkPA(planCode, age, occupation, planPA))
                message(false, false, messageId.CANNOT_BUY_THIS_PA);
            else
            if(!unwCondition.agePAOK(planCode, age, fdApp.get("birthDate"), fdApp.get("effectiveDate"), occupation))
                message(false, false, messageId.CANNOT_BUY_THIS_PA);
        } else
        if(!unwCondition.insuredAgeOK(planCode, age, fdApp.get("birthDate"), fdApp.get("effectiveDate")))
        {
            String s2 = tlplan.minAge();
            String s5 = tlplan.maxAge(fdApp.get("effectiveDate"));
            // A null minimum or maximum becomes 0 or 99. A minimum of 0 is then replaced by a
            // display text, so a plan with no limits reports that text followed by "-99".
            if(s2 == null)
                s2 = "0";
            if(s5 == null)
                s5 = "99";
            if(M.cmps(s2, "0") == 0)
                s2 = M.stou("1 \u00e0\u00b4\u00d7\u00cd\u00b9");
            message(false, false, messageId.UNACCEPT_INSURED_AGE, (new StringBuilder(String.valueOf(s2))).append("-").append(s5).toString());
        }
        String s3;
        // The parent record is optional; when none matches appno, no parent check is made and no
        // parent name is added.
        if(fdKbn.equal(appno))
        {
            if(!unwCondition.parentAgeOK(fdKbn.get("age")))
                message(false, false, messageId.UNACCEPT_PARENT_AGE, "20-50");
            if(!CitizenID.isUndefined(fdKbn.get("idNo")))
                vIdNo.add(fdKbn.get("idNo"));
            vName.add((new String[] {
                fdKbn.get("firstName"), fdKbn.get("lastName")
            }));
        }
        // Seeks the first dependent key at or after appno and stops at the first record from
        // another application. Type C is treated as a child and every other type as a spouse. For
        // a spouse, the age-gap check runs only when the maximum spouse age is not exceeded.
        for(boolean flag = fdDpd.equalGreat(appno); flag && fdDpd.get("applicationNo").compareTo(appno) == 0; flag = fdDpd.next())
        {
            if(fdDpd.get("type").compareTo("C") == 0)
            {
                if(!unwCondition.childrenAgeOK(fdDpd.get("age")))
                    message(false, false, messageId.UNACCEPT_CHILDREN_AGE, (new StringBuilder("Max = ")).append(unwCondition.maxChildAge()).toString());
            } else
            if(M.cmps(fdDpd.get("age"), unwCondition.maxSpouseAge()) > 0)
                message(false, false, messageId.UNACCEPT_SPOUSE_AGE, (new StringBuilder("Max = ")).append(unwCondition.maxSpouseAge()).toString());
            else
            if(!unwCondition.compareWithInsured(age, fdDpd.get("age")))
                message(false, false, messageId.SPOUSE_MORE_5_YEAR);
            if(!CitizenID.isUndefined(fdDpd.get("idNo")))
                vIdNo.add(fdDpd.get("idNo"));
            vName.add((new String[] {
                fdDpd.get("firstName"), fdDpd.get("lastName")
            }));
        }

        if(!tlplan.modeOK(mode))
            message(false, false, messageId.INVALID_MODE);
        // On failure the plan's own lastError text is printed as the message code.
        if(!tlplan.minMaxSum(lifeSum, age))
            message(false, false, tlplan.lastError());
        if(!tlplan.minMaxPm(lifePrm))
            message(false, false, tlplan.lastError());
        if(!unwCondition.sumIncrementOK(RiderType.LIFE, lifeSum))
            message(false, false, messageId.INVALID_INCREASE_RANGE);
        if(!unwCondition.premiumOK(planCode, mode, lifePrm))
            message(false, false, messageId.INVALID_PREMIUM);
        // Adds the insured's own id and name to vIdNo and vName, so the remote checks below also
        // cover the insured. Bankruptcy needs nameTmp filled here.
        createNameTemp();
        checkBankruptcy();
        // Single-premium plans stop after the bankruptcy check, skipping the HIV, yellow-card,
        // blacklist, search and history steps.
        if(PlanType.isSinglePremiumPlan(planCode))
            return;
        if(!vIdNo.isEmpty())
        {
            s3 = "rte.search.underwrite.checker.CheckHIVPositive";
            // The HIV search runs only when at least one defined id was gathered. A nonzero status
            // ends the program through exit with code 9.
            Result result2 = PublicRte.getResult("searchcunderwrite", s3, vIdNo);
            if(result2.status() != 0)
                exit(result2.value().toString());
            if(result2.value().equals(Boolean.TRUE))
                message(false, false, messageId.HEALTH_PROBLEM, "*");
        }
        s3 = "rte.search.underwrite.checker.CheckYC";
        // The yellow-card search receives the plan type letter along with every gathered id and
        // name.
        Result result = PublicRte.getResult("searchcunderwrite", s3, new Object[] {
            new Character(planType), vIdNo, vName
        });
        if(result.status() != 0)
            exit(result.value().toString());
        if(result.value().equals(Boolean.TRUE))
            message(false, false, messageId.YELLOW_CARD_HISTORY);
        blackListCode();
        searchMaster();
        searchUnderwrite();
        searchBranch();
        // queryHistory reads omstTmp and rmstTmp, so it must follow searchMaster.
        queryHistory();
    }

    /**
     * For each master policy, collects its riders as five-element arrays whose third element is
     * the constant "0" and passes them to a new OldPolicy with type 'O'. The rider key is policyNo
     * plus riderType, so great(policyNo) reaches that policy's riders.
     */
    private void queryHistory()
    {
        for(boolean flag = omstTmp.first(); flag; flag = omstTmp.next())
        {
            String s = omstTmp.get("policyNo");
            java.util.Vector vector = new Vector();
            for(boolean flag1 = rmstTmp.great(s); flag1 && rmstTmp.get("policyNo").compareTo(s) == 0; flag1 = rmstTmp.next())
                vector.add((new String[] {
                    rmstTmp.get("riderType"), rmstTmp.get("riderSum"), "0", rmstTmp.get("riderStatus"), rmstTmp.get("riderStatusDate")
                }));

            new OldPolicy(today, 'O', omstTmp.tempRecord(), vector);
        }
    }

    /**
     * Sends the insured id and every nameTmp name pair to the branch search. The result must be an
     * array of three vectors, loaded in order as applications, riders and guardians.
     */
    private void searchBranch()
        throws Exception
    {
        mbraTmp = createTemp(new Nappln(), (new String[] {
            "tempPolicyNo"
        }));
        rbraTmp = createTemp(new Nrider(), (new String[] {
            "tempPolicyNo", "contract"
        }));
        gbraTmp = createTemp(new Nguardian(), (new String[] {
            "tempPolicyNo"
        }));
        Vector vector = new Vector();
        Vector vector4 = new Vector();

        boolean flag = nameTmp.first();
        for(; flag; flag = nameTmp.next())
            vector4.add((new String[] {
                nameTmp.get("firstName"), nameTmp.get("lastName")
            }));

        vector.add(fdApp.get("idNo"));
        vector.add(vector4);
        Result result = PublicRte.getResult("searchbranch", "rte.search.branch.newcase.OrdNewCase", vector);
        if(result.status() != 0)
            exit(result.value().toString());
        java.util.Vector avector[] = (java.util.Vector[])result.value();
        insertTemp(mbraTmp, avector[0]);
        insertTemp(rbraTmp, avector[1]);
        insertTemp(gbraTmp, avector[2]);
    }

    /**
     * Same request shape as searchBranch, sent to the underwrite service; the three result vectors
     * fill the application, rider and parent temps in that order.
     */
    private void searchUnderwrite()
        throws Exception
    {
        munwTmp = createTemp(new Rapplnyymm(), (new String[] {
            "applicationNo"
        }));
        runwTmp = createTemp(new Rhridyymm(), (new String[] {
            "applicationNo", "riderType"
        }));
        gunwTmp = createTemp(new Rhkbnyymm(), (new String[] {
            "applicationNo"
        }));
        Vector vector = new Vector();
        Vector vector4 = new Vector();
        boolean flag = nameTmp.first();
        for(; flag; flag = nameTmp.next())
            vector4.add((new String[] {
                nameTmp.get("firstName"), nameTmp.get("lastName")
            }));

        vector.add(fdApp.get("idNo"));
        vector.add(vector4);
        Result result = PublicRte.getResult("searchcunderwrite", "rte.search.underwrite.checker.OrdApplication", vector);
        if(result.status() != 0)
            exit(result.value().toString());
        java.util.Vector avector[] = (java.util.Vector[])result.value();
        insertTemp(munwTmp, avector[0]);
        insertTemp(runwTmp, avector[1]);
        insertTemp(gunwTmp, avector[2]);
    }

    /**
     * Two remote steps. GetNameID turns the insured id and names into a vector that is handed on
     * as is. When that vector is empty the method returns, leaving all five temps created but
     * empty, so queryHistory then does nothing. Otherwise MasterOrd returns five vectors, loaded
     * in the order of the temps below.
     */
    private void searchMaster()
        throws Exception
    {
        omstTmp = createTemp(new Rordmast(), (new String[] {
            "policyNo"
        }));
        imstTmp = createTemp(new Rindmast(), (new String[] {
            "policyNo"
        }));
        wmstTmp = createTemp(new Rwhlmast(), (new String[] {
            "policyNo"
        }));
        rmstTmp = createTemp(new Rrider(), (new String[] {
            "policyNo", "riderType"
        }));
        gmstTmp = createTemp(new Rguardian(), (new String[] {
            "policyNo"
        }));
        Vector vector = new Vector();
        Vector vector4 = new Vector();
        boolean flag = nameTmp.first();
        for(; flag; flag = nameTmp.next())
            vector4.add((new String[] {
                nameTmp.get("firstName"), nameTmp.get("lastName")
            }));

        vector.add(fdApp.get("idNo"));
        vector.add(vector4);
        Result result = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.GetNameID", vector);
        if(result.status() != 0)
            exit(result.value().toString());
        java.util.Vector vector1 = (java.util.Vector)result.value();
        if(vector1.isEmpty())
            return;
        System.out.println((new StringBuilder("master name id = ")).append(vector1.size()).toString());
        result = PublicRte.getResult("searchmaster", "rte.search.master.mstnewcase.MasterOrd", vector1);
        if(result.status() != 0)
            exit(result.value().toString());
        java.util.Vector avector[] = (java.util.Vector[])result.value();
        insertTemp(omstTmp, avector[0]);
        insertTemp(imstTmp, avector[1]);
        insertTemp(wmstTmp, avector[2]);
        insertTemp(rmstTmp, avector[3]);
        insertTemp(gmstTmp, avector[4]);
    }

    /**
     * Collects codes from the province blacklist for the second and third names returned by
     * AddressFnc. It does this for each of the two address records keyed appno+"I1" and
     * appno+"I2". It adds the codes listed for the agent and for the branch.
     */
    private void blackListCode()
        throws Exception
    {
        blackList = new String[9];
        for(int i = 0; i < blackList.length; i++)
            blackList[i] = "";

        Vector vector = new Vector();
        Mrecord mrecord = CFile.opens("cunderwrite", "provinceblacklist");
        String as[];
        if(fdAdr.equal((new StringBuilder(String.valueOf(appno))).append("I1").toString()))
        {
            as = AddressFnc.getAmphurAndProvinceName(fdAdr.get("tumbon"));
            for(boolean flag1 = mrecord.equal(as[1]); flag1 && mrecord.get("provinceName").compareTo(as[1]) == 0; flag1 = mrecord.next())
                vector.add(mrecord.get("blackListCode"));

            for(boolean flag2 = mrecord.equal(as[2]); flag2 && mrecord.get("provinceName").compareTo(as[2]) == 0; flag2 = mrecord.next())
                vector.add(mrecord.get("blackListCode"));

        }
        if(fdAdr.equal((new StringBuilder(String.valueOf(appno))).append("I2").toString()))
        {
            as = AddressFnc.getAmphurAndProvinceName(fdAdr.get("tumbon"));
            for(boolean flag3 = mrecord.equal(as[1]); flag3 && mrecord.get("provinceName").compareTo(as[1]) == 0; flag3 = mrecord.next())
                vector.add(mrecord.get("blackListCode"));

            for(boolean flag4 = mrecord.equal(as[2]); flag4 && mrecord.get("provinceName").compareTo(as[2]) == 0; flag4 = mrecord.next())
                vector.add(mrecord.get("blackListCode"));

        }
        Mrecord salesBlackList = CFile.opens("cunderwrite", "salesblacklist");
        boolean flag5 = salesBlackList.equal(fdApp.get("agent"));
        for(; flag5 && salesBlackList.get("saleCode").compareTo(fdApp.get("agent")) == 0; flag5 = salesBlackList.next())
            vector.add(salesBlackList.get("blackListCode"));

        Mrecord branch = CFile.opens("cunderwrite", "branchblacklist");
        boolean flag6 = branch.equal(fdApp.get("branch"));
        for(; flag6 && branch.get("branchCode").compareTo(fdApp.get("branch")) == 0; flag6 = branch.next())
            vector.add(branch.get("blackListCode"));

        // each code is a letter followed by the digit of the slot it belongs to
        for(int j = 0; j < vector.size(); j++)
        {
            String s1 = vector.get(j).toString();
            // Example: codes "A3" and "C3" add 'A' then 'C', so blackList[3] becomes "AC". A
            // second character that is not a digit from 0 to 8 does not map to any of the nine
            // slots.
            int i = M.ctoi(s1.substring(1, 2));
            blackList[i] = (new StringBuilder(String.valueOf(blackList[i]))).append(s1.substring(0, 1)).toString();
        }

    }

    /**
     * Looks up the insured, the parent and each dependent in the local hivpositive file, skipping
     * undefined ids. Each match prints its own message.
     */
    private void checkHIVPositive()
        throws Exception
    {
        Mrecord mrecord = CFile.opens("cunderwrite", "hivpositive");
        if(!CitizenID.isUndefined(fdApp.get("idNo")) && mrecord.equal(fdApp.get("idNo")))
            message(false, false, messageId.HIV_POSITIVE_INSURED);
        if(fdKbn.equal(appno) && !CitizenID.isUndefined(fdKbn.get("idNo")) && mrecord.equal(fdKbn.get("idNo")))
            message(false, false, messageId.HIV_POSITIVE_PARENT);
        for(boolean flag = fdDpd.equalGreat(appno); flag && fdDpd.get("applicationNo").compareTo(appno) == 0; flag = fdDpd.next())
            if(!CitizenID.isUndefined(fdDpd.get("idNo")) && mrecord.equal(fdDpd.get("idNo")))
                message(false, false, messageId.HIV_DEPENDENT, fdDpd.get("firstName"));

    }

    /**
     * Matches each nameTmp entry against the bankruptcy file, seeking by first name and then
     * comparing trimmed last names. The labelled break stops both loops at the first hit, so at
     * most one SOME_PROBLEM line is printed.
     */
    private void checkBankruptcy()
        throws Exception
    {
        Mrecord mrecord = CFile.opens("mstperson", "bankruptcy");
        label0:
        for(boolean flag = nameTmp.first(); flag; flag = nameTmp.next())
        {
            String s = nameTmp.get("firstName");
            String s1 = nameTmp.get("lastName").trim();
            for(boolean flag1 = mrecord.equal(s); flag1 && mrecord.get("firstName").compareTo(s) == 0; flag1 = mrecord.next())
                if(mrecord.get("lastName").trim().compareTo(s1) == 0)
                {
                    message(false, false, messageId.SOME_PROBLEM);
                    break label0;
                }

        }

    }

    /**
     * nameTmp has one key of first and last name, 30 characters each, and the insured is always
     * its first record. Each other name for the application is added only when not already
     * present; a skipped duplicate is left out of vName too.
     */
    private void createNameTemp()
    {
        System.out.println("create name temp");
        if(!CitizenID.isUndefined(fdApp.get("idNo")))
            vIdNo.add(fdApp.get("idNo"));
        String as[] = {
            "firstName", "lastName"
        };
        int ai[] = {
            30, 30
        };
        nameTmp = new TempFile(as, ai);
        nameTmp.setNoOfKey(1);
        nameTmp.setKey(0, as);
        nameTmp.newRecord();
        nameTmp.set("firstName", fdApp.get("firstName"));
        nameTmp.set("lastName", fdApp.get("lastName"));
        nameTmp.add();
        vName.add((new String[] {
            fdApp.get("firstName"), fdApp.get("lastName")
        }));
        for(boolean flag = fdOnm.equalGreat(appno); flag && fdOnm.get("applicationNo").compareTo(appno) == 0; flag = fdOnm.next())
        {
            // Pads the first name to 30 characters so the probe string matches the
            // firstName+lastName key layout.
            String s = (new StringBuilder(String.valueOf(TextUtility.fillString(fdOnm.get("firstName"), 30, false)))).append(fdOnm.get("lastName")).toString();
            if(nameTmp.equal(s))
                continue;
            nameTmp.newRecord();
            nameTmp.set("firstName", fdOnm.get("firstName"));
            nameTmp.set("lastName", fdOnm.get("lastName"));
            nameTmp.add();
            vName.add((new String[] {
                fdOnm.get("firstName"), fdOnm.get("lastName")
            }));
        }

        System.out.println((new StringBuilder("name temp size = ")).append(nameTmp.fileSize()).toString());
    }

    // returns a copy of the first rider of this application whose type starts with the prefix, or null
    private Record rider(String prefix) {
        // Seeks from appno+prefix. The loop body returns on its first pass, so only the first
        // record at or after that key is tested.
        for (boolean first = fdRid.equalGreat(appno + prefix);
                first && fdRid.get("applicationNo").compareTo(appno) == 0; first = fdRid.next()) {
            if (fdRid.get("riderType").startsWith(prefix)) {
                return fdRid.copy();
            }
            else{
                return null;
            }
        }
        return null;
    }
    private void initVariables()
    {
        thaiConsonant = new ThaiConsonant();
        unwCondition = new UnwCondition();
        messageId = new MessageID();
        netPay = true;
        toRegion = true;
        today = DateInfo.sysDate();
        vIdNo = new Vector();
        vName = new Vector();
        // Nine flags, matching the nine blackList slots.
        blackCase = new boolean[9];
        for(int i = 0; i < blackCase.length; i++)
            blackCase[i] = false;

    }

    /**
     * Each file name is a prefix plus yymm; for example yymm "6401" opens "appln6401". A missing
     * application ends the program with code 9 before the other files are opened.
     */
    private void openFiles()
        throws Exception
    {
        fdApp = CFile.opens("cunderwrite", (new StringBuilder("appln")).append(yymm).toString());
        if(!fdApp.equal(appno))
            exit((new StringBuilder("Application Not Found : ")).append(yymm).append(" ").append(appno).toString());
        fdRid = CFile.opens("cunderwrite", (new StringBuilder("hrid")).append(yymm).toString());
        fdKbn = CFile.opens("cunderwrite", (new StringBuilder("hkbn")).append(yymm).toString());
        fdDpd = CFile.opens("cunderwrite", (new StringBuilder("hdpd")).append(yymm).toString());
        fdOnm = CFile.opens("cunderwrite", (new StringBuilder("name")).append(yymm).toString());
        fdAdr = CFile.opens("cunderwrite", (new StringBuilder("adr")).append(yymm).toString());
    }

    private void message(boolean flag, boolean flag1, String s)
        throws Exception
    {
        message(flag, flag1, s, "");
    }

    // once cleared, netPay and toRegion stay cleared for the rest of the check
    private void message(boolean flag, boolean flag1, String s, String s1)
        throws Exception
    {
        netPay &= flag;
        toRegion &= flag1;
        String s2 = netPay ? "P" : "B";
        String s3 = toRegion ? "P" : "H";
        System.out.println((new StringBuilder(String.valueOf(s3))).append(" : ").append(s2).append(" : ").append(s).append(" : ").append(s1).toString());
    }

    private void end()
        throws Exception
    {
        // Ends through Mrte with code 8, where exit uses 9.
        Mrte.exit("", 8);
    }

    private void exit(String s)
        throws Exception
    {
        Mrte.exit(s, 9);
    }

    /**
     * Builds a temp in the record's layout with one key made of the listed fields, in the order
     * given.
     */
    private TempFile createTemp(Record record, String as[])
    {
        TempFile tempfile = new TempFile(record);
        tempfile.setNoOfKey(1);
        tempfile.setKey(0, as);
        return tempfile;
    }

    /**
     * Each vector element must be the raw bytes of one record in the temp's layout. A single
     * record buffer is refilled and inserted for each element.
     */
    private void insertTemp(TempFile tempfile, java.util.Vector vector)
    {
        System.out.println((new StringBuilder("TMP Size = ")).append(vector.size()).toString());
        Record record = tempfile.tempRecord();
        for(int i = 0; i < vector.size(); i++)
        {
            record.putBytes((byte[])vector.get(i));
            tempfile.insertRecord(record);
        }

    }

    Mrecord fdApp;
    Mrecord fdRid;
    Mrecord fdKbn;
    Mrecord fdDpd;
    Mrecord fdOnm;
    Mrecord fdAdr;
    String yymm;
    String appno;
    TempFile nameTmp;
    TempFile omstTmp;
    TempFile imstTmp;
    TempFile wmstTmp;
    TempFile gmstTmp;
    TempFile rmstTmp;
    boolean nonMed;
    boolean nonHIV;
    boolean blackCase[];
    String blackList[];
    String planPA;
    TempFile munwTmp;
    TempFile runwTmp;
    TempFile gunwTmp;
    TempFile mbraTmp;
    TempFile rbraTmp;
    TempFile gbraTmp;
}
