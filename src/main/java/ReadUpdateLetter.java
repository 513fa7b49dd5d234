/*
 * Sets printStatus to N for a list of letters in letterpool@cunderwrite. main takes a name from
 * args[0], and readFile loads every line of /tmp/<name>.csv as one letter number. updateData looks
 * each one up under key 2561 followed by the number passed through M.setlen(…, 6), and updates
 * only those it finds.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class ReadUpdateLetter {

    TempFile temp;


    public static void main(String[] args) {
        new ReadUpdateLetter(args[0]);

    }

    ReadUpdateLetter(String name) {
        readFile(name);
    }
    Vector v = new Vector();
    Vector vc2 = new Vector();
    Mrecord letter;

    public void readFile(String name) {
        try {


            RandomAccessFile rand = new RandomAccessFile("/tmp/"+name+".csv", "r");
            int co = 0;
            String letterCode = "";
            // Lines are kept whole and untrimmed, so each entire line serves as the letter number.
            for (String req = rand.readLine(); req != null; req = rand.readLine()) {
                v.add(req);
            }

            updateData(v,name);

        } catch (Exception es) {
            System.out.println("ERROR : " + es.getMessage());
            es.printStackTrace();
        }

    }
    String letterNo = "";
    FileOutputStream fout = null;

    public void updateData(Vector v,String name) {
        try {

            System.out.println("========= updateData =========" + name);
            letter = Masic.opens("letterpool@cunderwrite");
            for (int i = 0; i < v.size(); i++) {

                letterNo = (String) v.elementAt(i);
                System.out.println("letterNo ---- " + letterNo);

                // Letters not found are skipped after the letterNo line is printed.
                if (letter.equal("2561" + M.setlen(letterNo, 6))) {
                    System.out.println("letterNo ===" + letterNo + " " + letter.get("letterNo") +" "+ letter.get("printStatus"));
                    letter.set("printStatus", "N");
                    letter.update();


                }

            }
        } catch (Exception es) {
            System.out.println("ERROR : " + es.getMessage());
            es.printStackTrace();
        }

    }
}
