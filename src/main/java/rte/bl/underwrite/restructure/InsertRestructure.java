/*
 * Moves pending underwriting work into the restructure file. main initialises RST, then the
 * constructor opens fRes and runs casePre. casePre turns each preunderwrt row into a restructure
 * row or simply deletes it, then adds rows for qualifying chequewarning entries. fRes is one
 * record buffer shared by every insert and duplicate lookup. casePost and getPreUnderwriter handle
 * jobNo 19 rows of postunderwrt, reassigning each to the underwriter derived from the policy's
 * branch and sales ID.
 */
package rte.bl.underwrite.restructure;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.ProcessID;
import utility.underwrite.Structure;
import utility.underwrite.UnderwrtJob;

public class InsertRestructure {
    Mrecord fRes;
    private Mrecord port = CFile.opens("portbook@cunderwrite");
    public static void main(String[] args) {
        try {
            // RST.initial(3) runs before the constructor, so it precedes every insert, update and
            // delete sent through RST.
            RST.initial(3);
            new InsertRestructure();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public InsertRestructure() throws Exception {
        fRes = CFile.opens("restructure@cunderwrite");
        casePre();
    }

    private void casePre() throws Exception {
        Mrecord preR = CFile.opens("preunderwrt@cunderwrite");
        Mrecord oldR = CFile.opens("oldpreunderwrt@cunderwrite");
        Mrecord warn = CFile.opens("chequewarning@cunderwrite");
        Mrecord emp = CFile.opens("employee@cunderwrite");
        oldR.start(1);
        // Every visited pre row ends in RST.delete: rows found in oldpreunderwrt or with a blank
        // (all-space) employeeID are dropped with no output, and all others are copied to
        // restructure first.
        for(boolean pass = preR.first();pass;pass = preR.next()) {
            if(oldR.equal(preR.get("applicationNo"))) {
                RST.delete(preR);
                continue;
            }
            if(preR.get("employeeID").trim().length() == 0) {
                RST.delete(preR);
                continue;
            }

            // fRes is reused for every row, so set(' ') is called before any field of the new row
            // is filled.
            fRes.set(' ');
            // J only when the employee exists and its position starts with 'O'; an unknown
            // employeeID also gives P.
            if(emp.equal(preR.get("employeeID")) &&
               emp.get("position").charAt(0) == 'O')
                fRes.set("jobType","J");
            else
                fRes.set("jobType","P");
            fRes.set("newUnderwriter","0000000");
            // Drops the first two characters of inYYMM, e.g. 255510 becomes 5510; the same four
            // characters name the job file, here job5510@cunderwrite.
            fRes.set("yymm",preR.get("inYYMM").substring(2));
            fRes.set("applicationNo",preR.get("applicationNo"));
            fRes.set("oldUnderwriter",preR.get("employeeID"));
            fRes.set("jobStatus",preR.get("jobStatus"));
            //---  Find lastProcessDate  ---
            String lastProcess = preR.get("queueDate");
            Mrecord job = CFile.opens("job"+preR.get("inYYMM").substring(2)+'@'+"cunderwrite");
            // Starts at great(applicationNo) and stops at the first row with another
            // applicationNo, so only this application's job rows are scanned; with none, queueDate
            // stays as lastProcessDate.
            for(boolean ok = job.great(preR.get("applicationNo"));
                ok && job.get("applicationNo").equals(preR.get("applicationNo"));
                ok = job.next()) {
                if(job.get("processNo").equals(ProcessID.GET_PREMIUM) ||
                   job.get("processNo").equals(ProcessID.GOT_DOCUMENT)||
                   job.get("processNo").equals(ProcessID.OTHER) ||
                   job.get("processNo").equals(ProcessID.REVIEW) ||
                   job.get("processNo").equals(ProcessID.OLD_PEHO) ||
                   job.get("processNo").equals(ProcessID.COUNTER_COMMENT) ||
                   job.get("processNo").equals(ProcessID.BOD_COMMENT))
                    continue;
                // Rows not skipped above whose psReceiveDate is 00000000 overwrite lastProcess, so
                // the last such row in scan order wins.
                if(job.get("psReceiveDate").equals("00000000"))
                    lastProcess = job.get("sendDate");
            }
            fRes.set("lastProcessDate",lastProcess);
            fRes.set("oldUnderwriteClass","");
            fRes.set("queueDate",preR.get("queueDate"));
            RST.insert(fRes);
            RST.delete(preR);
        }
        // Relies on employeeID order: starts at great("9") and ends at the first employeeID not
        // beginning with '9'.
        for(boolean ok = warn.great("9");ok &&
            warn.get("employeeID").charAt(0) == '9'; ok = warn.next()) {
            // Only IDs of 7 characters after trim qualify; skipped rows stay in chequewarning.
            if(warn.get("employeeID").trim().length() != 7)
                continue;
            // An existing yymm+applicationNo row, such as one just written by the pre loop, blocks
            // the insert and leaves the warn row in place.
            if(fRes.equal(warn.get("yymm") + warn.get("applicationNo")))
                continue;
            fRes.set(' ');
            fRes.set("jobType","C");
            fRes.set("yymm",warn.get("yymm"));
            fRes.set("applicationNo",warn.get("applicationNo"));
            fRes.set("oldUnderwriter",warn.get("employeeID"));
            fRes.set("newUnderwriter","0000000");
            fRes.set("oldUnderwriteClass","");
            RST.insert(fRes);
            RST.delete(warn);
        }
    }

    /**
     * True only when process equals one of the listed ProcessID constants; any other value gives
     * false.
     */
    private static boolean isConcludeProcess(String process) {
        if(!process.equals(ProcessID.VOIDABLE) &&
           !process.equals(ProcessID.VOID) &&
           !process.equals(ProcessID.DECLINE) &&
           !process.equals(ProcessID.VOIDABLE_RIDER) &&
           !process.equals(ProcessID.VOIDABLE_ADD_PREMIUM) &&
           !process.equals(ProcessID.CANCEL_POLICY_PURPOSE) &&
           !process.equals(ProcessID.CANCEL_POLICY_FREELOOK) &&
           !process.equals(ProcessID.APPROVE_RIDER) &&
           !process.equals(ProcessID.APPROVE_RETURN_ALL) &&
           !process.equals(ProcessID.APPROVE_RETURN_ADD) &&
           !process.equals(ProcessID.APPROVE_RETURN_OTHER_BRANCH) &&
           !process.equals(ProcessID.APPROVE_REPLACE_POLICY) &&
           !process.equals(ProcessID.APPROVE_REIN_POLICY) &&
           !process.equals(ProcessID.APPROVE_REPEAT) &&
           !process.equals(ProcessID.REJECT_FREE_LOOK) &&
           !process.equals(ProcessID.REJECT_CANCEL_POLICY) &&
           !process.equals(ProcessID.REJECT_RIDER) &&
           !process.equals(ProcessID.REJECT_REPLACE_POLICY) &&
           !process.equals(ProcessID.REJECT_REIN_POLICY) &&
           !process.equals(ProcessID.CONFIRM_ADD_PREMIUM) &&
           !process.equals(ProcessID.CONFIRM_VOIDABLE) &&
           !process.equals(ProcessID.CONFIRM_RETURN_PREM_HEADOFFICE) &&
           !process.equals(ProcessID.CONFIRM_RETURN_PREM_BRANCH) &&
           !process.equals(ProcessID.CONFIRM_OTHER) &&
           !process.equals(ProcessID.PASSED_PROBLEM))
            return false;
        return true;
    }

    private void casePost() throws Exception {
        Mrecord ord = CFile.opens("ordmast@mstpolicy");
        Mrecord ind = CFile.opens("indmast@mstpolicy");
        Mrecord post = CFile.opens("postunderwrt@cunderwrite");
        post.start(3);
        String branch = null;
        String saleID = null;
        System.out.println("Case 19");
        // Scans postunderwrt from great("19") while jobNo is exactly "19".
        for(boolean pass = post.great("19");pass && post.get("jobNo").compareTo("19") == 0;pass = post.next()) {
            System.out.println(post.get("policyNo") + " " + post.get("postStatus"));
            if(UnderwrtJob.isConclude(post.get("postStatus")))
                continue;
            //---- get Branch & SalesID from mstpolicy ----
            if(ord.equal(post.get("policyNo"))) {
                // ordmast is tried before indmast; a policy in neither is skipped, so branch and
                // saleID are always set in this iteration before use.
                branch = ord.get("branch");
                saleID = ord.get("salesID");
            }
            else if(ind.equal(post.get("policyNo"))) {
                branch = ind.get("branch");
                saleID = ind.get("salesID");
            }
            else
                continue;
            // The duplicate key is "0000" plus the policy number, the same yymm+applicationNo
            // shape checked in casePre; a hit is printed and skipped.
            if(fRes.equal("0000" + post.get("policyNo"))) {
                System.out.println("Dup:" + post.get("policyNo"));
                continue;
            }
            fRes.set('0');
            fRes.set("jobType","S");
            fRes.set("applicationNo",post.get("policyNo"));
            fRes.set("oldUnderwriter",post.get("employeeID"));
            String[] nUnw = getPreUnderwriter(branch,saleID);
            fRes.set("newUnderwriter",nUnw[0]);
            fRes.set("jobStatus",post.get("postStatus"));
            fRes.set("oldUnderwriteClass",nUnw[1]);
            RST.insert(fRes);
            // post is rewritten only when the assigned underwriter differs from its current
            // employeeID.
            if(post.get("employeeID").compareTo(nUnw[0]) != 0) {
                post.set("employeeID",nUnw[0]);
                RST.update(post);
            }
        }
    }

    /**
     * Gets the underwrite class from Structure for the branch and sales ID, passes it through
     * M.ctoi to index unw, and returns {employee ID, class}; an index outside 0–6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] getPreUnderwriter(String branch,String saleID) {
        String underwriter = Structure.underwriteBySalesID(branch,saleID);
        // employee ID of the underwriter for each underwrite class
        String[] unw = {"","9003010","9000669","9002840","9000954","9001012","9004054"};
        return new String[] {unw[M.ctoi(underwriter)] ,underwriter};
    }
}
