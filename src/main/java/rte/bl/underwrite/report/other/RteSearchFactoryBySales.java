/*
 * Lists the distinct factories that one sales code sold in a year, month range and type. Candidate
 * policies come from SearchWorksitePolicy's temp data. Each factory is paired with its worksite
 * name from the worksite file. The result is a Vector of two-string arrays [factory, name], in the
 * order each factory first appears in the temp data.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteSearchFactoryBySales extends Mrte {

    TempFile temp;

    public RteSearchFactoryBySales() {
    }

    public boolean paramOK(Object arg) {
        return CheckParam.checkStringArray(arg, 5);
    }

    public Object result(Object arg) throws Exception {
        String[] s = (String[]) arg;
        String yyyy = s[0];
        String sCode = s[1];
        String sMonth = s[2];
        String eMonth = s[3];
        String type = s[4];
        Vector vsid = new Vector();
        Vector vsales = new Vector();
        Mrecord worksite = CFile.opens("worksite@cbranch");
        // The five arguments are yyyy, sales code, start month, end month and type; the sales code
        // filters rows and is not passed to the search.
        SearchWorksitePolicy sw = new SearchWorksitePolicy(yyyy, sMonth, eMonth, type);
        TempFile tdata = sw.getData();
        System.out.println("file size = " + tdata.fileSize());
        String name;
        // collect each factory of the given sales code once, with its worksite name
        for (boolean ok = tdata.first(); ok; ok = tdata.next()) {
            // sCode is trimmed but the scode field is compared as stored. vsid keeps the factories
            // already added, so a factory seen in many policies yields one entry.
            if (tdata.get("scode").equals(sCode.trim()) && !vsid.contains(tdata.get("factory"))) {
                vsid.addElement(new String(tdata.get("factory")));
                // The name stays empty when the worksite file has no record for the factory.
                name = "";
                if (worksite.equal(tdata.get("factory"))) {
                    name = worksite.get("worksiteName");
                }
                String[] data = {tdata.get("factory"), name};
                vsales.addElement(data);
            }
        }
        return vsales;
    }

    /**
     * The command-line arguments are passed in the same five-slot order that result expects.
     */
    public static void main(String[] arg) {
        try {
            (new RteSearchFactoryBySales()).result(new String[]{arg[0], arg[1], arg[2], arg[3], arg[4]});
        } catch (Exception e) {
            System.out.println("Error " + e.getMessage());
        }
    }
}
