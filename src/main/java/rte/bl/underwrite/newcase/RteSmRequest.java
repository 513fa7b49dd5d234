/*
 * Builds a submission summary for one new-business case, found either by its temporary policy
 * number or by a numeric key on another index. result checks the application and insured records
 * and fills a submit record. searchSubmitRecord then prepares the premium-calculation input from
 * the guardian, dependent and rider files and runs NBCal. It also totals a temporary change file,
 * which loadOldChange seeds with earlier change-rider amounts for paid cases and updateNewChange
 * merges with the newly calculated rows and their commission rates. The today field is set in
 * result and read by searchSubmitRecord, so result must run first. The returned vector holds the
 * submit record text, the change record text, the temp file name, premium, sum and sale benefit.
 */
package rte.bl.underwrite.newcase;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.branch.Nchange;
import layout.branch.Ntchange;
import layout.underwrite.newcase.Rnbsubmit;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.ul.ULCommission;
import utility.underwrite.newcase.NB;
import utility.underwrite.newcase.NBCal;
import utility.underwrite.newcase.NBrider;
import utility.underwrite.newcase.Rcalnb;

/**
 * Calls the inherited exit with a message whenever a required record is missing, the effective
 * date does not match, or the case shows no net change.
 */
public class RteSmRequest extends Mrte {

    /**
     * System date from DateInfo.sysDate, set at the start of result; it is used as the submit-date
     * base and as the change record's modifyDate.
     */
    String today;
    /**
     * Starts as the argument text; a numeric argument is replaced by the tempPolicyNo of the
     * application found on index 3.
     */
    String tempNo;
    /**
     * Commission branch for riders where RiderType.isAnySP is true: the case owner branch, unless
     * an earlier paid change points to a uldsubmit row with its own forBranch.
     */
    String spBranch;
    /**
     * Commission branch for riders where RiderType.isRp is true, resolved the same way as spBranch
     * from the earlier RP change sequence.
     */
    String rpBranch;

    /**
     * Runs result on the first command-line argument in upper case; any exception, including a
     * missing argument, is printed only as its message.
     */
    public static void main(String[] args) {
        try {
            new RteSmRequest().result(args[0].toUpperCase());
        } catch (Exception e) {
            System.out.println("Exception : " + e.getMessage());
        }
    }//main()

    /**
     * Accepts only String arguments; result reads the argument through toString.
     */
    public boolean paramOK(Object argument) {
        return (argument instanceof String) ? true : false;
    }//paramOK()

