/*
 * Builds a report of new-business cases for one sales agent and one pay month, writing one temp
 * record per qualifying case with its plan code, adjusted premium and medical group. searchNewCase
 * walks the applications and drops cases that fail a series of filters. It prices each case from
 * its riders through getPremium and byFactor, and for some payment modes it adds first-year
 * receipt premiums fetched by getMorePremium. The medical group comes from the application's
 * medical field and can be recomputed by findMedGroup from insured history and rider records. All
 * helpers share the cursors of the files opened per instance, so lookups reposition one another
 * and must run one case at a time.
 */
package rte.bl.underwrite.privilege;

import insure.MedicalCondition;
import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.util.Vector;

import layout.receipt.Rorctrl;
import layout.receipt.Rrprider;
import layout.underwrite.Ihistory;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.underwrite.checker.PsHistory;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.text.ThaiConsonant;

public class RptCaseEdit {
    /**
     * These files are opened once per instance and their cursors are shared by every method. Each
     * lookup leaves its file positioned where the next call will find it.
     */
    private Mrecord appfile = CFile.opens("cbranch","nbapplication");
    private Mrecord insfile = CFile.opens("cbranch","nbinsured");
    private Mrecord ridfile = CFile.opens("cbranch","nbrider");
    private Mrecord adrfile= CFile.opens("cbranch","nbaddress");
    private PsHistory history;
    private ThaiConsonant TH ;

    public RptCaseEdit() throws Exception {
        // Selects key 2 on appfile; searchNewCase later looks up its salesID, "N" and month key
        // against that key.
        appfile.start(2);
        TH = new ThaiConsonant();
        history = new PsHistory();
    }

