/*
 * Dumps the whole preunderwrt file to preunderwrt.txt: a first line of field names, then one line
 * per record in file order, with values untrimmed and each followed by a semicolon. All the work
 * happens in the constructor, which main calls once; errors are caught there and their trace
 * printed.
 */
package rte.bl.underwrite.restructure;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

/** <p> Writes all preunderwrt records to preunderwrt.txt.</p>
    <p> File system: cunderwrite:preunderwrt </p>
    == */
public class SavePreUnderwrite {

    private FileOutputStream out;

    private SavePreUnderwrite()
        throws Exception
    {
        Mrecord preRec = Masic.opens("preunderwrt@cunderwrite");
        out = new FileOutputStream("preunderwrt.txt");
        String[] fieldName = preRec.layout().fieldName();
        write(fieldName);

        for (boolean first = preRec.first();
             first;
             first = preRec.next())
        {
            String[] values = new String[fieldName.length];
            for (int i=0; i<fieldName.length; i++) {
                values[i] = preRec.get(fieldName[i]);
            }
            write(values);
        }
    }

    /**
     * {"a","b"} becomes "a;b;" plus a newline, passed through M.utos before writing.
     */
    private void write(String[] fields)
        throws Exception
    {
        String line = "";
        for (int i=0; i<fields.length; i++) {
            line += fields[i]+";";
        }
        out.write(M.utos(line+"\n"));
    }

    public static void main(String[] args) {
        try {
            SavePreUnderwrite save = new SavePreUnderwrite();
        }
        catch (Exception e) {e.printStackTrace();}
    }
}
