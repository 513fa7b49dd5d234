/*
 * Reads keys from Queueing.csv, one per line. For each key found in preunderwrt on index 1, it
 * copies the record, deletes it and inserts the copy with queueDate set to a fixed value. Any
 * exception, including a failed insert, is printed and stops processing of the remaining lines.
 */
package rte.bl.underwrite.report;

import java.io.RandomAccessFile;

import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class ModifyQueueDate {
  ModifyQueueDate(){
    System.out.println("Construture");
    loadTable();
  }
  public static void main(String[] args) {
    ModifyQueueDate modifyProgram = new ModifyQueueDate();
  }
  public void loadTable(){
    try{
      Mrecord fque = CFile.opens("preunderwrt@cunderwrite");
      fque.start(1);
      RandomAccessFile r = new RandomAccessFile("Queueing.csv","r");
      String line = r.readLine();
      while(line !=null){
        boolean more = fque.equal(line);
        if(more){
          System.out.println(line);
          // The copy is taken before delete because the insert is made from the copy, which keeps
          // every other field of the record.
          Record f = fque.copy();
          fque.delete();
          f.set("queueDate","25580316");
          if(!fque.insert(f)){
            throw new Exception("insert error : "+line);
          }
        }
        line = r.readLine();
      }
    }catch(Exception e){
      System.out.println("err : "+e.getMessage());
    }
  }
}
