/*
 * Cross-checks a pipe-delimited list of people against the person-name index and three policy
 * master files, and writes each input line back out with the policy it matched. Every line of
 * fdup2.csv is split, its first and last name looked up by last name in name@mstperson, and each
 * entry with the same first name has its nameID searched in ordmast, indmast and whlmast. The
 * policy with the lowest effectiveDate string is kept, all matching policies are counted, and a
 * "5N2" status is set when exactly one policy exists and it took effect five or more years ago.
 * Results go to fcustomer2_check.csv, one CRLF-terminated line per input line.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class DuplicateOldList
{
    Mrecord emp;
    Mrecord listname;
    Mrecord namemst;
    /**
     * Record handles opened in the constructor; omaster, imaster and wmaster are the three policy
     * masters, each searched by nameID.
     */
    Mrecord omaster, imaster, wmaster, sale, person;

    /**
     * All the work runs inside this constructor; any exception, including a short input line, ends
     * the whole run with only its message printed.
     */
    DuplicateOldList()
    {
        String[] arr = null;
        Vector vfile = null;
        try
        {
            // Opening each FileOutputStream creates or empties the file at that path.
            FileOutputStream fout1 = new FileOutputStream(
                    "/c/rte/bl/underwrite/directmarketing/fcustomer1.csv");
            FileOutputStream fout2 = new FileOutputStream(
                    "/c/rte/bl/underwrite/directmarketing/fcustomer2_check.csv");
            FileOutputStream fout3 = new FileOutputStream(
                    "/c/rte/bl/underwrite/directmarketing/fcustomer3.csv");
            listname = CFile.opens("dmlistname@cunderwrite");
            namemst = CFile.opens("name@mstperson");
            // Key 3 is the name index the scan below relies on, where entries with equal lastName
            // sit next to each other.
            namemst.start(3);
            omaster = CFile.opens("ordmast@mstpolicy");
            imaster = CFile.opens("indmast@mstpolicy");
            wmaster = CFile.opens("whlmast@mstpolicy");
            person = CFile.opens("person@sales");
            // Key 1 on each policy master lets equal() and next() walk every policy row for one
            // nameID.
            omaster.start(1);
            imaster.start(1);
            wmaster.start(1);
            int count = 0, countAll = 0, scountAll = 10000, scount = 10000;

            RandomAccessFile file = new RandomAccessFile(
                    "/c/rte/bl/underwrite/directmarketing/fdup2.csv", "r");

            String[] field = {
            "firstName", "lastName"};
            int[] len = {
            30, 30};
            TempFile temp = new TempFile(field, len);

            // Reads fdup2.csv one line at a time until readLine() returns null at end of file.
            for (String data = file.readLine(); data != null; data = file
                    .readLine())
            {
                // split() takes a regular expression in which '|' is a special character, so the
                // separators become '!' first; any '!' already in the line therefore also counts
                // as a separator and comes out as '|' on output.
                data = data.replace('|', '!');
                String[] str = data.split("!");

                // Columns 1 and 2 hold the first and last name; a line with fewer than three
                // fields throws and ends the run through the outer catch.
                String fName = str[1].trim(), lName = str[2].trim(), status = "";
                boolean fiveY = false;
                String policyNo = "", effDate = "";
                int pcount = 0;
                String flag = "";
                boolean ok = false, mst = false;
                count++;

                // Both names pass through a temp record with 30-character fields, and the lookups
                // below use the values that record gives back rather than the raw CSV text.
                Record rd = temp.tempRecord();
                rd.set("firstName", fName);
                rd.set("lastName", lName);

                fName = rd.get("firstName");
                lName = rd.get("lastName");

                // Positions the name index on the first entry for this last name; ok is false when
                // the name is not found, so the loop below is skipped and policyNo and effDate
                // stay empty.
                ok = namemst.equal(lName);
                System.out.println(count + "---:" + fName + "  " + lName + " "
                        + ok + " " + lName.equals(namemst.get("lastName")));

                // Walks every index entry sharing this last name, since several people can share
                // it and only those with the same first name count.
                while (ok && lName.compareTo(namemst.get("lastName")) == 0)
                {
                    System.out.println("check---:" + count + " " + lName + " "
                            + namemst.get("lastName"));
                    // flag becomes "OK" once any same-name person is found, even if that person
                    // holds no policy.
                    if (fName.compareTo(namemst.get("firstName")) == 0)
                    {
                        flag = "OK";
                        System.out
                                .println("nameID:" + namemst.get("nameID"));
                        // equal() lands on the first policy for this nameID, which the while loop
                        // visits again; the check there is false for an equal date, so that row is
                        // only counted once in pcount.
                        if (omaster.equal(namemst.get("nameID")))
                        {
                            if (effDate.trim().length() == 0
                                    || effDate.compareTo(omaster
                                            .get("effectiveDate")) > 0)
                            {
                                policyNo = omaster.get("policyNo");
                                effDate = omaster.get("effectiveDate");
                            }
                            mst = true;
                            while (mst
                                    && M.cmps(namemst.get("nameID"), omaster
                                            .get("nameID")) == 0)
                            {
                                pcount++;
                                // A record replaces the kept policy only when its effectiveDate
                                // string compares lower, so the lowest date across all three
                                // masters wins.
                                if (effDate.compareTo(omaster
                                        .get("effectiveDate")) > 0)
                                {
                                    policyNo = omaster.get("policyNo");
                                    effDate = omaster.get("effectiveDate");
                                }
                                mst = omaster.next();
                            }
                        }
                        // Same search in the second master; policyNo, effDate and pcount carry
                        // over from the first, so the result spans all three files.
                        if (imaster.equal(namemst.get("nameID")))
                        {
                            if (effDate.trim().length() == 0
                                    || effDate.compareTo(imaster
                                            .get("effectiveDate")) > 0)
                            {
                                policyNo = imaster.get("policyNo");
                                effDate = imaster.get("effectiveDate");
                            }
                            mst = true;
                            while (mst
                                    && M.cmps(namemst.get("nameID"), imaster
                                            .get("nameID")) == 0)
                            {
                                pcount++;
                                if (effDate.compareTo(imaster
                                        .get("effectiveDate")) > 0)
                                {
                                    policyNo = imaster.get("policyNo");
                                    effDate = imaster.get("effectiveDate");
                                }
                                mst = imaster.next();
                            }
                        }
                        if (wmaster.equal(namemst.get("nameID")))
                        {
                            if (effDate.trim().length() == 0
                                    || effDate.compareTo(wmaster
                                            .get("effectiveDate")) > 0)
                            {
                                policyNo = wmaster.get("policyNo");
                                effDate = wmaster.get("effectiveDate");
                            }
                            mst = true;
                            while (mst
                                    && M.cmps(namemst.get("nameID"), wmaster
                                            .get("nameID")) == 0)
                            {
                                pcount++;
                                if (effDate.compareTo(wmaster
                                        .get("effectiveDate")) > 0)
                                {
                                    policyNo = wmaster.get("policyNo");
                                    effDate = wmaster.get("effectiveDate");
                                }
                                mst = wmaster.next();
                            }
                        }
                    }
                    // Moves to the next index entry; the loop ends at end of file or when the last
                    // name changes.
                    ok = namemst.next();
                }

                data = data.replace('!', '|');
                // Example: one policy effective five or more years before the system date gives
                // status "5N2"; two policies of that age leave status empty.
                if (DateInfo.nextYear(effDate, 5).compareTo(DateInfo.sysDate()) <= 0)
                {
                    if (pcount == 1) status = "5N2";
                }
                String buffer = "";
                // Output line: the original fields, then policyNo, effDate, status and flag, all
                // joined by '|'.
                buffer = data + "|" + policyNo + "|" + effDate + "|" + status
                        + "|" + flag;
                fout2.write(M.utos(buffer + "\r\n"));
            }
            fout1.close();
            fout2.close();
            fout3.close();
        }
        catch (Exception e)
        {
            System.out.println("ERROR:" + e.getMessage());
        }
    }

    public static void main(String[] arg)
    {
        DuplicateOldList dup = new DuplicateOldList();
    }
}
