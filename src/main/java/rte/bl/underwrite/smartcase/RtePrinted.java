/*
 * Clears one print flag on a laser print-queue row found by yymm plus application number. When
 * waterMark, plainPaper and ownerCard are all "0" afterwards, it runs RteSmartProcess with the key
 * and "06", deletes the row and returns TRUE. It returns FALSE when the row is missing or any flag
 * is still set.
 */
package rte.bl.underwrite.smartcase;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RtePrinted extends Mrte{
  public boolean paramOK(Object param){
    return CheckParam.checkStringArray(param,0);
  }
  
  public Object result(Object realParam) throws Exception{
    String[] param=(String[])realParam;
    String key=param[0];
    String yymm=param[1];
    String appliNo=param[2];
    String flag=param[3];
    
    Mrecord laser_printqueue =CFile.opens("cunderwrite","laser_printqueue");
    if(laser_printqueue.equal(yymm+appliNo)){
      // flag is a column name such as "plainPaper", and the update is saved before the all-clear
      // test.
      laser_printqueue.set(flag,"0");
      laser_printqueue.update();
      if(laser_printqueue.get("waterMark").compareTo("0")==0&&
         laser_printqueue.get("plainPaper").compareTo("0")==0&&
         laser_printqueue.get("ownerCard").compareTo("0")==0){
        // The process step runs before the delete, so if it throws, the row stays with its flags
        // cleared.
        RteSmartProcess rteSmartProcess=new RteSmartProcess();
        rteSmartProcess.result(new String[]{key,"06"});
        laser_printqueue.delete();
        return Boolean.TRUE;
      }
    }
    
    return Boolean.FALSE;
  }
}
