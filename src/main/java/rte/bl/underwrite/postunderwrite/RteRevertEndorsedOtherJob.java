/*
 * Reverts a pending endorsement of another kind, taking its three arguments as an Object array of
 * strings. It checks the endorsed and postunderwrt records, then writes the local trail first: a
 * postcomment note, the cancel status on postunderwrt and a new unwjobprocess step. Next it
 * removes the matching alotrn or alitrn alteration record for the endorsement's half-month period
 * and calls ProcessHistChange. It then deletes the endorsedother lines, copies the endorsement
 * into cancelendorsed before deleting it, and deletes the endorsedrider lines. Each failure throws
 * and stops the steps after it.
 */
package rte.bl.underwrite.postunderwrite;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class RteRevertEndorsedOtherJob extends Mrte {
    /**
     * Delegates to CheckParam.checkObjectArray with a count of 3; each element is then cast to
     * String, so a non-string element fails in result with a ClassCastException.
     */
    public boolean paramOK(Object p) {
        return CheckParam.checkObjectArray(p, 3);
    }

    public Object result(Object p) throws Exception {
        Object arg[] = (Object[]) p;
        String policyNo = (String) arg[0];
        String endorseNo = (String) arg[1];
        String user = (String) arg[2];
        System.out.println("KEY : " + policyNo + endorseNo);
        String date = DateInfo.sysDate();
        Mrecord enord, caenord, enroute, enothr, postcomment, postunderwr, unwjobproc;
        enord = CFile.opens("endorsed@cunderwrite");
        caenord = CFile.opens("cancelendorsed@cunderwrite");
        enroute = CFile.opens("endorsedrider@cunderwrite");
        enothr = CFile.opens("endorsedother@cunderwrite");
        postcomment = CFile.opens("postcomment@cunderwrite");
        postunderwr = CFile.opens("postunderwrt@cunderwrite");
        unwjobproc = CFile.opens("unwjobprocess@unwjobprocess");
        // Selects key 2 of postunderwrt before the great(policyNo) lookup, which searches on the
        // active key.
        postunderwr.start(2);
        // enord stays positioned here until the copy and delete near the end, and its endorseType
        // and endorseDate are read in between.
        if (!enord.equal(policyNo + endorseNo)) {
            throw new Exception("Get Fail endorsed@cunderwrite");
        }
        // great can land on another policy's record, so the policyNo field is checked as well.
        if (!(postunderwr.great(policyNo) && postunderwr.get("policyNo").equals(policyNo))) {
            throw new Exception("Get Fail postunderwrt@cunderwrite");
        }
        String typePol;
        typePol = postunderwr.get("typeOfPolicy");
        Result res;
        Object obj[];
        //Insert underwritercomment
        System.out.println("********** Insert underwritercomment **********");
        String lastSeq = "0000";
        String lastRecDate = date;
        // Keeps the recordDate and sequenceNo of the last comment of this policy.
        if (postcomment.great(policyNo) && postcomment.get("policyNo").equals(policyNo)) {
            do {
                lastRecDate = postcomment.get("recordDate");
                lastSeq = postcomment.get("sequenceNo");
            } while (postcomment.next() && postcomment.get("policyNo").equals(policyNo));
        }
        // Example: a last comment dated today with sequence 0003 gives 0004, and an earlier date
        // restarts at 0001.
        String seqNo = lastRecDate.equals(date) ? M.inc(lastSeq) : "0001";
        // Blanks the buffer so fields not set below are not left over from the last comment read.
        postcomment.set(' ');
        postcomment.set("policyNo", postunderwr.get("policyNo"));
        postcomment.set("recordDate", date);
        postcomment.set("receiveDate", postunderwr.get("receiveDate"));
        postcomment.set("jobNo", postunderwr.get("jobNo"));
        postcomment.set("processID", ProcessID.CANCEL_ENDORSEMENT);
        postcomment.set("writeBy", user);
        postcomment.set("sequenceNo", seqNo);
        postcomment.set("detail", M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00ca\u00c5\u00d1\u00a1\u00cb\u00c5\u00d1\u00a7 \u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ") + endorseNo);
        if (!postcomment.insert()) {
            throw new Exception("Insert Fail " + "Filename " + "postcomment " + "Error No. : " + postcomment.lastError());
        }
        System.out.println("********** Insert postcomment **********");
        //Update postunderwrt
        postunderwr.set("postStatus", StatusID.CANCEL_ENDORSEMENT);
        postunderwr.set("postStatusDate", date);
        // Writes back the postunderwrt record found by the initial lookup.
        if (!postunderwr.update()) {
            throw new Exception("Update Fail " + "Filename " + "postunderwrt " + postunderwr.lastError());
        }
        System.out.println("********** Insert postunderwrt **********");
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
        // Clears the buffer before building the new step, since the loop may have moved past the
        // last matching step.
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
        System.out.println("********** Insert unwjobprocess **********");
        //Calculate period
        String date2 = enord.get("endorseDate");
        // date2 is the endorsement date, kept apart from date, which holds today's date for the
        // writes above.
        String period = date2.substring(0, 6);
        // Example: characters 12 from index 6 give the first six characters plus 15, and
        // characters 20 give plus 30.
        period = M.cmps(date2.substring(6), "15") <= 0 ? period + "15" : period + "30";

        //Delete alitrnXX | alotrnXX  @srvservice
        Mrecord altron;
        // An endorseType starting with O opens alotrn for the period; every other type opens
        // alitrn.
        if (enord.get("endorseType").charAt(0) == 'O') {
            altron = CFile.opens("alotrn" + period + "@srvservice");

        } else {
            altron = CFile.opens("alitrn" + period + "@srvservice");

        }
        // The key is the full endorseType, the policy number and the endorsement date; when no
        // record matches, the delete is skipped without error.
        if (altron.equal(enord.get("endorseType") + policyNo + enord.get("endorseDate"))) {
            System.out.println("TEST access alitrn   open alotrn" + period + "@srvservice");
            if (!altron.delete()) {
                throw new Exception("Delete Fail " + "Filename " + "alotrn" + period);
            }
        }
        //Insert Alteration for Service:
        obj = new String[] {
                typePol, policyNo, enord.get("endorseDate"), "M", "P", "D", "U", enord.get("endorseDate")
        };
        // The fixed codes match the name revert's call except for M, which that call sends as N.
        res = PublicRte.getResult("searchservice", "rte.search.service.alterate.ProcessHistChange", obj);
        if (res.status() != 0) {
            throw new Exception("Call service.ProcessHisChange  error = " + (String) res.value());
        }
        System.out.println("********** Insert Alteration for Service **********");
        //Delete endorsedother
        boolean hasNext = enothr.great(policyNo + endorseNo);
        while (hasNext && enothr.get("policyNo").equals(policyNo) && enothr.get("endorseNo").equals(endorseNo)) {
            if (!enothr.delete()) {
                throw new Exception("Delete Fail " + "Filename " + "endorsedother " + enothr.lastError());
            }
            hasNext = enothr.next();
        }
        System.out.println("********** Delete endorsedother **********");

        // Keep a copy of the endorsement in cancelendorsed before deleting it
        if (!caenord.insert(enord.copy().copy())) {
            throw new Exception("Insert cancelendorsed Fail " + caenord.lastError());
        }
        if (!enord.delete()) {
            throw new Exception("Delete Fail " + "Filename " + "endorsed " + enord.lastError());
        }System.out.println("********** Delete endorsed **********");
        //Delete endorsedrider
        hasNext = enroute.great(policyNo + endorseNo);
        while (hasNext && enroute.get("policyNo").equals(policyNo) && enroute.get("endorseNo").equals(endorseNo)) {
            if (!enroute.delete()) {
                throw new Exception("Delete Fail " + "Filename " + "endorsedrider " + enroute.lastError());
            }
            hasNext = enroute.next();
        }System.out.println("********** Delete endorsedrider **********");
        // Nothing is returned; success is signalled by finishing without an exception.
        return null;
    }
}