    /**
    * creates a temporary file containing NB's a case that has fully new case
    */
    public TempFile searchNewCase(boolean getMedGroup,String salesID, String monthUse,String minDate,String maxDate) throws Exception{
        TempFile temp = createTempFile();

        // The search key is salesID, then "N", then the month; for example "S01" and "255310" give
        // "S01N255310".
        String key = salesID+"N"+monthUse;

        // great positions past the key, and the loop ends at the first record whose salesID or
        // first six characters of payDate differ. It therefore relies on records being ordered by
        // agent and then month.
        for (boolean pass = appfile.great(key);pass && appfile.get("salesID").compareTo(salesID) == 0 &&
                                                       appfile.get("payDate").substring(0,6).compareTo(monthUse) == 0;pass = appfile.next()){
            // Skips cases whose lapse flag is not "N", whose policy number is all zeros, and
            // industrial or PA plans. It also skips cases with a policyDate outside the inclusive
            // range minDate to maxDate.
            if (appfile.get("tabianLapseFlag").compareTo("N") != 0) continue;
            if (M.itis(appfile.get("policyNo"),'0')) continue;
            if (PlanType.isIndustrialPlan(appfile.get("planCode"))) continue;
            if (PlanType.isPAPlan(appfile.get("planCode"))) continue;
            if (M.cmps(appfile.get("policyDate"),minDate) < 0 ) continue;
            if (M.cmps(appfile.get("policyDate"),maxDate) > 0 ) continue;
            String tmpNo = appfile.get("tempPolicyNo");

            // A case without an insured record under its temp policy number is skipped; on success
            // insfile stays on that record for findMedGroup.
            if (!insfile.equal(tmpNo)) continue;
            // Medical code "A" becomes "N" and "B" becomes "M"; any other code is kept as it is.
            String group = appfile.get("medical").compareTo("A") == 0 ? "N":
                           appfile.get("medical").compareTo("B") == 0 ? "M":appfile.get("medical");
            temp.newRecord();

            temp.set("tempPolicyNo",tmpNo);
            temp.set("planCode",appfile.get("planCode"));
            temp.set("premium" ,getPremium(tmpNo,appfile.get("planCode")));
            // findMedGroup is only consulted when the caller asks for it and the mapped group is
            // "N".
            if (getMedGroup && group.compareTo("N") == 0)
                group = findMedGroup(appfile.copy(),insfile.copy());
            temp.set("medGroup",group);

            // Modes "1" and "9" keep the rider premium alone; every other mode also adds receipt
            // premiums looked up by the issued policy number.
            if (appfile.get("mode").compareTo("1") != 0 && appfile.get("mode").compareTo("9") != 0){
               temp.set("premium", M.addnum(temp.get("premium"),
                                            getMorePremium(appfile.get("policyNo"),appfile.get("planCode"))));
                }
            temp.add();
            }
       return temp;
    }
    /**
     * Asks the searchreceipt service for the policy's receipts and returns "0" on a non-zero
     * status or a non-Vector value. Elements from index 2 onward are receipt controls. Each one
     * with a numeric rpNo and a payPeriod starting "01" is fetched again by receipt number, and
     * its rider rows are summed.
     */
    private String getMorePremium(String branchNo, String plancode) {
        String sumpremium = "0";
        /**search from PBE screen*/
        Result path = PublicRte.getResult("searchreceipt",
                                          "rte.search.receipt.SearchByPolicy",
                                          new String[]{"O", branchNo, "PBE", ""});
        /**found data*/
        if (path.status() != 0) return sumpremium;
        if (!(path.value() instanceof Vector )) return sumpremium;

        Vector rp = ( Vector )path.value();

        for (int i = 2 ; i < rp.size() ; i ++) {
            Rorctrl rorctrl = new Rorctrl();
            rorctrl.putBytes((byte[])rp.get(i));
            if (M.numeric(rorctrl.get("rpNo")))
                if (rorctrl.get("payPeriod").substring(0,2).compareTo("01") == 0) {//find first year
                    Result result = PublicRte.getResult("searchreceipt",
                                            "rte.search.receipt.SearchRpByRpNo",
                                            new String[]{"O", rorctrl.get("rpNo"), "1"});

                    if (result.status() != 0)  continue;
                    // Element 1 of the by-number result holds the rider rows as byte arrays.
                    Vector vxx = (Vector)(result.value());
                    Vector recs = (Vector)vxx.get(1);
                    for (int j = 0 ;j < recs.size() ; j++) {
                        byte[] bytes = (byte[])recs.get(j);
                        Rrprider rd = new Rrprider();
                        rd.putBytes(bytes);
                        // Only the first row carries a header: a 9-character and a 6-character
                        // amount at offsets 0 and 9, both added.
                        if (j == 0) sumpremium = M.addnum(sumpremium,
                                   M.addnum(rd.get("riderText").substring(0,9),
                                             rd.get("riderText").substring(9,15)));
                        // Rider groups are 18 characters long: a 3-character code, a 9-character
                        // premium and a 6-character amount, and both amounts are added. Groups
                        // start at offset 15 in the first row and at 0 in later rows. For example,
                        // a first row 51 characters long has groups at 15 and 33, and any tail
                        // shorter than 18 is ignored.
                        int len = j == 0 ? 15 : 0;
                        for (int k = len; k + 18 <= rd.get("riderText").length();k += 18) {
                            String riderCode = rd.get("riderText").substring(k,k+3);
                            String xpremium = rd.get("riderText").substring(k+3,k+12);
                            String dispremium = rd.get("riderText").substring(k+12,k+18);
                            sumpremium = M.addnum(M.addnum(sumpremium,xpremium),dispremium);
                        }
                    }
                }
        }
        // The receipt total is scaled by the same plan factor as getPremium.
        return byFactor(plancode,sumpremium);
    }

