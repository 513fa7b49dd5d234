package rte.bl.underwrite.book;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class RefuseNumber {

  public static String getRefuseNumberForPre() {
  	return getRefuseNumber("1");
  }
  public static String getRefuseNumberForPost() {
  	return getRefuseNumber("2");
  }
  public static String getTempRefuseNumber() {
  	return getRefuseNumber("3");
  }
  public static String getRefuseNumberForBank() {
    return getRefuseNumber("5");
  }
  public static String getRefuseNumber(String key) {
  	String running = "0000000";
	  try {
		  Mrecord refuserun = CFile.opens("refuserun@unwhbo");
		  if ((refuserun == null) || refuserun.lastError() != 0) {throw new Exception("Open Fail Refuserun");}
		  if (!refuserun.lock()) {throw new Exception("Lock Fail Refuserun");}
		  if (refuserun.equal(key)){
			  running = refuserun.get("running");
			  String nextRunning = M.inc(running);
			  if (M.itis(nextRunning, '0')) {
			    nextRunning = "0000001";
			  }
			  refuserun.set("running", nextRunning);
			  if (!refuserun.update()) {throw new Exception("Update Fail Refuserun");}
		  }
		  refuserun.release();
		  refuserun.close();
		  	
	  }
	  catch(Exception e){
		  throw new RuntimeException("Cannot get refuse number", e);
	  }
	  return running;
  }
}
