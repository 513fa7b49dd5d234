/*
 * Reads the text file named by args[0] line by line, strips double quotes from the second
 * comma-separated field, and looks up "N" plus that trimmed value in checklaunder under key 3,
 * printing the idNo of each match.
 */
import java.io.RandomAccessFile;

import manit.Masic;
import manit.Mrecord;

import utility.screen.SCR;

public class TestEqualFile {
    public static void main (String args[]) {
        try {
            new TestEqualFile(args[0]);
        } catch (Exception i) {
            System.out.println(new StringBuffer().append("Error : ").append(i.getMessage()).toString());
        }
    }
    
    TestEqualFile(String str) throws Exception {
        Mrecord f= Masic.opens("checklaunder@cunderwrite");
        f.start(3);
        RandomAccessFile rae= new RandomAccessFile(str,"r");
        String rs=rae.readLine();
        // Reading stops at end of file or at the first blank line; a line with no comma throws and
        // ends the run.
        while (rs != null && rs.trim().length() != 0) {
            String[] st=rs.split(",");
            String kh=SCR.removeCharacter(st[1],'\"');
            boolean ok=f.equal(new StringBuffer().append("N").append(kh.trim()).toString());
            System.out.println(new StringBuffer().append("ok : ").append(ok).toString());
            if (ok) {
                System.out.println(new StringBuffer().append("name : ").append(kh.trim()).toString());
                System.out.println(new StringBuffer().append("idNo : ").append(f.get("idNo")).toString());
            }
            rs=rae.readLine();
        }
    }
}
