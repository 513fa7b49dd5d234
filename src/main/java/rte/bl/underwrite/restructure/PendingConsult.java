/*
 * Walks the consult records from consultRec.great("1") onward and reports, for those of process
 * 03, where each case stands. Nine-character references found in preunderwrt go to
 * pending_consult.txt under a header line of the consult field names. Other nine-character
 * references not in bankunderwrt are printed as Refuse or Other. All remaining references are
 * looked up in postunderwrt and printed with their post status. main reads args[0] before
 * runPending, so with no argument the exception is caught and its trace printed.
 */
package rte.bl.underwrite.restructure;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.underwrite.ApplnFile;

/** <p> Lists consult records of process 03 and where their cases stand.</p>
    <p> File System: cunderwrite:consult, employee, postunderwrt, preunderwrt, refuse + adc:bankunderwrt </p>
    == */
public class PendingConsult {

    /**
     * Opened by runPending and used by write, so write must not be called before runPending sets
     * it.
     */
    FileOutputStream out;
    ApplnFile appfile;

    public static void main(String[] args) {
        try {
            PendingConsult consult = new PendingConsult();
            Log.initLog(args[0],consult);
            consult.runPending();
        }
        catch (Exception e) {e.printStackTrace();}
    }

    private PendingConsult()
        throws Exception
    {}

    private void runPending()
        throws Exception
    {
        out = new FileOutputStream("pending_consult.txt");
        appfile = new ApplnFile();

        Mrecord consultRec      = CFile.opens("cunderwrite","consult");
        CFile.opens("cunderwrite","employee");
        Mrecord postRec         = CFile.opens("cunderwrite","postunderwrt");
        Mrecord preRec          = CFile.opens("cunderwrite","preunderwrt");
        Mrecord refuseRec       = CFile.opens("cunderwrite","refuse");
        Mrecord bankRec         = CFile.opens("adc","bankunderwrt");

        refuseRec.start(1);
        consultRec.start(1);
        preRec.start(1);
        bankRec.start(1);
        postRec.start(2);

        String[] fieldNames = consultRec.layout().fieldName();
        write(fieldNames);

        for (boolean has = consultRec.great("1");
             has ;
             has = consultRec.next())
        {
            // Only the reference is trimmed, and its trimmed length picks the branch below; the
            // other fields keep their stored form.
            String refNo        = consultRec.get("referenceNo").trim();
            String jobNo        = consultRec.get("jobNo");
            String commanderId  = consultRec.get("commanderID");
            String processNo    = consultRec.get("processNo");
            String consultDate  = consultRec.get("consultDate");

            // Records of any other process are skipped, and the comparison is exact.
            if (processNo.compareTo("03") == 0) {

                String email;
                if (refNo.length() == 8) {
                    email = "S" + commanderId;
                }
                else {
                    email = "P" + commanderId;
                }

                // The values are trimmed, but they are written only in the preunderwrt case.
                String[] values = new String[fieldNames.length];
                for (int i=0; i<values.length; i++) {
                    values[i] = consultRec.get(fieldNames[i]).trim();
                }

                // A nine-character reference is tried in preunderwrt, then bankunderwrt, then
                // refuse; one found in bankunderwrt but not in preunderwrt prints nothing.
                if (refNo.length() == 9) {
                    if (preRec.equal(refNo)) {
                        write(values);
                    }
                    else {
                        if (!bankRec.equal(refNo)) {
                            if (refuseRec.equal(refNo)) {
                                System.out.println("Refuse "+refNo+" "+consultDate);
                            }
                            else {
                                System.out.println("Other  "+refNo+" "+consultDate);
                            }
                        }
                    }
                }
                else {
                    // The postunderwrt key is policy number, receive date and job number, in that
                    // order.
                    if (postRec.equal(refNo+
                            consultRec.get("receiveDate")+
                            consultRec.get("jobNo")))
                    {
                        // The found case prints reference, postStatus and consult date with no
                        // label, unlike the other printed cases.
                        System.out.println(refNo+
                            " "+postRec.get("postStatus")+
                            " "+consultDate);
                    }
                    else {
                        System.out.println("Post   "+refNo+" "+consultDate);
                    }
                }
            }
        }
    }

    /**
     * A semicolon follows every field, including the last, so {"a","b"} becomes "a;b;" plus a
     * newline, passed through M.utos before writing.
     */
    private void write(String[] fields)
        throws Exception
    {
        String line = "";
        for (int i=0; i<fields.length; i++) {
            line += fields[i]+";";
        }
        out.write(M.utos(line+"\n"));
    }
}
