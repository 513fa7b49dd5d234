/*
 * Lists applications whose job step was handled by an employee with position "PE". It scans the
 * job file named by the first argument and keeps only five ProcessID steps. It skips remarks
 * holding a fixed marker, takes an employee ID from the remark and looks it up in employee after
 * start(2). Matches print applicationNo, sendDate, psReceiveDate and employeeNo joined by ":".
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.underwrite.ProcessID;

class MISConsultToPE {
    public static void main(String[] args) {
        TempFile tmp = new TempFile(new String[]{"employeeID", "applicationNo"}, new int[]{7, 9});
        tmp.setNoOfKey(1);
        tmp.setKey(0, new String[]{"employeeID", "applicationNo"});

        Mrecord job = Masic.opens("job"+args[0]+"@cunderwrite");
        Mrecord emp = Masic.opens("employee@cunderwrite");
        emp.start(2);

        for (boolean no = job.first(); no; no = job.next()) {
            if (job.get("processNo").compareTo(ProcessID.PROPOSE_SUPERVISOR) != 0
                    && job.get("processNo").compareTo(ProcessID.PROPOSE_INVESTIGATION) != 0
                    && job.get("processNo").compareTo(ProcessID.PROPOSE_REQUEST_HISTORY) != 0
                    && job.get("processNo").compareTo(ProcessID.CONSULT_PROPOSE_PHYSICIAN) != 0
                    && job.get("processNo").compareTo(ProcessID.PROPOSE_CONCLUDE) != 0)
                continue;
            if (job.get("remark").indexOf(M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1")) >= 0)
                continue;
            // With slashes, the third slash-separated token is the employee ID, e.g. "a/b/E12/c"
            // gives "E12". A remark with only one slash has no third token and the exception ends
            // the run.
            if (job.get("remark").indexOf("/") >= 0) {
                String[] token = job.get("remark").split("/");
                boolean eno = emp.equal(token[2]);
                if (eno && emp.get("position").compareTo("PE") == 0) {
                    System.out.println(job.get("applicationNo")+":"+job.get("sendDate")+":"+job.get("psReceiveDate")+":"+emp.get("employeeNo"));
                }
            } else {
                // Without slashes, the ID follows a second fixed marker. s > 0 ignores a marker at
                // the very start, and s + 3 skips three characters from where it begins.
                int s = job.get("remark").indexOf(M.stou("\u00a4\u00d8\u00b3"));
                if (s > 0) {
                    String[] token = job.get("remark").substring(s + 3).split(" ");
                    if (token[0].trim().length() == 0)
                        continue;
                    // Jobs whose employee is missing or not "PE" print nothing here.
                    boolean eno = emp.equal(token[0]);
                    if (eno && emp.get("position").compareTo("PE") == 0) {
                        System.out.println(job.get("applicationNo")+":"+job.get("sendDate")+":"+job.get("psReceiveDate")+":"+emp.get("employeeNo"));
                    }
                }
            }
        }
        job.close();
    }
}
