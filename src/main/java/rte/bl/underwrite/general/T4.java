/*
 * Runtime task that checks its argument is a String, opens the hrid5101 file through CFile into
 * fileLetter via openz, waits 10 ms and reports success as an empty Result with code 0. A
 * non-String argument, or any exception from opening or sleeping, comes back as the exception
 * message with code -1.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class T4 implements Task{

    Mrecord fileLetter;

    public Result execute(Object obj1){

        try{

            if(!(obj1 instanceof String))
                throw new Exception(M.stou("\u00be\u00d2\u00c3\u00d2\u00c1\u00d4\u00e0\u00b5\u00cd\u00c3\u00ec\u00b7\u00d5\u00e8\u00ca\u00e8\u00a7\u00c1\u00d2\u00e4\u00c1\u00e8\u00b6\u00d9\u00a1\u00b5\u00e9\u00cd\u00a7"));
            
            String temp = (String)(obj1);
            
            openz();
            
            Thread.sleep(10);
        }catch(Exception e){
            return new Result(e.getMessage(),-1);
        } 
        return new Result("",0);
    }

    void openz() throws Exception{
        Vector poVector = new Vector();
        fileLetter = CFile.opens("hrid5101@unwapplication");
    }

}
