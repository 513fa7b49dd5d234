/*
 * Reads each line of the text file conclusion<date>.txt in /home/bcp and returns the lines in file
 * order as a Vector of Strings; the parameter must be a String.
 */
package rte.bl.underwrite.report;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Vector;

import rte.Mrte;

public class RteReadTextForBCP extends Mrte{
    public boolean paramOK(Object object){
        return (object instanceof String);
    }
    
    public Object result(Object object) throws Exception{
        String date = (String)object;
        String line;
        RandomAccessFile raf;
        Vector temp = new Vector();
        String fileName = "conclusion"+date+".txt";
        File file = new File("/home/bcp", fileName);
        // Rebuilding the name through File rejects a date that holds a path separator, which would
        // otherwise point outside /home/bcp.
        if (!file.getName().equals(fileName)) {
            throw new IllegalArgumentException("invalid date: " + date);
        }
        raf = new RandomAccessFile(file,"r");
        try {
            for (line = raf.readLine() ;line != null ; line = raf.readLine()) {
                temp.addElement(new String(line));
            }
        } finally {
            raf.close();
        }
        return temp;
    }
}
