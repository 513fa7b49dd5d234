/*
 * Looks up an application by a 10-character key, checks that the phone given by the caller equals
 * the mobile number of the sales person linked to it, and returns a status message built from the
 * application's status letter. result opens every table it needs up front, finds the nbapplication
 * record, then follows its fields (tempPolicyNo, salesID, caseOwnerBranch, yymm, applicationNo)
 * into the other tables. Text gathered along the way, such as the insured name, region branch
 * name, underwriter name and extension, is joined per status letter, with getApprove and jobStatus
 * supplying the variable parts. portBook and employee are switched with start(1) for a search and
 * set back with start(0) afterwards.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.Structure;

/**
 * Builds a status message for a customer's insurance application.
 */
public class UNWAnswerByCustomer extends Mrte {

    /**
     * Accepts only input that CheckParam.checkStringArray approves as a String array of two,
     * because result reads pin[0] and pin[1] without further checks.
     */
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param, 2);
    }

    /**
     * Command-line runner: passes the first two arguments as key and phone, then prints the
     * message. Any exception, including too few arguments, is caught inside the try and only its
     * message is printed.
     */
    public static void main(String[] args) {

        try {
            Object rp = (new UNWAnswerByCustomer()).result(
                    new String[]{args[0], args[1]});
            System.out.println((String) rp);

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

    }

    /**
     * Early returns give a fixed message when the key length is wrong, no application is found, or
     * the sales person is missing. An empty string comes back when the phone differs, nbinsured
     * has no match, or the status branch adds nothing.
     */
    public Object result(Object input) throws Exception {

        String[] pin = (String[]) input;
        String IDCard = pin[0];
        String phoneCustomer = pin[1];

        String ans = "";
        Mrecord appln;

        // The equal call on the key further down runs with the setting chosen here by start(1).
        Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
        nbapplication.start(1);
        Mrecord nbinsured = Masic.opens("nbinsured@cbranch");
        Mrecord refuse = Masic.opens("refuse@cunderwrite");
        refuse.start(1);
        Mrecord person = Masic.opens("person@sales");
        Mrecord brafile = Masic.opens("brafile@commontable");
        Mrecord portBook = Masic.opens("portbook@cunderwrite");

        Mrecord employee = Masic.opens("employee@cunderwrite");

        boolean check;
        // Fixed text appended to the answers for the 'R' and 'U' statuses, before the underwriter
        // name and extension.
        String temp = M.stou("\u00cb\u00d2\u00a1\u00b7\u00e8\u00d2\u00b9\u00b5\u00e9\u00cd\u00a7\u00a1\u00d2\u00c3\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1\u00a1\u00c3\u00d8\u00b3\u00d2\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd \u00a4\u00d8\u00b3");

        String tempRp = IDCard;
        // The trimmed key must be exactly 10 characters; a 9-character input returns the error
        // message with the untrimmed input embedded.
        if (tempRp.trim().length() != 10) {
            return M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7") + IDCard
                    + M.stou(" \u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7 \u00a1\u00c3\u00d8\u00b3\u00d2\u00bb\u00e9\u00cd\u00b9\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 10 \u00cb\u00c5\u00d1\u00a1");
        } else {
            System.out.println("tempRp = " + tempRp);
            // The trimmed key is brought to length 12 by M.setlen before the nbapplication lookup.
            String tempRp1 = M.setlen(tempRp.trim(), 12);
            System.out.println("tempRp1 = " + tempRp1);
            check = nbapplication.equal(tempRp1);
            if (!check) {
                return M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ") + tempRp1
                        + M.stou(" \u00c2\u00d1\u00a7\u00e4\u00c1\u00e8\u00c1\u00d5\u00a1\u00d2\u00c3\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00e0\u00a4\u00ca\u00e3\u00cb\u00c1\u00e8");
            } else {
                // check is already true here, so only the nbinsured lookup by tempPolicyNo
                // decides; if it fails, nothing below runs and ans stays empty.
                if (check && nbinsured.equal(nbapplication.get("tempPolicyNo"))) {
                    System.out.println("Starting ...");
                    if (!person.equal(nbapplication.get("salesID"))) {
                        return M.stou("\u00ca\u00b6\u00d2\u00b9\u00c0\u00d2\u00be\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00a2\u00cd\u00a7\u00b7\u00e8\u00d2\u00b9\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00c3\u00d1\u00ba\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00e4\u00b4\u00e9 \u00e2\u00bb\u00c3\u00b4\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00ca\u00d2\u00a2\u00d2\u00b5\u00e9\u00b9\u00ca\u00d1\u00a7\u00a1\u00d1\u00b4\u00cb\u00c3\u00d7\u00cd\u00ca\u00cd\u00ba\u00b6\u00d2\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 0-2555-0100 \u00b5\u00e8\u00cd 1001, 1002 (EMC)");
                    }

                    String phone = person.get("mobilePhone");
                    System.out.println("phone = " + phone + " " + phoneCustomer);
                    // Both sides are trimmed, so "0812 " matches "0812"; a mismatch returns the
                    // same empty string as an unknown status.
                    if (!phone.trim().equals(phoneCustomer.trim())) {
                        return ans;
                    }

                    String insuredName = (nbinsured.get("firstName")).trim() + " " + (nbinsured.get("lastName")).trim();
                    String regionSSB = "";
                    // Both brafile and portBook must find the case owner branch; portBook's
                    // current record then supplies the region code used below.
                    if (brafile.equal(nbapplication.get("caseOwnerBranch"))
                            && portBook.equal(nbapplication.get("caseOwnerBranch"))) {
                        // After start(1), equal on the region code positions portBook at that
                        // region's entries. The loop walks them while the code is unchanged and
                        // stops at the first entry flagged 'Y' whose branch is also found in
                        // brafile. regionSSB stays empty if none qualifies.
                        portBook.start(1);
                        String regionCode = portBook.get("regionCode");
                        check = portBook.equal(portBook.get("regionCode"));
                        // look for the region's head branch within the same region
                        while (check && regionCode.compareTo(portBook.get("regionCode")) == 0) {
                            if ((portBook.get("isRegionBranch")).charAt(0) == 'Y' && brafile.equal(portBook.get("branch"))) {
                                regionSSB = brafile.get("branchName");
                                break;
                            }
                            check = portBook.next();
                        }
                        // Restores portBook's setting so later equal calls on it are not left on
                        // the region search.
                        portBook.start(0);
                    }
                    String pref = M.stou("\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00a7\u00a4\u00d8\u00b3") + insuredName;
                    String underSec = "";
                    String tel = "";
                    // Underwriter details are looked up only when M.itis does not report yymm as
                    // '0'. The table name embeds yymm, so "6501" opens "appln6501@cunderwrite".
                    if (!M.itis(nbapplication.get("yymm"), '0')) {
                        appln = Masic.opens("appln" + nbapplication.get("yymm") + "@cunderwrite");
                        check = appln.equal(nbapplication.get("applicationNo"));
                        if (check) {
                            // When the record's underwriter is found in employee, that person is
                            // used directly; otherwise a section-based search picks someone.
                            if (employee.equal(appln.get("underwriter"))) {
                                underSec = employee.get("firstName");
                                tel = M.stou("0-2555-0100 \u00b5\u00e8\u00cd ") + employee.get("extendedNo");
                            } else {
                                employee.start(1);
                                // The section comes from Structure and MiscFnc. great(section +
                                // "O") moves past that key, and the result is taken only if its
                                // section still equals section; for "AB" the search starts after
                                // "ABO". underSec and tel stay empty if it fails.
                                String section = Structure.underwriteBySalesB(appln.get("branch"), appln.get("agent"));
                                section = MiscFnc.toSectionCode(section);
                                String sect = section + "O";
                                if (employee.great(sect) && employee.get("section").compareTo(section) == 0) {
                                    underSec = employee.get("firstName");
                                    tel = M.stou("0-2555-0100 \u00b5\u00e8\u00cd ") + employee.get("extendedNo");
                                }
                                employee.start(0);
                            }
                        }
                    }

                    // Only the first character of applicationStatus selects the answer; letters
                    // other than R, P, M, C and U leave ans empty.
                    String status = nbapplication.get("applicationStatus");
                    switch (status.charAt(0)) {
                        case 'R':
                            // Rejected case: needs a refuse record keyed by applicationNo, whose
                            // status letter getApprove turns into text. Without that record ans
                            // stays empty.
                            check = refuse.equal(nbapplication.get("applicationNo"));
                            if (check) {
                                ans = pref + getApprove(refuse.get("status"))
                                        + " " + temp + " " + underSec + " " + tel;
                            }
                            break;

                        case 'P':
                        case 'M':
                            // Answered only when policyNo is not reported as '0' by M.itis. The
                            // date shown is DateInfo.nextWorkDay(policyDate, 7, true), formatted
                            // with style 1.
                            if (!M.itis(nbapplication.get("policyNo"), '0')) {
                                ans = pref + M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00a1\u00b8.") + nbapplication.get("policyNo") + " "
                                        + M.stou("\u00e2\u00b4\u00c2\u00b7\u00e8\u00d2\u00b9\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00b5\u00d4\u00b4\u00b5\u00e8\u00cd\u00c3\u00d1\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00e4\u00b4\u00e9\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8 ") + DateInfo.formatDate(1,
                                                DateInfo.nextWorkDay(nbapplication.get("policyDate"), 7, true))
                                        + M.stou(" \u00e0\u00bb\u00e7\u00b9\u00b5\u00e9\u00b9\u00e4\u00bb");
                            }
                            break;

                        case 'C':
                            // Fixed text after the insured name, with no lookups.
                            ans = pref + M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00a8\u00d1\u00b4\u00ca\u00e8\u00a7\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3\u00c1\u00d2\u00c2\u00d1\u00a7\u00ca\u00d3\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00e3\u00cb\u00ad\u00e8");
                            break;
                        case 'U':

                            // With an applicationNo reported as '0', a fixed text is used,
                            // extended with the region branch name from the portBook scan when
                            // attachment is blank.
                            if (M.itis(nbapplication.get("applicationNo"), '0')) {
                                ans = pref + M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2");
                                if (nbapplication.get("attachment").trim().length() == 0) {
                                    ans += M.stou("\u00b7\u00d5\u00e8\u00ca\u00d2\u00a2\u00d2\u00a8\u00d8\u00b4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec"
                                            + regionSSB);
                                }
                            } else {
                                // Otherwise both appln and job tables for yymm must hold the
                                // application; the job key adds "0202", so "A123" is searched as
                                // "A1230202".
                                appln = Masic.opens("appln" + nbapplication.get("yymm") + "@cunderwrite");
                                Mrecord job = Masic.opens("job" + nbapplication.get("yymm") + "@cunderwrite");
                                check = appln.equal(nbapplication.get("applicationNo"))
                                        && job.equal(nbapplication.get("applicationNo") + "0202");
                                if (check) {
                                    // The first element of the returned Vector is read as an
                                    // Integer stage and handed to jobStatus; an empty Vector
                                    // leaves ans empty.
                                    Vector vd = SearchJob.allProcessAlready(nbapplication.get("applicationNo"),
                                            job.get("sendDate"), nbapplication.get("yymm"));
                                    System.out.println("vd = " + vd.size());
                                    if (!vd.isEmpty()) {
                                        int stage = (Integer) vd.elementAt(0);
                                        ans = pref + jobStatus(stage) + " " + temp + " " + underSec + " " + tel;
                                    }
                                }
                            }
                            break;

                        default:
                            break;
                    }

                }
            }
        }

        // Single normal exit; all early returns above skip this print.
        System.out.println("ans = " + ans);
        return ans;
    }

    /**
     * Maps the first character of a refuse status to one of three fixed texts: '#' and 'C' share
     * one, 'A' and 'B' share another, 'Z' has its own. Any other letter yields an empty string.
     */
    String getApprove(String ap) {
        String rp = "";
        switch (ap.charAt(0)) {
            case '#':
            case 'C':
                rp = M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
                break;
            case 'A':
            case 'B':
                rp = M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
                break;
            case 'Z':
                rp = M.stou("\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00e0\u00c5\u00d7\u00e8\u00cd\u00b9\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9");
                break;
        }

        return rp;
    }

    /**
     * Always starts from a fixed base text; stages 1, 3 and 4 add a suffix each. Stage 0,
     * negatives, 2 and values above 4 return the base text alone.
     */
    String jobStatus(int stage) {
        String rp = M.stou("\u00cd\u00c2\u00d9\u00e8\u00c3\u00d0\u00cb\u00c7\u00e8\u00d2\u00a7");
        if (stage > 0) {
            switch (stage) {
                case 1:
                    rp += M.stou("\u00a1\u00d2\u00c3\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2");
                    break;
                case 3:
                    rp += M.stou("\u00a1\u00d2\u00c3\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1");
                    break;
                case 4:
                    rp += M.stou("\u00a1\u00d2\u00c3\u00e0\u00ca\u00b9\u00cd\u00bb\u00c3\u00d6\u00a1\u00c9\u00d2\u00bc\u00d9\u00e9\u00c1\u00d5\u00cd\u00d3\u00b9\u00d2\u00a8");
                    break;
            }
        }
        return rp;
    }
}