    /**determines the medical group of a case*/
    private String findMedGroup(Record app, Record ins) throws Exception {

        // The insured's prior totals form the base; the new case's sums are added on top.
        Ihistory hist = history.searchHistory(app, ins);
        // getLifeRec can return null; a case with no life rider is treated as a life sum of zero.
        Record life  = getLifeRec(app.get("tempPolicyNo"));
        String age = ins.get("age");

        String smInsured = hist.get("smInsured");
        String smMed = hist.get("smMed");
        String sumForLifeRider = life == null ? "0" : life.get("sum");
        // upsum returns two amounts; element 0 adds to the insured sum and element 1 to the
        // medical sum.
        String[] newPlanSum = UnwCondition.upsum("I",app.get("planCode"), sumForLifeRider);

        smInsured = M.addnum(smInsured,newPlanSum[0]);
        smMed = M.addnum(smMed,newPlanSum[1]);

        String sumForVIP =  M.addnum(hist.get("smForRider"),sumForLifeRider);
        String historySumForVIP = M.addnum(hist.get("smForVIP"),
                                            UnwCondition.sumForVIP(app.get("planCode"), sumForLifeRider,age));
        // For pay dates after 25531001 the VIP base becomes the plain rider sum (history
        // smForRider plus life sum), replacing the history VIP total plus UnwCondition.sumForVIP.
        if (M.cmps(app.get("payDate"), "25531001") > 0) {
             historySumForVIP =  sumForVIP;
        }
        // Rules are tried in order and the first match wins. Group "1" applies at ages 6 to 50
        // when the medical sum is above 2,000,000 and at most 3,000,000.
        if (M.cmps(age,"6") >= 0 && M.cmps(age,"50") <= 0 &&
            M.cmps(smMed,"2000000") > 0 && M.cmps(smMed,"3000000") <= 0)
            return "1";
        // From age 6, history room expenses for four rider kinds plus the SP and VIP riders' room
        // expense are compared with maxRoomExpense. Exceeding that limit gives "1"; the test runs
        // only when the case has an SP or VIP rider.
        if (M.cmps(age,"6") >= 0 ) {
            String roomExpense = M.addnum(M.addnum(M.addnum(hist.get("rdSp"),
                                             hist.get("rdSplus")),hist.get("rdGsp")),hist.get("rdVip"));
            Record sp = getSpRec(app.get("tempPolicyNo"));
            Record vip = getVpRec(app.get("tempPolicyNo"));
            if (sp != null || vip != null) {
                if (sp != null )
                    roomExpense =  M.addnum(roomExpense,RiderType.getRoomExpense(sp.get("contract")));
                if (vip != null )
                  roomExpense = M.addnum(roomExpense,RiderType.getRoomExpense(vip.get("contract")));
                String expense = UnwCondition.maxRoomExpense(null,app.get("planCode"),
                                                            historySumForVIP,age,app.get("payDate"));
                if (M.cmps(expense,roomExpense) < 0)
                    return "1";
            }
        }
        // From age 5, the RP rider sum plus its history is compared with maxRpSum, which receives
        // the history insured sum rather than the updated one.
        if ( M.cmps(age,"5") >= 0 ) {
          Record rp = getRpRec(app.get("tempPolicyNo"));
            if (rp != null) {
               String sumexp =  M.addnum(hist.get("rdRp"),rp.get("sum"));
               String exp = UnwCondition.maxRpSum(null, false, app.get("planCode"),
                                        age,sumForVIP,hist.get("smInsured"));
                if (M.cmps(exp,sumexp) < 0)
                     return "1";
            }
        }
        // "2" when age is at most 55 and the life sum does not exceed the history matureSum.
        if (M.cmps(age,"55") <= 0 && M.cmps(sumForLifeRider,hist.get("matureSum")) <= 0)
            return "2";
        // Inside this branch age is at most 50, so any medical sum above 500,000 returns "3".
        if (M.cmps(age,"50") <= 0 ) {
            if (M.cmps(smMed,"3000000") > 0)
                return "3";
            if (M.cmps(age,"55") <= 0 && M.cmps(smMed,"500000") > 0)
                return "3";
        }
        // Only cases older than 50 can reach here with a medical sum above 500,000. Such cases get
        // "4" when either address's tambon lies in an HIV-listed province.
        if (M.cmps(smMed,"500000") > 0 && M.cmps(smMed,"1500000") <= 0) {
            if (MedicalCondition.isHIVProvince(tambon(app.get("tempPolicyNo"),"1")))
                return "4";
            if (MedicalCondition.isHIVProvince(tambon(app.get("tempPolicyNo"),"2")))
                return "4";

        }
        return "N";
    }
    /**
     * Looks up the address of type sub and falls back to address "I1". If neither exists it
     * returns five zeros.
     */
    private String tambon(String tpn, String sub) {

        if (adrfile.equal(tpn+"I"+sub))
            return adrfile.get("tumbon");
        else if (adrfile.equal(tpn+"I1"))
            return adrfile.get("tumbon");

        return M.clears('0',5);
    }
    /**
     * Exact key lookup; null when the case has no life rider.
     */
    private Record getLifeRec(String tmp) {
        if(ridfile.equal(tmp+RiderType.LIFE)) return ridfile.copy();
        else return null;
    }
    private Record getVpRec(String tmp) {
        // Only the first rider at or after the RING key is checked. It must belong to the same
        // temp policy, start with RING, and have a third contract character other than '5'.
        if(ridfile.great(tmp+TH.RING) && ridfile.get("tempPolicyNo").compareTo(tmp) == 0) {
            if(ridfile.get("contract").startsWith(TH.RING) &&
               ridfile.get("contract").charAt(2) != '5')  {
                return ridfile.copy();
            }
        }
        return null;
    }
    private Record getSpRec(String tmp) {
        // Same first-record check as getVpRec, for contracts starting with TRAY, with no
        // third-character rule.
        if(ridfile.great(tmp+TH.TRAY) && ridfile.get("tempPolicyNo").compareTo(tmp) == 0) {
            if(ridfile.get("contract").startsWith(TH.TRAY))  {
                return ridfile.copy();
            }
        }
        return null;
    }
    private Record getRpRec(String tmp) {
        // Exact key of the temp policy followed by BOAT and TRAY.
        if(ridfile.equal(tmp+TH.BOAT+TH.TRAY)) return ridfile.copy();
        else return null;
    }

