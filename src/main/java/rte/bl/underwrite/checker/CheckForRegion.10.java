package rte.bl.underwrite.checker;
import insure.RiderName;
import insure.RiderType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivYYMMRecord;

import manit.M;
import manit.Record;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectHivYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectHridYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import utility.cfile.XTempList;
import utility.service.MaxCV;
import utility.support.Branch;
import utility.text.ThaiConsonant;
import utility.underwrite.AppSet;
import utility.underwrite.BlackCode;
import utility.underwrite.ClientMoneyLaunder;
import utility.underwrite.MessageText;

public class CheckForRegion extends MrteUsr {

	//for underwrite
	
	ThaiConsonant TC = new ThaiConsonant();
	MessageText MT = new MessageText();
	
    private int SEND_TO_HEAD = 101;

    Record apRc;
    String yymm, appno;
    Record frd, fadr;
    Vector vMessage = new Vector();
    boolean hivReq = false;

    /**
     * Rider indexes used by getRiderDesc and getNewPurchase; the values are not in order, so
     * compare them only for equality.
     */
    int RD_ACC1 = 0;
    int RD_ACC2 = 1;
    int RD_ACC3 = 6;
    int RD_KJ1 = 3;
    int RD_KJ2 = 4;
    String hmaxCV = "0";
    AppSet A = null;
	private CunderwriteCenter cunderwriteCenter;

    private void checkHIV() throws Exception {
        if (hivReq)
            apRc.set("hivFlag", "Y");
        System.out.println("checkHIV");
        System.out.println("hivReq=" + hivReq + "  hivFlag=" + apRc.get("hivFlag"));
        // Computed after the hivFlag set above, so a blacklist hit from checkBlackList is already
        // counted; checkBlackList has to run before this method for hivReq to matter.
        boolean repInsured = hivReq || apRc.get("hivFlag").compareTo("Y") == 0;
        System.out.println("insuredFlag=" + repInsured);
        boolean repParent = apRc.get("kbHIVFlag").compareTo("Y") == 0;

        XTempList xtl_hiv = (new SelectHivYYMMCunderwrite()).selectByApplicationNo(yymm, appno);

        // Rows are read in list order; a positive result for any row ends the run through
        // Mrte.exit, so messages queued by earlier rows for this application are not reached.
        boolean first = xtl_hiv.first();
        while (first) {
            Record frv = getRecordHivYYMM(xtl_hiv).copy();
            char result = frv.get("result").charAt(0);
            char relation = frv.get("relation").charAt(0);
            System.out.println("relation=" + relation);

            if (result == '1') {
                if (relation == '1') {
                    Mrte.exit(MT.HIV_POSITIVE_INSURED, SEND_TO_HEAD);
                } else if (relation == '2') {
                	Mrte.exit(MT.HIV_POSITIVE_MOTHER, SEND_TO_HEAD);
                    
                } else if (relation == '3') {
                	Mrte.exit(MT.HIV_POSITIVE_PARENT_MOTHER, SEND_TO_HEAD);
                } else {
                	Mrte.exit(MT.HIV_POSITIVE_PARENT, SEND_TO_HEAD);
                }
            } else if (result == '3') {
                if (relation == '1') {
                	vMessage.add(MT.HIV_UNCLEAR_INSURED);
                }else if (relation == '2') {
                	vMessage.add(MT.HIV_UNCLEAR_MOTHER);
                }else if (relation == '3') {
                	vMessage.add(MT.HIV_UNCLEAR_PARENT_MOTHER);
                }else {
                	vMessage.add(MT.HIV_UNCLEAR_PARENT);
                }
            }
            
            // an existing test clears the matching pending requirement
            if (relation == '3') {
            	repParent = false;
            	repInsured = false;
            }else if (relation == '4'){
            	repParent = false;
            }else {
            	repInsured = false;
            }
            first = xtl_hiv.next();
        }
        if (repInsured) {
        	vMessage.add(MT.HIV_REQUIRED_INSURED);
        }
        if (repParent) {
        	vMessage.add(MT.HIV_REQUIRED_PARENT);
        }
    }
    
    private Record getRecordHivYYMM(XTempList list)throws Exception{
    	// copy the current row into a record field by field
    	ArrayList fields = list.getDefaultFields();
    	Record rcHivYYMM = HivYYMMRecord.getRecord(HivYYMMBean.newInstance());
    	
    	for (Iterator iter = fields.iterator(); iter.hasNext();) {
			String fName = (String) iter.next();
			rcHivYYMM.set(fName, list.get(fName));
		}
    	
		return rcHivYYMM;
    }

    private void checkBeneficiary() throws Exception {
    }

