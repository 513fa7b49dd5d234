/*
 * Finds lines in passport_<target>.txt that share a match key and writes them in pairs to
 * matchpassport_<target>.txt. The constructor does all the work, reading each colon-separated line
 * once. The key joins field 2, the first three characters of field 3 and field 4.
 */
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.TempFile;

public class MatchPassport {
    Mrecord strc, sname;
    FileOutputStream fout = null;
    TempFile tmp;

    MatchPassport(String target) throws Exception {

        fout = new FileOutputStream("matchpassport_" + target + ".txt");
        RandomAccessFile raf = new RandomAccessFile("passport_" + target + ".txt", "r");
        String l = raf.readLine();
        Vector k = new Vector();
        Vector s = new Vector();

        // The first line with a key is remembered in k and s at the same index. Each later line
        // with that key writes itself and then that first line, each ending in CRLF. For example,
        // lines L1, L2 and L3 sharing one key produce L2, L1, L3, L1.
        while (l != null) {
            String[] tk = l.split(":");
            // Each line needs at least seven fields, and field 3 needs at least three characters,
            // or the exception ends the run through main's catch.
            if (k.contains(tk[2] + tk[3].substring(0, 3) + tk[4])) {
                String ss = tk[0] + ":" + tk[1] + ":" + tk[2] + ":" + tk[3] + ":" + tk[4] + ":" + tk[5] + ":" + tk[6];
                fout.write(M.utos(ss));
                fout.write('\r');
                fout.write('\n');
                for (int i = 0; i < k.size(); i++) {
                    if (((String) k.elementAt(i)).equals(tk[2] + tk[3].substring(0, 3) + tk[4])) {
                        String ss1 = (String) s.elementAt(i);
                        fout.write(M.utos(ss1));
                        fout.write('\r');
                        fout.write('\n');
                        break;
                    }
                }
            } else {
                k.addElement(tk[2] + tk[3].substring(0, 3) + tk[4]);
                s.addElement(tk[0] + ":" + tk[1] + ":" + tk[2] + ":" + tk[3] + ":" + tk[4] + ":" + tk[5] + ":" + tk[6]);
            }
            l = raf.readLine();
        }
    }

    public static void main(String[] args) {
        try {
            new MatchPassport(args[0]);
        } catch (Exception ex) {
            System.out.println("Error = " + ex.getMessage());
        }
    }

}
