/*
 * Checks one new-business case held at a branch, identified by a temporary policy number, against
 * underwriting rules. When run from the command line, main sends its first argument through
 * execute. result loads the branch records for that number, runs PreCheck, and asks remote
 * services for the person's earlier history through searchHistory. It then applies plan, rider,
 * medical, black-list and HIV checks and writes the outcome back to the application record.
 * Messages build up in the instance fields vErr, vHead, vFull and vWarn, which are returned in
 * that order. childPolicy and planType are set inside result before the first searchHistory call,
 * because searchHistory reads them, and the flags claim, problem and recent carry over between
 * searchHistory calls within one run.
 */
import insure.MedicalCondition;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderName;
import insure.RiderType;
import insure.UnwCondition;

import java.util.Vector;

import layout.underwrite.Ihistory;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.branch.newcase.PreCheck;
import utility.branch.sales.BraSales;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.text.ThaiConsonant;
import utility.underwrite.BlackCode;
import utility.underwrite.MessageText;

/**
 * Instance fields hold the running state of one check, so messages from an earlier call on the
 * same instance stay in vHead and vWarn.
 */
public class TstBranch extends Mrte {
    /**
     * args[0] is required. Without it, the index exception is caught below and only its message is
     * printed. A non-zero result status prints the result value instead of "Success".
     */
    public static void main(String args[]) {
        try {
            PublicRte.setRemote(false);
            TstBranch test = new TstBranch();
            Result result = test.execute(args[0]);
            if (result.status() != 0) {
                System.out.println("Result Error = " + result.value().toString());
            } else {
                System.out.println("Success");
            }
        } catch (Exception e) {
            System.out.println("Exception : " + e.getMessage());
        }
    }

    /**
     * Only String parameters are accepted, because result turns the value into the policy number
     * with toString.
     */
    public boolean paramOK(Object obj) {
        return (obj instanceof String);
    }

    /**
     * vHead entries send the case to head office, since approveLocation becomes "H" whenever vHead
     * is not empty. vFull entries stop the case from getting submitType "P". vWarn entries affect
     * neither, and vErr is returned as it stands.
     */
    Vector vErr = new Vector(), vHead = new Vector(), vFull = new Vector(), vWarn = new Vector();
    UnwCondition UC = new UnwCondition();
    ThaiConsonant TC = new ThaiConsonant();
    MessageText MT = new MessageText();
    /**
     * Set once in result from the plan code. It selects the 'O', 'I' or other branch of checks,
     * and it is passed into every Ihistory and search vector built here.
     */
    char planType;
    /**
     * claim, problem and recent only ever go from false to true, so each related message is added
     * at most once per run, however many people searchHistory looks up. childPolicy turns off the
     * recent-application, bankrupt, HIV and YC lookups.
     */
    boolean problem = false, claim = false, recent = false, childPolicy = false;

    /**
     * Sends the same person vector to three remote searches (master, underwriting applications and
     * branch), parses each reply into an Ihistory, and joins the three in that order. The vector
     * layout is: index 0 false, 1 childPolicy, 2 planType, 3 person type, 4 plan code, 5 ID
     * number, 6 current date, 7 a birth date, 8 the array of policy numbers, and index 9 onward
     * one first/last name array per name. For plans other than "NM" it also sets the claim,
     * problem and recent flags from the replies.
     */
    private Ihistory searchHistory(Vector vec, char type, String planCode) throws Exception {
        Ihistory history, temp, branch, all;
        System.out.println("search 1");
        String resultTmp[] = (String[]) callRte("searchmaster", "rte.search.master.mstnewcase.MstSearch", vec);
        System.out.println("search 2");
        history = new Ihistory(false, planType, type);
        history.fromStrings(resultTmp);
        history.showHistory();
        // Type 'M' is used for the child's family member. It returns after the master search
        // alone, so it never changes the flags and never queries the underwriting or branch
        // searches.
        if (type == 'M') {
            return history;
        }

        // A claim history in the master record adds a head-office message only once, because claim
        // then stays true.
        if (planCode.compareTo("NM") != 0) {
            System.out.println("search 3");
            if (!claim) {
                if (history.get("claimCondition").compareTo("Y") == 0) {
                    claim = true;
                    vHead.add(MT.CLAIM_HISTORY);
                }
            }
        }

        // A master record flagged atHQ adds a blocking vFull message, once per run.
        if (planCode.compareTo("NM") != 0) {
            System.out.println("search 4");
            if (!problem) {
                if (history.get("atHQ").compareTo("Y") == 0) {
                    problem = true;
                    vFull.add(MT.OLD_POLICY_HAVE_PROBLEM);
                }
            }
        }

        System.out.println("search 5");
        resultTmp = (String[]) callRte("searchcunderwrite", "rte.search.underwrite.checker.AppSearch", vec);
        temp = new Ihistory(false, planType, type);
        temp.fromStrings(resultTmp);
        System.out.println("search 6");
        if (planCode.compareTo("NM") != 0) {
            // The application search and the branch search below share the recent flag, so
            // HAVE_RECENT_APP goes into vHead at most once, and never for a child policy.
            if (!childPolicy && !recent) {
                if (temp.get("atHQ").compareTo("Y") == 0) {
                    System.out.println("RECENT FROM APP");
                    vHead.add(MT.HAVE_RECENT_APP);
                    recent = true;
                }
            }
        }
        temp.showHistory();
        System.out.println("search 7");
        resultTmp = (String[]) callRte("searchbranch", "rte.search.branch.newcase.BraSearch", vec);
        System.out.println("search 7.1");
        branch = new Ihistory(false, planType, type);
        // The field names and raw reply values are printed before parsing, so a mismatch between
        // the branch reply and the Ihistory layout can be seen in the output.
        String fieldName[] = branch.layout().fieldName();
        for (int i = 0; i < fieldName.length; i++) {
            System.out.println("field " + i + " " + fieldName[i]);
        }
        System.out.println("search 7.2");
        for (int i = 0; i < resultTmp.length; i++) {
            System.out.println(i + " " + resultTmp[i]);
        }
        branch.fromStrings(resultTmp);
        branch.showHistory();
        System.out.println("search 7.3");

        System.out.println("search 8");
        if (planCode.compareTo("NM") != 0)
            if (!childPolicy && !recent) {
                if (branch.get("atHQ").compareTo("Y") == 0) {
                    recent = true;
                    System.out.println("RECENT FROM BRANCH");
                    vHead.add(MT.HAVE_RECENT_APP);
                }
            }
        System.out.println("search 9");
        // The combined history is what callers read totals from. The three partial histories are
        // built with the same planType and type, so they are joined through the same layout.
        all = new Ihistory(false, planType, type);
        all.joinRecord(history);
        all.joinRecord(temp);
        all.joinRecord(branch);
        System.out.println("search 10");
        return all;
    }

    /**
     * Every remote lookup goes through here. On a non-zero status, exit is called with the reply
     * text and status code. Otherwise the raw value is returned, and callers cast it to String[],
     * Boolean or Vector to match the service they called.
     */
    private Object callRte(String rteName, String itemName, Object value) throws Exception {
        System.out.println("Call " + rteName + " " + itemName);

        Result result = PublicRte.getResult(rteName, itemName, value);
        System.out.println("value = " + result.value());
        if (result.status() != 0) {
            System.out.println(itemName + " Exit : " + result.value().toString());
            exit(result.value().toString(), result.status());
        }
        return result.value();
    }