    private void checkBlackList() throws Exception {

        // Starts at "0" and gains "4" for every rider that is not life, TP or AP, then "5", "6" or
        // "8" by kind; e.g. one accident rider and one SP rider give "04645".
        String allRider = "0";
        System.out.println("-- ZED checkBlackList : frd = " + (frd == null));
        XTempList xtl_frd = (new SelectHridYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
        System.out.println("-- xtl_frd size = " + xtl_frd.recordSize());
        for (boolean first = xtl_frd.first(); first; first = xtl_frd.next()) {
            if (!RiderType.isLife((String) xtl_frd.get("riderType"))) {
                if (!RiderType.isTp((String) xtl_frd.get("riderType"))) {
                    if (!RiderType.isAp((String) xtl_frd.get("riderType"))) {
                        allRider += "4";
                        if (RiderType.isAnySP((String) xtl_frd.get("riderType"))
                                || RiderType.isVip((String) xtl_frd.get("riderType"))) {
                            allRider += "5";
                        } else if (RiderType.isAnyAcc((String) xtl_frd.get("riderType"))) {
                            allRider += "6";
                        } else if (RiderType.isAnyTr((String) xtl_frd.get("riderType"))) {
                            allRider += "8";
                        }
                    }
                }
            }
        }

        System.out.println("-- ZED paydate = " + apRc.get("payDate"));
        System.out.println("-- ZED paydate = " + apRc.get("agent"));
        System.out.println("-- ZED paydate = " + apRc.get("branch"));

        Vector vInput = new Vector();
        vInput.add(allRider);// rider codes
        vInput.add(apRc.get("payDate"));
        // insured's address districts
        fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm, appno, "I", "1");
        System.out.println("--1 fadr = " + (fadr == null));
        if (fadr != null)
            vInput.add("P" + fadr.get("tumbon"));
        fadr = cunderwriteCenter.getAdrYYMMRecordBySequence(user, yymm, appno, "I", "2");
        System.out.println("--2 fadr = " + (fadr == null));
        if (fadr != null)
            vInput.add("P" + fadr.get("tumbon"));
        vInput.add("S" + apRc.get("agent"));// agent
        vInput.add("B" + apRc.get("branch"));// branch
        System.out.println("-- ZED check null :" + vInput.size());
        // The reply replaces vInput, so from here on it holds result codes, not the request.
        vInput = (Vector) callRte("searchcunderwrite", "rte.search.underwrite.checker.CheckBlackList", vInput);
        System.out.println("-- after CheckBlackList");
        BlackCode.getFirstBlackCode();
        // Writes into the array returned by getSecondBlackCode, so it depends on that method
        // returning the same array every call.
        BlackCode.getSecondBlackCode()[0] = "0 ";
        String lifeSum = apRc.get("lifeSum");
        for (int i = 0; i < vInput.size(); i++) {
            String result = (vInput.get(i)).toString();
            // Each result from CheckBlackList is read by its first two characters as two digits,
            // so every entry must be at least two characters long or substring throws.
            int code = M.ctoi(result.substring(0, 1));
            int sencod = M.ctoi(result.substring(1, 2));
            switch (code) {
                case 1:
                    if (sencod == 6) {
                        // no HIV test when the whole life sum is an accident rider sum
                        frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BASIN + "01");
                        // The break here leaves only the switch, skipping the hivReq fall-through
                        // below; the loop still goes on to the next result.
                        if (frd != null && M.cmps(frd.get("sum"), lifeSum) == 0)
                            break;
                        frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BASIN + "02");
                        if (frd != null && M.cmps(frd.get("sum"), lifeSum) == 0)
                            break;
                    }
                // Deliberate fall-through from case 1: code 1 with a second digit other than 6, or
                // with 6 when neither accident rider sum equals lifeSum, sets hivReq the same as
                // code 2.
                case 2:
                    hivReq = true;
                    break;
                default:
                    System.out.println("have problem " + code + " " + sencod);
                    Mrte.exit(MT.SOME_PROBLEM, SEND_TO_HEAD);
                    break;
            }
        }
    }


    private boolean checkMoneyLaundering(char user, String id, String appno, String name, String surname) {
        Vector vRq = new Vector();
        vRq.add(new String[]{name, surname});
        return checkMoneyLaundering(user, id, appno, vRq);

    }

    /**
     * Defaults the user code to 'I'.
     */
    private boolean checkMoneyLaundering(String id, String appno, Vector who) {
        return checkMoneyLaundering('I', id, appno, who);
    }

    /**
     * Each name pair is sent with the application number added as a third element; id is trimmed
     * before both the log and the call.
     */
    private boolean checkMoneyLaundering(char user, String id, String appno, Vector who) {
        // each entry sent: name, surname, appno
        Vector vRq = new Vector();
        for (int i = 0; i < who.size(); i++) {
            String[] fw = (String[]) who.get(i);
            vRq.add(new String[]{fw[0], fw[1], appno});
        }
        System.out.println("-- Region send to AMLO : " + user + " " + id.trim() + " " + vRq.size());

        return ClientMoneyLaunder.isMoneyLaunderingForUNW(user, id.trim(), vRq);
    }

    private String getRiderDesc(int rd) {
        if (rd == RD_ACC1) {
            return RiderName.abAcc01;
        } else if (rd == RD_ACC2) {
            return RiderName.abAcc02;
        } else if (rd == RD_ACC3) {
            return RiderName.abAcc03;
        } else if (rd == RD_KJ1) {
            return RiderName.abKj1;
        } else if (rd == RD_KJ2) {
            return RiderName.abKj2;
        }
        // An index not matched above gives an empty description.
        return "";

    }

    private String getNewPurchase(int rd, String appno) throws Exception {
        if (rd == RD_ACC1) {
            Record frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BASIN + "01");
            if (frd != null) {
                return frd.get("sum");
            }
        } else if (rd == RD_ACC2) {
            Record frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BASIN + "02");
            if (frd != null) {
                return frd.get("sum");
            }
        } else if (rd == RD_ACC3) {
            System.out.println("getNewPurchase - " + rd);
            Record frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, TC.BASIN + "03");
            // Falls back to rider code A03 when the TC.BASIN + "03" rider is absent.
            if (frd == null)
                frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno, "A03");
            if (frd != null) {
                return frd.get("sum");
            }
        } else if (rd == RD_KJ1) {
            Record frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno,
                    TC.BELL + "" + TC.DISH + "1");
            if (frd != null) {
                return frd.get("sum");
            }
        } else if (rd == RD_KJ2)
        {
            Record frd = cunderwriteCenter.getHridYYMMRecordByApplicationNo(user, yymm, appno,
                    TC.BELL + "" + TC.DISH + "2");
            if (frd != null) {
                return frd.get("sum");
            }
        }
        // Returns "0" for an unknown rider index or when no rider record is found, so callers can
        // treat it as a number.
        return "0";
    }

    boolean checkMaxCV() throws Exception {
        String maxCVApp = "0";
        // For ADC branches the value comes only from AppSet; with A null it stays "0" and the
        // check returns false.
        if (Branch.isADC(apRc.get("branch"))) {
            if (A != null) {
                maxCVApp = A.app.get("maxCV");
            }

        } else {
            maxCVApp = MaxCV.maxCV(apRc.get("planCode"), apRc.get("sex"), apRc.get("insureAge"),
                    apRc.get("lifeSum"));

            System.out.println("====Check MaxCV:" + maxCVApp);
            // A new-purchase max CV above 1,500,000 alone is enough; otherwise the amount already
            // held in hmaxCV is added and compared again below, e.g. 900,000 + 700,000 = 1,600,000
            // returns true.
            if (M.cmps(maxCVApp, "1500000") > 0)
                return true;

            // add the max CV already held
            String maxCVOld = hmaxCV;
            System.out.println("maxCVApp:" + maxCVApp + "  maxCVOld:" + maxCVOld);
            maxCVApp = M.addnum(maxCVApp, maxCVOld);
            System.out.println("Return maxCV:" + maxCVApp);
        }
        if (M.cmps(maxCVApp, "1500000") > 0)
            return true;
        return false;
    }

    boolean bodCanApprove(String who) throws Exception {

        boolean canApprove = false;
        XTempList xtl_jp = (new SelectJobYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
        // Stops at the first row of another application, so the rows for appno must come first in
        // the list.
        for (boolean first = xtl_jp.first(); first; first = xtl_jp.next()) {
            if (xtl_jp.get("applicationNo").compareTo(appno) != 0)
                break;
            // Approval needs a process 03 row whose remark contains who and whose psReceiveDate is
            // not all zeros; any one such row is enough.
            if (xtl_jp.get("processNo").compareTo("03") == 0 &&
                    xtl_jp.get("remark").indexOf(who) >= 0 &&
                    !M.itis(xtl_jp.get("psReceiveDate"), '0'))
                canApprove = true;
        }
        return canApprove;
    }

    boolean canApprovedConsumerFinance() throws Exception {

        System.out.println("In canApproveConsumerFinance==:" + yymm + " " + appno);
        boolean preapproved = false;
        boolean canApprove = false;
        boolean havePremium = false;
        XTempList xtl_jp = (new SelectJobYYMMCunderwrite()).selectByApplicationNo(yymm, appno);
        for (boolean first = xtl_jp.first(); first; first = xtl_jp.next()) {
            if (xtl_jp.get("applicationNo").compareTo(appno) != 0)
                break;
            System.out.println("Process:" + xtl_jp.get("processNo"));
            if (xtl_jp.get("processNo").compareTo("AM") == 0)
                preapproved = true;

            // Premium counts as paid only when a process 01 row exists and the application's
            // payDate is not all zeros.
            if (xtl_jp.get("processNo").compareTo("01") == 0 &&
                    !M.itis(apRc.get("payDate"), '0'))
                havePremium = true;
        }
        System.out.println("havePreApprove:" + preapproved + " havePremium:" + havePremium);
        // Both a pre-approval row (process AM) and a paid premium are needed.
        canApprove = preapproved & havePremium;
        return canApprove;
    }

}
