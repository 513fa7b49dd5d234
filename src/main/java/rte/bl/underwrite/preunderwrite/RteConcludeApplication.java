/*
 * Records an underwriter's conclusion on an application. result stores its seven parameters in
 * fields that insertJob, insertExtra and insertDM read, so those methods depend on result running
 * first. Plan M002 uses bdunderwrite and branch 801 uses dmunderwrite; any other application
 * throws. A job row is always inserted, approved substandard cases also get class S and an extra
 * row, and branch 801 gets its consult status set. The underwriter row is written last, with the
 * conclusion and a processed status.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

/**
 * update underwriter environment file, insert extra 
 * case: Approve, class S EM-EP-YEAR
 */
public class RteConcludeApplication extends Mrte {
	 /**
	  * Set only by result, in parameter order: period, application number, type (S for
	  * substandard), EM rate, EPU, years and conclusion code.
	  */
	 String yymm,appno,type,em,epu,year,conclude;
  public boolean paramOK(Object p) {
    return CheckParam.checkStringArray(p,7);
  }

  public Object result(Object p) throws Exception {
	  String[] param = (String[])(String[])p;
	  yymm = (String)param[0];
	  appno = (String)param[1];
	  type = (String)param[2];
	  em = (String)param[3];
	  epu = (String)param[4];
	  year = (String)param[5];
	  conclude = (String)param[6];
	  System.out.println("RteConcludeApplication : "+yymm+"  "+appno+"  "+type+"  "+em+"  "+epu+"  "+year+"  "+conclude);
	  Mrecord app = CFile.opens("appln"+yymm+"@cunderwrite");
	  Mrecord u;
	  // An unknown application number returns TRUE without writing anything.
	  if(app.equal(appno)){
		  // M002 is tested first, so an M002 application from branch 801 uses bdunderwrite but
		  // still reaches insertDM below.
		  if(app.get("planCode").equals("M002"))
			  u = CFile.opens("bdunderwrite@cunderwrite");
		  else if(app.get("branch").equals("801"))
			  u = CFile.opens("dmunderwrite@cunderwrite");
		  else
			  throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5")+"bdunderwrite/dmunderwrite");
		  // The underwriter row is found on key 1; if it is missing, the method throws before any
		  // write.
		  u.start(1);
		  if(!u.equal(appno))
			  throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd ")+appno);
		  insertJob(app.copy());
		  // Only an approved (P) substandard case becomes class S and gets an extra row. A
		  // failed app.update() throws before the extra row is written.
		  if(conclude.equals("P") && type.equals("S")){
			  app.set("class","S");
			  if(!app.update())
				  throw new Exception("Error update appln"+yymm+"@cunderwrite");
			  insertExtra();
		  }
		  if(app.get("branch").equals("801"))
			  insertDM();
		  u.set("reserve",conclude);
	      u.set("jobStatus",StatusID.PROCESS_ALREADY);
	      if(!u.update())
	    	  throw new Exception("Error Update RteApproveApplication");
	  }  
    return Boolean.TRUE;
  }
  /**
   * Chooses a BD process ID for plan M002 and a DM one otherwise, from the conclusion's first
   * letter: P approve, A or B refuse, C cancel, Z postpone. Any other letter leaves the process
   * empty, and an empty conclusion throws on charAt.
   */
  void insertJob(Record bd) throws Exception{
	  System.out.println("TEST ---> insertJob  "+bd.get("planCode"));
	  String process = "";
	  String remark = "";
	  if(bd.get("planCode").equals("M002")){
		  String r = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d1\u00ba\u00e1\u00ba\u00ba ");
		  // A substandard M002 remark embeds the values: em 50, epu 2 and year 5 give EM 50 EPU 2
		  // 5 followed by a fixed word. Refuse, cancel and postpone replace the remark.
		  if(type.equals("S"))
			  remark = r + "Sub Standard (EM "+em + " EPU " + epu+" "+year+M.stou("\u00bb\u00d5")+")";
		  else
			  remark = r + "Standard";
		  switch(conclude.charAt(0)){
		  case 'P':
			  process = ProcessID.APPROVE_BD;		  
			  break;
		  case 'A':
		  case 'B':
			  process = ProcessID.REFUSE_BD;		  
			  remark = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8");
			  break;
		  case 'C':
			  process = ProcessID.CANCEL_BD;		  
			  remark = M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1");
			  break;
		  case 'Z':
			  process = ProcessID.POSTPONE_BD;		  
			  remark = M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9");
			  break;
		  }
	  }else{
		  switch(conclude.charAt(0)){
		  case 'P':
			  process = ProcessID.APPROVE_DM;		  
			  remark = M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00c3\u00d1\u00ba\u00e1\u00ba\u00ba Standard");
			  break;
		  case 'A':
		  case 'B':
			  process = ProcessID.REFUSE_DM;		  
			  remark = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8");
			  break;
		  case 'C':
			  process = ProcessID.CANCEL_DM;		  
			  remark = M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1");
			  break;
		  case 'Z':
			  process = ProcessID.POSTPONE_DM;		  
			  remark = M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9");
			  break;
		  }
	  }
	  // Both date arguments are today's date and the third is 00000000.
	  InsertJob.insertJob(yymm,appno, process, DateInfo.sysDate(), DateInfo.sysDate(), "00000000", remark);
  }
  /**
   * Adds one extra row for the application, holding the rider type and the EM rate, EPU and years
   * taken from the fields; a failed insert throws.
   */
  void insertExtra() throws Exception{
	  System.out.println("TEST ---> insertExtra  EmRate="+em+"  "+"  EpUnderwrt="+epu+"  year="+year);
	  boolean result = false;
	  Mrecord tb = CFile.opens("extra"+yymm+"@cunderwrite");
	  tb.set('0');
	  tb.set("applicationNo",appno);
	  tb.set("riderType",M.stou("\u00aa\u00c7") );
	  tb.set("EmRate",em );
	  tb.set("EpUnderwrt",epu );
	  tb.set("year",year );
	  result = tb.insert();
	  if(!result)
		  throw new Exception(M.stou("Error insert extra")+yymm+"@cunderwrite");	  
  }
  void insertDM() throws Exception{
	  System.out.println("TEST ---> insertDM");
	  Mrecord tb = CFile.opens("dmconsultfile@cunderwrite");
	  // A missing consult row is skipped; P sets status Y and any other conclusion sets N.
	  if(tb.equal(appno)){
		  if(conclude.equals("P"))
			  tb.set("status","Y");
		  else
			  tb.set("status","N");
		  if(!tb.update())
			  throw new Exception("Error update dmconsultfile@cunderwrite");
	  }
  }
  public static void main(String[] args) throws Exception{
	  // args must hold seven values, and the Boolean result is unboxed for printing.
	  boolean result = (Boolean)new RteConcludeApplication().result(new String[]{args[0],args[1],args[2],args[3],args[4],args[5],args[6]});
	  System.out.println("CHECK : "+result);
  }
  
}
