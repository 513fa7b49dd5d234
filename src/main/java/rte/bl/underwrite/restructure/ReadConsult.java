/*
 * Scans every consult record and writes lines of the form
 * referenceNo:…|commanderID:…|toConsultDate:… to consult.txt. A process 03 record is written when
 * its trimmed reference has nine characters and is found in preunderwrt. It is written again when
 * its job is 19 and its postunderwrt entry is not concluded according to UnderwrtJob.isConclude,
 * so one record can appear twice. Any exception ends the scan, and only its message is printed.
 */
package rte.bl.underwrite.restructure;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.underwrite.UnderwrtJob;

/** <p> Writes consult records of process 03 that are still open to consult.txt.</p>
    <p> File System: cunderwrite:consult, preunderwrt, postunderwrt</p>
    == */
public class ReadConsult {

    public static void main(String[] args) {
        new ReadConsult();
    }

    ReadConsult() {
        readConsult();
    }

    public void readConsult()
    {
        try {
            FileOutputStream out = new FileOutputStream("consult.txt");

            Mrecord consultRec = Masic.opens("consult@cunderwrite");
            Mrecord preRec = Masic.opens("preunderwrt@cunderwrite");
            Mrecord postRec = Masic.opens("postunderwrt@cunderwrite");

            preRec.start(1);
            postRec.start(2);
            // Counts records that reach the ==== line; the pre-increment makes the first printed
            // value 2.
            int i=1;
            for (boolean next=consultRec.first();next;next=consultRec.next()) {

                // The length test uses the trimmed reference, but the lookup passes it untrimmed.
                if (consultRec.get("processNo").compareTo("03") == 0 &&
                    consultRec.get("referenceNo").trim().length() == 9 &&
                    preRec.equal(consultRec.get("referenceNo")))
                {
                    System.out.println("++++++++++++++++++++++++");
                    out.write(M.utos("referenceNo:"+consultRec.get("referenceNo")+"|"+
                                     "commanderID:"+consultRec.get("commanderID")+"|"+
                                     "toConsultDate:"+consultRec.get("toConsultDate")+"\n"));

                }

                // A job 19 record whose postunderwrt entry is missing or concluded leaves the loop
                // body early, even if the check above already wrote it.
                if (consultRec.get("processNo").compareTo("03") == 0 &&
                    consultRec.get("jobNo").compareTo("19") == 0)
                {
                    // As in PendingConsult, the key joins the trimmed reference, the receive date
                    // and the job number.
                    if (postRec.equal(consultRec.get("referenceNo").trim() +
                        consultRec.get("receiveDate") +
                        consultRec.get("jobNo")) &&
                        !UnderwrtJob.isConclude(postRec.get("postStatus"))) {

                        System.out.println("-------------------------");
                        out.write(M.utos("referenceNo:"+consultRec.get("referenceNo")+"|"+
                                         "commanderID:"+consultRec.get("commanderID")+"|"+
                                         "toConsultDate:"+consultRec.get("toConsultDate")+"\n"));
                    }
                    else {
                        // skips the counter below
                        continue;
                    }
                }
            System.out.println("========== "+ ++i);
            }


        }
        catch (Exception e)
        {
            System.out.println("ERROR : "+e.getMessage());
        }

    }

}
