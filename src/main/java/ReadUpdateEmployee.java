/*
 * Moves preunderwrt records from employee 9000669 to 9003442. Each record in that employee's key
 * range is copied with the new employeeID, deleted and queued. Its application in the matching
 * monthly appln file gets underwriter 9003442, and the application number is logged to appNo.txt.
 * The queued copies are inserted back only after the scan.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

public class ReadUpdateEmployee {
    
    public static void main(String[] args) {
        new ReadUpdateEmployee();
    }
    
    ReadUpdateEmployee() {
        updatePreunderwrt();
    }
    Mrecord emp;
    FileOutputStream fout = null;
    
    public void updatePreunderwrt() {
        try {
            System.out.println("---------- updateAppln ----------");
            Record pre = new Record();
            
            Vector vpre = new Vector();
            fout = new FileOutputStream("appNo.txt");
            Mrecord preunder = Masic.opens("preunderwrt@cunderwrite");
            
            String appNo = "";
            String uwriter = "";
            int co = 0;
            
            try {
            // The scan stops at the first record whose employeeID is not 9000669.
            for (boolean st = preunder.equalGreat("9000669"); st; st = preunder.next()) {
                String emp = preunder.get("employeeID");
                
                if (emp.compareTo("9000669") != 0) {
                    break;
                }
                
                System.out.println("appNo : " + preunder.get("applicationNo"));
                
                pre = preunder.copy();
                pre.set("employeeID", "9003442");
                
                // The original is deleted and its copy is held in vpre rather than written at
                // once.
                preunder.delete();
                vpre.add(pre);
                // inYYMM without its first two characters names the month file; for example,
                // 123456 gives appln3456@cunderwrite.
                updateAppln(preunder.get("inYYMM").substring(2), preunder.get("applicationNo"));
            }
            } finally {
            System.out.println("size : " + vpre.size());
            
            for (int i = 0; i < vpre.size(); i++) {
                preunder.insert((Record) vpre.elementAt(i));
                
            }
            }

        } catch (Exception es) {
            System.out.println("ERROR : " + es.getMessage());
        }
        
    }
    
    /**
     * Needs fout to have been opened by updatePreunderwrt. Its own catch keeps one failing month
     * file from stopping the scan.
     */
    public void updateAppln(String inYYmm, String application) {
        try {
            System.out.println("---------- updateAppln -----------");
            Mrecord appln = Masic.opens("appln" + inYYmm + "@cunderwrite");
            
            if (appln.equal(application)) {
                System.out.println("appln > > > " + appln.get("underwriter"));
                appln.set("underwriter", "9003442");
                appln.update();
                
                fout.write(M.utos(appln.get("applicationNo") + "\n"));
            }
        } catch (Exception es) {
            System.out.println("ERROR : " + es.getMessage());
        }
        
    }
    
}