    /**
     * Runs the whole check for the policy number given in value and returns {vErr, vHead, vFull,
     * vWarn}. It may return early in three ways: an existing underwriting application with status
     * "O", PreCheck errors, or single-premium, investment and "NM" plans, which skip the general
     * limit checks.
     */
    public Object result(Object value) throws Exception {
        String policyNo = value.toString();
        // A missing application or insured record calls exit with code 9 and a fixed message.
        Mrecord application = CFile.opens("cbranch", "nbapplication");
        if (!application.equal(policyNo)) {
            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"), 9);
        }
        // When the M.itis test of applicationNo with '0' fails, the case already has an
        // underwriting application. That application is looked up in the monthly cunderwrite file
        // whose name ends in the application's yymm.
        if (!M.itis(application.get("applicationNo"), '0')) {
            Mrecord underApp = CFile.opens("cunderwrite", "appln" + application.get("yymm"));
            if (underApp.equal(application.get("applicationNo")))
                if (underApp.get("status").compareTo("O") == 0) {
                    // For an open ("O") underwriting application, the status is moved with
                    // long_case true and online false, the case is sent to head office, and the
                    // method returns with only vHead filled. No further checks run.
                    application.set("applicationStatus", changeStatus(application.get("caseOwnerBranch"), application.get("applicationStatus"), true, false));
                    // Submit type "E" is kept as it is; any other value becomes "P". The two vHead
                    // texts differ only in their suffix.
                    if (application.get("submitType").compareTo("E") == 0)
                        vHead.add(M.stou("\u00ca\u00e8\u00a7\u00e0\u00ba\u00d5\u00e9\u00c2\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4 \u00ca\u00b9\u00ad. (\u00e0\u00a4\u00ca\u00e1\u00b7\u00b9)"));
                    else {
                        application.set("submitType", "P");
                        vHead.add(M.stou("\u00ca\u00e8\u00a7\u00e0\u00ba\u00d5\u00e9\u00c2\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4 \u00ca\u00b9\u00ad."));
                    }
                    application.set("approveLocation", "H");
                    application.update();
                    return new Vector[]{new Vector(), vHead, new Vector(), new Vector()};
                }
        }
        Mrecord insured = CFile.opens("cbranch", "nbinsured");
        if (!insured.equal(policyNo)) {
            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"), 9);
        }
        // suspend is passed to changeStatus as long_case. It stays true only when the insured has
        // an "I1" address record and at least one beneficiary exists. Example: a status of "E"
        // then becomes "N", and without a beneficiary it becomes "F".
        boolean suspend = true;
        Mrecord address = CFile.opens("cbranch", "nbaddress");
        Mrecord beneficiary = CFile.opens("cbranch", "nbbeneficiary");

        if (!address.equal(policyNo + "I1"))
            suspend = false;

        // Counts beneficiary records whose tempPolicyNo equals policyNo. The loop stops at the
        // first record belonging to another policy or when positioning fails.
        int ben = 0;
        for (boolean have = beneficiary.equalGreat(policyNo);have && beneficiary.get("tempPolicyNo").
                compareTo(policyNo) == 0; have = beneficiary.next()) {
            ben++;
            // The relationship warning applies only to plans that are neither single-premium nor
            // investment. It is added once per unauthorised beneficiary, so the same text can
            // appear more than once.
            if (!PlanType.isSinglePremiumPlan(application.get("planCode")))
                if (!PlanType.isInvestment(application.get("planCode"))) {
                    if (!RelationshipCode.branchAuthorized(beneficiary.get("relationshipCode")))
                        vWarn.add(M.stou("\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00e2\u00c2\u00aa\u00b9\u00ec\u00b9\u00cd\u00a1\u00cd\u00d3\u00b9\u00d2\u00a8\u00ca\u00d2\u00a2\u00d2"));
                }
        }
        if (ben == 0)
            suspend = false;

        PreCheck preCheck = new PreCheck("cbranch", policyNo);
        preCheck.startCheck();
        vErr = new Vector();
        // PreCheck's errors replace vFull completely, so anything in vFull from earlier is not
        // carried forward.
        vFull = preCheck.getError();
        System.out.println("---- PreCheck ==> " + vErr.size());
        // On PreCheck errors, only cases without an application number are saved. online is true,
        // so an ADC branch always gets status "E". submitType "B" is written and the method
        // returns at once.
        if (!vFull.isEmpty()) {
            if (M.itis(application.get("applicationNo"), '0')) {
                application.set("applicationStatus", changeStatus(application.get("caseOwnerBranch"), application.get("applicationStatus"), suspend, true));
                application.set("submitType", "B");
                application.update();
            }
            return new Vector[]{vErr, vHead, vFull, vWarn};
        }

        System.out.println("chk 1");
        Mrecord nominee = CFile.opens("cbranch", "nbguardian");
        Mrecord prename = CFile.opens("cbranch", "nbpreviousname");
        Mrecord rider = CFile.opens("cbranch", "nbrider");
        Mrecord dependent = CFile.opens("cbranch", "nbdependent");
        Mrecord family = CFile.opens("cbranch", "nbfamilypolicy");
        System.out.println("chk 2");
        // A child policy needs plan "SN" and a family record keyed policyNo plus "1". That family
        // record is also where the child search later reads its ID number and name.
        childPolicy = application.get("planCode").compareTo("SN") == 0 && family.equal(policyNo + "1");
        System.out.println("CHILD = " + childPolicy);

        // Without a guardian record, "00000000" goes into position 7 of the insured and dependent
        // search vectors.
        String guardianBirth = "00000000";
        if (nominee.equal(policyNo))
            guardianBirth = nominee.get("birthDate");
        System.out.println("chk 3");
        String approveLocation, submitCode;
        approveLocation = application.get("applicationStatus");
        approveLocation = application.get("approveLocation");
        submitCode = "P";
        System.out.println("chk 4");
        String planCode = application.get("planCode");
        System.out.println("chk 5");
        // Plans issued only at head office block the case if they are disability, SET or Islam
        // plans. Any other such plan only sends it to head office.
        if (UC.issueAtHead(planCode)) {
            if (PlanType.isDisablePlan(planCode) || PlanType.isSETPlan(planCode) || PlanType.isIslamPlan(planCode))
                vFull.add(MT.PLAN_NOT_SALE_IN_BRANCH);
            else
                vHead.add(MT.PLAN_NOT_SALE_IN_BRANCH);
        }

        System.out.println("chk 6");
        // equalGreat positions at or after the key, so the second comparison makes sure the rider
        // found has exactly that policy-and-contract key before HO_JP is added.
        if (rider.equalGreat(policyNo + TC.CYMBAL + TC.TRAY + "2"))
            if ((policyNo + TC.CYMBAL + TC.TRAY + "2").compareTo(rider.get("tempPolicyNo") + rider.get("contract")) == 0)
                vHead.add(MT.HO_JP);

        System.out.println("chk 7");
        String currentDate = DateInfo.sysDate();
        planType = PlanType.planType(application.get("planCode"));
        // person follows the searchHistory layout with type 'I'. vBank collects the same name
        // arrays without the other fields for the bankrupt and YC lookups.
        Vector person = new Vector(), vBank = new Vector();
        person.add(new Boolean(false));
        person.add(new Boolean(childPolicy));
        person.add(new Character(planType));
        person.add(new Character('I'));
        person.add(application.get("planCode"));
        person.add(insured.get("idNo"));
        person.add(currentDate);
        person.add(guardianBirth);
        System.out.println("chk 8");
        person.add(new String[]{policyNo, application.get("applicationNo"), application.get("policyNo")});
        person.add(new String[]{insured.get("firstName"), insured.get("lastName")});
        vBank.add(new String[]{insured.get("firstName"), insured.get("lastName")});
        System.out.println("chk 9");

        // Appends each previous name of the insured, keyed by policyNo plus person type "I", after
        // the current name. This is why name arrays fill person from index 9 onward.
        for (boolean have = prename.great(policyNo + "I");have && (prename.get("tempPolicyNo") +
                prename.get("personType")).compareTo(policyNo + "I") == 0; have = prename.next()) {
            person.add(new String[]{prename.get("firstName"), prename.get("lastName")});
            vBank.add(new String[]{prename.get("firstName"), prename.get("lastName")});
        }

        System.out.println("chk 10");
        // A TRUE reply from the bankrupt search sends the case to head office; child policies skip
        // the lookup.
        if (!childPolicy) {
            Object reply = callRte("searchmaster", "rte.search.master.mstnewcase.MstBankrupt", vBank);
            if (reply.equals(Boolean.TRUE))
                vHead.add(MT.SOME_PROBLEM);
        }
        System.out.println("chk 11");
        // && binds tighter than ||, so this branch takes every single-premium plan, plus
        // investment plans other than "NM". These cases get only the sales check and a status
        // update, with no history search.
        if (PlanType.isSinglePremiumPlan(planCode) || planCode.compareTo("NM") != 0 && PlanType.isInvestment(planCode)) {
            if (application.equal(policyNo))
                if (M.itis(application.get("applicationNo"), '0')) {
                    application.set("approveLocation", vHead.isEmpty() ? application.get("approveLocation") : "H");
                    // error holds whether vFull was empty before the sales check. submitType then
                    // becomes "P" if vFull is still empty, "b" if the sales check added the only
                    // message, and "B" if vFull already held messages. Example: empty vFull and
                    // salesStatus "T" give "b".
                    boolean error = vFull.isEmpty();
                    if (vFull.isEmpty()) {
                        Record sale = (Record) new BraSales().getSaleSubmit(application.get("salesID"));
                        if (sale.get("salesStatus").compareTo("T") == 0)
                            vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4"));
                    }
                    application.set("applicationStatus", changeStatus(application.get("caseOwnerBranch"), application.get("applicationStatus"), suspend, false));
                    application.set("submitType", vFull.isEmpty() ? "P" : (error ? "b" : "B"));
                    application.update();
                }
            return new Vector[]{vErr, vHead, vFull, vWarn};
        } else if (planCode.compareTo("NM") == 0) {
            Vector appYC = new Vector();
            appYC.add(insured.get("idNo"));
            Object haveYC = callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckRefuseYC", new Object[]{appYC, vBank});
            System.out.println("HAVE YC=" + haveYC.toString());
            if (application.equal(policyNo))
                if (M.itis(application.get("applicationNo"), '0')) {
                    if (haveYC.equals(Boolean.FALSE)) {
                        application.set("approveLocation", vHead.isEmpty() ? application.get("approveLocation") : "H");
                        boolean error = vFull.isEmpty();
                        if (vFull.isEmpty()) {
                            Record sale = (Record) new BraSales().getSaleSubmit(application.get("salesID"));
                            if (sale.get("salesStatus").compareTo("T") == 0)
                                vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4"));
                        }
                        application.set("applicationStatus", changeStatus(application.get("caseOwnerBranch"), application.get("applicationStatus"), suspend, false));
                        application.set("submitType", vFull.isEmpty() ? "P" : (error ? "b" : "B"));
                        application.update();
                    } else {
                        // The plan code is "NM" here, so this search changes none of the claim,
                        // problem or recent flags.
                        Ihistory historyAll = searchHistory(person, 'I', planCode);
                        String totalSum = historyAll.get("smNM");
                        // An existing life rider's sum is added to the NM history total before the
                        // comparison.
                        if (rider.equal(policyNo + RiderType.LIFE))
                            totalSum = M.addnum(totalSum, rider.get("sum"));

                        // Both outcomes save the case in the same way. The over-limit path first
                        // adds a blocking vFull message and forces approveLocation to "H", so its
                        // submitType comes out as "B".
                        if (M.cmps(totalSum, "1000000") <= 0) {
                            application.set("approveLocation", vHead.isEmpty() ? application.get("approveLocation") : "H");
                            boolean error = vFull.isEmpty();
                            if (vFull.isEmpty()) {
                                Record sale = (Record) new BraSales().getSaleSubmit(application.get("salesID"));
                                if (sale.get("salesStatus").compareTo("T") == 0)
                                    vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4"));
                            }
                            application.set("applicationStatus", changeStatus(application.get("caseOwnerBranch"), application.get("applicationStatus"), suspend, false));
                            application.set("submitType", vFull.isEmpty() ? "P" : (error ? "b" : "B"));
                            application.update();
                        } else {
                            vFull.add(M.stou("\u00b7\u00d8\u00b9\u00e0\u00a1\u00d4\u00b9 1,000,000 \u00e1\u00c5\u00d0\u00e0\u00a4\u00c2\u00b6\u00d9\u00a1\u00bb\u00af\u00d4\u00e0\u00ca\u00b8 \u00a7\u00b4\u00a2\u00d2\u00c2\u00b8\u00b9\u00b7\u00c7\u00d5 10/5 \u00e1\u00b9\u00d0\u00b9\u00d3\u00e1\u00ba\u00ba \u00b8\u00b9\u00b7\u00c7\u00d5 10/2"));
                            application.set("approveLocation", "H");
                            application.set("approveLocation", vHead.isEmpty() ? application.get("approveLocation") : "H");
                            boolean error = vFull.isEmpty();
                            if (vFull.isEmpty()) {
                                Record sale = (Record) new BraSales().getSaleSubmit(application.get("salesID"));
                                if (sale.get("salesStatus").compareTo("T") == 0)
                                    vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4"));
                            }
                            application.set("applicationStatus", changeStatus(application.get("caseOwnerBranch"), application.get("applicationStatus"), suspend, false));
                            application.set("submitType", vFull.isEmpty() ? "P" : (error ? "b" : "B"));
                            application.update();
                        }
                    }
                }
            return new Vector[]{vErr, vHead, vFull, vWarn};
        }
        System.out.println("chk 12");
        // The general path searches the insured's history as type 'I'. This call can set the
        // claim, problem and recent flags and add their messages.
        Ihistory historyAll = searchHistory(person, 'I', planCode);
        System.out.println("chk 13");
        String submitDate;
        // The pay date is used as the submit date unless it fails the M.itis test with '0'. In
        // that case DateInfo derives one from today. The result drives the medical tables and the
        // black-list search.
        if (M.itis(application.get("payDate"), '0'))
            submitDate = DateInfo.getSubmitDate(false, currentDate);
        else
            submitDate = application.get("payDate");

        PlanSpec.getPlan(planCode);
        // These stay "0" unless the application has the main rider keyed ELEPHANT plus RING. In
        // that case UC.upsum gives the insured and medical amounts, and the rider's sum and
        // premium become basicSum and premium.
        String smInsured = "0", smMedical = "0", basicSum = "0", premium = "0";
        String ageInt = insured.get("age");
        String hiv = application.get("hivFlag");
        String medical = application.get("medical");
        // Medical answers "A" or "B" block the case here. They are written back at the end as "B"
        // or "A", depending on applicantResult.
        boolean hivAns = medical.compareTo("A") == 0 || medical.compareTo("B") == 0;
        if (hivAns)
            vFull.add(M.stou("\u00c1\u00d5\u00bb\u00c3\u00d0\u00c7\u00d1\u00b5\u00d4\u00a1\u00d2\u00c3\u00c3\u00d1\u00a1\u00c9\u00d2"));
        Ihistory childHistory = null;
        // For a child policy, a second search is run as type 'M' using the family member's ID and
        // name and the insured's birth date. Its snDate and smSN values then limit this
        // application.
        if (childPolicy) {
            System.out.println("------ CHILD POLICY ------- ");
            Vector personChild = new Vector();
            personChild.add(new Boolean(false));
            personChild.add(new Boolean(false));
            personChild.add(new Character(planType));
            personChild.add(new Character('M'));
            personChild.add(application.get("planCode"));
            personChild.add(family.get("idNo"));
            personChild.add(currentDate);
            personChild.add(insured.get("birthDate"));
            System.out.println("chk 8");
            personChild.add(new String[]{policyNo, application.get("applicationNo"), application.get("policyNo")});
            personChild.add(new String[]{family.get("firstName"), family.get("lastName")});
            childHistory = searchHistory(personChild, 'M', planCode);
            System.out.println("SN DATE= " + childHistory.get("snDate"));
            // A blank or zeroed snDate blocks the case. Otherwise there are two blocking checks:
            // snDate moved five years on by DateInfo.nextYear compared against today, and the
            // insured's birth date compared against snDate.
            if (M.itis(childHistory.get("snDate"), '0') || childHistory.get("snDate").trim().length() == 0)
                vFull.add(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8.\u00a1\u00e9\u00d2\u00c7\u00e1\u00c3\u00a1\u00a2\u00cd\u00a7\u00c1\u00d2\u00c3\u00b4\u00d2"));
            else {
                if (M.cmps(DateInfo.nextYear(childHistory.get("snDate"), 5), currentDate) < 0)
                    vFull.add(M.stou("\u00a1\u00b8. \u00c1\u00d2\u00c3\u00b4\u00d2 \u00c1\u00d5\u00bc\u00c5\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00e0\u00a1\u00d4\u00b9 5 \u00bb\u00d5\u00e1\u00c5\u00e9\u00c7"));
                if (M.cmps(insured.get("birthDate"), childHistory.get("snDate")) < 0)
                    vFull.add(M.stou("\u00ba\u00d8\u00b5\u00c3\u00e0\u00a1\u00d4\u00b4\u00a1\u00e8\u00cd\u00b9 \u00a1\u00b8.\u00c1\u00d2\u00c3\u00b4\u00d2\u00c1\u00d5\u00bc\u00c5\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba"));
            }
            // Any existing SN plan in the insured's own history blocks the child policy.
            if (M.cmps(historyAll.get("planSN"), "0") > 0)
                vFull.add(M.stou("\u00c1\u00d5\u00a1\u00b8.\u00e0\u00b4\u00d4\u00c1\u00e1\u00ba\u00ba\u00a1\u00e9\u00d2\u00c7\u00e1\u00c3\u00a1\u00e1\u00c5\u00e9\u00c7"));
        }

        // applicantResult is "M" for medical answers "B" or "M", and it is forced to "M" later
        // when a medical exam is required. It adds "3" to the black-list search code and is
        // written back to the medical field.
        String applicantResult = "N";
        if (medical.compareTo("B") == 0)
            applicantResult = "M";
        if (medical.compareTo("M") == 0)
            applicantResult = "M";

        System.out.println("chk 14");
        if (rider.equal(policyNo + TC.ELEPHANT + TC.RING)) {
            String arr[] = UC.upsum("I", planCode, rider.get("sum"));
            smInsured = arr[0];
            smMedical = arr[1];
            basicSum = rider.get("sum");
            premium = rider.get("premium");
        }
        boolean isTumbon = false;
        // isTumbon is true when any of the four hivLocation flags contains "Y". It is passed to
        // every checkHIV call.
        isTumbon = (application.get("hivLocation1") + application.get("hivLocation2") + application.get("hivLocation3") + application.get("hivLocation4")).indexOf("Y") >= 0;
        // Plan type 'O' runs the largest set of rider, room-expense and medical limit checks. Type
        // 'I' and all other types have shorter branches below.
        if (planType == 'O') {
            boolean checkRPRider = false;
            if (rider.equal(policyNo + TC.CYMBAL + TC.TRAY + "2")) {
                smInsured = M.addnum(smInsured, rider.get("sum"));
                smMedical = M.addnum(smMedical, rider.get("sum"));
            }

            // The nbmedical record for this policy is rebuilt on each run: any existing one is
            // deleted, every field is reset with '0', and a new record is inserted. A repeat run
            // therefore replaces the figures instead of adding a second record.
            Mrecord medical_record = CFile.opens("cbranch", "nbmedical");
            if (medical_record.equal(policyNo))
                medical_record.delete();
            medical_record.set('0');

            medical_record.set("tempPolicyNo", policyNo);
            // The real policy number is stored when it passes the M.itis test with '0' as
            // non-blank; otherwise the temporary number is stored.
            medical_record.set("policyNo", M.itis(application.get("policyNo"), '0') ? policyNo : application.get("policyNo"));
            // Saving plans EH, EV and BEV use savingPlan1, EI and EU use savingPlan2, and all
            // others use the medical amount plus smMed. The same choice sets roomOver further
            // down.
            if (planCode.compareTo("EH") == 0 || planCode.compareTo("EV") == 0 || planCode.compareTo("BEV") == 0)
                medical_record.set("medicalSum", M.setlen(M.addnum(basicSum, historyAll.get("savingPlan1")), 10));
            else if (planCode.compareTo("EI") == 0 || planCode.compareTo("EU") == 0)
                medical_record.set("medicalSum", M.setlen(M.addnum(basicSum, historyAll.get("savingPlan2")), 10));
            else
                medical_record.set("medicalSum", M.setlen(M.addnum(smMedical, historyAll.get("smMed")), 10));
            medical_record.set("insuredSum", M.setlen(M.addnum(smInsured, historyAll.get("smInsured")), 10));
            medical_record.set("infoDate", currentDate);
            medical_record.set("infoTime", DateInfo.unformatTime(DateInfo.sysTime(6)).substring(0, 4));
            medical_record.insert();

            // checkRPRider records whether this RP check raised a message, so the combined RP and
            // GRP check further down is skipped rather than reporting the rider twice. Grateful
            // plans never run this check.
            if (rider.equal(policyNo + TC.BOAT + TC.TRAY + " ")) {
                System.out.println("Max rp = " + childPolicy + " " + ageInt + " " + basicSum + " " + historyAll.get("smLife"));
                String maxRP = UC.maxRpSum(childPolicy, planCode, ageInt, M.addnum(basicSum, historyAll.get("smLife")), historyAll.get("smInsured"));

                if (!PlanType.isGratefulPlan(planCode)) {
                    checkRPRider = checkValue(rider.get("sum"), historyAll.get("rdRp"), maxRP, MT.RP_RIDER_OVERFLOW);
                }

            }
            // The SR rider is checked against the insured's limit and then once for each
            // dependent. Each dependent gets a type 'D' history search, and that search can also
            // set the shared flags.
            if (rider.equal(policyNo + TC.TIGER + TC.BOAT + " ")) {
                String maxSr = UC.maxSrSum(planCode,
                        M.addnum(basicSum, historyAll.get("smLife")), historyAll.get("smInsured"));
                checkValue(rider.get("sum"), historyAll.get("rdSr"), maxSr, MT.MISCONDITION_RIDER + " " + TC.TIGER + TC.BOAT);

                for (boolean have = dependent.great(policyNo);have && dependent.get("tempPolicyNo").compareTo(policyNo) == 0; have = dependent.next()) {
                    Vector personNominee = new Vector();
                    personNominee.add(new Boolean(false));
                    personNominee.add(new Boolean(childPolicy));
                    personNominee.add(new Character(planType));
                    personNominee.add(new Character('D'));
                    personNominee.add(application.get("planCode"));
                    personNominee.add(dependent.get("idNo"));
                    personNominee.add(currentDate);
                    personNominee.add(guardianBirth);
                    personNominee.add(new String[]{policyNo, application.get("applicationNo"), application.get("policyNo")});
                    personNominee.add(new String[]{dependent.get("firstName"), dependent.get("lastName")});
                    Ihistory historyNominee = searchHistory(personNominee, 'D', planCode);
                    System.out.println("for dpd " + rider.get("sum") + " " + historyNominee.get("rdSr"));
                    // Each dependent's existing rdSr plus this rider's sum is held to "10", and
                    // the dependent's first name is added to the message.
                    checkValue(rider.get("sum"), historyNominee.get("rdSr"), "10", MT.SR_RIDER_OVERFLOW + " " + dependent.get("firstName"));
                }
            }
            String roomExpense = "0";

            // For the VIP rider (contract suffix "1" or "2"), vipCode is the third character of
            // the contract. A maxVip of "0" blocks, a maxVip of "1" with code "2" blocks, and code
            // "2" otherwise only sends the case to head office.
            if (rider.equal(policyNo + TC.RING + TC.TRAY + "1") ||
                    rider.equal(policyNo + TC.RING + TC.TRAY + "2")) {
                String vipCode = rider.get("contract").substring(2, 3);
                String maxVip = UC.maxVipSum(planCode, ageInt, basicSum);
                if (M.cmps(maxVip, "0") == 0)
                    vFull.add(MT.CANNOT_BUY_VIP);
                else if (M.cmps(maxVip, "1") == 0 && vipCode.compareTo("2") == 0)
                    vFull.add(MT.OVER_VIP + " " + M.stou(" (Max=\u00c7\u00be1)"));
                else if (vipCode.compareTo("2") == 0)
                    vHead.add(MT.OVER_VIP);

                roomExpense = M.addnum(roomExpense, UC.getRoomExpense(rider.get("contract")));
            }

            // An SP rider is taken only if the first rider at or after policyNo plus TRAY still
            // belongs to this policy and its contract starts with TRAY.
            if (rider.equalGreat(policyNo + TC.TRAY)) {
                if (rider.get("tempPolicyNo").compareTo(policyNo) == 0 && rider.get("contract").startsWith(TC.TRAY)) {
                    String maxSp = UC.maxSPPlusSum(childPolicy, application.get("planCode"),
                            M.addnum(basicSum, historyAll.get("smForRider")), ageInt);
                    // For a child policy, the SP maximum is capped at the child's own rdSplus when
                    // that is lower.
                    if (childHistory != null)
                        if (M.cmps(maxSp, childHistory.get("rdSplus")) > 0)
                            maxSp = childHistory.get("rdSplus");

                    String tempSum = UC.getRoomExpense(rider.get("contract"));
                    if (!PlanType.isGratefulPlan(planCode)) {
                        // The room left is the maximum minus existing rdSplus, raised to zero if
                        // negative. UC.maxPossibleSP then turns it into the real maximum. The
                        // message shows TRAY followed by the first two characters of
                        // M.setlen(realMaxSp, 4).
                        String maxRoomSpAll = M.subnum(maxSp, historyAll.get("rdSplus"));

                        if (M.cmps(maxRoomSpAll, "0") < 0)
                            maxRoomSpAll = "0";

                        String realMaxSp = UC.maxPossibleSP(rider.get("contract"), maxRoomSpAll);

                        if (M.cmps(realMaxSp, "0") == 0)
                            vFull.add(MT.CANNOT_BUY_SP);
                        else if (M.cmps(tempSum, realMaxSp) > 0)
                            vFull.add(MT.SP_RIDER_OVERFLOW + " (Max = " + TC.TRAY + M.setlen(realMaxSp, 4).substring(0, 2) + ")");
                    }
                    roomExpense = M.addnum(roomExpense, tempSum);
                }
            }
            // roomExpense adds the VIP and SP room amounts found above. Over 3500, the case is
            // sent to head office; it is not blocked.
            if (M.cmps(roomExpense, "3500") > 0) {
                vHead.add(MT.SP_VIP_OVER_IN_BRANCH + " (" + M.edits(roomExpense) + "> 3,500)");
            }

            // Plan-specific caps follow, each through checkValue: youth plans 500000 insured, "Y"
            // plans 300000 whole-life, NE 50000, TS 600000 and Islam plans 500000. SN for an
            // insured of age 0 is capped by the child's smSN.
            if (UC.isYouth(planCode, ageInt))
                checkValue(smInsured, historyAll.get("smInsured"), "500000", MT.TOTAL_SUM_OVER_INSURED);

            if (planCode.compareTo("SN") == 0)
                if (M.cmps(ageInt, "0") == 0)
                    if (childHistory != null)
                        if (!M.itis(childHistory.get("snDate"), '0'))
                            if (M.cmps(basicSum, childHistory.get("smSN")) > 0)
                                vFull.add(MT.TOO_HIGH_SUM + " " + M.stou("\u00c1\u00d2\u00c3\u00b4\u00d2\u00c1\u00d5\u00b7\u00d8\u00b9\u00a1\u00e9\u00d2\u00c7\u00e1\u00c3\u00a1 ") + M.edits(childHistory.get("smSN")));

            if (planCode.startsWith("Y"))
                checkValue(basicSum, historyAll.get("smWhl"), "300000", MT.TOTAL_SUM_OVER_INSURED);

            if (planCode.compareTo("NE") == 0)
                checkValue(basicSum, historyAll.get("smNE"), "50000", MT.TOO_HIGH_SUM);

            if (planCode.compareTo("TS") == 0)
                checkValue(basicSum, historyAll.get("smTS"), "600000", MT.TOO_HIGH_SUM);
            if (PlanType.isIslamPlan(planCode))
                checkValue(basicSum, historyAll.get("smIslam"), "500000", MT.TOO_HIGH_SUM);

            // The accident maximums all come from the basic sum plus the existing life sum. maxAb1
            // also caps the two accident riders together below.
            String totalAcc = M.addnum(basicSum, historyAll.get("smLife"));
            String maxAb1 = UC.maxTotalAcc1(ageInt, totalAcc);
            String maxAb2 = UC.maxTotalAcc2(ageInt, totalAcc);
            String maxAb3 = UC.maxTotalAcc3(totalAcc);
            String maxKj11 = UC.maxTotalKj1(ageInt, totalAcc);
            String maxKj12 = UC.maxTotalKj2(ageInt, totalAcc);
            if (M.cmps(historyAll.get("rdAcc1"), "0") > 0)
                if (rider.equal(policyNo + TC.BASIN + "01"))
                    checkValue(rider.get("sum"), historyAll.get("rdAcc1"), maxAb1, MT.TOTAL_RIDER + RiderName.abAcc01);

            if (M.cmps(historyAll.get("rdAcc2"), "0") > 0)
                if (rider.equal(policyNo + TC.BASIN + "02"))
                    checkValue(rider.get("sum"), historyAll.get("rdAcc2"), maxAb2, MT.TOTAL_RIDER + RiderName.abAcc02);

            // countAb counts the accident riders 01 and 02 on this application plus each one
            // already held in history. With more than one, their combined sums are held to maxAb1.
            int countAb = 0;
            String sumOld = "0";
            if (rider.equal(policyNo + TC.BASIN + "01")) {
                sumOld = rider.get("sum");
                countAb++;
            }
            if (rider.equal(policyNo + TC.BASIN + "02")) {
                sumOld = M.addnum(sumOld, rider.get("sum"));
                countAb++;
            }
            if (M.cmps(historyAll.get("rdAcc1"), "0") > 0) countAb++;
            if (M.cmps(historyAll.get("rdAcc2"), "0") > 0) countAb++;
            if (countAb > 1)
                checkValue(sumOld, M.addnum(historyAll.get("rdAcc1"), historyAll.get("rdAcc2")),
                        maxAb1, MT.TOTAL_RIDER + " " + RiderName.abAcc01 + "+" + RiderName.abAcc02);

            // This check always runs. Its description is HO_SUM_OVER_AUTH, so going over 2000000
            // only adds a head-office message. With no accident riders, sumOld is "0" and nothing
            // is checked.
            checkValue(sumOld, M.addnum(historyAll.get("rdAcc1"), historyAll.get("rdAcc2")), "2000000", MT.HO_SUM_OVER_AUTH);

            if (M.cmps(historyAll.get("rdAcc3"), "0") > 0)
                if (rider.equal(policyNo + TC.BASIN + "03"))
                    checkValue(rider.get("sum"), historyAll.get("rdAcc3"), maxAb3, MT.TOTAL_RIDER + " " + RiderName.abAcc03);

            if (M.cmps(historyAll.get("rdKj1"), "0") > 0)
                if (rider.equal(policyNo + TC.BELL + TC.DISH + "1"))
                    checkValue(rider.get("sum"), historyAll.get("rdKj1"), maxKj11, MT.TOTAL_RIDER + " " + RiderName.abKj1);

            if (M.cmps(historyAll.get("rdKj2"), "0") > 0)
                if (rider.equal(policyNo + TC.BELL + TC.DISH + "2"))
                    checkValue(rider.get("sum"), historyAll.get("rdKj2"), maxKj12, MT.TOTAL_RIDER + " " + RiderName.abKj2);

            // The combined KJ check needs both KJ riders in history and both KJ riders on this
            // application.
            if (M.cmps(historyAll.get("rdKj1"), "0") > 0)
                if (M.cmps(historyAll.get("rdKj2"), "0") > 0)
                    if (rider.equal(policyNo + TC.BELL + TC.DISH + "1")) {
                        String tempSum = rider.get("sum");
                        if (rider.equal(policyNo + TC.BELL + TC.DISH + "2")) {
                            tempSum = M.addnum(tempSum, rider.get("sum"));
                            String maxTemp = M.addnum(historyAll.get("rdKj1"), historyAll.get("rdKj2"));
                            checkValue(tempSum, maxTemp, maxKj11, MT.TOTAL_RIDER + " " + RiderName.abKj1 + "+" + RiderName.abKj2);
                        }
                    }

            // The TR2 rider is held both to its own maximum and, when TR3 exists in history, to
            // the maximum for both together. A TR3 rider below is checked only against the
            // combined total.
            if (M.cmps(historyAll.get("rdTr2"), "0") > 0) {
                if (rider.equal(policyNo + TC.SOLDIER + TC.BOAT + "2")) {
                    String maxSum = UC.maxTotalTr2();
                    checkValue(rider.get("sum"), historyAll.get("rdTr2"), maxSum, MT.TOTAL_RIDER + " " + RiderName.abTr2);

                    if (M.cmps(historyAll.get("rdTr3"), "0") > 0) {
                        String tempSum = M.addnum(historyAll.get("rdTr2"), historyAll.get("rdTr3"));
                        maxSum = UC.maxTotalTr();
                        checkValue(rider.get("sum"), tempSum, maxSum, MT.TOTAL_RIDER + " " + RiderName.abTr);
                    }
                }
            }

            if (M.cmps(historyAll.get("rdTr2"), "0") > 0 || M.cmps(historyAll.get("rdTr3"), "0") > 0)
                if (rider.equal(policyNo + TC.SOLDIER + TC.BOAT + "3")) {
                    String tempSum = M.addnum(historyAll.get("rdTr2"), historyAll.get("rdTr3"));
                    String maxSum = UC.maxTotalTr();
                    checkValue(rider.get("sum"), tempSum, maxSum, MT.TOTAL_RIDER + " " + RiderName.abTr);
                }

            // The VIP total is the history plus the room expense of VIP rider "1", or of rider "2"
            // when rider "1" is absent. The SP total works the same way but leaves out the new SP
            // rider on grateful plans.
            String totalVipRider = historyAll.get("rdVip");
            if (rider.equal(policyNo + TC.RING + TC.TRAY + "1")) {
                totalVipRider = M.addnum(totalVipRider, UC.getRoomExpense(rider.get("contract")));
            } else if (rider.equal(policyNo + TC.RING + TC.TRAY + "2")) {
                totalVipRider = M.addnum(totalVipRider, UC.getRoomExpense(rider.get("contract")));
            }

            String totalSpRider = M.addnum(historyAll.get("rdSp"), historyAll.get("rdSplus"));
            boolean spplus = false;
            if (rider.equalGreat(policyNo + TC.TRAY))
                if (rider.get("tempPolicyNo").compareTo(policyNo) == 0)
                    if (rider.get("contract").startsWith(TC.TRAY)) {
                        spplus = true;
                        if (!PlanType.isGratefulPlan(planCode))
                            totalSpRider = M.addnum(totalSpRider, UC.getRoomExpense(rider.get("contract")));
                    }

            // allType is true when at least two of VIP, SP and SP-plus are present. Example: VIP
            // and SP-plus without SP satisfy the first clause.
            boolean haveVip, haveSp, haveSplus, allType;
            haveVip = (M.cmps(totalVipRider, "0") > 0);
            haveSp = (M.cmps(historyAll.get("rdSp"), "0") > 0);
            haveSplus = (spplus) || (M.cmps(historyAll.get("rdSplus"), "0") > 0);
            allType = (haveVip && (haveSp || haveSplus) || (haveSp && (haveSplus || haveVip)) || (haveSplus && (haveSp || haveVip)));

            // When at least two kinds are combined, the VIP and SP totals are held to
            // UC.maxRoomExpense. plusFlag stops the GSP check below from adding the same
            // TOTAL_VIP_SP_OVER again.
            boolean plusFlag = false;
            if (!PlanType.isGratefulPlan(planCode))
                if (allType)
                    if (M.cmps(UC.maxRoomExpense(historyAll.get("smForVIP"), ageInt, submitDate),
                            M.addnum(totalVipRider, totalSpRider)) < 0) {
                        vFull.add(MT.TOTAL_VIP_SP_OVER);
                        plusFlag = true;
                    }

            if (!plusFlag)
                if (M.cmps(historyAll.get("rdGsp"), "0") > 0)
                    if (M.cmps(M.addnum(historyAll.get("rdGsp"), M.addnum(totalVipRider, totalSpRider)),
                            "6500") > 0)
                        vFull.add(MT.TOTAL_VIP_SP_OVER);

            // Only when the first RP check raised nothing: the RP rider plus existing RP and GRP
            // is checked against 4000. If that check adds nothing, it is checked again against
            // 3000 with its own message.
            if (!checkRPRider)
                if (PlanType.isGratefulPlan(planCode) || planCode.compareTo("TR") == 0
                        || planCode.compareTo("TU") == 0 || M.cmps(historyAll.get("rdGrp"), "0") > 0)
                    if (rider.equal(policyNo + TC.BOAT + TC.TRAY)) {
                        if (!checkValue(rider.get("sum"),
                                M.addnum(historyAll.get("rdRp"), historyAll.get("rdGrp")),
                                "4000", MT.RP_RIDER_OVERFLOW))
                            checkValue(rider.get("sum"),
                                    M.addnum(historyAll.get("rdRp"), historyAll.get("rdGrp")),
                                    "3000", M.stou("\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00c3\u00be. \u00e0\u00a1\u00d4\u00b9\u00cd\u00d3\u00b9\u00d2\u00a8\u00ca\u00d2\u00a2\u00d2"));
                    }

            if (PlanType.isDisablePlan(planCode))
                vWarn.add(MT.PE_OR_APS_FOR_DISABLE);

            ////////// CHECK MEDICAL /////////////////////
            String roomOver = M.addnum(smMedical, historyAll.get("smMed"));
            if (planCode.compareTo("EH") == 0 || planCode.compareTo("EV") == 0 || planCode.compareTo("BEV") == 0)
                roomOver = M.addnum(basicSum, historyAll.get("savingPlan1"));
            else if (planCode.compareTo("EI") == 0 || planCode.compareTo("EU") == 0)
                roomOver = M.addnum(basicSum, historyAll.get("savingPlan2"));
            boolean inNewList = MedicalCondition.isNewMedical(submitDate);
            boolean medicalRequired = MedicalCondition.checkMedical(planCode, ageInt, "", roomOver, submitDate);
            Vector vMedical = MedicalCondition.getMedicalList(roomOver, ageInt, "", submitDate, false);
            boolean alreadyHIV = false;

            System.out.println("medreq = " + medicalRequired + " " + roomOver + " " + planCode + " " + ageInt);
            // A required exam forces applicantResult to "M" and adds one blocking message naming
            // the tests. With an empty list and no new-table rule, the test text stays empty.
            if (medicalRequired) {
                applicantResult = "M";
                String refer = "";
                // With no listed tests under the new tables, a getNewMedical result of 55 picks
                // one fixed text and any other result picks the other.
                if (vMedical.isEmpty()) {
                    if (inNewList)
                        if (MedicalCondition.getNewMedical(roomOver, ageInt, submitDate) == 55)
                            refer = M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00b7\u00d3\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5\u00e4\u00b4\u00e9");
                        else
                            refer = M.stou("\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00e0\u00bb\u00e7\u00b9\u00c3\u00d2\u00c2\u00e6 \u00e4\u00bb");
                } else {
                    // Each test is followed by a comma and the last comma is removed. Example:
                    // tests "X" and "Y" give "X,Y," and then "X,Y".
                    for (int i = 0; i < vMedical.size(); i++)
                        refer += vMedical.get(i).toString() + ",";

                    if (refer.endsWith(",")) {
                        refer = refer.substring(0, refer.length() - 1);
                    } else
                        refer = "PE";
                }
                // If the test list already names HIV (in any case), no Anti-HIV is added.
                // Otherwise a positive checkHIV appends it and sets hiv to "Y".
                alreadyHIV = (refer.toUpperCase().indexOf("HIV") >= 0);
                if (!alreadyHIV)
                    if (MedicalCondition.checkHIV(isTumbon, planCode, ageInt, roomOver, application.get("caseOwnerBranch"), submitDate)) {
                        refer += ",Anti-HIV";
                        alreadyHIV = true;
                        hiv = "Y";
                    }
                vFull.add(MT.MEDICAL_EXAMINATION_REQUIRED + " " + refer);
            }

            // An application with a guardian record is blocked when the basic sum plus existing
            // smParent goes over 1000000.
            if (nominee.equal(policyNo))
                if (M.cmps(M.addnum(basicSum, historyAll.get("smParent")), "1000000") > 0)
                    vFull.add(MT.PARENT_MEDICAL);

            if (inNewList)
                if (UC.healthBookRequired(ageInt, roomOver))
                    vFull.add(MT.HEALTH_BOOK_REQUIRED);

            // The HIV warning is added only when the exam text did not already include HIV, so the
            // HIV demand appears once.
            if (!alreadyHIV) {
                boolean ch = MedicalCondition.checkHIV(isTumbon, planCode, ageInt, roomOver, application.get("caseOwnerBranch"), submitDate);
                System.out.println("check HIV = " + roomOver + " " + ch);
                if (ch) {
                    vWarn.add(MT.HIV_EXAMINATION);
                    hiv = "Y";
                }
            }

            if (M.cmps(roomOver, "20000000") >= 0)
                vWarn.add(MT.HO_MEDICAL_TEST);

            if (PlanType.isWholeLifePlan(planCode))
                if (M.cmps(ageInt, "15") < 0)
                    vWarn.add(MT.PARENT_MUST_BE_INSURED);

            if (planCode.compareTo("TP") == 0) {
                if (M.cmps(historyAll.get("planTP"), "0") > 0)
                    vFull.add(MT.HAVE_OLD_GRATEFUL);
            }

            if (planCode.compareTo("TR") == 0) {
                if (M.cmps(historyAll.get("planTR"), "0") > 0)
                    vFull.add(MT.HAVE_OLD_PLAN_TR);
            }
            if (planCode.compareTo("TU") == 0) {
                if (M.cmps(historyAll.get("planTU"), "0") > 0)
                    vFull.add(MT.HAVE_OLD_PLAN_TU);
            }

            // The head-office limit on total insured depends on age: 1500000 for ages 6 to 60,
            // otherwise 1000000 at a metro branch and 700000 anywhere else.
            String totalInsured = M.addnum(smInsured, historyAll.get("smInsured"));
            System.out.println("TOTAL INS = " + totalInsured);
            if (M.cmps(ageInt, "6") >= 0 && M.cmps(ageInt, "60") <= 0) {
                if (M.cmps(totalInsured, "1500000") > 0)
                    vHead.add(MT.HO_SUM_OVER_AUTH);
            } else if (Branch.isMetroBranch(application.get("caseOwnerBranch"))) {
                if (M.cmps(totalInsured, "1000000") > 0)
                    vHead.add(MT.HO_SUM_OVER_AUTH);
            } else {
                if (M.cmps(totalInsured, "700000") > 0)
                    vHead.add(MT.HO_SUM_OVER_AUTH);
            }
        } else if (planType == 'I') 	    // INDIVIDUAL LIFE
        {
            // Individual life plans check HIV against the existing smInd plus the basic sum, then
            // cap the sum at 150000 and the premium at 1000 through checkValue.
            if (MedicalCondition.checkHIV(isTumbon, planCode, ageInt, M.addnum(historyAll.get("smInd"), basicSum), application.get("caseOwnerBranch"), submitDate)) {
                vWarn.add(MT.HIV_EXAMINATION);
                hiv = "Y";
            }
            checkValue(basicSum, historyAll.get("smInd"), "150000", MT.SUM_IND_OVER);
            checkValue(premium, historyAll.get("pmInd"), "1000", MT.SUM_IND_OVER);

            // ME, MF and DN are blocked when an ME or MF plan already exists.
            if (planCode.compareTo("ME") == 0 || planCode.compareTo("MF") == 0 || planCode.compareTo("DN") == 0) {
                if (M.cmps(historyAll.get("planME"), "0") > 0 || M.cmps(historyAll.get("planMF"), "0") > 0)
                    vFull.add(MT.HAVE_ME_OR_MF);
            }
        } else {

            // All remaining plan types check the DD, BB, HB and MA riders by occupation type. TN
            // is blocked when a TN plan already exists.
            if (planCode.compareTo("TN") == 0) {
                if (M.cmps(historyAll.get("planTN"), "0") > 0)
                    vFull.add(MT.HAVE_OLD_GRATEFUL);
            }

            String occCode = application.get("occupationType");
            if (rider.equal(policyNo + "DD")) {
                String maxSum = UC.maxDDSamePlan(planCode, occCode);
                checkValue(rider.get("sum"), historyAll.get("rdDDS"), maxSum, MT.OVER_SUM_PLAN_OCC);

                maxSum = UC.maxDDSum();
                checkValue(rider.get("sum"), historyAll.get("rdDDA"), maxSum, MT.OVER_SUM_PA);

                maxSum = UC.maxAC();
                if (M.cmps(M.addnum(historyAll.get("rdAcc1"), historyAll.get("rdAcc2")), maxSum) > 0)
                    vFull.add(MT.OVER_SUM_ACC);

                maxSum = UC.maxACDD();
                String sumOld = M.addnum(historyAll.get("rdAcc1"), historyAll.get("rdDDA"));
                checkValue(rider.get("sum"), sumOld, maxSum, MT.OVER_SUM_ACC_DD);
                // A DD rider sum over 2000000 also sends the case to head office, on top of the
                // limit checks above.
                if (M.cmps(rider.get("sum"), "2000000") > 0)
                    vHead.add(MT.HO_SUM_OVER_AUTH);
            }
            if (rider.equal(policyNo + "BB")) {
                String maxSum = UC.maxBBSum(planCode, occCode);
                checkValue(rider.get("sum"), historyAll.get("rdBB"), maxSum, MT.OVER_SUM_BB);
            }
            if (rider.equal(policyNo + "HB")) {
                String maxSum = UC.maxHB(ageInt);
                checkValue(rider.get("sum"), historyAll.get("rdHB"), maxSum, MT.OVER_SUM_HB);
            }
            if (rider.equal(policyNo + "MA")) {
                String sumOld = M.addnum(M.addnum(historyAll.get("rdMA1"), historyAll.get("rdMA2")),
                        historyAll.get("rdMA3"));
                String maxSum = UC.maxMASum(occCode);
                // The history key is built from the occupation type. Example: occCode "2" reads
                // rdMA2, while sumOld covers all three MA totals.
                checkValue(rider.get("sum"), historyAll.get("rdMA" + occCode), maxSum, MT.OVER_SUM_MA);

                maxSum = UC.maxAllMA();
                checkValue(rider.get("sum"), sumOld, maxSum, MT.OVER_SUM_PA_MA);

                maxSum = UC.maxKJ();
                String sumKj = M.addnum(historyAll.get("rdKj1"), historyAll.get("rdKj2"));
                if (M.cmps(sumKj, maxSum) > 0)
                    vFull.add(MT.OVER_SUM_KJ);

                maxSum = UC.maxKJMA();
                checkValue(rider.get("sum"), M.addnum(sumKj, sumOld), maxSum, MT.OVER_SUM_KJ_MA);
            }
        }

        if (vFull.isEmpty()) {
            // search code for the black list check, built from plan, medical result and rider types
            String searchCode = "0";
            if (PlanType.isHighProtectionPlan(planCode))
                searchCode += "2";
            if (applicantResult.compareTo("M") == 0)
                searchCode += "3";
            // Each rider of this policy that is not life, TP or AP adds "4", then "5", "6", "7" or
            // "8" by kind, so repeated rider kinds repeat digits. Example: a high-protection plan
            // with applicantResult "M" and one VIP rider gives "02345".
            for (boolean have = rider.equalGreat(policyNo);have && rider.get("tempPolicyNo").compareTo(policyNo) == 0; have = rider.next()) {
                if (!RiderType.isLife(rider.get("contract")) && !RiderType.isTp(rider.get("contract")) && !RiderType.isAp(rider.get("contract"))) {
                    searchCode += "4";
                    if (RiderType.isAnySP(rider.get("contract")) || RiderType.isVip(rider.get("contract")))
                        searchCode += "5";
                    else if (RiderType.isAnyAcc(rider.get("contract")))
                        searchCode += "6";
                    else if (RiderType.isJp(rider.get("contract")))
                        searchCode += "7";
                    else if (RiderType.isAnyTr(rider.get("contract")))
                        searchCode += "8";
                }
            }
            // The parameters are the search code, the submit date, "P" plus the tumbon of each
            // insured address "I1" and "I2" (so up to two entries), "S" plus the sales ID, and "B"
            // plus the branch.
            Vector appBlackList = new Vector();
            appBlackList.add(searchCode);
            appBlackList.add(submitDate);
            if (address.equal(policyNo + "I1"))
                appBlackList.add("P" + address.get("tumbon"));
            if (address.equal(policyNo + "I2"))
                appBlackList.add("P" + address.get("tumbon"));
            appBlackList.add("S" + application.get("salesID"));
            appBlackList.add("B" + application.get("caseOwnerBranch"));
            Vector vBlackCode = (Vector) callRte("searchcunderwrite",
                    "rte.search.underwrite.checker.CheckBlackList", appBlackList);
            String firstBlack[] = BlackCode.getFirstBlackCode();
            String secondBlack[] = BlackCode.getSecondBlackCode();
            // substring(2) of "0 " is empty, so a code whose second digit is 0 gives only the
            // first-table text.
            secondBlack[0] = "0 ";
            String first, second = "", text;
            // Each returned code is read by its first two characters, each converted with M.ctoi.
            // The first picks the action and the second picks the prefix text from secondBlack.
            for (int i = 0; i < vBlackCode.size(); i++) {
                text = vBlackCode.get(i).toString();
                first = text.substring(0, 1);
                second = text.substring(1, 2);
                // Case 0 warns, case 5 blocks, and any value without its own case sends the case
                // to head office. Case 1 checks only the accident riders (second digit 6) or the
                // CYMBAL plus TRAY rider (digit 7) against the basic sum.
                switch (M.ctoi(first)) {
                    case 0:
                        vWarn.add(secondBlack[M.ctoi(second)].substring(2) +
                                firstBlack[M.ctoi(first)].substring(2));
                        break;
                    case 1:
                        if (M.ctoi(second) == 6) {
                            if (rider.equal(policyNo + TC.BASIN + "01"))
                                if (M.cmps(rider.get("sum"), basicSum) > 0)
                                    vHead.add(firstBlack[1].substring(2) + " " + rider.get("contract"));
                            if (rider.equal(policyNo + TC.BASIN + "02"))
                                if (M.cmps(rider.get("sum"), basicSum) > 0)
                                    vHead.add(firstBlack[1].substring(2) + " " + rider.get("contract"));
                        } else if (M.ctoi(second) == 7) {
                            if (rider.equal(policyNo + TC.CYMBAL + TC.TRAY))
                                if (M.cmps(rider.get("sum"), basicSum) > 0)
                                    vHead.add(firstBlack[1].substring(2) + " " + rider.get("contract"));
                        }
                        break;
                    // The HIV black-list warning is added only while hiv is "N". Setting hiv to
                    // "Y" stops a second code from repeating it.
                    case 2:
                        if (hiv.compareTo("N") == 0) {
                            vWarn.add(secondBlack[M.ctoi(second)].substring(2) +
                                    firstBlack[M.ctoi(first)].substring(2));
                            hiv = "Y";
                        }
                        break;
                    case 5:
                        vFull.add(secondBlack[M.ctoi(second)].substring(2) +
                                firstBlack[M.ctoi(first)].substring(2));
                        break;
                    default:
                        vHead.add(secondBlack[M.ctoi(second)].substring(2) +
                                firstBlack[M.ctoi(first)].substring(2));

                }
            }
        }

        // Runs only while nothing blocks the case. paramIdNo and paramPerson are built in step, so
        // entry i of each refers to the same person.
        if (vFull.isEmpty()) {
            Vector paramIdNo = new Vector(), paramPerson = new Vector();

            // From index 8 on, person holds the policy-number array and then the name arrays. Each
            // entry is paired with the insured's ID. Example: with one previous name, person has
            // 11 entries and indices 8 to 10 add three pairs.
            for (int i = 8; i < person.size(); i++) {
                paramIdNo.add(insured.get("idNo"));
                paramPerson.add(person.get(i));
            }

            if (nominee.equal(policyNo)) {
                paramIdNo.add(nominee.get("idNo"));
                paramPerson.add(new String[]{nominee.get("firstName"), nominee.get("lastName")});
            }
            for (boolean have = dependent.equalGreat(policyNo);have && dependent.get("tempPolicyNo").compareTo(policyNo) == 0; have = dependent.next()) {
                paramIdNo.add(dependent.get("idNo"));
                paramPerson.add(new String[]{dependent.get("firstName"), dependent.get("lastName")});
            }

            // CheckYC is asked only when the HIV lookup did not return TRUE, and child policies
            // skip both lookups.
            if (!childPolicy) {
                Object hivResult = callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckHIVPositive", paramIdNo);
                if (hivResult.equals(Boolean.TRUE))
                    vFull.add(MT.SOME_PROBLEM);
                else if (((Boolean) callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckYC",
                        new Object[]{new Character(planType), paramIdNo, paramPerson})).equals(Boolean.TRUE))
                    vFull.add(MT.SOME_PROBLEM);
            }
        }
        if (vFull.isEmpty())
            if (nominee.equal(policyNo)) {
                Vector vecInfo = new Vector();

                vecInfo.add(new Boolean(false));
                vecInfo.add(new Boolean(childPolicy));
                vecInfo.add(new Character(planType));
                vecInfo.add(new Character('P'));
                vecInfo.add(application.get("planCode"));
                vecInfo.add(nominee.get("idNo"));
                vecInfo.add(currentDate);
                vecInfo.add(nominee.get("birthDate"));
                vecInfo.add(new String[]{policyNo, application.get("applicationNo"), application.get("policyNo")});
                vecInfo.add(new String[]{nominee.get("firstName"), nominee.get("lastName")});

                // The guardian's history, type 'P', is searched only for what it adds to the flags
                // and messages; the returned history itself is not read.
                searchHistory(vecInfo, 'P', planCode);
            }
        // The final save applies only to cases without an application number. Any vHead or vFull
        // message sends the case to head office.
        if (application.equal(policyNo))
            if (M.itis(application.get("applicationNo"), '0')) {
                application.set("approveLocation", vHead.isEmpty() && vFull.isEmpty() ? application.get("approveLocation") : "H");
                // As in the early paths, "b" marks a case whose only blocking message came from
                // the sales status check.
                boolean error = false;
                if (vFull.isEmpty()) {
                    error = true;
                    Record sale = (Record) new BraSales().getSaleSubmit(application.get("salesID"));
                    if (sale.get("salesStatus").compareTo("T") == 0)
                        vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4"));
                }
                // The medical field gets applicantResult, unless an "A" or "B" answer was given.
                // Then it becomes "B" when an exam applies and "A" when none does. hiv holds any
                // "Y" set by the checks above.
                application.set("medical", applicantResult);
                if (hivAns)
                    application.set("medical", applicantResult.compareTo("M") == 0 ? "B" : "A");
                application.set("hivFlag", hiv);
                application.set("applicationStatus", changeStatus(application.get("caseOwnerBranch"), application.get("applicationStatus"), suspend, false));
                application.set("submitType", vFull.isEmpty() ? "P" : (error ? "b" : "B"));
                application.update();
            }
        return new Vector[]{vErr, vHead, vFull, vWarn};
    }

