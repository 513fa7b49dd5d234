/*
 * Shared helpers for the restructure steps. initial builds a throwaway instance whose constructor
 * makes textfile/<number>_<name>, renames the previous 000.out and 000.err to the next sequence
 * number, then points System.out and System.err at fresh 000 files that open with a date and time
 * header. insert, update and delete reach CFile only while the static changeData flag is true, so
 * setChange(false) makes a run change no data. The remaining methods read and write
 * semicolon-separated text files under textfile/.
 */
package rte.bl.underwrite.restructure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.UnderwrtSection;

/** <p> RST holds shared helpers for the restructure processes: logging, text files and guarded record changes.</p>
    <p> File System: textfile/</p>
    == */
public class RST
{
    /**
     * Process numbers accepted by initial; getProcessName maps each one to the name part of its
     * log directory.
     */
    public static final int UPDATE_PORTBOOK    =    0;
    public static final int PENDING_CONSULT    =    1;
    public static final int PRE_BACKUP         =    2;
    public static final int INSERT_RESTRUCT    =    3;
    public static final int TEMP_BACKUP        =    4;
    public static final int ARRANGE_CASE       =    5;
    public static final int CREATE_REPORT      =    6;
    public static final int TEMP_LOAD          =    7;

    /**
     * Static, so one setChange call affects every later insert, update and delete in the same JVM;
     * it starts as true.
     */
    private static boolean changeData = true;
    public static final String RESULT_PATH = "textfile/";

    /**
     * Taken once when the instance is built, so both log headers of a run show the same date and
     * time.
     */
    private String date = DateInfo.formatDate(1, DateInfo.sysDate());
    private String time = DateInfo.sysTime(6);

    public static void initial(int process)
        throws Exception
    {
        new RST(process);
    }

    public static void insert(Mrecord m)
        throws Exception
    {
        if (changeData) CFile.insert(m);
    }

    public static void setChange(boolean c) {
        changeData = c;
    }
    public static void update(Mrecord m)
        throws Exception
    {
        if (changeData) CFile.update(m);
    }

    public static void delete(Mrecord m)
        throws Exception
    {
        if (changeData) CFile.delete(m);
    }

    /**
     * Keeps each UnderwrtSection id whose MiscFnc.toUnderwrite value is not "0", as the pair {id,
     * value} in sectionId order, and prints how many were kept.
     */
    public static String[][] getPreSection() {
        String[] strId = UnderwrtSection.sectionId;
        Vector sect = new Vector();
        for (int i=0; i<strId.length; i++) {
            String s = MiscFnc.toUnderwrite(strId[i]);
            if (s.compareTo("0") != 0) sect.add(new String[] {strId[i], s});
        }
        System.out.println("No Of Section : "+sect.size());
        String[][] result = new String[sect.size()][];
        for (int i=0; i<sect.size(); i++) {
            result[i] = (String[]) sect.get(i);
        }
        return result;
    }

    /**
     * Opens a file under textfile/ read-only; the RandomAccessFile constructor throws if the file
     * is missing.
     */
    public static RandomAccessFile getRandomFile(String fileName)
        throws Exception
    {
        File dir = new File(RESULT_PATH);
        File file = new File(dir, fileName);
        return new RandomAccessFile(file, "r");
    }

    /**
     * Creates or truncates the file under textfile/; the directory is not made here and must
     * already exist.
     */
    public static FileOutputStream createTextFile(String fileName)
        throws Exception
    {
        File dir = new File(RESULT_PATH);
        File file = new File(dir, fileName);
        return new FileOutputStream(file);
    }

    /**
     * Values are taken in fieldName order and written untrimmed.
     */
    public static void writeText(FileOutputStream out, String[] fieldName, Record r)
        throws Exception
    {
        String[] output = new String[fieldName.length];
        for (int i = 0; i < output.length; i++) {
            output[i] = r.get(fieldName[i]);
        }
        writeText(out, output);
    }

    /**
     * {"A","B"} is written as "A;B;" plus a newline.
     */
    public static void writeText(FileOutputStream out, String[] output)
        throws Exception
    {
        String line = "";
        for (int i = 0; i < output.length; i++) {
            line += (output[i] + ';');
        }
        out.write(M.utos(line + '\n'));
    }

    // private methods ////////////////////////////////////////////////////////

    private RST(int process)
        throws Exception
    {
        // find directory
        File directory = createDirectory(process);

        // find next running sequence
        String sequenceID = getNextSequence(directory);

        // move 000.XXX to a sequenceID.XXX
        movePreviousLog(directory, sequenceID);
        
        // create new output log file
        createLog(directory);
    }

    /**
     * Runs after movePreviousLog, because opening 000.out and 000.err truncates them and would
     * wipe an earlier log still under those names.
     */
    private void createLog(File directory)
        throws Exception
    {
        File out = new File(directory, "000.out");
        File err = new File(directory, "000.err");

        System.setOut(getStream(directory, "000.out"));
        System.setErr(getStream(directory, "000.err"));
    }

    /**
     * The header lines go straight to the file before it is wrapped, so they come before anything
     * printed through the returned stream.
     */
    private PrintStream getStream(File dir, String name)
        throws Exception
    {
        File f = new File(dir, name);
        FileOutputStream s = new FileOutputStream(f);
        String[] fileHeader = getFileHeader();
        for (int i = 0; i < fileHeader.length; i++) {
            s.write(M.utos(fileHeader[i] + "\n"));
        }
        return new PrintStream(s);
    }

    private String[] getFileHeader() {
        String[] ret = new String[4];
        ret[0] = M.clears('=', 50);
        ret[1] = "Date : " + date;
        ret[2] = "Time : " + time;
        ret[3] = M.clears('-', 50);
        return ret;
    }

    /**
     * Renames only files that exist, so in a new directory both steps are skipped.
     */
    private void movePreviousLog(File dir, String sequenceID) {
        File out = new File(dir, "000.out");
        File err = new File(dir, "000.err");
        if (out.exists()) {
            out.renameTo(new File(dir, sequenceID + ".out"));
        }
        if (err.exists()) {
            err.renameTo(new File(dir, sequenceID + ".err"));
        }
    }

    /**
     * The name is M.setlen applied to the process number, an underscore and the process name; a
     * number getProcessName does not know yields a name ending in "_null".
     */
    private File createDirectory(int process) {
        String processName = getProcessName(process);
        String no = M.setlen(M.itoc(process), 2);
        String dirName = no + "_" + processName;
        File dir = new File(RESULT_PATH + dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Takes the first three characters of each name LogFilter accepts and keeps the greatest by
     * M.cmps, starting from "000", then returns M.inc of it; a null listing leaves "000".
     */
    private String getNextSequence(File dir) {
        String[] list = dir.list(new LogFilter());
        String greatest = "000";
        for (int i = 0; (list != null) && (i < list.length); i++) {
            String temp = list[i].substring(0, 3);
            if (M.cmps(temp, greatest) > 0) {
                greatest = temp;
            }
        }
        return M.inc(greatest);
    }

    private String getProcessName(int process) {
        switch (process) {
            case UPDATE_PORTBOOK:
                return "UpdatePortbook";

            case PENDING_CONSULT:
                return "PendingConsult";

            case PRE_BACKUP:
                return "Backup";

            case INSERT_RESTRUCT:
                return "InsertRestruct";

            case TEMP_BACKUP:
                return "TempBackup";

            case ARRANGE_CASE:
                return "CaseArrangement";

            case CREATE_REPORT:
                return "CreateReport";

            case TEMP_LOAD:
                return "TempLoad";

            default:
                return null;
        }
    }
}