    private String getPremium(String tmp, String planCode) {
        String premium = "0";
        // Sums premiums of this temp policy's riders whose status is "N" or "S"; other statuses
        // are left out.
        for (boolean pass = ridfile.equalGreat(tmp);pass && ridfile.get("tempPolicyNo").compareTo(tmp) == 0; pass = ridfile.next()) {
         if (ridfile.get("status").compareTo("N") == 0 ||
         ridfile.get("status").compareTo("S") == 0) {
             premium = M.addnum(premium, ridfile.get("premium"));
         }
        }
        return byFactor(planCode, premium);
    }
    private String byFactor(String planCode, String premium) {
         // Single-premium plans are multiplied by 0.10, EU, EV and NL by 0.20, and NM and NQ by
         // 0.30; any other plan is unchanged. For example, 12000 on plan NL is multiplied by 0.20.
         if(PlanType.isSinglePremiumPlan(planCode))
             return M.multiply(premium, "0.10", 0);
         else if(planCode.compareTo("EU") == 0 || planCode.compareTo("EV") == 0 ||
                 planCode.compareTo("NL") == 0 ) return M.multiply(premium, "0.20", 0);
         else if(planCode.compareTo("NM") == 0 || planCode.compareTo("NQ") == 0 )
             return M.multiply(premium,"0.30",0);
        return premium;
    }
    private TempFile createTempFile() {
        Layout makeup = new Layout();

        // Field widths are 8, 1, 4 and 9. Key 0 orders by temp policy number and key 1 by medical
        // group.
        makeup.field("tempPolicyNo", 'T',  8);
        makeup.field("medGroup",     'T',  1);
        makeup.field("planCode",     'T',  4);
        makeup.field("premium",      'N',  9);

        Record template = new Record();
        template.setLayout(makeup);
        template.setBuffer();
        TempFile tempfile = new TempFile(template);
        tempfile.setNoOfKey(2);
        tempfile.setKey(0, new String [] {"tempPolicyNo"});
        tempfile.setKey(1, new String [] {"medGroup"});
        return tempfile ;
    }
}