    /**
     * Every call in this file uses this overload, so suggestion is always null here.
     */
    private boolean checkValue(String oldSum, String newSum, String condition, String description) {
        return checkValue(oldSum, newSum, condition, description, null);
    }


    /**
     * Callers pass the amount on this application as oldSum and the existing history total as
     * newSum. Nothing is checked when oldSum compares equal to "0". Over the limit, the message
     * goes to vHead only for HO_SUM_OVER_AUTH and to vFull otherwise. The method returns true
     * exactly when it adds a message.
     */
    private boolean checkValue(String oldSum, String newSum, String condition, String description, String suggestion) {
        String sum = M.addnum(oldSum, newSum);
        if (M.cmps(oldSum, "0") != 0)
            if (M.cmps(sum, condition) > 0) {
                String canBuy = M.subnum(condition, newSum);
                System.out.println("Can buy " + canBuy);
                // When the history alone already uses up the limit, the message shows a maximum of
                // 0. In that case a non-null suggestion replaces the message text.
                if (M.cmps(canBuy, "0") <= 0) {
                    String canBuy2 = "0";
                    if (description.compareTo(MT.HO_SUM_OVER_AUTH) == 0)
                        if (suggestion == null)
                            vHead.add(description + "(Max=" + M.edits(canBuy2) + ")");
                        else
                            vHead.add(suggestion);
                    else
                    if (suggestion == null)
                        vFull.add(description + "(Max=" + M.edits(canBuy2) + ")");
                    else
                        vFull.add(suggestion);
                } else {
                    System.out.println("2Check " + oldSum + " " + newSum + " " + condition + " " + description);
                    if (description.compareTo(MT.HO_SUM_OVER_AUTH) == 0)
                        vHead.add(description + "(Max=" + M.edits(canBuy) + ")");
                    else
                        vFull.add(description + "(Max=" + M.edits(canBuy) + ")");
                }
                System.out.println("3check " + oldSum + " " + newSum + " " + condition + " " + description);
                return true;
            }
        return false;
    }

    /**
     * An ADC branch gets "E" unless the case is long and not online. Otherwise E, X, N and F
     * become N when long and F when not, D and C become C or D in the same way, and any other
     * status is kept. Example: a non-ADC branch with status "X" and long_case false gives "F".
     */
    private String changeStatus(String branchCode, String status, boolean long_case, boolean online) {
        if (Branch.isADC(branchCode) && (!long_case || online))
            return "E";
        if (status.compareTo("E") == 0 || status.compareTo("X") == 0 || status.compareTo("N") == 0 ||
                status.compareTo("F") == 0)
            return long_case ? "N" : "F";
        if (status.compareTo("D") == 0 || status.compareTo("C") == 0)
            return long_case ? "C" : "D";
        return status;
    }
}
