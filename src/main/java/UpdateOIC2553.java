/*
 * Builds policy master data from each record of the oic2553 file. For every record not skipped,
 * updateMaster inserts an ordmast record, one beneficiary and the plan's riders; updateAddress
 * then sets the new record's contact address ID; and updateReceipt inserts a receipt control
 * record. The three calls run in that order for each record and share the mst record buffer.
 * updateAddress finds the record that updateMaster inserted by policyNo, and updateReceipt copies
 * policyNo, effectiveDate, payDate, mode and branch from whatever mst holds after those two steps.
 * Every ordmast field that does not come from the source record is a fixed value.
 */
import insure.Insure;
import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.master.GetAddressID;
import rte.bl.underwrite.master.GetNewPerson;

class UpdateOIC2553 {
    /**
     * Record handles are opened once in the constructor and reused for every source record; pol is
     * the cursor being walked, while mst, rid, bnf and orcfile are written to.
     */
    Mrecord pol, bnf,bf, mst, rid, orcfile ;
    public static void main(String args[]) {
        new UpdateOIC2553() ;
    }
    /**
     * ncp turns the current source record into a name ID, and aid turns identity and address
     * fields into an address ID.
     */
    GetNewPerson ncp = new GetNewPerson() ;
    GetAddressID aid = new GetAddressID() ;
    /**
     * Set by updateMaster before the rider lookup in the same call, so it holds the age of the
     * policy being processed when riders are chosen.
     */
    String insuredAge = "00" ;
    UpdateOIC2553() {
        pol = Masic.opens("oic2553@cunderwrite") ;
        mst = Masic.opens("ordmast@mstpolicy") ;
        rid = Masic.opens("rider@mstpolicy") ;
        orcfile = Masic.opens("orctrl@receipt") ;
        bnf = Masic.opens("beneficiary@mstperson") ;
        for (boolean ok = pol.first() ; ok ;
            ok = pol.next()) {
            // Records whose policyNo passes the M.itis check with '0' and whose status begins with
            // 'P' are passed over; any other record is processed.
            if (M.itis(pol.get("policyNo"),'0') &&
                pol.get("status").charAt(0) == 'P') continue ;
            System.out.println(pol.get("policyNo"));
            updateMaster() ;
            updateAddress() ;
            updateReceipt() ;
        }
        pol.close() ;
    }
    void updateAddress() {
        System.out.println("Before GetID = " + pol.get("idNo") + " " + pol.get("address") + " " + pol.get("tumbon")) ;
        // The ID number, address, tumbon, zip code and policy date are passed to aid.getID in this
        // fixed order.
        String data[] = {
                pol.get("idNo"),
                pol.get("address"),
                pol.get("tumbon"),
                pol.get("zipCode"),pol.get("policyDate")
        } ;
        String adrID = aid.getID(data) ;
        System.out.println("adrID = " + adrID) ;
        // Only an ordmast record already present for this policyNo, normally the one updateMaster
        // just inserted, receives the address ID; if none exists the ID is only printed.
        if (mst.equal(pol.get("policyNo"))) {
            mst.set("contactAddressID",adrID) ;
            mst.update() ;
        }
    }
    void updateMaster() {
        System.out.println("Update ordmast") ;
        String nameID = "" ;
        String adrID = "" ;
        String localAdrID ;
        // The generator gets a copy of the source record; a null result or a blank second element
        // leaves nameID empty, and that empty value is what gets stored in ordmast.
        String[] result = ncp.generate(pol.copy(),"N",pol.get("sex")) ;
        if (result != null &&
                result[1].trim().length() > 0) {
            nameID = result[1] ;
        }
        localAdrID = adrID ;
        // BRANCH = 799 - SALE = C799000944
        String branch = "799" ;
        String salesID = "C799000944";
        // Each new ordmast record starts from a buffer reset with a space; the beneficiary and
        // receipt buffers are reset with '0' instead.
        mst.set(' ') ;
        mst.set("policyNo", pol.get("policyNo")) ;
        mst.set("nameID", nameID) ;
        // Left empty here; updateAddress fills contactAddressID after this insert.
        mst.set("contactAddressID",adrID) ;
        mst.set("localAddressID", M.clears('0', 10)) ;
        mst.set("salesID",salesID) ;
        mst.set("branch", branch) ;
        mst.set("planCode", "TX  ") ;
        mst.set("effectiveDate",pol.get("effectiveDate")) ;
        mst.set("policyStatus1", "W") ;
        // The status date keeps effectiveDate's characters from position 4 on and replaces the
        // first four with the value M.inc returns for them.
        mst.set("policyStatusDate1",M.inc(pol.get("effectiveDate").substring(0,4)) +
                pol.get("effectiveDate").substring(4)) ;
        mst.set("policyStatusDate2",M.clears('0',8)) ;
        mst.set("oldPolicyStatusDate1",M.clears('0',8));
        mst.set("oldPolicyStatusDate2",M.clears('0',8)) ;
        mst.set("medical","N") ;
        mst.set("class","N") ;
        mst.set("occupationCode",pol.get("occupationCode")) ;
        mst.set("occupationType",pol.get("occupationType")) ;
        // Age is computed from birthDate to effectiveDate and stored two characters wide, the form
        // the rider lookup below receives.
        insuredAge = M.setlen(
                Insure.getAge(pol.get("birthDate"),pol.get("effectiveDate")), 2);
        mst.set("insuredAge",insuredAge) ;
        mst.set("sum","000000000") ;
        mst.set("lifePremium","000000060") ;
        mst.set("mode","1") ;
        mst.set("payPeriod", "0101") ;
        // dueDate reads mode, effectiveDate and payPeriod back from the buffer, so those three
        // must be set before this call.
        mst.set("dueDate",Insure.nextDueDate(mst.get("mode"),
                mst.get("effectiveDate"),
                mst.get("payPeriod"))) ;
        // rpNo is the policy number followed by the pay period "0101"; updateReceipt builds the
        // same value for the receipt.
        mst.set("rpNo",pol.get("policyNo") + "0101") ;
        mst.set("payDate",pol.get("effectiveDate")) ;
        mst.set("remark", "N") ;
        mst.set("lapseFlag","N") ;
        mst.set("tabianLapseFlag","N") ;
        mst.set("benefitRate","000");
        mst.set("hivFlag", "N");
        mst.set("planPA", "1");
        mst.set("invalid", "N");
        // A failed insert is only reported; the beneficiary and riders are still inserted and the
        // caller goes on to updateAddress.
        if (!mst.insert()) {
            System.out.println("Insert Ordmast Fail= " + mst.lastError() + " " + mst.get("policyNo")) ;
        }
        // Each policy gets a single beneficiary, sequence 1 with a 100.00 percent share, named
        // from the source record's b fields.
        bnf.set('0') ;
        bnf.set("policyType","O") ;
        bnf.set("policyNo",pol.get("policyNo")) ;
        bnf.set("sequence", "1") ;
        bnf.set("preName",pol.get("bPrename")) ;
        bnf.set("firstName",pol.get("bFirstname")) ;
        bnf.set("lastName",pol.get("bLastname")) ;
        bnf.set("relationshipCode",pol.get("relationshipCode")) ;
        bnf.set("percentShare", "100.00") ;
        bnf.set("personFlag", "P") ;
        bnf.insert() ;
        // RIDER
        TLPlan plan = PlanSpec.getPlan("TX  ") ;
        System.out.println("InsuredAge -- " + insuredAge);
        // The TX plan returns the riders that apply for this age and occupation type; each
        // returned Record supplies the type, sum and premium for one rider row, all dated at the
        // policy's effective date.
        Vector riders = plan.riderType("C",insuredAge ,
                pol.get("occupationType"), "1") ;
        for (int i = 0 ; i < riders.size() ; i++) {
            Record rc = (Record)riders.elementAt(i) ;
            rid.set(' ') ;
            rid.set("policyNo",pol.get("policyNo")) ;
            rid.set("riderType", rc.get("riderType")) ;
            rid.set("riderSum",rc.get("sum")) ;
            rid.set("riderPremium",rc.get("premium")) ;
            rid.set("riderStatus", "N") ;
            rid.set("riderStatusDate", pol.get("effectiveDate")) ;
            rid.set("effectiveDate",pol.get("effectiveDate")) ;
            rid.insert() ;
        }
    }
    void updateReceipt() {
        // The receipt is built from the mst buffer, so this must run after updateMaster; sysDate
        // copies payDate from this same buffer, so payDate has to be set first.
        orcfile.set('0') ;
        orcfile.set("policyNo", mst.get("policyNo")) ;
        orcfile.set("effectiveDate",mst.get("effectiveDate")) ;
        orcfile.set("payDate",mst.get("payDate")) ;
        orcfile.set("currentStatus", "P") ;
        orcfile.set("originalStatus","N") ;
        orcfile.set("mode",mst.get("mode")) ;
        orcfile.set("time","0") ;
        orcfile.set("gracePeriod", " ") ;
        orcfile.set("sysDate",orcfile.get("payDate")) ;
        orcfile.set("submitNo",M.clears('0',12)) ;
        orcfile.set("submitBranch",mst.get("branch")) ;
        orcfile.set("moneyOk","Y") ;
        orcfile.set("rpNo",mst.get("policyNo") + "0101") ;
        orcfile.set("payPeriod", "0101") ;
        orcfile.set("premium","000000500") ;
        orcfile.set("extraPrem",M.clears('0',8)) ;
        System.out.println("pd = " + orcfile.get("payPeriod") + " " +
            orcfile.get("premium") + " " + orcfile.get("extraPrem")) ;
        // A failed insert is reported with policyNo and pay period, and processing moves on to the
        // next source record.
        if (!orcfile.insert()) {
            System.out.println("Insert Ord receipt Fail= " + orcfile.get("policyNo") +orcfile.get("payPeriod")) ;
        }
    }

}