    public Object result(Object argument) throws Exception {
        tempNo = argument.toString();
        today = DateInfo.sysDate();

        Mrecord application = CFile.opens("cbranch", "nbapplication");

        // A numeric argument is looked up on index 3 to find the temp policy number, and index 0
        // is then restored so that the next lookup uses that number as its key.
        if ( M.numeric(tempNo) ) {
            application.start(3);
            if ( !application.equal(tempNo) ) {
                exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. ") + tempNo);
            }
            tempNo = application.get("tempPolicyNo");
            application.start(0);
        }
        // For a non-numeric argument this is the first lookup; for a numeric one it repositions
        // the application on the primary index using the resolved number.
        if ( !application.equal(tempNo) ) {
            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8. ") + tempNo);
        }

        // The insured person is read with the same temp policy number and is required.
        Mrecord person = CFile.opens("cbranch", "nbinsured");
        if ( !person.equal(tempNo) ) {
            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00aa\u00d7\u00e8\u00cd \u00bc\u00cd\u00bb.") + tempNo);
        }
        // A payDate of all zeros marks a case with no payment yet; only then is a submit date
        // derived from today and the effective date checked.
        String payDate = application.get("payDate");
        if ( M.itis(application.get("payDate"), '0') ) {
            String inputDate = today;
            payDate = DateInfo.getSubmitDate(false, today);

            // Industrial plans compare against the first day of the submit date's month: the first
            // six characters are kept and the day is set to 01.
            if ( PlanType.isIndustrialPlan(application.get("planCode")) ) {
                inputDate = payDate.substring(0, 6) + "01";
            }



            // The stored effective date must equal the comparison date (today, or the month start
            // for industrial plans), otherwise processing stops.
            if ( M.cmps(inputDate, application.get("effectiveDate")) != 0 ) {
                exit(M.stou("\u00a1\u00c5\u00d1\u00ba\u00e4\u00bb\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e0\u00a4\u00ca\u00e3\u00cb\u00c1\u00e8 \u00e1\u00a1\u00e9\u00e4\u00a2\u00c7\u00d1\u00b9\u00e0\u00c3\u00d4\u00e8\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2\u00e3\u00cb\u00e9\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
            }

            // When the record date is not today, the application is looked up again by tempNo.
            if ( M.cmps(application.get("recordDate"), today) != 0 ) {
                application.equal(tempNo);
            }
        }

        Vector resultVector = new Vector();
        Rnbsubmit submitRecord = new Rnbsubmit();

        submitRecord.set("tempPolicyNo", application.get("tempPolicyNo"));
        submitRecord.set("policyNo", application.get("policyNo"));
        submitRecord.set("caseOwnerBranch", application.get("caseOwnerBranch"));
        submitRecord.set("planCode", application.get("planCode"));
        submitRecord.set("mode", application.get("mode"));
        submitRecord.set("medical", application.get("medical"));
        submitRecord.set("approveLocation", application.get("approveLocation"));
        submitRecord.set("preName", person.get("preName"));
        submitRecord.set("firstName", person.get("firstName"));
        submitRecord.set("lastName", person.get("lastName"));
        submitRecord.set("effectiveDate", application.get("effectiveDate"));
        submitRecord.set("policyDate", application.get("policyDate"));
        // firstPayDate takes the stored payDate, which stays all zeros for unpaid cases; only
        // searchSubmitRecord receives the derived submit date.
        submitRecord.set("firstPayDate", application.get("payDate"));
        submitRecord.set("submitType", application.get("submitType"));
        submitRecord.set("benefitRate", application.get("benefitRate"));
        submitRecord.set("salesID", application.get("salesID"));
        // traineeID defaults to ten zeros and is replaced only when an nbtrainee row exists for
        // the case.
        submitRecord.set("traineeID", M.clears('0', 10));

        // Submit type D is reported as P when nbnetpay holds a row keyed by the temp number
        // followed by "0".
        if ( submitRecord.get("submitType").compareTo("D") == 0 ) {
            Mrecord netPay = CFile.opens("cbranch", "nbnetpay");
            if ( netPay.equal(tempNo + "0") ) {
                submitRecord.set("submitType", "P");
            }
        }


        Mrecord trainee = CFile.opens("cbranch", "nbtrainee");
        if ( trainee.equal(tempNo) ) {
            submitRecord.set("traineeID", trainee.get("traineeID"));
        }

        // The submit record's text form is the first element of the result.
        resultVector.add(CFile.toString( submitRecord ));

        // For unpaid cases payDate here is the derived submit date, which becomes the calculator's
        // payDate.
        Object[] results = searchSubmitRecord(payDate, application.copy(), person.copy());
        resultVector.add(results[0]);//Nchange
        resultVector.add(results[1]);//masic name
        resultVector.add(results[2]);//premium
        resultVector.add(results[3]);//sum
        resultVector.add(results[4]);//saleBenefit

        return resultVector;
    }//result()

    /**
     * Builds two records in parallel: calRecord feeds NBCal and record is returned as text. It
     * then totals the temp change file into premium, sum and sale benefit. Stops via exit when all
     * three totals are zero.
     */
    public Object[] searchSubmitRecord(String payDate, Record application, Record person) throws Exception {
        String tempPolicyNo = application.get("tempPolicyNo");
        Rcalnb calRecord = new Rcalnb();
        Nchange record = new Nchange();

        calRecord.set("planCode", application.get("planCode"));
        calRecord.set("planPA", application.get("planPA"));
        calRecord.set("age", person.get("age"));
        calRecord.set("sex", person.get("sex"));
        calRecord.set("occupationType", application.get("occupationType"));
        calRecord.set("mode", application.get("mode"));
        calRecord.set("firstPay", application.get("firstPay"));

        // Defaults stand for no guardian and no dependents; childAge starts at 99 so that the
        // dependent loop can lower it to the youngest child's age.
        calRecord.set("kbAge", "00");
        calRecord.set("kbSex", "");
        calRecord.set("childAge", "99");
        calRecord.set("spouseAge", "99");
        calRecord.set("effectiveDate", application.get("effectiveDate"));
        calRecord.set("payDate",payDate);

        // The record is filled with '0' before its fields are set, so any field not set here reads
        // as zeros.
        record.set('0');
        record.set("tempPolicyNo", application.get("tempPolicyNo"));
        record.set("sequence", "Z");
        record.set("modifyDate", today);
        record.set("reference", "");
        record.set("planCode", application.get("planCode"));
        record.set("mode", application.get("mode"));
        record.set("occupationType", application.get("occupationType"));
        record.set("sex", person.get("sex"));
        record.set("age", person.get("age"));

        // For PA plans the change record's kbSex carries planPA; a guardian row overwrites it.
        record.set("kbSex", PlanType.isPAPlan(application.get("planCode")) ? application.get("planPA") : "");
        record.set("kbAge", "00");
        record.set("firstPay", application.get("firstPay"));


        // A guardian row supplies kbAge and kbSex for both the calculation input and the change
        // record.
        Mrecord guider = CFile.opens("cbranch", "nbguardian");
        if ( guider.equal(tempPolicyNo) ) {
            calRecord.set("kbAge", guider.get("age"));
            calRecord.set("kbSex", guider.get("sex"));
            record.set("kbAge", guider.get("age"));
            record.set("kbSex", guider.get("sex"));
        }


        Mrecord dependent = CFile.opens("cbranch", "nbdependent");
        // equalGreat positions at the first key not below the temp number, and the loop stops once
        // tempPolicyNo changes, so only this case's dependents are read.
        for ( boolean nexted = dependent.equalGreat(tempPolicyNo);
                nexted &&
                        dependent.get("tempPolicyNo").compareTo(tempPolicyNo) == 0;
                nexted = dependent.next() ) {

            // Only dependents with status N count. Type S sets the spouse age, and a later spouse
            // row overwrites an earlier one. Any other type lowers childAge through M.cmps, so
            // ages 12 then 07 leave 07.
            if ( dependent.get("status").compareTo("N") == 0 ) {
                if ( dependent.get("type").compareTo("S") == 0 ) {
                    calRecord.set("spouseAge", dependent.get("age"));
                    record.set("spouseAge", dependent.get("age"));
                } else if ( M.cmps(dependent.get("age"), calRecord.get("childAge")) < 0 ) {
                    calRecord.set("childAge", dependent.get("age"));
                    record.set("childAge", dependent.get("age"));
                }
            }
        }

        // Collects one RIDER record per rider row; NBCal later takes it as its rider list.
        NBrider nbrider = new NBrider();

        Mrecord extra = null;
        Mrecord rider = CFile.opens("cbranch", "nbrider");
        // The extra file name is extra plus the application's yymm and is opened only when yymm is
        // not all zeros; otherwise extra stays null and no extras are applied.
        if ( !M.itis(application.get("yymm"), '0') ) {
            extra = CFile.opens("cunderwrite", "extra" + application.get("yymm"));
        }

        // Each rider row of this case becomes a RIDER record with zero extras; EpFromEm is always
        // left at 0.0.
        for ( boolean nexted = rider.great(tempPolicyNo);
                nexted &&
                        rider.get("tempPolicyNo").compareTo(tempPolicyNo) == 0;
                nexted = rider.next() ) {
            Record riderRecord = NB.initRecord(NB.RIDER);
            riderRecord.set("riderType", rider.get("contract"));
            riderRecord.set("status", rider.get("status"));
            riderRecord.set("riderYear", "00");
            riderRecord.set("sum", rider.get("sum"));
            riderRecord.set("premium", rider.get("premium"));
            riderRecord.set("EmRate", "0.0");
            riderRecord.set("EpFromEm", "0.0");
            riderRecord.set("EpUnderwrt", "0.0");
            riderRecord.set("year", "0");

            // An extra row keyed by applicationNo plus the rider contract replaces EmRate,
            // EpUnderwrt and year for that rider.
            if ( extra != null && extra.equal(application.get("applicationNo") + rider.get("contract")) ) {
                riderRecord.set("EmRate", extra.get("EmRate"));
                riderRecord.set("EpUnderwrt", extra.get("EpUnderwrt"));
                riderRecord.set("year", extra.get("year"));
            }
            nbrider.insertRider(riderRecord);
        }

        Ntchange tempChangeSpec = new Ntchange();
        // The temp file holds one row per flag, payPeriod and riderType key; its name is returned
        // so that the caller can read it, and it is removed here only when the totals are all
        // zero.
        Mrecord newChange = Masic.makeTemp("rptbranch", tempChangeSpec.getMasicSpec());//case change
        String newChangeName = newChange.name();

        spBranch = application.get("caseOwnerBranch");
        rpBranch = application.get("caseOwnerBranch");

        // Only paid cases look back at earlier changes, using the change files named by the first
        // six characters of recordDate.
        if ( !M.itis(application.get("payDate"), '0') ) {
            Mrecord change = CFile.opens("cbranch", "nbchange" +
                    application.get("recordDate").substring(0, 6));
            Mrecord changeRider = CFile.opens("cbranch", "nbchangerider" +
                    application.get("recordDate").substring(0, 6));
            Mrecord submit = CFile.opens("universal", "uldsubmit");

            // Fills the temp file with earlier totals and returns the sequences of the last SP and
            // RP rider rows flagged N.
            String[] oldSequences = loadOldChange(newChange, change, changeRider, tempPolicyNo);
            // The earlier change row gives a submitNo. submit.great followed by an exact compare
            // confirms that uldsubmit holds that number before its forBranch replaces spBranch.
            if ( oldSequences[0] != null ) {
                if ( change.equal(tempPolicyNo + oldSequences[0]) ) {
                    if ( submit.great(change.get("submitNo")) ) {
                        if ( change.get("submitNo").compareTo(submit.get("submitNo")) == 0 ) {
                            spBranch = submit.get("forBranch");
                        }
                    }
                }
            }

            if ( oldSequences[1] != null ) {
                if ( change.equal(tempPolicyNo + oldSequences[1]) ) {
                    if ( submit.great(change.get("submitNo")) ) {
                        if ( change.get("submitNo").compareTo(submit.get("submitNo")) == 0 ) {
                            rpBranch = submit.get("forBranch");
                        }
                    }
                }
            }
        }


        // The calculator works from calRecord and the collected riders; its getCalTemp rows are
        // what updateNewChange merges.
        NBCal calculator = new NBCal(calRecord, nbrider, false);

        updateNewChange(newChange, calculator.getCalTemp(), application, person, spBranch, rpBranch);

        String premium = "0";
        String sum = "0";
        String saleBenefit = "0";
        // N and A rows add premium plus extraPrem, and T rows subtract them. A row premium 1000
        // with extra 50, followed by a T row premium 200, leaves 850. The saleBenefit of flag 1
        // rows goes to sum and that of other flags to saleBenefit.
        for ( boolean nexted = newChange.first(); nexted; nexted = newChange.next() ) {
            if ( newChange.get("changeType").compareTo("N") == 0 ||
                    newChange.get("changeType").compareTo("A") == 0 ) {
                premium = M.addnum(M.addnum(premium, newChange.get("premium")), newChange.get("extraPrem"));
                if ( newChange.get("flag").compareTo("1") == 0 ) {
                    sum = M.addnum(sum, newChange.get("saleBenefit"));
                } else {
                    saleBenefit = M.addnum(saleBenefit, newChange.get("saleBenefit"));
                }
            } else if ( newChange.get("changeType").compareTo("T") == 0 ) {
                premium = M.subnum(M.subnum(premium, newChange.get("premium")), newChange.get("extraPrem"));
                if ( newChange.get("flag").compareTo("1") == 0 ) {
                    sum = M.subnum(sum, newChange.get("saleBenefit"));
                } else {
                    saleBenefit = M.subnum(saleBenefit, newChange.get("saleBenefit"));
                }
            }
        }//for pmt rider

        System.out.println("PREMIUM TO PAY = " + premium + " " + sum);

        // When premium, sum and sale benefit all net to zero, the temp file is removed before
        // exit, since no change is reported.
        if ( M.cmps(premium, "0") == 0 &&
                M.cmps(sum, "0") == 0 &&
                M.cmps(saleBenefit, "0") == 0 ) {
            Masic.remove(newChangeName);
            exit(M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00c3\u00d2\u00c2\u00a1\u00d2\u00c3\u00b7\u00d5\u00e8\u00b5\u00e9\u00cd\u00a7\u00c3\u00d1\u00ba\u00b9\u00d3\u00ca\u00e8\u00a7"));
        }
        return new Object[]{CFile.toString(record), newChangeName, premium, sum, saleBenefit};
    }//searchSubmitRecord()

    /**
     * Walks this case's earlier change-rider rows and folds each into the temp file under the key
     * flag, six-character payPeriod and riderType. Every inserted row is typed T, so that
     * updateNewChange treats it as a previous amount. Rows that net to zero are then deleted.
     */
    private String[] loadOldChange(Mrecord newChange, Mrecord change, Mrecord changeRider, String tempPolicyNo) throws Exception {
        String spSequence = null;
        String rpSequence = null;

        for ( boolean nexted = changeRider.equalGreat(tempPolicyNo);
                nexted &&
                        changeRider.get("tempPolicyNo").compareTo(tempPolicyNo) == 0;
                nexted = changeRider.next() ) {
            String premium = changeRider.get("premium");
            String extraPrem = changeRider.get("extraPrem");
            String saleBenefit = changeRider.get("saleBenefit");
            String sum = changeRider.get("sum");
            // Padded to six characters so that the key width matches the one built in
            // updateNewChange.
            String payPeriod = TextUtility.fillString(changeRider.get("payPeriod"), 6, false);

            // Only rows flagged N record a sequence, and later rows overwrite earlier ones, so the
            // last SP and RP rows win.
            if ( changeRider.get("flag").compareTo("N") == 0 ) {
                if ( RiderType.isRp(changeRider.get("riderType")) ) {
                    rpSequence = changeRider.get("sequence");
                } else if ( RiderType.isAnySP(changeRider.get("riderType")) ) {
                    spSequence = changeRider.get("sequence");
                }
            }

            // Rows typed T are negated before they are added, so an earlier 300 premium removal
            // counts as -300 against the same key.
            if ( changeRider.get("changeType").compareTo("T") == 0 ) {

                premium = M.subnum("0", premium);
                extraPrem = M.subnum("0", extraPrem);
                saleBenefit = M.subnum("0", saleBenefit);
                sum = M.subnum("0", sum);
            }

            if ( newChange.equal(changeRider.get("flag") + payPeriod + changeRider.get("riderType")) ) {
                newChange.set("sum", M.addnum(newChange.get("sum"), sum));
                newChange.set("premium", M.addnum(newChange.get("premium"), premium));
                newChange.set("extraPrem", M.addnum(newChange.get("extraPrem"), extraPrem));
                newChange.set("saleBenefit", M.addnum(newChange.get("saleBenefit"), saleBenefit));
                newChange.update();
            } else {
                // The buffer is cleared with '0' so that fields not set below read as zeros.
                newChange.set('0');
                newChange.set("flag", changeRider.get("flag"));
                newChange.set("payPeriod", payPeriod);
                newChange.set("riderType", changeRider.get("riderType"));
                newChange.set("sum", sum);
                newChange.set("premium", premium);
                newChange.set("extraPrem", extraPrem);
                newChange.set("saleBenefit", saleBenefit);
                newChange.set("comRate", changeRider.get("comRate"));
                newChange.set("changeType", "T");
                newChange.insert();
            }
        }//for remomve rider

        // A key whose earlier add and removal cancel (for example +500 and -500 on all four
        // amounts) is dropped from the temp file.
        for ( boolean nexted = newChange.first(); nexted; nexted = newChange.next() ) {
            if ( M.cmps(newChange.get("sum"), "0") == 0 &&
                    M.cmps(newChange.get("premium"), "0") == 0 &&
                    M.cmps(newChange.get("extraPrem"), "0") == 0 &&
                    M.cmps(newChange.get("saleBenefit"), "0") == 0 ) {
                newChange.delete();
            }
        }
        return new String[]{spSequence, rpSequence};
    }//loadOldChange()

    /**
     * Merges each calculated row into nchange and works out its commission rate, its sale benefit
     * and its comRate. A matching row typed T turns into the difference A; rows typed N or A
     * accumulate. A rows that net to zero are then removed.
     */
    private void updateNewChange(Mrecord nchange, TempFile calTemp, Record application, Record person, String spBranch, String rpBranch) throws Exception {

        String accountFlag = "O";
        if ( PlanType.isIndustrialPlan(application.get("planCode")) ) {
            accountFlag = "I";
        }
        Mrecord underwrite = CFile.opens("cbranch", "nbunderwrite");
        // Rider commission is paid unless the nbunderwrite row for the case has payRiderComm set
        // to N.
        int payRiderCom = 1;
        if ( underwrite.equal(application.get("tempPolicyNo")) ) {
            if ( underwrite.get("payRiderComm").compareTo("N") == 0 ) {
                payRiderCom = 0;
            }
        }

        for ( boolean nexted = calTemp.first(); nexted; nexted = calTemp.next() ) {
            System.out.println("pmt " + calTemp.get("riderType") + " " + calTemp.get("premium") + " " + calTemp.get("payPeriod"));
            // The premium flag depends on account type, effective date and pay period; it becomes
            // the first part of the row key.
            String flag = SMFunction.getPremiumFlag(accountFlag, application.get("effectiveDate"), calTemp.get("payPeriod"));
            // Unpaid cases use the derived submit date, paid ones the stored payDate; the value is
            // passed as both dates to the commission lookups.
            String payDateInf = M.itis(application.get("payDate"), '0') ? DateInfo.getSubmitDate(false, DateInfo.sysDate()) : application.get("payDate");

            String comsRate = "0";

            String comsRateFInal = "0";

            // UL plans take top-up riders from the top-up rate and life riders from the regular UL
            // rate. Other riders follow the same branch choice and SMFunction lookup as non-UL
            // plans.
            if ( PlanType.isUL(application.get("planCode")) ) {
                if ( calTemp.get("riderType").compareTo(NB.TOP_FIX) == 0 ||
                        calTemp.get("riderType").compareTo(NB.TOP_ONE) == 0 ) {
                    comsRate = ULCommission.getTopupCommissionRate();
                    System.out.println("TOP UP COmm = " + comsRate);
                } else if ( RiderType.isLife(calTemp.get("riderType")) ) {

                    Vector vector = new Vector();
                    vector.add(calTemp.get("premium"));
                    Vector comsVector = ULCommission.getRegularCommissionRate(vector,
                            application.get("planCode"), accountFlag,
                            RiderType.LIFE, //riderType
                            payDateInf,
                            person.get("age"),
                            calTemp.get("payPeriod"), application.get("caseOwnerBranch"), payDateInf);

                    Record ulCommsRecord;
                    // The rate from the last returned record is kept; an empty vector leaves
                    // comsRate at 0.
                    for ( int i = 0; i < comsVector.size(); i++ ) {
                        ulCommsRecord = (Record) comsVector.get(i);
                        comsRate = ulCommsRecord.get("commsRate");
                        System.out.println("ul comrate = " + comsRate);
                    }
                } else {

                    // SP riders take commission at spBranch and RP riders at rpBranch; all others
                    // use the case owner branch.
                    String comBranch = application.get("caseOwnerBranch");
                    if ( RiderType.isAnySP(calTemp.get("riderType")) ) {
                        comBranch = spBranch;
                    } else if ( RiderType.isRp(calTemp.get("riderType")) ) {
                        comBranch = rpBranch;
                    }

                    // For plans whose commission is adjusted by sum, setSum runs first with the
                    // same plan, account flag, case and date.
                    if ( PlanType.isPlanCommissionAdjustBySum(payDateInf, application.get("planCode")) ) {
                        SMFunction.setSum(application.get("planCode"), //planName
                                accountFlag,
                                application.get("tempPolicyNo"),
                                payDateInf);
                    }
                    comsRate = SMFunction.getCommsRate(application.get("planCode"), //planName
                            accountFlag,
                            calTemp.get("riderType"), //riderType
                            payDateInf,
                            person.get("age"), calTemp.get("payPeriod"),
                            comBranch, payDateInf);
                }
            } else {
                String comBranch = application.get("caseOwnerBranch");
                if ( RiderType.isAnySP(calTemp.get("riderType")) ) {
                    comBranch = spBranch;
                } else if ( RiderType.isRp(calTemp.get("riderType")) ) {
                    comBranch = rpBranch;
                }

                if ( PlanType.isPlanCommissionAdjustBySum(payDateInf, application.get("planCode")) ) {

                    SMFunction.setSum(application.get("planCode"), accountFlag, application.get("tempPolicyNo"), payDateInf);
                }

                comsRate = SMFunction.getCommsRate(application.get("planCode"), //planName
                        accountFlag,
                        calTemp.get("riderType"), //riderType
                        payDateInf,
                        person.get("age"), calTemp.get("payPeriod"),
                        comBranch, payDateInf);

            }//for non ul

            // With flag 1 the rate, read with four implied decimals, is multiplied by benefitRate
            // with two implied decimals. The result is kept to four decimals without the dot.
            // Other flags multiply by 1 so that the rate ends in the same form.
            if ( flag.compareTo("1") == 0 ) {
                comsRateFInal = M.undot(M.multiply(M.endot(comsRate, 4), M.endot(application.get("benefitRate"), 2), 4));
            } else {

                comsRateFInal = M.undot(M.multiply(M.endot(comsRate, 4), "1", 4));
            }

            String riderType = calTemp.get("riderType");
            // Life rider rows are stored under the plan code, so that the base plan keeps a single
            // key.
            if ( RiderType.isLife(calTemp.get("riderType")) ) {
                riderType = application.get("planCode");
            }

            // When rider commission is not paid, any rider that is neither the plan nor a life
            // rider gets a five-zero rate.
            if ( riderType.compareTo(application.get("planCode")) != 0 &&
                    !RiderType.isLife(riderType) &&
                    payRiderCom == 0 ) {
                comsRateFInal = M.clears('0', 5);
            }//commission

            String sum = calTemp.get("sum");
            String premium = calTemp.get("premium");
            // Extra premium is the sum of the calculator's extraEM and extraEU.
            String extraPrem = M.addnum(calTemp.get("extraEM"), calTemp.get("extraEU"));

            // Sale benefit is premium times the final rate, read with four implied decimals and
            // rounded to two.
            String saleBenefit = M.multiply(calTemp.get("premium"), M.endot(comsRateFInal, 4), 2);

            System.out.println(riderType + " " + " COM3 " + comsRateFInal + " " + calTemp.get("premium") + " " + saleBenefit);

            // Only the first three characters of the rate, after setting it to four characters,
            // are stored as comRate.
            comsRate = M.setlen(comsRateFInal, 4).substring(0, 3);


            // Industrial cases keep the full pay period and others keep its first four characters;
            // both are brought to six so that the key matches loadOldChange.
            String payPeriod = TextUtility.fillString(accountFlag.compareTo("I") == 0 ? calTemp.get("payPeriod") : calTemp.get("payPeriod").substring(0, 4), 6, false);
            if ( nchange.equal(flag + payPeriod + riderType) ) {
                // A T row holds the earlier amounts, so it becomes A with new minus old, for
                // example new premium 1200 minus old 1000 gives 200. N and A rows add premium,
                // extraPrem and saleBenefit but keep their sum and comRate.
                switch ( nchange.get("changeType").charAt(0) ) {
                    case 'T':
                        nchange.set("changeType", "A");
                        nchange.set("sum", M.subnum(sum, nchange.get("sum")));
                        nchange.set("premium", M.subnum(premium, nchange.get("premium")));
                        nchange.set("extraPrem", M.subnum(extraPrem, nchange.get("extraPrem")));
                        nchange.set("saleBenefit", M.subnum(saleBenefit, nchange.get("saleBenefit")));
                        nchange.set("comRate", comsRate);
                        nchange.update();
                        break;
                    case 'N':
                    case 'A':
                        nchange.set("premium", M.addnum(premium, nchange.get("premium")));
                        nchange.set("extraPrem", M.addnum(extraPrem, nchange.get("extraPrem")));
                        nchange.set("saleBenefit", M.addnum(saleBenefit, nchange.get("saleBenefit")));
                        nchange.update();
                        break;
                }
            } else {
                System.out.println("insert change " + flag + " " + riderType + " " + payPeriod);
                // The buffer is cleared before a new N row is inserted for a key with no earlier
                // amounts.
                nchange.set(' ');
                nchange.set("flag", flag);
                nchange.set("payPeriod", payPeriod);
                nchange.set("riderType", riderType);
                nchange.set("sum", sum);
                nchange.set("premium", premium);
                nchange.set("extraPrem", extraPrem);
                nchange.set("saleBenefit", saleBenefit);
                nchange.set("comRate", comsRate);
                nchange.set("changeType", "N");
                nchange.insert();
            }
        }//for insert rider


        // Only A rows whose four amounts net to zero are deleted. T rows left unmatched stay and
        // are subtracted in searchSubmitRecord as removals.
        for ( boolean nexted = nchange.first(); nexted; nexted = nchange.next() ) {
            if ( nchange.get("changeType").compareTo("A") == 0 &&
                    M.cmps(nchange.get("sum"), "0") == 0 &&
                    M.cmps(nchange.get("premium"), "0") == 0 &&
                    M.cmps(nchange.get("extraPrem"), "0") == 0 &&
                    M.cmps(nchange.get("saleBenefit"), "0") == 0 ) {
                nchange.delete();
            }
        }//for remomve rider
    }//updateNewChange

}
