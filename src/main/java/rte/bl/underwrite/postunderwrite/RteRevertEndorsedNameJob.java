/*
 * Reverts a pending name-change endorsement. After confirming the endorsed, endorsedname and
 * postunderwrt records, it derives a half-month period from the endorsement date and locates the
 * matching alnmbn and alname alteration records. It then restores the old name through two
 * searchmaster calls and records the change through one searchservice call, all before any local
 * write. Only after that does it append a postcomment note, mark postunderwrt cancelled, delete
 * the endorsement and alteration records, and append an unwjobprocess step. Any failure throws and
 * stops the remaining steps.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class RteRevertEndorsedNameJob extends Mrte {
    public boolean paramOK(Object p) {
        return CheckParam.checkStringArray(p, 3);
    }

    public Object result(Object p) throws Exception {
        String arg[] = (String[]) p;
        String policyNo = arg[0];
        String endorseNo = arg[1];
        String user = arg[2];
        System.out.println("KEY : " + policyNo + endorseNo);
        Mrecord enord, endoname, postcomment, postunderwr, unwjobproc;
        enord = CFile.opens("endorsed@cunderwrite");
        endoname = CFile.opens("endorsedname@cunderwrite");
        CFile.opens("endorsedbenefit@cunderwrite");
        postcomment = CFile.opens("postcomment@cunderwrite");
        postunderwr = CFile.opens("postunderwrt@cunderwrite");
        unwjobproc = CFile.opens("unwjobprocess@unwjobprocess");
        // Selects key 2 of postunderwrt before the great(policyNo) lookup, which searches on the
        // active key.
        postunderwr.start(2);
        if (!enord.equal(policyNo + endorseNo)) {
            throw new Exception("Get Fail endorsed@cunderwrite");
        }
        if (!endoname.equal(policyNo + endorseNo)) {
            throw new Exception("Get Fail endorsedname@cunderwrite");
        }
        if (!(postunderwr.great(policyNo) && postunderwr.get("policyNo").equals(policyNo))) {
            throw new Exception("Get Fail postunderwrt@cunderwrite");
        }
        // Half-month period of the endorsement date selects the alteration files
        String date = enord.get("endorseDate");
        // Here date is the endorsement date, not the system date, and it later serves as
        // recordDate, postStatusDate and sendDate.
        String period = enord.get("endorseDate").substring(0, 6);
        // Example: if the characters from index 6 are 12, they compare at or below 15 and give the
        // first six characters plus 15; if they are 20, they give plus 30.
        period = M.cmps(date.substring(6), "15") <= 0 ? period + "15" : period + "30";
        Mrecord alname, alnumber;
        alnumber = CFile.opens("alnmbn" + period + "@srvservice");
        alname = CFile.opens("alname" + period + "@srvservice");
        // Both keys use the full endorsement date; the alnmbn key is also prefixed by the policy
        // type, and the suffixes P and P01 are fixed parts of the keys.
        if (!alnumber.equal(postunderwr.get("typeOfPolicy") + policyNo + enord.get("endorseDate") + "P")) {
            throw new Exception("Get Fail " + "alnmbn" + period + "@srvservice");
        }
        if (!alname.equal(policyNo + enord.get("endorseDate") + "P01")) {
            throw new Exception("Get Fail " + "alname" + period + "@srvservice");
        }

        String typePol = postunderwr.get("typeOfPolicy");
        String master = "";
        // Only policy types starting with I, O or W choose a master file; any other leaves master
        // empty for the first searchmaster call.
        switch (postunderwr.get("typeOfPolicy").charAt(0)) {
        case 'I':
            master = "indmast@mstpolicy";
            CFile.opens("indmast@mstpolicy");
            break;
        case 'O':
            master = "ordmast@mstpolicy";
            CFile.opens("ordmast@mstpolicy");
            break;
        case 'W':
            master = "whlmast@mstpolicy";
            CFile.opens("whlmast@mstpolicy");
            break;
        }
        //Update mstperson
        System.out.println("********** Update Master **********");
        String processClass = "rte.search.master.log.ProcessMasterAndLog";
        Object obj[];
        Result res;
        // Holds field-name and value pairs for ProcessMasterAndLog; it is emptied between the two
        // calls so the second does not also send nameID.
        Vector v = new Vector();
        // First restores the old name ID on the policy master. A non-zero status aborts the revert.
        v.add(new String[]{"nameID", alname.get("oldNameID")});
        // Passes the master file name, a key array with the policy number twice, the fixed codes,
        // the field pairs and the user.
        obj = new Object[] {
                master, new String[] {
                        typePol, policyNo, policyNo, "C" }
                , "U", v, user, "A"
        };
        // PublicRte.getResult runs the named class through the searchmaster service; on a non-zero
        // status, value is cast to String for the exception message.
        res = PublicRte.getResult("searchmaster", processClass, obj);
        if (res.status() != 0) {
            throw new Exception("ProcessMasterAndLog = " + (String) res.value());
        }
        v.removeAllElements();

        // Then writes the old name fields into the person record keyed by the new name ID. A
        // non-zero status aborts the revert.
        v.add(new String[]{"preName", Prename.getCode(alname.get("oldPrename"))});
        v.add(new String[]{"firstName", alname.get("oldFirstname")});
        v.add(new String[]{"lastName", alname.get("oldLastname")});
        // startDate takes the system date, unlike the other writes in this method, which use the
        // endorsement date.
        v.add(new String[]{"startDate", DateInfo.sysDate()});
        obj = new Object[] {
                "name@mstperson", new String[] {
                        typePol, policyNo, alname.get("newNameID"), "C" }
                , "U", v, user, "A"
        };
        res = PublicRte.getResult("searchmaster", processClass, obj);
        if (res.status() != 0) {
            throw new Exception("ProcessMasterAndLog = " + (String) res.value());
        }
        System.out.println("********** Insert Alteration for Service **********");
        //Insert Alteration for Service:
        obj = new String[] {
                typePol, policyNo, enord.get("endorseDate"), "N", "P", "D", "U", enord.get("endorseDate")
        };
        // This is the last external call; because all three run before any local record changes, a
        // failure in one of them leaves postcomment, postunderwrt and the endorsement files
        // untouched.
        res = PublicRte.getResult("searchservice", "rte.search.service.alterate.ProcessHistChange", obj);
        if (res.status() != 0) {
            throw new Exception("Call service.ProcessHisChange  error = " + (String) res.value());
        }
        //Insert underwritercomment

        System.out.println("********** Insert underwritercomment **********");
        String lastSeq = "0000";
        String lastRecDate = date;
        // Walks every comment of the policy and keeps the recordDate and sequenceNo of the last
        // one read.
        if (postcomment.great(policyNo) && postcomment.get("policyNo").equals(policyNo)) {
            do {
                lastRecDate = postcomment.get("recordDate");
                lastSeq = postcomment.get("sequenceNo");
            } while (postcomment.next() && postcomment.get("policyNo").equals(policyNo));
        }
        // Compared against the endorsement date: a last comment recorded on that date gets the
        // next number, for example 0003 becomes 0004, and any other date restarts at 0001.
        String seqNo = lastRecDate.equals(date) ? M.inc(lastSeq) : "0001";
        // Blanks the buffer so fields not set below are not left over from the comment the loop
        // read last.
        postcomment.set(' ');
        postcomment.set("policyNo", postunderwr.get("policyNo"));
        postcomment.set("recordDate", date);
        postcomment.set("receiveDate", postunderwr.get("receiveDate"));
        postcomment.set("jobNo", postunderwr.get("jobNo"));
        postcomment.set("processID", ProcessID.CANCEL_ENDORSEMENT);
        postcomment.set("writeBy", user);
        postcomment.set("sequenceNo", seqNo);
        // The detail is a fixed text converted by M.stou, with the endorsement number appended.
        postcomment.set("detail", M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00ca\u00c5\u00d1\u00a1\u00cb\u00c5\u00d1\u00a7 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ") + endorseNo);
        if (!postcomment.insert()) {
            throw new Exception("Insert Fail " + "Filename " + "postcomment " + "Error No. : " + postcomment.lastError());
        }
        //Update postunderwrt
        postunderwr.set("postStatus", StatusID.CANCEL_ENDORSEMENT);
        postunderwr.set("postStatusDate", date);
        // Writes back the postunderwrt record found by the initial lookup, now holding the cancel
        // status.
        if (!postunderwr.update()) {
            throw new Exception("Update Fail " + "Filename " + "postunderwrt " + postunderwr.lastError());
        }
        //Delete endorsed
        if (!enord.delete()) {
            throw new Exception("Delete Fail " + "Filename " + "endorsed " + enord.lastError());
        }
        //Delete endorsedname
        if (!endoname.delete()) {
            throw new Exception("Delete Fail " + "Filename " + "endorsedname " + endoname.lastError());
        }
        //Delete alnmbn##, alname##
        if (!alnumber.delete()) {
            throw new Exception("Delete Fail " + "Filename " + "alnmbn " + period + "@srvservice" + alnumber.lastError());
        }
        if (!alname.delete()) {
            throw new Exception("Delete Fail " + "Filename " + "alname " + period + "@srvservice" + alname.lastError());
        }

        //Update Job Process
        if (unwjobproc.great(postunderwr.get("policyNo") + " " + postunderwr.get("receiveDate") + postunderwr.get("jobNo"))
                && M.cmps(unwjobproc.get("referenceNo"),postunderwr.get("policyNo")) == 0
                && unwjobproc.get("receiveDate").equals(postunderwr.get("receiveDate"))
                && unwjobproc.get("jobNo").equals(postunderwr.get("jobNo"))) {
            // Keeps the seqNo of the last step that matches this policy, receive date and job; the
            // inserted step takes the next number.
            do {
                seqNo = unwjobproc.get("seqNo");
            } while (unwjobproc.next() && M.cmps(unwjobproc.get("referenceNo"),postunderwr.get("policyNo")) == 0
                    && unwjobproc.get("receiveDate").equals(postunderwr.get("receiveDate")) && unwjobproc.get("jobNo").equals(postunderwr.get("jobNo")));
        }
        // Clears the buffer, which the loop left on the last step read or past it, before building
        // the new step.
        unwjobproc.set(' ');
        unwjobproc.set("referenceNo", postunderwr.get("policyNo"));
        unwjobproc.set("receiveDate", postunderwr.get("receiveDate"));
        unwjobproc.set("jobNo", postunderwr.get("jobNo"));
        unwjobproc.set("seqNo", M.inc(seqNo));
        unwjobproc.set("processNo", ProcessID.CANCEL_ENDORSEMENT);
        unwjobproc.set("sendDate", date);
        unwjobproc.set("psReceiveDate", M.clears('0', 8));
        unwjobproc.set("returnDate", M.clears('0', 8));
        unwjobproc.set("remark", endorseNo);
        if (!unwjobproc.insert()) {
            throw new Exception("Insert Fail " + "Filename " + "unwjobprocess " + "Error No. : " + unwjobproc.lastError());
        }
        // Nothing is returned; success is signalled by finishing without an exception.
        return null;
    }
}
