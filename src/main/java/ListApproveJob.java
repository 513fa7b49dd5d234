/*
 * Builds approveconsult records from job records of five proposal and consult process types,
 * finding the employee named in each remark. A remark containing one marker text is skipped. A
 * remark with slashes takes the employee from its third slash part. Any other remark takes the
 * word that follows a second marker. When employee key 2 matches, the application number and the
 * employee's employeeNo are inserted.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.underwrite.ProcessID;

class ListApproveJob {
    public static void main(String args[]) {
    TempFile temp = new TempFile(new String[] {"employeeID","applicationNo"},new int[] {7,9});
    temp.setNoOfKey(1);
    temp.setKey(0,new String[] {"employeeID","applicationNo"});
    Mrecord job = Masic.opens("job"+args[0]+"@cunderwrite");
    Mrecord approve = Masic.opens("approveconsult@cunderwrite");
    Mrecord employee = Masic.opens("employee@cunderwrite");
    employee.start(2);
    for (boolean has=job.first();has;has=job.next()) {
        // Each compareTo(...) == 0 is plain string equality against one ProcessID constant.
        if (job.get("processNo").compareTo(ProcessID.PROPOSE_SUPERVISOR) == 0 ||
            job.get("processNo").compareTo(ProcessID.PROPOSE_INVESTIGATION) == 0 ||
            job.get("processNo").compareTo(ProcessID.PROPOSE_REQUEST_HISTORY) == 0 ||
            job.get("processNo").compareTo(ProcessID.CONSULT_PROPOSE_PHYSICIAN) == 0 ||
            job.get("processNo").compareTo(ProcessID.PROPOSE_CONCLUDE) == 0) {
            // A remark containing this converted marker is never used for an approval.
            if (job.get("remark").indexOf(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1")) >= 0)
                continue;
            // A remark with slashes is expected to have at least three parts, with the employee in
            // the third; a shorter remark is skipped.
            if (job.get("remark").indexOf("/") >= 0) {
                if (job.get("remark").split("/").length > 2 && employee.equal(job.get("remark").split("/")[2])) {
                    approve.set("applicationNo",job.get("applicationNo"));
                    approve.set("employeeID",employee.get("employeeNo"));
                    approve.insert();
                }
            }
            else {
                // The test is pos > 0, not >= 0, so a marker at the very start of the remark is
                // ignored.
                int pos = job.get("remark").indexOf(M.stou("\u00a4\u00d8\u00b3"));
                if (pos > 0) {
                    // pos+3 skips three characters, the marker's length as written. For a remark
                    // "ab" + marker + "1234567 note", pos is 2, substring(5) gives "1234567 note"
                    // and empl[0] is "1234567".
                    String emp = job.get("remark").substring(pos+3);
                    String empl[] = emp.split(" ");
                    // A marker followed directly by a space leaves empl[0] empty, and the job is
                    // skipped silently. An unknown employee prints "No Employee" instead.
                    if (empl[0].trim().length() != 0) {
                        if (employee.equal(empl[0])) {
                            approve.set("applicationNo",job.get("applicationNo"));
                            approve.set("employeeID",employee.get("employeeNo"));
                            approve.insert();
                        }
                        else {
                            System.out.println(job.get("applicationNo")+" No Employee");
                        }
                    }
                }
            }
        }
    }
    job.close();
    }
}
