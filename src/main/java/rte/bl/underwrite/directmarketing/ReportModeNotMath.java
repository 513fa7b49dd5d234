/*
 * Writes a pipe-separated CSV to /logfile/underwrite/ReportModeNotMathDM.csv listing in-force
 * policies whose payment mode differs between two masters. It walks ordmast@mstpolicy from
 * policyNo 91000000 up to, but not including, 92000000, and keeps only records with policyStatus1
 * "I". For each of these it looks up the same policyNo in dmmaster@cunderwrite. It writes a row
 * only when the two mode values differ as strings. All work happens in the constructor, started
 * from main.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class ReportModeNotMath
{

    ReportModeNotMath()
    {
        FileOutputStream fout = null;
        String buffer;
        Mrecord master;
        Mrecord dm;
        try
        {
            fout = new FileOutputStream("/logfile/underwrite/ReportModeNotMathDM.csv");
            // The header names the four columns in the same order the data rows use.
            buffer = "policyNo|mode master|mode DM|planCode|\r\n";
            fout.write(M.utos(buffer));
            master = CFile.opens("ordmast@mstpolicy");
            dm = CFile.opens("dmmaster@cunderwrite");
            // equalGreat positions on the first key at or above "91000000", and the string test
            // stops the scan at the first key at or above "92000000"; e.g. "91999999" is included
            // and "92000000" is not.
            for(boolean st = master.equalGreat("91000000"); st && master.get("policyNo").compareTo("92000000") < 0; st = master.next())
            {
                // Only an exact status of "I" passes; any other value, including blank, is
                // skipped.
                if(master.get("policyStatus1").compareTo("I") == 0)
                {
                    // Policies missing from the DM master are skipped without output.
                    boolean eqMst = dm.equal(master.get("policyNo"));
                    if(eqMst)
                    {
                        // The comparison is plain string order, so two differently written values
                        // such as "1" and "01" count as a mismatch.
                        if(master.get("mode").compareTo(dm.get("mode")) != 0)
                        {
                            // Row layout: policyNo|master mode|DM mode|planCode, ended by CRLF
                            // like the header.
                            buffer = (new StringBuilder(String.valueOf(master.get("policyNo")))).append("|").append(master.get("mode")).append("|").append(dm.get("mode")).append("|").append(master.get("planCode")).append("\r\n").toString();
                            fout.write(M.utos(buffer));
                        }
                    }
                }
            }

        }
        catch(Exception e)
        {
            // An exception stops the scan; rows already written remain in the file.
            System.out.println((new StringBuilder("Error : ")).append(e.getMessage()).toString());
        }
    }

    public static void main(String args[])
    {
        new ReportModeNotMath();
    }
}
