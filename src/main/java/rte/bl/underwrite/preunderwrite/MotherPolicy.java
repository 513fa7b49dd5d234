/*
 * Gathers policy and application numbers linked to the mother of an application. It stores them in
 * a temporary file keyed by number, so each number is kept once, then copies the details into a
 * Vector. findPolicy must run first, because it creates tmp and stores applicationNo, which the
 * add methods use. An eight-character number is looked up in nbfamilypolicy with suffix "1" and
 * matched against master records by name and by ID. Any other number is resolved to a period,
 * looked up in that period's familypolicy, and matched against transaction records and then master
 * records.
 */
package rte.bl.underwrite.preunderwrite;

import insure.UnwCondition;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.NewMasterClient;
import utility.underwrite.NewTransactionClient;

class MotherPolicy {
    Vector v = new Vector();
    String applicationNo;

    Vector findPolicy(String applicationNo) {
        System.out.println("mother 1");
        this.applicationNo = applicationNo;
        // One key field of width 9 and a detail field of width 14.
        tmp = new TempFile(new String[]{"key", "detail"}, new int[]{9, 14});
        tmp.setNoOfKey(1);
        System.out.println("mother 2");
        tmp.setKey(0, new String[]{"key"});
        try {
            System.out.println("mother 3");
            return findByApplicationNo(applicationNo);
        } catch (Exception ex) {
            System.out.println("MotherPolicy Error = " + ex.getMessage());
            // Any exception during the search gives null instead of a Vector.
            return null;
        }

    }

    public static void main(String[] args) {
        MotherPolicy m = new MotherPolicy();
        m.findPolicy(args[0]);
    }

    Vector findByApplicationNo(String applicationNo) throws Exception {
        System.out.println("mother 4");
        NewMasterClient newMasterClient = new NewMasterClient();
        System.out.println("mother 5");
        if (applicationNo.length() == 8) {
            Mrecord nbf = Masic.opens("nbfamilypolicy@cbranch");
            if (nbf.equal(applicationNo + "1")) {
                addMaster(newMasterClient.get_ORD_Master("O", nbf.get("firstName"), nbf.get("lastName")));
                addMaster(newMasterClient.getOrdByIDNo(nbf.get("idNo")));
                return getReturn();
            }
            return getReturn();
        } else {
            System.out.println("mother 6");
            NewTransactionClient newTransactionClient = new NewTransactionClient();
            // The first element of the search result is used as the yymm period of the family
            // policy file.
            String motherYYMM = (String) newTransactionClient.searchByApplicationNo(applicationNo).elementAt(0);
            System.out.println("mother = " + (motherYYMM == null));
            Mrecord mFam = CFile.opens("familypolicy" + motherYYMM + "@cunderwrite");

            newTransactionClient = new NewTransactionClient();
            System.out.println("mother 7");
            // great moves to the first key after the application number; the field check makes
            // sure that record belongs to this application.
            if (mFam.great(applicationNo) && (mFam.get("applicationNo").compareTo(applicationNo) == 0)) {
                System.out.println("mother 8");
                addTransactionByID(newTransactionClient.searchTransactionByIDNo("searchMother", mFam.get("idNo"), "O"));
                System.out.println("mother 9");
                addTransaction(newTransactionClient.getOrdTransaction("searchMother", mFam.get("firstName"), mFam.get("lastName"), 6));
                System.out.println("mother 10");
                addMaster(newMasterClient.get_ORD_Master("O", mFam.get("firstName"), mFam.get("lastName")));
                System.out.println("mother 11");
                addMaster(newMasterClient.getOrdByIDNo(mFam.get("idNo")));
                System.out.println("mother 12");
            }
            return getReturn();
        }
    }

    Vector getReturn() {
        // Appends each temporary record's detail to v in key order.
        for (boolean success = tmp.first(); success; success = tmp.next()) {
            System.out.println("MotherPolicy = " + tmp.get("detail"));
            v.add(tmp.get("detail"));
        }
        return v;
    }

    TempFile tmp;

    void addTransactionByID(Vector[] tv) {
        System.out.println("TV = null + " + (tv == null));
        if (tv == null) {
            return;
        }
        for (int i = 0; i < tv.length; i++) {
            System.out.println((tv[i] == null));
            // Each entry holds a Record at index 0 and a string at index 1, which is put in front
            // of the application number in the detail.
            Record r = (Record) tv[i].elementAt(0);
            String app = (String) tv[i].elementAt(1);

            // skip status M, this application itself and non-SN plans
            if (r.get("status").charAt(0) == 'M') {
                continue;
            }
            if (r.get("applicationNo").compareTo(applicationNo) == 0) {
                continue;
            }
            if (r.get("planCode").trim().compareTo("SN") != 0) {
                continue;
            }

            // Numbers already in tmp are not added again.
            if (!tmp.equal(r.get("applicationNo"))) {
                tmp.newRecord();
                tmp.set("key", r.get("applicationNo"));
                tmp.set("detail", app + r.get("applicationNo"));
                tmp.add();
            }
        }
    }

    void addTransaction(Vector[] tv) {
        if (tv == null) {
            return;
        }
        for (int i = 0; i < tv.length; i++) {
            Record r = (Record) tv[i].elementAt(0);
            // In these entries the string put in front of the detail is taken from index 4.
            String app = (String) tv[i].elementAt(4);

            // skip status M and this application itself
            if (r.get("status").charAt(0) == 'M') {
                continue;
            }
            if (r.get("applicationNo").compareTo(applicationNo) == 0) {
                continue;
            }
            if (!tmp.equal(r.get("applicationNo"))) {
                tmp.newRecord();
                tmp.set("key", r.get("applicationNo"));
                tmp.set("detail", app + r.get("applicationNo"));
                tmp.add();
            }
        }
    }

    void addMaster(Vector ord) {
        for (int i = 0; ord != null && i < ord.size(); i++) {
            Record r = (Record) ord.elementAt(i);
            // Keeps a master record when UnwCondition.validStatus passes for today's date, or when
            // its class is S; both key and detail are the policy number.
            if (!(UnwCondition.validStatus(r.get("policyStatus1"), r.get("policyStatusDate1")
                    , r.get("dueDate"), DateInfo.sysDate()) || r.get("class").charAt(0) == 'S')) {
                continue;
            }
            if (!tmp.equal(r.get("policyNo"))) {
                tmp.newRecord();
                tmp.set("key", r.get("policyNo"));
                tmp.set("detail", r.get("policyNo"));
                tmp.add();
            }
        }
    }
}
