/*
 * Builds a monthly disease-record report per underwriter section. For each section argument after
 * the month, it scans diseaseapp from the start and collects that month's records into a temp
 * file. Each record carries the underwriter's name, the insured's name from the matching
 * application file and up to two disease codes. The result holds one Vector per section: a record
 * count, then one String[] row per collected record in fieldNames order.
 */
package rte.bl.underwrite.medbase;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.UNW;

public class RteMedReport extends Mrte {
    @Override
    public boolean paramOK(Object p) {
        return true;
    }

    @Override
    public Object result(Object o) throws Exception {
        String[] args = (String[])o;
        String month = args[0];
        
        Vector results = new Vector();
        
        Mrecord diseaseapp = CFile.opens("underwrite","diseaseapp");
        Mrecord employee = CFile.opens("underwrite","employee");
        Mrecord health = CFile.opens("underwrite","health");
        
        diseaseapp.start(1);
        
        String[] fieldNames = new String[]{"underwriter","recordDate","applicationNo","insured", "healthcode","code1","code2"};
        int[] sizeFields = new int[]{80,8,9,90,14,4,4,8};
        String[] key = new String[]{"underwriter", "recordDate", "applicationNo"};
        
        for(int n=1;n<args.length;n++) {
            String uw = args[n];
            System.out.println("UNW = "+uw);
            
            TempFile temp = new TempFile(fieldNames, sizeFields);
            temp.setNoOfKey(1);
            temp.setKey(0, key);
            String count = "0";
           
            // The scan stops at the first record whose first six recordDate characters sort after
            // month, so it reaches every earlier record only if the scan order follows recordDate.
            for(boolean found = diseaseapp.first(); found && M.cmps(diseaseapp.get("recordDate").substring(0,6), month) <= 0 ; found = diseaseapp.next()) {
                System.out.println("FOUND "+diseaseapp.get("applicationNo"));
                String name = "";
                // Every scanned record is counted, including earlier months, other sections and
                // unknown underwriters, so the count can exceed the number of rows returned.
                count = M.addnum(count, "1");
                if (employee.equal(diseaseapp.get("underwriter"))) {
                    
                // section "1100" sees all underwriters
                if (uw.compareTo("1100")!=0 && employee.get("section").compareTo(uw)!=0)
                    continue;
                
                name = employee.get("firstName")+" "+employee.get("lastName");
                if(diseaseapp.get("recordDate").startsWith(month)) {
                    System.out.println(diseaseapp.get("applicationNo"));
                    temp.newRecord();
                    temp.initRecord(' ');
                    temp.set("underwriter", name);
                    temp.set("recordDate", diseaseapp.get("recordDate"));
                    temp.set("applicationNo", diseaseapp.get("applicationNo"));
                    // The application file name is built from the record's yymm; when the
                    // application is missing, insured stays blank.
                    Mrecord appfile = CFile.opens("underwrite", "appln"+diseaseapp.get("yymm"));
                    if(appfile.equal(diseaseapp.get("applicationNo"))) {
                        temp.set("insured",UNW.getFullName(appfile.copy()));
                    }
                    
                    temp.set("healthcode", diseaseapp.get("healthcode"));
                    String healthcode = diseaseapp.get("healthcode");
                   
                    for(boolean match = health.great(healthcode); match && health.get("healthcode").compareTo(healthcode) == 0; match  = health.next()) {
                        // The first disease code fills code1 and each later one overwrites code2,
                        // so with three codes code2 holds the third.
                        if(temp.get("code1").trim().length() == 0)
                            temp.set("code1", health.get("diseaseCode"));
                        else
                            temp.set("code2", health.get("diseaseCode"));
                        
                    }
                    temp.add();
                }
                }
            }

            Vector v = new Vector();
            v.add(count);
            // Rows are read back in the temp file's order, which is keyed on underwriter,
            // recordDate and applicationNo.
            for(boolean have = temp.first(); have; have = temp.next()) {
                String[] val = new String[fieldNames.length];
                for(int i=0;i<val.length;i++) {
                    val[i] = temp.get(fieldNames[i]);
                }
                v.add(val);
            }
            results.add(v);
        }
        return results;
    }

}
