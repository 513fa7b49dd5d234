/*
 * Records the answer to an underwriting consultation. It finds the consult row for the
 * application, date and process, updates or deletes it, and sets the job status in the bank or
 * pre-underwriting job file. It then writes a remark or date on the matching row of the monthly
 * job file and appends the supplied comment lines. For some consult types, same-process job rows
 * with an all-'0' psReceiveDate get today's date, and a consult-propose-physician row spawns a new
 * propose-physician job row that takes over the consult record and gets copies of its comments.
 * updateConsult sets the instance fields and opens funw and con, which every helper relies on, so
 * it must run first.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.adc.POSFreelook;
import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;
import utility.underwrite.UnderwrtMsg;

public class UpdateConsultProcess extends Mrte
{
    String yymm;
    String application;
    String consultDate;
    String processNo;
    String approveType;
    String seqNo;
    String employeeID;
    String empFullName;
    /**
     * Comment lines from the caller; saveComment writes all of them, including the last one, which
     * updateConsult also reads as the decision marker.
     */
    Vector comment;
    /**
     * Opened by updateConsult: funw is the job file for month yymm and con the consult file; the
     * helpers reuse these same handles and their current positions.
     */
    Mrecord funw, con;
    /**
     * Element 0 is the application's last job seqNo before insertConsultProcess adds a row, and it
     * is the old seqNo reSequenceInComment copies comments from.
     */
    String lastSeqNo[];

    public boolean paramOK(Object param)
    {
        return CheckParam.checkObjectArray(param, 3);
    }

    /**
     * param is Object[3]: a String[] of at least six values (yymm, application, consultDate,
     * process text, approveType, seqNo), the comment Vector, and a Vector whose first two elements
     * are the employee's ID and full name.
     */
    public Object result(Object param) throws Exception
    {
        Object[] pa = (Object[])param;
        return updateConsult( (String[])pa[0], (Vector)pa[1], (Vector)pa[2]);
    }

    /**
     * Throws the failure message as an Exception when the consult change or the job-row update
     * fails; otherwise returns a fixed message chosen by whether the consult row was found and
     * whether approveType starts with N.
     */
    public String updateConsult(String[] par, Vector comment, Vector empInfo) throws
        Exception
    {
        yymm = par[0];
        application = par[1];
        consultDate = par[2];
        processNo = par[3];
        approveType = par[4];
        seqNo = par[5];
        this.comment = comment;
        // lastElement throws NoSuchElementException on an empty Vector, so at least one comment
        // line is required.
        String lastDecision = (String)comment.lastElement();
        System.out.println("RTE LastDecision: " + lastDecision);
        employeeID = (String)empInfo.elementAt(0);
        empFullName = (String)empInfo.elementAt(1);
        System.out.println("Opern " + yymm);
        con = CFile.opens("consult@cunderwrite");
        funw = CFile.opens("job" + yymm + "@cunderwrite");
        Mrecord emp = CFile.opens("employee@cunderwrite");
        boolean result = true;
        boolean posStaff = POSFreelook.isPOSStaff(employeeID);
        // Because of ||, the employee file is only consulted for non-POS staff, and an employee ID
        // with no record counts as not bnk.
        boolean bnk = posStaff
            || (emp.equal(employeeID)
                && (emp.get("reserve").charAt(0) == 'K'));
        Mrecord jobFile = null;
        if (bnk) // POS staff or employee with reserve 'K'
        {
            jobFile = CFile.opens("bankunderwrt@adc");
        }
        else
        {
            jobFile = CFile.opens("preunderwrt@cunderwrite");
        }

        Mrecord prehoFile = CFile.opens("approveconsult@cunderwrite");
        Mrecord lastFile = CFile.opens("lastdecision@cunderwrite");
        jobFile.start(1);

        UnderwrtMsg proc = new UnderwrtMsg("utility.underwrite.ProcessText",
                                           "utility.underwrite.ProcessID");

        new UnderwrtMsg("utility.underwrite.StatusText",
                        "utility.underwrite.StatusID");

        System.out.println("Process=" + processNo);

        // The caller passes the process as text; getIDByText turns it into the process ID used in
        // the consult key and in every ProcessID comparison below.
        String consultType = proc.getIDByText(processNo);

        System.out.println("updateConsult: consultType=" + consultType);
        System.out.println("updateCosnult: consultDate=" + consultDate);
        String res = "";
        // The consult row is keyed by application, consult date and process ID concatenated; if
        // none matches, nothing is written and the failure message is returned.
        boolean result2 = con.equal(application + consultDate + consultType);
        if (result2)
        {
            String receiveDate = con.get("receiveDate");
            System.out.println("delete consult=" + result2);
            String jobNo = con.get("jobNo");
            System.out.println("**********get funw***************");
            System.out.println("ap-" + application);
            System.out.println("recD=" + con.get("receiveDate"));
            System.out.println("jobN=" + con.get("jobNo"));
            System.out.println("seqNo=" + con.get("seqNo"));
            // The job row is keyed by application plus the consult row's seqNo; when it is
            // missing, the consult row and job status are left alone, but the psReceiveDate pass
            // below still runs.
            result = funw.equal(application + con.get("seqNo"));

            System.out.println("updateConsult: uok=" + result);
            if (result)
            {
                String commander = "";
                // Read before the branch below can zero the field, so the approveconsult insert
                // further down still sees the original commander.
                String commanderID = con.get("commanderID");
                // For these kept types, any answer but N hands the row on by moving commanderID
                // into commander and zeroing the field (PROPOSE_RE is left as is), while N deletes
                // the row; other types are deleted unless the job row's processNo is B7.
                if (notDeleteThisProcess(consultType))
                {
                    if (approveType.charAt(0) != 'N')
                    {
                        if (M.cmps(consultType, ProcessID.PROPOSE_RE) != 0)
                        {
                            commander = con.get("commanderID");
                            con.set("commanderID", M.clears('0', 7));
                            result2 = con.update();
                        }
                    }
                    else
                    {
                        result2 = con.delete();
                    }
                }
                else if (M.cmps(funw.get("processNo"), "B7") != 0)
                {
                    result2 = con.delete();
                    // For process 67 with a lastdecision row for this month and application, a
                    // marker such as "lastDecisionA" stores the text after its 12-character
                    // prefix, here "A"; a bnk N answer then overwrites that with X.
                    if (funw.get("processNo").compareTo("67") == 0
                        && lastFile.equal(yymm + application))
                    {
                        if (lastDecision.startsWith("lastDecision"))
                        {
                            lastFile.set("decisionType", lastDecision.substring(12));
                            lastFile.update();
                        }
                        if (bnk && approveType.charAt(0) == 'N')
                        {
                            lastFile.set("decisionType", "X");
                            lastFile.update();
                        }
                    }
                }
                System.out.println("equal unw");
                System.out.println("approveType=" + approveType);
                // Only N, Y and S change the job status; any other approveType, or a missing
                // jobFile row, leaves the job file untouched.
                switch (approveType.charAt(0))
                {
                    case 'N':
                        if (jobFile.equal(application))
                        {
                            System.out.println("jobStatus2=" + jobFile.get("jobStatus"));
                            jobFile.set("jobStatus", StatusID.CORRECTION);
                            jobFile.update();
                        }
                        break;
                    case 'Y':
                    case 'S':
                        if (jobFile.equal(application))
                        {
                            System.out.println("jobStatus1=" + jobFile.get("jobStatus"));
                            jobFile.set("jobStatus", StatusID.APPROVED);
                            jobFile.update();
                        }
                }
                System.out.println("appType=" + approveType + con.get("processNo"));
                System.out.println("commander=" + commander);
                // commander is non-empty only when the kept-type branch moved the commander out,
                // and then the remark names the answering employee; otherwise the job row gets
                // today's psReceiveDate instead.
                if (commander.length() > 0)
                {
                    if (approveType.charAt(0) == 'N')
                    {
                        funw.set("remark", M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a7\u00d2\u00b9/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e2\u00b4\u00c2\u00a4\u00d8\u00b3") +
                                       empFullName);

                    }
                    else
                    {
                        funw.set("remark", M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00a4\u00d8\u00b3") + empFullName);
                    }
                }
                else
                {
                    funw.set("psReceiveDate", DateInfo.sysDate());
                }
                // POS staff answering N get this remark even when commander is empty, in which
                // case the row carries both today's psReceiveDate and the remark.
                if (posStaff && approveType.charAt(0) == 'N')
                {
                    funw.set("remark",
                             M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00a7\u00d2\u00b9/\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e2\u00b4\u00c2\u00a4\u00d8\u00b3") + empFullName);
                }

                // Uses the commanderID read before it was zeroed; a blank or all-'0' ID means
                // there is no commander to record.
                if (commanderID.trim().length() > 0)
                { // find commander
                    if (! (M.itis(commanderID, '0')))
                    {
                        if (!prehoFile.equal(application + commanderID)) //db not allow 2 same key
                        {
                            prehoFile.set("applicationNo", application);
                            prehoFile.set("employeeID", commanderID);
                            result = prehoFile.insert();
                        }
                    }
                }
                System.out.println("before update undwjobprocess");
                // funw.update runs only when the consult update or delete succeeded, because &&
                // short-circuits; on either failure the exception is thrown after the writes to
                // con, lastFile, jobFile and approveconsult have already been made.
                if (result2 && funw.update())
                {
                    res = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00ca\u00c3\u00d8\u00bb\u00bc\u00c5 \u00e2\u00b4\u00c2");
                    switch (approveType.charAt(0))
                    {
                        case 'N':
                            res = M.stou("\u00ca\u00d1\u00e8\u00a7\u00e1\u00a1\u00e9\u00e4\u00a2\u00a7\u00d2\u00b9 \u00e2\u00b4\u00c2");
                            break;
                        case 'Y':
                            res = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3 \u00e2\u00b4\u00c2");
                    }

                    // Comments are filed under the caller's seqNo (par[5]), not the consult row's
                    // seqNo used to find the job row.
                    saveComment(application, seqNo);

                    System.out.println("lastError=" + funw.lastError());

                }
                else
                {
                    System.out.println("lastError-" + funw.lastError());

                    throw new Exception(M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8"));
                }
            }

            // Runs whenever the consult row was found, even if its job row was missing; the scan
            // starts at funw.great(application) and stops at the first row of another application.
            if (M.cmps(consultType, ProcessID.PROPOSE_SUPERVISOR) == 0
                || M.cmps(consultType, ProcessID.PROPOSE_INVESTIGATION) == 0
                || M.cmps(consultType, ProcessID.PROPOSE_REQUEST_HISTORY) == 0
                || M.cmps(consultType, ProcessID.PROPOSE_CONCLUDE) == 0
                || M.cmps(consultType, ProcessID.PROPOSE_DIRECTOR) == 0
                || M.cmps(consultType, ProcessID.CONSULT_PROPOSE_PHYSICIAN) == 0
                || M.cmps(consultType, ProcessID.PROPOSE_RE) == 0
                )
            {
                System.out.println("******Update psReceiveDate ***********");
                System.out.println("application =" + application);
                System.out.println("receiveDate=" + receiveDate);
                System.out.println("JobNo=" + jobNo);
                // Same-process rows whose psReceiveDate is all '0' get today's date; CONCLUDE and
                // SUPERVISOR consults also fill each other's unset rows.
                boolean b = funw.great(application);
                while (b)
                {
                    if (M.cmps(funw.get("applicationNo"), application) == 0)
                    {
                        String proN = funw.get("processNo");
                        if (M.cmps(proN, consultType) == 0)
                        {
                            if (M.itis(funw.get("psReceiveDate"), '0'))
                            {
                                funw.set("psReceiveDate", DateInfo.sysDate());
                                funw.update();

                                // A consult-propose-physician row, once dated, gets a follow-on
                                // PROPOSE_PHYSICIAN job row through insertConsultProcess.
                                if (M.cmps(funw.get("processNo"), ProcessID.CONSULT_PROPOSE_PHYSICIAN) ==
                                    0)
                                {
                                    insertConsultProcess(application);
                                }
                            }
                        }
                        if (M.cmps(consultType, ProcessID.PROPOSE_CONCLUDE) == 0)
                        {
                            if (M.cmps(funw.get("processNo"),
                                     ProcessID.PROPOSE_SUPERVISOR) == 0
                                && M.itis(funw.get("psReceiveDate"), '0'))
                            {
                                funw.set("psReceiveDate", DateInfo.sysDate());
                                funw.update();
                            }
                        }
                        if (M.cmps(consultType, ProcessID.PROPOSE_SUPERVISOR) ==
                            0)
                        {
                            if (M.cmps(funw.get("processNo"),
                                     ProcessID.PROPOSE_CONCLUDE) == 0
                                && M.itis(funw.get("psReceiveDate"), '0'))
                            {
                                funw.set("psReceiveDate", DateInfo.sysDate());
                                funw.update();
                            }
                        }
                    }
                    else
                    {
                        break;
                    }
                    b = funw.next();
                }
            }

            // The message returned for a found consult row depends only on N versus any other
            // approveType.
            if (approveType.charAt(0) != 'N')
            {
                res = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");

            }
            else
            {
                res = M.stou("\u00e1\u00a1\u00e9\u00e4\u00a2\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2");
            }
        }
        else
        {
            res = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8");
        }

        return res;
    }

    /**
     * Appends a PROPOSE_PHYSICIAN job row after the application's last seqNo, with today's
     * sendDate and zeroed psReceiveDate and returnDate. If the consult row after the application
     * key has this application as referenceNo, it is moved to the new seqNo and process and its
     * comments are copied. Returns the consult insert result in that case, otherwise the job
     * insert result.
     */
    boolean insertConsultProcess(String applicationNo)
    {
        // Kept in the field rather than a local because reSequenceInComment reads element 0 as the
        // old seqNo.
        lastSeqNo = getLastSequence(applicationNo);
        funw.set(' ');
        funw.set("applicationNo", applicationNo);
        funw.set("seqNo", M.inc(lastSeqNo[0]));
        funw.set("processNo", ProcessID.PROPOSE_PHYSICIAN);
        funw.set("sendDate", DateInfo.sysDate());
        funw.set("psReceiveDate", M.clears('0', 8));
        funw.set("returnDate", M.clears('0', 8));
        funw.set("reserve", " ");
        boolean result = funw.insert();
        if (con.great(applicationNo))
        {
            if (M.cmps(con.get("referenceNo"), applicationNo) == 0)
            {
                // The row is copied before it is deleted, so the re-inserted row keeps every other
                // field while seqNo and processNo take the new job row's values.
                Record rec = con.copy();
                con.delete();
                rec.set("seqNo", funw.get("seqNo"));
                rec.set("processNo", ProcessID.PROPOSE_PHYSICIAN);
                result = con.insert(rec);
                reSequenceInComment(applicationNo, funw.get("seqNo"));
            }
        }

        return result;
    }

    /**
     * Walks funw forward from the application and keeps the seqNo of the last row whose
     * applicationNo matches, giving "" when there is none; element 1 is never filled, and funw is
     * left past the application's rows.
     */
    String[] getLastSequence(String applicationNo)
    {
        String[] seq = new String[2];
        seq[0] = seq[1] = "";
        boolean b = funw.great(applicationNo);
        while (b)
        {
            if (M.cmps(applicationNo, funw.get("applicationNo")) != 0)
            {
                break;
            }
            seq[0] = funw.get("seqNo");
            b = funw.next();

        }
        return seq;
    }

    /**
     * True for the seven process types whose consult row updateConsult keeps unless the answer is
     * N; other consult rows are deleted unless the job row's processNo is B7.
     */
    boolean notDeleteThisProcess(String processNo)
    {
        return M.cmps(processNo, ProcessID.PROPOSE_PHYSICIAN) == 0
            || M.cmps(processNo, ProcessID.PROPOSE_DIRECTOR) == 0
            || M.cmps(processNo, ProcessID.CONSULT_PROPOSE_PHYSICIAN) == 0
            || M.cmps(processNo, ProcessID.PROPOSE_RE) == 0
            || M.cmps(processNo, ProcessID.CLAIM_ADVICE) == 0
            || M.cmps(processNo, ProcessID.LEGAL_ADVICE) == 0
            || M.cmps(processNo, ProcessID.INVESTMENT_ADVICE) == 0;
    }

    /**
     * Appends every comment line after the last existing lineNo for this application and seqNo,
     * starting from "00" when none exist, so numbering continues. Any exception is swallowed, so a
     * failed write doesn't change updateConsult's result.
     */
    void saveComment(String applicationNo, String seqNo)
    {
        if (comment.isEmpty())
        {
            return;
        }
        try
        {
            Mrecord rec = Masic.opens("comment" + yymm + "@cunderwrite");
            // The last matching row's lineNo becomes the base; the scan stops at the first row
            // with another application or seqNo.
            boolean b = rec.great(applicationNo + seqNo);
            String linecomment = "00";
            while (b)
            {
                if (M.cmps(applicationNo, rec.get("applicationNo")) == 0 &&
                    M.cmps(seqNo, rec.get("seqNo")) == 0)
                {
                    linecomment = rec.get("lineNo");
                }
                else
                {
                    break;
                }
                b = rec.next();
            }

            System.out.println("lastLine=" + linecomment + " " + applicationNo + " " + seqNo);

            // applicationNo and seqNo are set once; each insert below reuses them with a fresh
            // lineNo and detail.
            rec.set("applicationNo", applicationNo);
            rec.set("seqNo", seqNo);
            int start = 0;
            start = 1;
            System.out.println("comment = " + comment.size());
            for (int i = 0; i < comment.size(); i++)
            {
                linecomment = M.inc(linecomment);
                rec.set("lineNo", linecomment);

                rec.set("detail", (String)comment.elementAt(i));

                rec.insert();

                System.out.println("insert comment =" + linecomment +
                      (String)comment.elementAt(i));
                start++;
            }
            rec.close();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Copies the comment rows filed under lastSeqNo[0] to newSeqNo, leaving the originals in
     * place. Rows are collected first and inserted afterwards so the inserts don't run inside the
     * forward scan. Exceptions are swallowed, including the NullPointerException from a null
     * lastSeqNo when insertConsultProcess hasn't run.
     */
    void reSequenceInComment(String applicationNo, String newSeqNo)
    {
        try
        {
            Vector data = new Vector();
            Mrecord fileMer = CFile.opens("comment" + yymm + "@cunderwrite");
            boolean b = fileMer.great(applicationNo + lastSeqNo[0]);
            while (b)
            {
                if (M.cmps(applicationNo, fileMer.get("applicationNo")) == 0)
                {
                    if (M.cmps(lastSeqNo[0], fileMer.get("seqNo")) == 0)
                    {
                        data.addElement(fileMer.copy());
                    }
                    else
                    {
                        break;
                    }
                }
                else
                {
                    break;
                }
                b = fileMer.next();
            } // while loop

            for (int i = 0; i < data.size(); i++)
            {
                Record rec = (Record)data.elementAt(i);
                rec.set("seqNo", newSeqNo); // update sequence
                fileMer.insert(rec);
            }
            fileMer.close();
        }
        catch (Exception e)
        {
        }
    }
}
