/*
 * Builds an ordered list of display fields for one direct-marketing policy. The fields are the
 * sales channel name, then master-record fields, a home phone, the monthly and yearly premium, and
 * the premium total and receipt count from a remote receipt search. The list ends with the
 * effective date and a reordered card expiry. result takes the policy number, channel code and
 * policy type from a Vector, and the first character of the type picks the individual ('I') or
 * ordinary master branch. calPa fetches the premium from a remote service, calLifePremium scales
 * it to a year, getDueInd gives the next due period for "92" policies, and getCreditCard reorders
 * the card expiry.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.receipt.Rcirctrlyymm;
import layout.receipt.Rcorctrlyymm;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.RemoteTask;
import manit.rte.Result;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmcreditcardCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.cfile.XTempList;
import utility.rteutility.PublicRte;

public class SearchDetailInputPDF extends MrteUsr {

    /**
     * Replaced on every call to result and used there only for the channel-name lookup.
     */
    CunderwriteCenter unw;

    /**
     * Accepts any Vector regardless of size or element types; result later casts elements 0 to 2
     * to String, so a shorter vector fails there, not here.
     */
    public boolean paramOK(Object obj) {
        if (obj instanceof Vector) {
            return true;
        }
        return false;
    }

    /**
     * Runs result on a sample individual policy so the field values are printed to the console;
     * the returned vector is discarded.
     */
    public static void main(String args[]) throws Exception {
        Vector<String> v = new Vector<String>();
        v.add("92006217");
        v.add("921");
        v.add("I");

        new SearchDetailInputPDF().result(v);
    }

    @Override
    public Object result(Object obj) throws Exception {
        Vector details = new Vector();
        PolicyData policyData = new PolicyData();
        // Expected order: policy number, channel code, policy type.
        Vector params = (Vector) obj;
        boolean remote = false;
        String policyNo = (String) params.get(0);
        String channelCode = (String) params.get(1);
        String policyType = (String) params.get(2);
        unw = new CunderwriteCenter();
        Record cc = unw.getDmsalechannelRecordByChannelCode(user, channelCode);
        // An empty string stands in for a missing channel name, so every later field keeps its
        // position.
        if (cc != null) {
            details.add(cc.get("channelName").trim());
        } else {
            details.add("");
        }
        // When the policy has no master row, the returned vector holds only the channel name.
        XTempList ms = new SelectDmmasterCunderwrite().selectByPolicyNo(policyNo);
        if (ms.first()) {
            details.add(ms.get("approveDate"));
            details.add(ms.get("mobilePhone"));
            details.add(ms.get("planType"));
            details.add(ms.get("mode"));
            System.out.println("channelName : " + (cc != null ? cc.get("channelName") : null));
            System.out.println("approvedDate : " + ms.get("approveDate") + " mobilePhone : " + ms.get("mobilePhone") + " planType : " + ms.get("planType") + " mode : " + ms.get("mode"));
            // An empty policy type throws here, because charAt(0) needs at least one character.
            if (policyType.charAt(0) == 'I') {
                Record ind = policyData.getIndmastRecordByPolicyNo(user, policyNo);
                // A missing individual record returns an empty vector, dropping the channel name
                // and master fields already collected.
                if (ind == null) {
                    return new Vector();
                }
                // Looks for the "H" (home) telephone of the contact address; when none exists, ten
                // '0' characters keep the phone slot filled so later positions do not shift.
                Record tel = policyData.getTelephoneRecord(user,
                        ind.get("contactAddressID"), "H", "1");
                if (tel != null) {
                    details.add(tel.get("phoneNo"));
                    System.out.println("phoneNo : " + tel.get("phoneNo"));
                } else {
                    details.add(M.clears('0', 10));
                    System.out.println("phoneNo : " + M.clears('0', 10));
                }
                // For "92" policies the premium is priced at the next due period from getDueInd
                // instead of the stored pay period, then resized to 9 characters by M.setlen.
                if (policyNo.startsWith("92")) {
                    String indDue = this.getDueInd(ind.get("payPeriod"), ind.get("policyNo"));
                    String prem = this.calPa(ind.get("policyNo"), indDue);
                    details.add(M.setlen(prem, 9));
                    // Mode is fixed at "0" here, so the yearly figure is twelve times the monthly
                    // one, e.g. 150 gives 1800.
                    details.add(this.calLifePremium(M.setlen(prem, 9), "0"));
                    System.out.println("monthPremium : " + M.setlen(prem, 9));
                    System.out.println("yearPremium : " + this.calLifePremium(M.setlen(prem, 9), "0"));
                } else {
                    // calPa is called again for the yearly figure and for the log lines, so the
                    // remote premium service is queried several times per record.
                    details.add(this.calPa(ind.get("policyNo"), ind.get("payPeriod")));
                    details.add(this.calLifePremium(this.calPa(ind.get("policyNo"), ind.get("payPeriod")), "0"));
                    System.out.println("monthPremium : " + this.calPa(ind.get("policyNo"), ind.get("payPeriod")));
                    System.out.println("yearPremium : " + this.calLifePremium(this.calPa(ind.get("policyNo"), ind.get("payPeriod")), "0"));
                }
                // remote is never changed from false before this call.
                PublicRte.setRemote(remote);
                // The receipt search runs through "rte.ForwardRequest" on the "blcunderwrite"
                // task, with type "I", the policy number and "999" as arguments.
                Object obj1 = new Object[]{"searchreceipt",
                    "rte.search.receipt.SearchPaymentInSpecifyTime",
                    new String[]{"I", ind.get("policyNo"), "999"}};
                RemoteTask task = new RemoteTask("blcunderwrite");
                Result rs = task.exec("rte.ForwardRequest", obj1);
                // On success, element 0 of the payload is a vector of raw receipt records. Each
                // one is loaded into the receipt layout and its premium is added to a ten-zero
                // start, e.g. three receipts of 500 give 1500 and period "3".
                if (rs.status() == 0) {
                    Vector payload = (Vector) rs.value();
                    Vector v = (Vector) payload.elementAt(0);
                    Rcirctrlyymm rdp = new Rcirctrlyymm();
                    if (v.size() != 0) {
                        String totalPre = M.clears('0', 10);
                        for (int i = 0; i < v.size(); i++) {
                            rdp.putBytes((byte[]) v.elementAt(i));
                            totalPre = M.addnum(totalPre, rdp.get("premium"));
                        }
                        details.add(totalPre);
                        details.add(M.itoc(v.size()));
                        System.out.println("realPremium : " + totalPre);
                        System.out.println("period : " + M.itoc(v.size()));
                    } else {
                        // No receipts and a failed call give the same placeholders: a ten-digit
                        // zero total and "00" periods.
                        details.add(M.clears('0', 10));
                        details.add(M.clears('0', 2));
                        System.out.println("realPremium : " + M.clears('0', 10));
                        System.out.println("period : " + M.clears('0', 2));
                    }

                } else {
                    details.add(M.clears('0', 10));
                    details.add(M.clears('0', 2));
                    System.out.println("realPremium : " + M.clears('0', 10));
                    System.out.println("period : " + M.clears('0', 2));
                }
            } else {
                // The ordinary branch opens the ordinary master file directly and looks up the
                // trimmed policy number; a miss returns an empty vector, as in the individual
                // branch.
                Mrecord ord = Masic.opens("ordmast@mstpolicy");
                boolean ok = ord.equal(policyNo.trim());
                if (!ok) {
                    return new Vector();
                }
                Record tel = policyData.getTelephoneRecord(user,
                        ord.get("contactAddressID"), "H", "1");
                if (tel != null) {
                    details.add(tel.get("phoneNo"));
                    System.out.println("phoneNo : " + tel.get("phoneNo"));
                } else {
                    details.add(M.clears('0', 10));
                    System.out.println("phoneNo : " + M.clears('0', 10));
                }
                // "90" policies use the stored pay period, resize the premium to 9 characters, and
                // scale it to a year with the record's own mode.
                if (policyNo.startsWith("90")) {
                    String prem = this.calPa(ord.get("policyNo"), ord.get("payPeriod"));
                    details.add(M.setlen(prem, 9));
                    details.add(this.calLifePremium(M.setlen(prem, 9), ord.get("mode")));
                    System.out.println("monthPremium : " + M.setlen(prem, 9));
                    System.out.println("yearPremium : " + this.calLifePremium(M.setlen(prem, 9), ord.get("mode")));
                } else {
                    details.add(this.calPa(ord.get("policyNo"), ord.get("payPeriod")));
                    details.add(this.calLifePremium(this.calPa(ord.get("policyNo"), ord.get("payPeriod")), ord.get("mode")));
                    System.out.println("monthPremium : " + this.calPa(ord.get("policyNo"), ord.get("payPeriod")));
                    System.out.println("yearPremium : " + this.calLifePremium(this.calPa(ord.get("policyNo"), ord.get("payPeriod")), ord.get("mode")));
                }
                PublicRte.setRemote(remote);
                Object obj1 = new Object[]{"searchreceipt",
                    "rte.search.receipt.SearchPaymentInSpecifyTime",
                    new String[]{"O", ord.get("policyNo"), "999"}};
                RemoteTask task = new RemoteTask("blcunderwrite");
                Result rs = task.exec("rte.ForwardRequest", obj1);
                if (rs.status() == 0) {
                    Vector payload = (Vector) rs.value();
                    Vector v = (Vector) payload.elementAt(0);
                    // Ordinary receipts use a different record layout from the individual branch,
                    // but the same summing.
                    Rcorctrlyymm rdp = new Rcorctrlyymm();
                    if (v.size() != 0) {
                        String totalPre = M.clears('0', 10);
                        for (int i = 0; i < v.size(); i++) {
                            rdp.putBytes((byte[]) v.elementAt(i));
                            totalPre = M.addnum(totalPre, rdp.get("premium"));
                        }
                        details.add(totalPre);
                        details.add(M.itoc(v.size()));
                        System.out.println("realPremium : " + totalPre);
                        System.out.println("period : " + M.itoc(v.size()));
                    } else {
                        details.add(M.clears('0', 10));
                        details.add(M.clears('0', 2));
                        System.out.println("realPremium : " + M.clears('0', 10));
                        System.out.println("period : " + M.clears('0', 2));
                    }

                } else {
                    details.add(M.clears('0', 10));
                    details.add(M.clears('0', 2));
                    System.out.println("realPremium : " + M.clears('0', 10));
                    System.out.println("period : " + M.clears('0', 2));
                }
            }
            // Both branches end by appending the master effective date and then the card expiry,
            // which keeps the last two positions fixed.
            details.add(ms.get("effectiveDate"));
            details.add(this.getCreditCard(ms.get("policyNo")));
        }
        return details;
    }

    /**
     * Asks "rte.bl.master.RteMasterPremium" on "blmaster" for the premium. A reply with more than
     * one element returns element 9 directly. A single-element reply holds String rows, and
     * columns 1 and 2 of every row are summed, e.g. rows (…,100,20) and (…,50,5) give 175. A
     * failed call or an empty reply returns null.
     */
    public String calPa(String policyNo, String payPeriod) throws Exception {
        String premium = "0";
        Result rs = PublicRte.getResult("blmaster",
                "rte.bl.master.RteMasterPremium", new String[]{policyNo, payPeriod});
        if (rs.status() == 0) {
            Vector pmList = (Vector) rs.value();
            if (!pmList.isEmpty()) {
                if (pmList.size() > 1) {
                    return (String) pmList.elementAt(9);
                } else {
                    String prm = "0";
                    Vector vpList = (Vector) pmList.elementAt(0);
                    String[] row = null;
                    for (int i = 0; i < vpList.size(); i++) {
                        row = (String[]) vpList.elementAt(i);
                        prm = M.addnum(prm, row[1]);
                        prm = M.addnum(prm, row[2]);
                    }
                    return prm;
                }
            }
        }
        return null;
    }

    /**
     * Mode "0" multiplies by 12, "4" by 4 and "2" by 2, so 1500 in mode "4" gives 6000; any other
     * mode returns the premium unchanged.
     */
    private String calLifePremium(String premium, String mode) {
        if (mode.equals("0")) {
            return M.multiply(premium, "12", 0);
        } else if (mode.equals("4")) {
            return M.multiply(premium, "4", 0);
        } else if (mode.equals("2")) {
            return M.multiply(premium, "2", 0);
        } else {
            return premium;
        }
    }

    /**
     * payPeriod must hold at least six characters, a four-character year followed by a
     * two-character month. The month is incremented; month "12" becomes "13", which compares above
     * "12", so it resets to "01" and the year increments. The day defaults to "01", and characters
     * 2–3 of the first card record's requestDate override it.
     */
    public String getDueInd(String payPeriod, String policyNo) throws Exception {
        String day = "01";
        String year = payPeriod.substring(0, 4);
        String period = payPeriod.substring(4, 6);
        period = M.inc(period);
        if (M.cmps(period, "12") > 0) {
            period = "01";
            year = M.inc(year);
        }
        XTempList dmcredit = new SelectDmcreditcardCunderwrite()
                .selectByPolicyNo(policyNo);
        if (dmcredit.first()) {
            day = dmcredit.get("requestDate").substring(2, 4);
        }
        return year + period + day;
    }

    /**
     * Uses the first card record's expiryDate, or "0000" when there is none. Characters 2–3 are
     * moved in front of characters 0–1, so 1234 becomes 3412; an expiry shorter than four
     * characters throws.
     */
    public String getCreditCard(String policyNo) throws Exception {
        String expiry = "0000";
        XTempList dmcredit = new SelectDmcreditcardCunderwrite()
                .selectByPolicyNo(policyNo);
        if (dmcredit.first()) {
            expiry = dmcredit.get("expiryDate");
        }
        return expiry.substring(2, 4) + expiry.substring(0, 2);
    }
}
