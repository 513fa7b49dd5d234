/*
 * Dumps every record of the cunderwrite file opened under fileName plus year into
 * fileName_year.txt, one CR LF line per record with each field, in layout order, followed by a
 * colon.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class SearchFileMis {
    Mrecord fem;

    public SearchFileMis(String year, String fileName) throws Exception {
        Mrecord cu = CFile.opens("cunderwrite", fileName + year);

        FileOutputStream fout = new FileOutputStream(fileName + "_" + year
                + ".txt");

        // Column order comes from the file's own layout, so the output follows any layout change.
        String columns[] = cu.layout().fieldName();

        for (boolean s = cu.first(); s; s = cu.next()) {
            String line = "";

            for (int i = 0; i < columns.length; i++) {

                String col = cu.get(columns[i]);
                col = col + ":";

                line += col;
            }

            fout.write(M.utos(line));
            fout.write(13);
            fout.write(10);
        }
    }

    void writeFile(String line)  throws Exception {
    }
    public static void main(String[] args) throws Exception {
        new SearchFileMis(args[0], args[1]);
    }

}
