/*
 * Redirects System.out and System.err to two files named from an abbreviation and the caller's
 * simple class name. Each file is recreated empty and starts with a header of banner, date and
 * time lines before any program output.
 */
package rte.bl.underwrite.restructure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import manit.M;

import utility.support.DateInfo;

public class Log {
    public static void initLog(String abbrName, Object obj) throws Exception {
        String name = obj.getClass().getName();
        // Strips the package, e.g. rte.bl.underwrite.restructure.Log becomes Log; a name with no
        // dot is kept whole.
        if(name.indexOf(".")>0)
            name = name.substring(name.lastIndexOf(".")+1);
        String proc = M.setlen(abbrName,2);
        String date = DateInfo.formatDate(1,DateInfo.sysDate());
        String time = DateInfo.sysTime(6);
        // num is fixed, so the same abbrName and class always produce the same file names and a
        // new run overwrites the last one.
        String num  = "001";
        String logName = getName(proc,num,"log",name);
        String errName = getName(proc,num,"err",name);
        System.setOut(getOut(logName,date,time));
        System.setErr(getOut(errName,date,time));
    }

    private static String getName(String proc,String num,
                                  String ext, String name) {
        return proc + '_' + num + '.' + ext + '_' + name;
    }

    private static boolean exist(String logFile) throws Exception {
        File file = new File(logFile);
        return file.exists();
    }

    private static PrintStream getOut(String logFile,String date,String time)
        throws Exception {
        // append is false, so any earlier file of this name is truncated.
        FileOutputStream out = new FileOutputStream(logFile,false);
        String[] field = {M.clears('=',80),
                          "Date : " + date,
                          "Time : " + time,
                          M.clears('-',80)};
        for(int i = 0; i < field.length; i++) {
            out.write(field[i].getBytes());
            // Each header line is ended by CR LF.
            out.write(13);
            out.write(10);
        }
        return new PrintStream(out);
    }
}
